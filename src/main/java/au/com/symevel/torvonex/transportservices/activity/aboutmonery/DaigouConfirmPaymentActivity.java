/*
 * Shows the payment screen for a purchasing-agent order that may hold several packages of goods.
 * On start it posts the order number to "order/preview_latest", fills the goods list, and takes
 * the balance, coupon count and extra charge from the reply. From the goods total it derives an 8%
 * fee and the amount due. Choosing a coupon in MyCouponNewActivity or flipping the balance toggle
 * reruns calculatePay, which rewrites mPrice and the used and remaining balance. Confirming posts
 * the package keys, coupon id and balance flag to "order/create_order" and then opens
 * PayPlatformActivity. The preview has to load first, because the recalculations parse extra_pay
 * and read the totals it sets.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.DaigouConfirmAdapter;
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
 * 代购订单支付页面
 */
public class DaigouConfirmPaymentActivity extends BaseActivity implements View.OnClickListener {

    //优惠券跳转
    private static final int REQUEST_CODE_SELECT_COUPON = 1;
    /**
     * Goods rows from every package in the preview; DaigouConfirmAdapter shares this list, so rows
     * are added here and then notifyDataSetChanged is called.
     */
    private List<ProductInfo> packageList;
    private DaigouConfirmAdapter packageListAdapter;
    private RequestManager requestManager;
    private ExpandListView pkgExpandListView;
    private FontTextView tv_order_total, balanceTv, coupon_pay_tv, balance_pay_tv, coupon_savepay_tv, daifu_pay_tv;
    private ToggleButton toolbarBottom;
    private TextView couponNumTv, all_monery, all_num;
    private TextView should_pay_text_view;
    /**
     * Sum over all goods of unit price times quantity plus freight; it is never reset, so each
     * preview reply parsed adds to it.
     */
    private double total_pay_count;//包裹总商品费

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Balance from the preview's "user_balance"; zero makes the toggle refuse to turn on.
     */
    private double balanceMoney = 0.00;
    private double used_balance_count = 0.00;//实际使用余额支付的金额
    private double own_balance_count = 0.00;//当前余额剩余未使用的金额
    private double daifu_charge = 0.00;//代购费
    private double save_charge = 0.00;
    private String extra_pay;//额外费用
    private int couponNum;//优惠券数量
    /**
     * mCoupon_id "0" means no coupon and mUse_balance is "1" or "0". Both are sent as-is in the
     * create-order request and the coupon screen's intent.
     */
    private String mCoupon_id = "0", mUse_balance = "0", mNo, orderType;//订单号，默认未使用优惠券id
    private double coupon_reduced_price = 0.00;//使用优惠券减免金额
    /**
     * Amount still to pay after fee, extra charge, coupon and balance; calculatePay and the toggle
     * overwrite it, and it is passed to PayPlatformActivity.
     */
    private double mPrice;//应该支付金额
    /**
     * Server's "real_money" string, used only to build the coupon screen's "total_pay" extra.
     */
    private String mReal_money;//应该支付金额

