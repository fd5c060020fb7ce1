/*
 * Binds one order summary row per OrderAllListBody into a paged list, with load-more support.
 * convert() fills the order number, creation time, content and amount, and picks two images. The
 * type icon comes from the order type code, and the status icon comes from the order status.
 * Status "1" swaps the status icon for a pay button. That button is registered for child clicks,
 * so the hosting screen handles payment taps through the adapter's child-click listener.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.OrderAllListBody;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderAllFragmentAdapter extends BaseQuickAdapter<OrderAllListBody, BaseViewHolder> implements LoadMoreModule {

    public OrderAllFragmentAdapter() {
        // No initial list is given, so rows only appear once the caller supplies data to the
        // adapter.
        super(R.layout.waitpayment_order_list_item1, null);
        // Registering only_pay here is what makes taps on the pay button reach the adapter's
        // child-click listener instead of being consumed by the row.
        addChildClickViewIds(R.id.only_pay);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderAllListBody bean) {
        helper.setText(R.id.tv_dfk_dd, "订单号: " + bean.getOrderNo());
        // The literal is on the left of equals, so a null order type does not throw. It falls
        // through every branch to the generic other_order icon, as does any code outside "0" to
        // "8".
        if ("0".equals(bean.getOrderType())) {
            helper.setBackgroundResource(R.id.iv_dfk_dg, R.drawable.system);
        } else if ("1".equals(bean.getOrderType())) {
            helper.setBackgroundResource(R.id.iv_dfk_dg, R.drawable.zhuanyun);
        } else if ("2".equals(bean.getOrderType())) {
            helper.setBackgroundResource(R.id.iv_dfk_dg, R.drawable.daigou);
        } else if ("3".equals(bean.getOrderType())) {
            helper.setBackgroundResource(R.id.iv_dfk_dg, R.drawable.chongdian);
        }else if ("4".equals(bean.getOrderType())){
            helper.setBackgroundResource(R.id.iv_dfk_dg,R.drawable.shangpin);
        }else if ("5".equals(bean.getOrderType())){
            helper.setBackgroundResource(R.id.iv_dfk_dg,R.drawable.daofu_icon);
        }else if ("6".equals(bean.getOrderType())){
            helper.setBackgroundResource(R.id.iv_dfk_dg,R.drawable.ticket_icon);
        }else if ("7".equals(bean.getOrderType())){
            helper.setBackgroundResource(R.id.iv_dfk_dg,R.drawable.bigcrago);
        }else if ("8".equals(bean.getOrderType())){
            helper.setBackgroundResource(R.id.iv_dfk_dg,R.drawable.order_visa);
        }else {
            helper.setBackgroundResource(R.id.iv_dfk_dg, R.mipmap.other_order);
        }
        helper.setText(R.id.tv_dfk_time, bean.getCreateTime());
        //1,2等待付款   3审核通过 4已确认收款   5已取消
        String status = bean.getOrderStatus()+"";
        // Status values other than "1" to "5" set no image here, so the view keeps whatever image
        // it already shows.
        switch (status) {
            case "1"://等待付款
            case "2":
                helper.setImageResource(R.id.iv_dfk_zhifu, R.drawable.icon_order_wait_pay);
                break;
            case "3"://审核通过
                helper.setImageResource(R.id.iv_dfk_zhifu, R.drawable.icon_order_pass);
                break;
            case "4"://已确认收款
                helper.setImageResource(R.id.iv_dfk_zhifu, R.drawable.icon_order_pay);
                break;
            case "5"://已取消
                helper.setImageResource(R.id.iv_dfk_zhifu, R.mipmap.yiquxiao);
                break;
        }
        // Only "1" shows the pay button and hides the status icon. "2" shares the waiting icon but
        // gets no button, and every other status hides the button and shows the icon.
        if ("1".equals(status)) {
            helper.setVisible(R.id.only_pay, true);
            helper.setGone(R.id.iv_dfk_zhifu,true);
        } else {
            helper.setGone(R.id.only_pay, true);
            helper.setGone(R.id.iv_dfk_zhifu,false);
        }
        helper.setText(R.id.tv_dfk_num, bean.getContent());
        // The total goes through StringUtils.keepDouble before the currency sign is prepended.
        helper.setText(R.id.tv_dfk_je, "¥ " + StringUtils.keepDouble(bean.getTotalAmount()));
    }
}
