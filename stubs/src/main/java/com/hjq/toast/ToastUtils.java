// Stand-in for hjq Toast (com.hjq.toast): the app only initialises it and shows its toasts through other helpers.
package com.hjq.toast;

import android.app.Application;

public final class ToastUtils {
    /** No-op: no ToastUtils toast is ever shown, so there is nothing to set up. */
    public static void init(Application application) {
    }
}
