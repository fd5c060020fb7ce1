/*
 * Reads and writes strings and booleans in the default SharedPreferences of the given context.
 * Each call fetches the preferences again through prefs, and the default passed in comes back when
 * a key is absent.
 */
package au.com.symevel.torvonex.contronller.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Strings and flags in the app's default preferences (a file apart from SharedUtils' "app_share").
 */
public class SharePreferenceUtil {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background. A read
        // right after the call already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
