// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.user): looks up a user's profile.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    /** null when the account has no profile. */
    UserInfo getUserInfo(String account);
}
