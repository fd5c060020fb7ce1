/*
 * Nested scroll view that stretches the first child of its content while the user drags down at
 * scroll position 0, by raising that view's layout height, and animates it back on release. The
 * view is picked once after inflation. Its resting height is read on the first touch after layout.
 * startY holds where the pull began and goes back to -1 when the pull ends or the content leaves
 * the top.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose header (the first view of its content) grows when the page is pulled down at
 * the top, and shrinks back when released.
 */
public class HeadZoomScrollView extends NestedScrollView {

    private View zoomView;
    private int zoomHeight;
    private float startY = -1;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            zoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) return super.onTouchEvent(ev);
        // The height is read lazily because it is still 0 during inflation; if it is still 0 here,
        // it is read again on the next touch.
        if (zoomHeight <= 0) zoomHeight = zoomView.getHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once the content has scrolled, the pull start is cleared, so the header grows
                // only from the very top.
                if (getScrollY() > 0) {
                    startY = -1;
                    break;
                }
                if (startY < 0) startY = ev.getY();
                // Half the finger travel goes into the header; for example, a 100px drag adds
                // 50px. Returning true keeps the scroll view from also scrolling on this move.
                float pull = (ev.getY() - startY) * 0.5f;
                if (pull > 0) {
                    setZoom(zoomHeight + (int) pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (zoomView.getHeight() > zoomHeight) {
                    // Shrinks the header from its current height back to the resting height over
                    // 200ms.
                    ValueAnimator back = ValueAnimator.ofInt(zoomView.getHeight(), zoomHeight).setDuration(200);
                    back.addUpdateListener(a -> setZoom((int) a.getAnimatedValue()));
                    back.start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }
}
