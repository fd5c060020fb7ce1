/*
 * Renders purchased goods as RecyclerView rows, each inflated from an order-buy list item layout
 * and filled from one GoodsBean. The list comes from the constructor or from setNewData, which
 * swaps it and redraws every row. onBindViewHolder reads the title, money, status, prop, num, img
 * and type of the item at the given position and sets text and images on the holder's bound views.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.BuyDetailsBean;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ShopingDetailAdapter extends RecyclerView.Adapter<ShopingDetailAdapter.ViewHolder> {
    /**
     * getItemCount calls size on this list directly, so it must be non-null whenever the
     * RecyclerView asks for a count, even though onBindViewHolder checks for null.
     */
    public List<BuyDetailsBean.DataBean.GoodsBean> data = null;
    public Activity activity = null;

    public ShopingDetailAdapter(List<BuyDetailsBean.DataBean.GoodsBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    public void setNewData(List<BuyDetailsBean.DataBean.GoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pkg_orderbuy_data_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (null != data) {
            // Only an exact empty string gets the fixed fallback title. A null title is not equal
            // to "", so it goes to setText as is.
            if (!"".equals(data.get(position).getTitle())) {
                holder.tvTitle.setText(data.get(position).getTitle());
            } else {
                holder.tvTitle.setText("Hbuy");
            }
            String money = data.get(position).getMoney();
            if (!TextUtils.isEmpty(money)) {
                // A money value of exactly "0" shows a pending-calculation label instead of a
                // price. Any other non-empty value is formatted by keepDouble after a yuan sign.
                // An empty or null value sets nothing, so the row keeps whatever text the recycled
                // holder had.
                if (money.equals("0")) {
                    holder.tvOrderPrice.setText("等待核算");
                } else {
                    String s = "¥" + StringUtils.keepDouble(data.get(position).getMoney());
                    holder.tvOrderPrice.setText(s);
                }
            }
            String status = data.get(position).getStatus();
            if (!TextUtils.isEmpty(status)) {
                //7已取消
                if (status.equals("7")) {
                    holder.tvOrderPrice.setText("已取消");
                }
            }
            // The spec and quantity line appears only when both prop and num are non-empty.
            // Otherwise the text is cleared, so a recycled row doesn't keep an old line.
            if (!"".equals(data.get(position).getProp()) && !"".equals(data.get(position).getNum())) {
                String s = " 规格:" + data.get(position).getProp() + " 数量：" + data.get(position).getNum();
                holder.tvAll.setText(s);
            } else {
                holder.tvAll.setText("");
            }
            if (!"".equals(data.get(position).getImg())) {
                ImageViewUtil.LoadPlaceImage(activity, data.get(position).getImg(), R.drawable.buy_empty, R.drawable.buy_default_hint, holder.ivImg);
            } else {
                // With no image URL, type "1" shows buy_default_hint, which is also passed to the
                // loader above. Any other type shows waitpay_default.
                if ("1".equals(data.get(position).getType())) {
                    holder.ivImg.setImageResource(R.drawable.buy_default_hint);
                } else {
                    holder.ivImg.setImageResource(R.drawable.waitpay_default);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_all)
        TextView tvAll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
