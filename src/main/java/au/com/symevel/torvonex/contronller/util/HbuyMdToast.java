/*
 * Posts every call to the main looper, cancels the toast still showing and shows the new text with
 * the context from AppUtils.getApp().
 */
package au.com.symevel.torvonex.contronller.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import au.com.symevel.torvonex.contronller.utils.AppUtils;

/**
 * The app's short toast, callable from any thread without a context. A new text replaces the one
 * still showing instead of queueing behind it.
 */
public class HbuyMdToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Only touched inside runnables on the main thread, so the cancel-then-replace needs no
     * locking.
     */
    private static Toast toast;

    public static void makeText(final String text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(AppUtils.getApp(), text, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
