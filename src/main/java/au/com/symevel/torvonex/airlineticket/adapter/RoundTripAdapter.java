/*
 * Shows round-trip flight offers in a RecyclerView, one row per list entry, with an outbound leg,
 * a return leg and a shared price. onCreateViewHolder inflates the row layout, and
 * TicketViewHolder binds its views through ButterKnife. onBindViewHolder then copies the entry's
 * go and back legs into the two halves of the row and wires the row click. A listener registered
 * with setOnTicketItemClickListener receives the round-trip id of the tapped row. The list and the
 * Activity passed to the constructor are kept and read on every bind and tap.
 */
package au.com.symevel.torvonex.airlineticket.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripBean;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RoundTripAdapter extends RecyclerView.Adapter<RoundTripAdapter.TicketViewHolder> {
    /**
     * Held by reference, and read live by getItemCount, onBindViewHolder and the click handler, so
     * the adapter has to be notified after the list changes.
     */
    private List<AirTicketRoundTripBean.ListBean> data;
    /**
     * This Activity serves as the inflater's context and is also passed to
     * ImageViewUtil.LoadImage.
     */
    private Activity mContext;
    /**
     * Stays null until setOnTicketItemClickListener is called; while it is null, row taps do
     * nothing.
     */
    private OnTicketItemClickListener mOnTicketItemClickListener;

    public RoundTripAdapter(List<AirTicketRoundTripBean.ListBean> data, Activity context) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored, so every row uses the same layout.
        return new TicketViewHolder(getLayout(R.layout.item_round_trip_layout));
    }

    private View getLayout(int id) {
        // With a null parent the inflated view comes back unattached, and its root layout_
        // attributes are not turned into LayoutParams. RecyclerView gives the row its default
        // params when adding it.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder ticketViewHolder, final int position) {
        // Each entry's BackForthListResponse holds both legs plus the shared price and id. The go
        // leg fills the Go views, the back leg fills the Back views, and the airline name and icon
        // are set once per leg.
        if (data != null) {
            AirTicketRoundTripBean.BackForthListResponse backForthListResponse = data.get(position).getBackForthListResponse();
            AirTicketRoundTripBean.GoListResponse goListResponse = backForthListResponse.getGoListResponse();
            AirTicketRoundTripBean.BackListResponse backListResponse = backForthListResponse.getBackListResponse();
            ticketViewHolder.tvHangkonggongsi.setText(goListResponse.getAirCompanyName());
            // TextUtils.isEmpty is true for both null and "", and either case shows the launcher
            // icon. Setting that icon explicitly also replaces any image left from the holder's
            // previous row, since holders are recycled.
            if (TextUtils.isEmpty(goListResponse.getCompanyIcon())) {
                ticketViewHolder.iv_hangkonggongsi_icon.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(mContext,goListResponse.getCompanyIcon(), ticketViewHolder.iv_hangkonggongsi_icon);
            }
            ticketViewHolder.tvHangkonggongsi_2.setText(backListResponse.getAirCompanyName());
            if (TextUtils.isEmpty(backListResponse.getCompanyIcon())) {
                ticketViewHolder.iv_hangkonggongsi_icon_2.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(mContext,backListResponse.getCompanyIcon(), ticketViewHolder.iv_hangkonggongsi_icon_2);
            }
            // The price string must be one Float.parseFloat accepts; for example, "1280.5" is
            // passed as 1280.5f. Any other string throws NumberFormatException during the bind.
            ticketViewHolder.mtPrice.setAmount(Float.parseFloat(backForthListResponse.getPrice()));
            // The original price gets a ¥ prefix, so "1500" is shown as "¥1500".
            ticketViewHolder.tvYuanjia.setText("¥" + backForthListResponse.getOriginalPrice());
            // setFlags replaces the paint's whole flag set with hinting plus strike-through, so
            // the original price is drawn crossed out.
            ticketViewHolder.tvYuanjia.getPaint().setFlags(Paint.HINTING_ON | Paint.STRIKE_THRU_TEXT_FLAG);
            // The leg's year, month and day fill the three %s slots, in that order, within the
            // fixed label text.
            ticketViewHolder.tvChufariqiGo.setText(String.format("出发时间:%s年%s月%s日", goListResponse.getYear(), goListResponse.getMonth(), goListResponse.getDay()));
            ticketViewHolder.tvStartAddressGo.setText(goListResponse.getStartCityName());
            ticketViewHolder.tvEndAddressGo.setText(goListResponse.getEndCityName());
            ticketViewHolder.tvStartTimeGo.setText(goListResponse.getStartTime());
            ticketViewHolder.tvEndTimeGo.setText(goListResponse.getEndTime());
            ticketViewHolder.tvStartLocationGo.setText(goListResponse.getStartDromeName());
            ticketViewHolder.tvEndLocationGo.setText(goListResponse.getEndDromeName());
            // Joins spend time, aircraft type and class. For example, "2h10m", "320" and "Y" give
            // "2h10m | 320  Y", with two spaces before the class.
            ticketViewHolder.tvLishiTimeJixingGo.setText(String.format("%s | %s  %s", goListResponse.getSpendTime(), goListResponse.getAirType(), goListResponse.getAirClass()));

            // Only the exact string "0" hides the extra-day marker; any other value, such as "1",
            // shows "+1". INVISIBLE keeps the view's space, so the row does not shift. Both
            // branches set visibility, so a recycled row never keeps an earlier state.
            if ("0".equals(goListResponse.getAddDay())) {
                ticketViewHolder.tvDay.setVisibility(View.INVISIBLE);
            } else {
                ticketViewHolder.tvDay.setText("+" + goListResponse.getAddDay());
                ticketViewHolder.tvDay.setVisibility(View.VISIBLE);

            }
            // The return leg repeats the outbound steps on the Back views, using the same date and
            // detail formats.
            ticketViewHolder.tvChufariqiBack.setText(String.format("出发时间:%s年%s月%s日", backListResponse.getYear(), backListResponse.getMonth(), backListResponse.getDay()));
            ticketViewHolder.tvStartAddressBack.setText(backListResponse.getStartCityName());
            ticketViewHolder.tvEndAddressBack.setText(backListResponse.getEndCityName());
            ticketViewHolder.tvStartTimeBack.setText(backListResponse.getStartTime());
            ticketViewHolder.tvEndTimeBack.setText(backListResponse.getEndTime());
            ticketViewHolder.tvStartLocationBack.setText(backListResponse.getStartDromeName());
            ticketViewHolder.tvEndLocationBack.setText(backListResponse.getEndDromeName());
            ticketViewHolder.tvLishiTimeJixingBack.setText(String.format("%s | %s  %s", backListResponse.getSpendTime(), backListResponse.getAirType(), backListResponse.getAirClass()));

            // Same add-day rule as the outbound leg, applied to tvDayBack.
            if ("0".equals(backListResponse.getAddDay())) {
                ticketViewHolder.tvDayBack.setVisibility(View.INVISIBLE);
            } else {
                ticketViewHolder.tvDayBack.setText("+" + backListResponse.getAddDay());
                ticketViewHolder.tvDayBack.setVisibility(View.VISIBLE);
            }

        }
        // The listener is set outside the null check and replaced on every bind. It captures the
        // position at bind time but reads the id from data only when tapped, so a listener
        // registered after binding is still reached.
        ticketViewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTicketItemClickListener != null) {
                    mOnTicketItemClickListener.OnTicketItemClick(data.get(position).getBackForthListResponse().getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows.
        return data == null ? 0 : data.size();
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        //根据价格进行显示设置
        @BindView(R.id.mt_price)
        MoneyTextView mtPrice;
        @BindView(R.id.tv_yuanjia)
        TextView tvYuanjia;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;

        @BindView(R.id.tv_chufariqi_go)
        TextView tvChufariqiGo;
        @BindView(R.id.tv_start_address_go)
        TextView tvStartAddressGo;
        @BindView(R.id.tv_start_time_go)
        TextView tvStartTimeGo;
        @BindView(R.id.tv_start_location_go)
        TextView tvStartLocationGo;
        @BindView(R.id.tv_end_address_go)
        TextView tvEndAddressGo;
        @BindView(R.id.tv_end_time_go)
        TextView tvEndTimeGo;
        @BindView(R.id.tv_end_location_go)
        TextView tvEndLocationGo;
        @BindView(R.id.tv_lishi_time_jixing_go)
        TextView tvLishiTimeJixingGo;
        @BindView(R.id.ll_content_go)
        LinearLayout llContentGo;
        @BindView(R.id.tv_day)
        TextView tvDay;

        @BindView(R.id.tv_chufariqi_back)
        TextView tvChufariqiBack;
        @BindView(R.id.tv_start_address_back)
        TextView tvStartAddressBack;
        @BindView(R.id.tv_start_time_back)
        TextView tvStartTimeBack;
        @BindView(R.id.tv_start_Location_back)
        TextView tvStartLocationBack;
        @BindView(R.id.tv_end_address_back)
        TextView tvEndAddressBack;
        @BindView(R.id.tv_end_time_back)
        TextView tvEndTimeBack;
        @BindView(R.id.tv_end_Location_back)
        TextView tvEndLocationBack;
        @BindView(R.id.ll_content_back)
        LinearLayout llContentBack;
        @BindView(R.id.tv_lishi_time_jixing_back)
        TextView tvLishiTimeJixingBack;
        @BindView(R.id.tv_hangkonggongsi)
        TextView tvHangkonggongsi;
        @BindView(R.id.tv_hangkonggongsi_2)
        TextView tvHangkonggongsi_2;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.iv_hangkonggongsi_icon)
        ImageView iv_hangkonggongsi_icon;
        @BindView(R.id.iv_hangkonggongsi_icon_2)
        ImageView iv_hangkonggongsi_icon_2;
        @BindView(R.id.tv_day_back)
        TextView tvDayBack;

        public TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May be called before or after rows are bound, because onClick reads this field at tap time.
     * Passing null turns taps off again.
     */
    public void setOnTicketItemClickListener(OnTicketItemClickListener onTicketItemClickListener) {
        mOnTicketItemClickListener = onTicketItemClickListener;
    }

    public interface OnTicketItemClickListener {
        /**
         * Receives the id taken from the tapped entry's BackForthListResponse.
         */
        void OnTicketItemClick(String id);
    }
}
