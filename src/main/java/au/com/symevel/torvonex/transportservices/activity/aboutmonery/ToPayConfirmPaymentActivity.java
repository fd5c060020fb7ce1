/*
 * Shows the payment confirmation for one order, identified by the "no" extra. onCreate fetches a
 * preview from order/preview_latest, and setView stores the amounts and fills the labels.
 * SetUserBalance and CalculateMonery then work out how much balance is deducted and what remains
 * payable. The amount fields, available_coupon, mCoupon_id, coupon_reduced_price and mUse_balance
 * are shared state: the preview callback, the balance toggle and the coupon picker's result write
 * them, and the calculation reads them. The confirm button sends the coupon id and balance flag to
 * order/create_order and, on status 1, passes the returned data to PayPlatformActivity.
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

/**
 * 直邮 确认付款
 */

public class ToPayConfirmPaymentActivity extends BaseActivity {

    /**
     * Tapping this opens customer chat through AppUtils.goChat, but only when
     * AppUtils.isNotFastClick allows it; otherwise a toast is shown.
     */
    @BindView(R.id.iv_kefu_dabaozhong)
    ImageView ivKefuDabaozhong;
    /**
     * 余额支付
     */
    @BindView(R.id.balance_pay_tv)
    TextView balancePayTv;
    /**
     * 需要支付的金额
     */
    @BindView(R.id.should_pay_text_view)
    TextView shouldPayTextView;
    @BindView(R.id.bt_ok_payment)
    Button btOkPayment;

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

    /**
     * This id comes from com.jess.arms.R, not the app's own R class, and the binding class looks
     * it up the same way.
     */
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    /**
     * Order number read from the launching intent; it is sent as "value" to both order requests
     * and passed on to the coupon picker.
     */
    private String no;
    private RequestManager requestManager;
    /**
     * These boxed amounts stay null until setView runs, and SetUserBalance and CalculateMonery
     * unbox user_balance and real_money without a null check, so they may only run after the
     * preview has arrived.
     */
    private Double money;
    private Double real_money;
    private Double user_balance;

    /**
     * Coupon count as a string from the preview; the coupon click and upUserPaymonery parse it
     * with Integer.parseInt.
     */
    private String available_coupon;
    private Activity mActivity;
    private CouponBean couponBean;

    /**
     * "0" means no coupon is chosen; the picker result replaces it, and it is sent as "coupon" in
     * create_order.
     */
    private String mCoupon_id = "0";

    private double new_total_pay;//使用优惠券后传过来的新总价
    /**
     * Subtracted from real_money in CalculateMonery, and reset to 0 when the picker returns
     * no_discount.
     */
    private double coupon_reduced_price = 0d;//使用优惠券后传过来的优惠额度

