/*
 * Finds the three text views of an invitation record row and stores them in the row holder's
 * fields, then clears them on unbind. The constructor fills the fields, and a second unbind throws
 * because the first one has already nulled target.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyInvitationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInvitationRecordAdapter.ViewHolder target;

  public MyInvitationRecordAdapter$ViewHolder_ViewBinding(MyInvitationRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or is not a TextView; the
    // quoted field name is used in that error message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInvitationRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.tvNumber = null;
    target.tvOrderMoney = null;
    target.tvMoney = null;
  }
}
