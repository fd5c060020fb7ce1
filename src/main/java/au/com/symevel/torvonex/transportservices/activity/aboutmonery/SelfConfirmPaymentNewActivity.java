/*
 * Checkout screen that turns a JSON order preview from the launching intent into a list of
 * tickets, packages or goods. It works out how much is still owed after an optional coupon and the
 * account balance, then submits the order. initView(Bundle) reads the order type and binds the
 * views, then getIntentData passes the preview to getOrderPreview, which fills the list and sets
 * balanceMoney, couponNum and total_pay_count. showTotalPricePay, SetUserBalance and calculatePay
 * share the money fields and rewrite mPrice, used_balance_count and own_balance_count before each
 * redraw. The balance toggle and the coupon picker result both re-run that calculation.
 * commitOrder posts the coupon, the balance flag and either ticket or goods lines to
 * order/create_order, and on success opens PayPlatformActivity with mPrice.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SelfShopPreviewNewAdapter;
import au.com.symevel.torvonex.adapter.SelfShopPreviewadapter;
import au.com.symevel.torvonex.adapter.TicketAdapter;
import au.com.symevel.torvonex.adapter.TicketNewAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.Ticket;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeDialog;
import au.com.symevel.torvonex.greenDao.DataBean;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;

import com.torvonex.app.utils.BigDecimalUtils;
import com.jess.arms.utils.LogUtils;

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
 * 购物车确认支付支付管道
 */
public class SelfConfirmPaymentNewActivity extends BaseActivity {

    /**
     * Held so the chat click listener can pass this activity to AppUtils.goChat.
     */
    private Activity mActivity;
    /**
     * Obtained in initView(Bundle); commitOrder uses it for the create-order request and its
     * progress dialog.
     */
    private RequestManager requestManager;
    /**
     * Set from the preview's user_balance; while it is 0, the balance toggle forces mUse_balance
     * to "0" and does nothing else.
     */
    private double balanceMoney = 0;//余额
    private RelativeLayout mLlYouhuiRoot;

    /**
     * Read from the "selfgoods" extra; commitOrder walks it for every non-ticket order and sends
     * only the entries whose isSelect() is true.
     */
    private List<DataBean> dataBeans;
    //------------------- widget --------------------
    private ImageView iv_back,iv_kefu;
    private TextView  couponNumTv, should_pay_text_view, bt_ok_payment,mIvMessage;
    /**
     * Shows TicketNewAdapter for ticket previews and SelfShopPreviewNewAdapter otherwise;
     * getOrderPreview sets both.
     */
    private NoScrollRecyclerView pkgExpandListView;

    //总金额
    private FontTextView tv_order_total;
    private FontTextView balanceTv;
    private FontTextView coupon_pay_tv;
    private TextView balance_pay_tv;
    /**
     * Tapping this image toggles balance use; SetUserBalance swaps its image between the paid and
     * unpaid icons.
     */
    private ImageView toolbarBottom;
    // ----- status -----
    // 订单类型：机票 or 购物车
    private String orderType;//1= 包裹货运，2=购物车，6=机票

    // Get the  count of coupons
    private int couponNum;

    // order # generated from server preview interface
    private String mNo;

    // 选择的优惠券Id,默认不勾选
    private String mCoupon_id = "0";

    /**
     * Subtracted from total_pay_count in every price calculation; it is reset to 0 when the picker
     * returns no_discount.
     */
    private double coupon_reduced_price = 0.00;//优惠券减免价格

    /**
     * Kept as the string "1" or "0" because it goes straight into the coupon picker extras and the
     * "balance" field of the create-order body; showTotalPricePay sets it to "1" whenever
     * balanceMoney is above 0.
     */
    private String mUse_balance = "0";////使用平台余额
    /**
     * Part of the balance spent on this order, shown in balance_pay_tv; it is 0 whenever the
     * balance is not used.
     */
    private double used_balance_count = 0.00;
    /**
     * Balance left over after this order, as worked out by calculatePay or SetUserBalance.
     */
    private double own_balance_count = 0.00;

