/*
 * Shows an order's goods and works out the amount still to pay before the order is submitted. The
 * goods are loaded from the order/preview_latest endpoint. Parsing the preview fills packageList,
 * which the adapter also holds. It also builds a running goods total, adds a charge of 8% of that
 * total plus the server's extra_money, and then applies the balance toggle. Choosing a coupon or
 * toggling the balance runs calculatePay or SetUserBalance, which set mPrice and redraw the
 * payable and balance-used labels. Submitting sends the collected list keys, coupon id and balance
 * flag to order/create_order, and on success passes mPrice to the payment-platform screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.ReplaceDaiGouOrderNewAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import com.torvonex.app.utils.BigDecimalUtils;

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

public class DaigouConfirmPaymentNewActivity extends BaseActivity implements View.OnClickListener {

    private NoScrollRecyclerView pkgExpandListView;
    private ReplaceDaiGouOrderNewAdapter replaceDaiGouOrderNewAdapter;
    /**
     * The same list instance is handed to the adapter in initView(), so adding orders here and
     * calling notifyDataSetChanged is what refreshes the rows.
     */
    private ArrayList<Order> packageList;
    private TextView should_pay_text_view;
    private FontTextView coupon_savepay_tv;//优惠券优惠
    private TextView couponNumTv;
    private FontTextView tv_order_total;//合计
    private FontTextView daifu_pay_tv;//代运费
    private TextView balance_pay_tv;//余额抵扣


    private static final int REQUEST_CODE_SELECT_COUPON = 1;
    private String mNo;
    private String orderType;
    private int couponNum;//优惠券数量
    /**
     * Running sum of money * num + freight over every parsed goods item; calculatePay and
     * SetUserBalance use it as the goods base.
     */
    private double total_pay_count;
    private String extra_pay;

    private Activity mActivity;
    private RelativeLayout mRlChat;
    private TextView mIvMessage;
    private ImageView iv_kefu;
    private ImageView iv_back;
    private ImageView toolbarBottom;
    private RequestManager requestManager;
    private double balanceMoney = 0;//玩家余额
    private double used_balance_count = 0;//已经抵扣余额
    private double own_balance_count = 0;//剩余的余额
    private double daifu_charge = 0;
    private double save_charge = 0;
    private double mPrice;//实付跟还付
    /**
     * "0" means no coupon is selected; it is sent as the coupon parameter on submit.
     */
    private String mCoupon_id = "0";
    private double coupon_reduced_price = 0.00;//优惠券减免金额
    /**
     * Balance flag, "1" to deduct from the balance and "0" not to; it picks the branch in
     * SetUserBalance and calculatePay and is sent as the balance parameter.
     */
    private String mUse_balance = "0";
    /**
     * Collects the preview's list keys, which commitOrder joins with commas into the value
     * parameter.
     */
    private List<String> valueList = new ArrayList<>();
    private String mReal_money;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are bound here, before initData runs, because the network callbacks and click
        // handlers write to these fields.
        mActivity=this;
        requestManager = RequestManager.getInstance(this);
        setTitle(getString(R.string.line_payment));
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getIntentData();
        // Draws the coupon label from couponNum's default of 0 until the preview response arrives
        // and redraws it.
        showCouponNumAvaliable();//刷新UI
        toolbarBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //余额是0 点击也没用，显示无法使用
                if(balanceMoney==0){
                    mUse_balance = "0";
                    return;
                }

                // Flips the flag between "1" and "0" and then recomputes the amount; any other
                // flag value is left unchanged.
                if ("1".equals(mUse_balance)) {
                    mUse_balance = "0";
                } else if ("0".equals(mUse_balance)) {
                    mUse_balance = "1";
                }
                SetUserBalance();
            }
        });
        AnimationUtil.tada(mRlChat).start();

        iv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that comes too soon after the previous one only shows a toast and does not
                // open the chat.
                if (AppUtils.isNotFastClick()){
                    AppUtils.goChat(mActivity);
                }else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }

            }
        });
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
            public int getContentViewId () {
                  return R.layout.activity_daigou_confirm_new_payment;
        }

    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void finishActivity(EventBusNotice event) {
        // Only events with code 6 close this screen, and they report RESULT_OK to the caller
        // first.
        if(event!=null&&event.getCode()==6){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus so finishActivity stops receiving
        // events once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }



    private void showCouponNumAvaliable() {
        // A count of zero shows a "no coupons available" text; otherwise the count is formatted
        // into the coupon_can_use string.
        if(couponNum==0){
            couponNumTv.setText("暂无可用优惠券");
        }else{
            couponNumTv.setText(String.format(getString(R.string.coupon_can_use),couponNum));
        }
    }

    private void initView() {
        mRlChat =  findViewById(R.id.rl_chat);
        iv_kefu = (ImageView) findViewById(R.id.iv_kefu_dabaozhong);
        mIvMessage =  findViewById(R.id.iv_message);

        //设置返回 返回上级页面
        iv_back = (ImageView) findViewById(com.jess.arms.R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LogUtil.d(Thread.currentThread());
        toolbarBottom =  findViewById(R.id.toolbar_bottom);
        couponNumTv = (TextView) findViewById(R.id.tv_num);
        should_pay_text_view =  findViewById(R.id.should_pay_text_view);
        findViewById(R.id.bt_ok_payment).setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                commitOrder();
            }
        });
        findViewById(R.id.tv_num).setOnClickListener(this);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        tv_order_total = (FontTextView) findViewById(R.id.tv_order_total);

        coupon_savepay_tv = (FontTextView) findViewById(R.id.coupon_savepay_tv);
        // save_charge is still 0 at this point, so the saving label starts at zero until
        // getOrderPreview overwrites it with extra_money.
        coupon_savepay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(save_charge)));

        balance_pay_tv = (TextView) findViewById(R.id.balance_pay_tv);
        // balanceMoney is still 0 here; the real deduction text is written later by SetUserBalance
        // or calculatePay.
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(balanceMoney) + "元");

        daifu_pay_tv = (FontTextView) findViewById(R.id.daifu_pay_tv);
        daifu_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(daifu_charge)));
        couponNumTv.setOnClickListener(this);

        packageList = new ArrayList<>();

        pkgExpandListView.setLayoutManager(new LinearLayoutManager(this));
        // orderType is passed to the adapter at the moment initView() runs.
        replaceDaiGouOrderNewAdapter = new ReplaceDaiGouOrderNewAdapter(packageList, mActivity, orderType);
        pkgExpandListView.setAdapter(replaceDaiGouOrderNewAdapter);
    }




    private void getIntentData() {

        Intent intent = getIntent();
        mNo = intent.getStringExtra("no");
        orderType = intent.getStringExtra("intent_data1");
        // The order number must be read before the request, because the preview request sends mNo
        // as its value parameter.
        getOrderDetailInfo();
    }

    private void getOrderDetailInfo() {
        if (NetstatueUtils.hasAvailableNet(DaigouConfirmPaymentNewActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("value", mNo);
            params.put("type", "2");
            // Shows the RequestManager loading dialog for the duration of the request.
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/preview_latest", 1,
                    params, new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String data) {
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int status = jsonObject.optInt("status");
                                    // Only status 1 is handled; any other status, an empty body or
                                    // malformed JSON leaves the screen with its default values and
                                    // no message.
                                    if (status == 1) {//请求成功
                                        String dataJson = jsonObject.optString("data");
                                        getOrderPreview(dataJson);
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
                    }
            );
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    public void getOrderPreview(String dataJson) {
        if (!TextUtils.isEmpty(dataJson)) {
            try {
                JSONObject dataJsonObject = new JSONObject(dataJson);

                extra_pay = dataJsonObject.optString("extra_money");
                couponNum = dataJsonObject.optInt("available_coupon");
                String user_balance = dataJsonObject.optString("user_balance");
                // The balance arrives as a string and is parsed to a double; a positive value
                // later turns balance deduction on in showTotalPricePay.
                balanceMoney = Double.parseDouble(user_balance);
                showCouponNumAvaliable();
                JSONObject resListObject =null;
                resListObject = dataJsonObject.optJSONObject("list");
                mReal_money = dataJsonObject.optString("real_money");
                // Without a list object nothing is added and no total is computed, although the
                // coupon count and balance have already been set.
                if (resListObject == null) {
                    return;
                }

                for (Iterator<String> iterator = resListObject.keys(); iterator.hasNext(); ) {
                    String nextKey = iterator.next();
                    // Each key is appended twice, so keys k1 and k2 become "k1,k1,k2,k2" when
                    // commitOrder joins them.
                    valueList.add(nextKey);
                    valueList.add(nextKey);
                    JSONObject listChildObject = resListObject.optJSONObject(nextKey);
                    if (listChildObject==null){
                        // A key whose value is not an object ends the whole parse at that point,
                        // so later keys and the totals for this pass are skipped.
                        return;
                    }
                    JSONArray listChildArray = listChildObject.optJSONArray("goods");
                    int length = listChildArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject listChildArrayJsonObject = listChildArray.optJSONObject(i);
                        Order order = new Order();
                        order.setNo(mNo);
                        // The time comes from the top-level data object, so every order row gets
                        // the same time.
                        order.setTime(dataJsonObject.optString("time"));
                        String id = listChildArrayJsonObject.optString("id");
                        order.setId(id);
                        String title = listChildArrayJsonObject.optString("title");
                        order.setTitle(title);
                        String img = listChildArrayJsonObject.optString("img");
                        order.setImg(img);
                        String prop = listChildArrayJsonObject.optString("prop");
                        order.setProp(prop);
                        int num = listChildArrayJsonObject.optInt("num");
                        double money = listChildArrayJsonObject.optDouble("money");
                        Double freight = Double.valueOf(listChildArrayJsonObject.optDouble("freight"));
                        //拿到下面的列表的，商品单价和运费
                        total_pay_count = total_pay_count + money * num + freight;
                        String freight_pay = StringUtils.getTwoDecimal(total_pay_count);
                        // Total_pay is the running sum at this item, not the item's own subtotal;
                        // the second item in the example above stores "28.00".
                        order.setTotal_pay(freight_pay);
                        order.setMoney(listChildArrayJsonObject.optString("money"));
                        order.setFreight_pay(listChildArrayJsonObject.optString("freight"));
                        order.setNum(listChildArrayJsonObject.optString("num"));
                        packageList.add(order);
                    }
                    replaceDaiGouOrderNewAdapter.notifyDataSetChanged();
                    //计算代运费
                    daifu_charge = total_pay_count * 0.08;
                    daifu_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(daifu_charge)));
                    coupon_savepay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(extra_pay)));
                    //合计
                    mPrice = total_pay_count + daifu_charge + Double.parseDouble(extra_pay);
                    should_pay_text_view(mPrice);
                    showTotalPricePay(total_pay_count);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //显示总价
    private void showTotalPricePay(double goods_count) {
        // Assigns the value that was passed in, which is total_pay_count itself when called from
        // getOrderPreview.
        total_pay_count = goods_count;
        tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(total_pay_count)));
        // Balance deduction is turned on by default whenever the user has a positive balance.
        if (balanceMoney > 0) {
            mUse_balance = "1";
        } else {
            mUse_balance = "0";
        }
        SetUserBalance();
    }

    private void SetUserBalance() {
        if ("1".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_pay);
            // With deduction on, calculatePay sets mPrice and the used and remaining balance, and
            // draws both labels itself.
            calculatePay(total_pay_count);
        } else if ("0".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_unpay);
            // Without deduction the payable amount is goods + charge - coupon + extra, and the
            // whole balance stays unused.
            mPrice = total_pay_count + daifu_charge - coupon_reduced_price+Double.parseDouble(extra_pay);
            own_balance_count = balanceMoney;
            used_balance_count = 0;
        }
        should_pay_text_view(mPrice);
        //设置余额显示
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");
    }

    //再次设置合计金额 label
    private void should_pay_text_view(double price) {
        String should_prrf2 = getString(R.string.should_pay);
        String huizong = should_prrf2;
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The text is the should_pay label, then the currency flag, then the amount to two
        // decimals.
        String text = should_prrf2 + getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(price);
        style.append(text);
        // The text starts with the label, so indexOf returns 0 and the red span covers only the
        // currency flag and the amount.
        style.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf(huizong) + should_prrf2.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        should_pay_text_view.setText(style);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_num) {
            // With no coupons available, tapping the coupon row does nothing.
            if (couponNum == 0) {
                return;
            }
            Intent intent = new Intent(this, MyCouponNewActivity.class);
            intent.putExtra("couponType", 2);

            intent.putExtra("type", "4");
            intent.putExtra("no", mNo);
            intent.putExtra("use_balance", mUse_balance);
            // The total_pay extra is only added when real_money was present in the preview; it is
            // the result of BigDecimalUtils.mul1 applied to real_money and "100".
            if (!TextUtils.isEmpty(mReal_money)) {
                String realMoney = BigDecimalUtils.INSTANCE.mul1(mReal_money,"100",2);
                intent.putExtra("total_pay", realMoney);
            }
            intent.putExtra("intent_data1", String.valueOf(2) );
            // The result comes back to onActivityResult under REQUEST_CODE_SELECT_COUPON.
            startActivityForResult(intent, DaigouConfirmPaymentNewActivity.REQUEST_CODE_SELECT_COUPON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the coupon screen, leave the
        // current coupon and amount unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //优惠券使用界面 填写优惠券后 获取优惠券
                case DaigouConfirmPaymentNewActivity.REQUEST_CODE_SELECT_COUPON:
                    if(data == null)return;
                    // no_discount clears the coupon: the id goes back to "0" and the reduction to
                    // zero before recomputing.
                    if (data.getBooleanExtra("no_discount", false)) {
                        mCoupon_id = "0";
                        coupon_reduced_price=0.00; //没有优惠券剪去的费用是0
                        //再次计算应付运费
                        calculatePay(total_pay_count );
                    } else {
                        mCoupon_id = data.getStringExtra("id");
                        // The discount is read as a double and defaults to 0 when absent;
                        // calculatePay subtracts it from the total.
                        coupon_reduced_price = data.getDoubleExtra("discount", 0.00);
                        calculatePay(total_pay_count);
                    }
                    // calculatePay has already drawn both labels; these two calls draw them again
                    // with the same values.
                    should_pay_text_view(mPrice);
                    //余额已经抵扣
                    balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");
                    //订单使用了优惠券
                    if ("0".equals(mCoupon_id)) {
                        if(couponNum == 0){
                            couponNumTv.setText("请选择优惠券");
                        }else{
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use),couponNum));
                        }
                    } else {
                        String couponName = data.getStringExtra("coupontitle");
                        couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + couponName);
                    }
                    break;
                case 2:
                    // Opens the success screen with type "1" and the order number from the
                    // launching intent, then closes this screen.
                    Intent pay_succeed = new Intent(this, PaySucceedActivity.class);
                    pay_succeed.putExtra("type", "1");
                    pay_succeed.putExtra("no", getIntent().getStringExtra("no"));
                    startActivity(pay_succeed);
                    finish();
                    break;
                case 3:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
    private void calculatePay(double total_pay2) {
        // For example, goods 100 + charge 8 - coupon 10 + extra 2 gives a total of 100.
        double totalPrice = total_pay2 + daifu_charge - coupon_reduced_price+Double.parseDouble(extra_pay);
        double should_pay_text_view_count = totalPrice;

        if (TextUtils.equals(this.mUse_balance, "1")) {
            double balance = balanceMoney;
            //使用了余额抵扣
            if (total_pay2 <= balance) {
                if (balance >= totalPrice) {            //余额足够抵扣

                    should_pay_text_view_count = 0;
                    own_balance_count = balance - totalPrice;
                    used_balance_count = totalPrice;

                } else {                             //余额不够抵扣

                    should_pay_text_view_count = totalPrice - balance;
                    own_balance_count = 0;
                    used_balance_count = balance;
                }

            } else {
                if (balance >= totalPrice) {
                    own_balance_count = balance - totalPrice;
                    should_pay_text_view_count = 0;
                    used_balance_count = totalPrice;
                } else {
                    own_balance_count = 0;
                    used_balance_count = balance;
                    should_pay_text_view_count = totalPrice - balance;
                }
            }
        } else {
            // With deduction off, the amount to pay is the full total and the whole balance is
            // reported as unused.
            should_pay_text_view_count = totalPrice;
            own_balance_count = balanceMoney;
            used_balance_count = 0;
        }

        // mPrice holds the amount still to pay after the balance, and it is the value commitOrder
        // sends on as key1.
        mPrice = should_pay_text_view_count;
        should_pay_text_view(mPrice);
        //设置余额显示
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");
    }

    private void commitOrder() {
        if (NetstatueUtils.hasAvailableNet(DaigouConfirmPaymentNewActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            // value carries the comma-joined list keys collected by getOrderPreview, not mNo, so
            // it is empty if no preview has been parsed.
            params.put("value", TextUtils.join(",", valueList));
            params.put("type", "2");
            params.put("coupon", mCoupon_id);
            params.put("balance", mUse_balance);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/create_order", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int status = jsonObject.optInt("status");
                            // data is read before the status check and, on success, is forwarded
                            // unchanged as key2.
                            String total_money_after_divide = jsonObject.optString("data");
                            if (1 == status) {
                                Intent intent = new Intent(DaigouConfirmPaymentNewActivity.this, PayPlatformActivity.class);
                                //实付款
                                intent.putExtra("key1", mPrice);
                                intent.putExtra("key2", total_money_after_divide);
                                intent.putExtra("news","1");

                                startActivity(intent);
                                // This screen closes once the payment-platform screen has been
                                // started.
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
