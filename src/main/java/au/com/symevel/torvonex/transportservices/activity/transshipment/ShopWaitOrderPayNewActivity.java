/*
 * Shows one order's details, looked up by the order number passed under the intent extra "key1",
 * and lets the user pay, cancel, copy the order number or share the order. initView binds the
 * views and starts the detail request. Its response goes through UpdateUi, which fills the state,
 * amounts, commodity list and address, and records orderType, realPay and the server's orderNo for
 * the pay, cancel and share actions. Cancel and share send RequestManager requests and parse the
 * returned JSON text. A share image can be dragged and snaps to the nearer screen side, and an
 * EventBus notice with code 6 closes the screen.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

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
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ShareBean;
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
import au.com.symevel.torvonex.contronller.widget.SpaceItemDecoration;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.AddressListResponse;
import au.com.symevel.torvonex.model.ConfirmPaymentNewResponse;
import au.com.symevel.torvonex.model.OrderInfo;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.PayPlatformActivity;
import au.com.symevel.torvonex.transportservices.adapter.ConfirmOrderAdapter;
import au.com.symevel.torvonex.voicecalls.utils.ScreenUtil;

import com.torvonex.app.basebean.BaseResponse;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mylhyl.superdialog.SuperDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页
 */

public class ShopWaitOrderPayNewActivity extends BaseActivity implements View.OnClickListener {
    private TextView userName;
    private TextView phoneView;
    private TextView addressView;
    private TextView labeled;
    public RecyclerView pkgExpandListView;
    private ImageView ivIcon;
    private TextView tvOrderState;
    private TextView tvResidueTime;
    private TextView tvResiduePrice;
    private LinearLayout llMoneyRoot;
    private TextView tvOrderNo;
    private FontTextView tvOrderTotal;
    private TextView tvOrderTime;
    /**
     * Countdown for a pending order; created only for status 1 with time left, and cancelled in
     * onDestroy.
     */
    private OrderTimeCount timeCount;
    private FontTextView couponPayTv;
    private TextView balancePayTv;
    private ImageView ivOrderBalancePay;
    /**
     * Set from the order info in UpdateUi; it picks the pay screen. Until the detail arrives it is
     * 0, which leads to PayPlatformActivity.
     */
    private int orderType;
    /**
     * Request code compared in onActivityResult.
     */
    private final static int REQUEST_PAY = 0x02;

    private TextView mIvMessage;
    /**
     * Starts as the "key1" intent extra and is replaced by the server's order number in UpdateUi;
     * sent as the "no" parameter for cancel and share.
     */
    private String orderNo;
    /**
     * Order total taken from getTotalAmount in UpdateUi and passed as "key1" to the pay screen;
     * 0.0 until the detail has loaded.
     */
    private double realPay;
    private RelativeLayout mRlActionRoot;
    private FontTextView mActionPayTv;
    private LinearLayout mRlChat;
    private ImageView ivKefu;

