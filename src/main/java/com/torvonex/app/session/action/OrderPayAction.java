/*
 * Turns a click on this chat action into one custom message carrying an OrderPayAttachment, sent
 * with a fixed text to the account and session type that BaseAction supplies.
 */
package com.torvonex.app.session.action;

import com.torvonex.app.im.R;
import com.torvonex.app.session.extension.OrderPayAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

public class OrderPayAction extends BaseAction {

    public OrderPayAction() {
        this(R.drawable.message_plus_video_chat_selector, R.string.remove);
    }

    protected OrderPayAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        OrderPayAttachment attachment = new OrderPayAttachment();
        // Fixed strings fill the title, red packet id and content fields before sending, so every
        // click sends the same values.
        attachment.setTitle("订单Id");
        attachment.setRedPacketId("订单内容");
        attachment.setContent("订单名称");
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "订单消息", attachment));
    }
}
