/*
 * Lists orders in a RecyclerView with the order number, a type icon, the time, a status icon, the
 * content and the amount. Tapping the status icon fetches the order from "order/getitem"; when the
 * returned status is below 3, it opens WaitOrderPayNewActivity with payment extras. Tapping the
 * detail area opens the same activity with just the order number, guarded against rapid repeat
 * taps. setNewData swaps the whole list and redraws every row.
 */
package au.com.symevel.torvonex.adapter;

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
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.WaitPayBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;

import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOrderAdapter extends RecyclerView.Adapter<HistoryOrderAdapter.ViewHolder> {
    /**
     * Public and held by reference; onBindViewHolder and getItemCount both require it to be
     * non-null.
     */
    public ArrayList<WaitPayBody.DataBeanX.DataBean> data = null;
    private Activity mContont = null;

    public HistoryOrderAdapter(ArrayList<WaitPayBody.DataBeanX.DataBean> data, Activity content) {
        this.data = data;
        this.mContont = content;
    }


    /**
     * Replaces the reference rather than the contents, then rebinds every visible row.
     */
    public void setNewData(ArrayList<WaitPayBody.DataBeanX.DataBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored activity.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.waitpayment_order_list_item1, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty list gives a count of zero, so this branch writes nothing.
        if (data.size() == 0) {

        } else {
            String no = data.get(position).getNo();
            holder.tv_no.setText("订单号: " + no);
            // Type codes "0" to "8" each pick a drawable; any other value, including null, gets
            // the other_order mipmap.
            if ("0".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.system);
            } else if ("1".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.zhuanyun);
            } else if ("2".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.daigou);
            } else if ("3".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.chongdian);
            } else if ("4".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.shangpin);
            } else if ("5".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.daofu_icon);
            } else if ("6".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.ticket_icon);
            } else if ("7".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.bigcrago);
            } else if ("8".equals(data.get(position).getType())) {
                holder.tv_type.setBackgroundResource(R.drawable.order_visa);
            } else {
                holder.tv_type.setBackgroundResource(R.mipmap.other_order);
            }

            holder.tv_time.setText(data.get(position).getTime());
            String status = data.get(position).getStatus();
            // Statuses "1" and "2" share one icon. "6" and unknown values show no image.
            holder.tv_status.setImageDrawable(null);
            if ("1".equals(status)) {
                holder.tv_status.setImageResource(R.mipmap.quzhifu);
            } else if ("2".equals(status)) {
                holder.tv_status.setImageResource(R.mipmap.quzhifu);
            } else if ("3".equals(status)) {
                holder.tv_status.setImageResource(R.mipmap.chulizhong);
            } else if ("4".equals(status)) {
                holder.tv_status.setImageResource(R.mipmap.zhifuchenggong);
            } else if ("5".equals(status)) {
                holder.tv_status.setImageResource(R.mipmap.yiquxiao);
            } else if ("6".equals(status)) {

            }

            String content = data.get(position).getContent();
            holder.tv_contont.setText(content);
            String money = data.get(position).getMoney();
            // The amount is shown after "¥ " as formatted by StringUtils.keepDouble.
            holder.tv_momery.setText("¥ " + StringUtils.keepDouble(money));
            holder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("no", data.get(position).getNo());
                    // Without a network connection, only the no_net_hint toast appears and no
                    // request is sent.
                    if (NetstatueUtils.hasAvailableNet(mContont)) {
                        // The request is issued through the activity that AppManager reports as
                        // current. The callback runs the payment flow or shows the error message.
                        RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity()).requestAsyn("order/getitem", 3, map, new RequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                /*解析数据*/
                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // Only a top-level status of 1 continues. Other values,
                                        // and JSON errors caught below, end with no feedback to
                                        // the user.
                                        int status = jsonObject.optInt("status");
                                        if (status == 1) {
                                            JSONObject object = jsonObject.optJSONObject("data");
                                            // When the top-level status is 1, a "data" object is
                                            // required. Only an inner status below 3 opens the
                                            // payment screen: 2 opens it, 3 does not, and a
                                            // missing status reads as 0 and opens it.
                                            if (object.optInt("status") < 3) {
                                                Intent intent = new Intent(mContont, WaitOrderPayNewActivity.class);

                                                // Each extra is copied from a response field;
                                                // optString yields "" for a missing field.
                                                intent.putExtra("key1", object.optString("no"));
                                                intent.putExtra("coupon", object.optString("coupon"));
                                                intent.putExtra("money", object.optString("user_balance"));
                                                intent.putExtra("Use_balance", object.optString("use_balance"));
                                                intent.putExtra("price", object.optString("real_money"));
                                                intent.putExtra("num", object.optString("available_coupon"));
                                                intent.putExtra("intent_data1", object.optString("type"));
                                                mContont.startActivity(intent);
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                // Request failures are shown to the user as a toast with the
                                // returned message.
                                HbuyMdToast.makeText(errorMsg);
                            }
                        });
                    } else {
                        HbuyMdToast.makeText(mContont.getString(R.string.no_net_hint));
                    }
                }
            });

            holder.order_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The detail screen opens only when AppUtils.isNotFastClick() returns true.
                    if (AppUtils.isNotFastClick()) {

                        WaitPayBody.DataBeanX.DataBean dataBean = data.get(position);
                        String type = dataBean.getType();
                        Intent intent = new Intent(mContont, WaitOrderPayNewActivity.class);
                        // Only the order number is passed here, unlike the status-icon path, which
                        // also sends balance, coupon and price extras.
                        intent.putExtra("key1", dataBean.getNo());
                        mContont.startActivity(intent);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Static, and looks up each view once at creation, so binding a row does no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_contont;
        public TextView tv_momery;
        public TextView tv_no;
        public ImageView tv_status;
        public ImageView tv_type;
        public TextView tv_time;
        public LinearLayout order_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            order_detail = (LinearLayout) itemView.findViewById(R.id.order_detail);
            tv_no = (TextView) itemView.findViewById(R.id.tv_dfk_dd);
            tv_status = (ImageView) itemView.findViewById(R.id.iv_dfk_zhifu);
            tv_type = (ImageView) itemView.findViewById(R.id.iv_dfk_dg);
            tv_contont = (TextView) itemView.findViewById(R.id.tv_dfk_num);
            tv_momery = (TextView) itemView.findViewById(R.id.tv_dfk_je);
            tv_time = (TextView) itemView.findViewById(R.id.tv_dfk_time);
        }
    }
}
