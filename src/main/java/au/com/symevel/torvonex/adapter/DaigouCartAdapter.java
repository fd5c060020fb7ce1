/*
 * Shows the purchase cart as a RecyclerView list, one row per ProductInfo, with image, title,
 * properties, unit price and quantity. The plus and minus buttons do not change the quantity
 * themselves. Each gets a MyClickListener carrying the row position and the quantity that click
 * would produce, and OnNumChangeListener decides what to do with it. setNewData replaces the list
 * and redraws all rows.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.listener.OnNumChangeListener;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import com.torvonex.library.ImageLoader;

import java.util.List;

public class DaigouCartAdapter extends RecyclerView.Adapter<DaigouCartAdapter.DaiGouViewHolder> {
    private Context mContext;
    private List<ProductInfo> mList;
    /**
     * Receives quantity change requests. When it is null, the plus and minus buttons do nothing.
     */
    private OnNumChangeListener mListener;

    public DaigouCartAdapter(Context context, List<ProductInfo> list, OnNumChangeListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    /**
     * Keeps the given list reference instead of copying it. notifyDataSetChanged rebinds the
     * visible rows, so their listeners pick up the new positions and counts.
     */
    public void setNewData(List<ProductInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public DaiGouViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DaiGouViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daigou_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(DaiGouViewHolder holder, int position) {
        // A null entry is skipped, leaving the recycled row's earlier contents and listeners in
        // place.
        ProductInfo bean = mList.get(position);
        if (bean != null) {
            // With no image URL the placeholder is loaded, so a recycled row does not keep the
            // image it last showed.
            if (!TextUtils.isEmpty(bean.getImage())) {
                ImageLoader.loadImage(holder.imgPhoto,bean.getImage());
            } else {
                ImageLoader.loadImage(holder.imgPhoto, R.mipmap.placeholder);
            }
            holder.tvTitle.setText(bean.getTitle());
            holder.tvRemark.setText(bean.getProp());
            // An empty or null price shows the unit price title followed by the hint_check text in
            // place of an amount.
            if (TextUtils.isEmpty(bean.getPrice())) {
                holder.tvPrice.setText(String.format("%s%s",mContext.getString(R.string.title_single_price), mContext.getString(R.string.hint_check)));
            } else {
                StringUtils.getTwoDecimal(bean.getPrice());
                holder.tvPrice.setText(mContext.getString(R.string.title_single_price) +
                        mContext.getString(R.string.yuan_flag) +
                        StringUtils.getTwoDecimal(bean.getPrice()));
            }

            // The target counts are fixed at bind time: with count 3, plus sends 4 and minus sends
            // 2. They stay the same until the row is bound again.
            int count = bean.getCount();
            holder.et_count.setText(String.valueOf(count));
            int newCount = count + 1;
            holder.img_add.setOnClickListener(new MyClickListener(position, newCount));
            newCount = count - 1;
            holder.img_minus.setOnClickListener(new MyClickListener(position, newCount));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    /**
     * Looks up each row view once, when the holder is created, so binding only sets values.
     */
    class DaiGouViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView tvTitle;
        TextView tvRemark;
        TextView tvCount;
        TextView tvPrice;

        ImageView img_minus;
        EditText et_count;
        ImageView img_add;

        DaiGouViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.img_photo);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            img_minus = (ImageView) itemView.findViewById(R.id.img_minus);
            et_count = (EditText) itemView.findViewById(R.id.et_count);
            img_add = (ImageView) itemView.findViewById(R.id.img_add);
        }
    }

    /**
     * Holds, for one button, the row position and the quantity to request.
     */
    private class MyClickListener implements View.OnClickListener {
        private int position;
        private int count;

        public MyClickListener(int position, int count) {
            this.position = position;
            this.count = count;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Only a positive target is forwarded. A minus click at count 1 gives 0, so
                // instead it shows a toast telling the user to swipe left to delete the item.
                if (this.count > 0) {
                    mListener.OnNumChanged(this.position, this.count);
                } else {
                    HbuyMdToast.makeText("左滑删除该商品");
                }
            }
        }
    }
}
