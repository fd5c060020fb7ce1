/*
 * Lists the houses the user has published, one row per entry, showing title, layout text, address,
 * price and first photo. onBindViewHolder fills each row and wires three click targets. The row
 * opens HouseDetailsActivity with the house id. The delete and update views report the row's
 * position to an OnAdapterChangeListener, if one is set. The adapter never changes its list
 * itself; the listener's owner decides what to do and must notify the adapter afterwards.
 */
package au.com.symevel.torvonex.renthouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.renthouse.bean.MyReleaseBean;
import au.com.symevel.torvonex.renthouse.ui.HouseDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyReleaseAdapter extends RecyclerView.Adapter<MyReleaseAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, held without copying; the positions passed to the listener index into it.
     */
    private List<MyReleaseBean.DataBeanX.DataBean> data;
    public MyReleaseAdapter(Context context, List<MyReleaseBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyReleaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyReleaseAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.house_relsase_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyReleaseAdapter.ViewHolder holder, int position) {
        if(data != null && data.get(position) != null){
            final MyReleaseBean.DataBeanX.DataBean dataBean = data.get(position);

            holder.tvTitle.setText(dataBean.getTitle());
            holder.tvHouseView.setText(dataBean.getHouse_view());

            String areaName = dataBean.getArea_name();
            String cityName = dataBean.getCity_name();
            String address = "";
            // "|" is added only when both area and city are non-empty, so a single part shows
            // alone and no parts give an empty string.
            if(!TextUtils.isEmpty(areaName)){
                address = address + areaName;
                if(!TextUtils.isEmpty(cityName)){
                    address = address + "|" + cityName;
                }
            }else{
                if(!TextUtils.isEmpty(cityName)){
                    address = address + cityName;
                }
            }

            holder.tvAddress.setText(address);

            holder.tvAcreage.setText(dataBean.getMoney());
             List<String> imgs = dataBean.getImgs();
             // Only the first photo is loaded; an empty list loads nothing, and getImgs must not
             // return null.
             if(imgs.size() > 0){
                 Glide.with(context).load(imgs.get(0)).into(holder.ivIcon);
             }
              // position is captured as it was at bind time. If rows are inserted or removed
              // without rebinding, the listener receives that older index.
              holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // With no listener set, the click does nothing.
                      if(mOnAdapterChangeListener != null){
                          mOnAdapterChangeListener.deleteItem(position);
                      }
                  }
              });

            holder.tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnAdapterChangeListener != null){
                        mOnAdapterChangeListener.upDate(position);
                    }
                }
            });

            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HouseDetailsActivity.class);
                    intent.putExtra("id",dataBean.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return data == null?0:data.size();
    }

    /**
     * Optional and null until setmOnAdapterChangeListener is called. It may be set before or after
     * rows are bound, because each click reads it at click time.
     */
    private OnAdapterChangeListener mOnAdapterChangeListener;

    public void setmOnAdapterChangeListener(OnAdapterChangeListener mOnAdapterChangeListener) {
        this.mOnAdapterChangeListener = mOnAdapterChangeListener;
    }

    /**
     * Callback for row actions. Each method receives the bound position of the tapped row and no
     * other data.
     */
    public interface OnAdapterChangeListener{
        void deleteItem(int position);
        void upDate(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_house_view)
        TextView tvHouseView;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_acreage)
        TextView tvAcreage;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View itemView) {super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
