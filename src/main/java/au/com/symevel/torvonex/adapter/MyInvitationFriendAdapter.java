/*
 * Lists invited friends in a RecyclerView, filling one my_invitation_item row per element of lists
 * with the friend's phone, join date and avatar. 未知 is shown when the phone is empty or the time
 * is not positive. setLists swaps the backing list and redraws every row.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.MyInvitationFriendBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyInvitationFriendAdapter extends RecyclerView.Adapter<MyInvitationFriendAdapter.ViewHolder> {

    //数据源
    private List<MyInvitationFriendBean.DataBeanX.DataBean> lists;
    private Context context;

    public MyInvitationFriendAdapter(List<MyInvitationFriendBean.DataBeanX.DataBean> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //在这里返回Holder
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_invitation_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //在这里进行绑定
        if (lists != null) {
            MyInvitationFriendBean.DataBeanX.DataBean dataBean = lists.get(position);
            String phone = dataBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                holder.tvNumber.setText(phone);
            }else{
                holder.tvNumber.setText("未知");
            }
            long time = dataBean.getTime();
            // A time of zero or below shows 未知 instead of a date.
            if (time > 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // time is in seconds, so it is multiplied by 1000 before formatting; 1,600,000,000
                // becomes 1,600,000,000,000. format receives a boxed long, which DateFormat reads
                // as milliseconds.
                String format = simpleDateFormat.format(time * 1000);
                holder.tvTime.setText(format);
            }else{
                holder.tvTime.setText("未知");
            }
            String avator = dataBean.getAvator();
            if (!TextUtils.isEmpty(avator)) {
                // A failed URL load falls back to the default icon. An empty URL loads that icon
                // directly, so a reused row does not keep an earlier avatar.
                Glide.with(context).load(avator).error(R.mipmap.my_invitation_icon).into(holder.cirIcon);
            }else{
                Glide.with(context).load(R.mipmap.my_invitation_icon).into(holder.cirIcon);
            }
        }
    }


    @Override
    public int getItemCount() {
        //返回Item总条数
        return lists == null ? 0 : lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_icon)
        CircleImageView cirIcon;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setLists(List<MyInvitationFriendBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        // notifyDataSetChanged rebinds every visible row, since no per-item change is worked out.
        notifyDataSetChanged();
    }
}
