// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.ait): finds the @-mentions of the input text.
package com.netease.nim.uikit.business.ait;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A mention is "@account " in the text: of a robot when robots may be mentioned, of a team member in
 * a team session (teamId set). The text is read again after each change.
 */
public class AitManager implements TextWatcher {
    private static final Pattern AIT = Pattern.compile("@(\\S+) ");
    private final String teamId;
    private final boolean robot;
    private String aitRobot;
    private final List<String> aitTeamMember = new ArrayList<>();

    public AitManager(Context context, String teamId, boolean robot) {
        this.teamId = teamId;
        this.robot = robot;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        reset();
        Matcher matcher = AIT.matcher(s);
        while (matcher.find()) {
            String account = matcher.group(1);
            if (robot && aitRobot == null && NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(account) != null) {
                aitRobot = account;
            } else if (teamId != null) {
                aitTeamMember.add(account);
            }
        }
    }

    public String getAitRobot() {
        return aitRobot;
    }

    public List<String> getAitTeamMember() {
        return aitTeamMember;
    }

    public String removeRobotAitString(String text, String robotAccount) {
        return text.replace("@" + robotAccount + " ", "");
    }

    public void reset() {
        aitRobot = null;
        aitTeamMember.clear();
    }

    /** The member picker whose result would come here is not part of this UIKit; mentions are typed. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
