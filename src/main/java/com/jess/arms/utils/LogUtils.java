/*
 * Logs errors under one fixed tag; String.valueOf turns a null message into the text null before
 * it reaches Log.e.
 */
package com.jess.arms.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "MVPArms";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
