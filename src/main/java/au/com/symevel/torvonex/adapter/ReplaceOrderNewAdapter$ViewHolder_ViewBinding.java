/*
 * Binds a ReplaceOrderNewAdapter.ViewHolder to the views of its inflated summary card. The
 * constructor looks up every field by id, including the nested RecyclerView. unbind nulls each
 * field and the holder reference. A binding can be unbound only once; a second call throws.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReplaceOrderNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is nulled by unbind so that a repeated call can be detected.
   */
  private ReplaceOrderNewAdapter.ViewHolder target;

  @UiThread
  public ReplaceOrderNewAdapter$ViewHolder_ViewBinding(ReplaceOrderNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // the wrong class.
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // The nested list that the adapter fills with a ReplaceOrderItemAdapter.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.orderTextView, "field 'orderTextView'", TextView.class);
    // totalTextView comes from total_goods_count_tv. The footer container is looked up as a
    // LinearLayout here, unlike the RelativeLayout in ReplaceOrderAdapter's binding.
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_goods_count_tv, "field 'totalTextView'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.totalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.totalRelativeLayout, "field 'totalRelativeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceOrderNewAdapter.ViewHolder target = this.target;
    // Throws if the bindings were already cleared, so the fields are reset only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTextView = null;
    target.timeTextView = null;
    target.detailTextView = null;
    target.titleLayout = null;
    target.rlContent = null;
    target.orderTextView = null;
    target.totalTextView = null;
    target.tvTotalPrice = null;
    target.totalRelativeLayout = null;
  }
}
