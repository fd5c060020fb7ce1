/*
 * Adds nothing to ViewPager: both constructors pass straight through, and the second lets the
 * pager be declared in layout XML.
 */
package au.com.symevel.torvonex.shop.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager an HBanner runs in.
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
