/*
 * Formats the device's current time, in its default time zone, as date strings.
 */
package au.com.symevel.torvonex.contronller.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

    /** Now, as "yyyy-MM-dd HH:mm:ss" (e.g. "2024-05-01 09:30:07"). */
    public static String getCurrentTimeStr() {
        // A new SimpleDateFormat is built on each call, since one shared instance is not thread
        // safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /** Tomorrow's date, as "yyyy-MM-dd". */
    public static String getCurrentTimeStrTommerYMD() {
        Calendar tomorrow = Calendar.getInstance();
        // Calendar rolls over month and year ends, so the last day of a month yields the first of
        // the next.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(tomorrow.getTime());
    }
}
