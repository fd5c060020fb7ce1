/*
 * Binds each view field of OneWayAdapter.TicketViewHolder to its view inside an inflated row, and
 * later clears those fields again. The constructor finds each id under the source view and casts
 * it to the field's type. unbind nulls the same set of fields and drops the holder reference.
 * Binding must therefore come first, and unbind may run only once per binding.
 */
package au.com.symevel.torvonex.airlineticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OneWayAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private OneWayAdapter.TicketViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if the id is not found under source or the view is not
   * of the given class. The quoted field description names the field in that error. A layout
   * missing any of these ids fails here, at holder creation.
   */
  public OneWayAdapter$TicketViewHolder_ViewBinding(OneWayAdapter.TicketViewHolder target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvChufaTime = Utils.findRequiredViewAsType(source, R.id.tv_chufa_time, "field 'tvChufaTime'", TextView.class);
    target.tvHangkonggongsi = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi, "field 'tvHangkonggongsi'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mtPrice = Utils.findRequiredViewAsType(source, R.id.mt_price, "field 'mtPrice'", MoneyTextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvFeixingshijianJixing = Utils.findRequiredViewAsType(source, R.id.tv_feixingshijian_jixing, "field 'tvFeixingshijianJixing'", TextView.class);
    target.iv_hangkonggongsi_icon = Utils.findRequiredViewAsType(source, R.id.iv_hangkonggongsi_icon, "field 'iv_hangkonggongsi_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneWayAdapter.TicketViewHolder target = this.target;
    // A second unbind call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder after this call.
    this.target = null;

    // Clears exactly the fields assigned in the constructor, so a field added there needs a
    // matching line here.
    target.llRoot = null;
    target.tvChufaTime = null;
    target.tvHangkonggongsi = null;
    target.tvStartAddress = null;
    target.tvStartTime = null;
    target.tvStartLocation = null;
    target.tvEndAddress = null;
    target.tvEndTime = null;
    target.tvEndLocation = null;
    target.llContent = null;
    target.mtPrice = null;
    target.tvYuanjia = null;
    target.tvDay = null;
    target.llMoney = null;
    target.tvFeixingshijianJixing = null;
    target.iv_hangkonggongsi_icon = null;
  }
}
