/*
 * Confirm-payment screen: loads an order preview, shows its packages or goods, and works out the
 * amount still to pay from the preview's real_money, the chosen coupon, an optional balance
 * deduction and two extra amounts picked in dialogs. getIntentData starts one of three routes
 * (order/preview_latest, an item request, or JSON passed in the intent), and each route ends in
 * getOrderPreview, which fills the shared amount fields and the list. Coupon, balance and dialog
 * changes all feed calculatePay or SetUserBalance, which write mPrice and used_balance_count;
 * should_pay_text_view then shows mPrice. commitOrder sends the final choices to
 * order/create_order and hands mPrice to PayPlatformActivity.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.OrderPreviewNewAdapter;
import au.com.symevel.torvonex.contronller.dialogpopup.DaShangDialogFragment;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean;
import au.com.symevel.torvonex.contronller.network.responsebody.KfFeePayInfoBean;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ShopPackagerBody;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeDialog;
import au.com.symevel.torvonex.helpbuyorpayment.DaoFuFeiHintActivity;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPaymentActivity;

import com.torvonex.app.utils.BigDecimalUtils;
import com.google.gson.Gson;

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
 * Listens for clicks on the two dialog rows through onClick; the other buttons use their own
 * listeners.
 */
public class ConfirmPaymentNewActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request code for MyCouponNewActivity; onActivityResult sends results with this code to
     * upUserPaymonery.
     */
    private static final int REQUEST_CODE_SELECT_COUPON = 1;
    private static final int SDK_PAY_FLAG = 1;


    private ImageView iv_back;

    /**
     * Order number. It comes from the intent, is reset from the preview for type "2" and
     * list-based previews, and is sent to the coupon screen.
     */
    private String mNo;
    /**
     * real_money from the preview. It is the base for coupon discounts, and it is sent scaled by
     * 100 in the coupon requests.
     */
    private double mPriceForYouHui;
    /**
     * First coupon returned by coupon/getmycoupons; initData applies it automatically.
     */
    private CouponBean couponBean;
    private FontTextView mAction_pay_tv;
    private TextView mOffer_pay_tv;
    private RelativeLayout mRl_action_root;
    private RelativeLayout mRl_discount_money;
    /**
     * 订单总金额
     */
    private String total_amount;

    private TextView mTvName;
    /**
     * Parsed from the preview's "packager" array for type "1" orders and passed to the type 1
     * dialog.
     */
    private ArrayList<ShopPackagerBody> mPackagers;
    /**
     * Parsed from "kfFeePayInfo" for type "1" orders and passed to the type 2 dialog.
     */
    private ArrayList<KfFeePayInfoBean> mkfs;
    /**
     * 优惠券张数
     */
    private int couponNum;
    private TextView couponNumTv;
    /**
     * 应付金额
     */
    private double mPrice;
    private TextView should_pay_text_view;
    private Button bt_ok_payment;
    private RecyclerView pkgExpandListView;
    /**
     * Rows for OrderPreviewNewAdapter, built while the preview is parsed.
     */
    private ArrayList<Order> packageList;//需要添加的数据
    /**
     * user_balance from the preview. At zero the balance toggle is locked off, and above zero
     * showTotalPricePay turns it on.
     */
    private double balanceMoney = 0;//用户余额
    /**
     * Part of the balance applied by the last calculation; shown in balance_pay_tv.
     */
    private double used_balance_count = 0;//实际使用了多少余额
    /**
     * Coupon id sent to create_order; "0" means no coupon and makes the coupon label show the
     * count text again.
     */
    private String mCoupon_id = "0";
    /**
     * Discount subtracted from total_pay_count in every payable calculation; it comes from the
     * "discount" extra of the coupon result.
     */
    private double coupon_reduced_price = 0;
    /**
     * “0”表示不使用余额
     */
    private String mUse_balance = "0";

    /**
     * Ids joined with commas as the "value" param of create_order for every type except "3":
     * pkg_id values for types "1" and "5", order keys for other list types.
     */
    private List<String> valueList = new ArrayList<>();

    private FontTextView tv_order_total;
    private TextView balance_pay_tv;
    /**
     * When it equals "manualltype", submitting first shows a confirmation dialog.
     */
    private String manualltype;
    /**
     * Sent as "value" to create_order when orderType is "3".
     */
    private String manusllyid;
    /**
     * Passed through unchanged to PayPlatformActivity for type "5" orders.
     */
    private int kf_id;
    private RequestManager requestManager;

    /**
     * Amount from the type 1 dialog; it is added to the bill and sent as fee_pay.
     */
    private int mMoney = 0;//打赏打包师费用
    /**
     * Amount from the type 2 dialog; it is added to the bill and sent as kf_fee_pay.
     */
    private int mKfMoney = 0;//打赏客服费用
    /**
     * -1 means the dialog has not returned yet; after that it holds the last amount so the old
     * value can be taken out of mPrice.
     */
    private int mOldMoney = -1;//恢復上次的值
    private int mOldKfMoney = -1;//恢復上次的值
    private LinearLayout ll_dashang_kf;
    private TextView tv_name_kf;
    private TextView tv_dashang_kf;
    private RelativeLayout mRl_wuliao;
    private FontTextView mWuliao_pay_tv;
    private TextView mTv_dashang;
    private LinearLayout mLl_dashang;
    /**
     * Base amount (real_money) that calculatePay and SetUserBalance start from, before coupon,
     * dialog amounts and balance.
     */
    private double total_pay_count;//需要支付的总数
    private Activity mActivity;
    /**
     * Order type from the intent, replaced by the preview's "type". It picks the URLs, the parsing
     * branch and the create_order "type" param.
     */
    private String orderType;
    private ImageView toolbarBottom;

    /**
     * Sum of material_pay over type "1" packages; it is reset to 0 before each parse.
     */
    private double mWuliao = 0;//物料费总数
    /**
     * Sum of discount_money over type "1" packages; its row is shown only when it is above 0.
     */
    private double mjieshen = 0;//优惠金额总数
    @Override
    public int getContentViewId() {
        return R.layout.activity_confirm_new_payment;
    }

    /**
     * Only read for type "5"; passed through to PayPlatformActivity.
     */
    private String mIds = "";
    private String mAddress = "";

    @Override
    public String getTopBarTitle() {
        return "订单详情";
    }


    /**
     * requestManager and the view bindings must exist before getIntentData, because its requests
     * end in getOrderPreview, which writes to those views.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        requestManager = RequestManager.getInstance(this);
        initView();
        showCouponNumAvaliable();
        mActivity = this;
        // Toggles use of the balance between "1" and "0" and recomputes the payable amount.
        toolbarBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no balance the toggle is forced off and the icon and amounts are left as
                // they are.
                if (balanceMoney == 0) {
                    mUse_balance = "0";

                    return;
                }
                if ("1".equals(mUse_balance)) {
                    mUse_balance = "0";
                } else if ("0".equals(mUse_balance)) {
                    mUse_balance = "1";
                }
                SetUserBalance();

            }
        });
        // Runs last, so every view is bound before data arrives.
        getIntentData();

    }


    /**
     * 获取可用优惠券，并默认使用第一张
     */
    private void initData() {
        // Fetches the user's usable coupons for this order and applies the first one through the
        // same path as a coupon picked by hand.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_type", orderType);
            // Price scaled by 100 through String.valueOf, so 12.5 is sent as "1250.0".
            params.put("real_money", String.valueOf(mPriceForYouHui * 100));
            params.put("type", "4");

            requestManager.requestAsyn("coupon/getmycoupons/4?p=1", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                JSONArray datum = data.optJSONArray("data");
                                // Only the first coupon in the list is used; the rest are ignored.
                                if (datum.length() > 0) {
                                    JSONObject jsonObject1 = datum.optJSONObject(0);
                                    couponBean = new CouponBean();
                                    couponBean.setId(jsonObject1.optString("id"));
                                    couponBean.setTitle(jsonObject1.optString("title"));
                                    couponBean.setType(jsonObject1.optString("type"));
                                    couponBean.setValue(jsonObject1.optString("value"));
                                }
                                // Builds an Intent shaped like MyCouponNewActivity's result, so
                                // upUserPaymonery can handle both the automatic and the manual
                                // choice.
                                Intent intent = new Intent();

                                intent.putExtra("id", couponBean.getId());

                                double total_pays = 0;
                                // Type "1" scales the price by value/10: price 100 and value 8
                                // give 80, so the discount is 20. Any other type subtracts value:
                                // price 100 and value 15 give 85, so the discount is 15.
                                if (TextUtils.equals("1", couponBean.getType())) {
                                    total_pays = Double.parseDouble(StringUtils.getTwoDecimal(mPriceForYouHui)) * CommonUtil.toDouble(couponBean.getValue()) / 10;
                                } else {
                                    total_pays = mPriceForYouHui - CommonUtil.toDouble(couponBean.getValue());
                                }
                                // Only "discount", "id" and "coupontitle" are read by
                                // upUserPaymonery; "total_pay" rides along unused there.
                                intent.putExtra("total_pay", total_pays);
                                intent.putExtra("discount", mPriceForYouHui - total_pays);
                                intent.putExtra("coupontitle", couponBean.getTitle());


                                upUserPaymonery(intent);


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
     * Binds the views, sets the click listeners and attaches the adapter. No data is loaded here.
     */
    private void initView() {
        ll_dashang_kf = (LinearLayout) findViewById(R.id.ll_dashang_kf);
        ll_dashang_kf.setOnClickListener(ConfirmPaymentNewActivity.this);
        tv_name_kf = (TextView) findViewById(R.id.tv_name_kf);
        tv_dashang_kf = (TextView) findViewById(R.id.tv_dashang_kf);
        mRl_wuliao = (RelativeLayout) findViewById(R.id.rl_wuliao);
        mWuliao_pay_tv = (FontTextView) findViewById(R.id.wuliao_pay_tv);

        mTv_dashang = (TextView) findViewById(R.id.tv_dashang);
        mLl_dashang = (LinearLayout) findViewById(R.id.ll_dashang);
        mLl_dashang.setOnClickListener(ConfirmPaymentNewActivity.this);

        toolbarBottom = (ImageView) findViewById(R.id.toolbar_bottom);
        couponNumTv = (TextView) findViewById(R.id.tv_num);
        should_pay_text_view = (TextView) findViewById(R.id.should_pay_text_view);
        bt_ok_payment = (Button) findViewById(R.id.bt_ok_payment);
        pkgExpandListView = (RecyclerView) findViewById(R.id.pkgExpandListView);
        tv_order_total = (FontTextView) findViewById(R.id.tv_order_total);
        mAction_pay_tv = (FontTextView) findViewById(R.id.action_pay_tv);
        mRl_action_root = (RelativeLayout) findViewById(R.id.rl_action_root);
        mRl_discount_money = (RelativeLayout) findViewById(R.id.rl_discount_money);
        mOffer_pay_tv = (TextView) findViewById(R.id.offer_pay_tv);
        balance_pay_tv = (TextView) findViewById(R.id.balance_pay_tv);
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(balanceMoney) + "元");

        packageList = new ArrayList<>();
        pkgExpandListView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter is attached empty; getOrderPreview later hands it packageList through
        // setNewInstance.
        pkgExpandListView.setAdapter(orderPreviewNewAdapter);


        // OnquickClickListener routes clicks to onMultiClick. Opens the coupon picker, whose
        // result comes back in onActivityResult.
        couponNumTv.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(ConfirmPaymentNewActivity.this, MyCouponNewActivity.class);
                intent.putExtra("couponType", 2);
                intent.putExtra("type", "4");
                // With no usable coupons the picker is opened with type "6" and isVISIBLE,
                // overriding the "4" set above.
                if (couponNum == 0) {//没有可用优惠券
                    intent.putExtra("type", "6");
                    intent.putExtra("isVISIBLE", true);
                }
                intent.putExtra("no", mNo);
                intent.putExtra("use_balance", mUse_balance);
                // Price scaled by 100 through BigDecimalUtils with scale 2, the same scaling
                // initData uses for real_money.
                intent.putExtra("total_pay", BigDecimalUtils.INSTANCE.mul1(Double.valueOf(mPriceForYouHui), "100", 2));
                intent.putExtra("intent_data1", orderType);
                startActivityForResult(intent, REQUEST_CODE_SELECT_COUPON);
            }
        });
        // Submits the order, asking for confirmation first when manualltype matches.
        bt_ok_payment.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View view) {
                if ("manualltype".equals(manualltype)) {
                    // Clears the "newusercoupons" preference before the confirmation dialog
                    // appears.
                    SharePreferenceUtil.setPrefBoolean(ConfirmPaymentNewActivity.this, "newusercoupons", false);
                    int[] mMainItemIds = new int[]{R.id.creat_oeder};
                    SumeDialog mdialog = new SumeDialog(ConfirmPaymentNewActivity.this, R.layout.scanprowenote_layout, mMainItemIds);
                    mdialog.setOnCenterItemClickListener(new SumeDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SumeDialog dialog, View view) {
                            // The order is submitted only from the dialog's center item;
                            // dismissing the dialog another way submits nothing.
                            commitOrder();
                            dialog.cancel();
                        }
                    });
                    mdialog.show();
                } else {
                    commitOrder();
                }
            }
        });

        mTv_dashang.setText("去打赏");
        tv_dashang_kf.setText("去打赏");


    }

    /**
     * Event code 6 closes this screen with RESULT_OK; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice ebn) {
        if (ebn != null && ebn.getCode() == 6) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private OrderPreviewNewAdapter orderPreviewNewAdapter = new OrderPreviewNewAdapter();

    /**
     * Unregisters from the default EventBus so finishActivity receives no events after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示优惠券张数
     */
    private void showCouponNumAvaliable() {
        // couponNum is still 0 on first call, so the label starts with the prompt text until a
        // preview arrives.
        if (couponNum == 0) {
            couponNumTv.setText("请选择优惠券");
        } else {
            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
        }

    }

    /**
     * 获得组件传过来的数据
     */
    private void getIntentData() {
        // Picks one of three loading routes, and all of them end in getOrderPreview.
        Intent intent = getIntent();
        mNo = intent.getStringExtra("no");
        manusllyid = intent.getStringExtra("manusllyid");
        orderType = intent.getStringExtra("intent_data1");
        manualltype = intent.getStringExtra("manualltype");
        // Type "5" asks the server for a fresh preview built from mNo, the "no" extra.
        if (orderType != null && orderType.equals("5")) {
            mIds = intent.getStringExtra("ids");
            mAddress = intent.getStringExtra("address");
            kf_id = intent.getIntExtra("kf_id", 0);
            //预报打包单：按编号获取预览
            getdata(mNo);
        } else {
            // key2 true loads the stored order by number; otherwise key1 already holds the preview
            // JSON.
            boolean newProcess = intent.getBooleanExtra("key2", false);
            if (newProcess) {
                getOrderDetailInfo();
            } else {
                String orderDate = intent.getStringExtra("key1");
                getOrderPreview(orderDate);
            }
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetailInfo() {
        // Fetches a saved order by number and passes its "data" object to getOrderPreview.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("no", mNo);
            requestManager.showDialog(true);
            String serviceUrl;

            // Type "2" orders are read from helpbuy/getitem; every other type uses order/getitem.
            if (TextUtils.equals(orderType, "2")) {
                serviceUrl = "helpbuy/getitem";
            } else {
                serviceUrl = "order/getitem";
            }

            requestManager.requestAsyn(serviceUrl, 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                getOrderPreview(jsonObject.optString("data"));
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
     * 解析订单预览数据并刷新界面
     *
     * @param orderDate 预览数据 JSON
     */
    public void getOrderPreview(String orderDate) {
        // Parses the preview JSON into the amount fields, labels and list rows. An empty string
        // returns at once, and a JSONException is only printed, leaving whatever was set before
        // the failure.
        if (TextUtils.isEmpty(orderDate)) {
            return;
        }
        try {
            JSONObject childJsonObject = new JSONObject(orderDate);
            // optString gives "" when "type" is missing, so the equals checks below cannot hit
            // null.
            orderType = childJsonObject.optString("type");

            // Type "2" only takes the order number; no amounts or rows are set for it.
            if (TextUtils.equals(orderType, "2")) {
                mNo = childJsonObject.optString("no");
            } else if (orderType.equals("5")) {

                total_amount = childJsonObject.optString("money");
                JSONObject pkgJsonObjects = childJsonObject.optJSONObject("list");

                // The amount and label updates run once per key of "list", each time from the same
                // top-level fields, so the last pass decides the shown values.
                Iterator it1 = pkgJsonObjects.keys();
                mWuliao = 0;
                while (it1.hasNext()) {
                    String key1 = (String) it1.next();
                    // balanceMoney must be set before showTotalPricePay, which decides the balance
                    // toggle from it.
                    balanceMoney = childJsonObject.optDouble("user_balance");
                    couponNum = childJsonObject.optInt("available_coupon");
                    if (couponNum == 0) {
                        couponNumTv.setText("请选择优惠券");
                    } else {
                        couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                    }
                    mPrice = childJsonObject.optDouble("real_money");
                    mPriceForYouHui = childJsonObject.optDouble("real_money");
                    // Shows real_money first; showTotalPricePay then replaces the text with the
                    // balance-adjusted amount.
                    should_pay_text_view(mPrice);
                    showTotalPricePay(childJsonObject.optDouble("real_money"));
                    JSONObject mPackage = pkgJsonObjects.optJSONObject(key1);
                    if (mPackage == null) {
                        return;
                    }
                    JSONArray jsonPackager = mPackage.optJSONArray("pkgs");
                    if (jsonPackager == null) {
                        return;
                    }
                    int goodsLength1 = jsonPackager.length();
                    // Each package's pkg_id goes into valueList for create_order, and one Order
                    // row is built per package.
                    for (int j = 0; j < goodsLength1; j++) {

                        JSONObject goods = jsonPackager.optJSONObject(j);
                        valueList.add(goods.optString("pkg_id"));
                        Order order = new Order();
                        order.setTime(childJsonObject.optString("time"));
                        order.setUser_balance(childJsonObject.optInt("user_balance"));
                        order.setCarrier_name(goods.optString("carrier_name"));
                        order.setArrive_pay(goods.optString("arrive_pay"));
                        order.setMail_no(goods.optString("mail_no"));
                        packageList.add(order);
                    }
                }
            } else {
                // Other types: preferential_money is shown unless it is empty or exactly "0.00".
                String money = childJsonObject.optString("preferential_money");

                if (!TextUtils.isEmpty(money) && !"0.00".equals(money)) {
                    mRl_action_root.setVisibility(View.VISIBLE);
                    mAction_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), money));
                } else {
                    mRl_action_root.setVisibility(View.GONE);
                }
                total_amount = childJsonObject.optString("money");
                JSONObject pkgJsonObjects = childJsonObject.optJSONObject("list");
                // Without a "list" object only the amounts and coupon label are set, and no rows
                // are built.
                if (pkgJsonObjects == null) {
                    balanceMoney = childJsonObject.optDouble("user_balance");
                    couponNum = childJsonObject.optInt("available_coupon");
                    if (couponNum == 0) {
                        couponNumTv.setText("请选择优惠券");
                    } else {
                        couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                    }
                    mPrice = childJsonObject.optDouble("real_money");
                    mPriceForYouHui = childJsonObject.optDouble("real_money");
                    should_pay_text_view(mPrice);
                    showTotalPricePay(childJsonObject.optDouble("real_money"));
                } else {
                    // Each key of "list" is an order number; it becomes mNo and is stored on the
                    // row.
                    Iterator it1 = pkgJsonObjects.keys();
                    mWuliao = 0;
                    while (it1.hasNext()) {
                        String key1 = (String) it1.next();
                        mNo = key1;
                        balanceMoney = childJsonObject.optDouble("user_balance");
                        couponNum = childJsonObject.optInt("available_coupon");
                        if (couponNum == 0) {
                            couponNumTv.setText("请选择优惠券");
                        } else {
                            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                        }
                        mPrice = childJsonObject.optDouble("real_money");
                        mPriceForYouHui = childJsonObject.optDouble("real_money");
                        should_pay_text_view(mPrice);
                        showTotalPricePay(childJsonObject.optDouble("real_money"));
                        JSONObject mPackage = pkgJsonObjects.optJSONObject(key1);
                        if (mPackage == null) {
                            return;
                        }
                        //打包单
                        if (TextUtils.equals(orderType, "1")) {
                            // Type "1" shows the two dialog rows and the material row. Other types
                            // hide them, so their dialog amounts stay at their current values.
                            mLl_dashang.setVisibility(View.VISIBLE);
                            ll_dashang_kf.setVisibility(View.VISIBLE);
                            mRl_wuliao.setVisibility(View.VISIBLE);
                            JSONArray jsonPackager = mPackage.optJSONArray("pkgs");
                            if (jsonPackager == null) {
                                return;
                            }
                            int goodsLength1 = jsonPackager.length();
                            for (int j = 0; j < goodsLength1; j++) {

                                JSONObject goods = jsonPackager.optJSONObject(j);
                                valueList.add(goods.optString("pkg_id"));
                                Order order = new Order();
                                order.setNo(key1);
                                order.setTime(childJsonObject.optString("time"));
                                order.setUser_balance(childJsonObject.optInt("user_balance"));
                                // Missing material_pay or discount_money count as 0 because of the
                                // explicit fallback.
                                mWuliao += goods.optDouble("material_pay", 0);
                                mjieshen += goods.optDouble("discount_money", 0);
                                order.setCarrier_name(goods.optString("carrier_name"));
                                order.setVolume(goods.optString("volume"));
                                order.setWeight(goods.optString("weight"));
                                order.setFreight_pay(goods.optString("freight_pay"));
                                order.setMaterial_pay(goods.optString("material_pay"));
                                // Other_pay is extra_pay + degauss_pay + package_pay, and the
                                // package total adds freight_pay to that: freight 20, extra 1,
                                // degauss 0.5, package 2 give 3.5 and 23.5 before getTwoDecimal
                                // formats them.
                                order.setOther_pay(StringUtils.getTwoDecimal(goods.optDouble("extra_pay") + goods.optDouble("degauss_pay") + goods.optDouble("package_pay")));
                                order.setPkg_pay_total(StringUtils.getTwoDecimal(goods.optDouble("freight_pay") + goods.optDouble("extra_pay") + goods.optDouble("degauss_pay") + goods.optDouble("package_pay")));
                                packageList.add(order);
                            }
                            // The material total is shown after all packages of this key, as "+ "
                            // plus the currency flag.
                            mWuliao_pay_tv.setText("+ " + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(mWuliao)));
                            if (mjieshen > 0) {
                                mRl_discount_money.setVisibility(View.VISIBLE);
                                mOffer_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(mjieshen)));
                            } else {
                                mRl_discount_money.setVisibility(View.GONE);
                            }
                        } else {
                            // Goods orders: the order key itself goes into valueList, not item
                            // ids.
                            mLl_dashang.setVisibility(View.GONE);
                            ll_dashang_kf.setVisibility(View.GONE);
                            mRl_wuliao.setVisibility(View.GONE);
                            double total_pay = 0;
                            // The order key is added once per order, not once per item.
                            valueList.add(key1);
                            JSONArray jsonPackager = mPackage.optJSONArray("goods");
                            int goodsLength1 = jsonPackager.length();
                            for (int j = 0; j < goodsLength1; j++) {

                                Order order = new Order();
                                order.setNo(key1);
                                order.setTime(childJsonObject.optString("time"));

                                JSONObject goods = jsonPackager.optJSONObject(j);
                                order.setTitle(goods.optString("title"));
                                order.setMoney(goods.optString("money"));
                                goods.optInt("num");
                                // Running sum, so each row's total_pay is the sum up to that item:
                                // money 10 then 5 gives rows with 10 and 15. setTotal records the
                                // item count on every row.
                                total_pay += goods.optDouble("money");
                                //数量
                                order.setTotal(goodsLength1);
                                //总金额
                                order.setTotal_pay(StringUtils.getTwoDecimal(total_pay));
                                packageList.add(order);
                            }

                        }
                    }
                }

                // Applies the first coupon automatically, only when the preview reports usable
                // coupons. This runs only for types other than "2" and "5".
                if (couponNum > 0) {
                    initData();
                }
            }

            // Type "1" also parses packager and kfFeePayInfo into mPackagers and mkfs, opens the
            // type 1 dialog and hands the rows to the adapter. Type "5" only hands over the rows.
            if (TextUtils.equals(orderType, "1")) {
                Gson gson = new Gson();
                JSONArray jsonPackager = childJsonObject.optJSONArray("packager");
                mPackagers = new ArrayList<>();
                // If "packager" is missing or empty, mPackagers stays empty and tv_name keeps its
                // layout text.
                if (jsonPackager != null && jsonPackager.length() > 0) {
                    for (int j = 0; j < jsonPackager.length(); j++) {
                        ShopPackagerBody packager = gson.fromJson(jsonPackager.get(j).toString(), ShopPackagerBody.class);
                        mPackagers.add(packager);
                    }
                    // The else branch below cannot run, since this block is entered only when at
                    // least one packager was added.
                    mTvName = (TextView) findViewById(R.id.tv_name);
                    if (mPackagers.size() > 0) {
                        showName();
                    } else {
                        mTvName.setText("打赏打包师傅");
                    }
                }
                JSONArray jsonKfs = childJsonObject.optJSONArray("kfFeePayInfo");
                mkfs = new ArrayList<>();

                if (jsonKfs != null && jsonKfs.length() > 0) {
                    for (int j = 0; j < jsonKfs.length(); j++) {
                        KfFeePayInfoBean kfs = gson.fromJson(jsonKfs.get(j).toString(), KfFeePayInfoBean.class);
                        mkfs.add(kfs);

                    }
                    tv_name_kf = (TextView) findViewById(R.id.tv_name_kf);
                    if (mkfs.size() > 0) {
                        showKfName();
                    } else {
                        tv_name_kf.setText("打赏打包客服");
                    }
                }
                // The type 1 dialog opens without a click as soon as a type "1" preview is parsed.
                showDaShangDialog();
                orderPreviewNewAdapter.setNewInstance(packageList);
            } else {
                if (orderType.equals("5")) {
                    orderPreviewNewAdapter.setNewInstance(packageList);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins up to three names and adds the total count: five names A to E give "A,B,C等5人为您打包", two
     * give "A,B2人为您打包".
     */
    private void showName() {
        int times = mPackagers.size() > 3 ? 3 : mPackagers.size();
        String strName = "";
        for (int i = 0; i < times; i++) {
            strName += mPackagers.get(i).getName() + ",";
        }
        // Cuts the trailing comma. Callers only reach here with a non-empty list, so the string is
        // never empty at this point.
        strName = strName.substring(0, strName.length() - 1);
        if (mPackagers.size() > 3) {
            strName += "等" + mPackagers.size() + "人为您打包";
        } else {
            strName += mPackagers.size() + "人为您打包";
        }
        mTvName.setText(strName);
    }

    /**
     * Same format as showName, using nicknames and "人为您服务".
     */
    private void showKfName() {
        int times = mkfs.size() > 3 ? 3 : mkfs.size();
        String strName = "";
        for (int i = 0; i < times; i++) {
            strName += mkfs.get(i).getNickname() + ",";
        }
        strName = strName.substring(0, strName.length() - 1);
        if (mkfs.size() > 3) {
            strName += "等" + mkfs.size() + "人为您服务";
        } else {
            strName += mkfs.size() + "人为您服务";
        }
        tv_name_kf.setText(strName);
    }

    /**
     * 显示订单金额，并按余额情况计算应付款
     */
    private void showTotalPricePay(double total_pay_countNew) {

        // Stores the new base amount, turns the balance on whenever there is some, and redraws the
        // payable amount and the order total (total_amount, the "money" field).
        total_pay_count = total_pay_countNew;
        if (balanceMoney > 0) {
            mUse_balance = "1";
        } else {
            mUse_balance = "0";
        }
        SetUserBalance();
        tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(total_amount)));

    }

    /**
     * Applies the toggle state: "1" runs calculatePay, and "0" charges the full bill with no
     * balance. Both then show mPrice and the balance used.
     */
    private void SetUserBalance() {
        if ("1".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_pay);
            calculatePay(total_pay_count);


        } else if ("0".equals(mUse_balance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_unpay);

            // Same formula as total_bill in calculatePay: base minus coupon plus both dialog
            // amounts. For example, 100 - 10 + 5 + 0 = 95.
            mPrice = total_pay_count - coupon_reduced_price + mMoney + mKfMoney;
            used_balance_count = 0;
        }
        should_pay_text_view(mPrice);
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");
    }

    /**
     * 显示应付款，金额部分用红色
     *
     * @param pay_money 应付金额
     */
    private void should_pay_text_view(double pay_money) {
        String s0 = getString(R.string.should_pay);
        SpannableStringBuilder style = new SpannableStringBuilder();
        // Builds prefix + currency flag + amount, then colors everything after the prefix red.
        style.append(s0).append(getString(R.string.yuan_flag)).append(StringUtils.getTwoDecimal(pay_money));
        style.setSpan(new ForegroundColorSpan(Color.RED), s0.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        should_pay_text_view.setText(style);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_COUPON:
                upUserPaymonery(data);
                break;

            // Request code 2 opens the success screen with type "1" and the launching intent's
            // "no", then closes this screen.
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

    /**
     * Applies a coupon result (from the picker or initData): sets mCoupon_id and
     * coupon_reduced_price, recomputes the payable amount and updates the coupon label. A null
     * Intent changes nothing.
     */
    private void upUserPaymonery(Intent data) {
        if (data == null) return;


        // no_discount clears the coupon; otherwise id and discount are taken from the extras, and
        // a missing discount counts as 0.
        boolean no_discount = data.getBooleanExtra("no_discount", false);
        if (no_discount) {
            mCoupon_id = "0";
            coupon_reduced_price = 0;
            calculatePay(total_pay_count);

        } else {

            mCoupon_id = data.getStringExtra("id");
            coupon_reduced_price = data.getDoubleExtra("discount", 0);
            //根据选择后的优惠券和余额
            //计算实际应付款

            calculatePay(total_pay_count);

        }
        should_pay_text_view(mPrice);
        balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");

        // With no coupon the label goes back to the count or prompt text; otherwise it shows the
        // chosen coupon's title.
        if ("0".equals(mCoupon_id)) {
            if (couponNum == 0) {
                couponNumTv.setText("请选择优惠券");
            } else {
                couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
            }
        } else {
            String coupon_name = data.getStringExtra("coupontitle");
            couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + coupon_name);
        }


    }

    /**
     * 计算实际支付金额
     * 1.首先这个订单需要支付多少钱，先要减除优惠券然后扣除余额
     * 2.这个时候如果还有余额，且余额大于应付的打包金额，支付就是0
     * 3.如果余额小于应付的打包费，那就用余额支付打包费，然后不够的部分金额以微信或者支付宝支付
     *
     * @param money_pay 订单金额
     */
    private void calculatePay(double money_pay) {
        // The bill is base - coupon + both dialog amounts. Every branch below writes both mPrice
        // and used_balance_count.
        double total_bill = money_pay - coupon_reduced_price + mMoney + mKfMoney;//账单金额减去优惠劵金额的总共需要支付的钱
        // With balance on, the payable amount comes from total_bill and balanceMoney. Bill 95 and
        // balance 120 give mPrice 0 and 95 used. Bill 95 and balance 50 give mPrice 45 and 50
        // used. Both outer branches reach these same results for the same numbers.
        if (TextUtils.equals(mUse_balance, "1")) {
            //开启余额的情况
            if (money_pay <= balanceMoney) {
                if (balanceMoney >= total_bill) {
                    //如果余额比需要支付的多
                    mPrice = 0;
                    used_balance_count = total_bill;

                } else {
                    //余额不足以支付
                    mPrice = total_bill - balanceMoney;
                    used_balance_count = balanceMoney;
                }

            } else {
                //如果要支付的钱超过余额
                if (balanceMoney >= total_bill) {
                    //余額比　支付的钱多
                    mPrice = 0;
                    used_balance_count = total_bill;
                } else {
                    //余额不足以支付
                    used_balance_count = balanceMoney;
                    mPrice = money_pay - coupon_reduced_price - balanceMoney + mMoney + mKfMoney;


                }
            }

        } else {
            // Balance off: the whole bill is payable and no balance is used.
            mPrice = total_bill;
            used_balance_count = 0;
        }

    }

    /**
     * 提交生成订单
     */
    private void commitOrder() {

        // Sends the ids, type, coupon, balance flag and both dialog amounts to order/create_order;
        // on success it opens the payment screen with mPrice.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> params = new HashMap<>();
            // Type "3" sends one id from the intent; other types send valueList joined by commas,
            // so ["11","12"] becomes "11,12".
            if ("3".equals(orderType)) {
                //是个数字
                params.put("value", manusllyid);
            } else {
                //多个数字的
                String pktId = TextUtils.join(",", valueList);
                params.put("value", pktId);
            }
            params.put("type", orderType);
            params.put("coupon", mCoupon_id);
            params.put("balance", mUse_balance);
            params.put("fee_pay", String.valueOf(mMoney));
            params.put("kf_fee_pay", String.valueOf(mKfMoney));

            // Disabled while the request runs so it can't be sent twice; both callbacks enable it
            // again.
            bt_ok_payment.setEnabled(false);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/create_order", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    bt_ok_payment.setEnabled(true);
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            String data = jsonObject.optString("data");
                            if (1 == status) {
                                //订单生成成功，跳转到支付平台进行支付
                                EventBus.getDefault().post(new EventBusRecever(10001, ""));
                                // PayPlatformActivity gets the payable amount as key1 and the
                                // server's data as key2, plus the type "5" pass-through values.
                                Intent intent = new Intent(ConfirmPaymentNewActivity.this,
                                        PayPlatformActivity.class);
                                intent.putExtra("intent_data1", orderType);
                                intent.putExtra("key1", mPrice);
                                intent.putExtra("key2", data);
                                intent.putExtra("ids", mIds);
                                intent.putExtra("address", mAddress);
                                intent.putExtra("news", "1");
                                intent.putExtra("kf_id", kf_id);
                                startActivity(intent);
                                // RESULT_OK plus finish lets the caller know the order was
                                // created.
                                setResult(RESULT_OK);
                                finish();
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("包裹还没算钱");
                            } else if (-3 == status) {
                                // Status -3 opens the waiting-payment list but leaves this screen
                                // open.
                                HbuyMdToast.makeText("该包裹已提交,正在前往付款列表....");
                                startActivity(new Intent(ConfirmPaymentNewActivity.this, WaitPaymentActivity.class));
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
                    bt_ok_payment.setEnabled(true);
                    HbuyMdToast.makeText(errorMsg);
                }
            });

        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Routes taps on the two dialog rows to their dialogs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_dashang:
                showDaShangDialog();
                break;
            case R.id.ll_dashang_kf:
                showKFDaShangDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Opens the type 1 dialog with mPackagers and the current mMoney; the chosen amount comes back
     * through OnOkDismiss.
     */
    private void showDaShangDialog() {
        DaShangDialogFragment daShangDialogFragment = new DaShangDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("Packagers", mPackagers);
        bundle.putInt("money", mMoney);
        bundle.putInt("type", 1);
        daShangDialogFragment.setArguments(bundle);

        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag("DaDialog"));
        // The listener is set after show() and is used when the dialog dismisses.
        daShangDialogFragment.show(getFragmentManager(), "DaDialog");
        daShangDialogFragment.setOnDismissListener(new DaShangDialogFragment.OnOkDismissListener() {
            @Override
            public void OnOkDismiss(int money) {
                // A non-zero amount shows "+ ¥amount" on the row, and 0 resets the row text. Both
                // paths store mMoney and call calculatePay, which recomputes mPrice from
                // total_pay_count, so the new amount replaces the old one instead of adding to it.
                if (money != 0) {
                    mTv_dashang.setText("+ ¥" + StringUtils.getTwoDecimal(money));
                    if (mOldMoney == -1) {
                        mPrice = mPrice + money;
                    } else {
                        mPrice = mPrice - mOldMoney + money;
                    }
                    mMoney = money;
                    calculatePay(total_pay_count);
                    should_pay_text_view(mPrice);
                    mOldMoney = money;
                } else {
                    mTv_dashang.setText("去打赏");
                    if (mOldMoney == -1) {
                        mPrice = mPrice + money;
                    } else {
                        mPrice = mPrice - mOldMoney + money;
                    }
                    mMoney = money;
                    calculatePay(total_pay_count);
                    should_pay_text_view(mPrice);
                    mOldMoney = money;
                }
                balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");
            }
        });

    }

    /**
     * Same flow as showDaShangDialog with type 2, mkfs put as Serializable, and mKfMoney.
     */
    private void showKFDaShangDialog() {
        DaShangDialogFragment daShangDialogFragment = new DaShangDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("kfBean", mkfs);
        bundle.putInt("money", mKfMoney);
        bundle.putInt("type", 2);
        daShangDialogFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag("kfDialog"));
        daShangDialogFragment.show(getFragmentManager(), "kfDialog");
        daShangDialogFragment.setOnDismissListener(new DaShangDialogFragment.OnOkDismissListener() {
            @Override
            public void OnOkDismiss(int money) {
                // Uses the same replace-not-add update as the type 1 dialog, through mKfMoney and
                // mOldKfMoney.
                if (money != 0) {
                    tv_dashang_kf.setText("+ ¥" + StringUtils.getTwoDecimal(money));
                    if (mOldKfMoney == -1) {
                        mPrice = mPrice + money;
                    } else {
                        mPrice = mPrice - mOldKfMoney + money;
                    }
                    mKfMoney = money;
                    calculatePay(total_pay_count);
                    should_pay_text_view(mPrice);
                    mOldKfMoney = money;
                } else {
                    tv_dashang_kf.setText("去打赏");
                    if (mOldKfMoney == -1) {
                        mPrice = mPrice + money;
                    } else {
                        mPrice = mPrice - mOldKfMoney + money;
                    }
                    mKfMoney = money;
                    calculatePay(total_pay_count);
                    should_pay_text_view(mPrice);
                    mOldKfMoney = money;
                }
                balance_pay_tv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(used_balance_count) + "元");
            }
        });

    }

    /**
     * 获取打包预览信息
     *
     * @param ids 包裹ID
     */
    public void getdata(String ids) {
        // Requests a type "5" preview for the given value and passes its data to getOrderPreview;
        // other statuses show a message.
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "5");
            params.put("value", ids);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/preview_latest", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (1 == status) {
                                String dateObj = jsonObject.optString("data");
                                getOrderPreview(dateObj);
                            } else if (0 == status) {
                                HbuyMdToast.makeText("失败");
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("包裹数量不匹配");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("运费异常");
                            } else if (-3 == status) {
                                HbuyMdToast.makeText("包裹状态异常");
                            } else if (-4 == status) {
                                // Status -4 opens DaoFuFeiHintActivity and closes this screen
                                // instead of showing a preview.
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

}