    /**
     * Balance actually applied, recomputed by CalculateMonery and capped at the amount left after
     * the coupon.
     */
    private double user_blance_number = 0d;//使用余额数
    /**
     * Flipped by the toolbarBottom toggle and forced to "0" when the balance is zero; it is sent
     * as "balance" to create_order and passed to the coupon picker.
     */
    private String mUse_balance = "1";//是否使用余额 1-使用，0-不使用

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.initNewMessage(ivMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before getdata below, because getdata uses it at once.
        requestManager = RequestManager.getInstance(this);
        // Binding must happen before initView, since initView attaches listeners to the bound
        // views.
        ButterKnife.bind(this);
        setVisiTitleBar(true);// 显示titlebar
        no = getIntent().getStringExtra("no");
        setTitle(getString(R.string.line_payment));//设置文字
        mActivity = ToPayConfirmPaymentActivity.this;
        // The request is asynchronous, so the labels and amounts are filled in later, when the
        // callback reaches setView.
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
        //联系客服
        ivKefuDabaozhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNotFastClick()) {
                    AppUtils.goChat(mActivity);
                } else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
            }
        });

        //打开余额支付
        toolbarBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the preview has loaded is ignored, because user_balance is still
                // null then.
                if (user_balance == null) return;
                if (user_balance.doubleValue() == 0) {
                    mUse_balance = "0";
                    return;
                }
                // Only the exact values "1" and "0" are swapped, and SetUserBalance then redraws
                // the icon and amounts.
                if ("1".equals(mUse_balance)) {
                    mUse_balance = "0";
                } else if ("0".equals(mUse_balance)) {
                    mUse_balance = "1";
                }
                SetUserBalance();
            }
        });
        //选择优惠劵
        tvNum.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Nothing happens when the count is empty or "0".
                if (TextUtils.isEmpty(available_coupon) || Integer.parseInt(available_coupon) == 0 ) {
                    return ;
                }
                // Request code 1 equals REQUEST_CODE_SELECT_COUPON, so the picker's result is
                // handled by upUserPaymonery.
                Intent intent = new Intent(ToPayConfirmPaymentActivity.this, MyCouponNewActivity.class);
                intent.putExtra("couponType", 2);
                intent.putExtra("type", "8");
                intent.putExtra("no", no);
                intent.putExtra("use_balance", mUse_balance);
                // Based on real_money, the amount before any coupon or balance deduction, combined
                // with "100" at scale 2 by BigDecimalUtils.mul1.
                intent.putExtra("total_pay", BigDecimalUtils.INSTANCE.mul1(real_money, "100", 2));
                intent.putExtra("intent_data1", "8");
                startActivityForResult(intent, 1);
            }
        });
        //提交，跳转支付平台
        btOkPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitOrder();
            }
        });
    }

    /**
     * Asks coupon/getmycoupons for order type 8, copies the first returned coupon into couponBean,
     * and builds an Intent holding its id and title.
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
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.optInt("status") == 1) {

                                JSONObject data = jsonObject.optJSONObject
                                        ("data");
                                JSONArray optarrayData = data.optJSONArray("data");

                                if (optarrayData.length() > 0) {

                                    JSONObject optobject = optarrayData.optJSONObject(0);
                                    couponBean = new CouponBean();
                                    couponBean.setId(optobject.optString("id"));
                                    couponBean.setTitle(optobject.optString("title"));
                                    couponBean.setType(optobject.optString("type"));
                                    couponBean.setValue(optobject.optString("value"));

                                }
                                Intent intent = new Intent();
                                intent.putExtra("id", couponBean.getId());
                                intent.putExtra("coupontitle", TextUtils.equals("1", couponBean
                                        .getType()) ? couponBean.getTitle() : couponBean.getTitle());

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice event) {
        if (event != null && event.getCode() == 6) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private static final int REQUEST_CODE_SELECT_COUPON = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the picker keeps the current
        // coupon and amounts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUPON:
                    upUserPaymonery(data);
                    break;

                // Request code 2 opens PaySucceedActivity with type "1" and this screen's order
                // number, then closes this screen.
                case 2:
                    Intent intent = new Intent(ToPayConfirmPaymentActivity.this, PaySucceedActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("no", getIntent().getStringExtra("no"));
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    //提交并生成订单php
    private void commitOrder() {
        // Without a network only a toast is shown and nothing is sent.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("value", no);
            map.put("type", "8");
            map.put("coupon", mCoupon_id);
            map.put("balance", mUse_balance);//是否使用余额 1-使用，0-不使用

            requestManager.showDialog(true);
            requestManager.requestAsyn("order/create_order", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            String order_ids = jsonObject.optString("data");
                            // Status 1 posts EventBusRecever 10001, opens PayPlatformActivity with
                            // the "data" string as key2, and finishes this screen with RESULT_OK.
                            if (1 == status) {
                                EventBus.getDefault().post(new EventBusRecever(10001, ""));
                                Intent intent = new Intent(ToPayConfirmPaymentActivity.this, PayPlatformActivity.class);
                                intent.putExtra("intent_data1", "8");
                                intent.putExtra("key2", order_ids);
                                startActivity(intent);// 这里跳转至支付平台
                                setResult(RESULT_OK);
                                finish();
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("包裹还没算钱");
                            } else if (-3 == status) {
                                // Status -3 opens WaitPaymentActivity but keeps this screen open.
                                HbuyMdToast.makeText("该包裹已提交,正在前往付款列表....");
                                startActivity(new Intent(ToPayConfirmPaymentActivity.this, WaitPaymentActivity.class));
                            } else if (status == 0) {
                                HbuyMdToast.makeText("失败");
                            } else {
                                HbuyMdToast.makeText("网络不给力，请重试");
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
     * 直邮 根据id  购物车列表id
     *
     * @param id
     */
    public void getdata(String id) {
        // Fetches the preview for type 8 and the given id; only status 1 passes the "data" object
        // to setView.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "8");
            map.put("value", id);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/preview_latest", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (1 == status) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                setView(jsonObject1);
                            } else if (status == 0) {
                                HbuyMdToast.makeText("失败");
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("运费异常");
                            } else if (-3 == status) {
                                HbuyMdToast.makeText("包裹状态异常");
                            } else if (-4 == status) {
                                // Status -4 replaces this screen with DaoFuFeiHintActivity.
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

    /**
     * 由于使用优惠券跳转回来的数据处理
     *
     * @param data
     */
    private void upUserPaymonery(Intent data) {
        if (data != null) {
            // When no_discount is set, the coupon is cleared and the id, total and discount extras
            // are not read.
            boolean no_discount = data.getBooleanExtra("no_discount", false);
            if (no_discount) {
                mCoupon_id = "0";
                coupon_reduced_price = 0d;
            } else {
                mCoupon_id = data.getStringExtra("id");
                new_total_pay = data.getDoubleExtra("total_pay", 0d);
                coupon_reduced_price = data.getDoubleExtra("discount", 0d);
            }


            // With no coupon chosen, the label shows the available count, or a prompt when that
            // count parses to 0; otherwise it shows the returned coupon title.
            if ("0".equals(mCoupon_id)) {
                if (Integer.parseInt(available_coupon) == 0) {//暂无优惠券
                    tvNum.setText(
                            "请选择优惠券"
                    );
                } else {
                    tvNum.setText(String.format(getString(R.string.coupon_can_use), Integer.parseInt(available_coupon)));
                }
            } else {
                String coupontitle = data.getStringExtra("coupontitle");
                tvNum.setText(getString(R.string.hint_used_coupon) + " :" + (coupontitle));
            }

            // Recomputes, because a new discount changes how much balance can be applied.
            CalculateMonery();
        }
    }

    public void setView(JSONObject data) {
        String uid = data.optString("uid");
        String type = data.optString("type");
        available_coupon = data.optString("available_coupon");
        // org.json's optDouble returns NaN for a missing or non-numeric key, and that NaN then
        // flows into the labels and the calculation.
        money = data.optDouble("money");
        real_money = data.optDouble("real_money");
        user_balance = data.optDouble("user_balance");


        tvOrderTotal.setText("￥" + money);//显示运费
        // The count label here is the one that upUserPaymonery later swaps for the chosen coupon's
        // title.
        tvNum.setText(available_coupon + "张可用");

        shouldPayTextView.setText("应付：" + real_money);//应付

        SetUserBalance();
    }

    /**
     * 设置用户是否使用余额
     */
    private void SetUserBalance() {
        //余额体现
        if (user_balance.doubleValue() == 0) {
            // A zero balance forces balance use off and returns before CalculateMonery, so the
            // toggle's enabled state and the payable text stay as setView left them.
            mUse_balance = "0";
            return;
        }

        if ("1".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_pay);
        } else {
            toolbarBottom.setImageResource(R.mipmap.order_balance_unpay);
            balancePayTv.setText("余额已经抵扣 0.00 元");
            shouldPayTextView.setText("应付：" + real_money);//应付

        }
        CalculateMonery();
    }

    /**
     * 计算余额
     */
    private void CalculateMonery() {
        // The toggle is clickable only while there is a non-zero balance.
        if (user_balance.doubleValue() == 0) {
            toolbarBottom.setEnabled(false);
        } else {
            toolbarBottom.setEnabled(true);
        }

        if (mUse_balance.equals("1")) {
            // For example, with real_money 50 and a coupon of 10, sheng is 40; a balance of 30
            // applies 30 and a balance of 100 applies 40.
            double sheng = real_money - coupon_reduced_price;//减去优惠券之后需要的总价
            if (user_balance > sheng) {//钱包数量大于总价，则用总价
                user_blance_number = sheng;
            } else {//钱包数量不大于总价，用钱包的
                user_blance_number = user_balance;
            }
        } else {
            user_blance_number = 0d;
        }

        balancePayTv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(user_blance_number) + "元");
        // Continuing that example, the payable is 50 - 10 - 30 = 10, or 50 - 10 - 40 = 0 when the
        // balance covers everything.
        double real_pay = real_money - coupon_reduced_price - user_blance_number;
        shouldPayTextView.setText("应付：" + real_pay + "");//应付
    }
}
