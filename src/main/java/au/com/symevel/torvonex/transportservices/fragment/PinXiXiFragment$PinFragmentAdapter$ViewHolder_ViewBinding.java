/*
 * Connects the ten views of one pin list row to the matching fields of the adapter's ViewHolder,
 * and later clears them. The constructor finds each view by id under the row's root view and casts
 * it to the field's type. unbind then drops the holder reference and nulls each field, so binding
 * must come first and unbind can succeed only once.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PinXiXiFragment$PinFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PinXiXiFragment.PinFragmentAdapter.ViewHolder target;

  public PinXiXiFragment$PinFragmentAdapter$ViewHolder_ViewBinding(
      PinXiXiFragment.PinFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type, so the layout and these fields must stay in step.
    target.edit_pin_detail = Utils.findRequiredViewAsType(source, R.id.edit_pin_detail, "field 'edit_pin_detail'", LinearLayout.class);
    target.pin_presress_bar_parent = Utils.findRequiredViewAsType(source, R.id.pin_presress_bar_parent, "field 'pin_presress_bar_parent'", LinearLayout.class);
    target.pinPresressBar = Utils.findRequiredViewAsType(source, R.id.pin_presress_bar, "field 'pinPresressBar'", LinearLayout.class);
    target.pinAvator = Utils.findRequiredViewAsType(source, R.id.pin_avator, "field 'pinAvator'", ImageView.class);
    target.pinLogistor = Utils.findRequiredViewAsType(source, R.id.pin_logistor, "field 'pinLogistor'", TextView.class);
    target.pinPrice = Utils.findRequiredViewAsType(source, R.id.pin_price, "field 'pinPrice'", TextView.class);
    target.pinLogistorNumber = Utils.findRequiredViewAsType(source, R.id.pin_logistor_number, "field 'pinLogistorNumber'", TextView.class);
    target.pinAlreadyPrice = Utils.findRequiredViewAsType(source, R.id.pin_already_price, "field 'pinAlreadyPrice'", TextView.class);
    target.pinTime = Utils.findRequiredViewAsType(source, R.id.pin_time, "field 'pinTime'", TextView.class);
    target.pin_edit_share = Utils.findRequiredViewAsType(source, R.id.pin_edit_share, "field 'pin_edit_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    PinXiXiFragment.PinFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the check above.
    this.target = null;

    target.edit_pin_detail = null;
    target.pin_presress_bar_parent = null;
    target.pinPresressBar = null;
    target.pinAvator = null;
    target.pinLogistor = null;
    target.pinPrice = null;
    target.pinLogistorNumber = null;
    target.pinAlreadyPrice = null;
    target.pinTime = null;
    target.pin_edit_share = null;
  }
}
