/*
 * Lets the user pay one order, identified by the "dataNo" extra, through WeChat, Alipay, an
 * in-person option, Adyen card checkout, a Taobao option or points. initData reads the intent
 * extras, checks a default method by order type, and loads both the order detail and the user's
 * points; the order detail (newResponse) feeds the confirm button text, the countdown and the
 * amount extras passed on after payment. Tapping confirm runs requestToPay, which takes one branch
 * chosen by mPayStyle. Depending on the branch, a server call then hands off to the WeChat SDK, to
 * an Alipay PayTask on a worker thread whose result comes back through mHandler, or to
 * PaymentOtherActivity or PaySucceedActivity. Adyen instead goes through a currency dialog, a
 * session request to pay/adyen, the checkout UI launched with REQUEST_CODE_CHECKOUT, and a final
 * check via pay/adyen_check_result after onActivityResult.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.PayResult;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OrderTimeCount;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.WXManager;
import au.com.symevel.torvonex.contronller.widget.CurrencyTypeDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.ConfirmPaymentNewResponse;
import au.com.symevel.torvonex.model.HomeCenter;
import au.com.symevel.torvonex.model.WeChatResponse;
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
import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.app.utils.BigDecimalUtils;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的支付平台
 */
public class NewPayPlatformActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CurrencyTypeDialog.CurrentyItem {

    /**
     * 支付方式选择
     */
    private RadioGroup mRadioGroup;
    /**
     * Points radio button; its label is replaced with the available points once the homeCenter
     * request in getOrderDetailInfo succeeds.
     */
    private RadioButton integral;
    /**
     * Order detail from orderNoDetail, null until that request succeeds; onCheckedChanged and the
     * WeChat and in-person branches test it before reading amounts.
     */
    private ConfirmPaymentNewResponse newResponse;

    /**
     * 确认支付金额
     */
    private TextView confirmButton;

    /**
     * 订单编号
     */
    private String mNo;

    /**
     * Read from the "intent_data1" extra. "1" makes WeChat the default method, and "5" makes the
     * WeChat branch also store package data; it is forwarded unchanged to the next screens.
     */
    private String orderType;


    /**
     *  第一次请求，返回参数，用于第二次请求，第二次请求返回成功支付后进行回调
     */
    private String sdkToken, returnUrl, paymentSession;
    private TextView timeTextView;
    /**
     * Countdown started by showOrderTimeout and stopped in onDestroy; it stays null when the order
     * has no positive expiry.
     */
    private OrderTimeCount timeCount;
    /**
     * Used only for the Adyen requests, which post to relative paths and get the raw response
     * string back.
     */
    private RequestManager requestManager;
    /**
     * Request code for the Adyen checkout UI; it differs from the 2 used for PaymentOtherActivity,
     * so onActivityResult can tell the two results apart.
     */
    private int REQUEST_CODE_CHECKOUT = 1;

    /**
     * 0.微信支付 1.支付宝 2.其他支付 3.Adyen 4.淘宝 7.积分
     */
    private int mPayStyle = 0;


    @Override
    public String getTopBarTitle() {
        return getString(R.string.payment_style);
    }

    /**
     * 支付宝支付标识
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Last status code returned by pay/adyen; updateOrderStatue parses its own local status
     * instead.
     */
    private int status;
    private String mIds = "";
    private String mAddress = "";
    /**
     * Integer from the "kf_id" extra, 0 when absent; it is separate from the "kfId" string extra
     * that the success branches copy from the incoming intent.
     */
    private int kfId;
    private String data;

    /**
     * Static, so the flag is shared by every instance of this activity rather than held per
     * screen.
     */
    private static boolean isClick = false;

