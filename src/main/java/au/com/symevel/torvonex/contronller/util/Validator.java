/*
 * Tests strings against a digits-only pattern and a URL pattern. Null or empty input returns false
 * before any regex runs.
 */
package au.com.symevel.torvonex.contronller.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks on user input.
 */
public class Validator {
    /** Only ASCII digits, at least one. */
    public static final String REGEX_NUMBER = "^[0-9]+$";
    /** http or https, a dotted host and an optional path with query. */
    public static final String REGEX_URL = "^https?://([\\w-]+\\.)+[\\w-]+(:[0-9]{1,5})?(/[\\w\\-./?%&=#~+:,;@!*'()]*)?$";

    public static boolean isNumber(String number) {
        // TextUtils.isEmpty screens out null, which Pattern.matches would otherwise reject with an
        // exception.
        return !TextUtils.isEmpty(number) && Pattern.matches(REGEX_NUMBER, number);
    }

    public static boolean isUrl(String url) {
        return !TextUtils.isEmpty(url) && Pattern.matches(REGEX_URL, url);
    }
}
