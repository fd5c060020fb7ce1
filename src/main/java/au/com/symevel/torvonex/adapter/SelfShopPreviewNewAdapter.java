/*
 * Shows the items of an order preview in a RecyclerView. Each row has the item's image, title,
 * spec, number, unit price, line total and product ID. Values are read from Order as strings.
 * Price and number are parsed only to work out the line total. Row views are bound into the
 * holder's fields by ButterKnife when each holder is created.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.library.ImageLoader;

import java.util.ArrayList;

public class SelfShopPreviewNewAdapter extends RecyclerView.Adapter<SelfShopPreviewNewAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder without a null check, so it must be
     * non-null while the list is shown.
     */
    public ArrayList<Order> data = null;
    private Activity mContont = null;

    public SelfShopPreviewNewAdapter(ArrayList<Order> data, Activity mContont) {
        this.data = data;
        this.mContont = mContont;
    }


    @NonNull
    @Override
    public SelfShopPreviewNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daigou_new_confirm, parent, false);
        SelfShopPreviewNewAdapter.ViewHolder holder = new SelfShopPreviewNewAdapter.ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelfShopPreviewNewAdapter.ViewHolder holder, int position) {
        // An empty list skips binding entirely.
        if (data.size() == 0) {
            return;
        }
        final Order order = data.get(position);
        // A null entry returns early, leaving the row's views as they were last bound.
        if (order == null) {
            return;
        }

        if (!TextUtils.isEmpty(order.getImg())) {
            ImageLoader.loadImage(holder.imgPhoto, order.getImg());
        } else {
            holder.imgPhoto.setImageResource(R.mipmap.placeholder);
        }
        if (!TextUtils.isEmpty(order.getTitle())) {
            holder.tvTitle.setText(order.getTitle());
        }
        // The count is shown twice: in the summary line and in the number field. Both are cleared
        // when missing, so recycled rows show no stale count.
        if (!TextUtils.isEmpty(order.getNum())) {
            holder.tvTotalCount.setText("共" + order.getNum() + "件商品");
            holder.tvNumber.setText(order.getNum());
        } else {
            holder.tvTotalCount.setText("");
            holder.tvNumber.setText("");
        }
        if (!TextUtils.isEmpty(order.getProp())) {
            holder.tvRemark.setText("规格: " + order.getProp());
        } else {
            holder.tvRemark.setText("规格: ");
        }
        String moneyJSON = order.getMoney();
        if (!TextUtils.isEmpty(order.getMoney())) {
            // Money must be numeric, and the number below must be an integer, or parsing throws
            // NumberFormatException. Example: money "12.5" and number "3" show "¥12.5" and pass
            // "37.5" to getTwoDecimal for the total.
            double price = Double.parseDouble(moneyJSON);
            holder.priceTextView.setText("¥" + moneyJSON);
            if (!TextUtils.isEmpty(order.getNum())) {
                int nubmber = Integer.parseInt(order.getNum());
                holder.tvTotalPrice.setText("¥" + StringUtils.getTwoDecimal(nubmber * price + ""));
            } else {
                holder.tvTotalPrice.setText("");
            }
        } else {
            holder.priceTextView.setText("");
            holder.tvTotalPrice.setText("");
        }
        // The product ID label is always set; only the value after it is left empty when there is
        // no ID.
        String no = order.getNo();
        if (!TextUtils.isEmpty(no)) {
            holder.noTextView.setText("商品ID: " + no);
        } else {
            holder.noTextView.setText("商品ID: ");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The annotated fields are filled when the constructor calls ButterKnife.bind. timeTextView,
     * llNumRoot and llXiaoji are bound but not set by onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noTextView)
        TextView noTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_num_root)
        LinearLayout llNumRoot;
        @BindView(R.id.tv_total_count)
        TextView tvTotalCount;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.ll_xiaoji)
        LinearLayout llXiaoji;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
