// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.session): how a chat window is set up.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    /** Extra buttons of the input's "more" panel. */
    public ArrayList<BaseAction> actions;

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }
}
