// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.viewholder): a picture message.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import java.io.File;

/**
 * Only the local file at the attachment's path is loaded; the UIKit holder also downloads the
 * picture when it is missing.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView picture;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    public void inflateContentView() {
        picture = findViewById(R.id.nim_message_item_picture);
    }

    @Override
    public void bindContentView() {
        Glide.with(context).load(new File(((ImageAttachment) message.getAttachment()).getPath())).into(picture);
    }
}
