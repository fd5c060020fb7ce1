/*
 * Lists an order's products through an ArrayAdapter over ProductInfo, one row per product, each
 * showing its title and price. Only the first row also shows the order header with the order
 * number from keydata. Only the last row also shows the product count and summed price, so the
 * header and totals each appear once across the list. Rows reuse views through a ViewHolder stored
 * as the convertView tag. Every row's detail link opens ShoppingDetailsActivity for the same
 * order.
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
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DaifuPreviewAdapter extends ArrayAdapter<ProductInfo> {
    /**
     * Order type sent to the details screen as the "type" extra.
     */
    private String orderType = "2";

    private List<ProductInfo> data = new ArrayList<>();
    private List<String> keydata = new ArrayList<>();
    private Activity mActivity;

    public DaifuPreviewAdapter(Context context, int resource, List<ProductInfo> objects, List<String> keydata) {
        super(context, resource, objects);
        // The context is cast to Activity because the click handler needs startActivityForResult.
        // A non-Activity context throws ClassCastException here.
        mActivity = (Activity) context;
        // The totals loop reads this list directly, while rows fetch items through getItem.
        this.data = objects;
        this.keydata = keydata;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no view is recycled.
        // Otherwise the earlier holder is reused, which is why each visibility below is set in
        // both branches.
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_replace_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductInfo item = getItem(position);
        // A null item leaves the recycled row showing its previous contents.
        if (null != item) {
            holder.userTextView.setText(String.format("%s%s", getContext().getString(R.string.title_apply_name), item.getTitle()));
            holder.priceTextView.setText(getContext().getString(R.string.title_apply_price) +
                    getContext().getString(R.string.yuan_flag) +
                    StringUtils.getTwoDecimal(item.getPrice()));
            // A recycled view may have been the first or last row before, so the header is shown
            // or hidden explicitly every time.
            if (position == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.noTextView.setText(String.format("%s%s", getContext().getString(R.string.daifu_no), keydata.get(0)));
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }
            // With a single item, position 0 is also the last, so that row shows both the header
            // and the totals. For three items priced 10, 20.5 and 5, the last row shows count 3
            // and total 35.5, formatted by getTwoDecimal and prefixed by the currency string.
            if (position == getCount() - 1) {
                holder.totalRelativeLayout.setVisibility(View.VISIBLE);
                holder.totalTextView.setText(showGoodsCount(data.size()));
                Double totalPrice = 0.0;
                // Each price string is parsed. A null price throws NullPointerException and a
                // non-numeric one throws NumberFormatException.
                for (int i = 0; i < data.size(); i++) {
                    totalPrice = totalPrice + Double.parseDouble(data.get(i).getPrice());
                }
                holder.tvTotalPrice.setText(showGoodsTotalPrice(getContext().getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(totalPrice)));
            } else {
                holder.totalRelativeLayout.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind but does not depend on position. Every row
            // opens details for the order in keydata element 0 with request code 3.
            holder.detailTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                    intent.putExtra("type", orderType);
                    intent.putExtra("orderno", keydata.get(0));
                    intent.putExtra("isCommit", false);
                    mActivity.startActivityForResult(intent, 3);
                }
            });
        }
        return convertView;
    }

    private SpannableStringBuilder showGoodsCount(int productCount) {
        SpannableStringBuilder goodsCountText = new SpannableStringBuilder();
        goodsCountText.append(getContext().getString(R.string.title_goods_count));
        goodsCountText.append(String.valueOf(productCount)).append("件");
        ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.RED);
        // For a count of 12 the text ends "12件". The range length-2 to length-1 covers only the
        // "2" just before "件".
        goodsCountText.setSpan(countSpan, goodsCountText.length()-2, goodsCountText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return goodsCountText;

    }
    /**
     * 显示商品总价格
     */
    private SpannableStringBuilder showGoodsTotalPrice(String price) {
        SpannableStringBuilder goodsPriceText = new SpannableStringBuilder();
        goodsPriceText.append(getContext().getString(R.string.title_total_price));
        goodsPriceText.append(price);
        ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.RED);
        // The span starts after the title, so only the appended price, including any currency
        // prefix passed in, is red.
        goodsPriceText.setSpan(countSpan, goodsPriceText.length()-price.length(), goodsPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return goodsPriceText;
    }

    /**
     * Plain holder cached in the row view's tag. ButterKnife.bind fills its fields in the
     * constructor.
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
        @BindView(R.id.totalTextView)
        TextView totalTextView;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.totalRelativeLayout)
        RelativeLayout totalRelativeLayout;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
