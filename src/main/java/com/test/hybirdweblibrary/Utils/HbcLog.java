/*
 * Passes the web library's info messages to Android's Log under the caller's tag.
 */
package com.test.hybirdweblibrary.Utils;

import android.util.Log;

/**
 * Log of the web library.
 */
public class HbcLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
