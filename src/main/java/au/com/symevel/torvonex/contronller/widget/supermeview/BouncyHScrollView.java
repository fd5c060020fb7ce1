/*
 * Widens the overscroll limit for finger drags only, by overriding overScrollBy, which the scroll
 * view calls for both drags and flings.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that can be dragged up to 60dp past either end and bounces back.
 */
public class BouncyHScrollView extends HorizontalScrollView {

    private final int maxOverScroll;

    public BouncyHScrollView(Context context) {
        this(context, null);
    }

    public BouncyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60dp in pixels, so 157 at density 2.625 after truncation.
        maxOverScroll = (int) (60 * getResources().getDisplayMetrics().density);
        // ALWAYS allows overscroll even when the content fits the view.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only touch drags get the 60dp limit; flings keep the limit the caller passed.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                isTouchEvent ? maxOverScroll : maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
