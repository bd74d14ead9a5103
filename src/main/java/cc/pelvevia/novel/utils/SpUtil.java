/*
 * Singleton around the private preferences file "sp". init creates the instance, and getInstance
 * returns null until that has run. Missing keys read as the empty string. Writes go through apply,
 * which updates memory at once and saves to disk in the background.
 */
package cc.pelvevia.novel.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static SpUtil instance;
    private final SharedPreferences sp;

    private SpUtil(SharedPreferences sp) {
        this.sp = sp;
    }

    public static void init(Context context) {
        instance = new SpUtil(context.getSharedPreferences("sp", Context.MODE_PRIVATE));
    }

    public static SpUtil getInstance() {
        return instance;
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
