/*
 * Binds PackingList entries into item_order_new_preview rows of a BaseQuickAdapter list, with two
 * layouts chosen by an int orderType that setOrderType changes from its default of 1. Type 5 shows
 * arrival pay and mail number and hides weight, the extra-charge block and the detail link. Every
 * other type shows ticket, freight, extra pay, volume and weight, with a red total. The adapter
 * registers itself for taps on detailTextView, and onItemChildClick opens WorkOrderDetailsActivity
 * with the row's ticket number.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.model.PackingList;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import com.torvonex.app.utils.BigDecimalUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderPreviewNew1Adapter extends BaseQuickAdapter<PackingList, BaseViewHolder>  implements OnItemChildClickListener {

    /**
     * Read on each bind, so rows already bound keep their old layout until they are rebound after
     * setOrderType. Only 5 selects the arrival-payment layout.
     */
    private int orderType = 1;//订单类型，5到付

    public OrderPreviewNew1Adapter() {
        super(R.layout.item_order_new_preview, null);
        // Registers detailTextView as a child-click target. Setting this adapter as the listener
        // routes those taps to onItemChildClick below.
        addChildClickViewIds(R.id.detailTextView);
        setOnItemChildClickListener(this);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private String getContent(String title, String content) {
        return title + content;
    }

    /**
     * Callers here pass an empty title, so the span starts at 0 and the whole price, for example
     * "¥30.00", turns red.
     */
    private SpannableStringBuilder getTotalPay(String title, String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title).append(price);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, title.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PackingList item) {
        // setGone(id, true) hides a view as GONE and false makes it VISIBLE. This branch shows
        // tv_number and volumeTextView and hides weight, the extra-charge block and the detail
        // link.
        if (orderType == 5) {
            String arrivePay = StringUtils.getTwoDecimal(item.getPkgArrivePay().doubleValue());
            helper.setText(R.id.tv_number, "共1件商品").setGone(R.id.tv_number, false)
                    .setGone(R.id.kgTextView, true).setGone(R.id.detailTextView, true)
                    .setGone(R.id.volumeTextView, false)
                    .setText(R.id.volumeTextView, "物流单号 : " + item.getMailNo())
                    .setGone(R.id.rl_other_money_root, true)
                    .setText(R.id.noTextView, "到付包裹")
                    .setText(R.id.priceTextView, "到付费(¥) : " + arrivePay)
                    .setText(R.id.expressTextView, "承运物流: " + item.getCarrierName())
                    .setText(R.id.totalTextView, getTotalPay("", "¥" + arrivePay));
        } else {
            // The red total shows the string BigDecimalUtils.add returns for freight and extra pay
            // with argument 2, whereas priceTextView shows freight pay alone.
            String freightPayTwoDecimal = BigDecimalUtils.INSTANCE.add(item.getFreightPay(), item.getExtraPay(), 2);
            helper.setText(R.id.tv_number, "共1件商品").setGone(R.id.tv_number, true)
                    .setGone(R.id.kgTextView, false).setGone(R.id.rl_other_money_root, false).setGone(R.id.detailTextView, false)
                    .setGone(R.id.ticketNoLayout, TextUtils.isEmpty(item.getTicketNo()))
                    .setText(R.id.timeTextView, item.getPkgCreateTime())
                    .setText(R.id.noTextView, getContent(getContext().getString(R.string.package_no), item.getTicketNo()))
                    .setText(R.id.priceTextView, "国际运费(¥) : " + StringUtils.getTwoDecimal(item.getFreightPay().doubleValue()))
                    .setText(R.id.expressTextView, "承运物流: " + item.getCarrierName())
                    .setText(R.id.orderTextView, getContent("", "¥" + StringUtils.getTwoDecimal(item.getExtraPay().doubleValue())))
                    .setText(R.id.volumeTextView, "体积(cm³) : " + item.getPkgVolume())
                    .setText(R.id.kgTextView, "重量(kg) : " + StringUtils.getTwoDecimal(item.getPkgWeight()))
                    .setText(R.id.totalTextView, getTotalPay("", "¥" + freightPayTwoDecimal));
        }

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PackingList item = getItem(position);
        // A null entry at the tapped position opens nothing.
        if (item == null) {
            return;
        }
        // Only the ticket number travels, as "no"; no status extra is sent.
        getContext().startActivity(new Intent(getContext(), WorkOrderDetailsActivity.class)
                .putExtra("no", item.getTicketNo()));
    }
}
