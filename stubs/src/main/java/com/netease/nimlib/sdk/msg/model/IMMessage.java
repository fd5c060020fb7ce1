// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model): one message of a session.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * In the SDK IMMessage is an interface whose objects come from MessageBuilder; this stub is a
 * concrete class whose constructor gives each message a random uuid, Out direction, sending status
 * and the current time.
 */
public class IMMessage implements Serializable {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final MsgAttachment attachment;
    private String content;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private long time = System.currentTimeMillis();
    private Map<String, Object> localExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private CustomMessageConfig config;
    private MemberPushOption memberPushOption;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    public CustomMessageConfig getConfig() {
        return config;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    public void setMemberPushOption(MemberPushOption memberPushOption) {
        this.memberPushOption = memberPushOption;
    }

    /** The same message, perhaps as another copy of it. */
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.uuid);
    }
}
