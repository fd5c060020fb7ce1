// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.robot): looks up a robot account.
package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface RobotInfoProvider {
    /** null when the account is no robot. */
    UserInfo getRobotByAccount(String account);
}
