// Stand-in for the NetEase AVChatKit (com.netease.nim.avchatkit.model): the profiles a call screen shows.
package com.netease.nim.avchatkit.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public abstract class IUserInfoProvider {
    public abstract UserInfo getUserInfo(String account);

    public abstract String getUserDisplayName(String account);
}
