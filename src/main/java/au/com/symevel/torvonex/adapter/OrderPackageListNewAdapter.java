/*
 * Supplies package-order rows to a RecyclerView from a list of Order objects, with two row
 * contents chosen by the orderType string given to the constructor. onCreateViewHolder inflates
 * item_order_package_new_list and binds its views through the ViewHolder, and getItemCount sizes
 * the list from data. onBindViewHolder writes label-prefixed text for the order at the position.
 * Type "5" rows show arrive-pay, carrier and an optional mail number; others show package number,
 * volume, weight, prices and a detail link opening WorkOrderDetailsActivity.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class OrderPackageListNewAdapter extends RecyclerView.Adapter<OrderPackageListNewAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind and count, so the list must be non-null.
     */
    public ArrayList<Order> data = null;
    /**
     * Used for string resources and to start the detail screen, while rows are inflated from the
     * parent's context instead.
     */
    private Activity mContont = null;
    private String orderType;

    public OrderPackageListNewAdapter(ArrayList<Order> data, Activity mContont, String orderType) {
        super();
        this.data = data;
        this.mContont = mContont;
        this.orderType = orderType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_package_new_list,parent,false);
        OrderPackageListNewAdapter.ViewHolder holder = new OrderPackageListNewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty list returns before data.get and leaves the row untouched. getItemCount returns
        // the same size, so bound positions stay within the list.
        int count = data.size();
        if (count == 0) {
            return;
        } else {
            final Order order = data.get(position);

            if (orderType.equals("5")) {

                // These hides are repeated on every bind, so recycled rows in this mode stay
                // consistent. orderType cannot change after construction, so rows never switch
                // branch.
                holder.kgTextView.setVisibility(View.GONE);
                holder.detailTextView.setVisibility(View.GONE);
                holder.rlOtherMoneyRoot.setVisibility(View.GONE);
                holder.timeTextView.setText(order.getTime());
                holder.noTextView.setText("到付包裹");

                holder.priceTextView.setText("到付费(¥) :"+StringUtils.getTwoDecimal(order.getArrive_pay()));
                holder.expressTextView.setText("承运物流: "+order.getCarrier_name());
                // With an empty mail_no, volumeTextView is cleared.
                if (!TextUtils.isEmpty(order.getMail_no())) {

                    holder.volumeTextView.setText("物流单号: "+order.getMail_no());
                } else {
                    holder.volumeTextView.setText("");
                }
                // The total repeats the arrive-pay amount shown in priceTextView, without the red
                // styling getTotalPay would add.
                holder.totalTextView.setText("¥"+StringUtils.getTwoDecimal(order.getArrive_pay()));
                holder.tvNumber.setText("共1件商品");
            } else {
                holder.tvNumber.setText("共1件商品");
                holder.kgTextView.setVisibility(View.VISIBLE);
                holder.rlOtherMoneyRoot.setVisibility(View.VISIBLE);
                holder.noTextView.setText(getContent(mContont.getString(R.string.package_no), order.getNo()));
                holder.timeTextView.setText(order.getTime());
                holder.expressTextView.setText("承运物流: "+order.getCarrier_name());
                holder.volumeTextView.setText("体积(cm³) : "+order.getVolume());

                String weight = StringUtils.getTwoDecimal(order.getWeight());
                holder.kgTextView.setText("重量(kg) : "+weight);
                String freightPrice = StringUtils.getTwoDecimal(order.getFreight_pay());
                holder.priceTextView.setText("运费(¥)"+freightPrice);

                // With an empty header, getContent returns just the content and getTotalPay
                // colours the whole text red, since its span starts at index 0; for "¥8.00" that
                // is indices 0 to 5.
                holder.orderTextView.setText(getContent("", "¥".concat(StringUtils.getTwoDecimal(order.getOther_pay()))));
                holder.totalTextView.setText(getTotalPay("", "¥".concat(StringUtils.getTwoDecimal(order.getPkg_pay_total()))));
                // A fresh listener is set on every bind, replacing the one from the row's previous
                // position. It captures the final order, so a click sends that order's number with
                // status "11".
                holder.detailTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContont, WorkOrderDetailsActivity.class);
                        intent.putExtra("status", "11");
                        intent.putExtra("no", order.getNo());
                        mContont.startActivity(intent);
                    }
                });

            }
        }
    }

    private String getContent(String header, String content) {
        StringBuilder builder = new StringBuilder();
        builder.append(header).append(content);
        return builder.toString();
    }

    /**
     * The red span runs from the end of the header to the end of the text, so a 3-char header with
     * "¥5.00" colours indices 3 to 8.
     */
    private SpannableStringBuilder getTotalPay(String header, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(header).append(content);
        builder.setSpan(new ForegroundColorSpan(Color.RED), header.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so holders keep no reference to the adapter, and ButterKnife fills the annotated
     * fields from the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noTextView)
        TextView noTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.detailTextView)
        TextView detailTextView;
        @BindView(R.id.expressTextView)
        TextView expressTextView;
        @BindView(R.id.volumeTextView)
        TextView volumeTextView;
        @BindView(R.id.kgTextView)
        TextView kgTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.orderTextView)
        TextView orderTextView;
        @BindView(R.id.totalTextView)
        TextView totalTextView;
        @BindView(R.id.rl_other_money_root)
        RelativeLayout rlOtherMoneyRoot;
        @BindView(R.id.ll_xiaoji)
        LinearLayout mLlXiaoji;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
