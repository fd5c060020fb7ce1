/*
 * Shows an order confirmation screen for the order number passed in the intent and lets the user
 * commit it. initData posts the order number to the preview endpoint, and getOrderPreview turns
 * the reply into a product list, the user balance, the coupon count and an 8% charge on the goods
 * amount. showTotalPricePay, SetUserBalance and calculatePay then combine the shared fields
 * total_pay_count, daifu_charge, coupon_reduced_price, balanceMoney and mUse_balance into mPrice,
 * the amount still to pay, and used_balance_count. The balance toggle and the coupon picker result
 * re-run that calculation, and commitOrder sends the chosen coupon and balance flag to create the
 * order before opening the payment screen.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.DaifuOrderPreviewNewAdapter;
import au.com.symevel.torvonex.adapter.DaifuPreviewAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;

import com.torvonex.app.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiFuConfirmPayNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used to start the coupon picker and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_COUPON = 1;
    private TextView couponNumTv, should_pay_text_view, balance_pay_tv;
    private ImageView toolbarBottom;
    private FontTextView daifu_pay_tv;
    private FontTextView tv_order_total;
    private NoScrollRecyclerView pkgExpandListView;
    /**
     * Amount left to pay after the charge, the coupon and any balance are applied; shown in the
     * should-pay label and passed to the payment screen as "key1".
     */
    private double mPrice;
    /**
     * Goods amount from the preview's "money" field; the charge, the coupon and the balance are
     * all applied against this base.
     */
    private double total_pay_count;

    /**
     * User balance from the preview; while it is zero the balance toggle only resets the flag to
     * "0" and redraws nothing.
     */
    private double balanceMoney = 0.00;
    /**
     * Part of the balance applied to this order, shown in balance_pay_tv; reset to 0 whenever the
     * balance flag is off.
     */
    private double used_balance_count = 0.00;
    /**
     * Extra charge, set to 8% of total_pay_count once the preview arrives.
     */
    private double daifu_charge = 0.00;



    private RequestManager requestManager;
    /**
     * Number of usable coupons from the preview; when it is 0 a tap on the coupon row does
     * nothing.
     */
    private int couponNum;
    /**
     * "0" is sent as the coupon parameter when none is chosen and also selects the "coupons
     * available" label after the picker returns.
     */
    private String mCoupon_id = "0";//默认优惠卷ID
    private double coupon_reduced_price = 0.00;//抵消金额
    /**
     * Either "1" or "0"; sent as the "balance" parameter on order creation and passed to the
     * coupon picker.
     */
    private String mUse_balance = "0";//是否使用余额
    /**
     * Set first from the intent's "intent_data1" extra, then replaced by the preview's "type"
     * value.
     */
    private String orderType;
    private String mNo;
    private ArrayList<ProductInfo> packageList;
    private DaifuPreviewAdapter packageListAdapter;

    /**
     * The preview's "real_money" string, kept for the coupon picker, which receives it multiplied
     * by 100.
     */
    private String mReal_money;
    /**
     * Keys of the preview's "list" object; commitOrder joins them with commas as the order
     * "value".
     */
    private List<String> valueList = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        // The request manager and mNo are set here because the preview request in initData reads
        // both.
        requestManager = RequestManager.getInstance(this);
        getIntentData();
        initView();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        // couponNum is still 0 here, so the label reads "no coupon available" until
        // getOrderPreview fills it in and calls this again.
        showCouponNumAvaliable();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_daifu_confirm_new_payment;
    }

    @Override
    public String getTopBarTitle() {
        return "订单确认";
    }

    /**
     * Posts type "2" with the order number to the preview endpoint; status 1 passes "data" to
     * getOrderPreview, status 0 shows a failure toast, and other statuses or parse errors show
     * nothing.
     */
    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "2");
        param.put("value", mNo);
        requestManager.showDialog(true);
        requestManager.requestAsyn("order/preview_latest", 1, param, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                int status = object.optInt("status");
                                if (1 == status) {
                                    getOrderPreview(object.optString("data"));
                                } else if (status == 0) {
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
                }
        );
    }

    private void initView() {
        toolbarBottom = findViewById(R.id.toolbar_bottom);
        couponNumTv = findViewById(R.id.tv_num);
        should_pay_text_view = (TextView) findViewById(R.id.should_pay_text_view);
        findViewById(R.id.bt_ok_payment).setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                commitOrder();
            }
        });
        findViewById(R.id.tv_num).setOnClickListener(this);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        tv_order_total = findViewById(R.id.tv_order_total);
        balance_pay_tv = findViewById(R.id.balance_pay_tv);
        // balanceMoney is still 0 at this point, so the label shows 0.00 until SetUserBalance
        // rewrites it with the amount actually used.
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(balanceMoney)+"元");

        daifu_pay_tv = (FontTextView) findViewById(R.id.daifu_pay_tv);
        // The charge is also 0 here; getOrderPreview rewrites this label once the goods amount is
        // known.
        daifu_pay_tv.setText("+ " + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(daifu_charge)));


        couponNumTv.setOnClickListener(this);
        toolbarBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no balance the flag is forced to "0" and the method returns without
                // recalculating; otherwise the flag flips between "1" and "0" and SetUserBalance
                // redraws the icon and totals.
                if (balanceMoney == 0) {
                    mUse_balance = "0";
                    return;
                } else if ("1".equals(mUse_balance)) {
                    mUse_balance = "0";
                } else if ("0".equals(mUse_balance)) {
                    mUse_balance = "1";
                }
                SetUserBalance();
            }
        });
        // Starts empty; getOrderPreview appends one ProductInfo per goods entry before the adapter
        // is attached.
        packageList = new ArrayList<>();
        pkgExpandListView.setLayoutManager(new LinearLayoutManager(this));
        getQMUITopBarLayout().addRightImageButton(R.mipmap.icon_kefu_w, R.id.topbar_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen opens only when AppUtils.isNotFastClick returns true; otherwise
                // a toast is shown instead.
                if(AppUtils.isNotFastClick()) {
                    AppUtils.goChat(DaiFuConfirmPayNewActivity.this);
                }else{
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
            }
        });
    }

    /**
     * Runs on the main thread for each EventBusNotice; only code 6 returns RESULT_OK to the caller
     * and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        if (notice != null && notice.getCode() == 6) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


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


    public void getOrderPreview(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject object = new JSONObject(data);
                // user_balance is read as a string and parsed, while money is read directly as a
                // double.
                balanceMoney = Double.parseDouble(object.optString("user_balance"));
                couponNum = object.optInt("available_coupon");
                showCouponNumAvaliable();
                total_pay_count = object.optDouble("money");
                orderType = object.optString("type");
                mReal_money = object.optString("real_money");
                JSONObject  objectList = object.optJSONObject("list");
                if (objectList!=null){
                    // Each key of "list" is recorded in valueList, and each entry's "goods" array
                    // yields ProductInfo items tagged with this order number.
                    Iterator keyIter = objectList.keys();
                    while (keyIter.hasNext()) {
                        String key = (String) keyIter.next();
                        valueList.add(key);
                        JSONObject objJson = objectList.optJSONObject(key);
                        if(objJson==null){
                            return;
                        }
                        JSONArray arrayGoods = objJson.optJSONArray("goods");
                        int arrayGoodsLength = arrayGoods.length();
                        for (int i = 0; i < arrayGoodsLength; i++) {
                            JSONObject objectLast = arrayGoods.optJSONObject(i);
                            ProductInfo info = new ProductInfo();
                            info.setOrder_no(mNo);
                            info.setId(objectLast.optString("id"));
                            info.setTitle(objectLast.optString("title"));
                            info.setProp(objectLast.optString("prop"));
                            info.setPrice(objectLast.optString("money"));
                            info.setFreight(objectLast.optString("freight"));
                            info.setCount(objectLast.optInt("num"));
                            packageList.add(info);
                        }
                    }
                }

                // 代付手续费为商品金额的 8%
                daifu_charge = total_pay_count * 0.08;
                daifu_pay_tv.setText("+ " + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(daifu_charge)));
                // Example: money 100 gives a charge of 8.00 and mPrice 108.00, the amount before
                // any coupon or balance is applied.
                mPrice = total_pay_count + daifu_charge;
                should_pay_text_view(mPrice);

                // Stores the goods amount again, switches balance use on whenever the balance is
                // above zero, and recalculates mPrice through SetUserBalance, replacing the 108.00
                // shown just above.
                showTotalPricePay(total_pay_count);
                // The adapter receives both the products and the list keys so it can group goods
                // under their keys.
                DaifuOrderPreviewNewAdapter daifuPreviewNewAdapter = new DaifuOrderPreviewNewAdapter(packageList, DaiFuConfirmPayNewActivity.this, valueList);
                pkgExpandListView.setAdapter(daifuPreviewNewAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 显示代付款需要的价格
     */
    private void showTotalPricePay(double totalPricePay) {

        total_pay_count = totalPricePay;
        tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(total_pay_count)));
        // Balance use defaults to on whenever a positive balance exists, so the first total shown
        // already deducts it.
        if (balanceMoney > 0) {
            mUse_balance = "1";
        } else {
            mUse_balance = "0";
        }
        SetUserBalance();
    }


    /**
     * "1" shows the selected icon and lets calculatePay deduct the balance; "0" shows the
     * unselected icon and charges goods plus charge minus coupon in full, and both labels are then
     * refreshed from mPrice and used_balance_count.
     */
    private void SetUserBalance() {
        if ("1".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_pay);
            calculatePay(total_pay_count);
        } else if ("0".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_unpay);
            mPrice = total_pay_count + daifu_charge - coupon_reduced_price;
            used_balance_count = 0;
        }
        should_pay_text_view(mPrice);
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count)+"元");
    }


    /**
     * Builds the hint, currency sign and two-decimal amount, colouring everything after the hint
     * red; for 48 the red part is the currency sign followed by 48.00.
     */
    private void should_pay_text_view(double mPrice) {
        String hint = getString(R.string.should_pay);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(hint);
        style.append(getString(R.string.yuan_flag));
        style.append(StringUtils.getTwoDecimal(mPrice));
        style.setSpan(new ForegroundColorSpan(Color.RED), hint.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        should_pay_text_view.setText(style);
    }


    @Override
    public void onClick(View v) {
        // The coupon picker is told the coupon type, the order number, the current balance flag
        // and the order type so it can list matching coupons.
        if (v.getId() == R.id.tv_num) {
            if (couponNum == 0)
                return;
            Intent intent1 = new Intent(this, MyCouponNewActivity.class);
            intent1.putExtra("couponType", 2);
            intent1.putExtra("type", "4");
            intent1.putExtra("no", mNo);
            intent1.putExtra("use_balance", mUse_balance);

            // total_pay is sent only when real_money is present, as real_money multiplied by "100"
            // through BigDecimalUtils.mul1 with 2 as the scale argument.
            if (!TextUtils.isEmpty(mReal_money))
                intent1.putExtra("total_pay", BigDecimalUtils.INSTANCE.mul1(mReal_money,"100",2));
            intent1.putExtra("intent_data1", orderType);

            startActivityForResult(intent1, REQUEST_CODE_SELECT_COUPON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker leaves the coupon and totals
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUPON:
                    if (data != null) {
                        // Both branches recalculate through calculatePay rather than
                        // SetUserBalance, so the balance icon keeps its state while mPrice and the
                        // used balance are refreshed.
                        if (data.getBooleanExtra("no_discount", false)) {
                            mCoupon_id = "0";
                            coupon_reduced_price = 0;
                            calculatePay(total_pay_count);
                        } else {
                            mCoupon_id = data.getStringExtra("id");
                            coupon_reduced_price = data.getDoubleExtra("discount", 0);
                            calculatePay(total_pay_count);
                        }

                        should_pay_text_view(mPrice);
                        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count)+"元");
                        // A coupon id of "0" restores the count label; any other id shows the
                        // returned coupon title.
                        if ("0".equals(mCoupon_id))
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                        else {
                            String coupontitle = data.getStringExtra("coupontitle");
                            couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + coupontitle);
                        }
                    }
                    break;
                // Result code 2 opens the success screen with the order number from this screen's
                // own intent, then closes this screen.
                case 2:
                    Intent intent1 = new Intent(this, PaySucceedActivity.class);
                    intent1.putExtra("type", "1");
                    intent1.putExtra("no", getIntent().getStringExtra("no"));
                    startActivity(intent1);
                    finish();
                    break;
                case 3:
                    finish();
                    break;
            }
        }
    }

    /**
     * Example with goods 100, charge 8 and coupon 10: total_price is 98; with balance on and
     * balance 50, used is 50 and mPrice 48; with balance 120, used is 98 and mPrice 0; with
     * balance off, mPrice is 98 and used 0.
     */
    private void calculatePay(double moneyCounts) {
        double total_price = moneyCounts + daifu_charge - coupon_reduced_price;
        if (TextUtils.equals(mUse_balance, "1")) {
            // Both outer branches give the same result: the balance covers total_price entirely
            // when it is large enough, otherwise the whole balance is used and the rest stays
            // payable.
            if (moneyCounts <= balanceMoney) {
                if (balanceMoney >= total_price) {
                    mPrice = 0;
                    used_balance_count = total_price;
                } else {
                    mPrice = total_price - balanceMoney;
                    used_balance_count = balanceMoney;
                }
            } else {
                if (balanceMoney >= total_price) {
                    mPrice = 0;
                    used_balance_count = total_price;
                } else {
                    used_balance_count = balanceMoney;
                    mPrice = total_price - balanceMoney;
                }
            }
        } else {
            mPrice = total_price;
            used_balance_count = 0;
        }
    }

    /**
     * 创建订单并跳转到支付页面
     */
    private void commitOrder() {
        // Without an available network no request is sent and only a hint toast appears.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("value", TextUtils.join(",", valueList));
            param.put("type", orderType);
            param.put("coupon", mCoupon_id);

            // Sends "1" or "0" so the server applies the balance the same way the screen did when
            // computing mPrice.
            param.put("balance", mUse_balance);

            requestManager.showDialog(true);
            requestManager.requestAsyn("order/create_order", 1, param, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            String data = object.optString("data");
                            // On status 1 the response "data" and the locally computed mPrice go
                            // to the payment screen and this screen closes; statuses -1, -2 and -3
                            // show package-specific messages, 0 a failure message, and any other
                            // status a retry hint.
                            if (1 == status) {
                                Intent intent1 = new Intent(DaiFuConfirmPayNewActivity.this, PayPlatformActivity.class);
                                intent1.putExtra("key1", mPrice);
                                intent1.putExtra("key2", data);
                                intent1.putExtra("news", "1");
                                startActivity(intent1);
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


}
