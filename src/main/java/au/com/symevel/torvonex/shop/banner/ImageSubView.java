/*
 * Makes two ImageViews per source, each loaded by Glide from the same url with the builder's scale
 * type. One is the clickable main view; the other is a plain preview used for HBanner's end
 * copies. Both are created on first request and then reused, so the pager always receives the same
 * view objects. onShowStart only stores the pager position that a later tap will report.
 */
package au.com.symevel.torvonex.shop.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import au.com.symevel.torvonex.shop.bean.OnclickNotice;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 * Picture page of an HBanner, shown for its duration; a tap posts an OnclickNotice with its pager
 * position.
 */
public class ImageSubView implements SubView {

    private final Context context;
    private final String url;
    private final ImageView.ScaleType scaleType;
    private final long duration;
    private ImageView view;
    private ImageView preView;
    /**
     * Stays 0 until onShowStart runs; with looping the value is a pager position, so the first
     * source reports 1, not 0.
     */
    private int position;

    private ImageSubView(Builder builder) {
        context = builder.context;
        url = builder.url;
        scaleType = builder.scaleType;
        duration = builder.duration;
    }

    private ImageView image() {
        ImageView image = new ImageView(context);
        image.setScaleType(scaleType);
        Glide.with(context).load(url).into(image);
        return image;
    }

    @Override
    public View getView() {
        if (view == null) {
            view = image();
            // The listener reads position at tap time, not at creation, so it reports the latest
            // onShowStart value.
            view.setOnClickListener(v -> EventBus.getDefault().post(new OnclickNotice(position)));
        }
        return view;
    }

    @Override
    public View getPreView() {
        if (preView == null) {
            preView = image();
        }
        return preView;
    }

    /**
     * The url doubles as the tag, so two sources with the same url share a tag.
     */
    @Override
    public String getTag() {
        return url;
    }

    @Override
    public void onShowStart(HBanner banner, int position) {
        this.position = position;
    }

    @Override
    public boolean onShowFinish() {
        // Always true, since a picture has nothing to stop.
        return true;
    }

    @Override
    public long duration() {
        return duration;
    }

    public static class Builder {
        private final Context context;
        private String url;
        private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        /**
         * 3000 ms by default; 0 or less makes HBanner leave the page up until something else moves
         * it.
         */
        private long duration = 3000;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Despite its name, this sets the ImageView scale type, which defaults to CENTER_CROP.
         */
        public Builder gravity(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public ImageSubView build() {
            return new ImageSubView(this);
        }
    }
}
