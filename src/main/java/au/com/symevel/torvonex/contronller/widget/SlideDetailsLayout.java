/*
 * Lays its first two children one height apart and moves both together with translationY: offset 0
 * shows the first page and -height shows the second. onInterceptTouchEvent takes a vertical drag
 * only when the page in view cannot scroll further that way. onTouchEvent then follows the finger,
 * and slideTo settles on a status, animated or at once, and reports a change to the listener.
 * Layout, touch handling and slideTo share status and offset.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically (product, then its details). Pulling up at the end of the first page
 * slides the second in (OPEN); pulling down at the top of the second slides back (CLOSE).
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private final int touchSlop;
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    /**
     * This is the translationY shared by both pages, kept between -height and 0.
     */
    private float offset;
    private float downY;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void smoothOpen(boolean smooth) {
        slideTo(Status.OPEN, smooth);
    }

    public void smoothClose(boolean smooth) {
        slideTo(Status.CLOSE, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used as given, so this layout needs an exact or bounded size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Re-applies the open position after a relayout, such as a size change, so the second page
        // stays in view.
        if (status == Status.OPEN) offset = -height;
        // Children after the second are not laid out or moved.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, i * height, r - l, i * height + height);
            child.setTranslationY(offset);
        }
    }

    private View page() {
        // This is the page in view; its scroll state decides whether a drag is taken over.
        return getChildAt(status == Status.OPEN ? 1 : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // When closed, an upward drag past the touch slop opens only if the first page is at
            // its bottom. When open, a downward drag closes only if the second page is at its top.
            if (status == Status.CLOSE) return dy < -touchSlop && !page().canScrollVertically(1);
            return dy > touchSlop && !page().canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // downY is recorded in onInterceptTouchEvent on the down event, so dy is the travel since
        // the gesture began.
        float dy = ev.getY() - downY;
        int height = getHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float base = status == Status.OPEN ? -height : 0;
                // The offset follows the finger from the current resting position, clamped to
                // -height..0; with height 1000, closed and dy -300, it becomes -300.
                setOffset(Math.max(-height, Math.min(0, base + dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull of a fifth of the height switches the page, a shorter one springs back.
                boolean far = Math.abs(dy) > height / 5f;
                // With height 1000 the threshold is 200: releasing at dy -250 while closed opens,
                // and at -150 it springs back to 0.
                slideTo(far ? (status == Status.OPEN ? Status.CLOSE : Status.OPEN) : status, true);
                return true;
        }
        return true;
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void slideTo(Status target, boolean smooth) {
        // getHeight is read at call time, so before layout the open target is also 0.
        float end = target == Status.OPEN ? -getHeight() : 0;
        if (smooth) {
            ValueAnimator animator = ValueAnimator.ofFloat(offset, end).setDuration(300);
            animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
            animator.start();
        } else {
            setOffset(end);
        }
        // status changes at once, not when the animation ends. The listener fires only on a real
        // change, so springing back is silent.
        if (target != status) {
            status = target;
            if (listener != null) listener.onStatucChanged(status);
        }
    }
}
