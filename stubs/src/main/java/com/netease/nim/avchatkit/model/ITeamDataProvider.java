// Stand-in for the NetEase AVChatKit (com.netease.nim.avchatkit.model): the team member names a call screen shows.
package com.netease.nim.avchatkit.model;

public abstract class ITeamDataProvider {
    public abstract String getDisplayNameWithoutMe(String teamId, String account);

    public abstract String getTeamMemberDisplayName(String teamId, String account);
}