    private RelativeLayout hisorderShare;
    private ImageView hisorderShareImage;
    private RequestManager requestManager;
    /**
     * Last share response whose status was 1, read by share().
     */
    private ShareBean shareBean1;
    /**
     * Last touch point seen during a drag. Raw X, and raw Y minus the parent's screen top, so each
     * move applies only the change since the previous event.
     */
    private int startX;
    private int startY;
    private WindowManager mWM;
    /**
     * Display width and height read once in initView, used as the bounds when dragging the share
     * image.
     */
    private int winWidth;
    private int winHeight;
    /**
     * Travel on the dominant axis of the last finished gesture, or 0 when it was 15 px or less;
     * decides whether the touch is consumed.
     */
    private int mIndex;
    /**
     * Raw point at ACTION_DOWN, used at ACTION_UP to measure how far the whole gesture moved.
     */
    private int mSX;
    private int mSY;
    private RelativeLayout useIntegralLayout;
    private TextView balancePayTv1;
    private ImageView ivOrderBalancePay1;
    private RelativeLayout waitOrderMainLayout;
    private View view;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_wait_order_pay_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound first, because the request callback and the click handlers write to
        // these fields; orderNo must be read before getOrderDetailInfo sends it.
        initView();
        requestManager = RequestManager.getInstance(this);
        orderNo = getIntent().getStringExtra("key1");
        getOrderDetailInfo();
        AnimationUtil.tada(mRlChat).start();
        mRlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click inside the fast-click window shows a toast instead of opening the chat.
                if (AppUtils.isNotFastClick()) {
                    AppUtils.goChat(ShopWaitOrderPayNewActivity.this);
                } else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
            }
        });

        // Refreshes the unread-message indicator; onResume repeats this so it updates on return to
        // this screen.
        AppUtils.initNewMessage(mIvMessage);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.initNewMessage(mIvMessage);
    }

    private void initView() {
        userName = findViewById(R.id.userName);
        phoneView = findViewById(R.id.phoneView);
        addressView = findViewById(R.id.addressView);
        labeled = findViewById(R.id.labeled);
        mRlChat = findViewById(R.id.rl_chat);
        useIntegralLayout = findViewById(R.id.useIntegralLayout);
        ivKefu = findViewById(R.id.iv_kefu_dabaozhong);
        mIvMessage = findViewById(R.id.iv_message);
        findViewById(com.jess.arms.R.id.iv_back).setOnClickListener(this);
        ivIcon = findViewById(R.id.iv_icon);
        ivOrderBalancePay = findViewById(R.id.iv_order_balance_pay);
        ivOrderBalancePay1 = findViewById(R.id.iv_order_balance_pay1);
        waitOrderMainLayout = findViewById(R.id.wait_order_main_layou);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        SumeFitImage com_banner_detail_bannertop = findViewById(R.id.ticket_order_detail_banner);
        // The banner opens a peer-to-peer chat with the fixed arguments shown, independent of the
        // order.
        com_banner_detail_bannertop.setOnClickListener(chatClickView ->
                StartChatUtil.StartChatP2P(ShopWaitOrderPayNewActivity.this, "-87",
                        "酒店咨询客服", "http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg", "1", ""));
        View titleView = findViewById(R.id.title_tab);
        // The layout may lack a title bar; immersion styling with a dark status-bar font is
        // applied only when it exists.
        if (titleView != null) {
            ImmersionBar.with(this).titleBar(titleView).statusBarDarkFont(true).init();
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
        balancePayTv1 = findViewById(R.id.balance_pay_tv1);
        mRlActionRoot = findViewById(R.id.rl_action_root);
        mActionPayTv = findViewById(R.id.action_pay_tv);


        hisorderShare = findViewById(R.id.hisorder_share);
        hisorderShareImage = findViewById(R.id.hisorder_share_image);
        hisorderShareImage.setOnClickListener(this);
        // When showShareImg2 returns true, the view's own touch handling, which raises the click,
        // does not get the event, so a drag does not also share.
        hisorderShareImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return showShareImg2(v, event);
            }
        });
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams imgLp = hisorderShareImage.getLayoutParams();
        // The share image is a square one quarter of the screen width, e.g. 270 x 270 px on a 1080
        // px wide screen.
        imgLp.width = imgLp.height = screenWidth / 4;
        hisorderShareImage.setLayoutParams(imgLp);

        findViewById(R.id.btn_cancel_payment).setOnClickListener(this);
        findViewById(R.id.btn_ok_payment).setOnClickListener(this);
        findViewById(R.id.tv_copy_order).setOnClickListener(this);
        mWM = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Window size from the default display; the drag code clamps the image to these bounds.
        winWidth = mWM.getDefaultDisplay().getWidth();
        winHeight = mWM.getDefaultDisplay().getHeight();
        // A vertical linear layout manager must be set before UpdateUi attaches the commodity
        // adapter.
        pkgExpandListView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Moves the share image with the finger by calling layout() directly, keeps it inside the
     * window, and on release snaps it to the left or right edge. It returns true once the last
     * finished gesture moved more than 15 px.
     */
    private boolean showShareImg2(View view, MotionEvent event) {
        boolean isDrag = false; // 标志位，判断是否点击事件
        int location[] = new int[2];
        // layout() takes positions relative to the parent, so the parent's on-screen top is
        // subtracted from raw Y values to convert screen coordinates.
        waitOrderMainLayout.getLocationOnScreen(location);
        int parentX = location[0];
        int parentY = location[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY() - parentY;
                mSX = (int) event.getRawX();
                mSY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Change since the previous event, e.g. startX 500 and raw X 520 give disX 20,
                // moving the image 20 px right.
                int disX = (int) event.getRawX() - startX;
                int disY = (int) event.getRawY() - startY - parentY;

                int left = hisorderShareImage.getLeft() + disX;
                int right = hisorderShareImage.getRight() + disX;
                int top = hisorderShareImage.getTop() + disY;
                int bottom = hisorderShareImage.getBottom() + disY;

                // 不允许view超出屏幕边界
                if (left < 0) {
                    // Each clamp resets one edge and derives the opposite edge from the view size,
                    // so the image keeps its size, e.g. left -30 with width 270 becomes left 0,
                    // right 270.
                    left = 0;
                    right = left + hisorderShareImage.getWidth();
                }
                if (right > winWidth) {
                    right = winWidth;
                    left = right - hisorderShareImage.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + hisorderShareImage.getHeight();
                }
                // The bottom limit is the window height expressed in parent coordinates, e.g.
                // winHeight 2000 and parentY 100 cap bottom at 1900.
                if (bottom > winHeight - parentY) {
                    bottom = winHeight - parentY;
                    top = bottom - hisorderShareImage.getHeight();
                }
                hisorderShareImage.layout(left, top, right, bottom);
                // The reference point moves to the current position, so the next move adds only
                // new motion.
                startX = (int) event.getRawX();
                startY = (int) event.getRawY() - parentY;
                break;
            case MotionEvent.ACTION_UP:
                //根据所在的半边贴靠屏幕边缘
                int halfRight = hisorderShareImage.getLeft();
                int halfTop = hisorderShareImage.getTop();
                int halfBottom = hisorderShareImage.getBottom();
                int halfLeft = 0;
                // halfRight holds the current left edge here. With winWidth 1080 and width 270, a
                // left edge of 600 (> 540) snaps to 810..1080 and 300 snaps to 0..270; top and
                // bottom stay unchanged.
                if (halfRight > winWidth / 2) //在右侧
                {
                    halfLeft = winWidth - hisorderShareImage.getWidth();
                    halfRight = winWidth;
                } else //在左侧
                {
                    halfLeft = 0;
                    halfRight = hisorderShareImage.getWidth();
                }
                hisorderShareImage.layout(halfLeft, halfTop, halfRight, halfBottom);

                //判断是否是拖拽
                float eX = event.getRawX();
                float eY = event.getRawY();
                // Total travel since ACTION_DOWN on each axis; the larger one counts, e.g. 40 px
                // across and 10 px down give mIndex 40, while anything up to 15 px gives 0.
                int moveX = (int) Math.abs(eX - mSX);
                int moveY = (int) Math.abs(eY - mSY);
                if (moveX > moveY) {
                    if (moveX > 15) {
                        mIndex = moveX;
                    } else {
                        mIndex = 0;
                    }
                } else {
                    if (moveY > 15) {
                        mIndex = moveY;
                    } else
                        mIndex = 0;
                }
                break;
        }
        // 如果是拖拽则消耗事件，否则正常传递即可。
        if (mIndex > 15) {
            return true;
        } else {
            return isDrag;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jess.arms.R.id.iv_back: //返回
                finish();
                break;

            case R.id.btn_ok_payment: {

                Intent intent = null;
                // Types 1 and 4 open NewPayPlatformActivity with the order number under "dataNo",
                // and others open PayPlatformActivity with it under "key2". Both get the type as a
                // string under "intent_data1" and the amount under "key1".
                if (orderType == 1 || orderType == 4) {
                    intent = new Intent(ShopWaitOrderPayNewActivity.this, NewPayPlatformActivity.class);
                    intent.putExtra("intent_data1", "" + orderType);
                    intent.putExtra("key1", realPay);
                    intent.putExtra("dataNo", orderNo);
                } else {
                    intent = new Intent(ShopWaitOrderPayNewActivity.this, PayPlatformActivity.class);
                    intent.putExtra("intent_data1", "" + orderType);
                    intent.putExtra("key1", realPay);
                    intent.putExtra("key2", orderNo);
                }

                startActivity(intent);
                break;
            }
            case R.id.btn_cancel_payment: // 取消订单
                showCancelDialog();
                break;
            case R.id.hisorder_share_image:
                // The fast-click guard keeps quick repeated taps from sending several share
                // requests.
                if (AppUtils.isNotFastClick()) {
                    getShareData();
                }
                break;
            case R.id.tv_copy_order:
                // The order number is read back from the shown text by removing the order_no label
                // prefix; this local variable hides the field of the same name.
                String orderNo = String.valueOf(tvOrderNo.getText()).replace(getString(R.string.order_no), "");
                if (!TextUtils.isEmpty(orderNo)) {
                    StringUtils.copyText(orderNo, this);
                    SumeToastUtils.showToastsucces(this, getString(R.string.copy_no_success));
                } else {
                    SumeToastUtils.showToastsucces(this, orderNo);
                }
                break;
        }
    }

    /**
     * Runs on the main thread. Only a non-null notice with code 6 closes the screen with
     * RESULT_OK; every other notice is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        if (notice != null && notice.getCode() == 6) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Fetches the order detail on the io scheduler and handles it on the main thread, bound to
     * this screen's lifecycle. Errors are left to BaseHttpErrorHandleSubscriber; a success hands
     * the result to UpdateUi.
     */
    private void getOrderDetailInfo() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .orderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<ConfirmPaymentNewResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<ConfirmPaymentNewResponse> responseBase) {
                        UpdateUi(responseBase.getResult());
                    }
                });
    }

    /**
     * Fills the whole screen from one detail response and records orderType, realPay and orderNo,
     * which the pay, cancel and share actions read later.
     */
    private void UpdateUi(ConfirmPaymentNewResponse result) {
        OrderInfo orderInfo = result.getOrderInfo();

        double preferentialMoney = orderInfo.getPreferentialMoney(); // 优惠金额
        // The discount row appears only for a positive amount, e.g. 5.0 is shown as a minus sign,
        // the yuan_flag string and 5.0.
        if (preferentialMoney > 0) {
            mRlActionRoot.setVisibility(View.VISIBLE);
            mActionPayTv.setText("-" + String.format("%s%s", getString(R.string.yuan_flag), preferentialMoney));
        } else {
            mRlActionRoot.setVisibility(View.GONE);
        }
        orderType = orderInfo.getOrderType();
        // Status values from 1 to 6 each get a label and icon; any other value leaves those views
        // as the layout set them.
        int status = orderInfo.getStatus();
        // 1待付款 2付款失败 3凭证审核中 4已付款 5已取消 6已超时
        if (status == 1) {
            showOrderState("待付款订单");
            ivIcon.setImageResource(R.mipmap.order_wait_icon);
            findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
            // expireDuration is in seconds and becomes milliseconds for the countdown, e.g. 900
            // gives 900000 ms, that is 15:00.
            showOrderTimeout(orderInfo.getExpireDuration() * 1000L);
            tvOrderTime.setVisibility(View.GONE);
            llMoneyRoot.setVisibility(View.GONE);
        } else if (status == 2) {
            showOrderState("付款失败订单");
            tvResidueTime.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.order_failure_icon);
            findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
        } else if (status == 3) {
            showOrderState("凭证审核中");
            tvResidueTime.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.order_review_icon);
        } else if (status == 4) {
            ivIcon.setImageResource(R.mipmap.order_success_icon);
            tvResidueTime.setVisibility(View.GONE);
            showOrderState("已付款订单");
            hisorderShare.setVisibility(View.VISIBLE);
            ImageViewUtil.LoadGifImageLocation(this, R.mipmap.shareredpack, hisorderShareImage);
        } else if (status == 5) {
            tvResidueTime.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.order_failure_icon);
            llMoneyRoot.setVisibility(View.GONE);
            showOrderState(getString(R.string.order_cancel));
        } else if (status == 6) {
            tvResidueTime.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.order_failure_icon);
            showOrderState(getString(R.string.order_timeout));
        }
        // The total is shown with two decimals, and realPay is parsed from the same value's string
        // form.
        showRealPay("" + orderInfo.getTotalAmount());
        realPay = Double.parseDouble("" + orderInfo.getTotalAmount());

        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter();
        confirmOrderAdapter.setNewInstance(result.getOrderCommodityResponses());
        // Keeps a 10 dp gap, converted to pixels, between commodity rows.
        pkgExpandListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(10f)));
        pkgExpandListView.setAdapter(confirmOrderAdapter);

        // A warehouse entry takes precedence over the delivery address, which is labelled "国内";
        // with neither, the address block is hidden.
        if (result.getWarHouseListResponse() == null) {
            AddressListResponse addressDetailResponse = result.getAddressDetailResponse();
            if (addressDetailResponse == null) {
                findViewById(R.id.indateLayout).setVisibility(View.GONE);
            } else {
                userName.setText(addressDetailResponse.getReceiver());
                phoneView.setText(addressDetailResponse.getPhone());
                labeled.setText("国内");
                addressView.setText("收货地址:" + addressDetailResponse.getCountryName() + addressDetailResponse.getCity() + addressDetailResponse.getRegion() + addressDetailResponse.getAddress());
            }
        } else {
            onEventMessage(result.getWarHouseListResponse());
        }

        // The server's order number replaces the one from the intent, so pay, cancel, share and
        // copy all use it.
        orderNo = orderInfo.getOrderNo();
        tvOrderNo.setText(String.format("%s%s", this.getString(R.string.order_no), orderNo));
        tvOrderTotal.setText(String.format("%s%s", this.getString(R.string.yuan_flag), orderInfo.getTotalAmount()));
        // Balance and coupon amounts are formatted to two decimals after the yuan_flag prefix.
        balancePayTv.setText("余额已经抵扣" + String.format("%s%s", this.getString(R.string.yuan_flag), StringUtils.getTwoDecimal(orderInfo.getUseBalance())) + "元");
        couponPayTv.setText(String.format("%s%s", this.getString(R.string.yuan_flag), StringUtils.getTwoDecimal(orderInfo.getCouponAmount().doubleValue())));
        // The balance icon shows as paid only when some balance was used.
        if (orderInfo.getUseBalance() > 0) {
            ivOrderBalancePay.setImageResource(R.mipmap.order_balance_pay);
        } else {
            ivOrderBalancePay.setImageResource(R.mipmap.order_balance_unpay);
        }

        // The points-deduction row appears only when points were used, again formatted to two
        // decimals.
        if (orderInfo.getUseIntegral() > 0) {
            useIntegralLayout.setVisibility(View.VISIBLE);
            ivOrderBalancePay1.setImageResource(R.mipmap.order_balance_pay);
            balancePayTv1.setText("积分已经抵扣" + String.format("%s%s", this.getString(R.string.yuan_flag), StringUtils.getTwoDecimal(orderInfo.getUseIntegral())) + "元");
        } else {
            useIntegralLayout.setVisibility(View.GONE);
            ivOrderBalancePay1.setImageResource(R.mipmap.order_balance_unpay);
        }
        // createTime is in seconds and is multiplied by 1000 to form the millisecond value for the
        // date formatter.
        tvOrderTime.setText(String.format("%s%s", this.getString(R.string.order_time), StringUtils.getDateFromatString(orderInfo.getCreateTime() * 1000L)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only for REQUEST_PAY with RESULT_OK; other results are ignored.
        if (requestCode == REQUEST_PAY && RESULT_OK == resultCode) {
            finish();
        }
    }

    /**
     * Fills the address block from a warehouse entry, using its house name as the label; a null
     * entry hides the block instead.
     */
    private void onEventMessage(AddressListResponse result) {
        if (result == null) {
            findViewById(R.id.indateLayout).setVisibility(View.GONE);
            return;
        }
        userName.setText(result.getUserName());
        phoneView.setText(result.getPhone());
        labeled.setText(result.getHoseName());
        addressView.setText("收货地址:" + result.getAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer writes into this screen's views after destruction.
        if (timeCount != null) {
            timeCount.cancel();
        }

        /**
         * 反注册EventBus
         */
        EventBus.getDefault().unregister(this);
        // Removes the window view only when both it and the window manager exist, then clears it
        // so removal happens once.
        if (mWM != null && view != null) {
            mWM.removeView(view);
            view = null;
        }
    }

    // 取消订单
    private void showCancelDialog() {
        // Asks for confirmation before cancelling; touching outside does not dismiss it, and only
        // the positive button calls cancelOrder.
        new SuperDialog.Builder(this).setTitle(getString(R.string.hint)).setMessage(getString(R.string.hint_cancel_order))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(getString(R.string.confirm), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                }).setNegativeButton(getString(R.string.cancel), null).build();
    }

    // 取消订单
    private void cancelOrder() {

        // Without a network no request is sent and a hint is shown. The reply's "status" means 1
        // cancelled (screen closes with RESULT_OK), 0 failed, -1 not cancellable, -2 missing.
        // Other values, an empty reply or bad JSON show nothing.
        if (NetstatueUtils.hasAvailableNet(this)) {

            HashMap<String, String> params = new HashMap<>();
            params.put("no", orderNo);
            requestManager.showDialog(true);
            requestManager.requestAsyn("order/cancel", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {

                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (1 == status) {
                                HbuyMdToast.makeText("订单取消成功");
                                setResult(RESULT_OK);
                                ShopWaitOrderPayNewActivity.this.finish();
                            } else if (0 == status) {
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

    private void showOrderState(String text) {
        Drawable errorDrawable = CommonUtil.getDrawable(this, R.mipmap.pay_order_error);
        errorDrawable.setBounds(0, 0, errorDrawable.getMinimumWidth(), errorDrawable.getMinimumHeight());
        tvOrderState.setText(text);
    }

    private void showOrderTimeout(long overTime) {
        if (overTime <= 0) {
            // A non-positive remaining time shows the pay-time title followed by 00:00 and starts
            // no countdown.
            tvResidueTime.setText(String.format("%s00:00", getString(R.string.title_pay_time)));
        } else {
            // Ticks every 1000 ms and writes the remaining time after the pay-time title into
            // tvResidueTime.
            timeCount = new OrderTimeCount(overTime, 1000);
            timeCount.setWidget(getString(R.string.title_pay_time), tvResidueTime);
            timeCount.start();
        }
    }

    private void showRealPay(String total) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Shows "¥" followed by the total with two decimals, e.g. "12.5" becomes ¥ and 12.50.
        stringBuilder.append("¥").append(StringUtils.getTwoDecimal(total));
        tvResiduePrice.setText(stringBuilder);
    }

    //获取订单详情页分享数据
    private void getShareData() {
        // Requests share content for the current order. A reply with status 1 is kept in
        // shareBean1 and shared at once; any other status shows an error, and an empty reply does
        // nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("no", orderNo);
        requestManager.requestAsyn("order/share", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    ShareBean shareBean = gson.fromJson(result, ShareBean.class);
                    if (1 == shareBean.getStatus()) {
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

    private void share() {
        // Passes the stored title, description, URL and image of the last good share reply to
        // PlatformShare.
        PlatformShare.share(this, shareBean1.getData().getTitle(), shareBean1.getData().getDesc(), shareBean1.getData().getUrl(), shareBean1.getData().getImg());
    }

}
