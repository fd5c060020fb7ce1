/*
 * Reads and sets the brightness of this activity's window on a 0 to 100 scale, where the window
 * value itself runs from 0 to 1, and leaves the system setting unchanged.
 */
package com.test.hybirdweblibrary.Utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The brightness of this app's window, 0-100.
 */
public class HbcScreenBrightnessUtils {
    public static void changeAppBrightness(Activity activity, int value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 60 becomes 0.6; values outside 0 to 100 are scaled the same way without any check.
        lp.screenBrightness = value / 100f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The window's own brightness, or the system's when the window follows it.
     */
    public static float getAppBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative window value means the window follows the system, so the system setting is
        // read instead.
        if (brightness >= 0) {
            return brightness * 100;
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        // The system value runs from 0 to 255, and 255 is used when it cannot be read; 128 gives
        // about 50.2.
        return system * 100f / 255;
    }
}
