/*
 * Builds two attention effects. One is a keyframed scale-and-rotate animator that the caller
 * starts. The other is a Rebound spring that starts itself and sets the view's scale on every
 * update.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * Attention animations for icons and buttons.
 */
public class AnimationUtil {

    /**
     * "Tada": the view shrinks a little, then grows while wobbling left and right, and settles
     * back, in one second. The caller starts the returned animator.
     */
    public static ObjectAnimator tada(View view) {
        // Keyframe fractions are parts of the 1000 ms duration. Scale falls to 0.9 in the first
        // 100 ms, holds, rises to 1.1 by 300 ms, holds until 900 ms and returns to 1.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        // Rotation swings between −3 and 3 degrees at every tenth from 0.3 to 0.9, giving the
        // wobble while the view is enlarged, then returns to 0 at the end.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f), Keyframe.ofFloat(.2f, -3f),
                Keyframe.ofFloat(.3f, 3f), Keyframe.ofFloat(.4f, -3f), Keyframe.ofFloat(.5f, 3f),
                Keyframe.ofFloat(.6f, -3f), Keyframe.ofFloat(.7f, 3f), Keyframe.ofFloat(.8f, -3f),
                Keyframe.ofFloat(.9f, 3f), Keyframe.ofFloat(1f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation).setDuration(1000);
    }

    /**
     * Springs the view in: it grows from nothing to full size, overshooting and bouncing back.
     */
    public static void setSpringAnim(final View view) {
        // Each call creates a new SpringSystem. Tension 40 and friction 5 are Origami-style
        // values, and the low friction lets the spring overshoot 1 before it settles.
        Spring spring = SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 5));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        // Setting the current value to 0 first makes the view start at zero scale. Setting the end
        // value then starts the spring, and onSpringUpdate runs until it rests.
        spring.setCurrentValue(0).setEndValue(1);
    }
}
