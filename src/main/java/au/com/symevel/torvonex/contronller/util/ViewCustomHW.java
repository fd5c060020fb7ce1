/*
 * Sizes views through their existing layout params, from a screen width the caller passes in, and
 * attaches a touch listener that drags a view within its parent. setSize edits the view's current
 * LayoutParams, so each view must already have params. The drag listener keeps its last touch
 * point and a moved flag from one event to the next.
 */
package au.com.symevel.torvonex.contronller.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the width and height of views from the screen width, and makes floating buttons draggable.
 */
public class ViewCustomHW {
    /** Head navigation icons shown across the screen at once; more columns scroll sideways. */
    private static final int NAV_COLUMNS = 5;

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setDialogWight(View view, int width, int height) {
        setSize(view, width, height);
    }

    /**
     * Top banner: half as high as wide, plus the status bar and title band it lies under.
     */
    public static void setOrderBannerWight(View view, int screenWidth, int topHeight) {
        // Example: a width of 1080 px with a 200 px top band gives a height of 540 + 200 = 740 px.
        setSize(view, screenWidth, screenWidth / 2 + topHeight);
    }

    /**
     * One head navigation item: a fifth of the screen width.
     */
    public static void setOrderItemWight(Context context, View view, int screenWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division drops leftover pixels: 1080 / 5 = 216 px per item.
        params.width = screenWidth / NAV_COLUMNS;
        view.setLayoutParams(params);
    }

    /**
     * How far the head navigation of navcount columns can scroll, in pixels: its width less the
     * screen's (0 when everything fits).
     */
    public static int setOrderNavItemWight(int screenWidth, int navcount) {
        // Example: 8 columns on a 1080 px screen give 8 × 216 − 1080 = 648 px of scroll. 4 columns
        // give −216, clamped to 0.
        return Math.max(0, navcount * (screenWidth / NAV_COLUMNS) - screenWidth);
    }

    /** Post picture on the detail page: square, full width. */
    public static void setPostDetailBannerWight(View view, int screenWidth) {
        setSize(view, screenWidth, screenWidth);
    }

    /** Share picture on the edit page: full width, 16:9. */
    public static void setPostDetailBannerWightT(View view, int screenWidth) {
        // Multiplying before dividing keeps precision in integer maths: a width of 1080 gives 9720
        // / 16 = 607 px.
        setSize(view, screenWidth, screenWidth * 9 / 16);
    }

    /**
     * Lets the user drag the view inside its parent, keeping it topDp (dp) below the parent's
     * top when topDp is positive. A touch that does not move stays a click.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void moveViewToulistence(final View view, final int topDp) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX, lastY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are relative to the screen, so they stay steady while
                        // the view moves under the finger.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        // Until the finger has travelled 4 dp (x and y distance added), the
                        // gesture may still be a tap. The view stays put and lastX/lastY are not
                        // updated, so small moves add up toward the threshold.
                        if (!moved && Math.abs(dx) + Math.abs(dy) < ScreenUtils.dp2px(v.getContext(), 4)) {
                            break;
                        }
                        moved = true;
                        View parent = (View) v.getParent();
                        int top = topDp > 0 ? ScreenUtils.dp2px(v.getContext(), topDp) : 0;
                        // Clamps the new position so the view stays wholly inside the parent
                        // across, and between top and the parent's bottom down.
                        v.setX(Math.max(0, Math.min(parent.getWidth() - v.getWidth(), v.getX() + dx)));
                        v.setY(Math.max(top, Math.min(parent.getHeight() - v.getHeight(), v.getY() + dy)));
                        // The anchor moves only after a real move, so each MOVE applies the
                        // distance since the previous one.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            v.performClick();
                        }
                        break;
                }
                // Returning true consumes every event, so the view's own click handling never sees
                // them. The performClick on UP is what keeps taps working.
                return true;
            }
        });
    }
}
