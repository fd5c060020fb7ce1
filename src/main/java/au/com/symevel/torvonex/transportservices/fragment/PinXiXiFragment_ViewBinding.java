/*
 * Points the fragment's RecyclerView field at the view with id pin_recyclerview in the inflated
 * layout, and clears the field on unbind.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PinXiXiFragment_ViewBinding implements Unbinder {
  private PinXiXiFragment target;

  public PinXiXiFragment_ViewBinding(PinXiXiFragment target, View source) {
    this.target = target;

    target.pinrecycLerview = Utils.findRequiredViewAsType(source, R.id.pin_recyclerview, "field 'pinrecycLerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PinXiXiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind, such as a repeated onDestroyView, throws instead
    // of running twice.
    this.target = null;

    target.pinrecycLerview = null;
  }
}
