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
}
