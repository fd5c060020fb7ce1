/*
 * Reads a string array from the private "hbc" preferences, where it is stored as one
 * comma-separated value.
 */
package com.test.hybirdweblibrary.Utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Preferences of the web library ("hbc"); an array is kept as one comma-separated string.
 */
public class HbcSpUtils {
    public static String[] getArr(Context context, String key) {
        String value = context.getSharedPreferences("hbc", Context.MODE_PRIVATE).getString(key, "");
        // A missing or empty value gives an empty array; split drops trailing empty parts, so
        // "a,b," gives ["a","b"] while ",a" keeps a leading "".
        return TextUtils.isEmpty(value) ? new String[0] : value.split(",");
    }
}