    //订单价格
    private double total_pay_count;

    /**
     * Passed to MyCouponNewActivity; onActivityResult matches it to read the chosen coupon. It
     * shares the value 1 with SDK_PAY_FLAG.
     */
    private static final int REQUEST_CODE_SELECT_COUPON = 1;
    private static final int SDK_PAY_FLAG = 1;

    // 订单总额
    private double mPrice;

    /**
     * Collects each order number, or for type 1 each pkg_id, as the preview is parsed.
     */
    private List<String> valueList = new ArrayList<>();
    private TicketAdapter mTicketAdapter;
    /**
     * Created in initView only when intent_data1 is "6"; the ticket branch of getOrderPreview
     * appends to it.
     */
    private ArrayList<Ticket> ticketList;
    /**
     * Created in initView for every other intent_data1 value, including a missing one; the package
     * and goods branches append to it.
     */
    private ArrayList<Order> packageList;

    /**
     * Passenger fields are copied from the preview's ticket goods. With several tickets the last
     * one parsed wins, and commitOrder sends them in its single air_tickets entry.
     */
    private String mPassport;
    private String mName;
    private String mPhone;
    /**
     * Taken from the launching intent and sent unchanged in the ticket order.
     */
    private String air_ticket_id;
    private String mPassport_img;
    /**
     * "1" when the preview held more than one ticket, otherwise "0"; commitOrder sends it as
     * return_back.
     */
    private String return_back = "0";
    private String manusllyid;
    /**
     * When this extra equals the literal string "manualltype", pressing pay first shows a
     * confirmation dialog.
     */
    private String manualltype;//产品类型
    private RelativeLayout mRlChat;
    private SelfShopPreviewadapter selfShopPreviewadapter;

