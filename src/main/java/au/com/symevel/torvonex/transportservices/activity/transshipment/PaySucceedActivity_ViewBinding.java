/*
 * Links PaySucceedActivity's annotated fields to views in its layout, and sends clicks on three
 * views to its onViewClicked. The one-argument constructor searches the activity window's decor
 * view. Each required lookup throws if its id is missing or has the wrong view type. The three
 * clicked views are kept in fields so that unbind can remove their listeners and drop every view
 * reference.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  private View lookOrderDetailClickView;

  private View startPackageClickView;

  private View backImageClickView;

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    target.payResult = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'payResult'", TextView.class);
    target.payResultImage = Utils.findRequiredViewAsType(source, R.id.pay_result_image, "field 'payResultImage'", ImageView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", TextView.class);
    target.payNumber = Utils.findRequiredViewAsType(source, R.id.pay_number, "field 'payNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_order_detail, "field 'lookOrderDetail' and method 'onViewClicked'");
    target.lookOrderDetail = Utils.castView(view, R.id.look_order_detail, "field 'lookOrderDetail'", TextView.class);
    lookOrderDetailClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_package, "field 'StartPackage' and method 'onViewClicked'");
    target.StartPackage = Utils.castView(view, R.id.start_package, "field 'StartPackage'", TextView.class);
    startPackageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payIconImage = Utils.findRequiredViewAsType(source, R.id.pay_icon_image, "field 'payIconImage'", ImageView.class);
    target.weicaiImage = Utils.findRequiredViewAsType(source, R.id.weicai, "field 'weicaiImage'", ImageView.class);
    target.yicaiImage = Utils.findRequiredViewAsType(source, R.id.yicai, "field 'yicaiImage'", ImageView.class);
    // The back button has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    // Nulling target after the check means a second call to unbind throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResult = null;
    target.payResultImage = null;
    target.orderNo = null;
    target.payStyle = null;
    target.payNumber = null;
    target.lookOrderDetail = null;
    target.StartPackage = null;
    target.payIconImage = null;
    target.weicaiImage = null;
    target.yicaiImage = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    lookOrderDetailClickView.setOnClickListener(null);
    lookOrderDetailClickView = null;
    startPackageClickView.setOnClickListener(null);
    startPackageClickView = null;
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
  }
}
