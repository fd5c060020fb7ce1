/*
 * Shows each package waiting to be ordered as a row with carrier logo, mail number, count, weight,
 * price and creation time, plus a checkbox for choosing packages. Binding reads a PackageList from
 * the caller's list and fills the row. It then attaches click handlers that report selection
 * changes through onRvItemClickListener, open image previews, or start the declared-value or
 * coupon screens with the package as the "data" extra. A package can be checked only if its worth
 * list is non-empty or requiredWorthValue is not 1; otherwise tapping opens DeclaredValueActivity.
 * The host Activity must be a WaitPlaceOrderActivity, because two handlers cast it to set its
 * lookImage flag.
 */
package au.com.symevel.torvonex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.model.DeclaredValueRequest;
import au.com.symevel.torvonex.model.PackageList;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.MyCouponNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.DeclaredValueActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity;
import com.jess.arms.utils.ToolDateTime;

import com.torvonex.library.ImagePreview;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class WaitPlaceOrderItemAdapter extends RecyclerView.Adapter<WaitPlaceOrderItemAdapter.RecyclerHolder> {

    private Activity mContext;
    private List<PackageList> dataList;
    /**
     * Title view owned by the host screen; each bind overwrites it with the bound package's
     * country, so it shows the country of whichever row bound last.
     */
    private TextView mTitle;

    /**
     * The list is kept by reference, not copied, so the caller's later edits show once the adapter
     * is notified.
     */
    public WaitPlaceOrderItemAdapter(Activity context,List<PackageList> dataList,TextView title){
        this.mContext=context;
        this.dataList=dataList;
        this.mTitle=title;
    }
    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_waitplace_order_item, parent, false);
        RecyclerHolder holder = new RecyclerHolder(itemView);
        return holder;
    }

    /**
     * Rounds half-up to exactly two decimals, e.g. "1.005" gives "1.01" and "3" gives "3.00"; a
     * null or non-numeric string makes BigDecimal throw.
     */
    public String formatWeight(String weight) {
        return new BigDecimal(weight).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerHolder holder, final int position) {
        final PackageList dataBean=dataList.get(position);
        // Rows with content images hide the weight-photo icon and show the content/weight detail
        // group instead; both branches set visibility because holders are recycled.
        if(!TextUtils.isEmpty(dataBean.getContentImage())){
        holder.tv_img.setVisibility(View.GONE);
        holder.other_viewstatus.setVisibility(View.VISIBLE);
        }else{
        holder.tv_img.setVisibility(View.VISIBLE);
        holder.other_viewstatus.setVisibility(View.GONE);
        }
        mTitle.setText("寄往："+dataBean.getCountryName());
        holder.tv_price.setText("¥"+ StringUtils.keepDouble(""+dataBean.getTotalMoney()));
        holder.tv_num.setText("共 "+dataBean.getPackageNum()+" 件");
        holder.tv_weight.setText(formatWeight(dataBean.getPackageWeight())+ " kg");
        // Appending "000" multiplies the numeric createTime by 1000 before formatting, e.g. 12
        // becomes 12000.
        holder.tv_time.setText(ToolDateTime.formatDate(dataBean.getCreateTime()+"000", "yyyy-MM-dd HH:mm:ss"));
        holder.main_no.setText("物流单号：" + dataBean.getMailNo());
        // The checkbox state comes from the model, so the model's check flag must be kept in step
        // by whoever handles onRvItemClick.
        holder.cb_select.setChecked(dataBean.isCheck());
        final String imgUrl=dataBean.getPackageWeightImage();
        // Clearing the listener in the else branch stops a recycled holder from keeping a previous
        // row's preview handler.
        if (imgUrl!=null && !"".equals(imgUrl)){
            holder.tv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview.getInstance().  setContext(mContext).setImageList(Arrays.asList(dataBean.getPackageWeightImage())).start();
                }
            });
        } else {
            holder.tv_img.setOnClickListener(null);
        }
        StringUtils.setWaitplaceOrderTextAndImg(dataBean.getCarrierId(),null,holder.iv_name);
        // The CheckBox has already toggled itself when onClick runs, so isChecked gives the new
        // state to report.
        holder.cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DeclaredValueRequest> worthValueList = dataBean.getWorthValueList();
                int requiredWorthValue = dataBean.getRequiredWorthValue();
                /**
                 * 已填写申报价值或无需必填时允许勾选当前订单信息，否则取消勾选并跳转填写申报信息
                 */
                if((worthValueList!=null && worthValueList.size()>0) || requiredWorthValue!=1){
                    if (((CheckBox) view).isChecked()){
                        mOnRvItemClickListener.onRvItemClick(true,position);
                    }else{
                        mOnRvItemClickListener.onRvItemClick(false,position);
                    }
                }else {
                    // Undoes the automatic toggle, because declared values are required and none
                    // are filled, then sends the user to fill them in.
                    holder.cb_select.setChecked(false);
                    Intent intent = new Intent(mContext,DeclaredValueActivity.class);
                    // Passing the PackageList as an extra requires it to be Parcelable or
                    // Serializable for this putExtra overload.
                    intent.putExtra("data",dataBean);
                    mContext.startActivity(intent);
                }
            }
        });
        // Tapping the surrounding layout does not toggle the box itself, so the state is flipped
        // by hand here before it is reported, mirroring the checkbox's own gate.
        holder.cb_select_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DeclaredValueRequest> worthValueList = dataBean.getWorthValueList();
                int requiredWorthValue = dataBean.getRequiredWorthValue();
                /**
                 * 当接口返回是必须要填申报信息时则必须有值才可以勾选
                 */
                if((worthValueList!=null && worthValueList.size()>0) || requiredWorthValue!=1){
                    if (holder.cb_select.isChecked()){
                        holder.cb_select.setChecked(false);
                        mOnRvItemClickListener.onRvItemClick(false, position);
                    } else{
                        holder.cb_select.setChecked(true);
                        mOnRvItemClickListener.onRvItemClick(true,position);
                    }
                }else {
                    // Unlike the checkbox handler, the box is left unchanged here because nothing
                    // toggled it.
                    Intent intent = new Intent(mContext,DeclaredValueActivity.class);
                    intent.putExtra("data",dataBean);
                    mContext.startActivity(intent);
                }

            }
        });

        // Content images are stored as one comma-separated string, e.g. "a,b" previews two images.
        holder.order_neijian_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WaitPlaceOrderActivity)mContext).lookImage = true;
                List<String> list = Arrays.asList(dataBean.getContentImage().split(","));
                if (list.size()>0){
                    ImagePreview.getInstance().setContext(mContext).setImageList(list).start();
                }
            }
        });
        // Shows the single weight photo as a one-item preview list.
        holder.order_shangcheng_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance().setContext(mContext).setImageList(Arrays.asList(dataBean.getPackageWeightImage())).start();
            }
        });
        //申报价值选择
        holder.llDeclaredValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,DeclaredValueActivity.class);
                intent.putExtra("data",dataBean);
                mContext.startActivity(intent);
            }
        });
        // Icon rule: filled worth list shows the ok icon even when not required; empty and
        // required (1) shows the hint icon; 0 hides it.
        List<DeclaredValueRequest> worthValueList = dataBean.getWorthValueList();
        int requiredWorthValue = dataBean.getRequiredWorthValue();
        if(worthValueList!=null && worthValueList.size()>0){
            holder.ivDeclaredValue.setVisibility(View.VISIBLE);
            holder.ivDeclaredValue.setImageResource(R.mipmap.wait_place_order_item_top_ok);
        }else if (requiredWorthValue == 1) {
            holder.ivDeclaredValue.setVisibility(View.VISIBLE);
            holder.ivDeclaredValue.setImageResource(R.mipmap.wait_place_order_item_top_hint);
        } else if(requiredWorthValue ==0){
            holder.ivDeclaredValue.setVisibility(View.GONE);
        }
        //优惠卷选择
        holder.tv_select_discount_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((WaitPlaceOrderActivity)mContext).lookImage = false;
                // Both coupon extras are fixed at 1, and the package itself goes along as "data".
                Intent intent = new Intent(mContext, MyCouponNewActivity.class);
                intent.putExtra("couponType",1);
                intent.putExtra("freightType",1);
                intent.putExtra("data",dataBean);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the row's child views once per inflated row so binding does no lookups; main_no reads
     * the view with id mail_no.
     */
    public class RecyclerHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        TextView main_no;  //物流单号
        ImageView tv_img;  //称重图片
        TextView tv_num;  //包裹数量
        TextView tv_weight; //包裹重量
        TextView tv_price;  //消费金额
        TextView tv_time;  //时间
        CheckBox cb_select;
        LinearLayout other_viewstatus;
        LinearLayout cb_select_parent;
        ImageView order_neijian_detail;
        ImageView order_shangcheng_detail;
        LinearLayout llDeclaredValue;// 申报价值
        ImageView ivDeclaredValue;// 申报价值状态图标
        TextView tv_select_discount_volume;//优惠卷

        private RecyclerHolder(View itemView) {
            super(itemView);
            iv_name =  itemView.findViewById(R.id.iv_name);
            main_no = itemView.findViewById(R.id.mail_no);
            tv_img = itemView.findViewById(R.id.tv_img);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num =  itemView.findViewById(R.id.tv_num);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_time =  itemView.findViewById(R.id.tv_time);
            order_neijian_detail = itemView.findViewById(R.id.order_neijian_detail);
            order_shangcheng_detail = itemView.findViewById(R.id.order_shangcheng_detail);
            cb_select =  itemView.findViewById(R.id.cb_select);
            other_viewstatus = itemView.findViewById(R.id.other_viewstatus);
            cb_select_parent = itemView.findViewById(R.id.cb_select_parent);
            ivDeclaredValue = itemView.findViewById(R.id.iv_declared_value);
            llDeclaredValue = itemView.findViewById(R.id.ll_declared_value);
            tv_select_discount_volume = itemView.findViewById(R.id.tv_select_discount_volume);
        }
    }

    /**
     * Must be set before any selection tap, since both selection handlers call it without a null
     * check.
     */
    private onRvItemClickListener mOnRvItemClickListener;
    public void setOnRvItemClickListener( onRvItemClickListener listener) {
        this.mOnRvItemClickListener = listener;
    }
    /**
     * Receives the new check state and the row position captured when the row was bound.
     */
    public interface onRvItemClickListener {
        public void onRvItemClick(boolean isCheck, int position);
    }

}
