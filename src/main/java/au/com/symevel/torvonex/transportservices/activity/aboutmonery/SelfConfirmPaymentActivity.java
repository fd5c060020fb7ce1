/*
 * Shows a confirmation screen for a self-service order. It parses a JSON order preview passed in
 * the launching Intent and fills one list with either air-ticket rows (type "6") or package and
 * goods rows, then shows the order total, account balance and available coupon count. The balance
 * toggle and the coupon picker's result both call calculatePay, which splits the total into coupon
 * discount, balance used and the amount still to pay (mPrice); the price, coupon and balance views
 * are then redrawn from those fields. Submitting builds a create-order JSON body from the coupon
 * id, the balance flag and either the parsed ticket fields or the selected DataBeans. On status 1
 * it opens the payment platform screen with mPrice and the returned data. onCreate must run
 * initView before getIntentData, because parsing writes into the views and adapters that initView
 * creates.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SelfShopPreviewadapter;
import au.com.symevel.torvonex.adapter.TicketAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.Ticket;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.ExpandListView;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeDialog;
import au.com.symevel.torvonex.greenDao.DataBean;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import com.torvonex.app.utils.BigDecimalUtils;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自助下单确认下单页面
 * */

public class SelfConfirmPaymentActivity extends BaseActivity {
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code for the coupon picker. Request code 2 in onActivityResult is a separate
     * literal, so this value must stay different from it.
     */
    private static final int REQUEST_CODE_SELECT_COUPON = 1;

    private FontTextView balanceTv;//余额
    private TextView couponNumTv;//优惠券
    private ToggleButton toolbarBottom;//余额支付按钮
    private FontTextView tv_order_total;//总的需要支付
    private ExpandListView pkgExpandListView;
    private TextView should_pay_text_view;
    private TextView bt_ok_payment;    // 确认下单
    private SelfShopPreviewadapter selfShopPreviewadapter;
    private RequestManager requestManager;
    private List<Order> packageList;
    /**
     * Collects order-number keys or pkg_id values during parsing. Nothing in this class reads it
     * back.
     */
    private List<String> valueList = new ArrayList<>();
    /**
     * Number of usable coupons taken from the preview. While it is zero, tapping the coupon row
     * does nothing.
     */
    private int couponNum;
    private List<DataBean> dataBeans;
    private String mNo;
    private String orderType;
    private FontTextView coupon_pay_tv;
    private FontTextView balance_pay_tv;
    /**
     * Amount still to pay after the coupon and balance. It is drawn in the red "should pay" line
     * and sent to the payment screen as key1.
     */
    private double mPrice;
    private String manusllyid;
    private String manualltype;
    /**
     * Account balance from the preview. used_balance_count is the part applied to this order and
     * own_balance_count is what would remain; calculatePay and the toggle keep the two summing to
     * this value.
     */
    private double balanceMoney = 0.0;
    private double used_balance_count = 0.0;
    private double own_balance_count = 0.0;
    private LinearLayout mLlYouhuiRoot;
    /**
     * A value of "0" means no coupon is chosen. It is sent as "coupon" in the create request and
     * tested in onActivityResult.
     */
    private String mCoupon_id = "0";    // 使用的优惠券id
    private double coupon_reduced_price = 0.0; //优惠券减少的价格
    /**
     * Base total set by showTotalPricePay. Every recalculation starts from this value, never from
     * mPrice.
     */
    private double total_pay_count;                // 商品总支付计数（不包含优惠券和余额）
    /**
     * String flag "1" or "0". It is read by calculatePay, sent as "balance" in the create request
     * and passed to the coupon picker.
     */
    private String mUse_balance = "0";    // 是否使用余额
    private List<Ticket> ticketList;
    private TicketAdapter mTicketAdapter;
    /**
     * These passenger fields are overwritten for each ticket row parsed. commitOrder sends only
     * these, so only the last ticket row's data is submitted.
     */
    private String mAir_ticket_id;
    private String mName;
    private String mPassport;
    private String mPassport_img;
    private String mPhone;

