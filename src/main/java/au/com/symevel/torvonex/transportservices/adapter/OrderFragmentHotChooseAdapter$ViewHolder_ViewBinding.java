/*
 * Binds the single nested RecyclerView of a hot-choose row to its holder field by id. unbind()
 * clears that field, and it throws if the binding was already cleared.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderFragmentHotChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFragmentHotChooseAdapter.ViewHolder target;

  @UiThread
  public OrderFragmentHotChooseAdapter$ViewHolder_ViewBinding(OrderFragmentHotChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout has no RecyclerView with this id.
    target.order_fragmetn_hotchoose_layout = Utils.findRequiredViewAsType(source, R.id.order_fragmetn_hotchoose_layout, "field 'order_fragmetn_hotchoose_layout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentHotChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_fragmetn_hotchoose_layout = null;
  }
}
