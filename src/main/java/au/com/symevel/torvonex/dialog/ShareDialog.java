/*
 * Bottom sheet with two share buttons that send a ShareContent through WechatShareManager.
 * setShareContent must come before any tap, because onClick uses the stored content directly. A
 * tap sets the share type on the content, then Glide loads its picture as a Bitmap in the
 * background. Only when the bitmap is ready is it attached and the share started, so a failed load
 * shares nothing.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseDialog;
import au.com.symevel.torvonex.utils.WechatShareManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ShareDialog extends BaseDialog.Builder<ShareDialog> implements View.OnClickListener {

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.share_at_layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.BOTTOM);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.wechatShareImageView).setOnClickListener(this);
        findViewById(R.id.wechatFriendsImageView).setOnClickListener(this);
    }

    private WechatShareManager.ShareContent shareContentWebpag;

    /**
     * Keeps the content for later taps and returns this for chaining.
     */
    public ShareDialog setShareContent(WechatShareManager.ShareContent shareContentWebpag) {
        this.shareContentWebpag = shareContentWebpag;
        Glide.with(getContext()).asBitmap().load(shareContentWebpag.getPictureResource()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        return this;
    }

    @Override
    public void onClick(View v) {
        // 1: share to friends circle, 0: share to a chat
        int shareCode = R.id.wechatFriendsImageView == v.getId() ? 1 : 0;
        shareContentWebpag.setShareType(shareCode);
        // The picture is loaded again on each tap, and the share waits for the load's callback.
        Glide.with(getContext()).asBitmap().load(shareContentWebpag.getPictureResource()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap must be on the content before the manager is called, because the
                // share sends the content as it stands then.
                shareContentWebpag.setBitmap(resource);
                WechatShareManager.getInstance().shareByWebchat(shareContentWebpag);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
