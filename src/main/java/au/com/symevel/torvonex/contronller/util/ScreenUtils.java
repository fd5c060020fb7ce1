/*
 * Converts between dp, sp and pixels with the context's display metrics, reads screen, status bar
 * and navigation bar sizes, and focuses a view to raise the soft keyboard. Every method is static
 * and keeps no state. Each call reads the metrics afresh, so results follow the current
 * configuration, such as after a rotation.
 */
package au.com.symevel.torvonex.contronller.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes and unit conversions. Sizes are in pixels unless the name ends in "dp".
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px rather than 27.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Rounds the same way as dp2px but uses scaledDensity, which also carries the user's font
        // size setting.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthdp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Truncates rather than rounds: 1080 px at density 2.75 is 392.7, returned as 392 dp.
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getScreenHeightdp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);
    }

    /**
     * Height of the status bar from the system dimension, 0 where the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the navigation bar at the bottom: the real display height less the usable one.
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        // The result depends on getScreenHeight giving the usable height without the bottom bar.
        // It is 0 when nothing is reserved there.
        return real.heightPixels - getScreenHeight(context);
    }

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    public static void showInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
