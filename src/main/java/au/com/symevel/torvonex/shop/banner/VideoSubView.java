/*
 * Builds one video page for an HBanner pager and drives its playback through the SubView
 * callbacks. getView builds the page once: a VideoView with a still frame laid over it. getPreView
 * builds a second still for the preview. onShowStart stores the position, starts playback and
 * drops the still once the player is prepared, and onShowFinish stops playback and puts the still
 * back. Pages are made with Builder, whose values are copied once into final fields.
 */
package au.com.symevel.torvonex.shop.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import au.com.symevel.torvonex.shop.bean.OnclickNotice;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

/**
 * Video page of an HBanner. Until it plays it shows the frame at playOffset ms; on show it plays from
 * the start (muted when it is a sub video) and at its end the banner moves on. A tap posts an
 * OnclickNotice with its pager position.
 */
public class VideoSubView implements SubView {

    private final Context context;
    private final String url;
    private final VideoViewType gravity;
    private final long playOffset;
    private final boolean sub;
    private FrameLayout view;
    private VideoView videoView;
    private ImageView cover;
    private ImageView preView;
    private int position;

    private VideoSubView(Builder builder) {
        context = builder.context;
        url = builder.url;
        gravity = builder.gravity;
        playOffset = builder.playOffset;
        sub = builder.sub;
    }

    /**
     * Glide's frameOf takes microseconds while playOffset is in milliseconds, hence the factor:
     * playOffset 1500 asks for the frame at 1,500,000 µs. FULL stretches the frame to fill the
     * page, and any other gravity keeps its proportions.
     */
    private ImageView frame() {
        ImageView image = new ImageView(context);
        image.setScaleType(gravity == VideoViewType.FULL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(url).apply(RequestOptions.frameOf(playOffset * 1000)).into(image);
        return image;
    }

    @Override
    public View getView() {
        // Built once and reused, so the listeners set later in onShowStart act on this same
        // VideoView and cover.
        if (view == null) {
            view = new FrameLayout(context);
            videoView = new VideoView(context);
            int size = gravity == VideoViewType.FULL ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT;
            view.addView(videoView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            cover = frame();
            // Added after the video, so it sits on top and hides the player until onPrepared makes
            // it GONE.
            view.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(v -> EventBus.getDefault().post(new OnclickNotice(position)));
        }
        return view;
    }

    @Override
    public View getPreView() {
        // A separate ImageView from cover, since one view can have only one parent.
        if (preView == null) {
            preView = frame();
        }
        return preView;
    }

    @Override
    public String getTag() {
        return url;
    }

    @Override
    public void onShowStart(final HBanner banner, int position) {
        this.position = position;
        // Makes sure videoView and cover exist even when the pager has not asked for the view yet.
        getView();
        videoView.setOnPreparedListener(mp -> {
            if (sub) mp.setVolume(0f, 0f);
            cover.setVisibility(View.GONE);
        });
        // Each show sets fresh listeners, so completion advances the banner passed to this show.
        videoView.setOnCompletionListener(mp -> banner.showNext());
        videoView.setVideoPath(url);
        videoView.start();
    }

    @Override
    public boolean onShowFinish() {
        if (videoView != null) {
            videoView.stopPlayback();
            cover.setVisibility(View.VISIBLE);
        }
        // Always true, whether or not the view was ever built.
        return true;
    }

    /** 0: the page stays until the video ends. */
    @Override
    public long duration() {
        return 0;
    }

    public static class Builder {
        private final Context context;
        private String url;
        /**
         * Defaults are FULL gravity, offset 0 (the first frame) and sub false.
         */
        private VideoViewType gravity = VideoViewType.FULL;
        private long playOffset;
        private boolean sub;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder gravity(VideoViewType gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder playOffset(long playOffset) {
            this.playOffset = playOffset;
            return this;
        }

        public Builder isSub(boolean sub) {
            this.sub = sub;
            return this;
        }

        public VideoSubView build() {
            return new VideoSubView(this);
        }
    }
}
