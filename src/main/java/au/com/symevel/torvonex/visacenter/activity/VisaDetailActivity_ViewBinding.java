/*
 * Looks up eleven views of VisaDetailActivity's layout by resource id and stores them in the
 * activity's fields. It sets no listeners; the activity wires its own clicks. unbind clears those
 * fields once and then refuses a second call.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class VisaDetailActivity_ViewBinding implements Unbinder {
  private VisaDetailActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set before this runs.
   */
  public VisaDetailActivity_ViewBinding(VisaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and type-checked, so a missing id or a widget of another class throws
   * while binding.
   */
  public VisaDetailActivity_ViewBinding(VisaDetailActivity target, View source) {
    this.target = target;

    target.back_imageview = Utils.findRequiredViewAsType(source, R.id.back_imageview, "field 'back_imageview'", ImageView.class);
    target.pinListTablayout = Utils.findRequiredViewAsType(source, R.id.pin_list_tablayout, "field 'pinListTablayout'", TabLayout.class);
    target.pinListViewpager = Utils.findRequiredViewAsType(source, R.id.pin_list_viewpager, "field 'pinListViewpager'", ViewPager.class);
    target.orderTitleImage = Utils.findRequiredViewAsType(source, R.id.order_title_image, "field 'orderTitleImage'", SumeFitImage.class);
    target.orderCountry = Utils.findRequiredViewAsType(source, R.id.order_country, "field 'orderCountry'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.chatKefu = Utils.findRequiredViewAsType(source, R.id.chat_kefu, "field 'chatKefu'", LinearLayout.class);
    target.summitOrder = Utils.findRequiredViewAsType(source, R.id.summit_order, "field 'summitOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    VisaDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_imageview = null;
    target.pinListTablayout = null;
    target.pinListViewpager = null;
    target.orderTitleImage = null;
    target.orderCountry = null;
    target.orderTypeTv = null;
    target.orderTitle = null;
    target.orderPrice = null;
    target.orderType = null;
    target.chatKefu = null;
    target.summitOrder = null;
  }
}
