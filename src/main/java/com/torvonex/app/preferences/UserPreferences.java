/*
 * Reads per-account IM settings from a SharedPreferences file named after the account that
 * DemoCache holds.
 */
package com.torvonex.app.preferences;

import android.content.Context;

import com.torvonex.app.session.DemoCache;

/**
 * Settings of the logged-in IM account, kept per account.
 */
public class UserPreferences {
    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";

    /**
     * Whether an incoming IM message shows a status-bar notification; on until the account turns it off.
     */
    public static boolean getNotificationToggle() {
        // DemoCache.setContext must have run first; each account gets its own file, "Demo." plus
        // the account.
        return DemoCache.getContext().getSharedPreferences("Demo." + DemoCache.getAccount(), Context.MODE_PRIVATE)
                .getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }
}
