/*
 * Binds each view field of TicketItemNewAdapter.TicketViewHolder to the view with the matching id
 * under a root view, and clears them on unbind. The constructor fills all fifteen fields through
 * Utils.findRequiredViewAsType, so the row layout must contain each id with a view of the expected
 * type. unbind can run once; it clears the holder reference and then nulls every field.
 */
package au.com.symevel.torvonex.airlineticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TicketItemNewAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; a null value means unbind already ran.
   */
  private TicketItemNewAdapter.TicketViewHolder target;

  public TicketItemNewAdapter$TicketViewHolder_ViewBinding(TicketItemNewAdapter.TicketViewHolder target,
      View source) {
    this.target = target;

    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvYuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_yuan_price, "field 'mTvYuanPrice'", TextView.class);
    target.mTvAirport = Utils.findRequiredViewAsType(source, R.id.tv_airport, "field 'mTvAirport'", TextView.class);
    target.mTvZongTime = Utils.findRequiredViewAsType(source, R.id.tv_zong_time, "field 'mTvZongTime'", TextView.class);
    target.mTvStartDrome = Utils.findRequiredViewAsType(source, R.id.tv_start_drome, "field 'mTvStartDrome'", TextView.class);
    target.mTvEndDrome = Utils.findRequiredViewAsType(source, R.id.tv_end_drome, "field 'mTvEndDrome'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // The card root is typed CardView, because the adapter attaches its click listener to this
    // view.
    target.mCdRoot = Utils.findRequiredViewAsType(source, R.id.cd_root, "field 'mCdRoot'", CardView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'llArrow'", LinearLayout.class);
    // Although the id begins with rl, the view is looked up as a LinearLayout, so the layout must
    // use that type.
    target.rlEndRoot = Utils.findRequiredViewAsType(source, R.id.rl_end_root, "field 'rlEndRoot'", LinearLayout.class);
    target.tvStartTimes = Utils.findRequiredViewAsType(source, R.id.tv_start_times, "field 'tvStartTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketItemNewAdapter.TicketViewHolder target = this.target;
    // Reached on a repeated unbind, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvMoney = null;
    target.mTvYuanPrice = null;
    target.mTvAirport = null;
    target.mTvZongTime = null;
    target.mTvStartDrome = null;
    target.mTvEndDrome = null;
    target.mIvIcon = null;
    target.mCdRoot = null;
    target.tvStartCity = null;
    target.tvEndCity = null;
    target.llArrow = null;
    target.rlEndRoot = null;
    target.tvStartTimes = null;
  }
}
