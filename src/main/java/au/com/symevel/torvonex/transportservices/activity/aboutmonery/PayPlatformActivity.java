/*
 * Runs the payment screen for one order. Each entry point checks for a network connection first.
 * onCreate reads the order number and order type from the launching intent, selects a default
 * payment radio button, then loads the order detail from the server. The detail response fills
 * contentObject, the amount on the confirm button and the expiry countdown. Tapping confirm sends
 * requestToPay, which branches on mPayStyle into WeChat, Alipay, offline, Adyen or Taobao
 * requests. Every success path ends by opening PaySucceedActivity, or PaymentOtherActivity for
 * offline and Taobao, with the order's ids, address, kf_id and amounts.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.PayResult;
import au.com.symevel.torvonex.contronller.network.responsebody.WeixinPayBody;
import au.com.symevel.torvonex.contronller.network.responsebody.ZhifubaoPayBody;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OrderTimeCount;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.utils.WXManager;
import au.com.symevel.torvonex.contronller.widget.CurrencyTypeDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaymentOtherActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.PaymentMethodHandler;
import com.adyen.checkout.core.StartPaymentParameters;
import com.adyen.checkout.core.handler.StartPaymentParametersHandler;
import com.adyen.checkout.ui.CheckoutController;
import com.adyen.checkout.ui.CheckoutSetupParameters;
import com.adyen.checkout.ui.CheckoutSetupParametersHandler;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jess.arms.bean.BaseEventBusBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own radio-group listener, to track the chosen payment method. It also acts as the
 * CurrencyTypeDialog callback, so the currency picked in that dialog starts the Adyen flow.
 */
public class PayPlatformActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CurrencyTypeDialog.CurrentyItem {

    private RadioGroup mRadioGroup;
    /**
     * Set in onCreate after the views are bound. Every request shows its loading dialog first
     * through showDialog(true).
     */
    private RequestManager requestManager;

    /**
     * 0=微信支付,1=支付宝支付,2=线下支付,3=adyen支付,4=淘口令支付
     */
    private int mPayStyle = 0;
    /**
     * Stays null unless the order detail reports time left before expiry, so onDestroy has to
     * null-check it.
     */
    private OrderTimeCount timeCount;
    private TextView timeTextView;
    private TextView confirm_button;
    /**
     * Starts as the "key1" intent extra, or 0, and is replaced by the server's real_money once the
     * order detail loads.
     */
    private double mMoney;
    /**
     * The "data" object of a successful order-detail response; it stays null until then. The
     * payment branches read money, coupon and real_money from it, so they rely on that request
     * having already returned status 1.
     */
    private JSONObject contentObject;
    /**
     * The order number, sent as the "no" parameter of every order and payment request and
     * forwarded to the result screens.
     */
    private String mNo;
    /**
     * The "intent_data1" extra. A value of "1" makes WeChat the default choice, and the value is
     * passed on unchanged to every screen this activity opens.
     */
    private String orderType;
    private TextView tv_taobao;
    /**
     * Shared by the offline, Taobao and Adyen callbacks. The order-detail and WeChat callbacks use
     * their own local status instead.
     */
    private int status;
    private int kf_id;

    /**
     * 传入 news 为 "1" 时为 "?new=1"，附加在订单详情请求地址后
     */
    private String news = "";

