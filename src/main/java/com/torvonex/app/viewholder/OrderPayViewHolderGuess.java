/*
 * Shows an order payment prompt from a fixed layout. No message data is bound, because the content
 * setup and binding steps are empty. bindHolder only registers the pay and details buttons, so
 * their taps are handled by the adapter and not here.
 */
package com.torvonex.app.viewholder;

import com.torvonex.app.im.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

public class OrderPayViewHolderGuess extends MsgViewHolderBase {

    @Override
    public int getContentResId() {
        // 消息布局
        return R.layout.im_order_pay_item;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {

    }

    public OrderPayViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {

        super.bindHolder(holder);
        holder.addOnClickListener(R.id.orderPlayButton)
                .addOnClickListener(R.id.orderDetailsButton);
    }
}