    /**
     * Code 6 closes this screen with RESULT_OK, and other codes are ignored; the points and Alipay
     * success paths post code 6 after starting PaySucceedActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        if (null != notice) {
            if (notice.getCode() == 6) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_pay_platform;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view lookups must come first, because the listener below and
        // setDefaultPayPlatformByOrderType both use the views they assign.
        initView();
        requestManager = RequestManager.getInstance(this);

        // A tap reaches requestToPay only when isClick is false and AppUtils.isNotFastClick(1500)
        // returns true; isClick is cleared again before the listener returns.
        confirmButton.setOnClickListener(v -> {
            if (!isClick) {
                if (AppUtils.isNotFastClick(1500)) {
                    isClick = true;
                    requestToPay();
                }
            }
            isClick = false;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getIntentData must run first: setDefaultPayPlatformByOrderType reads orderType, and
        // getOrderDetailInfo reads mNo.
        getIntentData();
        setDefaultPayPlatformByOrderType();
        getOrderDetailInfo();
    }




    private void getIntentData() {
        Intent intent = getIntent();
        // Each value is a plain extra lookup, so a missing key leaves the field null even where a
        // "" default was declared.
        orderType = getIntent().getStringExtra("intent_data1");
        mIds = getIntent().getStringExtra("ids");
        mAddress = getIntent().getStringExtra("address");
        kfId = getIntent().getIntExtra("kf_id", 0);
        mNo = intent.getStringExtra("dataNo"); //订单号
    }

    /**
     * 依据订单类型，选择默认的支付方式
     */
    private void setDefaultPayPlatformByOrderType() {
        // Only an orderType equal to "1" picks WeChat; every other value, null included, picks the
        // in-person option. mPayStyle is set here as well, because onCheckedChanged ignores checks
        // made from code.
        if (TextUtils.equals("1", orderType)) {
            mRadioGroup.check(R.id.rb_weixin);
            mPayStyle = 0;
        }
        else {
            mRadioGroup.check(R.id.rb_other);
            mPayStyle = 2;
        }
    }

    private void initView() {
        integral = findViewById(R.id.rb_jifen);
        mRadioGroup = findViewById(R.id.rg_group);
        mRadioGroup.setOnCheckedChangeListener(this);
        timeTextView = findViewById(R.id.timeTextView);
        confirmButton = findViewById(R.id.confirm_button);
        // 淘宝相关
        TextView taobao = (TextView) findViewById(R.id.tv_taobao);
        // The markup colours the "点此复制" part red; the whole text view is the click target.
        taobao.setText(Html.fromHtml("如您需要淘宝支付,您可以<font color='#FF0000'>点此复制</font>Acme官方" +
                "淘宝店铺淘口令下单支付"));
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies a fixed text to the clipboard and shows a toast; it does not change
                // mPayStyle or start any payment.
                StringUtils.copyText("復·制这段描述￥f4nmYWKEyst￥后到👉淘♂寳♀👈",
                        NewPayPlatformActivity.this);
                SumeToastUtils.showToastsucces(NewPayPlatformActivity.this, "复制成功");
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 根据用户的点击动作设置支付方式，防止用户自己设置
        if (!findViewById(checkedId).isPressed()) {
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
            case R.id.rb_jifen:
                mPayStyle = 7;
            default:
                break;
        }
        // Relabels the confirm button once the order detail is known. Points (style 7) show the
        // real amount run through mul1 with the factor 100, which matches format() dividing points
        // by 100 to get yuan; every other style shows the yuan sign and the real amount with two
        // decimals.
        if (newResponse != null) {
            if (mPayStyle == 7) {
                confirmButton.setText("确认支付积分:" + BigDecimalUtils.INSTANCE.mul1(newResponse.getOrderInfo().getRealAmount(), "100", 2));
            } else {
                confirmButton.setText(getString(R.string.ok_payment) + "：" + getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(newResponse.getOrderInfo().getRealAmount().doubleValue()));
            }
        }
    }

