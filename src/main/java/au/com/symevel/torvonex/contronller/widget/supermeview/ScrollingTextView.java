/*
 * Decides for each touch event whether its parent may take the gesture.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that scrolls its own text (with a ScrollingMovementMethod) inside a scrolling page: while
 * the text can still scroll, the page does not take the gesture.
 */
public class ScrollingTextView extends AppCompatTextView {

    public ScrollingTextView(Context context) {
        super(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checking both directions keeps the parent out even at the top or bottom end, as long as
        // the text is longer than the view.
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        // On release the request is withdrawn.
        getParent().requestDisallowInterceptTouchEvent(canScroll && event.getAction() != MotionEvent.ACTION_UP);
        return super.onTouchEvent(event);
    }
}
