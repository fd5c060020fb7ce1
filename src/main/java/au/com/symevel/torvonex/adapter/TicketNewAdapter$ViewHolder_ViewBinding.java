/*
 * Binds each view field of a ticket list row holder to its child in the inflated item view, looked
 * up by resource id and checked against the expected widget class, and clears them again on
 * unbind. The constructor must run once per holder before any field is read; ButterKnife's
 * required lookup fails at construction when an id is missing from the layout. After unbind the
 * holder's view fields are all null and this binding can no longer be used.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TicketNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the fields
   * were already cleared.
   */
  private TicketNewAdapter.ViewHolder target;

  /**
   * Source is the inflated row root; the quoted field description in each lookup is used only for
   * the error raised when a view is missing or has the wrong class.
   */
  public TicketNewAdapter$ViewHolder_ViewBinding(TicketNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHangkongongsiIcon = Utils.findRequiredViewAsType(source, R.id.iv_hangkongongsi_icon, "field 'ivHangkongongsiIcon'", ImageView.class);
    target.tvDanzi = Utils.findRequiredViewAsType(source, R.id.tv_danzi, "field 'tvDanzi'", TextView.class);
    target.tvHangkonggongsi = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi, "field 'tvHangkonggongsi'", TextView.class);
    target.tvHangkonggongsi_2 = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi_2, "field 'tvHangkonggongsi_2'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time, "field 'tvXiadanTime'", TextView.class);
    target.tvTicketChufaTime1 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_chufa_time_1, "field 'tvTicketChufaTime1'", TextView.class);
    target.tvChufaTime1 = Utils.findRequiredViewAsType(source, R.id.tv_chufa_time_1, "field 'tvChufaTime1'", TextView.class);
    target.tvLuodiTime1 = Utils.findRequiredViewAsType(source, R.id.tv_luodi_time_1, "field 'tvLuodiTime1'", TextView.class);
    target.tvChufaLocation1 = Utils.findRequiredViewAsType(source, R.id.tv_chufa_location_1, "field 'tvChufaLocation1'", TextView.class);
    target.tvLuodiLocation1 = Utils.findRequiredViewAsType(source, R.id.tv_luodi_location_1, "field 'tvLuodiLocation1'", TextView.class);
    target.tvUsername1 = Utils.findRequiredViewAsType(source, R.id.tv_username_1, "field 'tvUsername1'", TextView.class);
    // Holds the first-leg views; the adapter toggles this container's visibility, so it must stay
    // a LinearLayout in the layout or the typed lookup fails.
    target.llDancheng = Utils.findRequiredViewAsType(source, R.id.ll_dancheng, "field 'llDancheng'", LinearLayout.class);
    target.tvTticketChufaTime2 = Utils.findRequiredViewAsType(source, R.id.tv_tticket_chufa_time_2, "field 'tvTticketChufaTime2'", TextView.class);
    target.tvChufaTime2 = Utils.findRequiredViewAsType(source, R.id.tv_chufa_time_2, "field 'tvChufaTime2'", TextView.class);
    target.tvLuodiTime2 = Utils.findRequiredViewAsType(source, R.id.tv_luodi_time_2, "field 'tvLuodiTime2'", TextView.class);
    target.tvChufaLocation2 = Utils.findRequiredViewAsType(source, R.id.tv_chufa_location_2, "field 'tvChufaLocation2'", TextView.class);
    target.tvLuodiLocation2 = Utils.findRequiredViewAsType(source, R.id.tv_luodi_location_2, "field 'tvLuodiLocation2'", TextView.class);
    target.tvUsername2 = Utils.findRequiredViewAsType(source, R.id.tv_username_2, "field 'tvUsername2'", TextView.class);
    // Container for the second-leg views, shown only when the adapter binds a two-ticket list.
    target.llFancheng = Utils.findRequiredViewAsType(source, R.id.ll_fancheng, "field 'llFancheng'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyYuan = Utils.findRequiredViewAsType(source, R.id.tv_money_yuan, "field 'tvMoneyYuan'", TextView.class);
    target.tvMoneyZong = Utils.findRequiredViewAsType(source, R.id.tv_money_zong, "field 'tvMoneyZong'", TextView.class);
    target.ll_price_detail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail, "field 'll_price_detail'", LinearLayout.class);
    target.tvLishi1 = Utils.findRequiredViewAsType(source, R.id.tv_lishi_1, "field 'tvLishi1'", TextView.class);
    target.tvLishi2 = Utils.findRequiredViewAsType(source, R.id.tv_lishi_2, "field 'tvLishi2'", TextView.class);
    // The resource id and the field name differ here and on the next line; keep both in step with
    // the annotations in the holder class.
    target.tvAddgo = Utils.findRequiredViewAsType(source, R.id.tv_addDay_go, "field 'tvAddgo'", TextView.class);
    target.tvAddBack = Utils.findRequiredViewAsType(source, R.id.tv_addDay_back, "field 'tvAddBack'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call fails fast instead of clearing an
    // already empty holder.
    this.target = null;

    // Dropping each view reference stops the holder from keeping the row's views reachable after
    // unbinding.
    target.ivHangkongongsiIcon = null;
    target.tvDanzi = null;
    target.tvHangkonggongsi = null;
    target.tvHangkonggongsi_2 = null;
    target.tvXiadanTime = null;
    target.tvTicketChufaTime1 = null;
    target.tvChufaTime1 = null;
    target.tvLuodiTime1 = null;
    target.tvChufaLocation1 = null;
    target.tvLuodiLocation1 = null;
    target.tvUsername1 = null;
    target.llDancheng = null;
    target.tvTticketChufaTime2 = null;
    target.tvChufaTime2 = null;
    target.tvLuodiTime2 = null;
    target.tvChufaLocation2 = null;
    target.tvLuodiLocation2 = null;
    target.tvUsername2 = null;
    target.llFancheng = null;
    target.tvMoney = null;
    target.tvMoneyYuan = null;
    target.tvMoneyZong = null;
    target.ll_price_detail = null;
    target.tvLishi1 = null;
    target.tvLishi2 = null;
    target.tvAddgo = null;
    target.tvAddBack = null;
  }
}
