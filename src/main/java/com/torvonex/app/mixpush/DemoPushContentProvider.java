/*
 * Tells the IM SDK what push goes with each outgoing message: no custom text from getPushContent,
 * and a payload holding the session type's value and an id the receiver can open.
 */
package com.torvonex.app.mixpush;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The push of an outgoing IM message: its own text, and a payload naming the session, so that a tap
 * on the push can open it.
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    /**
     * On the receiving side a P2P session is named by the sender's account.
     */
    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("sessionType", message.getSessionType().getValue());
        // For P2P, the message's session id is the receiver's own account, so the sender's account
        // goes instead: when A writes to B, sessionID is A.
        payload.put("sessionID", message.getSessionType() == SessionTypeEnum.P2P ? message.getFromAccount() : message.getSessionId());
        return payload;
    }
}
