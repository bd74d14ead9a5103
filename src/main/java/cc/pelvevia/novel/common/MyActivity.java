/*
 * Base activity whose onCreate sets the layout a subclass names, binds its annotated views with
 * ButterKnife, and then calls initView and initData in that order. Because binding comes first,
 * both hooks already see their bound views.
 */
package cc.pelvevia.novel.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class MyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public Context getContext() {
        return this;
    }

    /**
     * Opens clazz with an explicit intent sent from this activity.
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
