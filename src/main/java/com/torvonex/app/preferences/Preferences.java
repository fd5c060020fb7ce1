/*
 * Static readers over MMKV; each call reads storage again, so a new log-in or log-out shows at
 * once.
 */
package com.torvonex.app.preferences;

import com.jess.arms.utils.MmkvUtils;

/**
 * The IM account and token the app's server handed out at log-in; LoginFragment keeps them in MMKV
 * as "uid" and "imToken". Both read "" when nobody is logged in.
 */
public class Preferences {

    public static String getUserAccount() {
        return MmkvUtils.decodeString("uid");
    }

    public static String getUserToken() {
        return MmkvUtils.decodeString("imToken");
    }
}
