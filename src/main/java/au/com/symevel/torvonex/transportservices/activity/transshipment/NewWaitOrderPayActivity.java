/*
 * Shows the detail page of one order awaiting payment: initView(Bundle) binds the views and reads
 * the order number from the "key1" extra, then initData fetches the order detail and UpdateUi
 * fills in the amounts, the package list, the status icon and the payment countdown. Button taps
 * lead to cancelling the order (a confirm dialog, then a cancel request), paying (one of two
 * payment screens, chosen by orderType), copying the order number, or sharing (a share request,
 * then a share sheet). A floating share image can be dragged. Its touch handler keeps it inside
 * the window and snaps it to the nearer side edge on release. The page closes on an EventBus
 * notice with code 6 or on an OK result for request code 2, and onDestroy cancels the countdown
 * and unregisters from EventBus.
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
import au.com.symevel.torvonex.adapter.OrderPreviewNew1Adapter;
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
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.contronller.widget.SpaceItemDecoration;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.ConfirmPaymentNewResponse;
import au.com.symevel.torvonex.model.OrderInfo;
import au.com.symevel.torvonex.model.PackingList;
import au.com.symevel.torvonex.model.PkgResponse;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.PayPlatformActivity;
import au.com.symevel.torvonex.voicecalls.utils.ScreenUtil;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mylhyl.superdialog.SuperDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待支付订单详情
 */
