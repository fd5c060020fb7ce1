/*
 * Wraps the system ClipboardManager for copying plain text and reading the current clip back as a
 * String. getInstance lazily builds one shared helper from the first context passed and returns it
 * afterwards, while the public constructor builds a separate one.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to and reads text from the system clipboard.
 */
public class HbcClipboardHelper {
    private static HbcClipboardHelper instance;
    private final ClipboardManager clipboard;

    public HbcClipboardHelper(Context context) {
        // The application context is used so the helper does not keep an activity alive.
        clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static HbcClipboardHelper getInstance(Context context) {
        if (instance == null) {
            // Not synchronized; once the instance exists, later contexts are ignored.
            instance = new HbcClipboardHelper(context);
        }
        return instance;
    }

    public void copyText(String label, String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * The text of the clipboard's first item, or null when it holds none.
     */
    public String getClipText() {
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