    /**
     * Received from the intent and only forwarded to PaySucceedActivity; nothing here reads them.
     */
    private String mIds = "";
    private String mAddress = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_platform;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView binds mRadioGroup before the default selection uses it.
        // getIntentData sets orderType, mNo and news before setDefaultPayPlatformByOrderType and
        // getOrderDetailInfo read them.
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.payment_style));
        initView();
        requestManager = RequestManager.getInstance(this);
        getIntentData();
        setDefaultPayPlatformByOrderType();
        getOrderDetailInfo();
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isClick is set and then cleared in the same synchronous handler, so it is true
                // only while requestToPay runs. The gap between taps comes from
                // AppUtils.isNotFastClick with 1500 passed in.
                if (!isClick) {
                    if (AppUtils.isNotFastClick(1500)) {
                        isClick = true;
                        requestToPay();
                    }
                }
                isClick = false;


            }
        });
    }

    @Override
    protected void onDestroy() {
        // Calls onFinish on the countdown and then drops the reference, so a destroyed activity
        // keeps no timer.
        if (timeCount != null) {
            timeCount.onFinish();
        }
        timeCount = null;
        super.onDestroy();


    }

    /**
     * 防止频繁点击支付
     */
    private static boolean isClick;

    /**
     * Runs on the main thread for any EventBusNotice. Only code 6 closes the screen with
     * RESULT_OK, which is the code the Alipay success handler posts after it opens the success
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice busNotice) {
        if (busNotice != null) {
            if (busNotice.getCode() == 6) {
                setResult(RESULT_OK);
                finish();
            }

        }
    }

    /**
     * 获取传值进来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        orderType = getIntent().getStringExtra("intent_data1");
        // This local shadows the news field. The field is changed only when the extra is exactly
        // "1", so any other value keeps the field's empty default.
        String news = getIntent().getStringExtra("news");
        mIds = getIntent().getStringExtra("ids");
        mAddress = getIntent().getStringExtra("address");
        // Defaults to 0 when the extra is missing. It is forwarded as-is to the success screen.
        kf_id = getIntent().getIntExtra("kf_id", 0);


        // For example, news "1" makes the detail path "order/getitem?new=1". An empty, missing or
        // other value leaves the path as "order/getitem".
        if (!TextUtils.isEmpty(news)) {
            if ("1".equals(news)) {
                this.news = "?new=1";
            }
        }
        // The order number arrives as "key2" and the amount as "key1". When "key1" is missing, the
        // amount falls back to 0 until the server value arrives.
        mNo = intent.getStringExtra("key2");
        mMoney = intent.getDoubleExtra("key1", 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Calls to check() from code also fire this listener, but then the button is not pressed,
        // so the method returns early. Only a real tap changes mPayStyle; the code paths that call
        // check() set mPayStyle themselves.
        View viewById = findViewById(checkedId);
        if (!viewById.isPressed()) {
            return;
        }
        switch (checkedId) {
            case R.id.rb_weixin:
                mPayStyle = 0;
                break;
            case R.id.rb_zfb:
                mPayStyle = 1;
                break;
            case R.id.rb_other:
                mPayStyle = 2;
                break;
            case R.id.rb_adyen:
                mPayStyle = 3;

                break;
            case R.id.rb_taobao:
                mPayStyle = 4;
                break;

            default:
                break;
        }
    }


    /**
     * 设置默认选中支付方式
     */
    private void setSelectedPayType(int payChannel) {

        // Checks the radio button that matches the current mPayStyle, so the visible selection
        // agrees with the field after the order detail loads. A value outside 0–4 leaves the group
        // unchanged.
        if (mPayStyle == 0) {
            mRadioGroup.check(R.id.rb_weixin);
            mPayStyle = 0;
        } else if (mPayStyle == 1) {
            mPayStyle = 1;
            mRadioGroup.check(R.id.rb_zfb);
        } else if (mPayStyle == 2) {
            mRadioGroup.check(R.id.rb_other);
            mPayStyle = 2;
        } else if (mPayStyle == 3) {
            mRadioGroup.check(R.id.rb_adyen);
            mPayStyle = 3;
        } else if (mPayStyle == 4) {
            mRadioGroup.check(R.id.rb_taobao);
            mPayStyle = 4;
        }
    }

    /**
     * 根据订单类型设置默认支付方式
     */
    private void setDefaultPayPlatformByOrderType() {
        // An orderType of exactly "1" preselects WeChat (0). Anything else, including null,
        // preselects offline payment (2).
        if (TextUtils.equals("1", orderType)) {
            mRadioGroup.check(R.id.rb_weixin);
            mPayStyle = 0;
        } else {
            mRadioGroup.check(R.id.rb_other);
            mPayStyle = 2;
        }
    }

    private void initView() {
        // Binds the views that later code writes to: the radio group, the countdown text, the
        // confirm button and the Taobao hint.
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_group);
        mRadioGroup.setOnCheckedChangeListener(this);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        confirm_button = (TextView) findViewById(R.id.confirm_button);
        tv_taobao = (TextView) findViewById(R.id.tv_taobao);
        LinearLayout lRoot = (LinearLayout) findViewById(R.id.ll_root);
        // The hint is built with Html.fromHtml so that the "copy" part shows in red inside one
        // TextView.
        tv_taobao.setText(Html.fromHtml("如您需要淘宝支付,您可以<font color='#FF0000'>点此复制</font>Acme官方淘宝店铺淘口令下单支付"));
        // A tap anywhere on the hint copies a fixed text to the clipboard through
        // StringUtils.copyText and shows a success toast. No request is made.
        tv_taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                StringUtils.copyText("復·制这段描述￥f4nmYWKEyst￥后到👉淘♂寳♀👈",PayPlatformActivity.this);
                SumeToastUtils.showToastsucces(PayPlatformActivity.this,"复制成功");
            }
        });
    }

    /**
     * 获取订单信息
     */
    private void getOrderDetailInfo() {

        // With no network, only a toast is shown, and contentObject, the amount and the countdown
        // stay unset.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("no", mNo);
            requestManager.showDialog(true);
            // The news suffix is appended directly to the path, so a non-empty news value always
            // turns this into a query-string request.
            requestManager.requestAsyn("order/getitem" + news, 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            // Only status 1 fills the screen. Any other status, or a body that
                            // fails to parse, leaves contentObject null and shows nothing.
                            if (1 == status) {
                                contentObject = object.optJSONObject("data");
                                // The "payment" value is passed in, but the selection follows
                                // mPayStyle.
                                setSelectedPayType(contentObject.optInt("payment"));
                                long timeMillis = contentObject.optLong("time");
                                long expire_duration = contentObject.optLong("expire_duration");
                                // Both values are in seconds and are converted in
                                // showOrderTimeout.
                                showOrderTimeout(timeMillis, expire_duration);
                                // The payable amount shown on the button comes from real_money,
                                // not money, and is formatted with StringUtils.getTwoDecimal.
                                mMoney = contentObject.optDouble("real_money");
                                confirm_button.setText(getString(R.string.ok_payment)
                                        + "：" + getString(R.string.yuan_flag)
                                        + StringUtils.getTwoDecimal(mMoney));
                            }

                        } catch (JSONException e) {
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
     * 支付倒计时
     *
     * @param timeMillis      下单时间（秒）
     * @param expire_duration 有效时长（秒）
     */
    private void showOrderTimeout(long timeMillis, long expire_duration) {
        // Both inputs are seconds, so each is multiplied by 1000 to get milliseconds. For example,
        // an order placed 600 s ago with expire_duration 1800 leaves 1,800,000 − 600,000 =
        // 1,200,000 ms, ticking every 1000 ms.
        long callbackTime = timeMillis * 1000+expire_duration * 1000;
        long countDownTime = callbackTime - System.currentTimeMillis();
        // An order already past its deadline gives zero or less, so no countdown is created and
        // timeCount stays null.
        if (countDownTime > 0) {
            timeCount = new OrderTimeCount(countDownTime, 1000);
            timeCount.setWidget(null, timeTextView);
            timeCount.start();

        }
    }

    /**
     * 支付请求
     */
    private void requestToPay() {

        // Dispatches on mPayStyle. Values 0, 1, 2 and 4 post the order number to a payment
        // endpoint. Value 3 first opens the currency dialog, and the Adyen request follows from
        // CurrentyItem.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("no", mNo);


            if (mPayStyle == 0) {
                requestManager.showDialog(true);
                // Status 1 means the server returned prepay parameters for the WeChat SDK. Status
                // 2 means the order was settled from balance with no WeChat step. Other statuses
                // go to showPayResultStatus.
                requestManager.requestAsyn("pay/wechat", 1, map, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                int status = object.optInt("status");
                                if (1 == status) {
                                    WeixinPayBody weixinPayBody = new Gson().fromJson(result, WeixinPayBody.class);
                                    PayReq req = new PayReq();
                                    // sign, nonceStr, prepayId and timeStamp come from the
                                    // server's "msg" object. appId, partnerId and the fixed
                                    // "Sign=WXPay" package value are set here and must match what
                                    // the server signed.
                                    req.appId = "YOUR_WECHAT_APP_ID";
                                    req.sign = weixinPayBody.getMsg().getSign();
                                    req.nonceStr = weixinPayBody.getMsg().getNoncestr();
                                    req.prepayId = weixinPayBody.getMsg().getPrepayid();
                                    req.timeStamp = weixinPayBody.getMsg().getTimestamp();
                                    req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                                    req.packageValue = "Sign=WXPay";
                                    // The order number travels with the request as extData, so the
                                    // order can be identified when WeChat reports back.
                                    req.extData = mNo;
                                    WXManager.instance().sendReq(req);
                                    // This branch opens no success screen, so the amounts are
                                    // saved to shared preferences under "money", "coupon" and
                                    // "real_money" instead.
                                    SharedUtils.putString(PayPlatformActivity.this, "money", contentObject.optString("money"));
                                    SharedUtils.putString(PayPlatformActivity.this, "coupon", contentObject.optString("coupon"));
                                    SharedUtils.putString(PayPlatformActivity.this, "real_money", contentObject.optString("real_money"));
                                } else if (2 == status) {
                                    HbuyMdToast.makeText("余额支付成功");
                                    String data = object.optString("data");

                                    Intent intent = new Intent(PayPlatformActivity.this, PaySucceedActivity.class);
                                    intent.putExtra("intent_data1", orderType);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("no", mNo);
                                    intent.putExtra("ids", mIds);
                                    intent.putExtra("address", mAddress);
                                    intent.putExtra("kf_id", kf_id);
                                    intent.putExtra("money", contentObject.optString("money"));
                                    intent.putExtra("coupon", contentObject.optString("coupon"));
                                    intent.putExtra("real_money", contentObject.optString("money"));
                                    // The data value is forwarded as "pwdfordata" only when it has
                                    // exactly 6 characters. For example, "123456" is forwarded,
                                    // while "" or "12345" is not.
                                    if (!TextUtils.isEmpty(data) && 6 == data.length()) {
                                        intent.putExtra("pwdfordata", data);
                                    }
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Maps the remaining statuses to toasts. For -4, -3, -1 and 0
                                    // it also closes the screen.
                                    showPayResultStatus(status);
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
            } else if (mPayStyle == 1) {
                requestManager.showDialog(true);
                requestManager.requestAsyn("pay/ali", 1, map, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            // Parsed with Gson. Unlike the other branches there is no try/catch
                            // here, so the status is read from ZhifubaoPayBody.
                            ZhifubaoPayBody zhifubaoPayBody = new Gson().fromJson(result, ZhifubaoPayBody.class);
                            int s = zhifubaoPayBody.getStatus();
                            // Runs before the branches, so a closing status (-4, -3, -1, 0)
                            // finishes the activity. Status 2 shows the balance toast before
                            // opening the success screen below.
                            showPayResultStatus(s);
                            if (1 == s) {
                                final String msg = zhifubaoPayBody.getMsg();

                                // msg is the signed order string for the Alipay SDK. A null msg
                                // means no payment is started and no further feedback is given.
                                if (msg != null) {
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // PayTask.pay blocks until the Alipay flow returns, so
                                            // it runs on a new thread. Its result string is passed
                                            // back to the main thread through mHandler, tagged
                                            // with SDK_PAY_FLAG.
                                            PayTask alipay = new PayTask(PayPlatformActivity.this);
                                            String result = alipay.pay(msg, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);

                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else if (2 == s) {
                                // Writes the data field rather than a local. updateOrderStatue
                                // reads the same field later for its 6-character "pwdfordata"
                                // check.
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    data = jsonObject.optString("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(PayPlatformActivity.this, PaySucceedActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("no", mNo);
                                intent.putExtra("ids", mIds);
                                intent.putExtra("address", mAddress);
                                intent.putExtra("kf_id", kf_id);

                                intent.putExtra("intent_data1", orderType);
                                // This is the only success path that checks for a null
                                // contentObject. Without order detail, the amount extras are
                                // simply omitted.
                                if (contentObject != null) {
                                    intent.putExtra("money", contentObject.optString("money"));
                                    intent.putExtra("coupon", contentObject.optString("coupon"));
                                    intent.putExtra("real_money", contentObject.optString("money"));
                                }
                                if (!TextUtils.isEmpty(data) && 6 == data.length()) {
                                    intent.putExtra("pwdfordata", data);
                                }
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
            } else if (mPayStyle == 2) {
                requestManager.showDialog(true);
                // Offline payment. Status 1 opens PaymentOtherActivity with type 1 for request
                // code 2, and onActivityResult closes this screen when that returns RESULT_OK.
                // Status 2 means the order is already settled from balance.
                requestManager.requestAsyn("pay/handwork", 1, map, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Stored in the shared status field, then mapped to a toast or a
                                // finish by showPayResultStatus before branching.
                                status = jsonObject.optInt("status");
                                String data = jsonObject.optString("data");
                                showPayResultStatus(status);
                                if (1 == status) {
                                    Intent intent = new Intent(PayPlatformActivity.this, PaymentOtherActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("no", mNo);
                                    intent.putExtra("money", contentObject.optString("money"));
                                    intent.putExtra("coupon", contentObject.optString("coupon"));
                                    intent.putExtra("intent_data1", orderType);
                                    intent.putExtra("real_money", contentObject.optString("real_money"));
                                    startActivityForResult(intent, 2);
                                } else if (2 == status) {
                                    Intent intent = new Intent(PayPlatformActivity.this, PaySucceedActivity.class);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("intent_data1", orderType);
                                    intent.putExtra("no", mNo);
                                    intent.putExtra("ids", mIds);
                                    intent.putExtra("address", mAddress);
                                    intent.putExtra("kf_id", kf_id);

                                    intent.putExtra("money", contentObject.optString("money"));
                                    intent.putExtra("coupon", contentObject.optString("coupon"));
                                    intent.putExtra("real_money", contentObject.optString("money"));
                                    if (!TextUtils.isEmpty(data) && 6 == data.length()) {
                                        intent.putExtra("pwdfordata", data);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
            } else if (mPayStyle == 3) {
                // Adyen first needs a currency. The dialog reports the choice to CurrentyItem,
                // which this activity implements, and that call starts the checkout.
                CurrencyTypeDialog currencyTypeDialog = new CurrencyTypeDialog();
                currencyTypeDialog.show(getSupportFragmentManager(), "actionDialogFragment");
                currencyTypeDialog.setCurrentyItem(this);
            } else if (mPayStyle == 4) {
                // Uses the same "pay/handwork" endpoint as offline payment. The only difference is
                // that PaymentOtherActivity receives type 2 instead of 1.
                requestManager.showDialog(true);
                //线下申请淘宝口令支付
                requestManager.requestAsyn("pay/handwork", 1, map, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                status = jsonObject.optInt("status");
                                String data = jsonObject.optString("data");
                                showPayResultStatus(status);
                                if (1 == status) {
                                    Intent intent = new Intent(PayPlatformActivity.this, PaymentOtherActivity.class);
                                    // The type value tells PaymentOtherActivity this is the Taobao
                                    // code path. The result again comes back under request code 2.
                                    intent.putExtra("type", 2);
                                    intent.putExtra("no", mNo);
                                    intent.putExtra("money", contentObject.optString("money"));
                                    intent.putExtra("coupon", contentObject.optString("coupon"));
                                    intent.putExtra("intent_data1", orderType);
                                    intent.putExtra("real_money", contentObject.optString("real_money"));
                                    startActivityForResult(intent, 2);
                                } else if (2 == status) {
                                    Intent intent = new Intent(PayPlatformActivity.this, PaySucceedActivity.class);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("intent_data1", orderType);
                                    intent.putExtra("ids", mIds);
                                    intent.putExtra("address", mAddress);
                                    intent.putExtra("kf_id", kf_id);
                                    intent.putExtra("no", mNo);
                                    intent.putExtra("money", contentObject.optString("money"));
                                    intent.putExtra("coupon", contentObject.optString("coupon"));
                                    intent.putExtra("real_money", contentObject.optString("money"));
                                    if (!TextUtils.isEmpty(data) && 6 == data.length()) {
                                        intent.putExtra("pwdfordata", data);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }


                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
            }
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * Tags the Alipay result message so handleMessage can tell it apart from other messages.
     */
    private final static int SDK_PAY_FLAG = 1;

    /**
     * Built during construction on the main thread, so handleMessage runs there and may open
     * activities. It holds an implicit reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            LogUtil.d(message.toString());
            if (message.what == SDK_PAY_FLAG) {
                // PayResult parses the raw string returned by PayTask.pay, and resultStatus is
                // read from it.
                PayResult payResult = new PayResult((String) message.obj);

                // 支付宝返回此次支付结果及加签
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    // Reuses the launching intent and only retargets its class. PaySucceedActivity
                    // therefore also receives the original extras such as "key1", "key2" and
                    // "news", with the listed extras added or overwritten.
                    Intent intent = getIntent();

                    intent.putExtra("intent_data1", orderType);
                    intent.setClass(PayPlatformActivity.this, PaySucceedActivity.class);

                    intent.putExtra("no", mNo);
                    intent.putExtra("type", "1");
                    intent.putExtra("paytype", "ZFB");
                    intent.putExtra("ids", mIds);
                    intent.putExtra("address", mAddress);
                    intent.putExtra("kf_id", kf_id);
                    intent.putExtra("money", contentObject.optString("money"));
                    intent.putExtra("coupon", contentObject.optString("coupon"));
                    intent.putExtra("real_money", contentObject.optString("real_money"));
                    startActivity(intent);
                    finish();
                    // Code 6 closes any subscribed payment screens through finishActivity. 9999
                    // goes to other subscribers of BaseEventBusBean.
                    EventBus.getDefault().post(new EventBusNotice(6));
                    EventBus.getDefault().post(new BaseEventBusBean<>(9999));
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        HbuyMdToast.makeText("支付结果确认中");

                    } else {
                        // 其他值判断为支付失败
                        HbuyMdToast.makeText("支付失败");

                    }
                }
            }
        }
    };

    /**
     * 处理网络请求返回错误码
     */
    private void showPayResultStatus(int status) {
        // Shared mapping of server statuses. -4 means timed out, -3 cancelled, -1 invalid and 0
        // missing; these toast and close the screen. -2 (already paid) and 2 (paid from balance)
        // only toast, and 1 stays silent. Any other value, for example 5, shows the network error
        // string.
        switch (status) {
            case -4:
                HbuyMdToast.makeText("订单超时关闭");
                finish();
                break;

            case -3:
                HbuyMdToast.makeText("订单已取消");
                finish();
                break;
            case -2:
                HbuyMdToast.makeText("订单已支付");
                break;
            case -1:
                HbuyMdToast.makeText("订单无效");
                finish();
                break;
            case 0:
                HbuyMdToast.makeText("订单不存在或无效");
                finish();
                break;
            case 1:
                break;
            case 2:
                HbuyMdToast.makeText("余额支付成功");
                break;
            default:
                HbuyMdToast.makeText(getString(R.string.hint_network_error));
        }
    }

    private String returnUrl;
    /**
     * The request code the Adyen payment-method handler is started with. The result is matched
     * against it in onActivityResult.
     */
    private int REQUEST_CODE_CHECKOUT = 1;
    private String sdkToken;
    private String paymentSession;
    /**
     * Set only by the Alipay status-2 branch. updateOrderStatue reads it for "pwdfordata", while
     * the other callbacks use a local of the same name.
     */
    private String data;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two flows. Request code 1 is the Adyen checkout. Request code 2 is
        // PaymentOtherActivity, which closes this screen when it returns RESULT_OK.
        if (requestCode == REQUEST_CODE_CHECKOUT) {
            if (resultCode == RESULT_OK) {

                // On success, the Adyen payload is sent to the server for verification rather than
                // being trusted as a final result.
                String Payload = PaymentMethodHandler.Util.getPaymentResult(data).getPayload();

                updateOrderStatue(Payload);
            } else {
                // Any result other than RESULT_OK ends here. Cancel and other failures get
                // different toasts.
                PaymentMethodHandler.Util.getCheckoutException(data);
                if (resultCode == RESULT_CANCELED) {
                    HbuyMdToast.makeText("支付取消");
                } else {
                    HbuyMdToast.makeText("支付异常");
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 2) {
            finish();
        }
    }

    /**
     * Posts the Adyen payload to "pay/adyen_check_result". Status 1 opens the success screen with
     * paytype "WB". Status 0 with msg "Check Failed" shows a one-button failure dialog. Anything
     * else offers either contacting support or resubmitting the same payload.
     */
    public void updateOrderStatue(String Payload) {

        HashMap<String, String> map = new HashMap<>();
        map.put("payload", Payload);

        requestManager.showDialog(true);
        requestManager.requestAsyn("pay/adyen_check_result", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if (1 == status) {
                            Intent intent = new Intent(PayPlatformActivity.this, PaySucceedActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("intent_data1", orderType);
                            intent.putExtra("no", mNo);
                            intent.putExtra("ids", mIds);
                            intent.putExtra("address", mAddress);
                            intent.putExtra("kf_id", kf_id);
                            intent.putExtra("paytype", "WB");
                            intent.putExtra("money", contentObject.optString("money"));
                            intent.putExtra("coupon", contentObject.optString("coupon"));
                            intent.putExtra("real_money", contentObject.optString("real_money"));
                            // data here is the field, which only the Alipay status-2 path assigns.
                            if (!TextUtils.isEmpty(data) && 6 == data.length()) {
                                intent.putExtra("pwdfordata", data);
                            }
                            startActivity(intent);
                            finish();
                        } else if (status == 0 && "Check Failed".equals(msg)) {
                            HbuyDialogConfirm dialogConfirm = new HbuyDialogConfirm(PayPlatformActivity.this
                                    , "支付失败", "请认真核对付款信息");
                            dialogConfirm.SetOnCLickListen(new HbuyDialogConfirm.OnclickItemListen() {
                                @Override
                                public void OnitemClick(String typeid) {


                                    dialogConfirm.cancel();
                                }
                            });
                            dialogConfirm.show();
                        } else {
                            HbuyDialog hbuyDialog = new HbuyDialog(PayPlatformActivity.this,
                                    "提示",
                                    "提交付款凭证失败");
                            // The first button is labelled contact support and the second
                            // resubmit. The dialog reports the choice in OnitemClick's value.
                            hbuyDialog.setButtontext("联系客服", "重新提交");
                            hbuyDialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                                @Override
                                public void OnitemClick(String value) {
                                    // "1" opens the support chat. Any other value resends the same
                                    // payload by calling this method again, and each retry can
                                    // show a new dialog.
                                    if ("1".equals(value)) {

                                        AppUtils.goChat(PayPlatformActivity.this);
                                    } else {
                                        updateOrderStatue(Payload);
                                    }
                                    hbuyDialog.cancel();


                                }

                            });
                            hbuyDialog.show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });

    }

    @Override
    public void CurrentyItem(final String currentyType) {
        CheckoutController.startPayment(this, new CheckoutSetupParametersHandler() {
            @Override
            public void onRequestPaymentSession(CheckoutSetupParameters checkoutSetupParameters) {
                // Share this with your back-end server.
                returnUrl = checkoutSetupParameters.getReturnUrl();
                // returnUrl and sdkToken are kept in fields because requestAdyenPay sends both to
                // the server.
                sdkToken = checkoutSetupParameters.getSdkToken();
                // The currency captured from the dialog reaches the server request through this
                // closure.
                requestAdyenPay(currentyType);
            }

            @Override
            public void onError(CheckoutException e) {
                HbuyMdToast.makeText("系统异常，请重试");
            }
        });
    }

    /**
     * Posts the order number, a fixed channel "1", the currency, the SDK token and the return URL
     * to "pay/adyen". Status 1 starts the Adyen payment UI, status 2 means already settled, and
     * other statuses go to showPayResultStatus.
     */
    private void requestAdyenPay(String currentyType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("no", mNo);
        map.put("channel", "1");
        map.put("currency", currentyType);
        map.put("sdk_token", sdkToken);
        map.put("returnUrl", returnUrl);

        requestManager.showDialog(true);
        requestManager.requestAsyn("pay/adyen", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        status = jsonObject.optInt("status");
                        String data = jsonObject.optString("data");
                        showPayResultStatus(status);
                        if (1 == status) {
                            //创建 adyen 支付

                            JSONObject msgJsonObject = jsonObject.optJSONObject("msg");

                            // The server's "msg" object carries the paymentSession string that the
                            // Adyen SDK needs to continue the checkout.
                            paymentSession = msgJsonObject.optString("paymentSession");
                            CheckoutController.handlePaymentSessionResponse(PayPlatformActivity.this, paymentSession, new StartPaymentParametersHandler() {
                                @Override
                                public void onPaymentInitialized(StartPaymentParameters startPaymentParameters) {
                                    PaymentMethodHandler paymentMethodHandler = CheckoutController.getCheckoutHandler(startPaymentParameters);
                                    // Opens the Adyen payment-method screen for request code 1.
                                    // Its result arrives in onActivityResult, which sends the
                                    // payload on to updateOrderStatue.
                                    paymentMethodHandler.handlePaymentMethodDetails(PayPlatformActivity.this, REQUEST_CODE_CHECKOUT);
                                }

                                @Override
                                public void onError(CheckoutException e) {
                                    HbuyMdToast.makeText("支付失败");
                                }
                            });
                        } else if (2 == status) {
                            // Status 2 skips the Adyen UI entirely and goes straight to the
                            // success screen. The local data is forwarded only when it has exactly
                            // 6 characters.
                            Intent intent = new Intent(PayPlatformActivity.this, PaySucceedActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("intent_data1", orderType);
                            intent.putExtra("no", mNo);
                            intent.putExtra("ids", mIds);
                            intent.putExtra("address", mAddress);
                            intent.putExtra("kf_id", kf_id);
                            intent.putExtra("money", contentObject.optString("money"));
                            intent.putExtra("coupon", contentObject.optString("coupon"));
                            intent.putExtra("real_money", contentObject.optString("real_money"));
                            if (!TextUtils.isEmpty(data) && 6 == data.length()) {
                                intent.putExtra("pwdfordata", data);
                            }
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }


}
