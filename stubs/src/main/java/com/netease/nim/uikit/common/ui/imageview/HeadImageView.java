// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.ui.imageview): a round head image.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sender's avatar, or the default head when the sender has none. */
    public void loadBuddyAvatar(IMMessage message) {
        UserInfo info = NimUIKitImpl.getUserInfoProvider().getUserInfo(message.getFromAccount());
        Glide.with(this).load(info == null ? null : info.getAvatar()).circleCrop()
                .placeholder(R.drawable.nim_avatar_default).fallback(R.drawable.nim_avatar_default).into(this);
    }
}
