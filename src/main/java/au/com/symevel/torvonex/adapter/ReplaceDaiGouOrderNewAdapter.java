/*
 * Shows a whole list of orders as one summary card in a RecyclerView, because the adapter always
 * reports a single item. Binding fills that card from the last order in the list: its number and
 * its total pay. It also shows a goods count equal to the list size and the freight summed across
 * every order. The card's nested RecyclerView gets a ReplaceDaiGouOrderItemAdapter over the same
 * list instance, so each order appears as a row inside the card. Tapping the detail text starts
 * ShoppingDetailsActivity for a result, passing the constructor's type and the last order's
 * number.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ReplaceDaiGouOrderNewAdapter extends RecyclerView.Adapter<ReplaceDaiGouOrderNewAdapter.ViewHolder> {


    /**
     * Public. The list reference is stored as given and handed to the nested item adapter on each
     * bind, so the caller's later changes show up on the next bind.
     */
    public ArrayList<Order> data = null;
    private Activity mContont = null;
    /**
     * Sent as the "type" extra when the details screen is opened.
     */
    private String mOrderType;

    public ReplaceDaiGouOrderNewAdapter(ArrayList<Order> data, Activity mContont, String type) {
        this.data = data;
        this.mContont = mContont;
        this.mOrderType = type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daigou_new_confirm2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Builds the count label. For example, a count of 3 gives "共3件商品".
     */
    private SpannableStringBuilder showGoodsCount(int count) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("共");
        ssb.append(String.valueOf(count)).append("件商品");
        return ssb;
    }

    /**
     * Returns the price text unchanged, with no styling span.
     */
    private SpannableStringBuilder showGoodsTotalPrice(String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(price);
        return ssb;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With an empty list the card keeps whatever the layout or an earlier bind left in it.
        if (data.size() == 0) return;
        // The single summary item takes its order details from the last order in the list
        Order order = data.get(data.size() - 1);
        if (order == null) return;

        holder.mTvOrderNo.setText(String.format("%s%s", "代购单号 : ", order.getNo()));
        // The count is the number of list entries, not item quantities, so three orders show 3.
        holder.mTvTotalCount.setText(showGoodsCount(data.size()));
        String yuanFlag = mContont.getString(R.string.yuan_flag);
        // The currency prefix comes from the yuan_flag string resource and is placed before the
        // last order's total pay.
        holder.mTvTotalPrice.setText(showGoodsTotalPrice(yuanFlag + order.getTotal_pay()));
        holder.mTvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContont, ShoppingDetailsActivity.class);
                intent.putExtra("type", mOrderType);
                intent.putExtra("orderno", order.getNo());
                // Request code 2 is what the host activity receives back in its result callback.
                mContont.startActivityForResult(intent, 2);
            }
        });


        // Adds up freight over every order and skips empty strings and the exact string "0". For
        // example, "5.5", "0", "" and "2" sum to 7.5, which StringUtils.getTwoDecimal then
        // formats. A non-numeric string makes parseDouble throw NumberFormatException.
        double freight_pay_count = 0.0;
        for (int i = 0; i < data.size(); i++) {
            String freight_pay = data.get(i).getFreight_pay();
            if (!TextUtils.isEmpty(freight_pay) && !"0".equals(freight_pay)) {
                freight_pay_count = freight_pay_count + Double.parseDouble(freight_pay);
            }
        }
        holder.tvFreight.setText(StringUtils.getTwoDecimal("" + freight_pay_count));
        // A fresh layout manager and item adapter are set on every bind, so the nested list is
        // rebuilt from the current data each time.
        holder.rlContent.setLayoutManager(new LinearLayoutManager(mContont));
        ReplaceDaiGouOrderItemAdapter replaceDaiGouOrderItemAdapter = new ReplaceDaiGouOrderItemAdapter(data, mContont);
        holder.rlContent.setAdapter(replaceDaiGouOrderItemAdapter);

    }

    @Override
    public int getItemCount() {
        // Always one card, whatever the list size, including an empty list.
        return 1;
    }


    /**
     * Holds the card's views. ButterKnife.bind fills the annotated fields from their ids when the
     * holder is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_header)
        LinearLayout mRlHeader;

        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;

        @BindView(R.id.tv_order_time)
        TextView mTvOrderTime;

        @BindView(R.id.tv_order_detail)
        TextView mTvOrderDetail;

        @BindView(R.id.tv_total_count)
        TextView mTvTotalCount;

        @BindView(R.id.tv_total_price)
        TextView mTvTotalPrice;

        @BindView(R.id.totalRelativeLayout)
        LinearLayout mTotalRelativeLayout;

        @BindView(R.id.rl_content)
        RecyclerView rlContent;

        @BindView(R.id.tv_freight)
        TextView tvFreight;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
