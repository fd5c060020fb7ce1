/*
 * Shows a list of rental houses in a RecyclerView, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and ViewHolder binds its views.
 * onBindViewHolder then fills in text, up to three photos and a badge for extra photos from the
 * entry at that position, and wires two click targets. Tapping the badge opens the photo viewer
 * with all of the house's image URLs; tapping the row opens HouseDetailsActivity with the house
 * id. The list is held by reference, so the caller's changes to it show only after the adapter is
 * notified.
 */
package au.com.symevel.torvonex.renthouse.adapter;

import android.app.Activity;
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
import au.com.symevel.torvonex.contronller.network.responsebody.HouseHomeListBody;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.renthouse.ui.HouseDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class HouseHomeAdapter extends RecyclerView.Adapter<HouseHomeAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in, not a copy; getItemCount reads its size directly.
     */
    private List<HouseHomeListBody.DataBeanX.DataBean> data;
    /**
     * Used both to inflate rows and to start activities. The badge click casts it to Activity, so
     * it must be one for that click to work.
     */
    private Context context;


    public HouseHomeAdapter(Context context, List<HouseHomeListBody.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public HouseHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseHomeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.house_home_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(HouseHomeAdapter.ViewHolder holder, int position) {
        if (data != null) {
            final HouseHomeListBody.DataBeanX.DataBean dataBean = data.get(position);

            List<String> imgs = dataBean.getImgs();
            // Placeholders go in first because holders are recycled; without this step, a row
            // would keep the photos of an earlier house.
            holder.houseHomeListBigImage.setImageResource(R.mipmap.hbuy_defult);
            holder.houseHomeListImage1.setImageResource(R.mipmap.hbuy_defult);
            holder.houseHomeListImage2.setImageResource(R.mipmap.hbuy_defult);
            if (imgs != null) {
                // Photos load only when there are at least three URLs; with one or two, the
                // placeholders set above remain. Index 0 goes to the big image, and indexes 1 and
                // 2 go to the small ones.
                if (dataBean.getImgs().size() > 2) {
                    if (!TextUtils.isEmpty(dataBean.getImgs().get(0)))
                        ImageViewUtil.LoadPlaceImage(context, dataBean.getImgs().get(0), R.mipmap.hbuy_defult, R.mipmap.hbuy_defult, holder.houseHomeListBigImage);
                    if (!TextUtils.isEmpty(dataBean.getImgs().get(0)))
                        ImageViewUtil.LoadPlaceImage(context, dataBean.getImgs().get(1), R.mipmap.hbuy_defult, R.mipmap.hbuy_defult, holder.houseHomeListImage1);
                    if (!TextUtils.isEmpty(dataBean.getImgs().get(0)))
                        ImageViewUtil.LoadPlaceImage(context, dataBean.getImgs().get(2), R.mipmap.hbuy_defult, R.mipmap.hbuy_defult, holder.houseHomeListImage2);
                }
            }

            // Three photos are shown, so the badge counts the rest: with 5 URLs it reads "+ 2".
            // With 3 or fewer URLs, or none, the badge is hidden.
            if (imgs == null || imgs.size() <= 3) {
                holder.houseHomeListImageNumber.setVisibility(View.GONE);
            } else {
                // recycled holders may have been hidden by an earlier item
                holder.houseHomeListImageNumber.setVisibility(View.VISIBLE);
                int imageNumber = dataBean.getImgs().size() - 3;
                holder.houseHomeListImageNumber.setText("+ " + String.valueOf(imageNumber));
            }

            holder.houseHomeListItemTitle.setText(dataBean.getTitle());
            // The price is whatever getMoney returns, with a ¥ sign put in front.
            holder.houseHomeListImagePrice.setText("¥"+dataBean.getMoney());
            // Area and city are always joined with "|", with no check for empty parts, unlike the
            // other two adapters.
            holder.houseHomeListItemAddress.setText(dataBean.getArea_name() + "|" + dataBean.getCity_name());
            holder.houseHomeListItemSize.setText(dataBean.getHouse_view());

            // Copies the URLs into a plain array for the photo viewer; a null list gives an empty
            // array.
            ArrayList arrayList = new ArrayList();
            for (int i = 0; imgs != null && i < imgs.size(); i++) {
                arrayList.add(dataBean.getImgs().get(i));
            }

            // Declared final so the badge listener can capture it. Each bind creates a fresh array
            // and listener, replacing those left by the holder's previous item.
            final String[] str = (String[]) arrayList.toArray(new String[arrayList.size()]);

            holder.houseHomeListImageNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the photo viewer with every image URL of this house, not only the
                    // three shown in the row.
                    AppUtils.enterPhotoDetailed((Activity) context, str, 3);
                }
            });


            holder.look_house_item_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, HouseDetailsActivity.class);
                    // The details screen receives the house id under the key "id".
                    intent.putExtra("id", dataBean.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Every entry in the list becomes one row.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.look_house_item_detail)
        LinearLayout look_house_item_detail;
        @BindView(R.id.house_home_list_big_image)
        ImageView houseHomeListBigImage;
        @BindView(R.id.house_home_list_image_price)
        TextView houseHomeListImagePrice;
        @BindView(R.id.house_home_list_image_1)
        ImageView houseHomeListImage1;
        @BindView(R.id.house_home_list_image_2)
        ImageView houseHomeListImage2;
        @BindView(R.id.house_home_list_image_number)
        TextView houseHomeListImageNumber;
        @BindView(R.id.house_home_list_item_title)
        TextView houseHomeListItemTitle;
        @BindView(R.id.house_home_list_item_address)
        TextView houseHomeListItemAddress;
        @BindView(R.id.house_home_list_item_size)
        TextView houseHomeListItemSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
