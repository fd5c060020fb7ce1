/*
 * Shows the payment details of one order and lets the user pay, cancel, copy the order number or
 * share a paid order. initView(Bundle) binds the views, reads the order number from the "key1"
 * extra and calls getOrderDetailInfo, which posts "order/getitem". Its success callback hides the
 * skeleton placeholder, fills the amount, state and countdown views from the "data" object, turns
 * the "list" object into rows according to the order type, and picks a RecyclerView adapter for
 * that type. The fields orderNo, realPay and orderType are set by that response and read later by
 * the pay button, cancelOrder and getShareData. A draggable floating share image snaps to the
 * nearer side when released and swallows the click when it was dragged.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
 * 支付信息(同意单订单详情)
 */
public class ToPayOrderPayNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows "fee_pay" from the detail response, prefixed with the currency flag string.
     */
    private FontTextView mDashangPayTv;
    /**
     * Shows the sum of "material_pay" over all packages; only type "1" orders add to that sum, so
     * other types keep a total of zero.
     */
    private FontTextView mWuliaoPayTv;
    private LinearLayout mRlChat;
    private ImageView ivKefu;
    private TextView mIvMessage;
    private ImageView ivIcon;
    private ImageView ivOrderBalancePay;
    private FontTextView couponPayTv;
    private TextView balancePayTv;
    private SumeFitImage ticketOrderDetailBanner;
    private TextView tvOrderState;
    private TextView tvResidueTime;
    private TextView tvResiduePrice;
    private RelativeLayout waitOrderMainLayout;
    private LinearLayout llMoneyRoot;
    private TextView tvOrderNo;
    private TextView tvOrderTime;
    private FontTextView tvOrderTotal;
    /**
     * Order type from the response's "type" field. It chooses how list entries are parsed, which
     * adapter is used and which payment screen opens. It is null until the first successful detail
     * response.
     */
    public String orderType;
    /**
     * Holds the last share response whose status was 1; share() reads its data object.
     */
    private ShareBean shareBean1;
    public RecyclerView pkgExpandListView;
    private Activity mActivity;
    private ViewSkeletonScreen skeletonScreen;
    private RequestManager requestManager;
    /**
     * Starts as the "key1" intent extra and is replaced by the server's "no" once the detail
     * loads. The cancel and share requests send this value.
     */
    private String orderNo;
    /**
     * Parsed from "real_money" and passed as the "key1" extra to the payment screen. It stays 0 if
     * pay is tapped before the detail response arrives.
     */
    private double realPay;
    private RelativeLayout hisorderShare;
    private ImageView hisorderShareImage;
    /**
     * Created in initView(Bundle) before the detail request is sent. The parser appends to it and
     * the chosen adapter renders it.
     */
    private ArrayList<Order> packageList;
    /**
     * A value in (0, 1] is treated as a discount rate and anything else as a fixed amount; see the
     * coupon branch in getOrderDetailInfo.
     */
    private Double mCouponValue = 0.0;
    /**
     * Collects the "list" keys of type "6" orders.
     */
    private final List<String> valueList = new ArrayList<>();
    /**
     * Filled only for type "6" orders and rendered by TicketNewAdapter.
     */
    private final ArrayList<Ticket> ticketList = new ArrayList<>();
    /**
     * Countdown to the payment deadline; onDestroy cancels it so it stops updating tvResidueTime.
     */
    private OrderTimeCount timeCount;
    /**
     * Overwritten by every goods entry parsed, so the last entry decides which adapter non-special
     * order types get.
     */
    private String mHelpbuyType;
    private FontTextView mDashangPayTvKf;
    private RelativeLayout mRlDashang;
    private RelativeLayout mRlDashangKf;
    private RelativeLayout mRlWuliao;
    private FontTextView mActionPayTv;
    /**
     * Integer "preferential_money"; a positive value shows the discount row.
     */
    private int mPreferentialMoney;
    private LinearLayout mRlActionRoot;
    /**
     * Removed from mWM in onDestroy when both are non-null.
     */
    private View view;

    /**
     * Binds every view used by the detail callback. It must run before getOrderDetailInfo, because
     * the callback writes to these fields and hides the skeleton that is created here.
     */
    private void initView() {

        mRlDashang = findViewById(R.id.rl_dashang);
        mRlDashangKf = findViewById(R.id.rl_dashang_kf);
        mRlWuliao = findViewById(R.id.rl_wuliao);
        mWuliaoPayTv = findViewById(R.id.wuliao_pay_tv);
        mDashangPayTv = findViewById(R.id.dashang_pay_tv);
        mDashangPayTvKf = findViewById(R.id.dashang_pay_tv_kf);
        mRlChat = findViewById(R.id.rl_chat);
        ivKefu = findViewById(R.id.iv_kefu_dabaozhong);
        mIvMessage = findViewById(R.id.iv_message);
        findViewById(com.jess.arms.R.id.iv_back).setOnClickListener(this);

        ivIcon = findViewById(R.id.iv_icon);
        ivOrderBalancePay = findViewById(R.id.iv_order_balance_pay);
        waitOrderMainLayout = findViewById(R.id.wait_order_main_layou);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        ticketOrderDetailBanner = findViewById(R.id.ticket_order_detail_banner);
        ticketOrderDetailBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a peer-to-peer chat with a fixed id, display name and avatar for questions
                // about the ticket order.
                StartChatUtil.StartChatP2P(ToPayOrderPayNewActivity.this, "-87", "酒店咨询客服", "http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg", "1", "");
            }
        });

        // The status bar padding is applied only when the layout contains a title_tab view.
        View titleTabBar = findViewById(R.id.title_tab);
        if (titleTabBar != null) {
            ImmersionBar.with(this).titleBar(titleTabBar).init();
        }
        tvOrderState = findViewById(R.id.tv_order_state);
        tvResidueTime = findViewById(R.id.tv_residue_time);
        tvResiduePrice = findViewById(R.id.tv_residue_price);
        llMoneyRoot = findViewById(R.id.ll_money_root);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvOrderTime = findViewById(R.id.tv_order_time);
        tvOrderTotal = findViewById(R.id.tv_order_total);
        couponPayTv = findViewById(R.id.coupon_pay_tv);
        balancePayTv = findViewById(R.id.balance_pay_tv);

        mRlActionRoot = findViewById(R.id.rl_action_root);
        mActionPayTv = findViewById(R.id.action_pay_tv);

        // 分享图标
        hisorderShare = findViewById(R.id.hisorder_share);
        hisorderShareImage = findViewById(R.id.hisorder_share_image);
        hisorderShareImage.setOnClickListener(this);
        // Returning true from this listener consumes the event, so a tap that was really a drag
        // never reaches the click listener set just above.
        hisorderShareImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return showShareImg2(v, event);
            }
        });
        // Makes the share image a square a quarter of the screen width, e.g. a 1080 px wide screen
        // gives 270 x 270.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = hisorderShareImage.getLayoutParams();
        layoutParams.height = screenWidth / 4;
        layoutParams.width = screenWidth / 4;
        hisorderShareImage.setLayoutParams(layoutParams);

        findViewById(R.id.btn_cancel_payment).setOnClickListener(this);
        findViewById(R.id.btn_ok_payment).setOnClickListener(this);
        findViewById(R.id.tv_copy_order).setOnClickListener(this);
        // Shimmering placeholder over the main layout. Both the success and the failure callbacks
        // of the detail request hide it, and so does the no-network branch.
        skeletonScreen = Skeleton.bind(waitOrderMainLayout)
                .load(R.layout.skeleton_activity_wait_order_pay)
                .shimmer(true)
                .color(R.color.skeleton_hint_color)
                .angle(0)
                .show();
        // Window size in pixels, used as the drag bounds in showShareImg2.
        mWM = (WindowManager) getSystemService(WINDOW_SERVICE);
        winWidth = mWM.getDefaultDisplay().getWidth();
        winHeight = mWM.getDefaultDisplay().getHeight();
        pkgExpandListView.setLayoutManager(new LinearLayoutManager(mActivity));

    }

    /**
     * Last touch point of the drag; startY is stored relative to the main layout's top edge.
     */
    private int startX, startY;
    private int winWidth;
    private int winHeight;
    private WindowManager mWM;
    /**
     * Screen position where the current gesture started, used to measure the total drag distance
     * on release.
     */
    private int mSX;
    private int mSY;
    /**
     * Largest drag distance of the last finished gesture, or 0 when it was 15 px or less.
     */
    private int mIndex;

    /**
     * Moves hisorderShareImage with the finger, keeps it inside the window, snaps it to a side on
     * release and reports whether the gesture counts as a drag. mIndex is only updated on
     * ACTION_UP, so DOWN and MOVE events are answered from the previous gesture's distance.
     */
    private boolean showShareImg2(View view, MotionEvent motionEvent) {
        int[] loction = new int[2];
        // The screen origin of the main layout; its Y part converts raw screen Y values into the
        // layout-relative values that getTop/getBottom use.
        waitOrderMainLayout.getLocationOnScreen(loction);
        //主布局左上角在屏幕上的xy坐标
        int startx = loction[0];
        int starty = loction[1];
        //使悬浮按钮可拖动
        switch (motionEvent.getAction()) {
            //分别记录手指触摸控件时，该控件的开始X,Y位置，用于获取后面移动后，Y,X的相对位置
            case MotionEvent.ACTION_DOWN:
                startX = (int) motionEvent.getRawX();
                startY = (int) motionEvent.getRawY() - starty;
                // 手指上下滑动时，用于选取最大的差值
                mSX = (int) motionEvent.getRawX();
                mSY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //不断更新坐标
                //在触发移动的时候，会一直去触发ACTION_MOVE事件，通过getRawX获取偏移量，而不是getX，
                //因为如果用getX的话，是获取的他本身在他所属对象中的位置(坐标)
                int dx = (int) motionEvent.getRawX() - startX;
                //减去主布局在屏幕上的Y偏移，剩下的就是相对主布局的Y坐标
                int dy = (int) motionEvent.getRawY() - startY - starty;
                //在移动时用左上角和右下角的坐标组成一个矩形，然后移动这个矩形
                int l, r, t, b;
                //getLeft,getRight,getTop,getBottom这是获取的是相对父布局的位置
                l = hisorderShareImage.getLeft() + dx;
                r = hisorderShareImage.getRight() + dx;
                t = hisorderShareImage.getTop() + dy;
                b = hisorderShareImage.getBottom() + dy;
                //上下左右不能出界
                if (l < 0) {
                    l = 0;
                    r = 0 + hisorderShareImage.getWidth();
                }
                if (r > winWidth) {
                    r = winWidth;
                    l = r - hisorderShareImage.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = 0 + hisorderShareImage.getHeight();
                }
                // The bottom limit subtracts the layout's screen offset because t and b are
                // relative to the parent, not to the screen.
                if (b > winHeight - starty) {
                    b = winHeight - starty;
                    t = b - hisorderShareImage.getHeight();
                }
                hisorderShareImage.layout(l, t, r, b);
                //将当前拖动的x,y的坐标设置为开始的坐标，然后在重新移动时，要通过RawX获取新的偏移量
                //假设第一次拖拽时的坐标为：startX=1000，startY=1000，l=900,r=1100
                //第二次拖拽时的偏移量为（1003，1003）
                //那么第二次拖拽时的l=（900+（1003-1000)=903）
                //              r=（1100+（1003-1000)=1103）
                //总而言之，就是第N次拖拽需要加上第N-1次的偏移量
                startX = (int) motionEvent.getRawX();
                startY = (int) motionEvent.getRawY() - starty;
                break;
            case MotionEvent.ACTION_UP:
                // r1 takes the left edge and l1 the right edge, so the snap test below compares
                // the view's left edge with half the window width.
                int r1 = hisorderShareImage.getLeft();
                int l1 = hisorderShareImage.getRight();
                int t1 = hisorderShareImage.getTop();
                int b1 = hisorderShareImage.getBottom();
                //拖动完后贴靠到屏幕边缘
                if (r1 > winWidth / 2) {
                    l1 = winWidth - hisorderShareImage.getWidth();
                    r1 = winWidth;
                } else {
                    l1 = 0;
                    r1 = hisorderShareImage.getWidth();
                }
                hisorderShareImage.layout(l1, t1, r1, b1);
                float stopX = motionEvent.getRawX();
                float stopY = motionEvent.getRawY();
                // The drag distance is taken along the dominant axis from the press point.
                // Pressing at (100,500) and releasing at (140,510) gives dx 40 and dy 10, so k=40;
                // a distance of 15 or less becomes 0 and counts as a tap.
                int dXmax = (int) Math.abs(stopX - mSX);
                int dYmax = (int) Math.abs(stopY - mSY);
                int k;
                if (dXmax > dYmax) {
                    k = dXmax > 15 ? dXmax : 0;
                } else {
                    k = dYmax > 15 ? dYmax : 0;
                }
                mIndex = k;
                break;
            default:
                break;
        }
        // 移动超过15像素时消费事件，不再触发点击
        if (mIndex > 15) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel_payment:
                showCancelDialog();
                break;
            case R.id.btn_ok_payment:
                Intent intent;
                // Type "1" orders go to NewPayPlatformActivity with the order number under
                // "dataNo"; all other types go to PayPlatformActivity with it under "key2". Both
                // intents carry the type as "intent_data1" and realPay as "key1".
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
            case R.id.hisorder_share_image:
                // Throttles repeated taps so the share request is not fired several times in a
                // row.
                if (AppUtils.isNotFastClick()) {
                    getShareData();
                }
                break;
            case R.id.tv_copy_order:
                // Reads the number back from the displayed text by stripping the order_no prefix.
                // This local variable shadows the orderNo field.
                String orderNo = String.valueOf(tvOrderNo.getText()).replace(getString(R.string.order_no), "");
                if (!TextUtils.isEmpty(orderNo)) {
                    StringUtils.copyText(orderNo, this);
                    SumeToastUtils.showToastsucces(this, getString(R.string.copy_no_success));
                } else {
                    SumeToastUtils.showToastsucces(this, orderNo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wait_order_pay_new;
    }

    /**
     * ThreadMode.MAIN delivers the notice on the UI thread, so setResult and finish run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        // Notice code 6 closes this screen with result Activity.RESULT_OK.
        if (notice != null && notice.getCode() == 6) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Loads the order by number and fills the screen. Without a network connection it only hides
     * the skeleton and shows the no-network toast.
     */
    private void getOrderDetailInfo() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("no", orderNo);
            requestManager.showDialog(false);
            requestManager.requestAsyn("order/getitem", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // The skeleton is hidden first, so it disappears even when the status is not 1
                    // or parsing fails.
                    skeletonScreen.hide();
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            int status = jsonObj.optInt("status");
                            // Any status other than 1 leaves every view with its layout defaults.
                            if (status != 1) {
                                return;
                            }
                            JSONObject data = jsonObj.optJSONObject("data");
                            // Server times are in seconds and are multiplied by 1000 for
                            // millisecond formatting; a time of 100 becomes 100000 ms.
                            long time = data.optLong("time");
                            tvOrderTime.setText(String.format("%s%s", getString(R.string.order_time), StringUtils.getDateFromatString(time * 1000)));

                            mPreferentialMoney = data.optInt("preferential_money");
                            // optInt drops any fractional part. A value of 5 shows as "-" followed
                            // by the currency flag and "5"; zero or a missing key hides the row.
                            if (mPreferentialMoney > 0) {
                                mRlActionRoot.setVisibility(View.VISIBLE);
                                mActionPayTv.setText("-" + String.format("%s%s", getString(R.string.yuan_flag), mPreferentialMoney));
                            } else {
                                mRlActionRoot.setVisibility(View.GONE);
                            }

                            long expire_duration = data.optLong("expire_duration");
                            // The countdown is started before the status is checked. For statuses
                            // 2 to 6 the countdown view is then hidden.
                            showOrderTimeout(time, expire_duration);
                            showRealPay(data.optString("real_money"));
                            // Status 1 is awaiting payment and shows the pay buttons. Status 2 is
                            // payment failed and also shows them. Status 3 is proof under review,
                            // 4 is paid and reveals the share button, 5 is cancelled and hides the
                            // money block, and 6 is timed out. Any other code keeps the layout
                            // defaults.
                            int orderStatus = data.optInt("status");
                            if (orderStatus == 1) {
                                showOrderState("待付款订单");
                                ivIcon.setImageResource(R.mipmap.order_wait_icon);
                                findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
                            } else if (orderStatus == 2) {
                                showOrderState("付款失败订单");
                                tvResidueTime.setVisibility(View.GONE);
                                ivIcon.setImageResource(R.mipmap.order_failure_icon);
                                findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
                            } else if (orderStatus == 3) {
                                showOrderState("凭证审核中");
                                tvResidueTime.setVisibility(View.GONE);
                                ivIcon.setImageResource(R.mipmap.order_review_icon);
                            } else if (orderStatus == 4) {
                                ivIcon.setImageResource(R.mipmap.order_success_icon);
                                tvResidueTime.setVisibility(View.GONE);
                                showOrderState("已付款订单");
                                hisorderShare.setVisibility(View.VISIBLE);
                                ImageViewUtil.LoadGifImageLocation(ToPayOrderPayNewActivity.this, R.mipmap.shareredpack, hisorderShareImage);
                            } else if (orderStatus == 5) {
                                tvResidueTime.setVisibility(View.GONE);
                                ivIcon.setImageResource(R.mipmap.order_failure_icon);
                                llMoneyRoot.setVisibility(View.GONE);
                                showOrderState(getString(R.string.order_cancel));
                            } else if (orderStatus == 6) {
                                tvResidueTime.setVisibility(View.GONE);
                                ivIcon.setImageResource(R.mipmap.order_failure_icon);
                                showOrderState(getString(R.string.order_timeout));
                            }
                            // The server's number replaces the intent value, so later cancel and
                            // share requests send what the server returned.
                            orderNo = data.optString("no");
                            tvOrderNo.setText(String.format("%s%s", getString(R.string.order_no), orderNo));
                            realPay = data.optDouble("real_money");
                            tvOrderTotal.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("money"))));
                            mDashangPayTv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("fee_pay"))));
                            mDashangPayTvKf.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("kf_fee_pay"))));
                            // The icon shows whether any balance was used; optDouble gives NaN for
                            // a missing key, and NaN > 0 is false.
                            if (data.optDouble("use_balance") > 0) {
                                ivOrderBalancePay.setImageResource(R.mipmap.order_balance_pay);
                            } else {
                                ivOrderBalancePay.setImageResource(R.mipmap.order_balance_unpay);
                            }

                            balancePayTv.setText("余额已经抵扣" + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(data.optString("use_balance"))) + "元");
                            mCouponValue = data.optDouble("coupon_value");
                            // A rate in (0, 1] shows the amount saved. With money 200 and coupon
                            // 0.85 the saving is 200 - 170 = 30, shown as "-", the currency flag
                            // and "30.00". Any other value is shown as the raw double, e.g. 10.0.
                            if (mCouponValue > 0 && mCouponValue <= 1) {
                                double moneyTotal = data.optDouble("money");
                                double divisor = 0 == mCouponValue ? 1 : mCouponValue;
                                String discount_money = StringUtils.getTwoDecimal(moneyTotal - moneyTotal * divisor);
                                couponPayTv.setText("-" + getString(R.string.yuan_flag) + discount_money);
                            } else {
                                couponPayTv.setText("-" + getString(R.string.yuan_flag) + mCouponValue);
                            }
                            orderType = data.optString("type");
                            // "list" maps package keys to package objects; each value is parsed by
                            // orderType. A null package, or a missing "pkgs" array for types "1"
                            // and "5", returns from the whole callback before any adapter is set.
                            JSONObject goodsObject = data.optJSONObject("list");
                            double totalPrice = 0.0;
                            if (goodsObject != null) {
                                for (Iterator iterator = goodsObject.keys(); iterator.hasNext(); ) {
                                    String key = (String) iterator.next();
                                    JSONObject packageObject = goodsObject.optJSONObject(key);
                                    if (packageObject == null) {
                                        return;
                                    }
                                    // Type "1" shows the three fee rows and turns each entry of
                                    // "pkgs" into an Order while adding its material_pay to
                                    // totalPrice.
                                    if (TextUtils.equals(orderType, "1")) {
                                        mRlDashang.setVisibility(View.VISIBLE);
                                        mRlDashangKf.setVisibility(View.VISIBLE);
                                        mRlWuliao.setVisibility(View.VISIBLE);
                                        JSONArray barCodeList = packageObject.optJSONArray("pkgs");
                                        if (barCodeList == null) {
                                            return;
                                        }
                                        int total = barCodeList.length();
                                        for (int i = 0; i < total; i++) {
                                            JSONObject barCodeInfo = barCodeList.optJSONObject(i);
                                            Order info = new Order();
                                            info.setNo(key);
                                            // The row time is read from the top-level response
                                            // object, not from "data".
                                            info.setTime(jsonObj.optString("time"));
                                            totalPrice = totalPrice + barCodeInfo.optDouble("material_pay", 0.0);
                                            info.setCarrier_name(barCodeInfo.optString("carrier_name"));
                                            info.setVolume(barCodeInfo.optString("volume"));
                                            info.setWeight(barCodeInfo.optString("weight"));
                                            info.setFreight_pay(barCodeInfo.optString("freight_pay"));
                                            // Other fees are extra + degauss + package, and the
                                            // package total adds freight. For example, 1 + 2 + 3
                                            // gives 6.00 and, with freight 20, a total of 26.00. A
                                            // missing component makes the sum NaN, because
                                            // optDouble has no default here.
                                            info.setOther_pay(StringUtils.getTwoDecimal(barCodeInfo.optDouble("extra_pay") + barCodeInfo.optDouble("degauss_pay")
                                                    + barCodeInfo.optDouble("package_pay")));
                                            info.setPkg_pay_total(StringUtils.getTwoDecimal(barCodeInfo.optDouble("freight_pay") + barCodeInfo.optDouble("extra_pay")
                                                    + barCodeInfo.optDouble("degauss_pay")
                                                    + barCodeInfo.optDouble("package_pay")));
                                            packageList.add(info);
                                        }
                                    } else if (orderType.equals("5")) {
                                        JSONArray goodsArray = packageObject.optJSONArray("pkgs");
                                        if (goodsArray == null) {
                                            return;
                                        }
                                        int total = goodsArray.length();
                                        for (int i = 0; i < total; i++) {
                                            JSONObject pkgs = goodsArray.optJSONObject(i);
                                            Order order = new Order();
                                            order.setTime(jsonObj.optString("time"));
                                            order.setCarrier_name(pkgs.optString("carrier_name"));
                                            order.setMail_no(pkgs.optString("mail_no"));
                                            order.setArrive_pay(pkgs.optString("arrive_pay"));
                                            packageList.add(order);
                                        }
                                    } else if (orderType.equals("6")) {
                                        {
                                            String key1 = key;
                                            JSONObject list = goodsObject.optJSONObject(key1);
                                            if (list == null) {
                                                return;
                                            }
                                            valueList.add(key1);
                                            JSONArray goodsArray = list.optJSONArray("goods");
                                            int total = goodsArray.length();
                                            for (int i = 0; i < total; i++) {
                                                Ticket ticket = new Ticket();
                                                JSONObject goods = goodsArray.optJSONObject(i);
                                                ticket.setStart_city(goods.optString("start_city"));
                                                ticket.setLast_city(goods.optString("last_city"));
                                                ticket.setStart_time(goods.optString("start_time"));
                                                ticket.setArrive_time(goods.optString("arrive_time"));
                                                ticket.setStart_drome(goods.optString("start_drome"));
                                                ticket.setArrive_drome(goods.optString("arrive_drome"));
                                                ticket.setSpend_time(goods.optString("spend_time"));
                                                ticket.setAdd_day(goods.optString("add_day"));
                                                ticket.setCompany(goods.optString("company"));
                                                ticket.setCompany_icon(goods.optString("company_icon"));
                                                ticket.setAirline_code(goods.optString("airline_code"));
                                                ticket.setAir_class(goods.optString("air_class"));
                                                ticket.setName(goods.optString("name"));
                                                ticket.setStart_time_timestamp(goods.optLong("start_time_timestamp"));
                                                ticket.setArrive_time_timestamp(goods.optLong("arrive_time_timestamp"));
                                                ticket.setPrice(goods.optDouble("price"));
                                                ticket.setOriginal_price(goods.optDouble("original_price"));
                                                // The ticket time comes from the order's "time"
                                                // seconds; zero or a missing value gives an empty
                                                // string.
                                                if (time > 0) {
                                                    ticket.setTime(AppUtils.YMDHMS(time + ""));
                                                } else {
                                                    ticket.setTime("");
                                                }
                                                ticketList.add(ticket);
                                            }
                                        }
                                    } else {
                                        // All other types hide the fee rows. Each goods entry
                                        // becomes an Order, and sum is reset for each package.
                                        mRlDashang.setVisibility(View.GONE);
                                        mRlDashangKf.setVisibility(View.GONE);
                                        mRlWuliao.setVisibility(View.GONE);
                                        JSONArray goodsArray = packageObject.optJSONArray("goods");
                                        if (goodsArray != null && goodsArray.length() > 0) {
                                            double sum = 0.0;
                                            int total = goodsArray.length();
                                            for (int i = 0; i < total; i++) {
                                                Order order = new Order();
                                                order.setNo(key);
                                                order.setTime(jsonObj.optString("time"));
                                                JSONObject goods = goodsArray.optJSONObject(i);
                                                order.setTitle(goods.optString("title"));
                                                order.setMoney(goods.optString("money"));
                                                order.setImg(goods.optString("img"));
                                                order.setNum(goods.optString("num"));
                                                order.setProp(goods.optString("prop"));

                                                mHelpbuyType = goods.optString("helpbuy_type");
                                                double freight = goods.optDouble("freight");

                                                order.setFreight_pay(freight + "");
                                                order.setHelpbuy_type(mHelpbuyType);
                                                // sum is a running total inside the package, so each
                                                // row carries the total of all rows up to and
                                                // including it. For example, freight 5 + 10 x 2
                                                // gives 25, then freight 0 + 3 x 1 gives 28, so the
                                                // rows show 25.00 and 28.00.
                                                sum = sum + (freight + goods.optDouble("money") * goods.optInt("num"));
                                                // total is the number of goods entries in this
                                                // package, not an amount.
                                                order.setTotal(total);
                                                order.setTotal_pay(StringUtils.getTwoDecimal(sum));
                                                packageList.add(order);
                                            }
                                        }
                                    }
                                }
                                // Set once after all packages are parsed, and only when "list" is
                                // present.
                                mWuliaoPayTv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(totalPrice)));
                            }
                            // Types "1" and "5" share OrderPackageListNewAdapter, told apart by
                            // orderType. Type "4" uses the goods rows built by the generic branch.
                            // Type "6" also reveals the chat banner.
                            if (TextUtils.equals(orderType, "1")) {
                                OrderPackageListNewAdapter adapter = new OrderPackageListNewAdapter(packageList, ToPayOrderPayNewActivity.this, orderType);
                                pkgExpandListView.setAdapter(adapter);
                            } else if ("4".equals(orderType)) {
                                SelfShopPreviewNewAdapter adapter = new SelfShopPreviewNewAdapter(packageList, ToPayOrderPayNewActivity.this);
                                pkgExpandListView.setAdapter(adapter);
                            } else if ("5".equals(orderType)) {
                                OrderPackageListNewAdapter adapter = new OrderPackageListNewAdapter(packageList, ToPayOrderPayNewActivity.this, orderType);
                                pkgExpandListView.setAdapter(adapter);
                            } else if ("6".equals(orderType)) {
                                ticketOrderDetailBanner.setVisibility(View.VISIBLE);
                                TicketNewAdapter adapter = new TicketNewAdapter(ticketList, ToPayOrderPayNewActivity.this);
                                pkgExpandListView.setAdapter(adapter);
                            } else {
                                // For other types the adapter depends on the last helpbuy_type.
                                // Value 2 selects ReplaceOrderNewAdapter and any other number
                                // selects the purchasing-agent adapter; an empty value sets no
                                // adapter.
                                if (!TextUtils.isEmpty(mHelpbuyType)) {
                                    // parseInt throws NumberFormatException on non-numeric text,
                                    // and only JSONException is caught by this try.
                                    if (Integer.parseInt(mHelpbuyType) == 2) {
                                        ReplaceOrderNewAdapter adapter = new ReplaceOrderNewAdapter(packageList, ToPayOrderPayNewActivity.this, orderType);
                                        pkgExpandListView.setAdapter(adapter);
                                    } else { // 代购
                                        ReplaceDaiGouOrderNewAdapter adapter = new ReplaceDaiGouOrderNewAdapter(packageList, ToPayOrderPayNewActivity.this, orderType);
                                        pkgExpandListView.setAdapter(adapter);
                                    }
                                }

                            }
                            } catch (
                                    JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onReqFailed (String errorMsg){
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
        protected void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 2 && Activity.RESULT_OK == resultCode) {
                finish();
            }
        }

        @Override
        protected void onDestroy () {
            super.onDestroy();
            if (timeCount != null) {
                timeCount.cancel();
            }
            EventBus.getDefault().unregister(this);
            if (null != mWM && null != view) {
                mWM.removeView(view);
                view = null;
            }
        }

        /**
         * Asks for confirmation before cancelling. Tapping outside does not dismiss the dialog,
         * the positive button calls cancelOrder and the negative button has no listener.
         */
        private void showCancelDialog () {
            new SuperDialog.Builder(this)
                    .setTitle(getString(R.string.hint))
                    .setMessage(getString(R.string.hint_cancel_order))
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(getString(R.string.confirm), new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick (View v){
                            cancelOrder();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null).build();
        }

        /**
         * Sends the cancel request for orderNo. Only status 1 closes the screen with RESULT_OK;
         * statuses 0, -1 and -2 show their messages, and any other status shows nothing.
         */
        private void cancelOrder () {
            if (NetstatueUtils.hasAvailableNet(this)) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("no", orderNo);
                requestManager.showDialog(true);
                requestManager.requestAsyn("order/cancel", 1, params, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        // Event 9999 is posted before the response is parsed, so it goes out for
                        // every successful HTTP reply whatever the status says.
                        EventBusManager.getInstance().post(new BaseEventBusBean(9999));
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                int status = jsonObj.optInt("status");
                                if (1 == status) {
                                    HbuyMdToast.makeText("订单取消成功");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else if (status == 0) {
                                    HbuyMdToast.makeText("订单取消失败");
                                } else if (-1 == status) {
                                    // Status -1 means the order's current state does not allow
                                    // cancelling.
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

        /**
         * Sets the status label; each caller pairs it with its own icon and visibility changes.
         */
        private void showOrderState (String state){
            Drawable drawableLeft = CommonUtil.getDrawable(ToPayOrderPayNewActivity.this, R.mipmap.pay_order_error);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvOrderState.setText(state);
        }

        private void showOrderTimeout (long orderTime,long expireDuration){
            // The deadline is (order time + expire duration) in seconds, turned into milliseconds,
            // minus now. With order time 1000 and duration 1800 the deadline is 2,800,000 ms; at
            // 2,000,000 ms the timer runs for 800,000 ms, ticking every second.
            long duration = (orderTime * 1000) + expireDuration * 1000 - System.currentTimeMillis();
            // An order already past its deadline shows the title followed by 00:00 and starts no
            // timer.
            if (duration <= 0) {
                tvResidueTime.setText(String.format("%s00:00", getString(R.string.title_pay_time)));
            } else {
                timeCount = new OrderTimeCount(duration, 1000);
                timeCount.setWidget(getString(R.string.title_pay_time), tvResidueTime);
                timeCount.start();
            }
        }

        private void showRealPay (String realPrice){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("需支付金额(¥):  ").append(StringUtils.getTwoDecimal(realPrice));
            // The prefix is exactly 11 characters, including its two trailing spaces, so the black
            // span starts at the amount. For example, "12.50" is coloured over indexes 11 to 16.
            builder.setSpan(new ForegroundColorSpan(Color.BLACK), 11, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvResiduePrice.setText(builder);
        }


        /**
         * Fetches share content for orderNo and parses it with Gson. Only status 1 stores it and
         * opens sharing; any other status shows a generic request-error toast, and an empty body
         * does nothing.
         */
        private void getShareData () {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("no", orderNo);
            requestManager.requestAsyn("order/share", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        ShareBean shareBean = gson.fromJson(result, ShareBean.class);
                        int status = shareBean.getStatus();
                        if (1 == status) {
                            shareBean1 = shareBean;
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
         * 分享订单
         */
        private void share () {
            PlatformShare.share(this, shareBean1.getData().getTitle(), shareBean1.getData().getDesc(),
                    shareBean1.getData().getUrl(), shareBean1.getData().getImg());
        }

        @Override
        public void onResume () {
            super.onResume();
            AppUtils.initNewMessage(mIvMessage);
        }

        @Override
        public void initData (Bundle savedInstanceState){

        }

        @Override
        public void initView (Bundle savedInstanceState){
            initView();
            mActivity = this;
            requestManager = RequestManager.getInstance(this);
            packageList = new ArrayList<>();
            // The order number arrives in the "key1" extra.
            orderNo = getIntent().getStringExtra("key1");

            getOrderDetailInfo();
            // Plays the tada animation once on the chat entry to draw attention to it.
            AnimationUtil.tada(mRlChat).start();
            ivKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that comes too soon after the previous one shows a toast instead of
                    // opening the chat.
                    if (AppUtils.isNotFastClick()) {
                        AppUtils.goChat(mActivity);
                    } else {
                        HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                    }
                }
            });
            AppUtils.initNewMessage(mIvMessage);
        }
    }
