/*
 * Shows a list of freight coupons in a RecyclerView, with one inflated item_freight_fragment row
 * per element of mGroups. For each coupon, onBindViewHolder picks one of two panels: rlUnuse for
 * usable or preselected coupons, and rlFail for used, expired or invalid ones. It then fills that
 * panel's title, scope, expiry, condition and face value. Each row's tv_hint and tv_hint_fail
 * toggle a hidden description through RecyclerHolder.onViewClicked. A tap on the usable panel is
 * reported to the registered onItemSelectListener when type is 1. When a coupon's id equals
 * selectId, binding writes the select flag into that shared list item.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.FreightCouponBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyFreightCouponAdapter  extends RecyclerView.Adapter<MyFreightCouponAdapter.RecyclerHolder> {
    /**
     * Held by reference from the constructor, so binding writes setSelect(true) into the caller's
     * items.
     */
    private List<FreightCouponBean.DataBeanX.DataBean> mGroups;
    private Context mContext;
    private int type; //活动类型0-我的抵扣券(无选中功能)，1-选择抵扣券(有选中功能）
    /**
     * A coupon whose getId() equals this value is marked selected. The visibility test and the
     * click handler also require it to be above 0.
     */
    private int selectId; //已选中的抵扣券id


    /**
     * context is used for inflation and drawables. type and selectId are fixed for the adapter's
     * life, because nothing in this class reassigns them.
     */
    public MyFreightCouponAdapter( Context context, List<FreightCouponBean.DataBeanX.DataBean> mGroups,int type, int selectId) {
        this.mGroups = mGroups;
        mContext = context;
        this.type = type;
        this.selectId = selectId;

    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_freight_fragment, parent, false);
         RecyclerHolder viewHolder = new RecyclerHolder(root);
        return viewHolder;
    }



    /**
     * These flags live on the adapter, not on a holder, so each tap on tv_hint sets them from the
     * tapped row's own description visibility.
     */
    private boolean isup = false;
    private boolean isupFail = false;
    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {

         FreightCouponBean.DataBeanX.DataBean dataBean = mGroups.get(position);
        if (dataBean != null) {
            // Both descriptions are collapsed and both hint icons reset on every bind, so a reused
            // holder does not show an expanded state left over from another row.
            holder.tvDescription.setVisibility(View.GONE);
            Drawable hintDrawable = mContext.getResources().getDrawable(R.mipmap.iv_freight_coupon_text);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; otherwise the bounds stay empty and nothing is drawn.
            hintDrawable.setBounds(0, 0, hintDrawable.getMinimumWidth(), hintDrawable.getMinimumHeight());
            holder.tvHint.setCompoundDrawables(null, null, hintDrawable, null);
            holder.tvDescriptionFail.setVisibility(View.GONE);
            Drawable hintFailDrawable = mContext.getResources().getDrawable(R.mipmap.iv_freight_coupon_text_use);
            hintFailDrawable.setBounds(0, 0, hintFailDrawable.getMinimumWidth(), hintFailDrawable.getMinimumHeight());
            holder.tvHintFail.setCompoundDrawables(null, null, hintFailDrawable, null);
            //有选中项并且正好选中,那么让第一次加载的时候显示selectId = true
            if (dataBean.getId() == selectId) {
                mGroups.get(position).setSelect(true);
            }
            // is_used, is_expire, condition_type and value must be non-null, because equals and
            // String switch are called on them directly.
            String is_used = dataBean.getIs_used();
            String is_expire= dataBean.getIs_expire();
            // The usable panel is chosen when the coupon is unused and unexpired, or when it is
            // the preselected one with is_used "1". For example, selectId 5, id 5, is_used "1" and
            // is_expire "1" still lands here.
            if ((is_used.equals("0") && is_expire.equals("0")) || (selectId>0 && dataBean.getId() == selectId && is_used.equals("1"))) {  //未使用+没过期或者选中的抵扣券
                holder.rlFail.setVisibility(View.GONE);
                holder.rlUnuse.setVisibility(View.VISIBLE);
                holder.ivUsed.setVisibility(View.GONE);
                //title
                String title = dataBean.getTitle();
                holder.tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
                //适用范围
                String carrier_names = dataBean.getCarrier_names();//carrier_names 适用范围名字
                carrier_names = TextUtils.isEmpty(carrier_names) ? "" : carrier_names;
                holder.tvCarrierNames.setText("适用范围: " + carrier_names);
                //有效期 0 - 永久
                long expire = dataBean.getExpire();//过期时间
                // Values below 10,000,000,000 are treated as seconds and turned into milliseconds,
                // so 1,700,000,000 becomes 1,700,000,000,000. Larger values are used as
                // milliseconds, and 0 stays 0.
                expire = expire < 10000000000L ? expire * 1000 : expire;
                // A negative result matches neither branch and leaves tvTime's text as it was.
                if (expire == 0L) {
                    holder.tvTime.setText("永久有效");
                } else if (expire > 0L) {
                    // 创建一个格式化日期对象
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String str = formatter.format(new Date(expire));
                    holder.tvTime.setText("有效期至" + str);
                }
                //说明
                String content = dataBean.getContent();
                holder.tvDescription.setText(TextUtils.isEmpty(content) ? "" : content);
                //使用条件
                String condition_value = dataBean.getCondition_value();
                String condition_type = dataBean.getCondition_type();
                // Maps the condition code to a unit, and an unknown code is appended unchanged.
                // For example, value "20" with type "2" shows 满20kg可用.
                switch (condition_type) {
                    case "1"://条件类型 1 cm 2kg 3元
                        condition_type = "cm";
                        break;
                    case "2":
                        condition_type = "kg";
                        break;
                    case "3":
                        condition_type = "元";
                        break;
                }
                holder.tvConditionsOfUse.setText("满" + condition_value + condition_type + "可用");
                //面值 负数超重不显示面值 value   超重1 2 3  续重 1 2 3
                String value = dataBean.getValue();
                // Codes -1 to -6 show a weight label and a suffix instead of an amount. Any other
                // string is shown as given, followed by 元, so "10" gives 10 and 元.
                switch (value) {
                    case "-1":
                        holder.tvMoney.setText("首重");
                        holder.tvYuan.setText("");
                        break;
                    case "-2":
                        holder.tvMoney.setText("首重");
                        holder.tvYuan.setText("/2");
                        break;
                    case "-3":
                        holder.tvMoney.setText("首重");
                        holder.tvYuan.setText("/3");
                        break;
                    case "-4":
                        holder.tvMoney.setText("续重");
                        holder.tvYuan.setText("x1");
                        break;
                    case "-5":
                        holder.tvMoney.setText("续重");
                        holder.tvYuan.setText("x2");
                        break;
                    case "-6":
                        holder.tvMoney.setText("续重");
                        holder.tvYuan.setText("x3");
                        break;
                    default:
                        holder.tvMoney.setText(value);
                        holder.tvYuan.setText("元");
                        break;
                }

            } else if (is_used.equals("2") || is_expire.equals("1") || is_used.equals("1")) { //2已使用 已过期 失效
                holder.rlFail.setVisibility(View.VISIBLE);
                holder.rlUnuse.setVisibility(View.GONE);
                //是否过期
                if (is_used.equals("1")) {
                    holder.ivUsed.setVisibility(View.GONE);
                } else if (is_used.equals("2")) {
                    holder.ivUsed.setVisibility(View.VISIBLE);
                    holder.ivUsed.setImageResource(R.mipmap.iv_freight_coupon_use);
                } else if (is_expire.equals("1")) {
                    holder.ivUsed.setVisibility(View.VISIBLE);
                    holder.ivUsed.setImageResource(R.mipmap.iv_freight_coupon_fail);
                }
                //title
                String title = dataBean.getTitle();
                holder.tvTitleFail.setText(TextUtils.isEmpty(title) ? "" : title);
                //适用范围
                String carrier_names = dataBean.getCarrier_names();//carrier_names 适用范围名字
                carrier_names = TextUtils.isEmpty(carrier_names) ? "" : carrier_names;
                holder.tvCarrierNamesFail.setText("适用范围: " + carrier_names);
                //有效期 0 - 永久
                long expire = dataBean.getExpire();//过期时间
                // Same seconds-to-milliseconds rule as the usable panel.
                expire = expire < 10000000000L ? expire * 1000 : expire;
                if (expire == 0L) {
                    holder.tvTimeFail.setText("永久有效");
                } else if (expire > 0L) {
                    // 创建一个格式化日期对象
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String str = formatter.format(new Date(expire));
                    holder.tvTimeFail.setText("有效期至" + str);
                }
                //说明
                String content = dataBean.getContent();
                holder.tvDescriptionFail.setText(TextUtils.isEmpty(content) ? "" : content);
                //使用条件
                String condition_value = dataBean.getCondition_value();//条件值
                String condition_type = dataBean.getCondition_type();//条件类型 1 cm 2kg 3元
                switch (condition_type) {
                    case "1":
                        condition_type = "cm";
                        break;
                    case "2":
                        condition_type = "kg";
                        break;
                    case "3":
                        condition_type = "元";
                        break;
                }
                holder.tvConditionsOfUseFail.setText("满" + condition_value + condition_type + "可用");
                //面值 负数超重不显示面值 超重1 2 3  续重 1 2 3
                String value = dataBean.getValue();
                switch (value) {
                    case "-1":
                        holder.tvMoneyFail.setText("首重");
                        holder.tvYuanFail.setText("");
                        break;
                    case "-2":
                        holder.tvMoneyFail.setText("首重");
                        holder.tvYuanFail.setText("/2");
                        break;
                    case "-3":
                        holder.tvMoneyFail.setText("首重");
                        holder.tvYuanFail.setText("/3");
                        break;
                    case "-4":
                        holder.tvMoneyFail.setText("续重");
                        holder.tvYuanFail.setText("x1");
                        break;
                    case "-5":
                        holder.tvMoneyFail.setText("续重");
                        holder.tvYuanFail.setText("x2");
                        break;
                    case "-6":
                        holder.tvMoneyFail.setText("续重");
                        holder.tvYuanFail.setText("x3");
                        break;
                    default:
                        holder.tvMoneyFail.setText(value);
                        holder.tvYuanFail.setText("元");
                        break;
                }

            }

            //选中项目
            if (dataBean.isSelect()) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }

            // A new listener is set on every bind and captures this row's dataBean, is_used and
            // position. rlFail gets no listener here, so tapping a used or expired coupon does
            // nothing.
            holder.rlUnuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the preselected, already-used coupon only shows a toast. Other taps
                    // are forwarded only in selection mode (type 1) and only when a listener is
                    // set.
                    if (selectId>0 && dataBean.getId() == selectId && is_used.equals("1")) {
                        HbuyMdToast.makeText("已选中当前抵扣券,请勿重复操作!");
                    } else {
                        if (mOnItemSelectListener != null && type ==1){
                            mOnItemSelectListener.onItemSelect(position);
                        }
                    }
                }
            });
        }


    }


    /**
     * Declared as an inner, non-static class so onViewClicked can reach mContext and the adapter's
     * isup flags.
     */
    public class RecyclerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_titlt)
        LinearLayout llTitlt;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_unuse)
        RelativeLayout rlUnuse;
        @BindView(R.id.ll_titlt_fail)//已过期
                LinearLayout llTitltFail;
        @BindView(R.id.tv_hint_fail)
        TextView tvHintFail;
        @BindView(R.id.tv_money_fail)
        TextView tvMoneyFail;
         @BindView(R.id.rl_fail)
        RelativeLayout rlFail;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_description_fail)
        TextView tvDescriptionFail;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_carrier_names)
        TextView tvCarrierNames;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_yuan)
        TextView tvYuan;
        @BindView(R.id.tv_conditions_of_Use)
        TextView tvConditionsOfUse;
       @BindView(R.id.tv_title_fail)
        TextView tvTitleFail;
        @BindView(R.id.tv_carrier_names_fail)
        TextView tvCarrierNamesFail;
        @BindView(R.id.tv_time_fail)
        TextView tvTimeFail;
        @BindView(R.id.tv_yuan_fail)
        TextView tvYuanFail;
        @BindView(R.id.tv_conditions_of_Use_fail)
        TextView tvConditionsOfUseFail;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_used)
        ImageView ivUsed;

        public RecyclerHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class, which fills the fields above
            // and routes hint taps to onViewClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_hint, R.id.tv_hint_fail})
        public void onViewClicked(View view) {
            // The expanded state comes from the description's current visibility, so each tap
            // flips it. GONE becomes VISIBLE with the _up drawable, and VISIBLE becomes GONE with
            // the plain drawable.
            switch (view.getId()) {
                case R.id.tv_hint:
                    isup = tvDescription.getVisibility() != View.VISIBLE;
                    if (isup) {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_freight_coupon_text_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHint.setCompoundDrawables(null, null, drawable, null);//只放右边的图片)
                        tvDescription.setVisibility(View.VISIBLE);
                    } else {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_freight_coupon_text);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHint.setCompoundDrawables(null, null, drawable, null);//只放右边的图片)
                        tvDescription.setVisibility(View.GONE);
                    }
                    break;
                case R.id.tv_hint_fail:
                    // Same toggle for the fail panel, using its own pair of drawables.
                    isupFail = tvDescriptionFail.getVisibility() != View.VISIBLE;
                    if (isupFail) {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_freight_coupon_text_use_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHintFail.setCompoundDrawables(null, null, drawable, null);//只放右边的图片)
                        tvDescriptionFail.setVisibility(View.VISIBLE);
                    } else {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_freight_coupon_text_use);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHintFail.setCompoundDrawables(null, null, drawable, null);//只放右边的图片)
                        tvDescriptionFail.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    }


    /**
     * A single listener, null until setOnItemSelectListener is called; the click handler checks
     * for null before using it.
     */
    private onItemSelectListener mOnItemSelectListener;
    public interface onItemSelectListener{
        /**
         * Receives the adapter position that was captured when the row was bound.
         */
        public void onItemSelect(int position);
    }
    public void setOnItemSelectListener(onItemSelectListener onItemSelectListener){
        mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for an item.
        return mGroups == null ? 0 : mGroups.size();
    }
}
