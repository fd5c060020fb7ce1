/*
 * Shows a whole order as a single RecyclerView row: a header with the order number, the product
 * count, the summed price, a link to the shopping details screen and a nested list of the
 * products. getItemCount is fixed at one, so onBindViewHolder runs only for position 0. It builds
 * the row from the whole data list and the first entry of keydata rather than from the position.
 * On each bind the nested list gets a new DaifuOrderItemAdapter over the same product list and
 * order type.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DaifuOrderPreviewNewAdapter extends RecyclerView.Adapter<DaifuOrderPreviewNewAdapter.ViewHolder> {
    /**
     * Order type sent to the details screen as the "type" extra and handed to the nested item
     * adapter.
     */
    private String orderType = "2";

    private ArrayList<ProductInfo> data = new ArrayList<>();
    /**
     * Only element 0 is read, as the order number. It must hold at least one entry whenever the
     * row is bound or the detail link is clicked.
     */
    private List<String> keydata = new ArrayList<>();
    /**
     * Held as an Activity rather than a plain Context because the detail click calls
     * startActivityForResult on it.
     */
    private Activity mContont;

    public DaifuOrderPreviewNewAdapter(ArrayList<ProductInfo> data, Activity mContont, List<String> keydata) {
        this.data = data;
        this.mContont = mContont;
        this.keydata = keydata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replace_new_order, parent, false);
        return new DaifuOrderPreviewNewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty list, or a null last entry, returns before any view is set, so the row keeps
        // whatever the layout or an earlier bind left in it.
        if (data.size() == 0) {
            return;
        }
        if (data.get(data.size() - 1) == null) {
            return;
        }
        holder.noTextView.setText(String.format("%s%s", mContont.getString(R.string.daifu_no), keydata.get(0)));
        //商品件数
        holder.totalTextView.setText(data.size() + "");
        // Each product's price string is parsed and added. A null or non-numeric price makes
        // parseDouble throw. For example, prices "12.5" and "7" sum to 19.5, which then goes
        // through StringUtils.getTwoDecimal before being coloured red.
        Double totalPrice = 0.0;
        for (int i = 0; i < data.size(); i++) {
            totalPrice = totalPrice + Double.parseDouble(data.get(i).getPrice());
        }
        holder.tvTotalPrice.setText(showGoodsTotalPrice(StringUtils.getTwoDecimal(totalPrice)));

        // The click opens ShoppingDetailsActivity with request code 3, passing the order type, the
        // order number and isCommit=false. The result returns to the hosting Activity's
        // onActivityResult.
        holder.detailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContont, ShoppingDetailsActivity.class);
                intent.putExtra("type", orderType);
                intent.putExtra("orderno", keydata.get(0));
                intent.putExtra("isCommit", false);
                mContont.startActivityForResult(intent, 3);
            }
        });
        // A new layout manager and item adapter are set on every bind, so the nested list always
        // shows the current contents of data.
        holder.rlContent.setLayoutManager(new LinearLayoutManager(mContont));
        DaifuOrderItemAdapter detailOrderItemAdapter = new DaifuOrderItemAdapter(this.data, mContont, orderType);
        holder.rlContent.setAdapter(detailOrderItemAdapter);
    }

    /**
     * Appends the title, the count and "件", then colours red the range from length-2 to length-1.
     * For a count of 12 the text ends "12件", and the span covers only the "2" just before "件".
     */
    private SpannableStringBuilder showGoodsCount(int productCount) {
        SpannableStringBuilder goodsCountText = new SpannableStringBuilder();
        goodsCountText.append(mContont.getString(R.string.title_goods_count));
        goodsCountText.append(String.valueOf(productCount)).append("件");
        ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.RED);
        goodsCountText.setSpan(countSpan, goodsCountText.length()-2, goodsCountText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return goodsCountText;

    }
    /**
     * 显示商品总价格
     */
    private SpannableStringBuilder showGoodsTotalPrice(String price) {
        SpannableStringBuilder goodsPriceText = new SpannableStringBuilder();
        goodsPriceText.append(price);
        ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.RED);
        // The span runs from length minus price.length() to the end, which here is the whole text
        // because only the price was appended.
        goodsPriceText.setSpan(countSpan, goodsPriceText.length()-price.length(), goodsPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return goodsPriceText;
    }

    @Override
    public int getItemCount() {
        // Always one row, because a single ViewHolder renders the whole order.
        return 1;
    }

    /**
     * ButterKnife.bind fills the fields in the constructor. They are package-private so that the
     * matching _ViewBinding class in this package can assign them.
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
        @BindView(R.id.totalTextView)
        TextView totalTextView;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.totalRelativeLayout)
        LinearLayout totalRelativeLayout;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
}
