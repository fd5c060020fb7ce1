/*
 * Adjusts the status bar for pages that draw under it: getStatusBarHeight gives the inset for
 * padding their top content, setTransparentStatusBar makes the bar see-through and lays the page
 * out beneath it, and setStatusTextColor switches the icon colour. setStatusTextColor keeps the
 * other flags, so it works when called after setTransparentStatusBar; the reverse order loses the
 * icon setting, because setTransparentStatusBar replaces all flags.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look for pages that draw under it.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's own dimension by name; 0 when the resource is not found.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets the page draw under the status bar; hideStatusBar also hides the bar itself.
     */
    public static void setTransparentStatusBar(Activity activity, boolean hideStatusBar) {
        Window window = activity.getWindow();
        // The translucent flag would draw a tint over the bar and override the transparent colour
        // set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the bar, and LAYOUT_STABLE keeps the insets
        // fixed when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (hideStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Dark status bar icons and text (for light page tops) or light ones.
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; all other visibility flags are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
