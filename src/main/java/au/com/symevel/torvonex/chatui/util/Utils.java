/*
 * Converts dp to pixels by multiplying by the density and adding 0.5 before truncating; for
 * example, 3dp at density 1.5 gives 4.5 + 0.5, so 5.
 */
package au.com.symevel.torvonex.chatui.util;

import android.content.Context;

public class Utils {

    /**
     * dp to whole pixels of the screen's density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
