package au.com.symevel.torvonex.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Debug log under the tag "LogUtil"; json() prints a server answer indented.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs the text as indented JSON, or as it is when it is not JSON.
     */
    public static void json(String json) {
        String text = json;
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
            // not JSON: logged as it is
        }
        Log.d(TAG, String.valueOf(text));
    }
}
