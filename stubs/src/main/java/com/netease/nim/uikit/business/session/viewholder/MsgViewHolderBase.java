// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.viewholder): the frame of one message of the list.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The frame (head images, bubble, sending and failed marks) is nim_message_item; a subclass fills its
 * content area with getContentResId and binds the message there.
 */
public abstract class MsgViewHolderBase {
    protected View view;
    protected Context context;
    protected BaseMultiItemFetchLoadAdapter adapter;
    protected int layoutPosition;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    /** Child-click registration and the like, after the content is bound. */
    protected void bindHolder(BaseViewHolder holder) {
    }

    /** A middle item is centred, without head image or bubble. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected final MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Unlike the UIKit's frame, this one shows no sender name or read-receipt mark and hooks up no
     * item click or long click; the subclass only fills and binds its content.
     */
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        view = holder.getConvertView();
        context = holder.getContext();
        message = data;
        layoutPosition = holder.getLayoutPosition();

        FrameLayout content = findViewById(R.id.message_item_content);
        if (content.getChildCount() == 0) {
            View.inflate(context, getContentResId(), content);
        }
        inflateContentView();

        boolean middle = isMiddleItem();
        HeadImageView left = findViewById(R.id.message_item_portrait_left);
        HeadImageView right = findViewById(R.id.message_item_portrait_right);
        left.setVisibility(!middle && isReceivedMessage() ? View.VISIBLE : View.GONE);
        right.setVisibility(!middle && !isReceivedMessage() ? View.VISIBLE : View.GONE);
        if (!middle) {
            (isReceivedMessage() ? left : right).loadBuddyAvatar(message);
        }
        ((LinearLayout) findViewById(R.id.message_item_body))
                .setGravity(middle ? Gravity.CENTER_HORIZONTAL : isReceivedMessage() ? Gravity.START : Gravity.END);
        content.setBackgroundResource(middle ? 0 : isReceivedMessage() ? R.drawable.nim_bubble_in : R.drawable.nim_bubble_out);
        findViewById(R.id.message_item_progress).setVisibility(message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        findViewById(R.id.message_item_alert).setVisibility(message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);

        bindContentView();
        bindHolder(holder);
    }
}
