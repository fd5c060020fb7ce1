/*
 * Registers how the app's custom IM messages are read and drawn, and sets the default look of
 * one-to-one chats. The parser turns a custom message's JSON into one of the attachment classes.
 * The UIKit then picks the view holder registered for that attachment's class to draw it.
 */
package com.torvonex.app.session;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.torvonex.app.session.extension.AdvisoryAttachment;
import com.torvonex.app.session.extension.CustomAttachParser;
import com.torvonex.app.session.extension.EvaluationAttachment;
import com.torvonex.app.session.extension.OrderAttachment;
import com.torvonex.app.session.extension.OrderPayAttachment;
import com.torvonex.app.session.extension.SubmitPackageAttachment;
import com.torvonex.app.viewholder.AdvisoryHolderGuess;
import com.torvonex.app.viewholder.EvaluationViewHolderGuess;
import com.torvonex.app.viewholder.OrderPayViewHolderGuess;
import com.torvonex.app.viewholder.OrderViewHolderGuess;
import com.torvonex.app.viewholder.SubmitPackageViewHolderGuess;

/**
 * Sets up the IM chat windows: the app's custom message cards and how P2P sessions look.
 */
public class SessionHelper {

    /**
     * Call this before any chat opens, so parsed attachments already have their holders.
     */
    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册各种扩展消息类型的显示ViewHolder
        NimUIKit.registerMsgItemViewHolder(OrderAttachment.class, OrderViewHolderGuess.class);
        // Each attachment class maps to one holder; the parser has to produce these same classes
        // for the holders to be found.
        NimUIKit.registerMsgItemViewHolder(SubmitPackageAttachment.class, SubmitPackageViewHolderGuess.class);
        NimUIKit.registerMsgItemViewHolder(AdvisoryAttachment.class, AdvisoryHolderGuess.class);
        NimUIKit.registerMsgItemViewHolder(EvaluationAttachment.class, EvaluationViewHolderGuess.class);
        NimUIKit.registerMsgItemViewHolder(OrderPayAttachment.class, OrderPayViewHolderGuess.class);
        // P2P sessions send every message and add no buttons of their own to the input's panel
        NimUIKit.setCommonP2PSessionCustomization(new SessionCustomization());
    }
}
