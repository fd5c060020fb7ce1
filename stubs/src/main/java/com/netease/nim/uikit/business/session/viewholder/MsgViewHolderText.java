// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.viewholder): a text, tip or robot message, or a custom one without a holder of its own.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        body = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    public void bindContentView() {
        // The content is set as plain text; the UIKit holder also turns emoji codes into images
        // and makes links clickable.
        body.setText(message.getContent());
    }

    /** Tips sit in the middle. */
    @Override
    protected boolean isMiddleItem() {
        return message.getMsgType() == MsgTypeEnum.tip;
    }
}
