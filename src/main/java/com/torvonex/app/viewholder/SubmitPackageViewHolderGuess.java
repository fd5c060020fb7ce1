/*
 * Shows a submitted-package chat message: inflateContentView looks up three text views in
 * im_submit_package_layout, and bindContentView fills them from a SubmitPackageAttachment's list
 * and note text.
 */
package com.torvonex.app.viewholder;

import android.widget.TextView;

import com.torvonex.app.im.R;
import com.torvonex.app.session.extension.SubmitPackageAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

/**
 * 提交包裹消息Holder
 */
public class SubmitPackageViewHolderGuess extends MsgViewHolderBase {

    private TextView orderContent;
    private TextView numberCount;
    private TextView notoTextView;

    public SubmitPackageViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.im_submit_package_layout;
    }

    @Override
    public void inflateContentView() {
        // All three ids must exist in the layout returned by getContentResId, because
        // bindContentView calls setText on each view without a null check.
        orderContent = (TextView) findViewById(R.id.orderContent);
        numberCount = (TextView) findViewById(R.id.numberCount);
        notoTextView = (TextView) findViewById(R.id.notoTextView);
    }

    @Override
    public void bindContentView() {
        // A message without an attachment, or with a different attachment type, skips binding, so
        // the text views are not updated.
        if (message.getAttachment() != null) {
            if (message.getAttachment() instanceof SubmitPackageAttachment) {
                SubmitPackageAttachment submitPackageAttachment = (SubmitPackageAttachment) message.getAttachment();
                orderContent.setText(submitPackageAttachment.getList());
                numberCount.setText(submitPackageAttachment.getList());
                notoTextView.setText(submitPackageAttachment.getNote());
            }
        }
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        // Adds no click targets of its own; only the base class binding runs.
        super.bindHolder(holder);
    }
}
