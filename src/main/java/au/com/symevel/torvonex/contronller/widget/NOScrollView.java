/*
 * ScrollView that never intercepts or consumes touch events, so gestures go to its children or
 * back to its parent. Scrolling still works through the inherited methods called from code.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView the user cannot scroll; only code moves it (scrollTo). Touches go to its content.
 */
public class NOScrollView extends ScrollView {

    public NOScrollView(Context context) {
        super(context);
    }

    public NOScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
