package au.com.symevel.torvonex.voicecalls.utils;

import android.content.Context;

/**
 * Screen density, read once at start (MyApplication), for converting dp to pixels without a Context.
 */
public class ScreenUtil {
    public static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }
}
