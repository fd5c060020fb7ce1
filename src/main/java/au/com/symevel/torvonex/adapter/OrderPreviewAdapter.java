/*
 * Binds Order entries into rows of an ArrayAdapter-backed list, reusing each row through a
 * ViewHolder kept in the view's tag. getView picks one of two sets of text from the orderType
 * string given at construction. The value "5" shows the arrival-payment fields and hides the
 * detail link. Any other value shows package number, volume, weight and a price breakdown that
 * ends in a red total, and tapping the detail text then opens WorkOrderDetailsActivity for that
 * order's number. getContent joins a label and a value, and getTotalPay colors the value part.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class OrderPreviewAdapter extends ArrayAdapter<Order> {

    /**
     * Fixed for the adapter's life and compared with "5" on every bind, so it must not be null.
     */
    private String orderType ;

    public OrderPreviewAdapter(@NonNull Context context, int resource, @NonNull List<Order> objects, String orderType) {
        super(context, resource, objects);
        this.orderType = orderType;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its holder attached as the tag only when there is no recycled
        // view. Recycled views return the holder stored here, so the tag must not be overwritten
        // elsewhere.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_preview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Order order = getItem(position);
        // A null item leaves the row showing whatever the recycled view last held.
        if (order != null) {
            // Type "5" hides the detail link, the subtotal layout and the labels mTv1 and mTv2. It
            // reuses priceTextView for arrival pay and volumeTextView for the mail number.
            if(orderType.equals("5")){
                viewHolder.detailTextView.setVisibility(View.GONE);
                viewHolder.mTv1.setVisibility(View.INVISIBLE);
                viewHolder.mTv2.setVisibility(View.INVISIBLE);
                viewHolder.mLlXiaoji.setVisibility(View.GONE);
                viewHolder.mTvDaofu.setText("到付费（¥）");
                viewHolder.timeTextView.setText(order.getTime());
                viewHolder.noTextView.setText("到付包裹");
                viewHolder.priceTextView.setText(StringUtils.getTwoDecimal(order.getArrive_pay()));
                viewHolder.expressTextView.setText(order.getCarrier_name());
                // mTv1 is made visible only when a mail number exists. Otherwise it stays
                // INVISIBLE from above, keeping its space, and the value text is blanked so a
                // recycled row shows no old number.
                if(!TextUtils.isEmpty(order.getMail_no())){
                    viewHolder.mTv1.setVisibility(View.VISIBLE);
                    viewHolder.mTv1.setText("物流单号");
                    viewHolder.volumeTextView.setText(order.getMail_no());
                }else{
                    viewHolder.volumeTextView.setText("");
                }
            }else{
                viewHolder.noTextView.setText(getContent(getContext().getString(R.string.package_no), order.getNo()));
                viewHolder.timeTextView.setText(order.getTime());
                viewHolder.expressTextView.setText(order.getCarrier_name());
                viewHolder.volumeTextView.setText(order.getVolume());
                viewHolder.kgTextView.setText(StringUtils.getTwoDecimal(order.getWeight()));
                // Formatted once and shared by the price field and the freight line, so both show
                // the same text.
                String freightPayTwoDecimal = StringUtils.getTwoDecimal(order.getFreight_pay());
                viewHolder.priceTextView.setText(freightPayTwoDecimal);
                viewHolder.freightTextView.setText(getContent(getContext().getString(R.string.title_world_fright_price), "¥"+freightPayTwoDecimal));
                viewHolder.orderTextView.setText(getContent(getContext().getString(R.string.title_other_price), "¥"+StringUtils.getTwoDecimal(order.getOther_pay())));
                viewHolder.totalTextView.setText(getTotalPay(getContext().getString(R.string.title_total_price),"¥"+StringUtils.getTwoDecimal(order.getPkg_pay_total())));
                // A fresh listener is set on every bind, so a tap always uses the order now shown
                // in this row, not one from an earlier use of the recycled view.
                viewHolder.detailTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WorkOrderDetailsActivity.class);
                        // Status "11" and the order number are the extras the detail screen
                        // receives.
                        intent.putExtra("status","11");
                        intent.putExtra("no",order.getNo());
                        getContext().startActivity(intent);
                    }
                });
            }

        }

        return convertView;
    }

    /**
     * Field names must match those the binding class assigns when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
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
        @BindView(R.id.freightTextView)
        TextView freightTextView;
        @BindView(R.id.orderTextView)
        TextView orderTextView;
        @BindView(R.id.totalTextView)
        TextView totalTextView;
        @BindView(R.id.tv_1)
        TextView mTv1;
        @BindView(R.id.tv_2)
        TextView mTv2;
        @BindView(R.id.tv_daofu)
        TextView mTvDaofu;
        @BindView(R.id.ll_xiaoji)
        LinearLayout mLlXiaoji;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private String getContent(String title, String content) {
        return title + content;
    }

    /**
     * Appends price after title and colors only the price red. With title "Total: " (7 chars) and
     * price "¥12.50", the span runs from index 7 to 13. EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge uncolored.
     */
    private SpannableStringBuilder getTotalPay(String title, String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title).append(price);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, title.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
