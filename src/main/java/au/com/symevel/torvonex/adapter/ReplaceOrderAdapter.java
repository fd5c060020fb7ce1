/*
 * Lists orders in an ArrayAdapter with one row per order, recycling rows through a ViewHolder kept
 * in each view's tag. Every row shows its order's title and money. The first row also shows a
 * header with that order's number. The last row shows a footer with the goods count and total pay
 * read from the last order. Tapping a row's detail text starts ShoppingDetailsActivity for a
 * result with the type, that row's order number and isCommit set to false.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ReplaceOrderAdapter extends ArrayAdapter<Order> {

    /**
     * The "0" default is always overwritten by the constructor argument, even when that argument
     * is null.
     */
    private String orderType = "0";
    private Activity mActivity;

    public ReplaceOrderAdapter(Context context, int resource, List<Order> objects,String type) {
        super(context, resource, objects);
        // The context must be an Activity. Otherwise this cast throws ClassCastException, and an
        // Activity is needed to start the details screen for a result.
        this.mActivity = (Activity)context;
        this.orderType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row inflates it and stores its holder as the tag; recycled rows reuse
        // that holder. Because of this, header and footer visibility are set explicitly on every
        // bind below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_replace_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Order order = (Order) this.getItem(position);
        // A null item skips binding, so a recycled row keeps its previous order's text.
        if (order != null) {

            holder.userTextView.setText(String.format("%s%s", getContext().getString(R.string.title_apply_name), order.getTitle()));
            // Concatenates the price label, the currency flag and the money formatted by
            // StringUtils.getTwoDecimal.
            holder.priceTextView.setText(getContext().getString(R.string.title_apply_price) + getContext().getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(order.getMoney()));

            // The header shows only on row 0. It is set to GONE elsewhere so a recycled first-row
            // view does not keep it.
            if (position == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.noTextView.setText(String.format("%s%s", getContext().getString(R.string.daifu_no), order.getNo()));
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }

            // With a single order, row 0 shows both the header and the footer.
            if (position == getCount() - 1) {
                holder.totalRelativeLayout.setVisibility(View.VISIBLE);
                // The count shown is the last order's getTotal value, not the number of rows.
                holder.totalTextView.setText(showGoodsCount(order.getTotal()));
                holder.tvTotalPrice.setText(showGoodsTotalPrice(getContext().getString(R.string.yuan_flag) + order.getTotal_pay()));
            } else {
                holder.totalRelativeLayout.setVisibility(View.GONE);
            }

            // A new listener is attached on each bind, replacing the old one, so it captures the
            // order now at this position.
            holder.detailTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                    intent.putExtra("type",orderType);
                    intent.putExtra("orderno",order.getNo());
                    intent.putExtra("isCommit",false);
                    mActivity.startActivityForResult(intent, 2);
                }
            });

        }
        return convertView;
    }

    /**
     * Builds the title_goods_count label, then the count, then "件". The red span covers the one
     * character just before "件"; for a count of 7, that character is the 7.
     */
    private SpannableStringBuilder showGoodsCount(int count) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getContext().getString(R.string.title_goods_count));
        ssb.append(String.valueOf(count)).append("件");

        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ssb.setSpan(span, ssb.length() - 2, ssb.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Builds the title_total_price label followed by the price. The start index, length minus
     * price length, makes the red span cover exactly the appended price.
     */
    private SpannableStringBuilder showGoodsTotalPrice(String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getContext().getString(R.string.title_total_price));
        ssb.append(price);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ssb.setSpan(span, ssb.length() - price.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * A plain holder, not a RecyclerView one; it lives in the row view's tag and is bound by
     * ButterKnife in its constructor.
     */
    static class ViewHolder {

        @BindView(R.id.titleLayout)
        LinearLayout titleLayout;

        @BindView(R.id.noTextView)
        TextView noTextView;

        @BindView(R.id.detailTextView)
        TextView detailTextView;

        @BindView(R.id.userTextView)
        TextView userTextView;

        @BindView(R.id.priceTextView)
        TextView priceTextView;

        @BindView(R.id.total_goods_count_tv)
        TextView totalTextView;

        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;

        @BindView(R.id.totalRelativeLayout)
        RelativeLayout totalRelativeLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
