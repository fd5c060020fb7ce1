// Stand-in for the NetEase AVChatKit (com.netease.nim.avchatkit): audio and video calls; the app sets it up but starts no call.
package com.netease.nim.avchatkit;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;

/** Keeps what a call screen would use: the options and the providers of names and profiles. */
public class AVChatKit {
    private static AVChatOptions options;
    private static IUserInfoProvider userInfoProvider;
    private static ITeamDataProvider teamDataProvider;

    public static void init(AVChatOptions avChatOptions) {
        // Unlike AVChatKit.init, which also starts listening for incoming calls, this only keeps
        // the options.
        options = avChatOptions;
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static void setTeamDataProvider(ITeamDataProvider provider) {
        teamDataProvider = provider;
    }
}
