/*
 * Draws five stars from one path built in the constructor, filling each from the left by the part
 * of the mark it covers. When touch is enabled, a touch position becomes a mark through
 * setStarMark. setStarMark clamps and rounds the value, stores it, notifies the listener and
 * redraws. onDraw and onTouchEvent use the same starSize and starDistance, so drawing and
 * hit-testing line up.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5. With setCanTouch(true) a tap or drag sets the
 * mark (whole stars with setIntegerMark(true), else to 0.1) and tells the OnStarChangeListener.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final float starSize;
    private final float starDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * The mark stays within 0..5 once set through setStarMark; it starts at 0.
     */
    private float starMark;
    private boolean integerMark;
    private boolean canTouch;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starDistance = 6 * density;
        // Five-pointed star in a starSize square, points alternating between two radii.
        float r = starSize / 2, inner = r * 0.382f;
        // The ten vertices step 36 degrees from the top (angle -π/2); even ones sit on the outer
        // radius and odd ones on the inner.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle)), y = r + (float) (radius * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public float getStarMark() {
        return starMark;
    }

    /** Clamps to 0..5; whole stars (rounded up) when integer marks are on, else one decimal. */
    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // With integer marks, 3.2 becomes 4; otherwise 3.26 becomes 3.3. Every call, including one
        // from code, notifies the listener.
        starMark = integerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the width is 5 × 40 + 4 × 12 = 248px, plus padding.
        int width = (int) (starSize * STAR_COUNT + starDistance * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            canvas.save();
            canvas.translate(left, getPaddingTop());
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // This is the fraction of star i to fill: mark 3.3 fills stars 0 to 2 fully, star 3 to
            // 0.3, and star 4 not at all.
            float filled = Math.max(0, Math.min(1, starMark - i));
            if (filled > 0) {
                // The clip limits the fill colour to the left part, painted over the empty star;
                // restore undoes the clip and the translate before the next star.
                canvas.clipRect(0, 0, starSize * filled, starSize);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX() - getPaddingLeft();
            // At density 2 (40px star, 12px gap), x = 72 gives index 1 and (72 - 52) / 40 = 0.5,
            // so the mark is 1.5. x = 100 falls in the gap after star 1, clamps to 1 and gives 2.
            // Past the last star the mark is clamped to 5.
            int index = (int) (x / (starSize + starDistance));
            float inStar = Math.min(1, Math.max(0, (x - index * (starSize + starDistance)) / starSize));
            setStarMark(index + inStar);
        }
        // Returning true while touch is enabled keeps the move events of a drag coming to this
        // view.
        return true;
    }
}
