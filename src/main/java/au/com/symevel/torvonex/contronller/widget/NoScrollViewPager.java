/*
 * CustomScrollViewPager that calls setScrollable(false) in its constructor, so it starts
 * unswipeable; a later setScrollable call can change that.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager that cannot be swiped; pages change only through setCurrentItem (tabs).
 */
public class NoScrollViewPager extends CustomScrollViewPager {

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollable(false);
    }
}
