/*
 * Binds a ReplaceOrderAdapter.ViewHolder to the views of one inflated row and later releases them.
 * The constructor finds each required view in the source view by id and assigns it to the matching
 * holder field. unbind nulls those fields and forgets the holder. A binding can be unbound only
 * once; a second call throws.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReplaceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which marks the binding as cleared.
   */
  private ReplaceOrderAdapter.ViewHolder target;

  @UiThread
  public ReplaceOrderAdapter$ViewHolder_ViewBinding(ReplaceOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // the wrong class.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
    target.userTextView = Utils.findRequiredViewAsType(source, R.id.userTextView, "field 'userTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    // totalTextView comes from the id total_goods_count_tv. The footer container here is looked up
    // as a RelativeLayout.
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_goods_count_tv, "field 'totalTextView'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.totalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.totalRelativeLayout, "field 'totalRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceOrderAdapter.ViewHolder target = this.target;
    // Throws if unbind already ran, so the holder's fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.noTextView = null;
    target.detailTextView = null;
    target.userTextView = null;
    target.priceTextView = null;
    target.totalTextView = null;
    target.tvTotalPrice = null;
    target.totalRelativeLayout = null;
  }
}
