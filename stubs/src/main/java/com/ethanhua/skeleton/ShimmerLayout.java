// Stand-in for Skeleton (com.ethanhua.skeleton): wraps a placeholder and sweeps a light band over it.
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

class ShimmerLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private final int color;
    private final int angle;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    ShimmerLayout(View placeholder, int colorRes, int angle) {
        super(placeholder.getContext());
        color = ContextCompat.getColor(getContext(), colorRes);
        this.angle = angle;
        setLayoutParams(placeholder.getLayoutParams());
        addView(placeholder);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> invalidate());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float width = getWidth();
        float x = (animator.getAnimatedFraction() * 2 - 1) * width;
        // a band half as wide as the view, clear at its edges and `color` in its middle
        paint.setShader(new LinearGradient(x, 0, x + width / 2, 0, new int[]{0, color, 0}, null, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.rotate(angle, width / 2, getHeight() / 2f);
        canvas.drawRect(-width, -getHeight(), 2 * width, 2 * getHeight(), paint);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
