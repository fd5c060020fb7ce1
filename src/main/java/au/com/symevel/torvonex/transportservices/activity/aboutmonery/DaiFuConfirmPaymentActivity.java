/*
 * Runs a payment-confirmation screen for one order number taken from the launching Intent.
 * onCreate reads the Intent, binds the views and posts "order/preview_latest"; getOrderPreview
 * then fills the package list, wallet balance, coupon count and an 8% charge on the package total.
 * Fields shared across callbacks (total_pay_count, daifu_charge, coupon_reduced_price,
 * balanceMoney, mUse_balance) feed calculatePay, which writes mPrice, used_balance_count and
 * own_balance_count without touching any view, so each caller refreshes the text views afterwards.
 * The balance toggle and coupon selection both recompute through these fields, and the confirm
 * button posts "order/create_order" before handing mPrice and the returned number to
 * PayPlatformActivity.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.DaifuPreviewAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.ExpandListView;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import com.torvonex.app.utils.BigDecimalUtils;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代付下单确认相关的界面
 * */

public class DaiFuConfirmPaymentActivity extends BaseActivity implements View.OnClickListener {


    private TextView should_pay_text_view; // 应支付
    private FontTextView tv_order_total; // 包裹总额

    private ToggleButton toolbarBottom;
    private FontTextView balanceTv;//钱包余额
    /**
     * Order number from the Intent extra "no"; sent as "value" to the preview request and stamped
     * on every ProductInfo built from the preview.
     */
    private String mNo;
    private RequestManager requestManager;

    private DaifuPreviewAdapter packageListAdapter;
    private List<ProductInfo> packageList;
    /**
     * Amount still to pay after coupon and wallet deduction; the create-order success path
     * forwards it as "key1" to the payment screen.
     */
    private double mPrice;

    /**
     * Starts as the Intent extra "intent_data1", is replaced by the preview's "type" once the
     * preview parses, and is sent as "type" when creating the order.
     */
    private String orderType;


    private ExpandListView pkgExpandListView;

    private TextView couponNumTv;

    private static final int REQUEST_CODE_SELECT_COUPON = 1;

    /**
     * Coupon count from the preview's "available_coupon"; while it is 0 the coupon row ignores
     * taps.
     */
    private int couponNum;

    // 优惠劵支付
    private FontTextView coupon_pay_tv;
    // 余额支付
    private FontTextView balance_pay_tv;

    //手续费
    private FontTextView daifu_pay_tv;

    // 代付总额
    private double total_pay_count;
    //后台返回的实付金额
    private String mReal_money;
    // 余额总额
    private double balanceMoney = 0;

    // 钱包扣除余额
    private double used_balance_count = 0;
    //钱包剩余余额
    private double own_balance_count = 0;


    //代付手续费
    private double daifu_charge = 0;
    // 优惠券id
    private String mCoupon_id = "0";
    // 优惠券抵扣金额
    private double coupon_reduced_price = 0; //discount

    /**
     * "1" when the wallet balance is applied, "0" otherwise; calculatePay branches on it and it is
     * sent as "balance" on order creation.
     */
    private String mUse_balance = "0";


