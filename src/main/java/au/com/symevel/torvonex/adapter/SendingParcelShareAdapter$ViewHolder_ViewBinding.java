/*
 * Binds the five views of one card row in the sending-parcel share list onto the fields of a
 * SendingParcelShareAdapter.ViewHolder, and clears those fields again on unbind. The constructor
 * looks up each id in the inflated row and casts the result to the type of the field. unbind may
 * run only once per binding.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendingParcelShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendingParcelShareAdapter.ViewHolder target;

  public SendingParcelShareAdapter$ViewHolder_ViewBinding(SendingParcelShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // message names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    SendingParcelShareAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvLookNum = null;
    target.tvTime = null;
    target.cvRoot = null;
  }
}
