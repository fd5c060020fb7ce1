/*
 * Connects a parcel-option row holder's icon, name and root layout to the views found by id in the
 * row. unbind later clears those references, and a second unbind throws.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendingParcelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendingParcelAdapter.ViewHolder target;

  @UiThread
  public SendingParcelAdapter$ViewHolder_ViewBinding(SendingParcelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with that id or the view is of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Nulling the target first makes any later call fail with the "already cleared" error.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendingParcelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.rlRoot = null;
  }
}
