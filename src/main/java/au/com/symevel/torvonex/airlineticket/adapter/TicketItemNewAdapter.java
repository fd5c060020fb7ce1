/*
 * Shows one RecyclerView row per one-way ticket from TicketNewListBean data. onBindViewHolder
 * turns the start and arrival UTC timestamps, given in seconds, into HH:mm times, a total duration
 * and a start text. It also loads the airline icon with Glide and fills in the city, airport,
 * price and company fields. A click on the card root passes the element's int id to the listener
 * set with setOnTicketItemClickListener. TicketViewHolder is an inner class whose views
 * ButterKnife binds by id.
 */
package au.com.symevel.torvonex.airlineticket.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.TicketNewListBean;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TicketItemNewAdapter extends RecyclerView.Adapter<TicketItemNewAdapter.TicketViewHolder> {

    /**
     * Replaced by the constructor's argument and stored without copying; null is treated as an
     * empty list.
     */
    private List<TicketNewListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private Activity mContext;
    private OnTicketItemClickListener mOnTicketItemClickListener;

    public TicketItemNewAdapter(List<TicketNewListBean.DataBeanX.DataBean> data, Activity context) {
        this.data = data;
        this.mContext = context;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TicketViewHolder(getLayout(R.layout.item_list_ticket_layout_new));
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, final int position) {
        // Null elements are allowed; their row is left exactly as it was bound before.
        final TicketNewListBean.DataBeanX.DataBean dataBean = data.get(position);
        if (dataBean != null) {
            // Set only when both timestamps are present.
            Long durationTime = null;

            String start_uts_time = dataBean.getStart_UTC_time();
            String lastuts_time = dataBean.getArrive_UTC_time();
            // The duration and tvStartTimes are updated only when both timestamps are non-empty;
            // otherwise those views are left untouched.
            if (!(TextUtils.isEmpty(start_uts_time) || TextUtils.isEmpty(lastuts_time))) {
                // Timestamps are in seconds; append "000" to get milliseconds
                Long start_time = Long.valueOf(start_uts_time + "000");
                Long lastTime = Long.valueOf(lastuts_time + "000");
                // For example, start "3600" and arrival "9000" give 9000000 − 3600000 = 5400000
                // ms.
                durationTime = lastTime - start_time;
                String time = AppUtils.formatTimes(durationTime);
                holder.mTvZongTime.setText(time);
                // Takes the raw seconds string, not the millisecond value.
                String time1 = AppUtils.getTime(start_uts_time);
                holder.tvStartTimes.setText(time1);
            }
            // These checks look only for null, then convert the seconds to milliseconds and format
            // them with the pattern "HH:mm".
            String start_time = start_uts_time == null ? null : StringUtils.getDateToString(Long.parseLong(start_uts_time + "000"), "HH:mm");
            String last_time = lastuts_time == null ? null : StringUtils.getDateToString(Long.parseLong(lastuts_time + "000"), "HH:mm");
            if (!TextUtils.isEmpty(start_time)) {
                holder.mTvStartTime.setText(start_time);
            }
            if (!TextUtils.isEmpty(last_time)) {
                holder.mTvEndTime.setText(last_time);
            }
            String icon = dataBean.getIcon();
            // A non-empty URL is loaded with the bundled drawable as its error image, and with no
            // URL that drawable is shown directly.
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(mContext)
                        .load(icon)
                        .error(R.mipmap.ticket_nanfanghangkong)
                        .into(holder.mIvIcon);
            } else {
                Glide.with(mContext).load(R.mipmap.ticket_nanfanghangkong).into(holder.mIvIcon);
            }
            holder.mTvStartDrome.setText(dataBean.getStart_drome());
            holder.mTvEndDrome.setText(dataBean.getArrive_drome());
            holder.tvStartCity.setText(dataBean.getStart_city());
            holder.tvEndCity.setText(dataBean.getLast_city());
            // The price string is shown exactly as received, with no number parsing.
            holder.mTvMoney.setText(dataBean.getPrice());
            holder.mTvYuanPrice.setText("原价: " + dataBean.getOriginal_price());
            // Replaces all paint flags with strike-through and anti-aliasing on every bind.
            holder.mTvYuanPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.mTvAirport.setText(dataBean.getCompany());
            // The listener is called without a null check, so setOnTicketItemClickListener must be
            // called before any card can be clicked.
            holder.mCdRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the element captured at bind time, not a fresh lookup by position.
                    mOnTicketItemClickListener.OnTicketItemClick(dataBean.getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private View getLayout(int resources) {
        // With no parent, the root's layout_* attributes from the XML are not applied when
        // inflating.
        return LayoutInflater.from(mContext).inflate(resources, null);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time)
        TextView mTvStartTime;
        @BindView(R.id.ll_arrow)
        LinearLayout llArrow;
        @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_yuan_price)
        TextView mTvYuanPrice;
        @BindView(R.id.tv_airport)
        TextView mTvAirport;
        @BindView(R.id.tv_zong_time)
        TextView mTvZongTime;
        @BindView(R.id.tv_start_drome)
        TextView mTvStartDrome;
        @BindView(R.id.tv_end_drome)
        TextView mTvEndDrome;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.cd_root)
        CardView mCdRoot;
        @BindView(R.id.tv_start_city)
        TextView tvStartCity;
        @BindView(R.id.tv_end_city)
        TextView tvEndCity;
        @BindView(R.id.rl_end_root)
        LinearLayout rlEndRoot;
        @BindView(R.id.tv_start_times)
        TextView tvStartTimes;


        public TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTicketItemClickListener {
        /**
         * Receives the ticket id as an int, unlike the String id used by the round-trip adapter.
         */
        void OnTicketItemClick(int id);
    }

    public void setOnTicketItemClickListener(OnTicketItemClickListener onTicketItemClickListener) {
        mOnTicketItemClickListener = onTicketItemClickListener;
    }
}
