/*
 * Links OrderListFragment's four annotated view fields to the views in its inflated layout and
 * clears them later. ButterKnife.bind in that fragment finds this class by name and returns it as
 * the Unbinder.
 */
package au.com.symevel.torvonex.helpbuyorpayment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so a layout mismatch shows up at bind
    // time.
    target.orderListViewpager = Utils.findRequiredViewAsType(source, R.id.order_list_viewpager, "field 'orderListViewpager'", ViewPager.class);
    target.orderListTablayout = Utils.findRequiredViewAsType(source, R.id.order_list_tablayout, "field 'orderListTablayout'", TabLayout.class);
    target.TopBarLayout = Utils.findRequiredView(source, R.id.TopBarLayout, "field 'TopBarLayout'");
    target.toChat = Utils.findRequiredViewAsType(source, R.id.to_chat, "field 'toChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second call fails because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListViewpager = null;
    target.orderListTablayout = null;
    target.TopBarLayout = null;
    target.toChat = null;
  }
}
