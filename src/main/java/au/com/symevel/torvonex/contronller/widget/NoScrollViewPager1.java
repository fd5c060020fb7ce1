/*
 * NoScrollViewPager that adds setNoScroll, an inverted wrapper around setScrollable. It starts
 * unswipeable until setNoScroll(false) is called.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The product details pager: a NoScrollViewPager.
 */
public class NoScrollViewPager1 extends NoScrollViewPager {

    public NoScrollViewPager1(Context context) {
        super(context);
    }

    public NoScrollViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true stops swiping between the pages (the details are open), false allows it again. */
    public void setNoScroll(boolean noScroll) {
        setScrollable(!noScroll);
    }
}
