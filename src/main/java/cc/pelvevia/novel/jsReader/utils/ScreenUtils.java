/*
 * Converts between pixels and dp with the system display density and rounds to the nearest int. At
 * density 3, 100 px gives 33 dp and 33 dp gives 99 px.
 */
package cc.pelvevia.novel.jsReader.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int pxToDp(int px) {
        return Math.round(px / density());
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * density());
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
