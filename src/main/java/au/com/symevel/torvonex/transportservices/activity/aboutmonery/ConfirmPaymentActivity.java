/*
 * Shows a payment confirmation screen for the order whose number arrives as the "no" intent extra.
 * onCreate asks "order/preview_latest" for the order total, the amount due, the user's balance and
 * the coupon count, and setView writes them into the views. The balance toggle and the coupon
 * picker change the shared fields mUse_balance, mCoupon_id and coupon_reduced_price, and
 * CalculateMonery works out the balance deduction and the amount due from them. The confirm button
 * sends the order number, coupon id and balance flag to "order/create_order"; on status 1 it opens
 * PayPlatformActivity with the returned number and closes this screen.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.helpbuyorpayment.DaoFuFeiHintActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPaymentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.app.utils.BigDecimalUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmPaymentActivity extends BaseActivity {
    /**
     * Request code for the coupon picker; onActivityResult sends OK results with this code to
     * upUserPaymonery.
     */
    private static final int REQUEST_CODE_SELECT_COUPON = 1;

    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_kefu_dabaozhong)
    ImageView ivKefuDabaozhong;
    @BindView(R.id.iv_message)
    TextView ivMessage;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.tv_order_total)
    FontTextView tvOrderTotal;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.toolbar_bottom)
    ImageView toolbarBottom;
    @BindView(R.id.balance_pay_tv)
    TextView balancePayTv;
    @BindView(R.id.should_pay_text_view)
    TextView shouldPayTextView;
    @BindView(R.id.bt_ok_payment)
    Button btOkPayment;
    /**
     * Coupon id sent as "coupon" to order/create_order, where "0" means no coupon; upUserPaymonery
     * sets it back to "0" when the picker reports no_discount.
     */
    private String mCoupon_id = "0";
    private RequestManager requestManager;
    private Double money;
    private String no;
    private Activity mActivity;
    private CouponBean couponBean;
    /**
     * Amount due from the preview reply, before any coupon or balance is taken off;
     * CalculateMonery subtracts from it.
     */
    private Double real_money;
    /**
     * Boxed and null until the preview reply arrives, which is why the toggle click checks it for
     * null before using it.
     */
    private Double user_balance;
    /**
     * Discount of the chosen coupon, and 0 when no coupon is chosen.
     */
    private double coupon_reduced_price = 0;
    private double new_total_pay;
    /**
     * Balance actually deducted, which CalculateMonery sets to the smaller of the balance and
     * real_money minus the coupon discount.
     */
    private double  user_blance_number = 0;
    /**
     * "1" applies the balance and "0" does not. It starts at "1", so once the preview arrives the
     * balance is applied unless it is zero. It is sent as "balance" to create_order and passed to
     * the coupon picker.
     */
    private String mUse_balance = "1";
    /**
     * Coupon count kept as the raw string from the preview reply; the coupon click and
     * upUserPaymonery both parse it with Integer.parseInt.
     */
    private String available_coupon;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread-message indicator each time the screen comes back to the front.
        AppUtils.initNewMessage(ivMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestManager must exist before getdata runs below, and ButterKnife.bind must run
        // before initView, because the listeners are attached to the bound views.
        requestManager = RequestManager.getInstance(this);
        ButterKnife.bind(this);
        setVisiTitleBar(true);
        // The order number is read once and reused for the preview, the coupon picker and order
        // creation.
        no = getIntent().getStringExtra("no");

        setTitle(getString(R.string.line_payment));
        this.mActivity = this;
        // getdata is asynchronous, so the views get their amounts only when setView runs in the
        // callback.
        getdata(no);
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //在线客服
        ivKefuDabaozhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppUtils.isNotFastClick gates opening the chat; a repeated tap shows a toast
                // instead.
                if (AppUtils.isNotFastClick()) {
                    AppUtils.goChat(mActivity);
                } else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
            }
        });
        toolbarBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the preview reply has set the balance.
                if (user_balance == null) {
                    return;
                }
                // With a zero balance the flag is forced to "0" and cannot be toggled.
                if (user_balance == 0) {
                    mUse_balance = "0";
                    return;
                }
                // Flips the flag between "1" and "0"; SetUserBalance then swaps the icon and
                // recomputes the amounts.
                if ("1".equals(mUse_balance)) {
                    mUse_balance = "0";
                } else if ("0".equals(mUse_balance)) {
                    mUse_balance = "1";
                }
                SetUserBalance();
            }
        });
        tvNum.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker opens only when the preview reported at least one usable coupon.
                if (available_coupon == null || Integer.parseInt(available_coupon) == 0) {
                    //无可使用的优惠券
                    return;
                } else {
                    Intent intent = new Intent(ConfirmPaymentActivity.this, MyCouponNewActivity.class);
                    intent.putExtra("couponType", 2);
                    intent.putExtra("type", "8");
                    intent.putExtra("no", no);
                    intent.putExtra("use_balance", mUse_balance);
                    // The picker receives the order number, the current balance flag, and a
                    // total_pay value that BigDecimalUtils.mul1 derives from real_money and "100".
                    // Its reply comes back under REQUEST_CODE_SELECT_COUPON.
                    intent.putExtra("total_pay", BigDecimalUtils.INSTANCE.mul1(real_money,"100",2));
                    intent.putExtra("intent_data1", "8");
                    startActivityForResult(intent, REQUEST_CODE_SELECT_COUPON);
                }
            }
        });
        btOkPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitOrder();
            }
        });
    }

    /**
     * Fetches the user's coupons for order type 8 from coupon/getmycoupons/4 (page 1) and builds a
     * CouponBean from the first entry of data.data.
     */
    private void initData() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("order_type", "8");
            requestManager.requestAsyn("coupon/getmycoupons/4?p=1", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            if (status == 1) {
                                JSONObject data = object.optJSONObject("data");
                                JSONArray datas = data.optJSONArray("data");
                                int size = datas.length();
                                // Only the first coupon in the list is read.
                                if (size > 0) {
                                    JSONObject recordObj = datas.optJSONObject(0);
                                    couponBean = new CouponBean();
                                    couponBean.setId(recordObj.optString("id"));
                                    couponBean.setTitle(recordObj.optString("title"));
                                    couponBean.setType(recordObj.optString("type"));
                                    couponBean.setValue(recordObj.optString("value"));

                                }
                                Intent intent = new Intent();
                                intent.putExtra("id", couponBean.getId());
                                TextUtils.equals("1", couponBean.getType());
                                intent.putExtra("coupontitle", couponBean.getTitle());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);

                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * Runs on the main thread for each EventBusNotice; code 6 closes the screen with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice eventBusNotice) {
        if (null != eventBusNotice && eventBusNotice.getCode() == 6) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus, so finishActivity gets no events after the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so cancelling the coupon picker leaves the coupon state as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUPON:
                    upUserPaymonery(data);
                    break;
                // Request code 2 opens the success page with the order number this screen was
                // started with, then closes this screen.
                case 2:
                    Intent intent = new Intent(ConfirmPaymentActivity.this, PaySucceedActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("no", getIntent().getStringExtra("no"));
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }
    /**
     * Submits the order with the current coupon id and balance flag. Status 1 moves on to payment,
     * and each negative status shows its own message.
     */
    private void commitOrder() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("value", no);
            map.put("type", "8");
            map.put("coupon", mCoupon_id);
            map.put("balance", mUse_balance);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/create_order", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            // This local shadows the field: "data" holds the order number from the
                            // server, which is passed on as key2.
                            String no = object.optString("data");
                            if (1 == status) {
                                // Posts EventBusRecever 10001 before moving on to the payment
                                // platform.
                                EventBus.getDefault().post(new EventBusRecever(10001, ""));

                                Intent intent = new Intent(ConfirmPaymentActivity.this, PayPlatformActivity.class);
                                intent.putExtra("intent_data1", "8");
                                intent.putExtra("key2", no);
                                startActivity(intent);
                                setResult(RESULT_OK);
                                finish();
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("包裹还没算钱");
                            } else if (-3 == status) {
                                //订单已创建
                                HbuyMdToast.makeText("该包裹已提交,正在前往付款列表....");
                                // Status -3 opens the waiting-payment list, but this screen stays
                                // open underneath.
                                Intent waitPaymentIntent = new Intent(ConfirmPaymentActivity.this, WaitPaymentActivity.class);
                                startActivity(waitPaymentIntent);
                            } else if (0 == status) {
                                HbuyMdToast.makeText("失败");
                            } else {
                                HbuyMdToast.makeText("网络不给力，请重试");
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed is only printed, so the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * 拉取订单预览数据并刷新界面
     */
    public void getdata(String no) {
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "8");
            map.put("value", no);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/preview_latest", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            // Only status 1 fills the views. Status -4 opens DaoFuFeiHintActivity
                            // and closes this screen, and any other status shows a toast and
                            // leaves the amounts unset.
                            if (1 == status) {
                                JSONObject data = object.optJSONObject("data");
                                setView(data);
                            } else if (0 == status) {
                                HbuyMdToast.makeText("失败");
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("运费异常");
                            } else if (-3 == status) {
                                HbuyMdToast.makeText("包裹状态异常");
                            } else if (-4 == status) {
                                startActivity(new Intent(mActivity, DaoFuFeiHintActivity.class));
                                finish();
                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_network_error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    private void upUserPaymonery(Intent data) {
        if (null != data) {
            // A no_discount flag from the picker clears the coupon; otherwise the id, total_pay
            // and discount are taken from the reply.
            if (data.getBooleanExtra("no_discount", false)) {
                //不使用优惠券
                mCoupon_id = "0";
                coupon_reduced_price = 0;
            } else {
                mCoupon_id = data.getStringExtra("id");
                new_total_pay = data.getDoubleExtra("total_pay", 0);
                coupon_reduced_price = data.getDoubleExtra("discount", 0);

            }
            // With no coupon, the label shows the usable count, or a prompt when the count is 0;
            // otherwise it shows the chosen coupon's title.
            if ("0".equals(mCoupon_id)) {
                if (Integer.parseInt(available_coupon) == 0) {
                    tvNum.setText("请选择优惠券");

                } else {
                    tvNum.setText(String.format(getString(R.string.coupon_can_use), Integer.parseInt(available_coupon)));
                }
            } else {
                String coupon_title = data.getStringExtra("coupontitle");
                tvNum.setText(getString(R.string.hint_used_coupon) + " :" + coupon_title);
            }
            // Recomputes the deduction and amount due with the new coupon discount.
            CalculateMonery();
        }
    }

    public void setView(JSONObject data) {
        String uid = data.optString("uid");
        String type = data.optString("type");
        available_coupon = data.optString("available_coupon");
        // optDouble yields NaN when a key is missing from the reply, and that NaN would flow into
        // the amounts shown.
        money = data.optDouble("money");
        real_money = data.optDouble("real_money");
        user_balance = data.optDouble("user_balance");//余额
        tvOrderTotal.setText("￥"+money+"");
        tvNum.setText(available_coupon+"张可用");
        shouldPayTextView.setText("应付："+real_money);


        // Runs last so that the default flag "1" takes effect with the fields already set.
        SetUserBalance();

    }

    private void SetUserBalance() {
        // A zero balance forces the flag to "0" and returns before CalculateMonery, so the amounts
        // stay as setView wrote them.
        if (user_balance == 0) {
            mUse_balance = "0";
            return;
        }
        if ("1".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_pay);
        } else {
            // With the balance off, it first shows a 0.00 deduction and the full real_money;
            // CalculateMonery then writes the same values again.
            toolbarBottom.setImageResource(R.mipmap.order_balance_unpay);
            balancePayTv.setText("余额已经抵扣 0.00 元");
            shouldPayTextView.setText("应付：" + real_money);
        }
        CalculateMonery();
    }

    private void CalculateMonery() {
        // The toggle is disabled when there is no balance to use.
        if (user_balance == 0) {
            toolbarBottom.setEnabled(false);
        } else {
            toolbarBottom.setEnabled(true);
        }
        if (mUse_balance.equals("1")) {
            // Example: real_money 100 and coupon 10 give price 90. A balance of 30 deducts 30 and
            // leaves 60 due, while a balance of 120 deducts only 90 and leaves 0 due.
            double price = real_money - coupon_reduced_price;
            if (user_balance > price) {
                user_blance_number = price;
            } else {
                if (user_balance <= price) {
                    user_blance_number = user_balance;
                }
            }
        } else {
            user_blance_number = 0;
        }
        balancePayTv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(user_blance_number) + "元");
        // The amount due is appended as a plain double, while the deduction goes through
        // StringUtils.getTwoDecimal.
        double pay = real_money - coupon_reduced_price - user_blance_number;
        shouldPayTextView.setText("应付：" + pay);
    }
}
