/*
 * Shows one RecyclerView row per round-trip fare: a price, a struck-through original price, and an
 * outbound (go_list) and a return (back_list) flight segment. onCreateViewHolder inflates the row
 * and TicketViewHolder binds its views through ButterKnife. onBindViewHolder fills them from the
 * list element at the given position. The list given to the constructor is stored, not copied, and
 * it is read on each bind, count and click. A click on a row's root sends that element's String id
 * to the listener set with setOnTicketItemClickListener, when one is set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.airlineticket.bean.RoundWayListBean;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SearchRoundTripAdapter extends RecyclerView.Adapter<SearchRoundTripAdapter.TicketViewHolder> {

    /**
     * The initial empty list is replaced by whatever the constructor receives. A null list is
     * allowed, and getItemCount then reports zero rows.
     */
    private List<RoundWayListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Activity used both to inflate rows and as the image-loading context.
     */
    private Activity mContext;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnTicketItemClickListener mOnTicketItemClickListener;

    public SearchRoundTripAdapter(List<RoundWayListBean.DataBeanX.DataBean> data, Activity context) {
        this.data = data;
        this.mContext = context;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TicketViewHolder(getLayout());
    }

    private View getLayout() {
        // Inflated with no parent, so the layout_* attributes on the layout's root are not applied
        // when it is inflated.
        return LayoutInflater.from(mContext).inflate(R.layout.item_round_trip_search_layout, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, final int position) {
        if (data != null) {
            RoundWayListBean.DataBeanX.DataBean dataBeans = data.get(position);
            // The price must be a numeric string, for example "1280.5" becomes 1280.5f; otherwise
            // parseFloat throws and the bind fails.
            holder.tvPrice.setAmount(Float.parseFloat(dataBeans.getPrice()));
            holder.tvOriprice.setText("原价" + dataBeans.getOriginal_price());
            //给tvOriprice添加删除线
            holder.tvOriprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The outbound segment is dereferenced without a check, so every fare must carry a
            // go_list.
            RoundWayListBean.DataBeanX.DataBean.GoListBean beanGolist = dataBeans.getGo_list();
            //去程
            //始发时间
            holder.tvStartTimeGo.setText(beanGolist.getStart_time());
            //到达时间
            holder.tvEndTimeGo.setText(beanGolist.getEnd_time());
            //日期偏移 add_day
            if ("0".equals(beanGolist.getAdd_day())) {
                // INVISIBLE still keeps the badge's space, so the row layout does not shift
                // between fares with and without a day offset.
                holder.tvAddDayGo.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAddDayGo.setVisibility(View.VISIBLE);
                // Any value other than "0" is shown with a plus sign, for example "1" gives "+1".
                holder.tvAddDayGo.setText("+"+beanGolist.getAdd_day());
            }
            //出发机场 start_drome_name
            holder.tvChufaJichangGo.setText(beanGolist.getStart_drome_name());
            //到达机场 end_drome_name
            holder.tvLuodiJichangGo.setText(beanGolist.getEnd_drome_name());
            // 航空公司Icon Url
            // RoundWayListBean.DataBeanX.DataBean 中的 company_icon
            if (TextUtils.isEmpty(dataBeans.getCompany_icon())) {
                holder.ivHangkonggongsiIconGo.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(mContext, beanGolist.getCompany_icon(), holder.ivHangkonggongsiIconGo);
            }
            // Plain concatenation, so name "A", spend "2h10m" and type "320" give "A | 2h10m
            // |320".
            holder.tvOtherDetailGo.setText(beanGolist.getAir_company_name() + " | " + beanGolist.getSpend_time() + " |" + beanGolist.getAir_type());
            //返程
            RoundWayListBean.DataBeanX.DataBean.BackListBean beanBacklist = dataBeans.getBack_list();
            //始发时间
            holder.tvStartTimeBack.setText(beanBacklist.getStart_time());
            //到达时间
            holder.tvEndTimeBack.setText(beanBacklist.getEnd_time());
            //日期偏移 add_day
            if ("0".equals(beanBacklist.getAdd_day())) {
                holder.tvAddDayBack.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAddDayBack.setVisibility(View.VISIBLE);
                holder.tvAddDayBack.setText("+"+beanBacklist.getAdd_day());
            }
            //出发机场 start_drome_name
            holder.tvChufaJichangBack.setText(beanBacklist.getStart_drome_name());
            //到达机场 end_drome_name
            holder.tvLuodiJichangBack.setText(beanBacklist.getEnd_drome_name());
            // 航空公司Icon Url
            // RoundWayListBean.DataBeanX.DataBean 中的 company_icon
            if (TextUtils.isEmpty(dataBeans.getCompany_icon())) {
                holder.ivHangkonggongsiIconBack.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(mContext, beanBacklist.getCompany_icon(), holder.ivHangkonggongsiIconBack);
            }
            holder.tvOtherDetailBack.setText(beanBacklist.getAir_company_name() + " | " + beanBacklist.getSpend_time() + " |" + beanBacklist.getAir_type());
        }
        // A new listener is attached on every bind and replaces the one from the row's previous
        // use.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnTicketItemClickListener != null) {
                    //列表点击把ID传递
                    mOnTicketItemClickListener.onTicketItemClick(data.get(position).getId());
                }
            }
        });
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time_go)
        TextView tvStartTimeGo;
        @BindView(R.id.tv_chufa_jichang_go)
        TextView tvChufaJichangGo;
        @BindView(R.id.tv_addDay_go)
        TextView tvAddDayGo;
        @BindView(R.id.tv_end_time_go)
        TextView tvEndTimeGo;
        @BindView(R.id.tv_luodi_jichang_go)
        TextView tvLuodiJichangGo;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_hangkonggongsi_icon_go)
        ImageView ivHangkonggongsiIconGo;
        @BindView(R.id.tv_other_detail_go)
        TextView tvOtherDetailGo;
        @BindView(R.id.tv_start_time_back)
        TextView tvStartTimeBack;
        @BindView(R.id.tv_chufa_jichang_back)
        TextView tvChufaJichangBack;
        @BindView(R.id.tv_addDay_back)
        TextView tvAddDayBack;
        @BindView(R.id.tv_end_time_back)
        TextView tvEndTimeBack;
        @BindView(R.id.tv_luodi_jichang_back)
        TextView tvLuodiJichangBack;
        @BindView(R.id.iv_hangkonggongsi_icon_back)
        ImageView ivHangkonggongsiIconBack;
        @BindView(R.id.tv_other_detail_back)
        TextView tvOtherDetailBack;
        @BindView(R.id.tv_price)
        MoneyTextView tvPrice;
        @BindView(R.id.tv_oriprice)
        TextView tvOriprice;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so these view fields are never cleared
            // from here.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called with it.
        return data == null ? 0 : data.size();
    }

    public interface OnTicketItemClickListener {
        /**
         * Receives the fare id as a String, exactly as getId returns it.
         */
        void onTicketItemClick(String id);
    }

    public void setOnTicketItemClickListener(OnTicketItemClickListener onTicketItemClickListener) {
        // Passing null turns click handling off.
        mOnTicketItemClickListener = onTicketItemClickListener;
    }
}
