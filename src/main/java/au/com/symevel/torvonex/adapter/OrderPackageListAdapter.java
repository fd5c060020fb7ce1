/*
 * Fills package-order rows of a list from Order objects, laying each row out one of two ways by
 * the orderType string fixed at construction. getView reuses a recycled row through the ViewHolder
 * kept in its tag. For orderType "5" it shows a reduced row with arrive-pay, carrier and an
 * optional mail number; otherwise it shows package number, weight, volume, price lines and a
 * detail link. The two helpers build header-plus-value text, and only getTotalPay colours it.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class OrderPackageListAdapter extends ArrayAdapter<Order> {
    /**
     * Must be non-null, since equals is called on it for every row.
     */
    private String orderType;

    public OrderPackageListAdapter(@NonNull Context context, int resource, @NonNull List<Order> objects,
                                   String orderType) {
        super(context, resource, objects);
        this.orderType = orderType;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null itemView means no recycled row is available, so one is inflated and its
        // ViewHolder is kept as the view tag. Otherwise the holder saved earlier is reused, which
        // avoids repeating the view lookups.
        if (itemView == null) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_package_list, parent, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        final Order order = getItem(position);
        if (order != null) {
            // orderType cannot change after construction, so every row of one adapter takes the
            // same branch and views hidden here stay hidden.
            if (orderType.equals("5")) {
                viewHolder.detailTextView.setVisibility(View.GONE);

                viewHolder.mTv1.setVisibility(View.INVISIBLE);//这两个空的用来占位置，保证布局ui
                viewHolder.mTv2.setVisibility(View.INVISIBLE);
                viewHolder.mLlXiaoji.setVisibility(View.GONE);
                viewHolder.mTvDaofu.setText("到付费（¥）");

                viewHolder.timeTextView.setText(order.getTime());
                viewHolder.noTextView.setText("到付包裹");

                viewHolder.priceTextView.setText(StringUtils.getTwoDecimal(order.getArrive_pay()));
                viewHolder.expressTextView.setText(order.getCarrier_name());
                // With an empty mail_no, mTv1 stays invisible and volumeTextView is left
                // empty.
                viewHolder.volumeTextView.setText("");
                // mTv1 is made visible again only when a mail number exists, since the lines above
                // reset it to invisible on every bind of a possibly recycled row.
                if (!TextUtils.isEmpty(order.getMail_no())) {
                    viewHolder.mTv1.setVisibility(View.VISIBLE);
                    viewHolder.mTv1.setText("物流单号");
                    viewHolder.volumeTextView.setText(order.getMail_no());
                }
            } else {
                // The package number is prefixed with the package_no string resource through
                // getContent, giving plain text with no styling.
                viewHolder.noTextView.setText(getContent(getContext().getString(R.string.package_no), order.getNo()));
                viewHolder.timeTextView.setText(order.getTime());
                viewHolder.expressTextView.setText(order.getCarrier_name());
                viewHolder.volumeTextView.setText(order.getVolume());
                String weight = StringUtils.getTwoDecimal(order.getWeight());
                viewHolder.kgTextView.setText(weight);
                String freightPrice = StringUtils.getTwoDecimal(order.getFreight_pay());
                viewHolder.priceTextView.setText(freightPrice);
                viewHolder.freightTextView.setText(getContent(getContext().getString(R.string.title_world_fright_price), "¥".concat(freightPrice)));
                viewHolder.orderTextView.setText(getContent(getContext().getString(R.string.title_other_price), "¥".concat(StringUtils.getTwoDecimal(order.getOther_pay()))));
                viewHolder.totalTextView.setText(getTotalPay(getContext().getString(R.string.title_total_price), "¥".concat(StringUtils.getTwoDecimal(order.getPkg_pay_total()))));
                // A new listener replaces the previous one on each bind. A recycled row therefore
                // opens details for the order now at this position, passing status "11" and that
                // order's number.
                viewHolder.detailTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), WorkOrderDetailsActivity.class);
                        intent.putExtra("status", "11");
                        intent.putExtra("no", order.getNo());
                        getContext().startActivity(intent);
                    }
                });
            }
        }
        return itemView;
    }

    /**
     * Plain concatenation, so header "Package: " and content "A12" give "Package: A12". A null
     * content appends the text "null".
     */
    private String getContent(String header, String content) {
        StringBuilder builder = new StringBuilder();
        builder.append(header).append(content);
        return builder.toString();
    }

    private SpannableStringBuilder getTotalPay(String header, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(header).append(content);
        // The span starts at header.length(), so only the appended content is red. For header
        // "Total: " (7 chars) and content "¥12.50" it covers indices 7 to 13.
        builder.setSpan(new ForegroundColorSpan(Color.RED), header.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Caches a row's views once per inflated row, and the ButterKnife bind call fills the
     * annotated fields by id.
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
}
