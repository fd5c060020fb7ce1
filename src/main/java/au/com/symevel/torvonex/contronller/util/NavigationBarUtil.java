/*
 * Makes the status bar transparent with the page content drawn beneath it, and sizes a spacer view
 * to fill that area.
 */
package au.com.symevel.torvonex.contronller.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class NavigationBarUtil {

    /**
     * Lays the page out under a transparent status bar and gives the spacer view at its top the
     * status bar's height. darkIcons picks dark status bar icons (for light page tops).
     */
    public static void setStatueheight(Activity activity, View statueView, boolean darkIcons) {
        Window window = activity.getWindow();
        // The translucent flag would override setStatusBarColor, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the color to apply; setStatusBarColor
        // needs API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // statueView must already have layout params, i.e. sit in a parent layout, or
        // getLayoutParams returns null.
        ViewGroup.LayoutParams params = statueView.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(activity);
        statueView.setLayoutParams(params);
    }
}