public class NewWaitOrderPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Feeds pkgExpandListView with the flat package list that UpdateUi builds from every package
     * in the response.
     */
    private OrderPreviewNew1Adapter orderPreviewNewAdapter;
    private ImageView iv_icon;
    private ImageView iv_order_balance_pay;

    /**
     * Gives the display size in initView, and in onDestroy removes `view` if that reference is
     * set.
     */
    private WindowManager mWM;
    private ImageView hisorderShareImage;
    private RelativeLayout hisorderShare;
    /**
     * Last raw touch point of a drag. startY is stored minus the main layout's screen y offset, so
     * each MOVE works on a delta.
     */
    private int startY;
    private int startX;
    /**
     * Largest axis distance of the last finished gesture, or 0 when it was 15 px or less. It is
     * updated only on ACTION_UP, and showShareImg2 uses it to decide whether to consume the touch.
     */
    private int mIndex;
    /**
     * Raw touch point at ACTION_DOWN, compared with the point at ACTION_UP to measure how far the
     * finger moved.
     */
    private int mSX;
    private int mSY;
    private View view;
    /**
     * Display size in pixels, read once in initView and used as the drag bounds.
     */
    private int winWidth;
    private int winHeight;
    private TextView tv_residue_price;
    private TextView tv_order_state;
    private TextView tv_order_no;
    private TextView tv_residue_time;
    private TextView tv_order_time;
    private FontTextView tv_order_total;
    private FontTextView coupon_pay_tv;
    private TextView balance_pay_tv;
    private RecyclerView pkgExpandListView;
    /**
     * Last share response whose status was 1; share() reads its title, description, url and image.
     */
    private ShareBean shareBean1;
    private String orderNo;
    /**
     * Created only for status 1 with time remaining; onDestroy cancels it so it stops writing to
     * tv_residue_time.
     */
    private OrderTimeCount timeCount;
    /**
     * Total amount parsed in UpdateUi and passed as "key1" to the payment screen.
     */
    private double realPay;
    /**
     * Order type from the detail response. Value 1 selects NewPayPlatformActivity and shows the
     * extra fee rows; 5 shows only coupon and balance; other values use PayPlatformActivity.
     */
    private int orderType;
    private RelativeLayout wait_order_main_layout;
    //物料
    private RelativeLayout mRl_wuliao;

    /**
     * Material fee total. It starts at 0 and is only ever added to, in UpdateUi, for type 1
     * orders.
     */
    private double mWuliao;
    private FontTextView mWuliao_pay_tv;
    //到付打包费
    private FontTextView daofu_pay_tv;
    //到付打包费
    private RelativeLayout mRl_daofu;

    private TextView mIvMessage;
    //减价
    private LinearLayout mRlActionRoot;
    private FontTextView mAction_pay_tv;
    //打赏
    private RelativeLayout mRl_dashang;
    private RelativeLayout mRl_dashang_kf;
    private FontTextView mDashang_pay_tv;
    private FontTextView mDashang_pay_tv_kf;
    private LinearLayout mRlChat;
    private ImageView iv_kefu;
    private LinearLayout ll_money_root;

    /**
     * Binds every view and click listener. initView(Bundle) calls it first, because all later
     * steps read these fields.
     */
    private void initView() {
        mRl_dashang = findViewById(R.id.rl_dashang);
        mRl_dashang_kf = findViewById(R.id.rl_dashang_kf);
        mRl_wuliao = findViewById(R.id.rl_wuliao);
        mWuliao_pay_tv = findViewById(R.id.wuliao_pay_tv);
        mDashang_pay_tv = findViewById(R.id.dashang_pay_tv);
        mDashang_pay_tv_kf = findViewById(R.id.dashang_pay_tv_kf);
        mRlChat = findViewById(R.id.rl_chat);
        iv_kefu = findViewById(R.id.iv_kefu_dabaozhong);
        mIvMessage = findViewById(R.id.iv_message);
        ImageView iv_back = findViewById(com.jess.arms.R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_icon = findViewById(R.id.iv_icon);
        iv_order_balance_pay = findViewById(R.id.iv_order_balance_pay);
        wait_order_main_layout = findViewById(R.id.wait_order_main_layou);
        pkgExpandListView = findViewById(R.id.pkgExpandListView);
        SumeFitImage ticket_order_detail_banner = findViewById(R.id.ticket_order_detail_banner);
        ticket_order_detail_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartChatUtil.StartChatP2P(NewWaitOrderPayActivity.this
                        , "-87", "酒店咨询客服",
                        "http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg"
                        , "1", "");
            }
        });
        // The immersive status bar is applied only when the layout contains the title view.
        View titleView = findViewById(R.id.title_tab);
        if (titleView != null) {
            ImmersionBar.with(this).titleBar(titleView).statusBarDarkFont(true).init();
        }
        tv_order_state = findViewById(R.id.tv_order_state);
        tv_residue_time = findViewById(R.id.tv_residue_time);
        tv_residue_price = findViewById(R.id.tv_residue_price);
        ll_money_root = findViewById(R.id.ll_money_root);
        tv_order_no = findViewById(R.id.tv_order_no);
        tv_order_time = findViewById(R.id.tv_order_time);
        tv_order_total = findViewById(R.id.tv_order_total);
        coupon_pay_tv = findViewById(R.id.coupon_pay_tv);
        balance_pay_tv = findViewById(R.id.balance_pay_tv);
        mRlActionRoot = findViewById(R.id.rl_action_root);
        mRl_daofu = findViewById(R.id.rl_daofu);
        mAction_pay_tv = findViewById(R.id.action_pay_tv);
        daofu_pay_tv = findViewById(R.id.daofu_pay_tv);
        hisorderShare = findViewById(R.id.hisorder_share);
        hisorderShareImage = findViewById(R.id.hisorder_share_image);
        hisorderShareImage.setOnClickListener(this);
        // The touch listener moves the image and also decides whether the tap reaches onClick:
        // returning true consumes the event, so a drag longer than 15 px does not start a share
        // request.
        hisorderShareImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return showShareImg2(event);
            }
        });
        // Makes the share image a square a quarter of the screen width, e.g. 1080 px wide gives
        // 270 x 270.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = hisorderShareImage.getLayoutParams();
        layoutParams.width = screenWidth / 4;
        layoutParams.height = screenWidth / 4;
        hisorderShareImage.setLayoutParams(layoutParams);

        findViewById(R.id.btn_cancel_payment).setOnClickListener(this);
        findViewById(R.id.btn_ok_payment).setOnClickListener(this);
        findViewById(R.id.tv_copy_order).setOnClickListener(this);
        mWM = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        winWidth = mWM.getDefaultDisplay().getWidth();
        winHeight = mWM.getDefaultDisplay().getHeight();
        orderPreviewNewAdapter = new OrderPreviewNew1Adapter();
        pkgExpandListView.setLayoutManager(new LinearLayoutManager(this));
        // Puts 10 dp of space between package items.
        pkgExpandListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(10.0F)));
        pkgExpandListView.setAdapter(orderPreviewNewAdapter);
    }

    //来控制view的上下左右移动
    private boolean showShareImg2(MotionEvent event) {
        // isTop is never reassigned, so the method returns true only through mIndex. mLeftV holds
        // the main layout's screen y (location1[1]).
        boolean isTop = false;
        int[] location1 = new int[2];
        wait_order_main_layout.getLocationOnScreen(location1);
        int mTopV = location1[0];
        int mLeftV = location1[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                // Stores startY relative to the layout's top, so the subtraction in ACTION_MOVE
                // cancels out the offset.
                startY = (int) event.getRawY() - mLeftV;
                mSX = (int) event.getRawX();
                mSY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - startX;
                // With an offset of 100 and a previous raw Y of 500, startY is 400; a new raw Y of
                // 520 gives dy = 520 - 400 - 100 = 20, the real finger movement.
                int dy = (int) event.getRawY() - startY - mLeftV;

                int left = hisorderShareImage.getLeft() + dx;
                int right = hisorderShareImage.getRight() + dx;
                int top = hisorderShareImage.getTop() + dy;
                int bottom = hisorderShareImage.getBottom() + dy;

                // Each clamp pins one edge and recomputes the opposite edge from the view size, so
                // the image is never resized. The bottom limit is winHeight minus the layout
                // offset: with 1920, 100 and a height of 270, bottom stops at 1820 and top at
                // 1550.
                if (left < 0) {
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
                if (bottom > (winHeight - mLeftV)) {
                    bottom = (winHeight - mLeftV);
                    top = bottom - hisorderShareImage.getHeight();
                }
                // Moves the view with layout() only; its LayoutParams stay unchanged.
                hisorderShareImage.layout(left, top, right, bottom);
                // Resets the reference point, so the next MOVE adds only the movement since this
                // event.
                startX = (int) event.getRawX();
                startY = (int) event.getRawY() - mLeftV;
                break;

            case MotionEvent.ACTION_UP:
                int l = hisorderShareImage.getLeft();
                int r = hisorderShareImage.getRight();
                int t = hisorderShareImage.getTop();
                int b = hisorderShareImage.getBottom();
                // Snaps to the nearer side by the left edge: with a width of 1080 and an image of
                // 270, a left of 600 (> 540) moves to 810; a left of 300 moves to 0.
                if (l > winWidth / 2) {
                    r = winWidth;
                    l = winWidth - hisorderShareImage.getWidth();
                } else {
                    l = 0;
                    r = hisorderShareImage.getWidth();
                }
                hisorderShareImage.layout(l, t, r, b);
                float ex = event.getRawX();
                float ey = event.getRawY();
                // Measures from the DOWN point to the UP point and keeps the larger axis if it
                // exceeds 15 px. For example, sx 40 and sy 10 give mIndex 40, so this UP is
                // consumed as a drag.
                int sx = (int) Math.abs(ex - mSX);
                int sy = (int) Math.abs(ey - mSY);
                if (sx > sy) {
                    if (sx > 15)
                        mIndex = sx;
                    else
                        mIndex = 0;
                } else if (sy > 15) {
                    mIndex = sy;
                } else {
                    mIndex = 0;
                }
                break;

            default:
                break;
        }
        return mIndex > 15 ? true : isTop;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.hisorder_share_image: {
                // Ignores rapid repeat taps, so one tap sends one share request.
                if (AppUtils.isNotFastClick()) {
                    getShareData();
                }
            }
            break;
            //返回
            case com.jess.arms.R.id.iv_back: {
                finish();
            }
            break;
            //取消订单
            case R.id.btn_cancel_payment: {
                showCancelDialog();
            }
            break;
            //确认支付
            case R.id.btn_ok_payment: {
                // Type 1 passes the order number as "dataNo"; other types pass it as "key2". Both
                // pass the type as a string in "intent_data1" and the amount in "key1".
                if (1 == orderType) {
                    intent = new Intent(NewWaitOrderPayActivity.this, NewPayPlatformActivity.class);
                    intent.putExtra("intent_data1", orderType + "");
                    intent.putExtra("key1", realPay);
                    intent.putExtra("dataNo", orderNo);
                } else {
                    intent = new Intent(NewWaitOrderPayActivity.this, PayPlatformActivity.class);
                    intent.putExtra("intent_data1", orderType + "");
                    intent.putExtra("key1", realPay);
                    intent.putExtra("key2", orderNo);
                }
                // The payment screen starts without a request code, so onActivityResult gets no
                // result from this launch.
                startActivity(intent);
            }
            break;

            case R.id.tv_copy_order: {
                // Gets the bare order number by removing the label prefix that UpdateUi added,
                // e.g. label + "12345" gives "12345".
                String message = String.valueOf(tv_order_no.getText()).replace(getString(R.string.order_no), "");
                if (!TextUtils.isEmpty(message)) {
                    StringUtils.copyText(message, this);
                    SumeToastUtils.showToastsucces(NewWaitOrderPayActivity.this, getString(R.string.copy_no_success));
                } else {
                    SumeToastUtils.showToastsucces(NewWaitOrderPayActivity.this, message);
                }
            }
            break;
        }
    }

    //关闭页面使用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        // Only code 6 matters: it returns RESULT_OK to the caller before closing. A null notice
        // and other codes are ignored.
        if (notice != null) {
            if (notice.getCode() == 6) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when request code 2 comes back with RESULT_OK.
        if (requestCode == 2 && RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates a view of a destroyed page.
        if (timeCount != null) {
            timeCount.cancel();
        }
        EventBus.getDefault().unregister(this);
        // Removes the window-level view only when both references are set, then clears it so it is
        // not removed twice.
        if (mWM != null && view != null) {
            mWM.removeView(view);
            view = null;
        }
    }

    //取消订单
    private void showCancelDialog() {
        // Builds the cancel confirmation dialog, which a tap outside cannot dismiss. Only the
        // positive button sends a cancel request, for the current orderNo.
        new SuperDialog.Builder(this)
                .setTitle(getString(R.string.hint))
                .setMessage(getString(R.string.hint_cancel_order))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(getString(R.string.confirm),
                        new SuperDialog.OnClickPositiveListener() {
                            // The request runs on the io scheduler and its result is delivered on
                            // the main thread. Because it is bound to the page lifecycle, it is
                            // dropped if the page ends first.
                            @Override
                            public void onClick(View v) {
                                // A failed request shows a toast. The page closes when the user
                                // confirms the tip dialog, not as soon as the request finishes.
                                ArmsUtils.obtainAppComponentFromContext(NewWaitOrderPayActivity.this)
                                        .repositoryManager()
                                        .obtainRetrofitService(ApiServier.class)
                                        .orderCancel(orderNo)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .compose(RxLifecycleUtils.bindToLifecycle((IView) NewWaitOrderPayActivity.this))
                                        .subscribe(new Consumer<BaseHttpResponse>() {
                                            @Override
                                            public void accept(BaseHttpResponse baseHttpResponse) throws Exception {
                                                showTipDialog("取消成功", 1, new QMUIDialogAction.ActionListener() {
                                                    @Override
                                                    public void onClick(QMUIDialog dialog, int index) {
                                                        NewWaitOrderPayActivity.this.finish();
                                                    }
                                                });
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                HbuyMdToast.makeText(getString(R.string.hint_request_error));
                                            }
                                        });
                            }
                        })
                .setNegativeButton(getString(R.string.cancel), null)
                .build();
    }

    /**
     * Only the status text changes here; the drawable is loaded and sized but not attached to any
     * view.
     */
    private void showOrderState(String msg) {
        Drawable rightDrawable = CommonUtil.getDrawable(NewWaitOrderPayActivity.this, R.mipmap.pay_order_error);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv_order_state.setText(msg);
    }

    /**
     * Takes milliseconds. A value of zero or less shows the label with 00:00 and starts no timer.
     * Otherwise a countdown ticks every 1000 ms into tv_residue_time, e.g. 900000 gives a
     * 15-minute count.
     */
    private void showOrderTimeout(long time) {
        if (time <= 0) {
            tv_residue_time.setText(String.format("%s00:00", getString(R.string.title_pay_time)));
        } else {
            timeCount = new OrderTimeCount(time, 1000);
            timeCount.setWidget(getString(R.string.title_pay_time), tv_residue_time);
            timeCount.start();
        }
    }

    /**
     * Puts ¥ before the two-decimal form that StringUtils.getTwoDecimal returns for the amount
     * string.
     */
    private void showRealPay(String money) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("¥").append(StringUtils.getTwoDecimal(money));
        tv_residue_price.setText(builder);
    }

    /**
     * Posts the order number under "no" to "order/share". Only a response with status 1 is stored
     * and shared, any other status shows an error toast, and an empty result does nothing.
     */
    private void getShareData() {
        HashMap<String, String> mapp = new HashMap<String, String>();
        mapp.put("no", orderNo);
        RequestManager.getInstance(this).requestAsyn("order/share", 1, mapp, new RequestManager.ReqCallBack<String>() {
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
     * Depends on shareBean1 having been set by a successful getShareData call, which is its only
     * caller.
     */
    private void share() {
        PlatformShare.share(this, shareBean1.getData().getTitle(), shareBean1.getData().getDesc(), shareBean1.getData().getUrl(), shareBean1.getData().getImg());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread-message indicator each time the page comes back to the front.
        AppUtils.initNewMessage(mIvMessage);
    }

    /**
     * Binds the views before anything else, then reads orderNo, which initData needs for the
     * detail request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initView();
        orderNo = getIntent().getStringExtra("key1");
        // Starts the attention animation on the chat button.
        AnimationUtil.tada(mRlChat).start();
        mRlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that is too soon after the previous one shows a toast instead of opening
                // chat.
                if (AppUtils.isNotFastClick()) {
                    AppUtils.goChat(NewWaitOrderPayActivity.this);
                } else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
            }
        });
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fetches the detail for orderNo. BaseHttpErrorHandleSubscriber handles errors, so only
        // the success path is written here.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .orderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) NewWaitOrderPayActivity.this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<ConfirmPaymentNewResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<ConfirmPaymentNewResponse> orderDetail) {
                        // The result may be null; UpdateUi returns at once in that case and leaves
                        // the page as it is.
                        UpdateUi(orderDetail.getResult());
                    }
                });
    }

    private void UpdateUi(ConfirmPaymentNewResponse orderDetail) {
        if (orderDetail == null) {
            return;
        }
        // Shows the label followed by the number; the copy action strips the label again.
        tv_order_no.setText(String.format("%s%s", getString(R.string.order_no), orderNo));
        OrderInfo orderInfo = orderDetail.getOrderInfo();
        //待付款订单，到付打包费
        daofu_pay_tv.setText("+ " + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(orderDetail.getDeliveryPkgArrivePay())));
        // createTime is in seconds and is converted to milliseconds, e.g. 60 becomes 60000.
        tv_order_time.setText(String.format("%s%s", getString(R.string.order_time),
                StringUtils.getDateFromatString(orderInfo.getCreateTime() * 1000L)));
        List<PackingList> list = new ArrayList<>();
        orderType = orderInfo.getOrderType();
        // Flattens every package into one list and copies each parent's ticket number onto its
        // items, so the adapter can show which ticket an item belongs to.
        for (PkgResponse pkgResponse : orderDetail.getPkgResponse()) {
            for (PackingList packingList : pkgResponse.getPackageInfos()) {
                //累计物料费
                if (orderDetail.getOrderInfo().getOrderType() == 1 && !TextUtils.isEmpty(packingList.getMaterialPay() + "")) {
                    mWuliao += packingList.getMaterialPay();
                }
                packingList.setTicketNo(pkgResponse.getTicketNo());
                list.add(packingList);
            }
        }
        // Sets the type before the data, so the items the adapter binds already see the order
        // type.
        orderPreviewNewAdapter.setOrderType(orderType);
        orderPreviewNewAdapter.setNewInstance(list);
        // The total is shown as the raw value, without the two-decimal formatting used for the
        // other amounts.
        tv_order_total.setText(String.format("%s%s", getString(R.string.yuan_flag), orderDetail.getOrderInfo().getTotalAmount()));
        // Type 1 reveals the delivery, material and tip rows and fills them along with coupon and
        // balance. Type 5 fills only coupon and balance, and other types leave these views as the
        // layout defines them.
        if (orderDetail.getOrderInfo().getOrderType() == 1) {

            //到付打包费
            mRl_daofu.setVisibility(View.VISIBLE);

            //物料费
            mRl_wuliao.setVisibility(View.VISIBLE);
            //打赏
            mRl_dashang.setVisibility(View.VISIBLE);
            mRl_dashang_kf.setVisibility(View.VISIBLE);

            //详情物料
            mWuliao_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag),
                    StringUtils.getTwoDecimal(mWuliao)));

            //详情打赏
            mDashang_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag),
                    StringUtils.getTwoDecimal(orderInfo.getPackagerFreeAmount().doubleValue())));

            //详情打赏
            mDashang_pay_tv_kf.setText(String.format("%s%s", getString(R.string.yuan_flag),
                    StringUtils.getTwoDecimal(orderInfo.getKfFreeAmount().doubleValue())));

            //优惠券信息
            coupon_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag),
                    StringUtils.getTwoDecimal(orderInfo.getCouponAmount().doubleValue())));
            // The balance icon shows whether any balance was applied to the order.
            if (orderInfo.getUseBalance() > 0) {
                iv_order_balance_pay.setImageResource(R.mipmap.order_balance_pay);
            } else {
                iv_order_balance_pay.setImageResource(R.mipmap.order_balance_unpay);
            }
            //余额信息
            balance_pay_tv.setText("余额已经抵扣" + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(orderInfo.getUseBalance())) + "元");
        } else if (orderDetail.getOrderInfo().getOrderType() == 5) {
            if (orderInfo.getUseBalance() > 0) {
                iv_order_balance_pay.setImageResource(R.mipmap.order_balance_pay);
            } else {
                iv_order_balance_pay.setImageResource(R.mipmap.order_balance_unpay);
            }
            //优惠券信息
            coupon_pay_tv.setText(String.format("%s%s", getString(R.string.yuan_flag),
                    StringUtils.getTwoDecimal(orderInfo.getCouponAmount().doubleValue())));
            balance_pay_tv.setText("余额已经抵扣" + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(orderInfo.getUseBalance())) + "元");
        }
        //是否优惠
        double preferentialMoney = orderInfo.getPreferentialMoney();
        if (preferentialMoney > 0) {
            mRlActionRoot.setVisibility(View.VISIBLE);
            mAction_pay_tv.setText("-" + String.format("%s%s", getString(R.string.yuan_flag), preferentialMoney));
        } else {
            mRlActionRoot.setVisibility(View.GONE);
        }
        //订单金额(支付)
        showRealPay(orderInfo.getTotalAmount() + "");
        // realPay comes from the string form of the total; the pay button sends this value on.
        realPay = Double.parseDouble(orderInfo.getTotalAmount() + "");
        // Status 1 to 6 pick the icon and label. Only 1 and 2 show the pay buttons, only 1 starts
        // the countdown, and only 4 shows the share image; any other value leaves these views
        // unchanged.
        int status = orderInfo.getStatus();
        //待付款
        if (status == 1) {
            showOrderState("待付款订单");
            iv_icon.setImageResource(R.mipmap.order_wait_icon);
            findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
            // The expiry duration is in seconds, e.g. 900 becomes 900000 ms.
            showOrderTimeout(orderInfo.getExpireDuration() * 1000L);
            //支付失败
        } else if (status == 2) {
            showOrderState("付款失败订单");
            tv_residue_time.setVisibility(View.GONE);
            iv_icon.setImageResource(R.mipmap.order_failure_icon);
            findViewById(R.id.pay_button_layout).setVisibility(View.VISIBLE);
            //凭证审核中
        } else if (status == 3) {
            showOrderState("凭证审核中");
            tv_residue_time.setVisibility(View.GONE);
            iv_icon.setImageResource(R.mipmap.order_review_icon);
            //支付成功
        } else if (status == 4) {
            iv_icon.setImageResource(R.mipmap.order_success_icon);
            tv_residue_time.setVisibility(View.GONE);
            showOrderState("已付款订单");
            hisorderShare.setVisibility(View.VISIBLE);
            ImageViewUtil.LoadGifImageLocation(this, R.mipmap.shareredpack, hisorderShareImage);
            //取消订单
        } else if (status == 5) {
            tv_residue_time.setVisibility(View.GONE);
            iv_icon.setImageResource(R.mipmap.order_failure_icon);
            // A cancelled order also hides the whole money block.
            ll_money_root.setVisibility(View.GONE);
            showOrderState(getString(R.string.order_cancel));
            //订单超时
        } else if (status == 6) {
            tv_residue_time.setVisibility(View.GONE);
            iv_icon.setImageResource(R.mipmap.order_failure_icon);
            showOrderState(getString(R.string.order_timeout));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wait_order_pay_new;
    }
}
