/*
 * Shows the detail of one order, whose number comes from the "key1" intent extra, and lets the
 * user pay, cancel, copy the number or share the order. initView(Bundle) binds the views under a
 * skeleton placeholder and then calls getOrderDetailInfo. That method posts "order/getitem", and
 * its callback fills the header, fee rows and countdown, builds packageList or ticketList from the
 * "list" object according to the order type, and picks the RecyclerView adapter. The callback also
 * refreshes orderNo, realPay and orderType, which the pay button, cancelOrder and getShareData
 * read later. Until the detail arrives, those actions see the intent's number, a zero amount and a
 * null type. showShareImg2 drags the floating share image and decides whether a touch was a tap.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.OrderPackageListNewAdapter;
import au.com.symevel.torvonex.adapter.ReplaceDaiGouOrderNewAdapter;
import au.com.symevel.torvonex.adapter.ReplaceOrderNewAdapter;
import au.com.symevel.torvonex.adapter.SelfShopPreviewNewAdapter;
import au.com.symevel.torvonex.adapter.TicketNewAdapter;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ShareBean;
import au.com.symevel.torvonex.contronller.network.responsebody.Ticket;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.OrderTimeCount;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.PayPlatformActivity;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.integration.EventBusManager;
import com.mylhyl.superdialog.SuperDialog;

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
 * Order detail screen that is its own click listener for the back, share image, cancel, pay and
 * copy views, and receives EventBusNotice events on the main thread through finishActivity.
 */
