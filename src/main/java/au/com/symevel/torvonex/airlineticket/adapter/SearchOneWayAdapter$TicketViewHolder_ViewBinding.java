/*
 * Connects the twelve view fields of SearchOneWayAdapter.TicketViewHolder to the views of one
 * inflated one-way row, and later releases them. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding" and calls its constructor. That
 * constructor looks up each id inside source, and unbind clears the same fields exactly once.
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

public class SearchOneWayAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as released.
   */
  private SearchOneWayAdapter.TicketViewHolder target;

  public SearchOneWayAdapter$TicketViewHolder_ViewBinding(SearchOneWayAdapter.TicketViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source. It throws, naming the quoted field, if the id is
    // missing or the view has a different class.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvChufaJichang = Utils.findRequiredViewAsType(source, R.id.tv_chufa_jichang, "field 'tvChufaJichang'", TextView.class);
    target.tvAddDay = Utils.findRequiredViewAsType(source, R.id.tv_addDay, "field 'tvAddDay'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvLuodiJichang = Utils.findRequiredViewAsType(source, R.id.tv_luodi_jichang, "field 'tvLuodiJichang'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // tvPrice has to be a MoneyTextView because the adapter calls setAmount on it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", MoneyTextView.class);
    target.tvOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_ori_price, "field 'tvOriPrice'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.ivHangkonggongsiIcon = Utils.findRequiredViewAsType(source, R.id.iv_hangkonggongsi_icon, "field 'ivHangkonggongsiIcon'", ImageView.class);
    target.tvOtherDetail = Utils.findRequiredViewAsType(source, R.id.tv_other_detail, "field 'tvOtherDetail'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchOneWayAdapter.TicketViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvChufaJichang = null;
    target.tvAddDay = null;
    target.tvEndTime = null;
    target.tvLuodiJichang = null;
    target.llContent = null;
    target.tvPrice = null;
    target.tvOriPrice = null;
    target.llMoney = null;
    target.ivHangkonggongsiIcon = null;
    target.tvOtherDetail = null;
    target.llRoot = null;
  }
}
