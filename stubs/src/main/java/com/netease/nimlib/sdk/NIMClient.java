// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): its entry point, over the in-memory service of this process.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.MemoryService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static final MemoryService SERVICE = MemoryService.INSTANCE;

    /** With saved log-in info the SDK logs in by itself, as the real one does on start. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        SERVICE.init(context.getApplicationContext());
        if (info != null) {
            // The result of this log-in reaches no one; a failure just leaves the service logged
            // out.
            SERVICE.login(info);
        }
    }

    /** AuthService, MsgService and MsgServiceObserve are all served by the one in-memory service. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) SERVICE;
    }

    /** Whether incoming messages show a status-bar notification. */
    public static void toggleNotification(boolean on) {
        SERVICE.notification = on;
    }
}
