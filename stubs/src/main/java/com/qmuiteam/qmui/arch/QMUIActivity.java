// Stand-in for QMUI arch (com.qmuiteam.qmui.arch): an AppCompatActivity with edge swipe-back, over the served QMUI widgets.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The content set by {@link #setContentView(int)} sits in a {@link SwipeBackLayout}: dragging it
 * from the left edge to the right slides the previous activity back in and, past a third of the
 * width, finishes this one.
 */
public class QMUIActivity extends AppCompatActivity {
    private SwipeBackLayout swipeBackLayout;

    private final SwipeBackLayout.Callback swipeBackCallback = new SwipeBackLayout.Callback() {
        @Override
        public int getDragDirection(SwipeBackLayout layout, SwipeBackLayout.ViewMoveAction action,
                                    float downX, float downY, float dx, float dy, float touchSlop) {
            return QMUIActivity.this.getDragDirection(layout, action, downX, downY, dx, dy, touchSlop);
        }

        @Override
        public void onSwipe(float percent) {
            Activity previous = QMUISwipeBackActivityManager.getPenultimateActivity(QMUIActivity.this);
            if (previous != null) {
                previous.getWindow().getDecorView().setTranslationX(-backViewInitOffset() * (1 - percent));
            }
        }

        @Override
        public void onSwipeEnd(boolean finished) {
            onSwipe(1);
            if (finished) {
                finish();
                overridePendingTransition(0, 0);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (translucentFull()) {
            QMUIStatusBarHelper.translucent(this);
        }
    }

    /**
     * Only this overload wraps the content in a SwipeBackLayout here; QMUI wraps content passed to
     * setContentView(View) as well, so such content gets no swipe-back in this stub.
     */
    @Override
    public void setContentView(int layoutResID) {
        swipeBackLayout = new SwipeBackLayout(this, swipeBackCallback);
        LayoutInflater.from(this).inflate(layoutResID, swipeBackLayout, true);
        super.setContentView(swipeBackLayout);
    }

    /**
     * Which way a drag that began at (downX, downY) and has moved (dx, dy) takes the screen back.
     * By default a rightward drag from the left edge, when an activity lies behind this one.
     */
    protected int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction viewMoveAction,
                                   float downX, float downY, float dx, float dy, float touchSlop) {
        boolean fromLeftEdge = downX < QMUIDisplayHelper.dp2px(this, 20);
        if (fromLeftEdge && dx > touchSlop && dx > Math.abs(dy)
                && QMUISwipeBackActivityManager.getPenultimateActivity(this) != null) {
            return SwipeBackLayout.DRAG_DIRECTION_LEFT_TO_RIGHT;
        }
        return SwipeBackLayout.DRAG_DIRECTION_NONE;
    }

    /** How far left, in px, the previous activity sits when a swipe back begins. */
    protected int backViewInitOffset() {
        return 0;
    }

    /** true: the content is laid out under a translucent status bar. */
    protected boolean translucentFull() {
        return false;
    }

    public boolean isInSwipeBack() {
        return swipeBackLayout != null && swipeBackLayout.isDragging();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
