/*
 * View helpers for the web screen: progress bar colours, a prompt that drops in and leaves again
 * on its own, and a fade of a background colour. Each method starts its animation and returns at
 * once, keeping no reference to the animators it starts.
 */
package com.test.hybirdweblibrary.Utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

public class HbcAnimationUtils {
    /**
     * Paints the progress bar: its track in bgColor, its progress in progressColor.
     */
    public static void setColors(ProgressBar progressBar, int bgColor, int progressColor) {
        // Layer 0 is the track and layer 1 a ClipDrawable cut from the start edge. ProgressBar
        // sets the clip level from progress/max on a 0 to 10000 scale, so progress 30 of 100
        // colours 30 percent of the width.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(bgColor),
                new ClipDrawable(new ColorDrawable(progressColor), Gravity.START, ClipDrawable.HORIZONTAL)});
        // These ids are how ProgressBar finds the track layer and the layer it clips; without them
        // the coloured part would not grow with progress.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
    }

    /**
     * Drops the prompt in from above its top margin, shows it two seconds and lifts it out again.
     */
    public static void startAnimatorDown(final View view, int top, int left) {
        // This offset moves the view fully above its top margin: with top 40 and a height of 100
        // the view starts at -140. A view not yet laid out has height 0, so only the margin is
        // covered.
        final float hidden = -(top + view.getHeight());
        view.setVisibility(View.VISIBLE);
        ObjectAnimator down = ObjectAnimator.ofFloat(view, "translationY", hidden, 0);
        down.setDuration(300);
        // The lift-out is scheduled 2000 ms after the drop starts, so after the 300 ms drop the
        // view rests about 1.7 s. Afterwards it stays VISIBLE, only moved off screen.
        down.start();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator up = ObjectAnimator.ofFloat(view, "translationY", 0, hidden);
                up.setDuration(300);
                up.start();
            }
        }, 2000);
    }

    /**
     * Fades the view's background from endColor to startColor.
     */
    public static void setActionBarBg(String endColor, String startColor, final View view) {
        // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else; ofArgb blends each channel, so the frames in
        // between are real in-between colours.
        ValueAnimator animator = ValueAnimator.ofArgb(Color.parseColor(endColor), Color.parseColor(startColor));
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
