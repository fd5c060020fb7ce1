/*
 * Nested scroll view that checks after every scroll change whether it can still scroll down. It
 * calls onReset while it can and onFix once it has reached its end. Both callbacks fire on every
 * scroll event, not only when the state flips, so listeners must tolerate repeats.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Outer scroll view of the shop: once it is scrolled to its end (the header is gone and the list
 * fills the view) it tells onFix(), so the list takes over scrolling; scrolled back, onReset().
 */
public class MyShopScrollView extends NestedScrollView {

    private OnFixHeadListener fixHeadListener;

    public MyShopScrollView(Context context) {
        super(context);
    }

    public MyShopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnFixHeadListener {
        void onFix();

        void onReset();
    }

    public void setFixHeadListener(OnFixHeadListener fixHeadListener) {
        this.fixHeadListener = fixHeadListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fixHeadListener == null) return;
        // A positive direction asks whether content remains below the current position.
        if (canScrollVertically(1)) {
            fixHeadListener.onReset();
        } else {
            fixHeadListener.onFix();
        }
    }
}
