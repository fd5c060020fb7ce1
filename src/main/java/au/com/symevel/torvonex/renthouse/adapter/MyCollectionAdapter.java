/*
 * Lists the user's saved houses, one row per entry of the given list. Each row shows the price,
 * address, layout text, title and first photo. Rows are inflated from their layout and bound
 * through ViewHolder. onBindViewHolder fills each row and makes the whole row open
 * HouseDetailsActivity for that house's id. The details screen is started for a result with
 * request code 202, so the hosting Activity receives the outcome in onActivityResult.
 */
package au.com.symevel.torvonex.renthouse.adapter;

import android.app.Activity;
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
import au.com.symevel.torvonex.renthouse.bean.MyCollectionBean;
import au.com.symevel.torvonex.renthouse.ui.HouseDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

    /**
     * Must be an Activity rather than a plain Context, because startActivityForResult is an
     * Activity method.
     */
    private Activity context;
    private List<MyCollectionBean.DataBeanX.DataBean> data;
    public MyCollectionAdapter(Activity context, List<MyCollectionBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCollectionAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.house_collection_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyCollectionAdapter.ViewHolder holder, int position) {
        // A null list or a null entry leaves the row as the recycled holder had it.
        if(data != null &&  data.get(position) != null){
            final MyCollectionBean.DataBeanX.DataBean dataBean = data.get(position);
            // tvAcreage is given the money value.
            holder.tvAcreage.setText(dataBean.getMoney());

            String areaName = dataBean.getArea_name();
            String cityName = dataBean.getCity_name();
            // Builds the address so that "|" appears only when both parts are non-empty. Area "A"
            // and city "B" give "A|B"; only a city gives "B"; neither gives an empty string.
            String address = "";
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
            holder.tvHouseView.setText(dataBean.getHouse_view());
            holder.tvTitle.setText(dataBean.getTitle());
             List<String> imgs = dataBean.getImgs();
             // Only the first URL is loaded. An empty list loads nothing and leaves the holder's
             // previous image in place. getImgs must not return null here.
             if(imgs.size() > 0){
                 Glide.with(context).load(imgs.get(0)).into(holder.ivIcon);
             }

            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HouseDetailsActivity.class);
                    intent.putExtra("id" ,dataBean.getId());
                    // Request code 202 identifies this launch when the result comes back to the
                    // Activity.
                    context.startActivityForResult(intent,202);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, which matches the null check in onBindViewHolder.
        return data == null?0:data.size();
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
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        public ViewHolder(View itemView) {super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
