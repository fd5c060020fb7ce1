/*
 * Holds the sensitive words for user posts as a lazy singleton, loaded from a string array in the
 * app's resources the first time getInstance runs. Both methods go through the words in array
 * order. Each replacement works on the output of the one before, so the order of words in the
 * array can change the result. text must not be null, or the first replace throws.
 */
package au.com.symevel.torvonex.userspost;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

/**
 * Sensitive words of user posts (the string-array sensitive_words), loaded once.
 */
public class KeyWordFilter {
    private static KeyWordFilter instance;
    private final String[] words;

    private KeyWordFilter() {
        words = AppUtils.getApp().getResources().getStringArray(R.array.sensitive_words);
    }

    /**
     * synchronized makes concurrent first calls build one instance. Later calls pay for the lock
     * but return the same object.
     */
    public static synchronized KeyWordFilter getInstance() {
        if (instance == null) {
            instance = new KeyWordFilter();
        }
        return instance;
    }

    /**
     * Wraps every sensitive word of the text in begin/end. The list has one level, so the flags and the tags of
     * the second level are not used.
     */
    public String filter_jk(String text, String replace, String level, String begin, String end, String begin2, String end2) {
        for (String word : words) {
            text = text.replace(word, begin + word + end);
        }
        return text;
    }

    /** The text with every sensitive word cut out, for a search. */
    public String filter_search(String text) {
        // For example, with the words "ab" and "x", the text "cabx" becomes "c". An occurrence is
        // removed only where it appears in full.
        for (String word : words) {
            text = text.replace(word, "");
        }
        return text;
    }
}
