// Stand-in for the NetEase AVChatKit (com.netease.nim.avchatkit.config): the app's settings for calls.
package com.netease.nim.avchatkit.config;

import android.content.Context;

public class AVChatOptions {
    /** Called when a call finds the account logged out elsewhere. */
    public void logout(Context context) {
    }
}
