/*
 * Turns a click on this chat action into one custom message, a new OrderAttachment with a fixed
 * text, sent to the account and session type that BaseAction supplies.
 */
package com.torvonex.app.session.action;

import com.torvonex.app.im.R;
import com.torvonex.app.session.extension.OrderAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

public class OrderAction extends BaseAction {

    public OrderAction() {
        this(R.drawable.message_plus_video_chat_selector, R.string.remove);
    }

    protected OrderAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        // A new attachment is built on every click, so no two messages share one.
        OrderAttachment attachment = new OrderAttachment();
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "订单消息", attachment));
    }
}
