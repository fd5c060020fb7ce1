/*
 * Binds each view field of SearchRoundTripAdapter.TicketViewHolder to the view with the matching
 * id under a root view, and clears those fields again on unbind. The constructor looks up all
 * nineteen fields with Utils.findRequiredViewAsType, so the layout it is given must contain every
 * id with a view of the expected type, or the lookup throws. After construction, unbind can run
 * once: it drops the holder reference and then sets every bound field back to null.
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

public class SearchRoundTripAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null marks that the bindings
   * have been cleared.
   */
  private SearchRoundTripAdapter.TicketViewHolder target;

  /**
   * The source is the inflated item root, and every id is searched for within its subtree. The
   * quoted "field '…'" text only names the field in the error raised when a required view is
   * absent.
   */
  public SearchRoundTripAdapter$TicketViewHolder_ViewBinding(
      SearchRoundTripAdapter.TicketViewHolder target, View source) {
    this.target = target;

    target.tvStartTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_start_time_go, "field 'tvStartTimeGo'", TextView.class);
    target.tvChufaJichangGo = Utils.findRequiredViewAsType(source, R.id.tv_chufa_jichang_go, "field 'tvChufaJichangGo'", TextView.class);
    target.tvAddDayGo = Utils.findRequiredViewAsType(source, R.id.tv_addDay_go, "field 'tvAddDayGo'", TextView.class);
    target.tvEndTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_end_time_go, "field 'tvEndTimeGo'", TextView.class);
    target.tvLuodiJichangGo = Utils.findRequiredViewAsType(source, R.id.tv_luodi_jichang_go, "field 'tvLuodiJichangGo'", TextView.class);
    // Bound here although the adapter's bind method never reads it; the lookup still requires the
    // id in the layout.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivHangkonggongsiIconGo = Utils.findRequiredViewAsType(source, R.id.iv_hangkonggongsi_icon_go, "field 'ivHangkonggongsiIconGo'", ImageView.class);
    target.tvOtherDetailGo = Utils.findRequiredViewAsType(source, R.id.tv_other_detail_go, "field 'tvOtherDetailGo'", TextView.class);
    target.tvStartTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_start_time_back, "field 'tvStartTimeBack'", TextView.class);
    target.tvChufaJichangBack = Utils.findRequiredViewAsType(source, R.id.tv_chufa_jichang_back, "field 'tvChufaJichangBack'", TextView.class);
    target.tvAddDayBack = Utils.findRequiredViewAsType(source, R.id.tv_addDay_back, "field 'tvAddDayBack'", TextView.class);
    target.tvEndTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_end_time_back, "field 'tvEndTimeBack'", TextView.class);
    target.tvLuodiJichangBack = Utils.findRequiredViewAsType(source, R.id.tv_luodi_jichang_back, "field 'tvLuodiJichangBack'", TextView.class);
    target.ivHangkonggongsiIconBack = Utils.findRequiredViewAsType(source, R.id.iv_hangkonggongsi_icon_back, "field 'ivHangkonggongsiIconBack'", ImageView.class);
    target.tvOtherDetailBack = Utils.findRequiredViewAsType(source, R.id.tv_other_detail_back, "field 'tvOtherDetailBack'", TextView.class);
    // The view with id tv_price is cast to MoneyTextView, because the adapter calls setAmount on
    // it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", MoneyTextView.class);
    target.tvOriprice = Utils.findRequiredViewAsType(source, R.id.tv_oriprice, "field 'tvOriprice'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchRoundTripAdapter.TicketViewHolder target = this.target;
    // A second unbind call lands here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder holds no link to the holder once
    // unbinding starts.
    this.target = null;

    target.tvStartTimeGo = null;
    target.tvChufaJichangGo = null;
    target.tvAddDayGo = null;
    target.tvEndTimeGo = null;
    target.tvLuodiJichangGo = null;
    target.llContent = null;
    target.ivHangkonggongsiIconGo = null;
    target.tvOtherDetailGo = null;
    target.tvStartTimeBack = null;
    target.tvChufaJichangBack = null;
    target.tvAddDayBack = null;
    target.tvEndTimeBack = null;
    target.tvLuodiJichangBack = null;
    target.ivHangkonggongsiIconBack = null;
    target.tvOtherDetailBack = null;
    target.tvPrice = null;
    target.tvOriprice = null;
    target.llMoney = null;
    target.rlRoot = null;
  }
}
