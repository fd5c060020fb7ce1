/*
 * Watches every global layout of the decor view and compares the height of the window's visible
 * frame with the last height it accepted. When the difference passes the threshold, it calls the
 * listener. setListener builds the instance, which registers itself on the view tree and stays
 * reachable through it. The first layout only records a baseline.
 */
package au.com.symevel.torvonex.contronller.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the height of the window's visible area.
 */
public class SoftKeyBoardListener {
    /** Visible height changes smaller than this (px) are bars appearing, not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only sets the baseline and fires no callback, so a keyboard
                // already open at that moment counts as the normal state.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                int change = rootViewVisibleHeight - visibleHeight;
                // Example: a baseline of 2000 and a visible height of 1200 give a change of 800,
                // reported as a show of 800 px. A drop of 150 is ignored, and the baseline stays
                // 2000.
                if (change > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(change);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (-change > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(-change);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
