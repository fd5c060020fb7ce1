/*
 * Shows one-way flight tickets in a RecyclerView and reports a tapped row as that ticket's id
 * string. onCreateViewHolder inflates the row layout, and TicketViewHolder binds its views through
 * ButterKnife. onBindViewHolder copies one list entry's date, airline, icon, times, cities,
 * airports, prices, duration and day offset into those views. A tap on the row root goes to the
 * listener set through setOnTicketItemClickListener. The list is held as passed in, and a null
 * list shows no rows.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketBean;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class OneWayAdapter extends RecyclerView.Adapter<OneWayAdapter.TicketViewHolder> {
    /**
     * Read by position both at bind time and at click time. Null counts as empty.
     */
    private List<AirTicketBean.ListBean> data;
    /**
     * Used both to inflate rows and as the context for ImageViewUtil.LoadImage.
     */
    private Activity mContext;
    /**
     * Optional. While it is null, taps on rows do nothing.
     */
    private OnTicketItemClickListener mOnTicketItemClickListener;

    public OneWayAdapter(List<AirTicketBean.ListBean> data, Activity context) {
        this.data = data;
        mContext = context;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new TicketViewHolder(getLayout(R.layout.item_one_way_layout));
    }

    private View getLayout(int layout) {
        // Inflated with no parent, so the root view's layout_* attributes from the XML are not
        // applied.
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, final int position) {
        // With a null list the views keep their old content, but the click listener below is still
        // attached.
        if (data != null) {
            AirTicketBean.ListBean listBean = data.get(position);
            // Year, month and day are inserted in that order, each as its string form.
            holder.tvChufaTime.setText(String.format("出发时间:%s年%s月%s日", listBean.getYear(), listBean.getMonth(), listBean.getDay()));
            holder.tvHangkonggongsi.setText(listBean.getAirCompanyName());
            // A null or empty icon URL shows the launcher icon. Otherwise ImageViewUtil loads the
            // image into the same view.
            if(TextUtils.isEmpty(listBean.getCompanyIcon())){
                holder.iv_hangkonggongsi_icon.setImageResource(R.mipmap.ic_launcher);
            }else {
                ImageViewUtil.LoadImage(mContext,listBean.getCompanyIcon(),holder.iv_hangkonggongsi_icon);
            }
            holder.tvStartTime.setText(listBean.getStartTime());
            holder.tvEndTime.setText(listBean.getEndTime());
            holder.tvStartAddress.setText(listBean.getStartCityName());
            holder.tvEndAddress.setText(listBean.getEndCityName());
            holder.tvStartLocation.setText(listBean.getStartDromeName());
            holder.tvEndLocation.setText(listBean.getEndDromeName());
            //现价
            holder.mtPrice.setAmount(Float.parseFloat(listBean.getPrice()));
            //原价
            holder.tvYuanjia.setText("¥" + listBean.getOriginalPrice());
            // setFlags replaces all paint flags, so anti-aliasing is passed again alongside
            // strike-through.
            holder.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // For example, spend time "2h30m", type "737" and class "Y" give "2h30m | 737  Y",
            // with two spaces before the class.
            holder.tvFeixingshijianJixing.setText(String.format("%s | %s  %s", listBean.getSpendTime(), listBean.getAirType(), listBean.getAirClass()));
            // Only the exact string "0" hides the badge. INVISIBLE keeps its space, so the row
            // layout does not shift. Any other value, e.g. "1", shows "+1".
            if ("0".equals(listBean.getAddDay())) {
                holder.tvDay.setVisibility(View.INVISIBLE);
            } else {
                holder.tvDay.setText("+" + listBean.getAddDay());
                holder.tvDay.setVisibility(View.VISIBLE);
            }
        }
        // A fresh listener is set on every bind, replacing the one from the row's previous item.
        // It uses the position captured at bind time.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTicketItemClickListener != null) {
                    // The id is read from the list at tap time, not at bind time.
                    mOnTicketItemClickListener.onTicketItemClick(data.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not called for it.
        return data == null ? 0 : data.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor and stay null until
     * then.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_chufa_time)
        TextView tvChufaTime;
        @BindView(R.id.tv_hangkonggongsi)
        TextView tvHangkonggongsi;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_start_location)
        TextView tvStartLocation;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_end_location)
        TextView tvEndLocation;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.mt_price)
        MoneyTextView mtPrice;
        @BindView(R.id.tv_yuanjia)
        TextView tvYuanjia;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.tv_feixingshijian_jixing)
        TextView tvFeixingshijianJixing;
        @BindView(R.id.iv_hangkonggongsi_icon)
        ImageView iv_hangkonggongsi_icon;

        public TicketViewHolder(View itemView) {
            super(itemView);
            // Must run after super so that itemView is set. Binding throws if a required id is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be called at any time because each click reads the field when it happens. Passing null
     * turns taps off.
     */
    public void setOnTicketItemClickListener(OnTicketItemClickListener onTicketItemClickListener) {
        mOnTicketItemClickListener = onTicketItemClickListener;
    }

    /**
     * Receives the tapped entry's getId() value, which may be null if the entry has none.
     */
    public interface OnTicketItemClickListener {
        void onTicketItemClick(String id);
    }
}
