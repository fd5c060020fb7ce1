/*
 * Shows work orders in a RecyclerView. The constructor supplies the list and the activity and
 * keeps both by reference. Each row shows the order number, the application time, the last run of
 * digits in the item's list string, a status label with its icon, and two contact labels. Each
 * contact label is coloured by that contact's login flag. Tapping a contact label starts a
 * one-to-one chat through StartChatUtil, passing that contact's id, name, avatar, login flag and
 * signature.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.network.responsebody.WorkOrderBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HandingAdapter extends RecyclerView.Adapter<HandingAdapter.Viewholder> {

    /**
     * The caller's list is stored as is, not copied, so the caller owns its contents.
     */
    private List<WorkOrderBody.DataBeanX.DataBean> data = null;
    private Activity activity = null;

    public HandingAdapter(List<WorkOrderBody.DataBeanX.DataBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.work_order_list_item, viewGroup, false);
        return new Viewholder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        if (data != null) {
            WorkOrderBody.DataBeanX.DataBean dataBean = data.get(position);
            viewholder.tvNumber.setText("NO: " + dataBean.getNo());
            viewholder.tvTime.setText("申请时间："+dataBean.getTime());
            String list = dataBean.getList();
            // Each match overwrites group, so only the last run of digits remains. For example,
            // "A12B345" ends as "345", and a string with no digits leaves "".
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(list);
            String group = "";
            while (m.find()) {
                group = m.group(0);
            }
            viewholder.tvNum.setText(group);
            String status = dataBean.getStatus();
            // Codes "0" to "6" each select a label and an icon. Any other value, including null,
            // falls through to the same display as "0".
            if ("0".equals(status)) {
                //                待处理
                viewholder.tvDescribe.setText("待处理");
                viewholder.ivStatus.setImageResource(R.drawable.daichuli);
            } else if ("1".equals(status)) {
//              取包中
                viewholder.tvDescribe.setText("取包中");
                viewholder.ivStatus.setImageResource(R.drawable.qubaoguo);

            } else if ("2".equals(status)) {
                //                拆包中
                viewholder.tvDescribe.setText("拆包中");
                viewholder.ivStatus.setImageResource(R.drawable.chaibao);
            } else if ("3".equals(status)) {
                //待确认
                viewholder.tvDescribe.setText("待确认");
                viewholder.ivStatus.setImageResource(R.drawable.kehuqueren);
            } else if ("4".equals(status)) {
                //运费核算中
                viewholder.tvDescribe.setText("运费核算中");
                viewholder.ivStatus.setImageResource(R.drawable.qubaowancheng);
            } else if ("5".equals(status)) {
                //打包完成
                viewholder.tvDescribe.setText("打包完成");
                viewholder.ivStatus.setImageResource(R.drawable.dabaowancheng_chulizhong);
            } else if ("6".equals(status)) {
                //已取消
                viewholder.tvDescribe.setText("取消");
                viewholder.ivStatus.setImageResource(R.drawable.quxiao);
            }else{
                viewholder.tvDescribe.setText("待处理");
                viewholder.ivStatus.setImageResource(R.drawable.daichuli);
            }


            // A login flag of "0" greys the label with hint_c8, and any other value uses appcolor.
            // Both contact objects must be non-null here.
            if("0".equals(dataBean.getTicket_pack_kf().getIs_login())){
                viewholder.handing_package_kf.setTextColor(activity.getResources().getColor(R.color.hint_c8));
            }else{
                viewholder.handing_package_kf.setTextColor(activity.getResources().getColor(R.color.appcolor));
            }
            if("0".equals(dataBean.getTicket_zy_kf().getIs_login())){
                viewholder.handing_trans_kf.setTextColor(activity.getResources().getColor(R.color.hint_c8));
            }else{
                viewholder.handing_trans_kf.setTextColor(activity.getResources().getColor(R.color.appcolor));
            }

            // Each bind replaces the listener, so a recycled holder always opens the chat for the
            // item it was bound to last.
            viewholder.handing_package_kf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartChatUtil.StartChatP2P(activity,
                            dataBean.getTicket_pack_kf().getId(),
                            dataBean.getTicket_pack_kf().getName(),
                            dataBean.getTicket_pack_kf().getAvator(),
                            dataBean.getTicket_pack_kf().getIs_login(),
                            dataBean.getTicket_pack_kf().getSignature());
                }
            });

            viewholder.handing_trans_kf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartChatUtil.StartChatP2P(activity,
                            dataBean.getTicket_zy_kf().getId(),
                            dataBean.getTicket_zy_kf().getName(),
                            dataBean.getTicket_zy_kf().getAvator(),
                            dataBean.getTicket_zy_kf().getIs_login(),
                            dataBean.getTicket_zy_kf().getSignature());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; its size sets the number of rows.
        return data.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_content01)
        TextView tvContent01;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.handing_trans_kf)
        TextView handing_trans_kf;
        @BindView(R.id.handing_package_kf)
        TextView handing_package_kf;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields; without this call they stay null and onBindViewHolder
            // throws.
            ButterKnife.bind(this, itemView);
        }
    }


}
