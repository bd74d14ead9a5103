/*
 * Shows short toasts through the application context that init stores. Any call to show relies on
 * init having run first, which MyApplication.onCreate does.
 */
package cc.pelvevia.novel.jsReader.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }
}
