/*
 * Renders a whole flight order as exactly one RecyclerView row, whatever the size of the ticket
 * list. A list of one ticket fills only the first-leg block and prices it alone; a longer list
 * fills the first-leg block from index 0 and the second-leg block from index 1, and sums both
 * tickets' prices. Prices from the tickets are scaled by 0.01 and then passed to StringUtils for
 * display, and times come from timestamps formatted through AppUtils. Views are resolved once per
 * holder by ButterKnife in the holder constructor, and the public data list is read directly on
 * every bind.
 */
package au.com.symevel.torvonex.adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Ticket;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class TicketNewAdapter extends RecyclerView.Adapter<TicketNewAdapter.ViewHolder> {

    /**
     * Read on every bind, so it must be non-null before the row is bound; its size alone chooses
     * the single-ticket or two-ticket layout.
     */
    public ArrayList<Ticket> data = null;

    /**
     * Passed to ImageViewUtil as the context for loading the carrier icon.
     */
    private Activity mContont = null;

    public TicketNewAdapter(ArrayList<Ticket> data, Activity mContont) {
        this.data = data;
        this.mContont = mContont;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself; viewType
        // is ignored because there is only one row kind.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_package_list_new_ticket, parent, false);
        ViewHolder mViewHolder = new ViewHolder(v);
        return mViewHolder;
    }

    /**
     * Since getItemCount is fixed at 1, position is always 0, so ticket is always the first
     * element of the list.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty list leaves the row showing the layout's default content rather than throwing
        // on get(0).
        if (data.size() == 0) return;
        int i = position;
        Ticket ticket = data.get(i);

        // A null first ticket also leaves the views as inflated or as set by an earlier bind of
        // this reused holder.
        if (ticket == null) return;
        // An empty or null icon string falls back to the bundled default image, otherwise the icon
        // is loaded from the ticket's value.
        if (TextUtils.isEmpty(ticket.getCompany_icon())) {
            holder.ivHangkongongsiIcon.setImageResource(R.mipmap.hbuy_defult);
        } else {
            ImageViewUtil.LoadPlaceholderImage(mContont, ticket.getCompany_icon(), holder.ivHangkongongsiIcon);
        }

        holder.tvHangkonggongsi.setText(ticket.getCompany() + " | " + ticket.getAirline_code() + "  " + ticket.getAir_class());


        // GONE rather than INVISIBLE, so the order-time line takes no space when the ticket has no
        // time.
        if (!TextUtils.isEmpty(ticket.getTime())) {
            holder.tvXiadanTime.setVisibility(View.VISIBLE);
            holder.tvXiadanTime.setText("下单时间：" + ticket.getTime());
        } else {
            holder.tvXiadanTime.setVisibility(View.GONE);
        }


        // Only a size of exactly 1 takes this branch; any size of 2 or more uses indexes 0 and 1
        // and ignores later tickets.
        if (1 == data.size()) {//代表单程
            holder.tvDanzi.setText("单程");
            holder.llDancheng.setVisibility(View.VISIBLE);
            holder.llFancheng.setVisibility(View.GONE);
            holder.ll_price_detail.setVisibility(View.VISIBLE);


            holder.tvTicketChufaTime1.setText("出发时间： " + ticket.getStart_time());
            holder.tvChufaLocation1.setText(ticket.getStart_drome());
            // The timestamp is concatenated with an empty string because AppUtils.Hourmin takes a
            // String.
            String startTime = AppUtils.Hourmin("" + ticket.getStart_time_timestamp());
            holder.tvChufaTime1.setText(startTime);
            holder.tvLuodiLocation1.setText(ticket.getArrive_drome());

            String endTime = AppUtils.Hourmin("" + ticket.getArrive_time_timestamp());
            holder.tvLuodiTime1.setText(endTime);
            holder.tvLishi1.setText(ticket.getSpend_time());
            holder.tvUsername1.setText(ticket.getName());
            holder.tvMoney.setText(StringUtils.getTwoDecimal(ticket.getPrice() * 0.01));
            holder.tvMoneyYuan.setText(StringUtils.getTwoDecimal(ticket.getOriginal_price() * 0.01));
            // setFlags replaces all paint flags, so anti-alias is set again alongside
            // strike-through; it runs on every bind because holders are reused.
            holder.tvMoneyYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
            holder.tvMoneyZong.setText(StringUtils.getTwoDecimal(ticket.getPrice() * 0.01));
            // Only the exact string "0" hides the marker; any other value, e.g. "1", is shown as
            // "+1". INVISIBLE keeps the marker's space so the row layout does not shift.
            if ("0".equals(ticket.getAdd_day())) {
                holder.tvAddgo.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAddgo.setText("+" + ticket.getAdd_day());
                holder.tvAddgo.setVisibility(View.VISIBLE);
            }

        } else {
            holder.tvDanzi.setText("返程");
            // Both leg containers and the price block are shown, each set on every bind so a
            // reused holder cannot keep an earlier state.
            holder.llDancheng.setVisibility(View.VISIBLE);
            holder.llFancheng.setVisibility(View.VISIBLE);
            holder.ll_price_detail.setVisibility(View.VISIBLE);


            holder.tvTicketChufaTime1.setText("出发时间： " + ticket.getStart_time());
            holder.tvChufaLocation1.setText(ticket.getStart_drome());
            String startTime = AppUtils.Hourmin("" + ticket.getStart_time_timestamp());
            holder.tvChufaTime1.setText(startTime);
            holder.tvLuodiLocation1.setText(ticket.getArrive_drome());

            String endTime = AppUtils.Hourmin("" + ticket.getArrive_time_timestamp());
            holder.tvLuodiTime1.setText(endTime);
            holder.tvLishi1.setText(ticket.getSpend_time());
            holder.tvUsername1.setText(ticket.getName());
            if ("0".equals(ticket.getAdd_day())) {
                holder.tvAddgo.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAddgo.setText("+" + ticket.getAdd_day());
                holder.tvAddgo.setVisibility(View.VISIBLE);
            }

            // The second leg always comes from index 1, and unlike the first ticket it is not
            // checked for null before its getters are called.
            Ticket ticket2 = data.get(1);
            holder.tvTticketChufaTime2.setText("出发时间： " + ticket2.getStart_time());
            holder.tvChufaLocation2.setText(ticket2.getStart_drome());
            String startTime2 = AppUtils.Hourmin("" + ticket2.getStart_time_timestamp());
            holder.tvChufaTime2.setText(startTime2);
            holder.tvHangkonggongsi_2.setText(ticket2.getCompany() + " | " + ticket2.getAirline_code() + "  " + ticket2.getAir_class());
            holder.tvLuodiLocation2.setText(ticket2.getArrive_drome());
            String endTime2 = AppUtils.Hourmin("" + ticket2.getArrive_time_timestamp());
            holder.tvLuodiTime2.setText(endTime2);
            holder.tvLishi2.setText(ticket2.getSpend_time());
            holder.tvUsername2.setText(ticket2.getName());

            // Both legs are summed before scaling, e.g. 50000 + 42000 = 92000, shown as 920.00 for
            // both the current and total price.
            double sumPrice = ticket.getPrice() + ticket2.getPrice();
            double sumOriginalPrice = ticket.getOriginal_price() + ticket2.getOriginal_price();

            String doubleSumPrice = StringUtils.getTwoDecimal(sumPrice * 0.01);
            String doubleSumOriginalPrice = StringUtils.getTwoDecimal(sumOriginalPrice * 0.01);
            holder.tvMoney.setText(doubleSumPrice);
            holder.tvMoneyYuan.setText(doubleSumOriginalPrice);
            holder.tvMoneyYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
            holder.tvMoneyZong.setText(doubleSumPrice);
            // The second-leg day marker follows the same "0" rule but reads from the second
            // ticket; this view is only updated in this branch.
            if ("0".equals(ticket2.getAdd_day())) {
                holder.tvAddBack.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAddBack.setText("+" + ticket2.getAdd_day());
                holder.tvAddBack.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Always one row, even for an empty list, because all tickets are drawn inside a single item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Fields are package-private so the generated binding class can assign them; after the
     * constructor's ButterKnife.bind call every annotated field holds its view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hangkongongsi_icon)
        ImageView ivHangkongongsiIcon;
        @BindView(R.id.tv_danzi)
        TextView tvDanzi;
        @BindView(R.id.tv_hangkonggongsi)
        TextView tvHangkonggongsi;
        @BindView(R.id.tv_hangkonggongsi_2)
        TextView tvHangkonggongsi_2;
        @BindView(R.id.tv_xiadan_time)
        TextView tvXiadanTime;
        @BindView(R.id.tv_ticket_chufa_time_1)
        TextView tvTicketChufaTime1;
        @BindView(R.id.tv_chufa_time_1)
        TextView tvChufaTime1;
        @BindView(R.id.tv_luodi_time_1)
        TextView tvLuodiTime1;
        @BindView(R.id.tv_chufa_location_1)
        TextView tvChufaLocation1;
        @BindView(R.id.tv_luodi_location_1)
        TextView tvLuodiLocation1;
        @BindView(R.id.tv_username_1)
        TextView tvUsername1;
        @BindView(R.id.ll_dancheng)
        LinearLayout llDancheng;
        @BindView(R.id.tv_tticket_chufa_time_2)
        TextView tvTticketChufaTime2;
        @BindView(R.id.tv_chufa_time_2)
        TextView tvChufaTime2;
        @BindView(R.id.tv_luodi_time_2)
        TextView tvLuodiTime2;
        @BindView(R.id.tv_chufa_location_2)
        TextView tvChufaLocation2;
        @BindView(R.id.tv_luodi_location_2)
        TextView tvLuodiLocation2;
        @BindView(R.id.tv_username_2)
        TextView tvUsername2;
        @BindView(R.id.ll_fancheng)
        LinearLayout llFancheng;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_yuan)
        TextView tvMoneyYuan;
        @BindView(R.id.tv_money_zong)
        TextView tvMoneyZong;
        @BindView(R.id.ll_price_detail)
        LinearLayout ll_price_detail;
        @BindView(R.id.tv_lishi_1)
        TextView tvLishi1;
        @BindView(R.id.tv_lishi_2)
        TextView tvLishi2;
        @BindView(R.id.tv_addDay_go)
        TextView tvAddgo;
        @BindView(R.id.tv_addDay_back)
        TextView tvAddBack;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
