/*
 * Lists delivery packages. Each DeliveryDoorBody.DataBean fills one row with its content, mail
 * number, time, a status label and an icon. Two text buttons in each row start activities: the
 * details text opens PkgDetailsActivity with the id, status, open-pay flag and mail number, and
 * the other text opens ChooseExpressTypeActivity with the id. The list and context are held as
 * passed in, and the context is used both for inflating rows and for starting activities.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.DeliveryDoorBody;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.transportservices.activity.packageui.ChooseExpressTypeActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.library.ImageLoader;

import java.util.List;

public class DeliveryDoorAdapter extends RecyclerView.Adapter<DeliveryDoorAdapter.MyViewHolder> {

    /**
     * getItemCount calls size() on this list, so it must be non-null once the adapter is attached.
     */
    private List<DeliveryDoorBody.DataBean> data = null;
    private Context context = null;

    public DeliveryDoorAdapter(List<DeliveryDoorBody.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.deliverydooradapter, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    //绑定数据并使item具有不同点击事件
    @Override
    public void onBindViewHolder(DeliveryDoorAdapter.MyViewHolder viewHolder, int position) {
        // Empty content, number and time clear their text; other fields whose value is empty or
        // null are not set, so a reused row keeps what it showed before.
        final DeliveryDoorBody.DataBean data1 = data.get(position);
        if (data1 != null) {
            if (!TextUtils.isEmpty(data1.getContent())) {
                viewHolder.logisticsName.setText(data1.getContent());
            } else {
                viewHolder.logisticsName.setText("");
            }
            if (!TextUtils.isEmpty(data1.getMail_no())) {
                viewHolder.logisticsNo.setText(data1.getMail_no());
            } else {
                viewHolder.logisticsNo.setText("");
            }

            if (!TextUtils.isEmpty(data1.getTime())) {
                viewHolder.logisticsTime.setText(data1.getTime());
            } else {
                viewHolder.logisticsTime.setText("");
            }

            // The status label is set only when the carrier name is non-empty; otherwise
            // logisticsText keeps any earlier text.
            if (!TextUtils.isEmpty(data1.getCarrier_name())) {
                showPackageByStatus(viewHolder.logisticsText, data1.getStatus());
            }

            if (!TextUtils.isEmpty(data1.getIcon())) {
                // The icon path is appended directly to the value of AppUtils.getConfigInfo() to
                // form the address passed to ImageLoader.
                ImageLoader.loadImage(viewHolder.logisticsImage, AppUtils.getConfigInfo() + data1.getIcon());
            }
        }

        // Listeners are set again on every bind, so each one captures the current row's data1
        // rather than the row the holder showed before.
        viewHolder.lookPackdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PkgDetailsActivity.class);
                // The id is sent as a string by concatenating it with "", e.g. 42 becomes "42".
                intent.putExtra("id", data1.getId() + "");
                intent.putExtra("status", data1.getStatus());
                intent.putExtra("openPay", data1.getOpen_pay());
                intent.putExtra("mailno", data1.getMail_no());
                context.startActivity(intent);
            }
        });
        viewHolder.changPackupStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChooseExpressTypeActivity.class);
                // The same string id is sent under the key "key2".
                intent.putExtra("key2", data1.getId() + "");
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }




    /**
     * Static, so a holder does not hold a reference to the adapter; ButterKnife.bind fills the
     * seven annotated views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logisticsImage)
        ImageView logisticsImage;
        @BindView(R.id.logisticsText)
        TextView logisticsText;
        @BindView(R.id.logisticsName)
        TextView logisticsName;
        @BindView(R.id.logisticsNo)
        TextView logisticsNo;
        @BindView(R.id.logisticsTime)
        TextView logisticsTime;
        @BindView(R.id.lookPackdetail)
        TextView lookPackdetail;
        @BindView(R.id.changPackupStyle)
        TextView changPackupStyle;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps the status codes "-1" and "0" through "13" to fixed labels. The comparisons are made on
     * the literals, so a null or unlisted status matches none of them and leaves the text
     * unchanged.
     */
    private void showPackageByStatus(TextView tvSstatus, String status) {
        if("-1".equals(status)){
            tvSstatus.setText("暂无物流");
        }else if("0".equals(status)){
            tvSstatus.setText("在途中");
        }else if("1".equals(status)){
            tvSstatus.setText("揽件...");
        }else if("2".equals(status)){
            tvSstatus.setText("疑难件");
        }else if("3".equals(status)){
            tvSstatus.setText("已签收");
        }else if("4".equals(status)){
            tvSstatus.setText("已退签");
        }else if("5".equals(status)){
            tvSstatus.setText("派送中");
        }else if("6".equals(status)){
            tvSstatus.setText("已退回");
        }else if("7".equals(status)){
            tvSstatus.setText("到仓库");
        }else if("8".equals(status)){
            tvSstatus.setText("打包中");
        }else if("9".equals(status)){
            tvSstatus.setText("打包完成");
        }else if("10".equals(status)){
            tvSstatus.setText("待下单");
        }else if("11".equals(status)){
            tvSstatus.setText("待付款");
        }else if("12".equals(status)){
            tvSstatus.setText("已付款");
        }else if("13".equals(status)) {
            tvSstatus.setText("已出仓");
        }
    }
}
