/*
 * Shows an evaluation message in the chat list. It binds an avatar only when the attachment is an
 * EvaluationAttachment and reports taps on one child view to the adapter. It also reverses the
 * base class's middle-item decision for this message type.
 */
package com.torvonex.app.viewholder;

import com.torvonex.app.im.R;
import com.torvonex.app.session.extension.EvaluationAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

/**
 * 评价消息
 */
public class EvaluationViewHolderGuess extends MsgViewHolderBase {

    private HeadImageView orderImage;

    public EvaluationViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // 消息布局
        return R.layout.item_chat_accept_evalution;
    }

    @Override
    public void inflateContentView() {
        // 查找内容View
        orderImage = (HeadImageView) findViewById(R.id.kf_avator);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() != null) {
            if (message.getAttachment() instanceof EvaluationAttachment) {
                // The avatar is resolved from the whole message object, not from any field of the
                // attachment.
                orderImage.loadBuddyAvatar(this.message);
            }
        }
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        holder.addOnClickListener(R.id.chat_evalution_onclick);
    }

    @Override
    protected boolean isMiddleItem() {
        // Reverses the base decision, so this item is laid out as a middle item exactly when the
        // base class would not.
        return !super.isMiddleItem();
    }
}
