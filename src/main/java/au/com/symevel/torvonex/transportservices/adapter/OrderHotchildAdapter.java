/*
 * Renders one group of featured-topic tiles side by side inside a horizontal list. Each tile's
 * width is the screen width minus 32dp, split evenly by the number of tiles in the group. The
 * group size also chooses where the text sits: bottom for one to three tiles (the description is
 * hidden at three), top for four or more. Tiles with neither title nor description show no text.
 * Images load with rounded corners or fall back to a default picture, and a tap hands the tile's
 * page string to InMyAppStartUtils.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.SplashBody;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 *
 * Description：精选话题图片
 */
public class OrderHotchildAdapter extends RecyclerView.Adapter<OrderHotchildAdapter.ViewHolder> {

    private Context context;
    private List<SplashBody.DataBean.HotbestBean> hotbestBeans;
    public OrderHotchildAdapter(Context context, List<SplashBody.DataBean.HotbestBean> hotbestBeans) {
        this.context =  context;
        this.hotbestBeans = hotbestBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.orderfragment_hotchoose_item_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHotchildAdapter.ViewHolder holder, int position) {
        if(null!=hotbestBeans){
            SplashBody.DataBean.HotbestBean hotbestBean = hotbestBeans.get(position);
            // The available width is split evenly by the tile count. For a 1080px screen where
            // 32dp is 96px, three tiles get (1080-96)/3 = 328px each. The count is at least one
            // whenever a bind happens, because getItemCount returns the same size.
            int linearHeight = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 32)) / (hotbestBeans.size());
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.orderHotItemLayout.getLayoutParams();
            // The tile fills the row's height, which the parent adapter has already fixed, while
            // the computed value sets its width.
            layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.width = linearHeight;
            holder.orderHotItemLayout.setLayoutParams(layoutParams);
            // With both texts empty, both text blocks are hidden whatever the group size.
            if(TextUtils.isEmpty(hotbestBean.getTitle())&&TextUtils.isEmpty(hotbestBean.getDesc())){
                holder.text_contont_top.setVisibility(View.GONE);
                holder.text_contont_end.setVisibility(View.GONE);
            }else {
                // Sizes one and two behave the same. Three also hides the bottom description, and
                // four or more switch to the top block.
                if(1==(hotbestBeans.size())){
                    holder.text_contont_top.setVisibility(View.GONE);
                    holder.text_contont_end.setVisibility(View.VISIBLE);
                }else if(2==(hotbestBeans.size())){
                    holder.text_contont_top.setVisibility(View.GONE);
                    holder.text_contont_end.setVisibility(View.VISIBLE);
                }else if(3==(hotbestBeans.size())){
                    holder.text_contont_top.setVisibility(View.GONE);
                    holder.orderHotItemDescribe.setVisibility(View.GONE);
                    holder.text_contont_end.setVisibility(View.VISIBLE);
                }else {
                    holder.text_contont_top.setVisibility(View.VISIBLE);
                    holder.text_contont_end.setVisibility(View.GONE);
                }
            }
            // Title and description are written to both blocks, so whichever block is visible
            // already holds the text.
            holder.orderHotItemTitle.setText(hotbestBean.getTitle());
            holder.orderHotItemTitleTop.setText(hotbestBean.getTitle());
            holder.orderHotItemDescribe.setText(hotbestBean.getDesc());
            holder.orderHotItemDescribeTop.setText(hotbestBean.getDesc());
            // A non-empty image string loads with a corner radius of 10. Otherwise the bundled
            // hbuy_defult image is shown through the same rounded loader.
            if(!TextUtils.isEmpty(hotbestBean.getImg())){
                ImageViewUtil.LoadGlideRoundTransformString(context,hotbestBean.getImg(),holder.orderHotItemBg,10);
            }else {
                ImageViewUtil.LoadGlideRoundTransformInt(context, R.mipmap.hbuy_defult, holder.orderHotItemBg);
            }
            holder.orderHotItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile's page string is handed on unchanged when it is tapped.
                    InMyAppStartUtils.checkString(context,hotbestBean.getPage());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return hotbestBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_hot_item_bg)
        ImageView orderHotItemBg;
        @BindView(R.id.order_hot_item_title)
        TextView orderHotItemTitle;
        @BindView(R.id.order_hot_item_describe)
        TextView orderHotItemDescribe;
        @BindView(R.id.order_hot_item_title_top)
        TextView orderHotItemTitleTop;
        @BindView(R.id.order_hot_item_describe_top)
        TextView orderHotItemDescribeTop;
        @BindView(R.id.order_hot_item_layout)
        RelativeLayout orderHotItemLayout;
        @BindView(R.id.text_contont_top)
        LinearLayout text_contont_top;
        @BindView(R.id.text_contont_end)
        LinearLayout text_contont_end;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
