// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.team.helper): names of team members.
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;

/** The IM service here keeps no teams, so a member is shown by the name of the user. */
public class TeamHelper {

    public static String getTeamMemberDisplayName(String teamId, String account) {
        return account.equals(NimUIKitImpl.getAccount()) ? "我" : getDisplayNameWithoutMe(teamId, account);
    }

    /**
     * teamId is not read here; the UIKit helper prefers the member's team nickname.
     */
    public static String getDisplayNameWithoutMe(String teamId, String account) {
        return UserInfoHelper.getUserDisplayName(account);
    }
}
