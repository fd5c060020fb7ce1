/*
 * Binds and releases the two text views of DaifuOrderItemAdapter.ViewHolder through ButterKnife.
 * The constructor looks up each required view by id in the source view and stores it on the
 * target. unbind clears both fields and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DaifuOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaifuOrderItemAdapter.ViewHolder target;

  public DaifuOrderItemAdapter$ViewHolder_ViewBinding(DaifuOrderItemAdapter.ViewHolder target,
                                                      View source) {
    this.target = target;

    // The description string names the field in the error raised when this view is missing or has
    // the wrong type.
    target.userTextView = Utils.findRequiredViewAsType(source, R.id.userTextView, "field 'userTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DaifuOrderItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTextView = null;
    target.priceTextView = null;
  }
}
