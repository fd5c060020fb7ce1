/*
 * Connects the fields of RoundTripAdapter.TicketViewHolder to the views of one inflated round-trip
 * row, and later releases them. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus "_ViewBinding". It then calls the two-argument constructor, which
 * resolves each id inside source and stores the view in the matching holder field. unbind clears
 * the same fields, so the two lists here and the holder's @BindView fields have to stay in step.
 */
package au.com.symevel.torvonex.airlineticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RoundTripAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, so a non-null value means
   * the bindings are still live.
   */
  private RoundTripAdapter.TicketViewHolder target;

  /**
   * Ids are looked up only within source, the row's own view, so the same ids in other rows never
   * clash. Each lookup throws an exception naming the quoted field if the id is absent or the view
   * is not of the requested class, so binding stops at the first view the layout lacks.
   */
  public RoundTripAdapter$TicketViewHolder_ViewBinding(RoundTripAdapter.TicketViewHolder target,
      View source) {
    this.target = target;

    // The price view must be a MoneyTextView, because the adapter calls setAmount on it.
    target.mtPrice = Utils.findRequiredViewAsType(source, R.id.mt_price, "field 'mtPrice'", MoneyTextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvChufariqiGo = Utils.findRequiredViewAsType(source, R.id.tv_chufariqi_go, "field 'tvChufariqiGo'", TextView.class);
    target.tvStartAddressGo = Utils.findRequiredViewAsType(source, R.id.tv_start_address_go, "field 'tvStartAddressGo'", TextView.class);
    target.tvStartTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_start_time_go, "field 'tvStartTimeGo'", TextView.class);
    target.tvStartLocationGo = Utils.findRequiredViewAsType(source, R.id.tv_start_location_go, "field 'tvStartLocationGo'", TextView.class);
    target.tvEndAddressGo = Utils.findRequiredViewAsType(source, R.id.tv_end_address_go, "field 'tvEndAddressGo'", TextView.class);
    target.tvEndTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_end_time_go, "field 'tvEndTimeGo'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvEndLocationGo = Utils.findRequiredViewAsType(source, R.id.tv_end_location_go, "field 'tvEndLocationGo'", TextView.class);
    target.llContentGo = Utils.findRequiredViewAsType(source, R.id.ll_content_go, "field 'llContentGo'", LinearLayout.class);
    target.tvLishiTimeJixingGo = Utils.findRequiredViewAsType(source, R.id.tv_lishi_time_jixing_go, "field 'tvLishiTimeJixingGo'", TextView.class);
    target.tvChufariqiBack = Utils.findRequiredViewAsType(source, R.id.tv_chufariqi_back, "field 'tvChufariqiBack'", TextView.class);
    target.tvStartAddressBack = Utils.findRequiredViewAsType(source, R.id.tv_start_address_back, "field 'tvStartAddressBack'", TextView.class);
    target.tvStartTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_start_time_back, "field 'tvStartTimeBack'", TextView.class);
    // Ids are matched exactly, so the capital L in tv_start_Location_back and tv_end_Location_back
    // must also be spelled that way in the layout.
    target.tvStartLocationBack = Utils.findRequiredViewAsType(source, R.id.tv_start_Location_back, "field 'tvStartLocationBack'", TextView.class);
    target.tvEndAddressBack = Utils.findRequiredViewAsType(source, R.id.tv_end_address_back, "field 'tvEndAddressBack'", TextView.class);
    target.tvEndTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_end_time_back, "field 'tvEndTimeBack'", TextView.class);
    target.tvEndLocationBack = Utils.findRequiredViewAsType(source, R.id.tv_end_Location_back, "field 'tvEndLocationBack'", TextView.class);
    target.llContentBack = Utils.findRequiredViewAsType(source, R.id.ll_content_back, "field 'llContentBack'", LinearLayout.class);
    target.tvLishiTimeJixingBack = Utils.findRequiredViewAsType(source, R.id.tv_lishi_time_jixing_back, "field 'tvLishiTimeJixingBack'", TextView.class);
    target.tvHangkonggongsi = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi, "field 'tvHangkonggongsi'", TextView.class);
    target.tvHangkonggongsi_2 = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi_2, "field 'tvHangkonggongsi_2'", TextView.class);
    // The adapter attaches the row's click listener to this view, so the layout must contain
    // rl_root as a RelativeLayout.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.iv_hangkonggongsi_icon = Utils.findRequiredViewAsType(source, R.id.iv_hangkonggongsi_icon, "field 'iv_hangkonggongsi_icon'", ImageView.class);
    target.iv_hangkonggongsi_icon_2 = Utils.findRequiredViewAsType(source, R.id.iv_hangkonggongsi_icon_2, "field 'iv_hangkonggongsi_icon_2'", ImageView.class);
    target.tvDayBack = Utils.findRequiredViewAsType(source, R.id.tv_day_back, "field 'tvDayBack'", TextView.class);
  }

  @Override
  public void unbind() {
    RoundTripAdapter.TicketViewHolder target = this.target;
    // The target is read into a local and the field is nulled before the fields are cleared, so a
    // second call hits this check and throws IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. All 28 fields assigned
    // in the constructor are cleared here.
    target.mtPrice = null;
    target.tvYuanjia = null;
    target.llMoney = null;
    target.tvChufariqiGo = null;
    target.tvStartAddressGo = null;
    target.tvStartTimeGo = null;
    target.tvStartLocationGo = null;
    target.tvEndAddressGo = null;
    target.tvEndTimeGo = null;
    target.tvDay = null;
    target.tvEndLocationGo = null;
    target.llContentGo = null;
    target.tvLishiTimeJixingGo = null;
    target.tvChufariqiBack = null;
    target.tvStartAddressBack = null;
    target.tvStartTimeBack = null;
    target.tvStartLocationBack = null;
    target.tvEndAddressBack = null;
    target.tvEndTimeBack = null;
    target.tvEndLocationBack = null;
    target.llContentBack = null;
    target.tvLishiTimeJixingBack = null;
    target.tvHangkonggongsi = null;
    target.tvHangkonggongsi_2 = null;
    target.rlRoot = null;
    target.iv_hangkonggongsi_icon = null;
    target.iv_hangkonggongsi_icon_2 = null;
    target.tvDayBack = null;
  }
}