    /**
     * Binds views and wires the back, coupon and pay buttons. It relies on orderType already being
     * read, since that decides which of ticketList and packageList gets created.
     */
    private void initView() {
        mRlChat =  findViewById(R.id.rl_chat);
        iv_kefu =  findViewById(R.id.iv_kefu_dabaozhong);
        mIvMessage = findViewById(R.id.iv_message);
        iv_back = findViewById(com.jess.arms.R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarBottom = findViewById(R.id.toolbar_bottom);
        couponNumTv = findViewById(R.id.tv_num);
        should_pay_text_view = findViewById(R.id.should_pay_text_view);
        bt_ok_payment = findViewById(R.id.bt_ok_payment);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        tv_order_total = findViewById(R.id.tv_order_total);
        balance_pay_tv = findViewById(R.id.balance_pay_tv);
        // balanceMoney is still 0 here, so the label starts at zero until SetUserBalance rewrites
        // it.
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(balanceMoney) + "元");

        mLlYouhuiRoot = findViewById(R.id.ll_youhui_root);
        // A null or empty orderType fails the isEmpty check and falls through to the package list
        // without calling equals on null.
        if (!TextUtils.isEmpty(orderType) && orderType.equals("6")) {
            ticketList = new ArrayList<Ticket>();
        } else {
            packageList = new ArrayList<Order>();
        }
        pkgExpandListView.setLayoutManager(new LinearLayoutManager(this));

        couponNumTv.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.e("-------------" + total_pay_count);
                // With no usable coupons the tap is ignored and the picker never opens.
                if (couponNum == 0) return;

                // The picker receives the order number, balance flag, order total and order type;
                // its answer comes back in onActivityResult under REQUEST_CODE_SELECT_COUPON.
                Intent coupnInt = new Intent(SelfConfirmPaymentNewActivity.this, MyCouponNewActivity.class);
                coupnInt.putExtra("couponType", 2);
                coupnInt.putExtra("type", "4");
                coupnInt.putExtra("no", mNo);
                coupnInt.putExtra("use_balance", mUse_balance);
                coupnInt.putExtra("total_pay", BigDecimalUtils.INSTANCE.mul1(total_pay_count, "100", 2));
                coupnInt.putExtra("intent_data1", orderType);
                startActivityForResult(coupnInt, REQUEST_CODE_SELECT_COUPON);
            }
        });

        bt_ok_payment.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Compares against the literal string. A match clears the "newusercoupons"
                // preference and asks for confirmation first; any other value, null included,
                // commits at once.
                if (("manualltype").equals(manualltype)) {
                    SharePreferenceUtil.setPrefBoolean(SelfConfirmPaymentNewActivity.this, "newusercoupons", false);
                    int layout = R.layout.scanprowenote_layout;
                    int[] ids = {R.id.creat_oeder};
                    SumeDialog dialog = new SumeDialog(SelfConfirmPaymentNewActivity.this, layout, ids);
                    // The order is committed only from the dialog's center-item callback, which
                    // then cancels the dialog.
                    dialog.setOnCenterItemClickListener(new SumeDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SumeDialog dialog, View view) {
                            commitOrder();
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                } else {
                    commitOrder();
                }
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_self_confirm_new_layout;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // orderType must be read before initView() chooses which list to create. getIntentData
        // comes after initView() because parsing the preview writes to views such as couponNumTv
        // and toolbarBottom.
        mActivity = this;
        requestManager = RequestManager.getInstance(this);
        orderType=getIntent().getStringExtra("intent_data1");
        initView();
        // couponNum is still 0 here, so the label shows zero until the preview replaces it.
        showCouponNumAvaliable();

        toolbarBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no balance the flag is pinned to "0" and nothing is redrawn.
                if (balanceMoney == 0) {
                    mUse_balance = "0";
                    return;
                }
                // Flips "1" to "0" or "0" to "1"; SetUserBalance then recomputes mPrice and
                // refreshes the icon and labels.
                if ("1".equals(mUse_balance)) {
                    mUse_balance = "0";

                } else if ("0".equals(mUse_balance)) {
                    mUse_balance = "1";
                }
                SetUserBalance();
            }


        });

        getIntentData();
        AnimationUtil.tada(mRlChat).start();
        iv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap too soon after the previous one gets a toast instead of opening chat.
                if (AppUtils.isNotFastClick()) {
                    AppUtils.goChat(mActivity);
                } else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
            }
        });
        //获取通知数据
        AppUtils.initNewMessage(mIvMessage);

    }


    /**
     * Runs on the main thread for EventBusNotice events; only code 6 ends this screen, and it
     * reports RESULT_OK to the caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice obj) {
        if (obj != null) {
            if (obj.getCode() == 6) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The result is set to RESULT_OK on every destroy, whichever way the screen closed.
        setResult(RESULT_OK);
    }

    /**
     * 显示优惠券张数
     */
    private void showCouponNumAvaliable() {
        // Fills the coupon_can_use format string with couponNum.
        couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
    }

    /**
     * 获取Activity之间传输的数据
     */
    private void getIntentData() {

        // Reads the extras, then parses the preview held in key1; a null or empty key1 leaves the
        // list and the prices untouched.
        Intent intent = getIntent();
        air_ticket_id = getIntent().getStringExtra("air_ticket_id");
        // Get order #
        mNo = intent.getStringExtra("no");
        manusllyid = intent.getStringExtra("manusllyid");
        manualltype = intent.getStringExtra("manualltype");
        // Unchecked cast; the extra must hold a List of DataBean, because commitOrder iterates it
        // for non-ticket orders.
        dataBeans = (List<DataBean>) intent.getSerializableExtra("selfgoods");
        getOrderPreview(intent.getStringExtra("key1"));

    }


    /**
     * Get Settlement interface
     */
    public void getOrderPreview(String pkgInfo) {

        // Null or empty input does nothing. A JSONException is printed, and parsing stops wherever
        // it failed.
        if (!TextUtils.isEmpty(pkgInfo)) {
            try {
                JSONObject jsobj = new JSONObject(pkgInfo);

                // The preview's own type replaces the intent's orderType, so commitOrder's choice
                // of body follows this value, although initView picked the list from the intent's
                // value.
                orderType = jsobj.optString("type");
                // For type 2 only the order number is taken; control then skips to the adapter
                // setup below with packageList unchanged.
                if (TextUtils.equals(orderType, "2")) {
                    // Shopping cart
                    mNo = jsobj.optString("no");
                } else {
                    if (orderType.equals("6")) {
                        JSONObject jsListObj = jsobj.optJSONObject("list");
                        // Without a list object, the ticket branch only reads the balance, the
                        // coupon count and real_money.
                        if (jsListObj == null) {
                            balanceMoney = jsobj.optDouble("user_balance");
                            couponNum = jsobj.optInt("available_coupon");
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), Integer.valueOf(couponNum)));

                            mPrice = jsobj.optDouble("real_money");
                            // Draws real_money first; showTotalPricePay then recomputes mPrice
                            // with the balance and redraws it.
                            should_pay_text_view(mPrice);
                            showTotalPricePay(jsobj.optDouble("real_money"));

                        } else {
                            // If get  more than one order
                            Iterator iterator = jsListObj.keys();
                            // Each key in list is one order. Every pass rewrites mNo and the money
                            // fields from the top-level object, so after the loop mNo holds the
                            // last key iterated.
                            while (iterator.hasNext()) {
                                String orderNo = (String) iterator.next();
                                mNo = orderNo;
                                balanceMoney = jsobj.optDouble("user_balance");
                                couponNum = jsobj.optInt("available_coupon");
                                couponNumTv.setText(String.format(getString(R.string.coupon_can_use), Integer.valueOf(couponNum)));

                                mPrice = jsobj.optDouble("real_money");
                                should_pay_text_view(mPrice);
                                showTotalPricePay(jsobj.optDouble("real_money"));

                                // A key whose value is not an object ends parsing here, so no
                                // adapter is set by this call.
                                JSONObject order = jsListObj.optJSONObject(orderNo);
                                if (order == null) {
                                    return;
                                }

                                valueList.add(orderNo);
                                JSONArray jsArrGoods = order.optJSONArray("goods");
                                int goodSize = jsArrGoods.length();

                                // One Ticket is built per goods entry and appended to ticketList.
                                for (int j = 0; j < goodSize; j++) {
                                    Ticket tInfo = new Ticket();
                                    JSONObject goods = jsArrGoods.optJSONObject(j);
                                    //start_city,' 出发城市
                                    //last_city,' 到达城市
                                    //start_time,' 出发日期时间
                                    //arrive_time,' 到达日期时间
                                    //start_drome,' 出发机场和航站楼
                                    //arrive_drome,' 到达机场和航站楼
                                    //spend_time,' 飞行时间
                                    //company,' 航空公司名称
                                    //company_icon,' 航空公司logo
                                    //airline_code,' 航空公司代码
                                    //air_class,' 舱位代码
                                    //name,' 订票人名字
                                    //passport,' 订票人护照
                                    //passport_img,' 护照图片
                                    //phone,' 订票人联系电话
                                    //air_ticket_id,' 机票原ID
                                    //price,' 单张机票价格
                                    //original_price' 机票原价
                                    //add_day 到达日期加多少天(0则为当天)
                                    //start_time_timestamp 出发日期时间戳
                                    //arrive_time_timestamp 到达日期时间戳
                                    tInfo.setStart_city(goods.optString("start_city"));
                                    tInfo.setLast_city(goods.optString("last_city"));
                                    tInfo.setStart_time(goods.optString("start_time"));
                                    tInfo.setArrive_time(goods.optString("arrive_time"));
                                    tInfo.setStart_drome(goods.optString("start_drome"));
                                    tInfo.setArrive_drome(goods.optString("arrive_drome"));
                                    tInfo.setSpend_time(goods.optString("spend_time"));
                                    tInfo.setAdd_day(goods.optString("add_day"));
                                    tInfo.setCompany(goods.optString("company"));
                                    tInfo.setCompany_icon(goods.optString("company_icon"));
                                    tInfo.setAirline_code(goods.optString("airline_code"));
                                    tInfo.setAir_class(goods.optString("air_class"));
                                    tInfo.setName(goods.optString("name"));
                                    // These passenger fields are overwritten on each pass, so only
                                    // the last ticket's values remain.
                                    mName = goods.optString("name");
                                    mPassport = goods.optString("passport");
                                    mPassport_img = goods.optString("passport_img");
                                    mPhone = goods.optString("phone");
                                    goods.optString("air_ticket_id");
                                    tInfo.setStart_time_timestamp(goods.optLong("start_time_timestamp"));
                                    tInfo.setArrive_time_timestamp(goods.optLong("arrive_time_timestamp"));
                                    tInfo.setPrice(goods.optDouble("price"));

                                    tInfo.setOriginal_price(goods.optDouble("original_price"));
                                    ticketList.add(tInfo);

                                }
                            }
                        }

                        // For example, two tickets give return_back "1", while one or none give
                        // "0".
                        if (1 < ticketList.size()) {
                            return_back = "1";
                        } else {
                            return_back = "0";
                        }
                        // Ticket orders return here and never reach the SelfShopPreviewNewAdapter
                        // setup at the end.
                        TicketNewAdapter mTicketAdapter = new TicketNewAdapter(ticketList, this);
                        pkgExpandListView.setAdapter(mTicketAdapter);
                        return;
                    } else {
                        // 1 = pkgOrder, 2 = shopping cart, 6 = ticket order
                        JSONObject jsListObj = jsobj.optJSONObject("list");
                        // Same fallback as the ticket branch: with no list, only the balance,
                        // coupon count and prices are read.
                        if (jsListObj == null) {
                            balanceMoney = jsobj.optDouble("user_balance");
                            couponNum = jsobj.optInt("available_coupon");
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), Integer.valueOf(couponNum)));

                            mPrice = jsobj.optDouble("real_money");
                            should_pay_text_view(mPrice);
                            showTotalPricePay(jsobj.optDouble("real_money"));
                        } else {
                            // If get  more than one order
                            Iterator iterator = jsListObj.keys();
                            while (iterator.hasNext()) {
                                String orderNo = (String) iterator.next();

                                mNo = orderNo;

                                // As in the ticket loop, these top-level values are re-read on
                                // each pass.
                                balanceMoney = jsobj.optDouble("user_balance");
                                couponNum = jsobj.optInt("available_coupon");

                                couponNumTv.setText(String.format(getString(R.string.coupon_can_use), Integer.valueOf(couponNum)));
                                mPrice = jsobj.optDouble("real_money");
                                should_pay_text_view(mPrice);
                                showTotalPricePay(jsobj.optDouble("real_money"));

                                JSONObject order = jsListObj.optJSONObject(orderNo);
                                if (order == null) {
                                    return;
                                }

                                // Type 1 reads pkgs; every other type in this branch, including
                                // unknown ones, is parsed as goods.
                                if (TextUtils.equals(orderType, "1")) {

                                    //package
                                    JSONArray jsArrPkgs = order.optJSONArray("pkgs");
                                    // A missing pkgs array stops parsing without setting the
                                    // adapter.
                                    if (jsArrPkgs == null) {
                                        return;
                                    }
                                    int pkgSize = jsArrPkgs.length();

                                    //包裹购买运费与其他费用
                                    for (int i = 0; i < pkgSize; i++) {
                                        JSONObject pkg = jsArrPkgs.optJSONObject(i);

                                        // For packages, valueList gets each pkg_id rather than the
                                        // order number.
                                        valueList.add(pkg.optString("pkg_id"));
                                        Order pkgOrder = new Order();
                                        pkgOrder.setNo(orderNo);
                                        pkgOrder.setTime(jsobj.optString("time"));
                                        // optInt drops the fraction of user_balance, so 12.8
                                        // becomes 12.
                                        pkgOrder.setUser_balance(jsobj.optInt("user_balance"));
                                        pkgOrder.setCarrier_name(pkg.optString("carrier_name"));
                                        //体积
                                        pkgOrder.setVolume(pkg.optString("volume"));
                                        //重量
                                        pkgOrder.setWeight(pkg.optString("weight"));
                                        //运费金额
                                        pkgOrder.setFreight_pay(pkg.optString("freight_pay"));
                                        //其他费,即'extra_pay','degauss_pay','package_pay'相加值
                                        pkgOrder.setOther_pay(StringUtils.getTwoDecimal(pkg.optDouble("extra_pay") + pkg.optDouble("degauss_pay") + pkg.optDouble("package_pay")));
                                        //包裹总价('=freight_pay'+'extra_pay'+'degauss_pay'+'package_pay')
                                        pkgOrder.setPkg_pay_total(StringUtils.getTwoDecimal(pkg.optDouble("freight_pay") + pkg.optDouble("extra_pay") + pkg.optDouble("degauss_pay") + pkg.optDouble("package_pay")));

                                        packageList.add(pkgOrder);
                                    }

                                } else {//跟购物车
                                    // 2 = shopping cart,

                                    valueList.add(orderNo);
                                    JSONArray jsArrGoods = order.optJSONArray("goods");
                                    // Holds a running sum: goods of money 10 then 5.5 store
                                    // total_pay 10 and 15.5 on the first and second item, so only
                                    // the last item carries the whole order's sum.
                                    double total = 0;
                                    int goodSize = jsArrGoods.length();
                                    for (int i = 0; i < goodSize; i++) {
                                        Order goodsInfo = new Order();
                                        goodsInfo.setNo(orderNo);
                                        goodsInfo.setTime(jsobj.optString("time"));

                                        JSONObject goods = jsArrGoods.optJSONObject(i);
                                        goodsInfo.setTitle(goods.optString("title"));
                                        goodsInfo.setMoney(goods.optString("money"));
                                        goodsInfo.setImg(goods.optString("img"));
                                        goodsInfo.setNum(goods.optString("num"));
                                        goodsInfo.setProp(goods.optString("prop"));
                                        goods.optInt("num");
                                        total += goods.optDouble("money");
                                        // Every item stores the number of goods in its order, not
                                        // its own position.
                                        goodsInfo.setTotal(goodSize);

                                        goodsInfo.setTotal_pay(StringUtils.getTwoDecimal(total));
                                        packageList.add(goodsInfo);
                                    }

                                }
                            }
                        }
                    }
                }

                // Reached for type 2 and after package or goods parsing; all of them share this
                // adapter over packageList.
                SelfShopPreviewNewAdapter selfShopPreviewNewAdapter = new SelfShopPreviewNewAdapter(packageList, this);
                pkgExpandListView.setAdapter(selfShopPreviewNewAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置支付金额
     *
     * @param total_pay 支付金额
     */
    private void showTotalPricePay(double total_pay) {
        // Turns balance use on whenever balanceMoney is positive, which replaces any earlier
        // toggle choice, so callers must set balanceMoney before calling.
        this.total_pay_count = total_pay;

        if(this.balanceMoney > 0) {
            mUse_balance = "1";
        } else {
            mUse_balance = "0";
        }
        SetUserBalance();

        // The total label shows the order total before any coupon or balance is taken off.
        tv_order_total.setText(String.format("%s%s", this.getString(R.string.yuan_flag), StringUtils.getTwoDecimal(total_pay_count)));

    }

    /**
     * 是否使用余额支付
     */
    private void SetUserBalance() {
        // For "1", calculatePay splits the total between balance and cash; for "0", the whole
        // total minus the coupon is owed and the balance stays untouched. Any other flag skips
        // both branches and redraws the previous mPrice.
        if ("1".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_pay);
            calculatePay(total_pay_count);

        } else if ("0".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_unpay);
            mPrice = total_pay_count - coupon_reduced_price;//等于原始订单总额减优惠券
            own_balance_count = balanceMoney;//平台余额还是原始数

            used_balance_count = 0.00;//用到的为0
        }
        should_pay_text_view(mPrice);
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");
    }

    /**
     * 设置应付款
     *
     * @param mPrice 应付款
     */
    private void should_pay_text_view(double mPrice) {
        // The parameter shadows the field. The span runs from the end of the label text to the
        // end, so for a label n characters long it colours index n onward: the currency sign and
        // the amount.
        String shouldPay = getString(R.string.should_pay);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(shouldPay).append(getString(R.string.yuan_flag)).append(StringUtils.getTwoDecimal(mPrice));
        builder.setSpan(new ForegroundColorSpan(Color.RED), shouldPay.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置单个textview字体颜色
        should_pay_text_view.setText(builder);
    }

    /**
     * 接收使用优惠券参数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelling the picker keeps the current coupon and
        // prices.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUPON:

                    if (data != null) {
                        // When no_discount is true the coupon is cleared; otherwise the picker's
                        // id is kept, along with its discount, which defaults to 0 if absent.
                        boolean no_discount = data.getBooleanExtra("no_discount", false);//是否不用优惠券支付
                        if (no_discount) {
                            mCoupon_id = "0";
                            coupon_reduced_price = 0;

                            calculatePay(total_pay_count);
                        } else {
                            mCoupon_id = data.getStringExtra("id");
                            coupon_reduced_price = data.getDoubleExtra("discount", 0);
                            calculatePay(total_pay_count);
                        }

                        // calculatePay leaves toolbarBottom alone, so only the price and balance
                        // labels are redrawn here.
                        should_pay_text_view(mPrice);
                        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");

                        // A coupon id of "0" counts as none, so the label goes back to showing the
                        // available count.
                        if ("0".equals(mCoupon_id)) {
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                        } else {
                            String title = data.getStringExtra("coupontitle");
                            couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + title);
                        }

                    }


                    break;
                // Request code 2 opens PaySucceedActivity with type "1" and the order number from
                // the launching intent, then closes this screen.
                case 2:
                    Intent aa = new Intent(SelfConfirmPaymentNewActivity.this, PaySucceedActivity.class);
                    aa.putExtra("type", "1");
                    aa.putExtra("no", getIntent().getStringExtra("no"));
                    startActivity(aa);

                    finish();
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * 优惠券重新算价格
     *
     * @param total_pay_count 订单总价
     */
    private void calculatePay(double total_pay_count) {

        // The parameter shadows the field, but every caller passes total_pay_count. Both outer
        // branches below give the same split of cash and balance.
        double afterCouponPayMun =total_pay_count-coupon_reduced_price;
        if (TextUtils.equals(mUse_balance, "1")) {
            // Example: total 100, coupon 10, balance 120. afterCouponPayMun is 90, which is at
            // most 120, so mPrice becomes 0, used 90 and own 30.
            if(total_pay_count <= balanceMoney){//原始金额小于余额
                if(balanceMoney >= afterCouponPayMun){//平台余额大于使用优惠券后的金额
                    mPrice = 0;
                    own_balance_count = balanceMoney - afterCouponPayMun;
                    used_balance_count = afterCouponPayMun;
                }else{//平台余额小于使用优惠券后的金额
                    mPrice = afterCouponPayMun - balanceMoney;
                    own_balance_count = 0.00;
                    used_balance_count =balanceMoney;
                }
            }else {//原始金额大于余额
                // Example: total 100, coupon 10, balance 95. Since 95 is at least 90, used is 90
                // and own is 5, and mPrice is 100 minus 10 minus 90, which is 0.
                if(balanceMoney >= afterCouponPayMun){//平台余额大于使用优惠券后的金额
                    own_balance_count = balanceMoney - afterCouponPayMun;
                    mPrice = total_pay_count-coupon_reduced_price - afterCouponPayMun;
                    used_balance_count = afterCouponPayMun;
                }else{//平台余额小于使用优惠券后的金额
                    // Example: total 100, coupon 10, balance 50. The whole 50 is used, own drops
                    // to 0, and mPrice is 100 minus 10 minus 50, which is 40.
                    own_balance_count =0.00;
                    used_balance_count = balanceMoney;
                    mPrice=total_pay_count-coupon_reduced_price-balanceMoney;
                }

            }

        } else {
            //不使用平台余额
            mPrice = total_pay_count - coupon_reduced_price;//等于原始订单总额减优惠券
            // Example without the balance: total 100 and coupon 10 leave mPrice at 90, used at 0
            // and own equal to balanceMoney.
            own_balance_count = balanceMoney;
            used_balance_count = 0.00;
        }


    }



    /**
     * 提交确认支付
     */
    private void commitOrder() {
        // Without a network this only shows the no_net_hint toast.
        if (NetstatueUtils.hasAvailableNet(this)) {
            JSONObject obj = null;
            // Type 6 sends one air_tickets entry with buy_num 1, built from the stored passenger
            // fields; every other type is sent as type "4" with the selected goods.
            if ("6".equals(orderType)) {
                try {
                    obj = new JSONObject();
                    //1=包裹，2=购物车，4=自助商品，6=机票，7=自助服务
                    obj.put("type", "6");
                    obj.put("value", "");
                    obj.put("coupon", mCoupon_id);//订单的优惠券id
                    obj.put("balance", mUse_balance);
                    //机票数组
                    JSONArray airTickets = new JSONArray();
                    JSONObject arrObj = new JSONObject();

                    //机票原ID
                    arrObj.put("air_ticket_id", air_ticket_id);
                    //购买张数
                    arrObj.put("buy_num", 1);
                    //订票人护照
                    arrObj.put("passport", mPassport);
                    //护照图片
                    arrObj.put("passport_img", mPassport_img);
                    //订票人名字
                    arrObj.put("name", mName);
                    //订票人联系电话
                    arrObj.put("phone", mPhone);
                    //是否联程转机,0否1是
                    arrObj.put("return_back", return_back);

                    airTickets.put(arrObj);
                    obj.put("air_tickets", airTickets);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    obj = new JSONObject();
                    //1=包裹，2=购物车，4=自助商品，6=机票，7=自助服务
                    obj.put("type", "4");
                    obj.put("value", "");
                    obj.put("coupon", mCoupon_id);//订单的优惠券id
                    obj.put("balance", mUse_balance);
                    JSONArray goodss = new JSONArray();
                    // Unselected DataBeans are skipped; each selected one sends getOrder_id as
                    // sku_id and getTime as buy_num.
                    for (int i = 0; i < dataBeans.size(); i++) {

                        if (dataBeans.get(i).isSelect()) {
                            JSONObject jsObjGoods = new JSONObject();
                            jsObjGoods.put("sku_id", dataBeans.get(i).getOrder_id());//商品sku id
                            jsObjGoods.put("buy_num", dataBeans.get(i).getTime());//购买数量

                            goodss.put(jsObjGoods);
                        }


                    }
                    obj.put("goods", goodss);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The progress dialog is shown before the async call starts.
            requestManager.showDialog(true);
            requestManager.requestAsynJson("order/create_order", obj.toString(), new RequestManager.ReqCallBack<String>() {

                @Override
                public void onReqSuccess(String result) {
                    // An empty reply is ignored with no message.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            int status = jsonObj.optInt("status");
                            String data = jsonObj.optString("data");

                            // Status 1 posts EventBusRecever code 10001, passes mPrice as key1 and
                            // the returned data as key2 to PayPlatformActivity, and closes with
                            // RESULT_OK. Statuses -1, -2, -3 and 0 each get their own toast, and
                            // any other status gets a retry toast.
                            if (1 == status) {
                                EventBus.getDefault().post(new EventBusRecever(10001, ""));
                                Intent intent = new Intent(SelfConfirmPaymentNewActivity.this, PayPlatformActivity.class);
                                intent.putExtra("key1", mPrice);//总价
                                intent.putExtra("key2", data);//订单号
                                intent.putExtra("news", "1");
                                SelfConfirmPaymentNewActivity.this.startActivity(intent);
                                setResult(RESULT_OK);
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
                    // Shows the failure text from RequestManager as it is.
                    HbuyMdToast.makeText(errorMsg);
                }
            });

        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }


    @Override
    public void onResume() {
        // Refreshes the message indicator each time the screen comes back to the front, in
        // addition to the call in initView(Bundle).
        super.onResume();
        //获取会话数据
        AppUtils.initNewMessage(mIvMessage);
    }
}
