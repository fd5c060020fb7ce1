/*
 * Integer constants tagging message kinds; the push receiver stores SESSION with each saved
 * notification.
 */
package au.com.symevel.torvonex.service;

public class ReminderId {
    public static final int INVALID = -1;
    public static final int SESSION = 0;
    public static final int CONTACT = 1;
}
