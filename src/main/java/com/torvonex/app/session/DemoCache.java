/*
 * Static holder the IM module reads its context and current account from; both stay null until
 * their setters run.
 */
package com.torvonex.app.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * The application context and the IM account of the IM module; the account is handed on to the UIKit
 * as its own account.
 */
public class DemoCache {
    private static Context context;
    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context instead of the caller's, so this static field holds on to
        // no screen.
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKit.setAccount(account);
    }
}
