/*
 * Binds one pending-payment order row in a list. setData copies the order's number, type and
 * status into fields and sets the text and icons, and onClick reads those same fields to open the
 * payment screen. Each bind overwrites the fields, so a recycled holder acts on the last order
 * bound to it. Clicking the status image starts PayPlatformActivity for a result from the owning
 * WaitPaymentActivity, but only when the status is "1" or "2".
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.WaitPayBody;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.PayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPaymentActivity;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class WaitOrderViewHolder extends BaseViewHolder<WaitPayBody.DataBeanX.DataBean> implements View.OnClickListener {

    private TextView mTvOderNum;
    private TextView mTvNum;
    private TextView mTime;
    private TextView mOderMoney;
    private ImageView mOderType;
    private ImageView mPayStatus;

    private String orderType = null;
    private String mNo = null;
    private String mMoney = null;
    private String content = null;
    private String status = null;

    private WaitPaymentActivity mActivity;
    private Gson gson;
    private RequestManager instance;

    /**
     * The views are looked up once for each holder. The activity is kept so the payment screen can
     * be started for a result, and that result comes back to it.
     */
    public WaitOrderViewHolder(ViewGroup parent, WaitPaymentActivity activity) {
        super(parent, R.layout.waitpayment_order_list_item2);
        this.mTvOderNum = $(R.id.tv_dfk_dd);
        this.mTvNum = $(R.id.tv_dfk_num);
        this.mTime = $(R.id.tv_dfk_time);
        this.mOderMoney = $(R.id.tv_dfk_je);
        this.mOderType = $(R.id.iv_dfk_dg);
        this.mPayStatus = $(R.id.iv_dfk_zhifu);
        this.mActivity = activity;
    }

    @Override
    public void setData(WaitPayBody.DataBeanX.DataBean dataBean) {
        instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        gson = new Gson();
        mNo = dataBean.getNo();
        content = dataBean.getContent();

        orderType = dataBean.getType();
        status = dataBean.getStatus();

        mTime.setText(dataBean.getTime());

        // The money value is kept as text and shown formatted, with a yuan sign in front.
        mMoney = dataBean.getMoney() + "";
        mTvNum.setText(content);
        mTvOderNum.setText("订单号: " + mNo);
        mOderMoney.setText("¥" + StringUtils.keepDouble(mMoney));

        // Type codes "0" to "8" each pick an icon. Any other value, including null, gets the
        // generic other-order icon.
        if ("0".equals(orderType)) {
            mOderType.setImageResource(R.drawable.system);
        } else if ("1".equals(orderType)) {
            mOderType.setImageResource(R.drawable.zhuanyun);
        } else if ("2".equals(orderType)) {
            mOderType.setImageResource(R.drawable.daigou);
        } else if ("3".equals(orderType)) {
            mOderType.setImageResource(R.drawable.chongdian);
        } else if ("4".equals(orderType)) {
            mOderType.setImageResource(R.drawable.shangpin);
        } else if ("5".equals(orderType)) {
            mOderType.setImageResource(R.drawable.daofu_icon);
        } else if ("6".equals(orderType)) {
            mOderType.setImageResource(R.drawable.ticket_icon);
        } else if ("7".equals(orderType)) {
            mOderType.setImageResource(R.drawable.bigcrago);
        } else if ("8".equals(orderType)) {
            mOderType.setImageResource(R.drawable.order_visa);
        } else {
            mOderType.setImageResource(R.mipmap.other_order);
        }
        // Statuses "1" and "2" share the go-pay image, and "5" and "6" share one. Other values set
        // no image, so the view keeps whatever image it last had.
        if ("1".equals(status)) {
            mPayStatus.setImageResource(R.mipmap.quzhifu);

        } else if ("2".equals(status)) {
            mPayStatus.setImageResource(R.mipmap.quzhifu);

        } else if ("3".equals(status)) {
            mPayStatus.setImageResource(R.mipmap.daishenhe);
        } else if ("4".equals(status)) {
            mPayStatus.setImageResource(R.mipmap.zhifuchenggong);
        } else if ("5".equals(status)) {
            mPayStatus.setImageResource(R.mipmap.yiquxiao);
        } else if ("6".equals(status)) {
            mPayStatus.setImageResource(R.mipmap.yiquxiao);
        }
        // The listener is set again on every bind, and it reads the fields written by the most
        // recent setData.
        mPayStatus.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dfk_zhifu:
                // Only statuses "1" and "2" lead to payment. The order number goes out as "key2",
                // the type as "intent_data1", and the result returns to mActivity with request
                // code 1.
                if ("1".equals(status) || "2".equals(status)) {
                    Intent intent = new Intent(mActivity, PayPlatformActivity.class);
                    intent.putExtra("key2", mNo);
                    intent.putExtra("intent_data1", orderType);
                    mActivity.startActivityForResult(intent, 1);
                }
                break;
        }
    }
}
