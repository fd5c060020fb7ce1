/*
 * Connects ProductDetailsActivity's annotated fields and back-button handler to views in its
 * layout, and undoes this on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each required view by id and fails if a view is missing or
 * has the wrong type. It keeps the back button so unbind can detach the listener it set.
 */
package au.com.symevel.torvonex.proprietarymall.activity;

import android.view.View;
import android.widget.ImageView;

import au.com.symevel.torvonex.contronller.widget.NOScrollView;
import au.com.symevel.torvonex.contronller.widget.NoScrollViewPager1;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  private View ivBackView;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated taps that come in quick succession, then passes the
    // tapped view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.viewpager, "field 'mViewpager'", NoScrollViewPager1.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.scrollView, "field 'mScrollView'", NOScrollView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mScrollView = null;

    // Removing the listener drops the anonymous listener's reference to the captured activity, so
    // the back button no longer holds it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