    private void getOrderDetailInfo() {
        // Without a network both requests are skipped and only a toast is shown, so newResponse
        // stays null and the button keeps its layout text.
        if (NetstatueUtils.hasAvailableNet(this)) {
            // Fetches the order detail for mNo. On success it stores newResponse, starts the
            // countdown and sets the button to the real amount.
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                    .orderNoDetail(mNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<ConfirmPaymentNewResponse>>(this) {
                        @Override
                        protected void onSuccess(BaseResponse<ConfirmPaymentNewResponse> baseResponse) {
                            newResponse = baseResponse.getResult();
                            // Only expireDuration drives the countdown; createTime is passed in
                            // but not read by showOrderTimeout.
                            showOrderTimeout(baseResponse.getResult().getOrderInfo().getCreateTime(), baseResponse.getResult().getOrderInfo().getExpireDuration());
                            confirmButton.setText(getString(R.string.ok_payment) + "："
                                    + getString(R.string.yuan_flag)
                                    + StringUtils.getTwoDecimal(baseResponse.getResult().getOrderInfo().getRealAmount()
                                    .doubleValue()));
                        }
                    });


            // Independent second request for the user's points, used only to relabel the points
            // button.
            ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .homeCenter()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<HomeCenter>>(this, false) {
                        @Override
                        protected void onSuccess(BaseResponse<HomeCenter> baseJson) {
                            // For example, 1234 available points produce "可用积分:1234≈¥12.34", the
                            // yuan value coming from format().
                            integral.setText(String.format("积分支付\n可用积分:%d≈¥%s", baseJson.getResult().getAvailableIntegral(), format(baseJson.getResult().getAvailableIntegral())));
                        }
                    });


        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * Divides by 100 and formats to exactly two decimals: 1234 gives "12.34", 5 gives "0.05" and 0
     * gives "0.00".
     */
    public static String format(double a) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(a / 100);
    }

