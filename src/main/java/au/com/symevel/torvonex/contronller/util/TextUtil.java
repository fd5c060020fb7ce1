/*
 * Checks a password's format with a regex and hides the soft keyboard of an activity's window.
 */
package au.com.symevel.torvonex.contronller.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

public class TextUtil {
    /** 6 to 18 characters, letters and digits only, with at least one of each. */
    private static final String REGEX_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";

    /**
     * True when the password is 6-18 letters and digits mixed; the caller shows the hint.
     */
    public static boolean checkPassword(Context context, String password) {
        // Pattern.matches needs the whole string to match. The two lookaheads reject strings made
        // only of digits or only of letters: "abc123" passes, while "123456" and "abcdef" fail.
        return password != null && Pattern.matches(REGEX_PASSWORD, password);
    }

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public static void setdissmiss(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so it must be one; any other context throws
        // ClassCastException.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }
}