    /**
     * Keys of the preview's "list" object, one per package, joined with commas as the "value" of
     * the create-order request.
     */
    private List<String> valueList = new ArrayList<>();//支付的订单号列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request manager must exist before getIntentData, which starts the preview request
        // straight away.
        requestManager = RequestManager.getInstance(this);
        setTitle(getString(R.string.line_payment));
        initView();
        getIntentData();
        // The preview is asynchronous, so at this point couponNum is still 0 and the "no coupon"
        // text shows until the reply arrives and calls this again.
        showCouponNumAvaliable();
        //余额是否使用
        toolbarBottom.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // With no balance the toggle is pushed back off at once and no amounts change, so
                // mUse_balance keeps its value.
                if (balanceMoney == 0) {
                    toolbarBottom.setToggleOff();
                } else {
                    if (on) {
                        mUse_balance = "1";
                        // Turning the balance on reruns the full calculation, which deducts the
                        // balance from the amount due.
                        calculatePay(total_pay_count);
                    } else {
                        mUse_balance = "0";
                        // Turning it off rebuilds the amount due without the balance: goods total
                        // plus fee minus coupon plus extra. Example: 110 + 8.8 − 0 + 5 = 123.8.
                        mPrice = total_pay_count + daifu_charge - coupon_reduced_price + Double.parseDouble(extra_pay);
                        own_balance_count = balanceMoney;
                        used_balance_count = 0.00;
                    }
                    // Repeats the labels calculatePay sets, because the off path above does not
                    // call it.
                    should_pay_text_view(mPrice);
                    balance_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(used_balance_count)));
                    balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(own_balance_count)));
                }
            }
        });
    }

    /**
     * 初始化订单详情
     */
    private void initView() {
        LogUtil.d(Thread.currentThread());
        all_num = findViewById(R.id.all_num);
        all_monery = findViewById(R.id.all_monery);
        balanceTv = findViewById(R.id.tv_money);
        toolbarBottom = findViewById(R.id.toolbar_bottom);
        //优惠券数量
        couponNumTv = (TextView) findViewById(R.id.tv_num);
        should_pay_text_view = findViewById(R.id.should_pay_text_view);
        // OnquickClickListener wraps the confirm button, so submission goes through onMultiClick.
        findViewById(R.id.bt_ok_payment).setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                commitOrder();
            }
        });
        // The coupon row is wired to this activity's onClick, which opens the coupon picker.
        findViewById(R.id.tv_num).setOnClickListener(this);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        tv_order_total = findViewById(R.id.tv_order_total);
        coupon_pay_tv = findViewById(R.id.coupon_pay_tv);
        // These labels start from the field defaults (all 0.00) and show real figures only after
        // the preview reply or a recalculation.
        coupon_pay_tv.setText(String.format("%s%s",getString(R.string.yuan_flag), StringUtils.getTwoDecimal(coupon_reduced_price)));
        coupon_savepay_tv = findViewById(R.id.coupon_savepay_tv);
        coupon_savepay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(save_charge)));
        balance_pay_tv = findViewById(R.id.balance_pay_tv);
        balance_pay_tv.setText(String.format("%s%s",getString(R.string.yuan_flag), StringUtils.getTwoDecimal(balanceMoney)));
        daifu_pay_tv = findViewById(R.id.daifu_pay_tv);
        daifu_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(daifu_charge)));
        couponNumTv.setOnClickListener(this);
        packageList = new ArrayList<>();
        // The adapter is bound to packageList by reference, so later adds show after
        // notifyDataSetChanged.
        packageListAdapter = new DaigouConfirmAdapter(this, 0, packageList);//适配器设置
        pkgExpandListView.setAdapter(packageListAdapter);
    }

    /**
     * Runs on the main thread for each EventBusNotice; code 6 closes the screen with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        if (notice != null&&notice.getCode()==6) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示优惠券可用数量
     */
    private void showCouponNumAvaliable() {
        // Zero shows a fixed "no coupon available" text; otherwise the count is put into the
        // coupon_can_use format string.
        if (couponNum == 0) {
            couponNumTv.setText("暂无可用优惠券");
        } else {
            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
        }
    }

    /**
     * 获取传过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // "no" is the order number that the preview request sends and that each goods row records.
        mNo = intent.getStringExtra("no");//商品订单号
        orderType = intent.getStringExtra("intent_data1");
        getOrderDetailInfo();
    }

    /**
     * 请求订单详情
     */
    private void getOrderDetailInfo() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("value", mNo);
            // Type "2" marks the order kind here and in the create-order request.
            map.put("type", "2");//订单类型
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/preview_latest", 1, map, new RequestManager.ReqCallBack<String>() {

                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            // Only status 1 is parsed. Other statuses and JSON errors leave the
                            // screen empty with no message, while a failed request shows its error
                            // text.
                            if (status == 1) {
                                getOrderPreview(object.optString("data"));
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
     * 代购预览(多个商品)
     */
    public void getOrderPreview(String info) {
        if (!TextUtils.isEmpty(info)) {
            try {
                JSONObject object = new JSONObject(info);
                // extra_pay is later given to Double.parseDouble, so the reply must hold a number
                // string under "extra_money".
                extra_pay = object.optString("extra_money");
                //设置优惠券数量
                couponNum = object.optInt("available_coupon");
                //设置余额
                balanceMoney = Double.parseDouble(object.optString("user_balance"));
                // This shows the raw double without two-decimal formatting; later recalculations
                // replace it with the formatted value.
                balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), balanceMoney));
                showCouponNumAvaliable();
                JSONObject orderObj = object.optJSONObject("list");
                mReal_money = object.optString("real_money");
                //代购列表
                if (null != orderObj) {
                    // Each key of "list" is one package, recorded in valueList before its goods
                    // are read.
                    for (Iterator paths = orderObj.keys(); paths.hasNext(); ) {
                        String path = (String) paths.next();
                        valueList.add(path);
                        JSONObject pkgObj = orderObj.optJSONObject(path);
                        // A key whose value is not an object ends the whole method, so the balance
                        // toggle default at the end is also skipped.
                        if (pkgObj == null) return;

                        //商品列表
                        JSONArray goodArrays = pkgObj.optJSONArray("goods");
                        for (int j = 0; j < goodArrays.length(); j++) {
                            JSONObject goodObj = goodArrays.optJSONObject(j);
                            ProductInfo productInfo = new ProductInfo();
                            productInfo.setOrder_no(mNo);//商品订单号
                            productInfo.setTime(object.optString("time"));//下单时间
                            productInfo.setId(goodObj.optString("id"));
                            productInfo.setTitle(goodObj.optString("title"));//商品标题
                            productInfo.setImage(goodObj.optString("img"));//商品图片
                            productInfo.setProp(goodObj.optString("prop"));//商品属性
                            productInfo.setCount(goodObj.optInt("num"));//商品数量
                            int total_count = goodObj.optInt("num");
                            double price = goodObj.optDouble("money");
                            // Line total is quantity times unit price; freight is added per goods
                            // entry, not multiplied by quantity. Example: 2 × 50 + 10 freight adds
                            // 110 to total_pay_count.
                            double total_price = total_count * price;
                            double freight = Double.valueOf(goodObj.optDouble("freight"));
                            // The running sum spans all packages, so the figures set after each
                            // package's loop show the total so far, and the last package leaves
                            // the final values.
                            total_pay_count += total_price + freight;
                            productInfo.setTotal_price(total_price);
                            productInfo.setPrice(goodObj.optString("money"));//商品单价
                            productInfo.setFreight(goodObj.optString("freight"));//运费
                            productInfo.setTotal_count(total_count);
                            packageList.add(productInfo);
                        }
                        packageListAdapter.notifyDataSetChanged();
                        all_num.setText(Integer.toString(packageList.size()));
                        // The agent fee is 8% of goods plus freight. Example: total 110 gives a
                        // fee of 8.8.
                        daifu_charge = total_pay_count * 0.08;
                        daifu_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag),
                                StringUtils.getTwoDecimal(daifu_charge)));
                        // This label, named for coupon savings, shows the extra charge from the
                        // server.
                        coupon_savepay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag),
                                StringUtils.getTwoDecimal(extra_pay)));
                        // Amount due before coupon or balance: 110 + 8.8 + extra 5 = 123.8.
                        mPrice = total_pay_count + daifu_charge + Double.parseDouble(extra_pay);
                        should_pay_text_view(mPrice);
                        // Passing total_pay_count back to itself only redraws the two total
                        // labels.
                        showTotalPricePay(total_pay_count);//订单商品总价
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //如果余额>0，默认使用
        if (balanceMoney > 0) {
            toolbarBottom.toggleOn();
            mUse_balance = "1";
        } else {
            toolbarBottom.toggleOff();
            mUse_balance = "0";
        }
    }

    /**
     * 显示订单总价
     */
    private void showTotalPricePay(double total_pay) {
        // Overwrites the shared total, so callers must pass the full goods total, not a part of
        // it.
        total_pay_count = total_pay;
        tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag),
                StringUtils.getTwoDecimal(total_pay_count)));
        all_monery.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(total_pay_count)));
    }

    private void should_pay_text_view(double price) {
        String shouldPayStr = getString(R.string.should_pay);
        SpannableStringBuilder shouldPayString = new SpannableStringBuilder();
        shouldPayString.append(shouldPayStr).append(getString(R.string.yuan_flag)).append(StringUtils.getTwoDecimal(price));
        // The red span starts right after the label text, so only the currency flag and amount are
        // red.
        shouldPayString.setSpan(new ForegroundColorSpan(Color.RED), shouldPayStr.length(), shouldPayString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        should_pay_text_view.setText(shouldPayString);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_num) {
            // With no coupons available the picker is not opened.
            if (couponNum == 0) {
                return;
            }
            Intent couponsIntent = new Intent(DaigouConfirmPaymentActivity.this, MyCouponNewActivity.class);
            couponsIntent.putExtra("couponType", 2);
            couponsIntent.putExtra("type", "4");
            couponsIntent.putExtra("no", mNo);
            // The coupon screen receives the balance flag and the server's real amount so it can
            // compute discounts against the same order.
            couponsIntent.putExtra("use_balance", mUse_balance);
            if (!TextUtils.isEmpty(mReal_money)) {
                // real_money goes through BigDecimalUtils.mul1 with "100" and a scale of 2 before
                // it is passed as "total_pay".
                couponsIntent.putExtra("total_pay", BigDecimalUtils.INSTANCE.mul1(mReal_money, "100", 2));
            }
            couponsIntent.putExtra("intent_data1", "2");
            startActivityForResult(couponsIntent, REQUEST_CODE_SELECT_COUPON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the coupon picker keeps the
        // current coupon and totals.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUPON:
                    if (data != null) {
                        // "no_discount" clears the coupon, and the amounts are recomputed without
                        // a reduction.
                        if (data.getBooleanExtra("no_discount", false)) {
                            mCoupon_id = "0";
                            coupon_reduced_price = 0.00;
                            calculatePay(total_pay_count);
                        } else {
                            mCoupon_id = data.getStringExtra("id");// 已使用优惠券的id
                            // The discount is an absolute amount in the same unit as the totals; a
                            // missing extra counts as 0.00.
                            coupon_reduced_price = data.getDoubleExtra("discount", 0.00);
                            calculatePay(total_pay_count);
                        }
                        // calculatePay already set these labels; this also writes the coupon
                        // deduction label.
                        should_pay_text_view(mPrice);
                        coupon_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag),
                                StringUtils.getTwoDecimal(coupon_reduced_price)));
                        balance_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag),
                                StringUtils.getTwoDecimal(used_balance_count)));
                        balanceTv.setText(getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(own_balance_count));
                        // With coupon id "0" the row goes back to its prompt text; otherwise it
                        // shows the chosen coupon's title.
                        if ("0".equals(mCoupon_id)) {
                            if (couponNum == 0) {
                                couponNumTv.setText("请选择优惠券");
                            } else {
                                couponNumTv.setText(String.format(getString(R.string.coupon_can_use),
                                        couponNum));
                            }
                        } else {
                            //已使用优惠券即显示优惠券标题
                            String couponTitle = data.getStringExtra("coupontitle");
                            couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + couponTitle);
                        }
                    }
                    break;
                // Result code 2 opens the pay-success screen with type "1" and the order number
                // this activity was started with, then closes; code 3 only closes.
                case 2:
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
    }

    /**
     * 优惠券和余额同时使用之后金额的变化的计算方法
     *
     * @param totalPrice 订单商品总价
     */
    private void calculatePay(double totalPrice) {
        // extra_pay must already be set by the preview; before that it is null and parseDouble
        // throws.
        mPrice = totalPrice + daifu_charge - coupon_reduced_price + Double.parseDouble(extra_pay);
        if (TextUtils.equals(mUse_balance, "1")) {
            if (totalPrice <= balanceMoney) {//商品总价<=余额
                if (balanceMoney >= mPrice) {//余额可以抵消商品费用
                    own_balance_count = balanceMoney - mPrice;
                    used_balance_count = mPrice;
                    mPrice = 0.00;
                } else {//余额不足以抵消
                    mPrice = mPrice - balanceMoney;
                    own_balance_count = 0.00;
                    used_balance_count = balanceMoney;
                }

            } else {//商品总价>余额
                if (balanceMoney >= mPrice) {//余额可以抵消先用优惠券的费用
                    own_balance_count = balanceMoney - mPrice;
                    used_balance_count = mPrice;
                    mPrice = 0.00;
                } else {//余额不足以抵消
                    own_balance_count = 0.00;
                    used_balance_count = balanceMoney;
                    mPrice = mPrice - used_balance_count;
                }
            }
        } else {
            // With the balance off, none of it is used and the whole balance shows as remaining.
            own_balance_count = balanceMoney;
            used_balance_count = 0.00;
        }
        // All three labels are refreshed here, so callers only need to update the labels that
        // depend on the coupon.
        should_pay_text_view(mPrice);
        balance_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag),
                StringUtils.getTwoDecimal(used_balance_count)));
        balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag),
                StringUtils.getTwoDecimal(own_balance_count)));

    }

    /**
     * 确认订单支付(多个商品)
     */
    private void commitOrder() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> map = new HashMap<>();
            // Package keys joined with commas, e.g. two packages "A" and "B" give "A,B".
            map.put("value", TextUtils.join(",",valueList));
            map.put("type", "2");//订单类型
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
                            String data = object.optString("data");
                            if (1 == status) {
                                Intent intent = new Intent(DaigouConfirmPaymentActivity.this, PayPlatformActivity.class);
                                // The locally computed amount due and the server's "data" string
                                // are passed to the payment platform screen, and this screen
                                // closes.
                                intent.putExtra("key1", mPrice);
                                intent.putExtra("key2", data);
                                intent.putExtra("news", "1");
                                startActivity(intent);
                                finish();
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("包裹还没算钱");
                            } else if (-3 == status) {
                                HbuyMdToast.makeText("包裹状态异常");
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

    @Override
    protected int getContentView() {
        return R.layout.activity_daigou_confirm_payment;
    }

}
