/*
 * Date and time helpers: format a millisecond timestamp or the present moment with a pattern, turn
 * a date into its month, and count the milliseconds left of a storage period. Each call builds its
 * own SimpleDateFormat in the default locale, so no formatter is shared between threads.
 */
package com.jess.arms.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToolDateTime {
    /**
     * Formats a time given as milliseconds text, e.g. ("1700000000000", "yyyy-MM-dd HH:mm:ss").
     */
    public static String formatDate(String millis, String pattern) {
        // Long.parseLong throws NumberFormatException when millis is not a whole number, and an
        // invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /**
     * Milliseconds left of a package's storage: it was stored at createTime and is kept localTime
     * (both in seconds). Zero or less once the time is up.
     */
    public static long getStorageTime(Long createTime, Long localTime) {
        // Seconds are scaled to milliseconds before now is subtracted: createTime 1000 and
        // localTime 3600 end at 4600000 ms, so at 4000000 ms there are 600000 ms left. A null
        // argument throws NullPointerException on unboxing.
        return (createTime + localTime) * 1000 - System.currentTimeMillis();
    }

    public static String getNowDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The month of the date as "yyyy-MM", the form the search filter sends.
     */
    public static String getFormatDataString(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
    }
}
