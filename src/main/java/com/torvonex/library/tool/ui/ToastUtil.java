/*
 * A process-wide singleton keeps the last Toast, so each _short call cancels it before showing the
 * next one.
 */
package com.torvonex.library.tool.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, one at a time: a new one replaces the one still showing.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();
    private Toast toast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        if (context == null) return;
        if (toast != null) toast.cancel();
        // The application context is used, so the toast kept in the static instance holds no
        // reference to the caller's activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
