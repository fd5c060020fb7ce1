/*
 * Shows the frame resources in turn as the view's background by chaining postDelayed calls. Each
 * frame's runnable sets its frame and posts the next, and after the last frame it either posts
 * frame 0 again or ends. The mReleased flag, checked at the start of each frame, stops the chain.
 */
package au.com.symevel.torvonex.contronller.util;

import android.widget.ImageView;

/**
 * Frame-by-frame animation on an ImageView's background that starts as soon as it is made. Each
 * frame shows for duration ms; with repeat it loops until release().
 */
public class FrameAnimation {
    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean mIsRepeat;
    private AnimationListener mAnimationListener;
    private boolean mReleased;

    public FrameAnimation(ImageView iv, int[] frameRes, int duration, boolean isRepeat) {
        mImageView = iv;
        mFrameRes = frameRes;
        mDuration = duration;
        mIsRepeat = isRepeat;
        // The first frame is only posted, so a listener set right after the constructor on the UI
        // thread still hears onAnimationStart.
        play(0);
    }

    public void setAnimationListener(AnimationListener listener) {
        mAnimationListener = listener;
    }

    /**
     * Stops the animation; the listener hears onAnimationPause.
     */
    public void release() {
        mReleased = true;
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationPause();
        }
    }

    /**
     * With frames a, b, c and a duration of 100 ms, a shows at 0, b at 100, c at 200 and a again
     * at 300, so one loop lasts length times duration.
     */
    private void play(final int i) {
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mReleased) {
                    return;
                }
                if (i == 0 && mAnimationListener != null) {
                    mAnimationListener.onAnimationStart();
                }
                // mFrameRes needs at least one entry, since index 0 is read unconditionally.
                mImageView.setBackgroundResource(mFrameRes[i]);
                if (i < mFrameRes.length - 1) {
                    play(i + 1);
                } else if (mIsRepeat) {
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationRepeat();
                    }
                    mImageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play(0);
                        }
                    }, mDuration);
                } else if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
            }
        }, i == 0 ? 0 : mDuration);
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}
