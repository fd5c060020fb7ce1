// Stand-in for QMUI arch (com.qmuiteam.qmui.arch): the layout that lets an activity's content be dragged away to go back.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * QMUI's layout also drags right-to-left, top-to-bottom and bottom-to-top; this stub only moves
 * the content left to right.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int DRAG_DIRECTION_NONE = 0;
    public static final int DRAG_DIRECTION_LEFT_TO_RIGHT = 1;

    /** Moves the dragged content view by offset pixels. */
    public interface ViewMoveAction {
        void move(View view, float offset);
    }

    public static final ViewMoveAction MOVE_VIEW_LEFT_TO_RIGHT = (view, offset) -> view.setTranslationX(offset);

    interface Callback {
        int getDragDirection(SwipeBackLayout layout, ViewMoveAction action, float downX, float downY,
                             float dx, float dy, float touchSlop);

        /** percent: 0 when the content is in place, 1 when it is dragged fully out. */
        void onSwipe(float percent);

        void onSwipeEnd(boolean finished);
    }

    private final Callback callback;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    SwipeBackLayout(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging) {
                    dragging = callback.getDragDirection(this, MOVE_VIEW_LEFT_TO_RIGHT, downX, downY, dx,
                            ev.getY() - downY, touchSlop) == DRAG_DIRECTION_LEFT_TO_RIGHT;
                }
                if (dragging) {
                    MOVE_VIEW_LEFT_TO_RIGHT.move(getChildAt(0), Math.max(0, dx));
                    callback.onSwipe(Math.max(0, dx) / getWidth());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View content = getChildAt(0);
                    // past a third of the width the screen goes back, else it springs into place
                    boolean finish = content.getTranslationX() > getWidth() / 3f;
                    content.animate().translationX(finish ? getWidth() : 0)
                            .setUpdateListener(a -> callback.onSwipe(content.getTranslationX() / getWidth()))
                            .withEndAction(() -> callback.onSwipeEnd(finish));
                    return true;
                }
                break;
        }
        return dragging;
    }
}
