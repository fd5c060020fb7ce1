/*
 * Shows one-way flight search results in a RecyclerView, one row per DataBean, with times,
 * airports, price and airline details. Rows are inflated from a single layout and bound through
 * ButterKnife in TicketViewHolder, then filled in onBindViewHolder. A tap on a row passes that
 * entry's id to the listener set with setOnTicketItemClickListener. The list and the Activity
 * given to the constructor are kept and read on every bind and tap.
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
import au.com.symevel.torvonex.airlineticket.bean.OneWayListBean;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SearchOneWayAdapter extends RecyclerView.Adapter<SearchOneWayAdapter.TicketViewHolder> {
    private Activity mContext;
    private OnTicketItemClickListener mOnTicketItemClickListener;

    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * treats null as no rows.
     */
    private List<OneWayListBean.DataBeanX.DataBean> data = new ArrayList<>();

    public SearchOneWayAdapter(List<OneWayListBean.DataBeanX.DataBean> data, Activity context) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored, so every row uses the same layout.
        return new TicketViewHolder(getLayout(R.layout.item_one_way_search_layout));
    }

    private View getLayout(int id) {
        // With a null parent the view is returned unattached and its root layout_ attributes are
        // not applied, so RecyclerView assigns default LayoutParams.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder ticketViewHolder, final int position) {
        if (data != null) {
            OneWayListBean.DataBeanX.DataBean dataBean = data.get(position);
            ticketViewHolder.tvStartTime.setText(dataBean.getStart_time());
            ticketViewHolder.tvEndTime.setText(dataBean.getEnd_time());

            // Only the exact string "0" hides the add-day marker; a value such as "2" shows "+2".
            // Visibility is set in both branches, so a recycled row never keeps an earlier state.
            if ("0".equals(dataBean.getAdd_day())) {
                ticketViewHolder.tvAddDay.setVisibility(View.INVISIBLE);
            } else {
                ticketViewHolder.tvAddDay.setVisibility(View.VISIBLE);
                ticketViewHolder.tvAddDay.setText("+" + dataBean.getAdd_day());
            }
            ticketViewHolder.tvChufaJichang.setText(dataBean.getStart_drome_name());
            ticketViewHolder.tvLuodiJichang.setText(dataBean.getEnd_drome_name());
            // The price must parse with Float.parseFloat; for example, "860" becomes 860.0f. A
            // non-numeric string throws NumberFormatException during the bind.
            ticketViewHolder.tvPrice.setAmount(Float.parseFloat(dataBean.getPrice()));
            // The original price follows a fixed label. The next line replaces the paint flags
            // with hinting plus strike-through, so this text is drawn crossed out.
            ticketViewHolder.tvOriPrice.setText("原价" + dataBean.getOriginal_price());
            ticketViewHolder.tvOriPrice.getPaint().setFlags(Paint.HINTING_ON | Paint.STRIKE_THRU_TEXT_FLAG);
            // A null or empty icon string shows the launcher icon, which also replaces any image
            // left on a recycled holder.
            if (TextUtils.isEmpty(dataBean.getCompany_icon())) {
                ticketViewHolder.ivHangkonggongsiIcon.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(mContext,dataBean.getCompany_icon(), ticketViewHolder.ivHangkonggongsiIcon);
            }
            // For example, company "N", spend time "2h" and type "T" give "N | 2h |T"; there is no
            // space after the second bar.
            ticketViewHolder.tvOtherDetail.setText(dataBean.getAir_company_name() + " | " + dataBean.getSpend_time() + " |" + dataBean.getAir_type());
        }
        // The listener is replaced on every bind. It captures the bind-time position and reads the
        // entry's id from data only at tap time; taps are ignored while no listener is set.
        ticketViewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTicketItemClickListener != null) {
                    mOnTicketItemClickListener.onTicketItemClick(data.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * After ButterKnife.bind runs in the constructor, every field is non-null. Each id must exist
     * in item_one_way_search_layout.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_chufa_jichang)
        TextView tvChufaJichang;
        @BindView(R.id.tv_addDay)
        TextView tvAddDay;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        @BindView(R.id.tv_luodi_jichang)
        TextView tvLuodiJichang;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        @BindView(R.id.tv_price)
        MoneyTextView tvPrice;
        @BindView(R.id.tv_ori_price)
        TextView tvOriPrice;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;

        @BindView(R.id.iv_hangkonggongsi_icon)
        ImageView ivHangkonggongsiIcon;
        @BindView(R.id.tv_other_detail)
        TextView tvOtherDetail;

        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Can be set at any time, because onClick reads this field when the row is tapped.
     */
    public void setOnTicketItemClickListener(OnTicketItemClickListener onTicketItemClickListener) {
        mOnTicketItemClickListener = onTicketItemClickListener;
    }

    public interface OnTicketItemClickListener {
        void onTicketItemClick(String id);
    }
}
