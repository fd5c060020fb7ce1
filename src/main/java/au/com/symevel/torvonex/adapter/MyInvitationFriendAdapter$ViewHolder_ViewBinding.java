/*
 * Fills the avatar, number and time fields of a MyInvitationFriendAdapter.ViewHolder from one
 * inflated row, and clears them again in unbind, which may run only once.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @description: 链接{@link MyInvitationFriendAdapter.ViewHolder}
 */
public class MyInvitationFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInvitationFriendAdapter.ViewHolder target;

  public MyInvitationFriendAdapter$ViewHolder_ViewBinding(MyInvitationFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws from Utils when the id is missing from source or the view is of another
    // type.
    target.cirIcon = Utils.findRequiredViewAsType(source, R.id.cir_icon, "field 'cirIcon'", CircleImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInvitationFriendAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirIcon = null;
    target.tvNumber = null;
    target.tvTime = null;
  }
}
