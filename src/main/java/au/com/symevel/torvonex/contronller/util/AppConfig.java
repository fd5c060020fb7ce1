/*
 * A global mutable debug flag that stays false until code assigns it.
 */
package au.com.symevel.torvonex.contronller.util;

public class AppConfig {

    public static boolean DEBUG_ENABLE;
}
