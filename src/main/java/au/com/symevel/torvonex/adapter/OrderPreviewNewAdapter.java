/*
 * Binds Order entries into item_order_new_preview rows of a BaseQuickAdapter list, showing either
 * arrival-payment details or freight details depending on the orderType string. setOrderType must
 * be called before any row binds: convert compares orderType with "5", and a null value throws
 * NullPointerException. Unlike OrderPreviewNew1Adapter, this class registers no click handling for
 * the detail link.
 */
package au.com.symevel.torvonex.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderPreviewNewAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    /**
     * Starts null. Only the exact string "5" picks the arrival-payment branch, so "05" or " 5"
     * falls to the freight branch.
     */
    private String orderType;

    public OrderPreviewNewAdapter() {
        super(R.layout.item_order_new_preview, null);
    }

    private String getContent(String title, String content) {
        return title + content;
    }

    /**
     * Callers pass an empty title, so the red span covers the whole string from index 0.
     */
    private SpannableStringBuilder getTotalPay(String title, String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title).append(price);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, title.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Order item) {
        // Type "5" shows arrival pay in both the price line and the total, the total as plain text
        // rather than the red span. It also hides weight, the extra-charge block and the detail
        // link.
        if (orderType.equals("5")) {

            holder.setText(R.id.tv_number, "共1件商品")
                    .setGone(R.id.rl_other_money_root, true)
                    .setGone(R.id.kgTextView, true)
                    .setGone(R.id.detailTextView, true)
                    .setText(R.id.timeTextView, item.getTime())
                    .setText(R.id.noTextView, "到付包裹")
                    .setText(R.id.priceTextView, "到付费（¥）: " + StringUtils.getTwoDecimal(item.getArrive_pay()))
                    .setText(R.id.expressTextView, "承运物流: " + item.getCarrier_name())
                    .setText(R.id.volumeTextView, "物流单号 : " + item.getMail_no())
                    .setText(R.id.totalTextView, "¥" + StringUtils.getTwoDecimal(item.getArrive_pay()));
        } else {
            // Formatted once for the price line. The total uses getPkg_pay_total instead, so the
            // two figures can differ.
            String freightPayTwoDecimal = StringUtils.getTwoDecimal(item.getFreight_pay());
            // setGone(..., false) makes weight, the extra-charge block and the detail link visible
            // again, in case this holder last showed a type "5" row.
            holder.setText(R.id.tv_number, "共1件商品")
                    .setGone(R.id.kgTextView, false)
                    .setGone(R.id.rl_other_money_root, false)
                    .setGone(R.id.detailTextView, false)
                    .setText(R.id.timeTextView, item.getTime())
                    .setText(R.id.noTextView, getContent(getContext().getString(R.string.package_no), item.getNo()))
                    .setText(R.id.priceTextView, "国际运费(¥) : " + freightPayTwoDecimal)
                    .setText(R.id.expressTextView, "承运物流: " + item.getCarrier_name())
                    .setText(R.id.volumeTextView, "物流单号 : " + item.getMail_no())
                    .setText(R.id.orderTextView, getContent("", "¥" + StringUtils.getTwoDecimal(item.getOther_pay())))
                    .setText(R.id.volumeTextView, "体积(cm³) : " + item.getVolume())
                    .setText(R.id.kgTextView, "重量(kg) : " + StringUtils.getTwoDecimal(item.getWeight()))
                    .setText(R.id.totalTextView, getTotalPay("", "¥" + StringUtils.getTwoDecimal(item.getPkg_pay_total())));
        }
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
