/*
 * Binds a ReplaceOrderItemAdapter.ViewHolder's two text views from an inflated row by id. unbind
 * nulls those fields and the holder reference, and it throws if called a second time.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReplaceOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplaceOrderItemAdapter.ViewHolder target;

  @UiThread
  public ReplaceOrderItemAdapter$ViewHolder_ViewBinding(ReplaceOrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or is not a TextView.
    target.userTextView = Utils.findRequiredViewAsType(source, R.id.userTextView, "field 'userTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceOrderItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTextView = null;
    target.priceTextView = null;
  }
}