    @Override
    protected int getContentView() {
        return R.layout.activity_self_confirm_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Step order matters here. orderType from "intent_data1" decides which adapter initView
        // creates, and getIntentData runs last because the preview parser writes into those views
        // and lists.
        super.onCreate(savedInstanceState);
        requestManager = RequestManager.getInstance(this);
        setTitle(getString(R.string.line_payment));
        orderType = getIntent().getStringExtra("intent_data1");
        initView();
        showCouponNumAvaliable();
        toolbarBottom.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // With a zero balance the switch is forced back off and nothing is recalculated,
                // so balance payment cannot be turned on.
                if (balanceMoney == 0) {
                    toolbarBottom.setToggleOff();
                    return;
                }

                if (on) {
                    // The flag must be set before calculatePay, which branches on it.
                    mUse_balance = "1";
                    calculatePay(total_pay_count);
                } else {
                    mUse_balance = "0";
                    // Turning the balance off is recalculated inline rather than through
                    // calculatePay. For example, total 100 with coupon 10 leaves 90 to pay, no
                    // balance used and the whole balance left.
                    mPrice = total_pay_count - coupon_reduced_price;
                    own_balance_count = balanceMoney;
                    used_balance_count = 0.0;

                }

                // Redraws after either branch. The used balance is shown with a leading minus
                // sign.
                should_pay_text_view(mPrice);
                balance_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(used_balance_count)));
                balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(own_balance_count)));
            }
        });

        getIntentData();
    }

    private void initView() {
        // Binds every view and sets starting texts. It also creates the row list and adapter that
        // match the order type from the Intent.
        LogUtil.d(Thread.currentThread());
        balanceTv = (FontTextView) findViewById(R.id.tv_money);//账户余额
        toolbarBottom = (ToggleButton) findViewById(R.id.toolbar_bottom);//余额支付开关
        couponNumTv = (TextView) findViewById(R.id.tv_num);//选择的优惠券
        should_pay_text_view = (TextView) findViewById(R.id.should_pay_text_view);

        bt_ok_payment = (TextView) findViewById(R.id.bt_ok_payment);
        pkgExpandListView = (ExpandListView) findViewById(R.id.pkgExpandListView);
        tv_order_total = (FontTextView) findViewById(R.id.tv_order_total);
        coupon_pay_tv = (FontTextView) findViewById(R.id.coupon_pay_tv);
        // Before any preview is parsed, the coupon line shows 0.00 and the balance line shows the
        // unsigned starting balance. Later updates prefix both with "-".
        coupon_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(coupon_reduced_price)));
        balance_pay_tv = (FontTextView) findViewById(R.id.balance_pay_tv);
        balance_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(balanceMoney)));
        mLlYouhuiRoot = (LinearLayout) findViewById(R.id.ll_youhui_root);
        // Only the list for the chosen type is created here, and the other list stays null. The
        // parser later fills ticketList for type "6" and packageList for the rest.
        if (!TextUtils.isEmpty(orderType) && orderType.equals("6")) {
            ticketList = new ArrayList<>();
            mTicketAdapter = new TicketAdapter(this, 0, ticketList);
            pkgExpandListView.setAdapter(mTicketAdapter);
        }else {
            packageList = new ArrayList<>();
            selfShopPreviewadapter = new SelfShopPreviewadapter(this, 0, packageList);
            pkgExpandListView.setAdapter(selfShopPreviewadapter);
        }

        // 选择优惠券
        couponNumTv.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker opens only when the preview reported at least one coupon. The picker
                // receives the order number, the balance flag, the order type and a value computed
                // from total_pay_count.
                if (couponNum != 0) {
                    Intent intent = new Intent(SelfConfirmPaymentActivity.this, MyCouponNewActivity.class);
                    intent.putExtra("couponType", 2);
                    intent.putExtra("type", "4");
                    intent.putExtra("no", mNo);
                    intent.putExtra("use_balance", mUse_balance);
                    intent.putExtra("total_pay", BigDecimalUtils.INSTANCE.mul1(Double.valueOf(total_pay_count), "100",2));
                    intent.putExtra("intent_data1", orderType);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_COUPON);
                }
            }
        });


        // 提交订单
        bt_ok_payment.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When the "manualltype" extra holds that same literal, the "newusercoupons"
                // preference is cleared and a dialog asks for confirmation before commitOrder
                // runs. Otherwise the order is committed at once.
                if ("manualltype".equals(manualltype)) {//是其他页面传过来下单的
                    SharePreferenceUtil.setPrefBoolean(SelfConfirmPaymentActivity.this, "newusercoupons", false);
                    int[] in = {R.id.creat_oeder};
                    SumeDialog sDialog = new SumeDialog(SelfConfirmPaymentActivity.this, R.layout.scanprowenote_layout, in);
                    sDialog.setOnCenterItemClickListener(new SumeDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SumeDialog dialog, View view) {
                            commitOrder();
                            dialog.cancel();
                        }
                    });
                    sDialog.show();
                } else {
                    commitOrder();
                }

            }
        });

    }

    /**
     * Receives EventBus notices on the main thread. Only code 6 closes the screen, and it does so
     * with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice event) {
        if (event!=null){
            if (event.getCode()==6){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
        // Detaches from EventBus so no more notices reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void showCouponNumAvaliable() {
        // At onCreate time couponNum is still zero. The preview parser redraws this text once the
        // real count is known.
        couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
    }


    private void getIntentData() {
        // Reads the order number and manual-order markers, plus the DataBean list that the
        // non-ticket commit path iterates. It then hands the "key1" preview JSON to the parser.
        Intent intent = getIntent();
        mNo = intent.getStringExtra("no");
        manusllyid = intent.getStringExtra("manusllyid");
        manualltype = intent.getStringExtra("manualltype");
        dataBeans = (List<DataBean>) intent.getSerializableExtra("selfgoods");
        String key1 = intent.getStringExtra("key1");// 订单预览数据
        getOrderPreview(key1);
    }




    /**
     * 解析订单预览数据
     */
    public void getOrderPreview(String key1) {
        // An empty or null preview leaves every view at its starting value. Otherwise orderType is
        // replaced by the JSON "type" field, so the JSON type decides the parse path from here on.
        if (!TextUtils.isEmpty(key1)) {
            JSONObject list;
            try {
                list = new JSONObject(key1);
                orderType = list.optString("type");
                // For type "2" only the order number is read. No totals or rows are filled, and
                // the package adapter is then reset with the empty list.
                if (TextUtils.equals(orderType, "2")) {//线上包裹预览
                    mNo = list.optString("no");
                } else {//电商集货仓包裹支付
                    if(orderType.equals("6")){
                        JSONObject jsonObject3 = list.optJSONObject("list");
                        // Ticket orders hide the coupon section.
                        mLlYouhuiRoot.setVisibility(View.GONE);
                        // Without a "list" object, only the summary fields (balance, coupon count,
                        // real_money) are shown, and no rows are added.
                        if (jsonObject3 == null) {
                            balanceMoney = list.optDouble("user_balance");
                            balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), balanceMoney));//账户余额
                            //可用优惠券数量
                            couponNum = list.optInt("available_coupon");
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                            mPrice = list.optDouble("real_money");//其需要支付总额
                            should_pay_text_view(mPrice);
                            showTotalPricePay(list.optDouble("real_money"));
                        } else {
                            // Each key of "list" is an order number. The summary fields are
                            // rewritten with the same top-level values on every pass, so mNo ends
                            // as the last key read.
                            Iterator<String> it = jsonObject3.keys();//获取所有的key    这个是订单号
                            while (it.hasNext()) {
                                String key = it.next();// 获得key
                                mNo = key;
                                balanceMoney = list.optDouble("user_balance");
                                balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), balanceMoney));//账户余额
                                //可用优惠券数量
                                couponNum = list.optInt("available_coupon");
                                couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                                mPrice = list.optDouble("real_money");//其需要支付总额
                                should_pay_text_view(mPrice);
                                showTotalPricePay(list.optDouble("real_money"));
                                JSONObject jsonObject5 = jsonObject3.optJSONObject(key);
                                // A key whose value is not an object ends parsing at once, and the
                                // ticket adapter below is not reset.
                                if (jsonObject5 == null)
                                    return;
                                valueList.add(key);
                                JSONArray jsonArray2 = jsonObject5.optJSONArray("goods");
                                int length2 = jsonArray2.length();
                                Ticket ticket=null;
                                // Each goods entry becomes one Ticket row. The passenger fields
                                // outside the row are overwritten each time.
                                for (int j = 0; j < length2; j++) {
                                    ticket = new Ticket();
                                    JSONObject jsonObject6 = jsonArray2.optJSONObject(j);
                                    ticket.setAirline_code(jsonObject6.optString("airline_code"));//航班
                                    ticket.setAir_class(jsonObject6.optString("air_class"));
                                    ticket.setCompany(jsonObject6.optString("company"));
                                    ticket.setLast_city(jsonObject6.optString("last_city"));
                                    ticket.setStart_city(jsonObject6.optString("start_city"));
                                    ticket.setStart_time(jsonObject6.optString("start_time"));
                                    ticket.setName(jsonObject6.optString("name"));
                                    mName = jsonObject6.optString("name");
                                    mPassport = jsonObject6.optString("passport");
                                    mPassport_img = jsonObject6.optString("passport_img");
                                    mPhone = jsonObject6.optString("phone");
                                    mAir_ticket_id = jsonObject6.optString("air_ticket_id");
                                    ticketList.add(ticket);
                                }
                            }
                        }
                        // Replaces the adapter set up in initView with one over the filled
                        // ticketList. The return then skips the package parsing and the package
                        // adapter.
                        mTicketAdapter = new TicketAdapter(this, 0, ticketList);
                        pkgExpandListView.setAdapter(mTicketAdapter);
                        return;
                    }

                    JSONObject jsonObject = list.optJSONObject("list");
                    if (jsonObject == null) {
                        balanceMoney = list.optDouble("user_balance");
                        balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), balanceMoney));//账户余额
                        //可用优惠券数量
                        couponNum = list.optInt("available_coupon");
                        couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                        mPrice = list.optDouble("real_money");//其需要支付总额
                        should_pay_text_view(mPrice);
                        showTotalPricePay(list.optDouble("real_money"));
                    } else {
                        // This is the same key loop as the ticket path, but for packages or goods.
                        // The last key again becomes mNo.
                        Iterator<String> it = jsonObject.keys();//获取所有的key    这个是订单号
                        while (it.hasNext()) {
                            String key = it.next();// 获得key
                            mNo = key;
                            balanceMoney = list.optDouble("user_balance");
                            balanceTv.setText(String.format("%s%s", getString(R.string.yuan_flag), balanceMoney));//账户余额
                            //可用优惠券数量
                            couponNum = list.optInt("available_coupon");
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                            mPrice = list.optDouble("real_money");//其需要支付总额
                            should_pay_text_view(mPrice);
                            showTotalPricePay(list.optDouble("real_money"));
                            JSONObject jsonObject2 = jsonObject.optJSONObject(key);
                            // A non-object value or a missing "pkgs" array stops parsing, and the
                            // package adapter below is never set.
                            if (jsonObject2 == null)
                                return;
                            if (TextUtils.equals(orderType, "1")) {//线上包裹预览
                                // Type "1" yields one row per package. Each pkg_id is also added
                                // to valueList.
                                JSONArray jsonArray = jsonObject2.optJSONArray("pkgs");
                                if (jsonArray == null)
                                    return;
                                int dataL = jsonArray.length();

                                for (int i = 0; i < dataL; i++) {
                                    JSONObject jsonObject4 = jsonArray.optJSONObject(i);
                                    valueList.add(jsonObject4.optString("pkg_id"));
                                    Order order1 = new Order();
                                    order1.setNo(key);
                                    order1.setTime(list.optString("time"));
                                    // optInt truncates a fractional balance, so 12.70 is stored as
                                    // 12.
                                    order1.setUser_balance(list.optInt("user_balance"));
                                    order1.setCarrier_name(jsonObject4.optString("carrier_name"));//物流公司
                                    order1.setVolume(jsonObject4.optString("volume"));//体积
                                    order1.setWeight(jsonObject4.optString("weight"));//重量
                                    order1.setFreight_pay(jsonObject4.optString("freight_pay"));//运费
                                    // Other fees are extra, degauss and package pay, formatted to
                                    // two decimals: 2.5 + 1 + 0.5 gives "4.00". A missing key
                                    // makes optDouble return NaN, and that NaN carries into the
                                    // sum.
                                    order1.setOther_pay(StringUtils.getTwoDecimal(jsonObject4.optDouble("extra_pay") + jsonObject4.optDouble("degauss_pay") + jsonObject4.optDouble("package_pay")));//其它费用
                                    // The row total adds freight to the other fees. With freight
                                    // 20 and the fees above, it is "24.00".
                                    order1.setPkg_pay_total(StringUtils.getTwoDecimal(jsonObject4.optDouble("freight_pay") + jsonObject4.optDouble("extra_pay") + jsonObject4.optDouble("degauss_pay") + jsonObject4.optDouble("package_pay")));//其支付总额
                                    packageList.add(order1);
                                }
                            } else {//电商集货仓购物车结算
                                // For goods, the order key is added to valueList instead of
                                // package ids.
                                valueList.add(key);
                                JSONArray jsonArray2 = jsonObject2.optJSONArray("goods");
                                int length2 = jsonArray2.length();
                                // Running sum across this order's goods. Each row stores the sum
                                // so far, so money 10 then 5 gives rows "10.00" and "15.00", and
                                // only the last row holds the full total.
                                double totalJiaGeSum = 0.00;
                                for (int j = 0; j < length2; j++) {
                                    Order order1 = new Order();
                                    order1.setNo(key);
                                    order1.setTime(list.optString("time"));
                                    JSONObject jsonObject6 = jsonArray2.optJSONObject(j);
                                    order1.setTitle(jsonObject6.optString("title"));
                                    order1.setMoney(jsonObject6.optString("money"));
                                    order1.setImg(jsonObject6.optString("img"));
                                    order1.setNum(jsonObject6.optString("num"));
                                    order1.setProp(jsonObject6.optString("prop"));
                                    // The money value is added as given, without being multiplied
                                    // by num.
                                    double money = jsonObject6.optDouble("money");
                                    totalJiaGeSum = totalJiaGeSum + money;
                                    // Every row records the number of goods in its order.
                                    order1.setTotal(length2);
                                    order1.setTotal_pay(StringUtils.getTwoDecimal(totalJiaGeSum));
                                    packageList.add(order1);
                                }

                            }

                        }
                    }
                }
                // Reached for every non-ticket type, including type "2" and the case with no
                // "list" object.
                selfShopPreviewadapter = new SelfShopPreviewadapter(this, 0, packageList);
                pkgExpandListView.setAdapter(selfShopPreviewadapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示支付的总的钱
     *
     * @param financefare
     */
    private void showTotalPricePay(double financefare) {
        // Stores the base total for later recalculation. It switches balance use on by default
        // whenever the balance is positive, but it does not change mPrice.
        this.total_pay_count = financefare;
        if (balanceMoney > 0) {
            toolbarBottom.toggleOn();
            mUse_balance = "1";
        }else {
            toolbarBottom.toggleOff();
            mUse_balance = "0";
        }

        tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(total_pay_count)));
    }

    /**
     * 需要支付的钱
     *
     * @param financefare
     */
    private void should_pay_text_view(double financefare) {
        // The red span starts after the label, so only the currency symbol and amount are
        // coloured.
        String shouldPay = getString(R.string.should_pay);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(shouldPay).append(getString(R.string.yuan_flag)).append(StringUtils.getTwoDecimal(financefare));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, shouldPay.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        should_pay_text_view.setText(builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the current coupon and
        // totals unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUPON:
                    if (data != null) {
                        // If the picker reports no discount, the coupon is cleared. Otherwise the
                        // picker's id and discount are taken, with 0.0 used when no discount is
                        // returned. Both cases recompute from total_pay_count.
                        boolean noDiscount = data.getBooleanExtra("no_discount", false);
                        if (noDiscount) {
                            mCoupon_id = "0";
                            coupon_reduced_price = 0.0;
                            calculatePay(total_pay_count);
                        } else {
                            mCoupon_id = data.getStringExtra("id");
                            coupon_reduced_price = data.getDoubleExtra("discount", 0.0);
                            calculatePay(total_pay_count);
                        }

                        should_pay_text_view(mPrice);
                        coupon_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(coupon_reduced_price)));
                        balance_pay_tv.setText(String.format("%s%s%s", "-", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(used_balance_count)));
                        balanceTv.setText(getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(own_balance_count));//账户余额
                        // With no coupon chosen, the row shows the available count again.
                        // Otherwise it shows the chosen coupon's title.
                        if ("0".equals(mCoupon_id)) {
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                        } else {
                            String title = data.getStringExtra("coupontitle");
                            couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + title);

                        }
                    }
                    break;
                // Opens the success screen with type "1" and the "no" extra from the launching
                // Intent, then closes this screen.
                case 2:
                    Intent intent = new Intent(this, PaySucceedActivity.class);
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


    /**
     * 重新计算支付
     * 1.优惠券和余额组合，是否使用余额？
     * 2.使用的余额是多少？使用的优惠券金额多少？
     * 3.使用余额支付金额=0，使用余额补充优惠券支付金额
     */
    // 总支付额  需要支付的额
    private void calculatePay(double totalPay) {
        // Using the balance with total 100, coupon 10 and balance 150: totalAfterCoupon is 90, so
        // mPrice is 0, 90 is used and 60 stays. With balance 95 (less than the total): 90 is used,
        // 5 stays and mPrice = 100 - 10 - 90 = 0. With balance 50: all 50 is used, 0 stays and
        // mPrice = 100 - 10 - 50 = 40.
        double totalAfterCoupon = totalPay - coupon_reduced_price;
        if (TextUtils.equals(mUse_balance, "1")) {
            // 使用余额
            if (totalPay <= balanceMoney) {
                if (balanceMoney >= totalAfterCoupon) {
                    mPrice = 0.0;
                    own_balance_count = balanceMoney - totalAfterCoupon;
                    used_balance_count = totalAfterCoupon;
                } else {
                    mPrice = totalAfterCoupon - balanceMoney;
                    own_balance_count = 0.0;
                    used_balance_count = balanceMoney;
                }

            } else {
                if (balanceMoney >= totalAfterCoupon) {
                    own_balance_count = balanceMoney - totalAfterCoupon;
                    mPrice = totalPay - coupon_reduced_price - totalAfterCoupon;
                    used_balance_count = totalAfterCoupon;
                } else {
                    own_balance_count = 0.0;
                    used_balance_count = balanceMoney;
                    mPrice = totalPay - coupon_reduced_price - balanceMoney;
                }
            }

        } else {
            // 不使用余额
            mPrice = totalAfterCoupon;
            own_balance_count = balanceMoney;
            used_balance_count = 0.0;
        }
    }


    /**
     * 提交订单
     */
    private void commitOrder() {
        boolean hasNet = NetstatueUtils.hasAvailableNet(SelfConfirmPaymentActivity.this);
        // Without a network, only a hint toast is shown and no request is built.
        if (hasNet) {
            JSONObject managerJsonObject=null;
            // Ticket orders send type "6" with a single ticket entry and a buy_num of 1. The entry
            // uses the passenger fields from the last parsed row.
            if(orderType.equals("6")){
                try {
                    managerJsonObject = new JSONObject();
                    managerJsonObject.put("type", "6");
                    managerJsonObject.put("value", "");
                    managerJsonObject.put("coupon", mCoupon_id);
                    managerJsonObject.put("balance", mUse_balance);
                    JSONArray jsonArray = new JSONArray();
                    JSONObject ticketJsonObject = new JSONObject();
                    ticketJsonObject.put("air_ticket_id", mAir_ticket_id);
                    ticketJsonObject.put("buy_num", 1);
                    ticketJsonObject.put("passport", mPassport);
                    ticketJsonObject.put("passport_img", mPassport_img);
                    ticketJsonObject.put("name", mName);
                    ticketJsonObject.put("phone", mPhone);
                    jsonArray.put(ticketJsonObject);
                    managerJsonObject.put("air_tickets", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {
                try {
                    managerJsonObject = new JSONObject();
                    // Other orders send type "4". Each selected DataBean adds one goods entry,
                    // with getOrder_id as sku_id and getTime as buy_num; unselected beans are
                    // skipped.
                    managerJsonObject.put("type", "4");
                    managerJsonObject.put("value", "");
                    managerJsonObject.put("coupon", mCoupon_id);
                    managerJsonObject.put("balance", mUse_balance);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (dataBeans.get(i).isSelect()) {
                            JSONObject ticketJsonObject = new JSONObject();
                            ticketJsonObject.put("sku_id", dataBeans.get(i).getOrder_id());
                            ticketJsonObject.put("buy_num", dataBeans.get(i).getTime());
                            jsonArray.put(ticketJsonObject);
                        }
                    }
                    managerJsonObject.put("goods", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            requestManager.showDialog(true);
            // Posts the body to "order/create_order" with a progress dialog shown. The callback
            // reads "status" and "data" from the JSON reply.
            requestManager.requestAsynJson("order/create_order", managerJsonObject.toString(), new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(final String result) {
                    // An empty reply is ignored with no message shown.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject01 = new JSONObject(result);
                            int status = jsonObject01.optInt("status");
                            String data = jsonObject01.optString("data");
                            if (1 == status) {// 提交订单成功
                                // On success, it broadcasts EventBusRecever code 10001 and opens
                                // the payment screen with mPrice as key1 and the returned data as
                                // key2. It then finishes with RESULT_OK.
                                EventBus.getDefault().post(new EventBusRecever(10001, ""));
                                Intent intent = new Intent(SelfConfirmPaymentActivity.this, PayPlatformActivity.class);
                                intent.putExtra("key1", mPrice);// key1  总价
                                intent.putExtra("key2", data);// key2 订单号
                                intent.putExtra("news", "1");
                                startActivity(intent);
                                setResult(RESULT_OK);
                                finish();
                            } else if (-1 == status) {//包裹数量不匹配
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {//包裹还没算钱
                                HbuyMdToast.makeText("包裹还没算钱");
                            } else if (-3 == status) {//包裹状态异常
                                HbuyMdToast.makeText("包裹状态异常");
                            } else if (status == 0) {//失败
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
                public void onReqFailed(String message) {
                    // A failed request shows the message passed to the callback.
                    HbuyMdToast.makeText(message);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }


}
