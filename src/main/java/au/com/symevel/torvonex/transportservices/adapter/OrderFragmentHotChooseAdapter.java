/*
 * Lays out featured-topic groups, one row per inner list of HotbestBean. Each bind gives the row's
 * nested RecyclerView a horizontal layout manager and a new OrderHotchildAdapter for that group.
 * It also sets the row height from the screen width: a shorter height when the group has exactly
 * four items, a taller one otherwise. The outer list is held by reference, and its size gives the
 * row count.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.SplashBody;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 *
 * Description：精选话题
 */
public class OrderFragmentHotChooseAdapter extends RecyclerView.Adapter<OrderFragmentHotChooseAdapter.ViewHolder> {

    private Context  context;
    private List<List<SplashBody.DataBean.HotbestBean>> hotbest;
    public OrderFragmentHotChooseAdapter(Context context,List<List<SplashBody.DataBean.HotbestBean>> hotbest) {
        this.context = context;
        this.hotbest = hotbest;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.orderfragment_hotchoose_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(null!=hotbest){
            // The anonymous manager reports both scroll directions as allowed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.order_fragmetn_hotchoose_layout.setLayoutManager(linearLayoutManager);
            // A fresh child adapter is created on every bind, so no state carries over between
            // groups shown in a recycled row.
            OrderHotchildAdapter hotChooseAdapter = new OrderHotchildAdapter(context, hotbest.get(position));
            holder.order_fragmetn_hotchoose_layout.setAdapter(hotChooseAdapter);
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // The multiplication runs before the integer division. For screenWidth 1080, four
            // items give 1080*7/25 = 302 and any other count gives 1080*19/50 = 410.
            int layoutParamsHeight = 0;
            //如果个数为4，高度为screenWidth*7/25，否则为screenWidth*19/50
            if(4==(hotbest.get(position).size())){
                layoutParamsHeight = screenWidth*7/25;
            }else {
                layoutParamsHeight = screenWidth*19/50;
            }
            // This cast requires the nested RecyclerView to be the row's root view, so that its
            // params come from the outer RecyclerView.
            RecyclerView.LayoutParams params =(RecyclerView.LayoutParams) holder.order_fragmetn_hotchoose_layout.getLayoutParams();
            params.height=layoutParamsHeight;
            params.width= ViewGroup.LayoutParams.MATCH_PARENT;
            holder.order_fragmetn_hotchoose_layout.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return hotbest.size();
    }


    /**
     * Holds the nested list view, which Butter Knife fills through the generated binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_fragmetn_hotchoose_layout)
        RecyclerView order_fragmetn_hotchoose_layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
