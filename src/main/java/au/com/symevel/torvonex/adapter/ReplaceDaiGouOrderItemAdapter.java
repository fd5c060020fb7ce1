/*
 * Shows purchase-order lines in a RecyclerView, with each row filled with the item's title, spec,
 * count, price and picture. The list and the activity arrive through the constructor. The public
 * data field is read directly by getItemCount and onBindViewHolder, so it must not be null, and
 * changes to it show only after the adapter is notified.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ReplaceDaiGouOrderItemAdapter
        extends RecyclerView.Adapter<ReplaceDaiGouOrderItemAdapter.ViewHolder> {

    /**
     * Public and mutable, so callers can swap or edit the list in place.
     */
    public ArrayList<Order> data = null;
    /**
     * Used only as the Glide request scope for loading row pictures.
     */
    private Activity mContont = null;

    public ReplaceDaiGouOrderItemAdapter(ArrayList<Order> mdata, Activity mContont) {
        this.data = mdata;
        this.mContont=mContont;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daigou_item_confirm, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // With an empty list, getItemCount returns 0, so this early return only matters if the
        // list shrinks between count and bind.
        if (data.size() == 0) {
            return;
        }

        Order bean = data.get(position);
        // A null entry returns before any view is touched.
        if (bean == null) {
            return;
        }
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvRemark.setText("规格: " + bean.getProp());
        holder.mTvCount.setText(bean.getNum());

        // The amount is formatted by StringUtils.getTwoDecimal and shown after a yen sign.
        holder.mTvPrice.setText("¥" + StringUtils.getTwoDecimal(bean.getMoney()));

        //加载图片
        String picUrl = bean.getImg();
        // A null or empty URL loads the placeholder instead, so every bind loads a new image into
        // the row. A recycled row therefore never keeps the previous item's picture.
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(mContont).load(picUrl).into(holder.mImgPhoto);
        } else {
            Glide.with(mContont).load(R.mipmap.placeholder).into(holder.mImgPhoto);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo)
        ImageView mImgPhoto;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.ll_num_root)
        LinearLayout llNumRoot;

        /**
         * Binding in the constructor runs once per created holder, so recycled holders skip the
         * view lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
