/*
 * Shows a list of orders as one summary card, because the item count is always one. Binding takes
 * the last order's number, total and total pay for the card's header and footer. It puts every
 * order into the nested RecyclerView through a ReplaceOrderItemAdapter that shares the same list.
 * Tapping the detail text starts ShoppingDetailsActivity for a result with the type, the last
 * order's number and isCommit set to false.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ReplaceOrderNewAdapter extends RecyclerView.Adapter<ReplaceOrderNewAdapter.ViewHolder> {


    public ArrayList<Order> data = null;
    private Activity mContont = null;

    /**
     * The "0" default is always overwritten by the constructor argument.
     */
    private String orderType = "0";

    public ReplaceOrderNewAdapter(ArrayList<Order> data, Activity mContont, String type) {
        this.data = data;
        this.mContont = mContont;
        this.orderType = type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replace_new_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The builder holds only the price, so the span runs from 0 to the end and the whole price is
     * red.
     */
    private SpannableStringBuilder showGoodsTotalPrice(String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(price);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ssb.setSpan(span, ssb.length() - price.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty list leaves the card as inflated or as the last bind left it.
        if (data.size() == 0) return;
        // The single summary item takes its order details from the last order in the list
        final Order order = data.get(data.size() - 1);
        if (order == null) return;
        holder.noTextView.setText(String.format("%s%s", mContont.getString(R.string.daifu_no), order.getNo()));
        // Shows the last order's getTotal value as plain text, not the list size.
        holder.totalTextView.setText("" + order.getTotal());
        // The currency flag from resources is placed before the last order's total pay, then the
        // whole string is colored red.
        holder.tvTotalPrice.setText(showGoodsTotalPrice(mContont.getString(R.string.yuan_flag) + order.getTotal_pay()));
        holder.detailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContont, ShoppingDetailsActivity.class);
                intent.putExtra("type", orderType);
                intent.putExtra("orderno", order.getNo());
                intent.putExtra("isCommit", false);
                // Request code 2 identifies this result when the details screen returns.
                mContont.startActivityForResult(intent, 2);
            }
        });
        // A new layout manager and item adapter are set on every bind, so the nested rows reflect
        // the current list.
        holder.rlContent.setLayoutManager(new LinearLayoutManager(mContont));
        ReplaceOrderItemAdapter replaceOrderItemAdapter = new ReplaceOrderItemAdapter(data, mContont, orderType);
        holder.rlContent.setAdapter(replaceOrderItemAdapter);
    }

    @Override
    public int getItemCount() {
        // Always a single card, even for an empty list.
        return 1;
    }


    /**
     * Holds the card's views. ButterKnife.bind fills them from their ids when the holder is
     * constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noTextView)
        TextView noTextView;

        @BindView(R.id.timeTextView)
        TextView timeTextView;

        @BindView(R.id.detailTextView)
        TextView detailTextView;

        @BindView(R.id.titleLayout)
        LinearLayout titleLayout;

        @BindView(R.id.rl_content)
        RecyclerView rlContent;

        @BindView(R.id.orderTextView)
        TextView orderTextView;

        @BindView(R.id.total_goods_count_tv)
        TextView totalTextView;

        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;

        @BindView(R.id.totalRelativeLayout)
        LinearLayout totalRelativeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
