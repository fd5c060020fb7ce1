/*
 * Finds the fourteen views of a package-order row (thirteen TextViews and one LinearLayout) and
 * stores each in the matching field of OrderPackageListAdapter.ViewHolder. Each lookup is
 * required, so a row layout missing any of those ids fails at construction, with the field name
 * from the description string in the error. unbind() reverses this once, nulling every field so
 * the holder no longer references the row's views.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPackageListAdapter.ViewHolder target;

  public OrderPackageListAdapter$ViewHolder_ViewBinding(OrderPackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the target field and only appears in the error raised when the id is
    // absent or the view has another type.
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.expressTextView, "field 'expressTextView'", TextView.class);
    target.volumeTextView = Utils.findRequiredViewAsType(source, R.id.volumeTextView, "field 'volumeTextView'", TextView.class);
    target.kgTextView = Utils.findRequiredViewAsType(source, R.id.kgTextView, "field 'kgTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.freightTextView = Utils.findRequiredViewAsType(source, R.id.freightTextView, "field 'freightTextView'", TextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.orderTextView, "field 'orderTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTvDaofu = Utils.findRequiredViewAsType(source, R.id.tv_daofu, "field 'mTvDaofu'", TextView.class);
    target.mLlXiaoji = Utils.findRequiredViewAsType(source, R.id.ll_xiaoji, "field 'mLlXiaoji'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderPackageListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Covers the same fourteen fields the constructor assigned, so adding a binding means adding
    // it in both places.
    target.noTextView = null;
    target.timeTextView = null;
    target.detailTextView = null;
    target.expressTextView = null;
    target.volumeTextView = null;
    target.kgTextView = null;
    target.priceTextView = null;
    target.freightTextView = null;
    target.orderTextView = null;
    target.totalTextView = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTvDaofu = null;
    target.mLlXiaoji = null;
  }
}
