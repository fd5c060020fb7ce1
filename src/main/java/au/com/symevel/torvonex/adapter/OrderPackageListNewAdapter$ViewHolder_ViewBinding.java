/*
 * Finds the twelve views of a package-order row (ten TextViews, one LinearLayout and one
 * RelativeLayout) and stores them in OrderPackageListNewAdapter.ViewHolder. Every lookup is
 * required, so a layout lacking an id fails during construction, naming the field from its
 * description string. unbind() then releases them once by nulling each field.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderPackageListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); this null state is what makes a repeated unbind()
   * throw.
   */
  private OrderPackageListNewAdapter.ViewHolder target;

  public OrderPackageListNewAdapter$ViewHolder_ViewBinding(
      OrderPackageListNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.expressTextView, "field 'expressTextView'", TextView.class);
    target.volumeTextView = Utils.findRequiredViewAsType(source, R.id.volumeTextView, "field 'volumeTextView'", TextView.class);
    target.kgTextView = Utils.findRequiredViewAsType(source, R.id.kgTextView, "field 'kgTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.orderTextView, "field 'orderTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    // The two layout fields are looked up with their own classes, so an id mapped to a different
    // view type also fails here.
    target.mLlXiaoji = Utils.findRequiredViewAsType(source, R.id.ll_xiaoji, "field 'mLlXiaoji'", LinearLayout.class);
    target.rlOtherMoneyRoot = Utils.findRequiredViewAsType(source, R.id.rl_other_money_root, "field 'rlOtherMoneyRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPackageListNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field list matches the constructor's, so a new binding must be added to both.
    target.noTextView = null;
    target.timeTextView = null;
    target.detailTextView = null;
    target.expressTextView = null;
    target.volumeTextView = null;
    target.kgTextView = null;
    target.priceTextView = null;
    target.tvNumber = null;
    target.orderTextView = null;
    target.totalTextView = null;
    target.mLlXiaoji = null;
    target.rlOtherMoneyRoot = null;
  }
}
