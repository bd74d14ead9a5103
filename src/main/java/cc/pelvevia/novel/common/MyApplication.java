/*
 * At app start, initializes MMKV and then the toast and shared-preferences helpers, which later
 * code reads through their static state.
 */
package cc.pelvevia.novel.common;

import android.app.Application;

import cc.pelvevia.novel.jsReader.utils.ToastUtils;
import cc.pelvevia.novel.utils.SpUtil;

import com.tencent.mmkv.MMKV;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        ToastUtils.init(this);
        SpUtil.init(this);
    }
}
