/*
 * Keeps its own Matrix and a scale factor measured against the fitted size. fit resets both
 * whenever the drawable or the view's size changes. Pinch and double tap go through zoomBy, while
 * drags move the matrix directly, and every change ends in apply, which shifts the picture back
 * over the view before setting the image matrix. Touch events feed both detectors and are always
 * consumed.
 */
package com.torvonex.library.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its picture fitted to the view and lets the user zoom it (pinch, or double
 * tap between 1x and 3x, up to 5x) and pan it while zoomed.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound of scale, counted against the fitted size rather than the picture's own pixels.
     */
    private static final float MAX_SCALE = 5f;

    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * 1 means fitted; zoomBy keeps it between 1 and MAX_SCALE, and fit resets it to 1.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type the view draws through setImageMatrix, so the transforms set
        // here are what is shown.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the previous position minus the current one, hence the
                // negation, so the picture follows the finger; apply then stops it at the edges.
                matrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, the factor 1/scale goes back to fitted; when fitted, the factor
                // 3 gives 3x about the tapped point.
                zoomBy(scale > 1f ? 1f / scale : 3f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Using the confirmed single tap means a double tap never also counts as a click.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new drawable starts fitted at scale 1, dropping any zoom or pan of the previous
        // one.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit is worked out again for the new width and height; before layout the width is 0,
        // and fit returns without change.
        fit();
    }

    /** Centres the picture at the largest size that fits. */
    private void fit() {
        Drawable d = getDrawable();
        // Drawables without an intrinsic size, such as a plain colour, have no rectangle to fit
        // and are left as they are.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // CENTER keeps the aspect ratio; e.g. a 2000x1000 picture in a 1000x1000 view is scaled by
        // 0.5 and moved down 250.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }

    private void zoomBy(float factor, float x, float y) {
        // Clamped to 1..MAX_SCALE; e.g. at 4x a pinch factor of 1.5 would give 6, so next is 5 and
        // the matrix scales by 1.25.
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // The relative step next/scale is applied about (x, y), so that point stays under the
        // finger or the tap.
        matrix.postScale(next / scale, next / scale, x, y);
        scale = next;
        apply();
    }

    /** Keeps the picture over the view: centred along a side smaller than the view, else edge to edge. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null) return;
        // The picture's rectangle, mapped through the matrix into view coordinates.
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(bounds);
        // e.g. a 2000-wide picture at left 100 in a 1000-wide view: min(0, -100) = -100 and max(0,
        // 1000 - 2100) = 0, so dx = -100 puts the left edge at 0.
        float dx = bounds.width() <= getWidth() ? getWidth() / 2f - bounds.centerX()
                : Math.min(0, -bounds.left) + Math.max(0, getWidth() - bounds.right);
        float dy = bounds.height() <= getHeight() ? getHeight() / 2f - bounds.centerY()
                : Math.min(0, -bounds.top) + Math.max(0, getHeight() - bounds.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * The parent is kept off during any gesture with two or more fingers too, so a pinch at fitted
     * size isn't taken as a page swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed in, the pager around does not take the drag.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
