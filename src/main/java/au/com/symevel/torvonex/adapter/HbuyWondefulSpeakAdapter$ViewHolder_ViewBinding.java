/*
 * Binds the single name TextView of a HbuyWondefulSpeakAdapter holder by id and clears it in
 * unbind. The lookup fails if the view is missing or has the wrong type, and a second unbind
 * throws.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HbuyWondefulSpeakAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HbuyWondefulSpeakAdapter.ViewHolder target;

  public HbuyWondefulSpeakAdapter$ViewHolder_ViewBinding(HbuyWondefulSpeakAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.hbuyWondefulName = Utils.findRequiredViewAsType(source, R.id.hbuy_wondeful_name, "field 'hbuyWondefulName'", TextView.class);
  }

  @Override
  public void unbind() {
    HbuyWondefulSpeakAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hbuyWondefulName = null;
  }
}
