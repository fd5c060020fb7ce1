// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg): sending, storing and querying messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** No session is in view. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** notify: tell the status and recent-contact observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    /** Stores msg as sent by fromAccount; from another account it arrives as an incoming message. */
    InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount);

    void updateIMMessage(IMMessage msg);

    void updateIMMessageStatus(IMMessage msg);

    /** The session in view; its unread count is cleared and its incoming messages stay read. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** The logged-in account's sessions, newest first. */
    List<RecentContact> queryRecentContactsBlock();
}