    /**
     * 订单超时倒计时
     */
    private void showOrderTimeout(long createTime, long expireDuration) {
        // The expiry arrives in seconds and is converted to milliseconds; for example, 900 gives a
        // 900000 ms countdown ticking every 1000 ms. A zero or negative value starts no timer and
        // leaves timeTextView as laid out.
        long orderTimeout = expireDuration * 1000L;
        if (orderTimeout > 0) {
            timeCount = new OrderTimeCount(orderTimeout, 1000);//倒计时类
            timeCount.setWidget(null, timeTextView);
            timeCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Calls the timer's onFinish before dropping the reference, so the countdown does not keep
        // running against a destroyed screen.
        if (timeCount != null) {
            timeCount.onFinish();
        }
        timeCount = null;
        super.onDestroy();
    }


    /**
     * 点击了确定支付之后可以进行调用接口支付了，进行请求处理,调用支付
     */
    @SuppressLint("CheckResult")
    private void requestToPay() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            // "no" is sent in every branch. Each server branch also adds "orderNo" and an
            // "orderPayType": WeChat "2", Alipay "1", in-person "3", Taobao "4", points "7". Adyen
            // (style 3) sends nothing here.
            HashMap<String, String> params = new HashMap<>();
            params.put("no", mNo);
            if (mPayStyle == 0) {
                params.put("orderNo", mNo);
                params.put("orderPayType", "2");
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                        .wechatPaymentPay(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<WeChatResponse>>(this) {
                            @Override
                            protected void onSuccess(BaseResponse<WeChatResponse> result) {
                                // Stores the order type, the amounts and, for type "5", the
                                // package extras in MMKV, so they outlive this activity while the
                                // WeChat app handles the payment.
                                MmkvUtils.encode("orderType", orderType);
                                if ("5".equals(orderType)) {
                                    MmkvUtils.encode("packageIds", getIntent().getStringArrayListExtra("packageIds"));
                                    MmkvUtils.encode("kfId", getIntent().getStringExtra("kfId"));
                                    MmkvUtils.encode("takeAddressId", getIntent().getStringExtra("takeAddressId"));
                                    MmkvUtils.encode("ticketRemark", getIntent().getStringExtra("ticketRemark"));
                                }
                                if (newResponse != null) {
                                    MmkvUtils.encode("money", newResponse.getOrderInfo().getTotalAmount());
                                    MmkvUtils.encode("coupon", newResponse.getOrderInfo().getCouponId() + "");
                                    MmkvUtils.encode("real_money", newResponse.getOrderInfo().getRealAmount());
                                }

                                // The sign, nonce, prepay id and timestamp come from the server
                                // response, and packageValue is the fixed value WeChat's app
                                // payment expects.
                                PayReq request = new PayReq();
                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.sign = result.getResult().getSign();
                                request.nonceStr = result.getResult().getNoncestr();
                                request.prepayId = result.getResult().getPrepayId();
                                request.timeStamp = result.getResult().getTimestamp();
                                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                                request.packageValue = "Sign=WXPay";
                                //微信支付 都以订单号生成，与推送相匹配
                                request.extData = mNo;
                                // Only hands the request to the WeChat SDK; this activity handles
                                // no WeChat result itself.
                                WXManager.instance().sendReq(request);
                            }
                        });
            } else if (mPayStyle == 1) {
                //支付宝
                params.put("orderNo", mNo);
                // The server returns the signed Alipay order string, which is passed unchanged to
                // PayTask.pay.
                params.put("orderPayType", "1");
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                        .aliyunPaymentPay(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<String>>(this) {
                            @Override
                            protected void onSuccess(BaseResponse<String> data) {
                                //orderInfo为平台返回的订单信息支付宝
                                final Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // PayTask.pay blocks until Alipay finishes, which is why
                                        // it runs on its own thread; the raw result string is then
                                        // posted to mHandler with what = SDK_PAY_FLAG.
                                        PayTask alipay = new PayTask(NewPayPlatformActivity.this);
                                        String result = alipay.pay(data.getResult(), true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        });
            } else if (mPayStyle == 2) {
                //当面付
                params.put("orderNo", mNo);
                // After the server accepts the in-person request, PaymentOtherActivity opens with
                // type 1 under request code 2. When that screen returns RESULT_OK,
                // onActivityResult closes this one too.
                params.put("orderPayType", "3");
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                        .handworkPaymentPay(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                            @Override
                            protected void onSuccess(BaseHttpResponse baseJson) {
                                Intent intent = new Intent(NewPayPlatformActivity.this, PaymentOtherActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("no", mNo);
                                if (newResponse != null) {
                                    intent.putExtra("money", newResponse.getOrderInfo().getTotalAmount() + "");
                                    intent.putExtra("coupon", newResponse.getOrderInfo().getCouponId() + "");
                                    intent.putExtra("real_money", newResponse.getOrderInfo().getRealAmount() + "");
                                }
                                intent.putExtra("intent_data1", orderType);
                                startActivityForResult(intent, 2);
                            }
                        });
            } else if (mPayStyle == 3) {
                // Adyen needs a currency first; the dialog calls CurrentyItem on this activity
                // with the user's choice.
                CurrencyTypeDialog currencyTypeDialog = new CurrencyTypeDialog();
                currencyTypeDialog.show(getSupportFragmentManager(), "actionDialogFragment");
                currencyTypeDialog.setCurrentyItem(this);
            } else if (mPayStyle == 4) {
                //淘宝支付
                params.put("orderNo", mNo);
                // Same flow as the in-person branch, but it uses the aliyunPaymentPay endpoint and
                // type 2 for PaymentOtherActivity.
                params.put("orderPayType", "4");
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                        .aliyunPaymentPay(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                            @Override
                            protected void onSuccess(BaseHttpResponse baseJson) {
                                Intent intent = new Intent(NewPayPlatformActivity.this, PaymentOtherActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("no", mNo);
                                intent.putExtra("money", newResponse.getOrderInfo().getTotalAmount() + "");
                                intent.putExtra("coupon", newResponse.getOrderInfo().getCouponId() + "");
                                intent.putExtra("real_money", newResponse.getOrderInfo().getRealAmount() + "");
                                intent.putExtra("intent_data1", orderType);
                                startActivityForResult(intent, 2);
                            }
                        });
            }else if (mPayStyle == 7) {
                //积分支付
                params.put("orderNo", mNo);
                // Points go through the wechatPaymentPay endpoint with orderPayType "7", and
                // success goes straight to PaySucceedActivity with paytype "JF".
                params.put("orderPayType", "7");
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                        .wechatPaymentPay(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<WeChatResponse>>(this) {
                            @Override
                            protected void onSuccess(BaseResponse<WeChatResponse> result) {
                                // Reusing the incoming intent carries all original extras over to
                                // PaySucceedActivity, together with the ones added below.
                                Intent intent = getIntent();
                                intent.setClass(NewPayPlatformActivity.this, PaySucceedActivity.class);
                                intent.putExtra("no", mNo);
                                intent.putExtra("intent_data1", orderType);
                                intent.putExtra("type", "1");
                                intent.putExtra("paytype", "JF");
                                intent.putExtra("ids", mIds);
                                intent.putExtra("address", mAddress);
                                intent.putExtra("kf_id", kfId);
                                intent.putExtra("money", newResponse.getOrderInfo().getTotalAmount() + "");
                                intent.putExtra("coupon", newResponse.getOrderInfo().getCouponId() + "");
                                intent.putExtra("real_money", newResponse.getOrderInfo().getRealAmount() + "");
                                intent.putStringArrayListExtra("packageIds", getIntent().getStringArrayListExtra("packageIds"));
                                intent.putExtra("kfId", getIntent().getStringExtra("kfId"));
                                intent.putExtra("takeAddressId", getIntent().getStringExtra("takeAddressId"));
                                intent.putExtra("ticketRemark", getIntent().getStringExtra("ticketRemark"));
                                startActivity(intent);
                                finish();
                                // Posted after finish(); EventBus delivers code 6 to every
                                // registered EventBusNotice subscriber, including finishActivity
                                // wherever it is still registered.
                                EventBus.getDefault().post(new EventBusNotice(6));
                            }
                        });
            }
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * adyen支付
     */
    @Override
    public void CurrentyItem(String currency) {
        // Starts the Adyen checkout. The SDK reports its return URL and SDK token, which are
        // stored in fields before requestAdyenPay reads them to ask the server for a payment
        // session.
        CheckoutController.startPayment(this, new CheckoutSetupParametersHandler() {
            @Override
            public void onRequestPaymentSession(CheckoutSetupParameters checkoutSetupParameters) {
                returnUrl = checkoutSetupParameters.getReturnUrl();
                sdkToken = checkoutSetupParameters.getSdkToken();
                requestAdyenPay(currency);
            }

            @Override
            public void onError(CheckoutException e) {
                // A setup failure only shows a toast; no server request is made.
                HbuyMdToast.makeText("系统异常，请重试");
            }
        });
    }

    private void requestAdyenPay(String currency) {
        HashMap<String, String> params = new HashMap<>();
        // channel "1", the chosen currency, and the SDK token and return URL from the checkout
        // setup go to pay/adyen together with the order number.
        params.put("no", mNo);
        params.put("channel", "1");
        params.put("currency", currency);
        params.put("sdk_token", sdkToken);
        params.put("returnUrl", returnUrl);
        requestManager.showDialog(true);
        requestManager.requestAsyn("pay/adyen", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject jsonObject;
                if (!TextUtils.isEmpty(result)) {
                    try {
                        jsonObject = new JSONObject(result);
                        // optInt yields 0 when "status" is missing, which showPayResultStatus
                        // treats as "订单不存在或无效" and finishes the screen.
                        status = jsonObject.optInt("status");
                        String data = jsonObject.optString("data");
                        // The toast or finish for the status happens before the branches below, so
                        // status 2 shows "余额支付成功" and then opens PaySucceedActivity.
                        showPayResultStatus(status);
                        if (1 == status) {
                            jsonObject = jsonObject.optJSONObject("msg");
                            // For status 1, the session string sits inside the "msg" object and is
                            // handed back to the Adyen SDK to initialise the payment.
                            paymentSession = jsonObject.optString("paymentSession");

                            CheckoutController.handlePaymentSessionResponse(NewPayPlatformActivity.this,
                                    paymentSession, new StartPaymentParametersHandler() {
                                        @Override
                                        public void onPaymentInitialized(StartPaymentParameters startPaymentParameters) {
                                            // Opens Adyen's payment method UI; its result returns
                                            // to onActivityResult under REQUEST_CODE_CHECKOUT (1).
                                            CheckoutController.getCheckoutHandler(startPaymentParameters)
                                                    .handlePaymentMethodDetails(NewPayPlatformActivity.this, REQUEST_CODE_CHECKOUT);
                                        }

                                        @Override
                                        public void onError(CheckoutException e) {
                                            HbuyMdToast.makeText("支付失败");
                                        }
                                    });
                        } else if (2 == status) {
                            // Status 2 means the server settled the order without card checkout,
                            // so the success screen opens directly.
                            Intent intent = new Intent(NewPayPlatformActivity.this, PaySucceedActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("intent_data1", orderType);
                            intent.putExtra("no", mNo);
                            intent.putExtra("ids", mIds);
                            intent.putExtra("address", mAddress);
                            intent.putExtra("kf_id", kfId);
                            intent.putExtra("money", newResponse.getOrderInfo().getTotalAmount() + "");
                            intent.putExtra("coupon", newResponse.getOrderInfo().getCouponId() + "");
                            intent.putExtra("real_money", newResponse.getOrderInfo().getRealAmount() + "");
                            intent.putStringArrayListExtra("packageIds", getIntent().getStringArrayListExtra("packageIds"));
                            intent.putExtra("kfId", getIntent().getStringExtra("kfId"));
                            intent.putExtra("takeAddressId", getIntent().getStringExtra("takeAddressId"));
                            intent.putExtra("ticketRemark", getIntent().getStringExtra("ticketRemark"));
                            // The "data" string is forwarded as "pwdfordata" only when it has
                            // exactly 6 characters.
                            if (!TextUtils.isEmpty(data)) {
                                if (6 == data.length()) {
                                    intent.putExtra("pwdfordata", data);
                                }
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

    /**
     * Maps the pay/adyen status to user feedback. -4, -3, -1 and 0 show a toast and close the
     * screen, -2 shows a toast but stays, 1 is silent, 2 shows a success toast, and any other
     * value shows the network error text.
     */
    private void showPayResultStatus(int status) {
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
                break;
        }
    }

    /**
     * Created in a field initialiser while the activity is constructed, so the Handler binds to
     * that thread's looper and handleMessage runs there, not on the Alipay worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.d(msg.toString());
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay; only its result
                    // status decides the outcome below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /** 获取第三方服务端的同步返回结果，返回码都在说明文档中*/
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        Intent intent = getIntent();
                        intent.setClass(NewPayPlatformActivity.this, PaySucceedActivity.class);
                        intent.putExtra("no", mNo);
                        intent.putExtra("type", "1");
                        intent.putExtra("intent_data1", orderType);
                        intent.putExtra("paytype", "ZFB");
                        intent.putExtra("ids", mIds);
                        intent.putExtra("address", mAddress);
                        intent.putExtra("kf_id", kfId);
                        // The amount extras are added only when the order detail carries order
                        // info.
                        if (newResponse.getOrderInfo() != null) {
                            intent.putExtra("money", newResponse.getOrderInfo().getTotalAmount() + "");
                            intent.putExtra("coupon", newResponse.getOrderInfo().getCouponId() + "");
                            intent.putExtra("real_money", newResponse.getOrderInfo().getRealAmount() + "");
                        }
                        intent.putStringArrayListExtra("packageIds", getIntent().getStringArrayListExtra("packageIds"));
                        intent.putExtra("kfId", getIntent().getStringExtra("kfId"));
                        intent.putExtra("takeAddressId", getIntent().getStringExtra("takeAddressId"));
                        intent.putExtra("ticketRemark", getIntent().getStringExtra("ticketRemark"));
                        startActivity(intent);
                        finish();
                        EventBus.getDefault().post(new EventBusNotice(6));
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // "8000" is shown as pending and the user stays on this screen; any
                            // other non-"9000" value is shown as a failure.
                            HbuyMdToast.makeText("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            HbuyMdToast.makeText("支付失败");
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // adyen支付不需要关闭此页面，保留此页面。只关闭淘宝或当面付详情页
        if (requestCode == REQUEST_CODE_CHECKOUT) {
            if (resultCode == Activity.RESULT_OK) {
                // Process the payment result and update the order status.
                updateOrderStatue(PaymentMethodHandler.Util.getPaymentResult(data).getPayload());
            } else {
                PaymentMethodHandler.Util.getCheckoutException(data);

                // A cancelled result and any other non-OK result get different toasts; neither
                // closes the screen.
                if (resultCode == Activity.RESULT_CANCELED) {
                    // User pressed the back button without choosing a payment method
                    HbuyMdToast.makeText("支付取消");

                } else {
                    HbuyMdToast.makeText("支付异常");
                }
            }
        }

        // PaymentOtherActivity returning RESULT_OK under request code 2 closes this screen as
        // well.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            finish();
        }
    }

    /**
     * 更新订单状态
     *
     * @param payload sdk返回token
     */
    public void updateOrderStatue(String payload) {
        HashMap<String, String> params = new HashMap<>();
        // Only the SDK payload is sent; the server matches it to the payment itself.
        params.put("payload", payload);
        requestManager.showDialog(true);
        requestManager.requestAsyn("pay/adyen_check_result", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject jsonObject;
                if (!TextUtils.isEmpty(result)) {
                    try {
                        jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        // Status 1 confirms the card payment and opens PaySucceedActivity with
                        // paytype "WB".
                        if (1 == status) {
                            // 信用卡支付
                            Intent intent = new Intent(NewPayPlatformActivity.this, PaySucceedActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("intent_data1", orderType);
                            intent.putExtra("no", mNo);
                            intent.putExtra("ids", mIds);
                            intent.putExtra("address", mAddress);
                            intent.putExtra("kf_id", kfId);
                            intent.putExtra("paytype", "WB");
                            intent.putExtra("money", newResponse.getOrderInfo().getTotalAmount() + "");
                            intent.putExtra("coupon", newResponse.getOrderInfo().getCouponId() + "");
                            intent.putExtra("real_money", newResponse.getOrderInfo().getRealAmount() + "");
                            intent.putStringArrayListExtra("packageIds", getIntent().getStringArrayListExtra("packageIds"));
                            intent.putExtra("kfId", getIntent().getStringExtra("kfId"));
                            intent.putExtra("takeAddressId", getIntent().getStringExtra("takeAddressId"));
                            intent.putExtra("ticketRemark", getIntent().getStringExtra("ticketRemark"));
                            if (!TextUtils.isEmpty(data)) {
                                if (6 == data.length()) {
                                    intent.putExtra("pwdfordata", data);
                                }
                            }
                            startActivity(intent);
                            finish();
                        } else if ((0 == status) && "Check Failed".equals(msg)) {
                            // 核对支付凭证失败
                            HbuyDialogConfirm hbuyDialogMian = new HbuyDialogConfirm(NewPayPlatformActivity.this,
                                    "支付失败", "请认真核对付款信息");
                            hbuyDialogMian.SetOnCLickListen(new HbuyDialogConfirm.OnclickItemListen() {
                                @Override
                                public void OnitemClick(String text) {
                                    hbuyDialogMian.cancel();
                                }
                            });
                            hbuyDialogMian.show();
                        } else {
                            // 提交付款凭证失败
                            HbuyDialog hbuyDialog = new HbuyDialog(NewPayPlatformActivity.this, "提示", "提交付款凭证失败");
                            hbuyDialog.setButtontext("联系客服", "重新提交");
                            hbuyDialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                                @Override
                                public void OnitemClick(String text) {
                                    // "1" from the dialog opens the support chat; any other value
                                    // sends the same payload again, which on failure shows a fresh
                                    // dialog.
                                    if ("1".equals(text)) {
                                        //联系新客服
                                        AppUtils.goChat(NewPayPlatformActivity.this);
                                    } else {
                                        updateOrderStatue(payload);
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
}
