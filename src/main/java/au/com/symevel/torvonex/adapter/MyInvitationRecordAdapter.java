/*
 * Shows invitation reward records as RecyclerView rows. onCreateViewHolder inflates a row, the
 * ViewHolder binds its three text views through ButterKnife, and onBindViewHolder fills them from
 * the record at that position. The list field is shared by getItemCount and onBindViewHolder, and
 * setLists replaces it and redraws every row. A null list gives zero rows.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.MyInvitationRecordBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MyInvitationRecordAdapter extends RecyclerView.Adapter<MyInvitationRecordAdapter.ViewHolder> {

    private List<MyInvitationRecordBean.DataBeanX.DataBean> lists;
    private Context context;


    public MyInvitationRecordAdapter(List<MyInvitationRecordBean.DataBeanX.DataBean> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @NonNull
    @Override
    public MyInvitationRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView adds the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.my_invitation_record_item, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyInvitationRecordAdapter.ViewHolder viewHolder, int i) {
        if (lists!=null){
            MyInvitationRecordBean.DataBeanX.DataBean bean = lists.get(i);
            // An empty or null amount shows the placeholder text, and so does an empty order
            // number, but an empty reward shows blank.
            if (!TextUtils.isEmpty(bean.getMoney())){
                viewHolder.tvOrderMoney.setText(bean.getMoney());
            }else {
                viewHolder.tvOrderMoney.setText("未知");
            }
            if (!TextUtils.isEmpty(bean.getReward())){
                viewHolder.tvMoney.setText(bean.getReward());
            }else {
                viewHolder.tvMoney.setText("");
            }
            if (!TextUtils.isEmpty(bean.getOrder_no())){
                viewHolder.tvNumber.setText(bean.getOrder_no());
            }else {
                viewHolder.tvNumber.setText("未知");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called for rows.
        return lists==null?0:lists.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated binding before any bind call
            // reads them.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setLists(List<MyInvitationRecordBean.DataBeanX.DataBean> lists){
        this.lists = lists;
        // Every row is refreshed because the new list may differ at any position.
        notifyDataSetChanged();
    }
}
