/*
 * Renders coupons as expandable cards. For each coupon, convert writes the title and value and
 * styles the card from its used state and order type. Expiry can override that style. It then sets
 * the type label, spend condition, creation date and validity, and wires a tap on the brief area
 * to show or hide the detail text. The expanded flag lives on each CouponBean, so the checkbox and
 * detail visibility are rebuilt from the model on every bind, even when a view is recycled.
 */
package au.com.symevel.torvonex.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 优惠券Adapter
 */
public class NewCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public NewCouponAdapter() {
        // Uses the item_coupon_list row layout and starts with no data.
        super(R.layout.item_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean coupon) {
        helper.setText(R.id.titleTextView, coupon.getTitle());
        TextView discountTextView1 = helper.getView(R.id.discountTextView1);

        String couponType = coupon.getCouponType();
        // Type "1" appends the coupon_half_discount string to the value. Every other type,
        // including null, appends the yuan string, because the other three branches are identical.
        if (TextUtils.equals("1", couponType)){ // 折扣券
            discountTextView1.setText(setDiscountStringStyle(coupon.getValue() + getContext().getString(R.string.coupon_half_discount)));
        } else if(TextUtils.equals("2", couponType)){
            discountTextView1.setText(setDiscountStringStyle(coupon.getValue() + getContext().getString(R.string.yuan)));
        } else if (TextUtils.equals("3",couponType)) {
            discountTextView1.setText(setDiscountStringStyle(coupon.getValue() + getContext().getString(R.string.yuan)));
        } else {
            discountTextView1.setText(setDiscountStringStyle(coupon.getValue() + getContext().getString(R.string.yuan)));
        }

        String orderType = coupon.getOrderType();
        String isUsed = coupon.getIsUsed();
        // "1" greys the card. "0" colours it by order type. Any other value sets no colours, so
        // the row keeps what its view held from an earlier bind.
        if("1".equals(isUsed)){
            // 灰色的
            helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_state5);
            helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_discount_gay_bg);
            helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_with_oval_gay);
            helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_discount_gay_bg));
        }else if ("0".equals(isUsed)) {

            // Order types 0 to 8 each choose their own state image, background colour, badge shape
            // and badge text colour; an unlisted type leaves all four unchanged.
            if ("0".equals(orderType)) {
                // 0：可通用
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_state3);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_discount_green_bg);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_with_oval_green);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_discount_green_bg));
            } else if ("1".equals(orderType)) {// “1”为转运订单使用
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_state2);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_discount_red_bg);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_with_oval_red);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_discount_red_bg));
            } else if ("2".equals(orderType)) { // “2”为采购订单使用
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_state1);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_discount_blue_bg);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_with_oval_blue);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_discount_blue_bg));
            } else if("3".equals(orderType)){
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_chongdianbao);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_chongdianbao);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_coupon_chongdianbao);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_chongdianbao));
            } else if ("4".equals(orderType)){
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_ziying);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_ziying);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_coupon_ziying);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_ziying));
            } else if ("5".equals(orderType)){
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_daofufei);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_daofufei);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_coupon_daofufei);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_daofufei));
            } else if ("6".equals(orderType)){
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_jipiao);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_jipiao);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_coupon_jipiao);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_jipiao));
            } else if ("7".equals(orderType)){
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_jizhuangxiang);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_jizhuangxiang);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_coupon_jizhuangxiang);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_jizhuangxiang));
            } else if ("8".equals(orderType)){
                helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_qianzheng);
                helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_qianzheng);
                helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_coupon_qianzheng);
                helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_qianzheng));
            }



        }

        // This runs after the used and unused styling, so an expired coupon ends up grey with the
        // expired state image whatever was set above.
        if(coupon.getIsExpire().equals("1")){
            helper.setImageResource(R.id.couponStateImageView, R.mipmap.coupon_state4);
            helper.setBackgroundResource(R.id.discountRelativeLayout, R.color.coupon_discount_gay_bg);
            helper.setBackgroundResource(R.id.flagTextView, R.drawable.shape_text_with_oval_gay);
            helper.setTextColor(R.id.flagTextView, CommonUtil.getColor(getContext(), R.color.coupon_discount_gay_bg));
        }

        // The badge label depends only on order type, not on used or expired state; an unlisted
        // type leaves the previous text.
        if ("0".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.common_coupon));
        } else if ("1".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.transfer_coupon));
        } else if ("2".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.purchase_coupon));
        } else if ("3".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.coupon_chongdianbao));
        } else if ("4".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.coupon_ziying));
        } else if ("5".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.coupon_daofufei));
        } else if ("6".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.coupon_jipiao));
        } else if ("7".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.coupon_jizhuangxiang));
        } else if ("8".equals(orderType)) {
            helper.setText(R.id.flagTextView, getContext().getString(R.string.coupon_qianzheng));
        }

        TextView discountTextView2 = helper.getView(R.id.discountTextView2);
        // A condition of 0 or less shows the no-condition hint. Otherwise, for example, condition
        // "100" becomes 满100元可用.
        if (CommonUtil.toInt(coupon.getCondition()) <= 0) {
            discountTextView2.setText(getContext().getString(R.string.hint_no_condition));
        } else {
            discountTextView2.setText("满" + coupon.getCondition() + "元可用");
        }

        TextView dateTextView = helper.getView(R.id.dateTextView);
        dateTextView.setText(coupon.getCreateTime());

        TextView indateTextView = helper.getView(R.id.indateTextView);
        // An expiry of 0 shows the label followed by the no-date hint. For example, "30" shows the
        // label, then 30, then the day string.
        if (CommonUtil.toInt(coupon.getExpire()) == 0) {
            indateTextView.setText(String.format("%s%s", getContext().getResources().getString(R.string.coupon_expire_date), getContext().getResources().getString(R.string.hint_no_date)));
        } else {
            indateTextView.setText(getContext().getResources().getString(R.string.coupon_expire_date) + coupon.getExpire() + getContext().getString(R.string.day));
        }

        final CheckBox checkBox = helper.getView(R.id.checkBox);
        // The checkbox is checked while the coupon is collapsed, and the detail text is hidden in
        // that state.
        checkBox.setChecked(!coupon.isExpand());
        helper.setGone(R.id.childTextView, !coupon.isExpand());

        helper.setText(R.id.childTextView, coupon.getContent());
        RelativeLayout brief = helper.getView(R.id.briefLayout);
        // A new listener is set on each bind and captures this coupon and holder. It flips the
        // model flag, then the visibility, then toggles the checkbox, so the checkbox stays equal
        // to the opposite of expanded, as it was set above.
        brief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coupon.setExpand(!coupon.isExpand());
                helper.setGone(R.id.childTextView, !coupon.isExpand());
                checkBox.toggle();
            }
        });
    }

    /**
     * Shrinks only the last character of str to half size. For "20X", the span covers index 2 to
     * 3, so only X is smaller. The unit suffix from resources is appended last, so when it is one
     * character long it is the part that shrinks.
     */
    private SpannableStringBuilder setDiscountStringStyle(String str) {
        SpannableStringBuilder sp = new SpannableStringBuilder(str);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
        sp.setSpan(sizeSpan, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