    // 包裹id，商品id集合
    private List<String> valueList = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_daifu_confirm_payment;
    }

    /**
     * Order matters here: the Intent is read before initData so mNo is set for the request, and
     * initView runs first so the response handler finds every view bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = RequestManager.getInstance(this);
        setTitle(getString(R.string.line_payment));
        getIntentData();
        initView();
        initData();
        showCouponNumAvaliable();
        toolbarBottom.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // With no balance the switch is forced back off and nothing is recomputed, so the
                // amounts shown stay as they were.
                if (balanceMoney == 0) {
                    toolbarBottom.setToggleOff();
                } else {
                    if (on) {
                        mUse_balance = "1";
                        calculatePay(total_pay_count);
                    } else {
                        mUse_balance = "0";
                        // Turning off recomputes inline the same figure calculatePay gives when
                        // mUse_balance is "0": package total plus charge minus coupon, with the
                        // whole balance kept.
                        mPrice = total_pay_count + daifu_charge - coupon_reduced_price;
                        own_balance_count = balanceMoney;
                        used_balance_count = 0;
                    }
                    should_pay_text_view(mPrice);
                    balance_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(used_balance_count)));
                    balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(own_balance_count)));
                }
            }
        });
    }

    private void initData() {

        // type "2" with the order number as value selects what the preview endpoint returns; the
        // body is passed on only when "status" is 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("value", mNo);

        requestManager.showDialog(true);
        requestManager.requestAsyn("order/preview_latest", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {

                            String data = jsonObject.optString("data");
                            getOrderPreview(data);
                        } else if (0 == status) {
                            HbuyMdToast.makeText("失败");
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

    }

    /**
     * Binds the views and shows zero amounts from the field defaults until the preview arrives;
     * the list adapter starts on an empty packageList that shares the same valueList instance.
     */
    private void initView() {
        LogUtil.d(Thread.currentThread());
        balanceTv = (FontTextView) findViewById(R.id.tv_money);
        toolbarBottom = (ToggleButton) findViewById(R.id.toolbar_bottom);
        couponNumTv = (TextView) findViewById(R.id.tv_num);
        should_pay_text_view = (TextView) findViewById(R.id.should_pay_text_view);
        // OnquickClickListener routes taps to onMultiClick, which submits the order.
        findViewById(R.id.bt_ok_payment).setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                commitOrder();
            }
        });

        findViewById(R.id.tv_num).setOnClickListener(this);
        pkgExpandListView = (ExpandListView) findViewById(R.id.pkgExpandListView);
        tv_order_total = (FontTextView) findViewById(R.id.tv_order_total);

        coupon_pay_tv = (FontTextView) findViewById(R.id.coupon_pay_tv);
        coupon_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(coupon_reduced_price)));

        balance_pay_tv = (FontTextView) findViewById(R.id.balance_pay_tv);
        balance_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(balanceMoney)));

        daifu_pay_tv = (FontTextView) findViewById(R.id.daifu_pay_tv);
        daifu_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(daifu_charge)));


        couponNumTv.setOnClickListener(this);
        packageList = new ArrayList<>();
        packageListAdapter = new DaifuPreviewAdapter(this, 0, packageList, valueList);
        pkgExpandListView.setAdapter(packageListAdapter);
    }

    /**
     * Closes this screen with RESULT_OK when a posted EventBusNotice carries code 6; runs on the
     * main thread as the annotation requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice noticeEvent) {
        if (noticeEvent != null && noticeEvent.getCode() == 6) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a no-coupon text when couponNum is 0, otherwise the count formatted into the
     * coupon_can_use string.
     */
    private void showCouponNumAvaliable() {
        if (couponNum == 0) {
            couponNumTv.setText("暂无可用优惠券");
        } else {
            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
        }
    }


    private void getIntentData() {
        Intent intent = getIntent();
        mNo = intent.getStringExtra("no");
        orderType = intent.getStringExtra("intent_data1");
    }


    /**
     * Parses the preview "data" object: balance, coupon count, total, type and real_money first,
     * then one entry in valueList per key of "list", with each entry's "goods" array turned into
     * ProductInfo rows. Example: "money" 100 gives daifu_charge 8 and an initial due amount of 108
     * before any coupon or balance. A key whose value is not an object returns at once, skipping
     * the charge, totals and toggle defaults below.
     */
    public void getOrderPreview(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                balanceMoney = Double.parseDouble(jsonObject.optString("user_balance"));
                // Unlike the other amount labels this one prints the raw double without
                // two-decimal formatting.
                balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), balanceMoney));
                couponNum = jsonObject.optInt("available_coupon");
                showCouponNumAvaliable();
                total_pay_count = jsonObject.optDouble("money");
                orderType = jsonObject.optString("type");
                mReal_money = jsonObject.optString("real_money");
                JSONObject listObject = jsonObject.optJSONObject("list");
                if (listObject != null) {
                    Iterator iterator = listObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        valueList.add(key);
                        JSONObject object = listObject.optJSONObject(key);
                        if (object == null) {
                            return;
                        }
                        JSONArray goodsJsonArray = object.optJSONArray("goods");
                        int count = goodsJsonArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject goodsObj = goodsJsonArray.optJSONObject(i);
                            ProductInfo info = new ProductInfo();
                            info.setOrder_no(mNo);
                            info.setId(goodsObj.optString("id"));
                            info.setTitle(goodsObj.optString("title"));
                            info.setProp(goodsObj.optString("prop"));
                            info.setPrice(goodsObj.optString("money"));
                            info.setFreight(goodsObj.optString("freight"));
                            info.setCount(goodsObj.optInt("num"));
                            packageList.add(info);
                        }
                        packageListAdapter.notifyDataSetChanged();//更新dapater
                    }
                }
                // The charge is a flat 8% of the package total; mPrice here ignores coupon and
                // balance until the toggle or coupon path calls calculatePay.
                daifu_charge = total_pay_count * 0.08;
                daifu_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(daifu_charge)));
                mPrice = total_pay_count + daifu_charge;
                should_pay_text_view(mPrice);
                //总额
                showTotalPricePay(total_pay_count);
                // A fresh adapter is built over the now-filled packageList and valueList and
                // attached to the list view.
                packageListAdapter = new DaifuPreviewAdapter(this, 0, packageList, valueList);
                pkgExpandListView.setAdapter(packageListAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The balance switch starts on whenever the preview reported a positive balance; this
        // block also runs when result is empty, leaving the switch off with balanceMoney still 0.
        if (balanceMoney > 0) {//默认开启余额开关
            toolbarBottom.toggleOn();
            mUse_balance = "1";
        } else {
            toolbarBottom.toggleOff();
            mUse_balance = "0";
        }
    }

    private void showTotalPricePay(double count) {
        total_pay_count = count;
        tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(total_pay_count)));
    }

    // 应支付
    private void should_pay_text_view(double shouldBePaidCount) {
        String payText = getString(R.string.should_pay);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(payText)
                .append(getString(R.string.yuan_flag))
                .append(StringUtils.getTwoDecimal(shouldBePaidCount));

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);
        builder.setSpan(colorSpan, payText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        should_pay_text_view.setText(builder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Launches coupon selection with the order number, balance flag and order type;
            // "total_pay" carries the result of BigDecimalUtils.mul1 on real_money and "100" with
            // 2 as its third argument, and is omitted when real_money is empty.
            case R.id.tv_num:// 选择优惠券按钮
                if (couponNum == 0) {
                    return;
                }
                Intent couponIntent = new Intent(this, MyCouponNewActivity.class);
                couponIntent.putExtra("couponType", 2);
                couponIntent.putExtra("type", "4");
                couponIntent.putExtra("no", mNo);
                couponIntent.putExtra("use_balance", mUse_balance);
                if (!TextUtils.isEmpty(mReal_money)) {
                    String cents = BigDecimalUtils.INSTANCE.mul1(mReal_money, "100", 2);
                    couponIntent.putExtra("total_pay", cents);
                }
                couponIntent.putExtra("intent_data1", orderType);
                startActivityForResult(couponIntent, REQUEST_CODE_SELECT_COUPON);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped, so cancelling coupon selection keeps the
        // earlier coupon and amounts.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_COUPON://优惠券
                if (data != null) {
                    // Either branch resets or stores the coupon and then recomputes through
                    // calculatePay; the views refreshed below read the fields that call wrote.
                    boolean noDiscount = data.getBooleanExtra("no_discount", false);
                    if (noDiscount) {
                        mCoupon_id = "0";
                        coupon_reduced_price = 0;
                        calculatePay(total_pay_count);
                    } else {
                        mCoupon_id = data.getStringExtra("id");
                        // The discount extra is read as a double, defaulting to 0 when absent.
                        coupon_reduced_price = data.getDoubleExtra("discount", 0);
                        calculatePay(total_pay_count);
                    }
                    should_pay_text_view(mPrice);
                    coupon_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(coupon_reduced_price)));
                    balance_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(used_balance_count)));
                    balanceTv.setText(getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(own_balance_count));
                    // Coupon id "0" means no coupon is applied, so the row goes back to showing
                    // the available count instead of the chosen title.
                    if ("0".equals(mCoupon_id)) {
                        couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                    } else {
                        String couponTitle = data.getStringExtra("coupontitle");
                        couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + couponTitle);
                    }
                }
                break;
            case 2://下单支付完成
                // Request code 2 opens the success screen with type "1" and the order number from
                // this screen's own Intent, then closes this screen.
                Intent intent = new Intent(this, PaySucceedActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("no", getIntent().getStringExtra("no"));
                startActivity(intent);
                finish();
                break;
            case 3:
                finish();
                break;

        }
    }

    /**
     * Computes the due amount as package total plus charge minus coupon, then splits it between
     * wallet and remainder when mUse_balance is "1". Example: total 100, charge 8, coupon 10 gives
     * 98; with balance 150 the result is mPrice 0, used 98, left 52; with balance 50 it is mPrice
     * 48, used 50, left 0. In both outer branches the outcome depends only on comparing
     * balanceMoney with that 98-style total.
     */
    private void calculatePay(double original_total_pay) {
        double total_pay = original_total_pay + daifu_charge - coupon_reduced_price;
        if (TextUtils.equals(mUse_balance, "1")) {
            if (original_total_pay <= balanceMoney) {//商品总价小于等于钱包余额
                if (balanceMoney >= total_pay) {//钱包可用余额大于要支付的总费用，需要补充的费用为零
                    mPrice = 0;
                    own_balance_count = balanceMoney - total_pay;
                    used_balance_count = total_pay;
                } else {//钱包可用余额小于要支付的总费用，需要补充的费用为差价
                    mPrice = total_pay - balanceMoney;
                    own_balance_count = 0;
                    used_balance_count = balanceMoney;
                }
            } else {//商品总价大于钱包余额
                if (balanceMoney >= total_pay) {//钱包可用余额大于要支付的总费用，需要补充的费用为零
                    own_balance_count = balanceMoney - total_pay;
                    mPrice = 0;
                    used_balance_count = total_pay;
                } else {//余额只能抵扣一部分，需要补充的费用为差价
                    own_balance_count = 0;
                    used_balance_count = balanceMoney;
                    mPrice = total_pay - balanceMoney;
                }
            }
        } else {//没有开启钱包支付
            // With the wallet off the full amount is due and the displayed balance stays
            // untouched.
            mPrice = total_pay;
            own_balance_count = balanceMoney;
            used_balance_count = 0;
        }
    }

    //提交订单
    private void commitOrder() {

        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();

            // valueList keys are joined by commas into one "value" string; with an empty list this
            // is an empty string.
            String packageids = TextUtils.join(",", valueList);
            map.put("value", packageids);
            map.put("type", orderType);
            map.put("coupon", mCoupon_id);
            map.put("balance", mUse_balance);

            requestManager.showDialog(true);

            requestManager.requestAsyn("order/create_order", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            // "data" is read before the status check; on success it is the order
                            // number handed on as "key2" together with mPrice as "key1".
                            String no = jsonObject.optString("data");
                            if (1 == status) {
                                Intent intent = new Intent(DaiFuConfirmPaymentActivity.this, PayPlatformActivity.class);
                                intent.putExtra("key1", mPrice);
                                intent.putExtra("key2", no);
                                intent.putExtra("news", "1");
                                startActivity(intent);
                                finish();
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("包裹还没算钱");
                            } else if (-3 == status) {
                                HbuyMdToast.makeText("包裹状态异常");
                            } else if (0 == status) {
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
}