public class WaitOrderPayNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only read in onDestroy, where it is removed from the window manager when both it and mWM are
     * set.
     */
    private View view;
    /**
     * helpbuy_type of the last goods item parsed; with several goods the last one wins, and it
     * selects the adapter for types other than 1, 4, 5 and 6.
     */
    private String mHelpbuy_type;
    private LinearLayout mRlChat;
    private LinearLayout mRl_action_root;
    private FontTextView mAction_pay_tv;

    /**
     * Created only when the payment deadline is still ahead, and cancelled in onDestroy.
     */
    private OrderTimeCount timer;
    private TextView tv_order_state, tv_residue_time, tv_order_no, tv_order_time;
    private LinearLayout ll_money_root;
    private TextView tv_residue_price;
    private FontTextView tv_order_total;
    private ImageView iv_order_balance_pay, iv_kefu;
    private TextView balance_pay_tv,mIvMessage;
    private FontTextView coupon_pay_tv;
    private RelativeLayout mRl_wuliao, mRl_dashang,mRl_dashang_kf;
    private FontTextView mWuliao_pay_tv, mDashang_pay_tv,mDashang_pay_tv_kf;

    private Activity mActivity;
    private RequestManager requestManager;
    /**
     * Rows for every order type except "6"; created in initView(Bundle) before the request, filled
     * by the detail callback and handed to whichever adapter is chosen.
     */
    private ArrayList<Order> packageList;
    /**
     * Set from the response's "type"; it chooses the parsing branch, the adapter and the payment
     * screen.
     */
    public String orderType;
    /**
     * Starts as the intent's "key1" extra and is replaced by the server's "no"; cancel, share and
     * pay all send it.
     */
    private String orderNo;
    /**
     * From "real_money", while the shown totals use "money"; passed to the payment screen as
     * "key1".
     */
    private double realPay;
    public RecyclerView pkgExpandListView;
    private ImageView iv_icon;
    private RelativeLayout wait_order_main_layout;
    private ViewSkeletonScreen skeletonScreen;
    private RelativeLayout hisorderShare;
    private ShareBean shareBean1;

    private ImageView hisorderShareImage;
    /**
     * Display width and height read once in initView; they bound the drag and decide which edge
     * the share image snaps to.
     */
    private int winWidth;
    private int winHeight;
    private WindowManager mWM;
    private SumeFitImage ticketOrderDetailBanner;
    /**
     * Read with optInt, so a fractional discount is cut to a whole number.
     */
    private int mPreferential_money;
    /**
     * Filled only for order type "6": ticketList feeds TicketNewAdapter, and valueList gets each
     * key of "list".
     */
    private final ArrayList<Ticket> ticketList = new ArrayList<>();
    private final List<String> valueList = new ArrayList<>();
    /**
     * Pointer position at the previous touch event; startY is measured from the top of the main
     * layout, not the screen.
     */
    private int startX, startY;


    private void initView() {
        mRl_dashang = findViewById(R.id.rl_dashang);
        mRl_dashang_kf = findViewById(R.id.rl_dashang_kf);
        mRl_wuliao = findViewById(R.id.rl_wuliao);
        mWuliao_pay_tv = findViewById(R.id.wuliao_pay_tv);
        mDashang_pay_tv = findViewById(R.id.dashang_pay_tv);
        mDashang_pay_tv_kf = findViewById(R.id.dashang_pay_tv_kf);
        mRlChat = findViewById(R.id.rl_chat);
        iv_kefu = findViewById(R.id.iv_kefu_dabaozhong);
        mIvMessage =  findViewById(R.id.iv_message);
        findViewById(com.jess.arms.R.id.iv_back).setOnClickListener(this);
        iv_icon = findViewById(R.id.iv_icon);
        iv_order_balance_pay = findViewById(R.id.iv_order_balance_pay);
        wait_order_main_layout = findViewById(R.id.wait_order_main_layou);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        ticketOrderDetailBanner = findViewById(R.id.ticket_order_detail_banner);
        ticketOrderDetailBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the ticket banner, shown only for type "6", opens a chat with a fixed
                // contact.
                StartChatUtil.StartChatP2P(WaitOrderPayNewActivity.this, "-87", "酒店咨询客服", "http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg", "1", "");
            }
        });
        View titleBarView = findViewById(R.id.title_tab);
        // The immersion bar is applied only when the layout has a title bar view.
        if (titleBarView != null)
            ImmersionBar.with(this)
                    .titleBar(titleBarView)
                    .statusBarDarkFont(true)
                    .init();
        tv_order_state = findViewById(R.id.tv_order_state);
        tv_residue_time = findViewById(R.id.tv_residue_time);
        tv_residue_price = findViewById(R.id.tv_residue_price);
        ll_money_root = findViewById(R.id.ll_money_root);
        tv_order_no = findViewById(R.id.tv_order_no);
        tv_order_time = findViewById(R.id.tv_order_time);
        tv_order_total = findViewById(R.id.tv_order_total);
        coupon_pay_tv = findViewById(R.id.coupon_pay_tv);
        balance_pay_tv = findViewById(R.id.balance_pay_tv);
        mRl_action_root = findViewById(R.id.rl_action_root);
        mAction_pay_tv = findViewById(R.id.action_pay_tv);
        hisorderShare = findViewById(R.id.hisorder_share);
        hisorderShareImage = findViewById(R.id.hisorder_share_image);
        hisorderShareImage.setOnClickListener(this);
        // The touch listener runs before the click listener; when it returns true the tap does not
        // reach onClick.
        hisorderShareImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return showShareImg2(v, event);
            }
        });
        int phoneWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams vp = hisorderShareImage.getLayoutParams();
        // Makes the share image a square a quarter of the screen width, for example 270 by 270 px
        // on a 1080 px wide screen.
        vp.width = vp.height = phoneWidth / 4;
        hisorderShareImage.setLayoutParams(vp);

        findViewById(R.id.btn_cancel_payment).setOnClickListener(this);
        findViewById(R.id.btn_ok_payment).setOnClickListener(this);
        findViewById(R.id.tv_copy_order).setOnClickListener(this);

        // The skeleton covers the main layout until getOrderDetailInfo hides it on success, on
        // failure or when there is no network.
        skeletonScreen = Skeleton.bind(wait_order_main_layout)
                .load(R.layout.skeleton_activity_wait_order_pay)
                .shimmer(true)//是否开启闪光
                .color(R.color.skeleton_hint_color)
                .angle(0)
                .show();
        // Window size is taken once here, so the drag bounds stay fixed for the life of the
        // screen.
        mWM = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        winWidth = mWM.getDefaultDisplay().getWidth();
        winHeight = mWM.getDefaultDisplay().getHeight();
        pkgExpandListView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * mSX and mSY hold the raw press point, used at release to measure how far the finger moved in
     * total.
     */
    private int mSX, mSY;
    /**
     * Movement along the dominant axis at the last release, forced to 0 when it is 15 px or less.
     */
    private int mIndex;

    /**
     * Moves the share image with the finger, keeps it inside the window, snaps it to the nearer
     * side edge on release and returns true when the release counted as a drag, so the tap
     * listener is skipped.
     */
    private boolean showShareImg2(View v, MotionEvent event) {
        int[] location = new int[2];
        wait_order_main_layout.getLocationOnScreen(location);
        int top = location[0];
        // Screen Y of the main layout. It is subtracted when startY is stored and subtracted again
        // in disY, so the offsets cancel: with top2 200, previous rawY 900 and current 930, startY
        // is 700 and disY is 930 - 700 - 200 = 30.
        int top2 = location[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY() - top2;

                mSX = (int) event.getRawX();
                mSY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final int disX = (int) event.getRawX() - startX;
                final int disY = (int) event.getRawY() - startY - top2;
                // The new bounds are the old ones shifted by the movement since the last event.
                int btnImageLeft = hisorderShareImage.getLeft() + disX;
                int btnImageRight = hisorderShareImage.getRight() + disX;
                int btnImageTop = hisorderShareImage.getTop() + disY;
                int btnImageBottom = hisorderShareImage.getBottom() + disY;
                // Each edge is clamped and the opposite edge is rebuilt from the view size, so the
                // image keeps its size: left -20 with width 270 becomes 0 to 270.
                if (btnImageLeft < 0) {
                    btnImageLeft = 0;
                    btnImageRight = hisorderShareImage.getWidth() + btnImageLeft;
                }
                if (btnImageRight > winWidth) {
                    btnImageRight = winWidth;
                    btnImageLeft = btnImageRight - hisorderShareImage.getWidth();
                }
                if (btnImageTop < 0) {
                    btnImageTop = 0;
                    btnImageBottom = hisorderShareImage.getHeight() + btnImageTop;
                }
                // The lower limit is the window height minus the layout's top, for example 2340 -
                // 200 = 2140.
                if (btnImageBottom > winHeight - top2) {
                    btnImageBottom = winHeight - top2;
                    btnImageTop = btnImageBottom - hisorderShareImage.getHeight();
                }
                // The view is moved with layout() rather than by changing its layout params.
                hisorderShareImage.layout(btnImageLeft, btnImageTop, btnImageRight, btnImageBottom);
                // Resetting the start point makes the next move event measure only the distance
                // since this one.
                startX = (int) event.getRawX();
                startY = (int) event.getRawY() - top2;
                break;
            case MotionEvent.ACTION_UP:
                int l = hisorderShareImage.getLeft();
                int r = hisorderShareImage.getRight();
                int t = hisorderShareImage.getTop();
                int b = hisorderShareImage.getBottom();
                // Snaps to the nearer side: with winWidth 1080 and width 270, a left of 600 (past
                // 540) becomes 810 to 1080, and a left of 300 becomes 0 to 270. The vertical
                // position is kept.
                if (l > (winWidth / 2)) {
                    l = winWidth - hisorderShareImage.getWidth();
                    r = winWidth;
                } else {
                    r = hisorderShareImage.getWidth();
                    l = 0;
                }
                hisorderShareImage.layout(l, t, r, b);
                final float currentX = event.getRawX();
                final float currentY = event.getRawY();
                //判断是点击事件还是拖动事件
                int sX = (int) Math.abs(currentX - mSX);
                int sY = (int) Math.abs(currentY - mSY);
                // Only the larger of the two distances counts. A release 10 px across and 40 px
                // down gives mIndex 40, a drag. A release 8 px across and 5 px down gives 0, so
                // the tap goes through.
                if (sX > sY) {
                    if (sX <= 15) {
                        sX = 0;
                    }
                    mIndex = sX;
                } else {
                    if (sY <= 15) {
                        sY = 0;
                    }
                    mIndex = sY;
                }
                break;
        }
        // On down and move events this returns the value left from the previous release.
        return mIndex > 15;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Routes taps on the views registered in initView.
        switch (v.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.hisorder_share_image:
                // Repeated quick taps are dropped, so only one share request starts.
                if (AppUtils.isNotFastClick()) {
                    getShareData();
                }
                break;
            case R.id.btn_cancel_payment:
                showCancelDialog();
                break;
            case R.id.btn_ok_payment:
                Intent intent;
                // Type "1" opens NewPayPlatformActivity with the number under "dataNo". Every
                // other type, including a null type before the detail loads, opens
                // PayPlatformActivity with the number under "key2".
                if ("1".equals(orderType)) {
                    intent = new Intent(this, NewPayPlatformActivity.class);
                    intent.putExtra("intent_data1", orderType);
                    intent.putExtra("key1", realPay);
                    intent.putExtra("dataNo", orderNo);
                } else {
                    intent = new Intent(this, PayPlatformActivity.class);
                    intent.putExtra("intent_data1", orderType);
                    intent.putExtra("key1", realPay);
                    intent.putExtra("key2", orderNo);
                }
                startActivity(intent);
                break;
            case R.id.tv_copy_order:
                // The shown text is the order_no label followed by the number, so removing the
                // label leaves only the number to copy.
                String orderNumber = String.valueOf(tv_order_no.getText()).replace(getString(R.string.order_no), "");
                if (!TextUtils.isEmpty(orderNumber)) {
                    StringUtils.copyText(orderNumber, this);
                    SumeToastUtils.showToastsucces(this, getString(R.string.copy_no_success));
                } else {
                    SumeToastUtils.showToastsucces(this, orderNumber);
                }
                break;
        }
    }

    /**
     * From "coupon_value". A value in (0, 1] is treated as a rate on the order money, and any
     * other value is shown as a plain amount.
     */
    private Double mCoupon_value = 0.0;

    /**
     * Closes the screen with RESULT_OK when a notice with code 6 arrives; null notices and other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        if (null == notice) return;
        if (notice.getCode() == 6) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Loads the order detail and fills the whole screen from it. Without a network it only hides
     * the skeleton and shows a hint. The callback's parsing reads "data" from the response body
     * and handles only status 1.
     */
    private void getOrderDetailInfo() {
        if (NetstatueUtils.hasAvailableNet(WaitOrderPayNewActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("no", orderNo);
            requestManager.showDialog(false);
            requestManager.requestAsyn("order/getitem", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    skeletonScreen.hide();
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.optInt("status") == 1) {
                                JSONObject data = json.optJSONObject("data");
                                // "time" is in seconds; it is multiplied by 1000 for the date
                                // formatter and also drives the countdown and the ticket times.
                                long timeStamp = data.optLong("time");
                                tv_order_time.setText(String.format("%s%s", getString(R.string.order_time), StringUtils.getDateFromatString(timeStamp * 1000)));
                                mPreferential_money = data.optInt("preferential_money");
                                // The discount row appears only for a positive discount, shown as
                                // "-" plus the currency flag and the amount.
                                if (mPreferential_money > 0) {
                                    mRl_action_root.setVisibility(View.VISIBLE);
                                    mAction_pay_tv.setText("-" + String.format("%s%s", getString(R.string.yuan_flag), mPreferential_money));
                                } else {
                                    mRl_action_root.setVisibility(View.GONE);
                                }
                                // Seconds allowed for payment after "time".
                                long expire_duration = data.optLong("expire_duration");
                                //--------------------------------   倒计时
                                showOrderTimeout(timeStamp, expire_duration);
                                //------------------------------  付款金额
                                showRealPay(data.optString("money"));
                                // The order status picks the header text and icon: 1 awaiting
                                // payment, 2 payment failed, 3 voucher under review, 4 paid, 5
                                // cancelled, 6 timed out. Only 1 and 2 show the pay buttons, only
                                // 4 shows the share image, and any other value leaves the header
                                // unchanged.
                                int orderStatus = data.optInt("status");
                                if (orderStatus == 1) {
                                    showOrderState("待付款订单");
                                    iv_icon.setImageResource(R.mipmap.order_wait_icon);
                                    findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
                                    tv_order_time.setVisibility(View.GONE);
                                    ll_money_root.setVisibility(View.GONE);
                                } else if (orderStatus == 2) {
                                    showOrderState("付款失败订单");
                                    tv_residue_time.setVisibility(View.GONE);
                                    iv_icon.setImageResource(R.mipmap.order_failure_icon);
                                    findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
                                } else if (orderStatus == 3) {
                                    showOrderState("凭证审核中");
                                    tv_residue_time.setVisibility(View.GONE);
                                    iv_icon.setImageResource(R.mipmap.order_review_icon);
                                } else if (orderStatus == 4) {
                                    iv_icon.setImageResource(R.mipmap.order_success_icon);
                                    tv_residue_time.setVisibility(View.GONE);
                                    showOrderState("已付款订单");
                                    hisorderShare.setVisibility(View.VISIBLE);
                                    ImageViewUtil.LoadGifImageLocation(WaitOrderPayNewActivity.this, R.mipmap.shareredpack, hisorderShareImage);
                                } else if (orderStatus == 5) {
                                    tv_residue_time.setVisibility(View.GONE);
                                    iv_icon.setImageResource(R.mipmap.order_failure_icon);
                                    ll_money_root.setVisibility(View.GONE);
                                    showOrderState(getString(R.string.order_cancel));
                                } else if (orderStatus == 6) {
                                    tv_residue_time.setVisibility(View.GONE);
                                    iv_icon.setImageResource(R.mipmap.order_failure_icon);
                                    showOrderState(getString(R.string.order_timeout));
                                }
                                // The server's number replaces the intent's, so later cancel,
                                // share and pay calls use it.
                                orderNo = data.optString("no");
                                tv_order_no.setText(String.format("%s%s", getString(R.string.order_no), orderNo));
                                realPay = data.optDouble("real_money");
                                tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("money"))));
                                mDashang_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("fee_pay"))));
                                mDashang_pay_tv_kf.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("kf_fee_pay"))));
                                // The balance icon shows the used state only for a positive
                                // "use_balance".
                                if (data.optDouble("use_balance") > 0) {
                                    iv_order_balance_pay.setImageResource(R.mipmap.order_balance_pay);
                                } else {
                                    iv_order_balance_pay.setImageResource(R.mipmap.order_balance_unpay);
                                }
                                balance_pay_tv.setText("余额已经抵扣" + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("use_balance"))) + "元");
                                mCoupon_value = data.optDouble("coupon_value");
                                // Example: coupon_value 0.8 on money 100 gives 100 - 80 = 20,
                                // shown as "-" plus the currency flag plus the formatted 20. A
                                // value of 5 is shown as-is, after the flag.
                                if (mCoupon_value > 0 && mCoupon_value <= 1) {
                                    double money = data.optDouble("money");
                                    String pay = StringUtils.getTwoDecimal(money - (0.0 == mCoupon_value ? money * 1 : money * mCoupon_value));
                                    coupon_pay_tv.setText("-" + getString(R.string.yuan_flag) + pay);
                                } else {
                                    coupon_pay_tv.setText("-" + getString(R.string.yuan_flag) + mCoupon_value);
                                }
                                orderType = data.optString("type");
                                // Each key of "list" is one entry. For types "1" and the goods
                                // types, the key becomes the row's order number.
                                JSONObject list = data.optJSONObject("list");
                                //可能 为 空  做下容错
                                if (null != list) {
                                    double mWuliao = 0;
                                    Iterator<String> keys = list.keys();
                                    String key;
                                    while (keys.hasNext()) {
                                        key = keys.next();
                                        JSONObject element = list.optJSONObject(key);
                                        //可能 为 空  做下容错
                                        if (null == element) return;
                                        // Type "1" shows the reward, service-reward and material
                                        // fee rows and adds one row per package.
                                        if (TextUtils.equals(orderType, "1")) {
                                            mRl_dashang.setVisibility(View.VISIBLE);
                                            mRl_dashang_kf.setVisibility(View.VISIBLE);
                                            mRl_wuliao.setVisibility(View.VISIBLE);
                                            JSONArray pkgs = element.optJSONArray("pkgs");
                                            if (null == pkgs) return;
                                            for (int i = 0; i < pkgs.length(); i++) {
                                                JSONObject pkg = pkgs.optJSONObject(i);
                                                Order order = new Order();
                                                order.setNo(key);
                                                order.setTime(json.optString("time"));
                                                String freight_pay = pkg.optString("freight_pay");
                                                // Material fees are summed across every package of
                                                // every entry. A missing, empty or non-numeric
                                                // value counts as 0.
                                                mWuliao += pkg.optDouble("material_pay", 0);
                                                order.setCarrier_name(pkg.optString("carrier_name"));
                                                order.setVolume(pkg.optString("volume"));
                                                order.setWeight(pkg.optString("weight"));
                                                order.setFreight_pay(freight_pay);
                                                // These sums use optDouble with no fallback, so a
                                                // missing field makes the sum NaN, unlike
                                                // material_pay.
                                                order.setOther_pay(StringUtils.getTwoDecimal(pkg.optDouble("extra_pay") + pkg.optDouble("degauss_pay") + pkg.optDouble("package_pay")));
                                                order.setPkg_pay_total(StringUtils.getTwoDecimal(pkg.optDouble("freight_pay") + pkg.optDouble("extra_pay") + pkg.optDouble("degauss_pay") + pkg.optDouble("package_pay")));
                                                packageList.add(order);
                                            }
                                        } else if (orderType.equals("5")) {
                                            JSONArray pkgs = element.optJSONArray("pkgs");
                                            if (null == pkgs) return;
                                            for (int i = 0; i < pkgs.length(); i++) {
                                                JSONObject pkg = pkgs.optJSONObject(i);
                                                Order order = new Order();
                                                order.setTime(json.optString("time"));
                                                order.setCarrier_name(pkg.optString("carrier_name"));
                                                order.setMail_no(pkg.optString("mail_no"));
                                                order.setArrive_pay(pkg.optString("arrive_pay"));
                                                packageList.add(order);
                                            }
                                        } else if (orderType.equals("6")) {
                                            Iterator<String> mTicketKeys = list.keys();
                                            while (mTicketKeys.hasNext()) {
                                                key = mTicketKeys.next();
                                                JSONObject mTicketElement = list.optJSONObject(key);
                                                //可能 为 空  做下容错
                                                if (null == mTicketElement) return;
                                                // Type "6" walks every key of "list" once, then the
                                                // outer loop ends. Each ticket's time is the order time,
                                                // formatted, or an empty string when the time is 0
                                                // or missing.
                                                valueList.add(key);
                                                JSONArray goods1 = mTicketElement.optJSONArray("goods");
                                                for (int i = 0; i < goods1.length(); i++) {
                                                    Ticket ticket = new Ticket();
                                                    JSONObject obj = goods1.optJSONObject(i);
                                                    ticket.setStart_city(obj.optString("start_city"));
                                                    ticket.setLast_city(obj.optString("last_city"));
                                                    ticket.setStart_time(obj.optString("start_time"));
                                                    ticket.setArrive_time(obj.optString("arrive_time"));
                                                    ticket.setStart_drome(obj.optString("start_drome"));
                                                    ticket.setArrive_drome(obj.optString("arrive_drome"));
                                                    ticket.setSpend_time(obj.optString("spend_time"));
                                                    ticket.setAdd_day(obj.optString("add_day"));
                                                    ticket.setCompany(obj.optString("company"));
                                                    ticket.setCompany_icon(obj.optString("company_icon"));
                                                    ticket.setAirline_code(obj.optString("airline_code"));
                                                    ticket.setAir_class(obj.optString("air_class"));
                                                    ticket.setName(obj.optString("name"));
                                                    ticket.setStart_time_timestamp(obj.optLong("start_time_timestamp"));
                                                    ticket.setArrive_time_timestamp(obj.optLong("arrive_time_timestamp"));
                                                    ticket.setPrice(obj.optDouble("price"));
                                                    ticket.setOriginal_price(obj.optDouble("original_price"));
                                                    if (timeStamp > 0) {
                                                        ticket.setTime(AppUtils.YMDHMS("" + timeStamp));
                                                    } else {
                                                        ticket.setTime("");
                                                    }
                                                    ticketList.add(ticket);
                                                }
                                            }
                                            break;
                                        } else {
                                            // Other types hide the fee rows and add one row per
                                            // goods item.
                                            mRl_dashang.setVisibility(View.GONE);
                                            mRl_dashang_kf.setVisibility(View.GONE);
                                            mRl_wuliao.setVisibility(View.GONE);
                                            JSONArray goods = element.optJSONArray("goods");
                                            if (null != goods && goods.length() > 0) {
                                                // running total over the goods of this entry
                                                double goodsTotal = 0;
                                                for (int i = 0; i < goods.length(); i++) {
                                                    Order order = new Order();
                                                    order.setNo(key);
                                                    order.setTime(json.optString("time"));
                                                    JSONObject obj = goods.optJSONObject(i);
                                                    order.setTitle(obj.optString("title"));
                                                    order.setMoney(obj.optString("money"));
                                                    order.setImg(obj.optString("img"));
                                                    order.setNum(obj.optString("num"));
                                                    order.setProp(obj.optString("prop"));
                                                    mHelpbuy_type = obj.optString("helpbuy_type");
                                                    // A missing "freight" gives NaN, and the row's
                                                    // freight text is that double turned into a string.
                                                    double freight_pay = obj.optDouble("freight");
                                                    order.setFreight_pay("" + freight_pay);
                                                    order.setHelpbuy_type(mHelpbuy_type);
                                                    double money = obj.optDouble("money");
                                                    int num = obj.optInt("num");
                                                    // Each row stores the running total up to itself.
                                                    // Goods (freight 5, money 10, num 2) and then
                                                    // (freight 0, money 3, num 1) give total_pay 25 on
                                                    // the first row and 28 on the second.
                                                    goodsTotal += freight_pay + money * num;
                                                    // Every row of an entry records how many goods the
                                                    // entry has.
                                                    order.setTotal(goods.length());
                                                    order.setTotal_pay(StringUtils.getTwoDecimal(goodsTotal));
                                                    packageList.add(order);
                                                }
                                            }
                                        }
                                    }
                                    // Material fees are only summed for type "1"; other types show
                                    // the formatted 0 here.
                                    mWuliao_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(mWuliao)));
                                }
                                // Types "1" and "5" share one adapter, which is told the type. "6"
                                // also shows the chat banner. For the other types, helpbuy_type 2
                                // selects ReplaceOrderNewAdapter, any other value selects
                                // ReplaceDaiGouOrderNewAdapter, and null or empty sets no adapter.
                                if (TextUtils.equals(orderType, "1")) {
                                    OrderPackageListNewAdapter listAdapter = new OrderPackageListNewAdapter(packageList, mActivity, orderType);
                                    pkgExpandListView.setAdapter(listAdapter);
                                } else if ("4".equals(orderType)) {
                                    SelfShopPreviewNewAdapter adapter = new SelfShopPreviewNewAdapter(packageList, WaitOrderPayNewActivity.this);
                                    pkgExpandListView.setAdapter(adapter);
                                } else if ("5".equals(orderType)) {
                                    OrderPackageListNewAdapter listAdapter = new OrderPackageListNewAdapter(packageList, mActivity, orderType);
                                    pkgExpandListView.setAdapter(listAdapter);
                                } else if ("6".equals(orderType)) {
                                    ticketOrderDetailBanner.setVisibility(View.VISIBLE);
                                    TicketNewAdapter ticketAdapter = new TicketNewAdapter(ticketList, WaitOrderPayNewActivity.this);
                                    pkgExpandListView.setAdapter(ticketAdapter);
                                } else {
                                    if (!TextUtils.isEmpty(mHelpbuy_type)) {
                                        // Value 2 selects ReplaceOrderNewAdapter; any other number
                                        // selects the daigou adapter.
                                        if (Integer.parseInt(mHelpbuy_type) == 2) {
                                            ReplaceOrderNewAdapter listAdapter = new ReplaceOrderNewAdapter(packageList, mActivity, orderType);
                                            pkgExpandListView.setAdapter(listAdapter);
                                        } else {
                                            ReplaceDaiGouOrderNewAdapter listAdapter = new ReplaceDaiGouOrderNewAdapter(packageList, mActivity, orderType);
                                            pkgExpandListView.setAdapter(listAdapter);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Only the JSONObject constructor here throws, because the opt getters
                            // return defaults, so an unparsable body leaves the views as initView
                            // set them, apart from the hidden skeleton.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // On a failed request the skeleton is still hidden and the error message is
                    // shown.
                    skeletonScreen.hide();
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            skeletonScreen.hide();
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when a child started with request code 2 returns RESULT_OK.
        if (requestCode == 2 && RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps it from updating the text view after the screen is gone.
        if (timer != null)
            timer.cancel();
        EventBus.getDefault().unregister(WaitOrderPayNewActivity.this);
        if (null != mWM && null != view) {
            mWM.removeView(view);
            view = null;
        }
    }

    /**
     * Asks for confirmation before cancelling. Touching outside does not dismiss it, only the
     * positive button calls cancelOrder, and the negative button has no handler.
     */
    private void showCancelDialog() {
        new SuperDialog.Builder(WaitOrderPayNewActivity.this)
                .setTitle(getString(R.string.hint))
                .setMessage(getString(R.string.hint_cancel_order))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(getString(R.string.confirm), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .build();
    }

    /**
     * Sends "order/cancel" for orderNo. Any successful response posts a 9999 event before its
     * status is read. Status 1 closes the screen with RESULT_OK, and 0, -1 and -2 each show a
     * message: cancel failed, the order status does not allow cancelling, and the order does not
     * exist. Other statuses do nothing.
     */
    private void cancelOrder() {
        if (NetstatueUtils.hasAvailableNet(WaitOrderPayNewActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("no", orderNo);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/cancel", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    EventBusManager.getInstance().post(new BaseEventBusBean<>(9999));
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject json = new JSONObject(result);
                            int status = json.optInt("status");
                            if (1 == status) {
                                HbuyMdToast.makeText("订单取消成功");
                                setResult(RESULT_OK);
                                finish();
                            } else if (status == 0) {
                                HbuyMdToast.makeText("订单取消失败");
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("错误(订单状态不许取消)");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("订单不存在");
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

    private void showOrderState(String msg) {
        // The order state text is the only part of this method that reaches a view.
        Drawable drawable = CommonUtil.getDrawable(this, R.mipmap.pay_order_error);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_order_state.setText(msg);
    }

    /**
     * Deadline in ms = (time + expire_duration) * 1000. With time 1000 and expire_duration 1800,
     * the deadline is 2,800,000; at a current time of 2,000,000 the countdown runs for 800,000 ms.
     */
    private void showOrderTimeout(long timeStamp, long expire_duration) {
        long pay_timeout = timeStamp * 1000 + expire_duration * 1000;
        long pay_last_time = pay_timeout - System.currentTimeMillis();
        // Once the deadline has passed, only the title text is shown and no timer is created.
        if (pay_last_time <= 0) {
            tv_residue_time.setText(R.string.title_pay_time);
        } else {
            // Ticks every 1000 ms, writing to tv_residue_time with the pay-time title as its
            // label.
            timer = new OrderTimeCount(pay_last_time, 1000);
            timer.setWidget(getString(R.string.title_pay_time), tv_residue_time);
            timer.start();
        }
    }

    /**
     * Shows "¥" followed by the order money passed through StringUtils.getTwoDecimal; the caller
     * passes "money", not "real_money".
     */
    private void showRealPay(String money) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥")
                .append(StringUtils.getTwoDecimal(money));
        tv_residue_price.setText(spannableStringBuilder);
    }


    /**
     * Requests share content for orderNo and parses the whole body with Gson. Status 1 stores the
     * result in shareBean1 before calling share, and any other status shows a request-error hint.
     * An empty body does nothing.
     */
    private void getShareData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("no", orderNo);
        requestManager.requestAsyn("order/share", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    ShareBean bean = gson.fromJson(result, ShareBean.class);
                    if (1 == bean.getStatus()) {
                        shareBean1 = bean;
                        share();
                    } else {
                        HbuyMdToast.makeText(getString(R.string.hint_request_error));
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
     * Reads shareBean1, so it has to run after getShareData has stored a successful result.
     */
    private void share() {
        PlatformShare.share(WaitOrderPayNewActivity.this, shareBean1.getData().getTitle(), shareBean1.getData().getDesc(), shareBean1.getData().getUrl(), shareBean1.getData().getImg());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    public int getContentViewId() {
        // Layout with every view that initView looks up.
        return R.layout.activity_wait_order_pay_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views and the skeleton must exist before the request, because the callback writes to
        // them and hides the skeleton.
        initView();
        mActivity = WaitOrderPayNewActivity.this;
        // The request manager and packageList must be set before getOrderDetailInfo, because its
        // callback uses both.
        requestManager = RequestManager.getInstance(this);
        packageList = new ArrayList<>();
        orderNo = getIntent().getStringExtra("key1");//单号
        getOrderDetailInfo();
        // The chat button plays the tada animation once when the screen opens.
        AnimationUtil.tada(mRlChat).start();
        mRlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that comes too soon after the previous one shows a hint instead of opening
                // the chat.
                if (AppUtils.isNotFastClick()) {
                    AppUtils.goChat(mActivity);
                } else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
            }
        });
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
