/*
 * Shows a row of navigation shortcuts from a list of LatestDataBean entries. Each cell gets a
 * screen-width-based size, an icon, a name and an optional "new" or "hot" badge, and a tap is
 * routed through InMyAppStartUtils. The shared ActivityBean decides the label colour for every
 * cell: white while the current time lies inside its start and end times, black otherwise. The
 * view lookups come from Butter Knife through the generated binding class.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.SplashBody;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderFragmentHeadNavAdapter extends RecyclerView.Adapter<OrderFragmentHeadNavAdapter.ViewHolder> {

    private Context  context;
    private List<SplashBody.DataBean.HeaderNavBean.LatestDataBean> headnavData;
    private  SplashBody.DataBean.ActivityBean activity;
    /**
     * The list and the activity are stored by reference. The list is not copied, so later changes
     * to it show up after the next notify call.
     */
    public OrderFragmentHeadNavAdapter(Context context, List<SplashBody.DataBean.HeaderNavBean.LatestDataBean> headnavData,SplashBody.DataBean.ActivityBean activity) {
        this.context = context;
        this.headnavData = headnavData;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.orderfragmentheadnavadapter_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(null!=headnavData){
            SplashBody.DataBean.HeaderNavBean.LatestDataBean dataBeannav  =  headnavData.get(position);
            // The cell size is recomputed from the current screen width on every bind.
            ViewCustomHW.setOrderItemWight(context,holder.homeHeadNavLinear,ScreenUtils.getScreenWidth(context));
            String icon_img = dataBeannav.getIcon_img();
            // An icon is loaded only when its URL is non-empty.
            if(!TextUtils.isEmpty(icon_img)){
                Glide.with(context)
                        .load(icon_img)
                        .into(holder.homeHeadImage);
            }
            holder.homeText.setText(dataBeannav.getName());
            // The window check compares seconds, since currentTimeMillis is divided by 1000, and
            // both ends are inclusive. With stime 100, etime 200 and now 150, the text turns
            // white; at now 201 it turns black. activity must be non-null here.
            if(activity.getStime()<=(System.currentTimeMillis()/1000)&&(System.currentTimeMillis()/1000)<=activity.getEtime()){
                holder.homeText.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.homeText.setTextColor(context.getResources().getColor(R.color.black));
            }
            if("new".equals(dataBeannav.getTag())){
                holder.nav_head_tag.setVisibility(View.VISIBLE);
                holder.nav_head_tag.setImageResource(R.mipmap.nav_new_icon);

            }else if("hot".equals(dataBeannav.getTag())){
                holder.nav_head_tag.setVisibility(View.VISIBLE);
                holder.nav_head_tag.setImageResource(R.mipmap.nav_hot_icon);
                
            }else {
                // Hiding the badge explicitly resets a recycled holder that previously showed
                // "new" or "hot".
                holder.nav_head_tag.setVisibility(View.GONE);
            }
            holder.homeHeadNavLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes the entry's event data string on, and the captured
                    // dataBeannav ties each listener to the item bound at that moment.
                    InMyAppStartUtils.checkString(context,dataBeannav.getEvent().getData());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return headnavData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nav_head_tag)
        ImageView nav_head_tag;
        @BindView(R.id.home_head_image)
        ImageView homeHeadImage;
        @BindView(R.id.home_text)
        TextView homeText;
        @BindView(R.id.home_head_nav_linear)
        RelativeLayout homeHeadNavLinear;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
