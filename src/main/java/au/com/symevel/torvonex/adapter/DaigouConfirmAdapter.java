/*
 * Fills the rows of the order-confirmation list, with one ProductInfo per row. getView reuses
 * recycled row views through a ViewHolder stored in the view's tag. It shows the order header only
 * on the first row and writes the product, price, freight and totals texts. The detail link starts
 * ShoppingDetailsActivity through the hosting Activity, with request code 3.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.library.ImageLoader;

import java.util.List;

/**
 * 代购订单确认付款Adapter
 */
public class DaigouConfirmAdapter extends ArrayAdapter<ProductInfo> {

    /**
     * The host used for startActivityForResult, so that the result comes back to that Activity.
     */
    private Activity mActivity;

    public DaigouConfirmAdapter(Context context, int textViewResourceId, List<ProductInfo> objects) {
        super(context, textViewResourceId, objects);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException when the adapter is created.
        mActivity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when there is nothing to recycle. Otherwise the
        // holder saved in the tag is reused, which avoids repeated view lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_daigou_confirm,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductInfo item = getItem(position);
        // For a null item the row is returned with whatever a recycled view last displayed.
        if (item != null) {
            // Only row 0 carries the order number and time, taken from that row's item. Other rows
            // must set the header to GONE explicitly, because a recycled view from row 0 would
            // still have it VISIBLE.
            if (position == 0) {
                holder.rl_header.setVisibility(View.VISIBLE);
                holder.tv_order_no.setText(String.format("%s%s", getContext().getString(R.string.title_daigou_no), item.getOrder_no()));
                holder.tv_order_time.setText(item.getTime());
            } else {
                holder.rl_header.setVisibility(View.GONE);
            }
            // An empty or null image URL falls back to the placeholder drawable, so a recycled row
            // never keeps the previous product's picture.
            if (!TextUtils.isEmpty(item.getImage())) {
                ImageLoader.loadImage(holder.img_photo, item.getImage());
            } else {
                ImageLoader.loadImage(holder.img_photo, R.mipmap.placeholder);
            }
            holder.tv_title.setText(item.getTitle());
            holder.tv_remark.setText(item.getProp());
            holder.tv_count.setText(String.format(getContext().getString(R.string.product_count), item.getCount()));
            // Each money line is built as label, then currency flag, then the amount passed
            // through StringUtils.getTwoDecimal. Unlike the order list, these lines have no colour
            // span.
            holder.tv_price.setText(getContext().getString(R.string.title_single_price) + getContext().getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(item.getPrice()));
            holder.tv_freight.setText(getContext().getString(R.string.title_fright_price) + getContext().getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(item.getFreight()));
            holder.tv_total_count.setText(getContext().getString(R.string.title_goods_count) + item.getTotal_count() + getContext().getString(R.string.piece));
            holder.tv_total_price.setText(getContext().getString(R.string.title_total_price) + getContext().getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(item.getTotal_price()));
            // The listener is replaced on every bind so that it captures this row's item. A
            // recycled view therefore never opens the previous row's order.
            holder.tv_order_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                    intent.putExtra("orderno", item.getOrder_no());
                    intent.putExtra("isCommit",false);
                    // Passes the order number with isCommit set to false, and uses request code 3.
                    // The Activity's onActivityResult must check for 3 to react to this screen
                    // closing.
                    mActivity.startActivityForResult(intent,3);
                }
            });
        }
        return convertView;
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind, which requires every listed id to exist
     * in item_daigou_confirm.
     */
    static class ViewHolder {
        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.tv_order_detail)
        TextView tv_order_detail;
        @BindView(R.id.img_photo)
        ImageView img_photo;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_freight)
        TextView tv_freight;
        @BindView(R.id.tv_total_count)
        TextView tv_total_count;
        @BindView(R.id.tv_total_price)
        TextView tv_total_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
