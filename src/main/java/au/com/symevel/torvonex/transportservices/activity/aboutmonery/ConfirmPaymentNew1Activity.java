/*
 * Builds a payment confirmation screen for a set of packages. It loads an order preview and the
 * user's coupons, then lets the user pick a coupon, switch account-balance payment on or off, and
 * add optional amounts for packagers and kf staff before submitting. initData requests the preview
 * and chains the coupon-list request onto it; its success handler fills the screen through
 * UpdateUi, applies the first returned coupon, and turns balance use on when the balance is
 * non-zero. Every later change (coupon result, balance toggle, either amount dialog) goes through
 * calculatePay, which rewrites mPrice and usedBalanceCount, and then the shown amounts are
 * redrawn. commitOrder sends these choices to orderAddArrive when orderType is 5 and to
 * orderAddTransfer otherwise, then opens PaySucceedActivity or NewPayPlatformActivity depending on
 * whether the server reports the order as paid.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.OrderPreviewNew1Adapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.dialogpopup.NewDaShangDialogFragment;
import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.FontTextView;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.ConfirmPaymentNewResponse;
import au.com.symevel.torvonex.model.CustomerService;
import au.com.symevel.torvonex.model.OrderNoResponse;
import au.com.symevel.torvonex.model.PackagerInfo;
import au.com.symevel.torvonex.model.PackingList;
import au.com.symevel.torvonex.model.PkgResponse;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;

import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.app.utils.BigDecimalUtils;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmPaymentNew1Activity extends BaseActivity implements View.OnClickListener {

    private TextView shouldPayTextView;
    private FontTextView tvOrderTotal;
    private LinearLayout llDashangKf, mLlDashang;
    private ImageView toolbarBottom;
    private RelativeLayout rlDiscountMoney, mRlDaofu, mRlWuliao;
    private FontTextView mWuliaoPayTv, daofuPayTv;
    private TextView offerPayTv;
    private TextView couponNumTv, mTvName, tvNameKf, mTvDashang,tvDashangKf;
    private Button btOkPayment;
    private OrderPreviewNew1Adapter orderPreviewNewAdapter;
    /**
     * Stays 0 until UpdateUi copies the user balance from the preview response; while it is 0 the
     * balance toggle always forces mUseBalance back to "0".
     */
    private double balanceMoney = 0.00;//账户余额额
    /**
     * Amount still left to pay after coupon, extra amounts and balance; rewritten by calculatePay
     * or setUserBalance and drawn by should_pay_text_view.
     */
    private double mPrice;//需要支付的价格
    /**
     * Order total after passing it through BigDecimalUtils.mul1 with "100"; it is the amount sent
     * with the coupon-list request and passed as total_pay to the coupon picker, and initData
     * subtracts a coupon's value from it.
     */
    private double mPriceForYouHui;//用于优惠券计算
    /**
     * Part of the account balance applied to this order; 0 whenever balance use is off, and passed
     * on as real_money after a successful payment.
     */
    private double usedBalanceCount = 0.00;
    /**
     * "0" is the no-coupon marker: commitOrder leaves couponId out of the request while it holds
     * "0", and upUserPaymonery shows the coupon count instead of a coupon title.
     */
    private String mCouponId = "0";//默认不使用优惠券
    /**
     * Subtracted from totalPayCount in every total calculation; reset to 0 when the picker returns
     * no_discount.
     */
    private double couponReducedPrice = 0.00; //优惠券减免价格
    /**
     * Sent unchanged as isBalance and as use_balance to the coupon picker, so only "0" and "1" are
     * meaningful here.
     */
    private String mUseBalance = "0"; //默认不使用余额  不用余额=0   使用余额=1
    private TextView balancePayTv;
    /**
     * 运单号
     */
    private String mNo;
    /**
     * First read from the launching intent (default 1), then replaced by the server's value in
     * UpdateUi; the value 5 selects the arrive-order request and keeps the extra rows hidden.
     */
    private int orderType;

    /**
     * Request code for MyCouponNewActivity; a RESULT_OK reply with this code goes to
     * upUserPaymonery.
     */
    private static final int REQUEST_CODE_SELECT_COUPON = 1;
    /**
     * 优惠卷Bean类
     */
    private CouponBean couponBean;
    /**
     * Replaced in initData by the comma-split pkgids extra; Arrays.asList gives a fixed-size list,
     * so later code must not add to or remove from it. It is sent as unifiedIds, valueIds and
     * packageIds.
     */
    private List<String> valueList = new ArrayList<>();//运单号集合


    /**
     * Amount chosen in the dialog opened with mPackagers; added into every total and sent as
     * packagerFreePay.
     */
    private int mMoney = 0;
    /**
     * Amount chosen in the dialog opened with mkfs; added into every total and sent as kfFreePay.
     */
    private int mKfMoney = 0;

    /**
     * -1 means the dialog has not returned a value yet, which makes the first pick add to mPrice
     * instead of swapping out an earlier value.
     */
    private int mOldMoney = -1;
    private int mOldKfMoney = -1;
    /**
     * Sum of getMaterialPay over every package in the preview; it is only displayed and is not
     * part of calculatePay.
     */
    private double mWuliao = 0;
    private ArrayList<CustomerService> mkfs;
    /**
     * Order total from the preview response; every calculatePay call starts from it.
     */
    private double totalPayCount;

    /**
     * Null until UpdateUi runs, and filled only when orderType is not 5.
     */
    private ArrayList<PackagerInfo> mPackagers;


    /**
     * 初始化,设置控件属性
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // initView must run first because it binds couponNumTv, which showCouponNumAvaliable
        // writes into on the next line.
        initView();
        showCouponNumAvaliable();
        mActivity = ConfirmPaymentNew1Activity.this;
        // Sets mNo and orderType from the launching intent.
        getIntentData();
    }

    private Activity mActivity;

    /**
     * Number of coupons returned by counponsList; 0 until that request succeeds. It decides the
     * coupon label text and whether isVISIBLE is sent to the picker.
     */
    private int couponNum;

    private void initView() {
        // The card is inflated without a parent, so its views are looked up on cardView rather
        // than on the activity; it becomes the adapter footer at the end of this method and
        // scrolls below the package list.
        View cardView = LayoutInflater.from(ConfirmPaymentNew1Activity.this).inflate(R.layout.card_view_layout, null, false);
        llDashangKf = cardView.findViewById(R.id.ll_dashang_kf);
        llDashangKf.setOnClickListener(this);
        tvNameKf = (TextView) cardView.findViewById(R.id.tv_name_kf);
        tvDashangKf = (TextView) cardView.findViewById(R.id.tv_dashang_kf);

        // Balance switch: each tap flips mUseBalance and redraws the totals through
        // setUserBalance.
        cardView.findViewById(R.id.toolbarBottomLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一次进来时   余额肯定为0   设为不使用
                if (balanceMoney == 0) {
                    mUseBalance = "0";
                    return;
                }
                // Only flips between "1" and "0"; any other value would stay as it is but still be
                // redrawn.
                if ("1".equals(mUseBalance)) {
                    mUseBalance = "0";
                } else if ("0".equals(mUseBalance)) {
                    mUseBalance = "1";
                }
                setUserBalance();
            }
        });
        tvNameKf = (TextView) cardView.findViewById(R.id.tv_name_kf);
        mRlWuliao = (RelativeLayout) cardView.findViewById(R.id.rl_wuliao);
        rlDiscountMoney = (RelativeLayout) cardView.findViewById(R.id.rl_discount_money);
        mRlDaofu = (RelativeLayout) cardView.findViewById(R.id.rl_daofu);
        mWuliaoPayTv = (FontTextView) cardView.findViewById(R.id.wuliao_pay_tv);
        daofuPayTv = (FontTextView) cardView.findViewById(R.id.daofu_pay_tv);
        offerPayTv = (TextView) cardView.findViewById(R.id.offer_pay_tv);
        mTvDashang = (TextView) cardView.findViewById(R.id.tv_dashang);
        mTvName = (TextView) cardView.findViewById(R.id.tv_name);
        mLlDashang = (LinearLayout) cardView.findViewById(R.id.ll_dashang);
        mLlDashang.setOnClickListener(this);
        toolbarBottom = (ImageView) cardView.findViewById(R.id.toolbar_bottom);
        couponNumTv = cardView.findViewById(R.id.tv_num);
        shouldPayTextView = findViewById(R.id.should_pay_text_view);
        btOkPayment = findViewById(R.id.bt_ok_payment);
        RecyclerView pkgRcView = findViewById(R.id.pkgExpandListView);
        tvOrderTotal = (FontTextView) cardView.findViewById(R.id.tv_order_total);

        balancePayTv = (TextView) cardView.findViewById(R.id.balance_pay_tv);

        // balanceMoney is still 0 here, so the label starts by showing a zero deduction.
        String s = StringUtils.getTwoDecimal(balanceMoney);
        balancePayTv.setText("余额已经抵扣" + s + "元");
        pkgRcView.setLayoutManager(new LinearLayoutManager(mActivity));

        couponNumTv.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Opens the coupon picker with the order number, the balance flag, mPriceForYouHui
                // and orderType. The reply arrives in onActivityResult under
                // REQUEST_CODE_SELECT_COUPON.
                Intent intent = new Intent(ConfirmPaymentNew1Activity.this, MyCouponNewActivity.class);
                intent.putExtra("couponType", 2);
                intent.putExtra("type", "4");
                if (couponNum == 0) {//没有优惠券
                    // Only added when no coupon is available; otherwise the extra is absent.
                    intent.putExtra("isVISIBLE", true);
                }
                intent.putExtra("no", mNo);

                intent.putExtra("use_balance", mUseBalance);
                intent.putExtra("total_pay", BigDecimalUtils.INSTANCE.getValue(mPriceForYouHui));

                intent.putExtra("intent_data1", orderType);
                startActivityForResult(intent, REQUEST_CODE_SELECT_COUPON);
            }
        });
        btOkPayment.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Submits the current coupon, balance and extra-amount choices.
                commitOrder();
            }
        });
        mTvDashang.setText("去打赏");
        tvDashangKf.setText("去打赏");
        pkgRcView.setAdapter(orderPreviewNewAdapter = new OrderPreviewNew1Adapter());
        // The footer holds every price row, so the list and the price card share one RecyclerView.
        orderPreviewNewAdapter.setFooterView(cardView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice busNotice) {
        // When an EventBusNotice with code 6 arrives on the main thread, the screen closes with
        // RESULT_OK; any other code is ignored.
        if (busNotice != null && busNotice.getCode() == 6) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void showCouponNumAvaliable() {
        // At first call couponNum is still 0, so the prompt text shows; upUserPaymonery repeats
        // the same choice once coupons are known.
        if (couponNum == 0) {
            couponNumTv.setText("请选择优惠券");
        } else {
            couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
        }
    }

    private void getIntentData() {

        Intent intent = getIntent();
        mNo = intent.getStringExtra("no");
        // Falls back to 1 when the intent carries no orderType.
        orderType = intent.getIntExtra("orderType", 1);
    }


    /**
     * Joins at most three packager names with commas, then appends the count. For example, five
     * names A to E give "A,B,C等5人为您打包", two names give "A,B2人为您打包", and an empty list gives
     * "0人为您打包". It needs mPackagers to be filled by UpdateUi first.
     */
    private void showName() {
        StringBuilder stringBuilder = new StringBuilder();
        int size = Math.min(mPackagers.size(), 3);
        for (int i = 0; i < size; i++) {
            PackagerInfo packagerInfo = mPackagers.get(i);
            stringBuilder.append(packagerInfo.getPackagerName()).append(",");
        }
        // Drops the trailing comma; the length check avoids a substring end of -1 on an empty
        // builder.
        if (stringBuilder.length() > 0) {
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        if (mPackagers.size() > 3) {
            stringBuilder.append("等").append(mPackagers.size()).append("人为您打包");
        } else {
            stringBuilder.append(mPackagers.size()).append("人为您打包");
        }
        mTvName.setText(stringBuilder.toString());
    }

    /**
     * Same layout as showName, but built from the kf list and written into tvNameKf.
     */
    private void showKfName() {
        StringBuilder stringBuilder = new StringBuilder();
        int size = Math.min(mkfs.size(), 3);
        for (int i = 0; i < size; i++) {
            CustomerService packagerInfo = mkfs.get(i);
            stringBuilder.append(packagerInfo.getKfName()).append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        if (mkfs.size() > 3) {
            stringBuilder.append("等").append(mkfs.size()).append("人为您服务");
        } else {
            stringBuilder.append(mkfs.size()).append("人为您服务");
        }
        tvNameKf.setText(stringBuilder.toString());
    }

    /**
     * 设置用户余额
     */
    private void setUserBalance() {

        //使用余额使用余额动态显示
        if ("1".equals(mUseBalance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_pay);
            calculatePay(totalPayCount);
        } else if ("0".equals(mUseBalance)) {
            toolbarBottom.setImageResource(R.mipmap.order_balance_unpay);
            mPrice = totalPayCount - couponReducedPrice + mMoney + mKfMoney;
            // No balance is used while the switch is off, so the deduction label drops to zero.
            usedBalanceCount = 0;
        }
        // Redraws both the amount due and the deduction after either branch.
        should_pay_text_view(mPrice);
        balancePayTv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(usedBalanceCount) + "元");
    }
    private void should_pay_text_view(double mPrice) {
        // The label comes first and is followed by the currency sign and the two-decimal amount;
        // the span starts at the label's length, so only the sign and the amount turn red.
        String balance = getString(R.string.should_pay);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(balance).append(getString(R.string.yuan_flag)).append(StringUtils.getTwoDecimal(mPrice));
        stringBuilder.setSpan(new ForegroundColorSpan(Color.RED), balance.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shouldPayTextView.setText(stringBuilder);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, so a cancelled picker leaves the current coupon in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_SELECT_COUPON:
                    upUserPaymonery(data);
                    break;
                // Request code 2 opens PaySucceedActivity with the no extra this screen was
                // started with, then closes this screen.
                case 2:
                    Intent intent = new Intent(ConfirmPaymentNew1Activity.this, PaySucceedActivity.class);
                    intent.putExtra("type", "1");
                    String no = getIntent().getStringExtra("no");
                    intent.putExtra("no", no);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives both the picker's reply and the auto-applied first coupon built in initData. A null
     * intent changes nothing.
     */
    private void upUserPaymonery(Intent data) {
        if (data != null) {
            boolean no_discount = data.getBooleanExtra("no_discount", false);
            // no_discount true clears the coupon; otherwise the id and discount are read, with a
            // missing discount counting as 0.
            if (no_discount) {//不使用优惠券
                mCouponId = "0";
                couponReducedPrice = 0;
            } else {
                mCouponId = data.getStringExtra("id");
                couponReducedPrice = data.getDoubleExtra("discount", 0.00);
            }
            // Recomputes with the new coupon, keeping the current balance setting and extra
            // amounts.
            calculatePay(totalPayCount);

            should_pay_text_view(mPrice);
            balancePayTv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(usedBalanceCount) + "元");
            // With no coupon chosen, the label falls back to the count or the prompt; otherwise it
            // shows the chosen coupon's title.
            if ("0".equals(mCouponId)) {
                if (couponNum == 0) {//没有优惠券
                    couponNumTv.setText("请选择优惠券");
                } else {
                    couponNumTv.setText(String.format(getString(R.string.coupon_can_use), couponNum));
                }
            } else {
                String couponTitle = data.getStringExtra("coupontitle");
                couponNumTv.setText(getString(R.string.hint_used_coupon) + " :" + couponTitle);
            }
        }
    }

    /**
     * 计算合计
     *
     */
    private void calculatePay(double toTalPrice) {
        // For example, total 100, coupon 10, mMoney 5 and mKfMoney 0 give total 95. With a balance
        // of 30, mPrice is 65 and usedBalanceCount is 30; with a balance of 120, mPrice is 0 and
        // usedBalanceCount is 95.
        double total = toTalPrice - couponReducedPrice + mMoney + mKfMoney;
        if (TextUtils.equals(mUseBalance, "1")) {//使用了余额
            // Both outer branches give the same result, since toTalPrice - coupon - balance +
            // mMoney + mKfMoney equals total - balance.
            if (toTalPrice <= balanceMoney) {//合计小于余额
                if (balanceMoney >= total) {//全部扣完
                    mPrice = 0;
                    usedBalanceCount = total;
                } else {
                    mPrice = total - balanceMoney;
                    usedBalanceCount = balanceMoney;
                }
            } else {
                if (balanceMoney >= total) {//全部扣完
                    mPrice = 0;
                    usedBalanceCount = total;
                } else {
                    usedBalanceCount = balanceMoney;
                    mPrice = toTalPrice - couponReducedPrice - balanceMoney + mMoney + mKfMoney;

                }
            }
        } else {
            // Balance off: the full total is due and no balance is used.
            mPrice = total;
            usedBalanceCount = 0;
        }
    }


    /**
     * 提交订单
     */
    private void commitOrder() {
        // Without a network the request is not built and only a toast is shown.
        if (NetstatueUtils.hasAvailableNet(this)) {
            final HashMap<String, Object> params = new HashMap<>();
            // valueIds and packageIds carry the same list of ids from pkgids.
            params.put("valueIds", valueList);
            params.put("packageIds", valueList);
            params.put("type", orderType);
            if (!"0".equals(mCouponId)) {
                params.put("couponId", mCouponId);//优惠卷ID
            }
            params.put("isBalance", mUseBalance);//是否使用余额  不使用为0，使用为1
            // The extra amounts are sent as strings, e.g. 5 becomes "5".
            params.put("packagerFreePay", String.valueOf(mMoney));
            params.put("kfFreePay", String.valueOf(mKfMoney));
            // Blocks a second submit until onSuccess or onError turns the button back on.
            btOkPayment.setEnabled(false);
            // Arrive orders add kfId, takeAddressId and ticketRemark taken from the launching
            // intent.
            if (orderType == 5) {
                params.put("kfId", getIntent().getStringExtra("kfId"));
                params.put("takeAddressId", getIntent().getStringExtra("takeAddressId"));
                params.put("ticketRemark", getIntent().getStringExtra("ticketRemark"));
                params.put("packageIds", valueList);

                // The request runs on the io scheduler, its results come back on the main thread,
                // and the subscription is bound to this view's lifecycle.
                ArmsUtils.obtainAppComponentFromContext(this)
                        .repositoryManager()
                        .obtainRetrofitService(ApiServier.class)
                        .orderAddArrive(
                                params
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                        .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<OrderNoResponse>>(this) {
                            @Override
                            protected void onSuccess(BaseResponse<OrderNoResponse> orderNoResponseBaseResponse) {
                                btOkPayment.setEnabled(true);
                                // Posts BaseEventBusBean codes 9999 and 12001 to other subscribers
                                // before navigating away.
                                EventBusManager.getInstance().post(new BaseEventBusBean(9999));
                                final OrderNoResponse orderNoResponse = orderNoResponseBaseResponse.getResult();
                                EventBusManager.getInstance().post(new BaseEventBusBean(12001));
                                // When isPay is true, the move to PaySucceedActivity waits for the
                                // dialog action; otherwise the user goes to NewPayPlatformActivity
                                // with the new order number.
                                if (orderNoResponse.isPay()) {
                                    showTipDialog("支付成功", 1, new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            Intent intent = new Intent(ConfirmPaymentNew1Activity.this, PaySucceedActivity.class);
                                            intent.putExtra("type", "1");
                                            intent.putExtra("intent_data1", orderType + "");
                                            intent.putExtra("no", orderNoResponse.getOrderNo());
                                            intent.putExtra("coupon", TextUtils.isEmpty(params.get("couponId") + "") ? "0" : params.get("couponId") + "");
                                            // real_money carries the balance deducted for this
                                            // order.
                                            intent.putExtra("real_money", StringUtils.getTwoDecimal(usedBalanceCount));
                                            intent.putStringArrayListExtra("packageIds", getIntent().getStringArrayListExtra("packageIds"));
                                            intent.putExtra("kfId", getIntent().getStringExtra("kfId"));
                                            intent.putExtra("takeAddressId", getIntent().getStringExtra("takeAddressId"));
                                            intent.putExtra("ticketRemark", getIntent().getStringExtra("ticketRemark"));
                                            // Always 5 here, because this branch runs only for
                                            // orderType 5.
                                            intent.putExtra("orderType", 5);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                } else {
                                    // Forwards the arrive-order fields so the payment screen has
                                    // the same context.
                                    startActivity(new Intent(ConfirmPaymentNew1Activity.this, NewPayPlatformActivity.class)
                                            .putExtra("intent_data1", orderType + "")
                                            .putStringArrayListExtra("packageIds", getIntent().getStringArrayListExtra("packageIds"))
                                            .putExtra("kfId", getIntent().getStringExtra("kfId"))
                                            .putExtra("takeAddressId", getIntent().getStringExtra("takeAddressId"))
                                            .putExtra("ticketRemark", getIntent().getStringExtra("ticketRemark"))
                                            .putExtra("orderType", 5)
                                            .putExtra("dataNo", orderNoResponseBaseResponse.getResult().getOrderNo()));
                                    finish();

                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                btOkPayment.setEnabled(true);
                            }
                        });
            } else {
                // Every orderType other than 5 goes to orderAddTransfer with the shared params.
                ArmsUtils.obtainAppComponentFromContext(this)
                        .repositoryManager()
                        .obtainRetrofitService(ApiServier.class)
                        .orderAddTransfer(
                                params
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                        .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<OrderNoResponse>>(this) {
                            @Override
                            protected void onSuccess(BaseResponse<OrderNoResponse> orderNoResponseBaseResponse) {
                                btOkPayment.setEnabled(true);
                                EventBusManager.getInstance().post(new BaseEventBusBean(9999));
                                final OrderNoResponse orderNoResponse = orderNoResponseBaseResponse.getResult();
                                EventBusManager.getInstance().post(new BaseEventBusBean(12001));
                                if (orderNoResponse.isPay()) {
                                    showTipDialog("支付成功", 1, new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            Intent intent = new Intent(ConfirmPaymentNew1Activity.this, PaySucceedActivity.class);
                                            intent.putExtra("type", "1");
                                            intent.putExtra("intent_data1", orderType + "");
                                            intent.putExtra("no", orderNoResponse.getOrderNo());
                                            intent.putExtra("coupon", TextUtils.isEmpty(params.get("couponId") + "") ? "0" : params.get("couponId") + "");
                                            intent.putExtra("real_money", StringUtils.getTwoDecimal(usedBalanceCount));
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                } else {
                                    // Only the order type and the new order number are forwarded
                                    // for this kind of order.
                                    startActivity(new Intent(ConfirmPaymentNew1Activity.this, NewPayPlatformActivity.class)
                                            .putExtra("intent_data1", orderType + "")
                                            .putExtra("dataNo", orderNoResponseBaseResponse.getResult().getOrderNo()));
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                btOkPayment.setEnabled(true);
                            }
                        });
            }

        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }


    @Override
    public void onClick(View v) {
        // Only the two footer rows are registered with this listener; other ids fall through.
        int id = v.getId();
        switch (id) {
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

    private void showDaShangDialog() {
        // The dialog opens at the current mMoney with the packager list and mode 1. On confirm,
        // mMoney is stored and calculatePay recomputes mPrice from totalPayCount, so the shown
        // amount follows the new mMoney.
        NewDaShangDialogFragment newDaShangDialogFragment = new NewDaShangDialogFragment(this, mMoney, mPackagers, null, 1);
        newDaShangDialogFragment.setOnDismissListener(new NewDaShangDialogFragment.OnOkDismissListener() {
            @Override
            public void OnOkDismiss(int m) {
                if (m != 0) {
                    mTvDashang.setText("+ ¥" + StringUtils.getTwoDecimal(m));
                } else {
                    mTvDashang.setText("去打赏");
                }
                // The first pick adds m; later picks swap the old value for the new one, e.g. old
                // 5 and new 10 change mPrice by +5.
                if (mOldMoney == -1) {
                    mPrice += m;
                } else {
                    mPrice = mPrice - mOldMoney + m;
                }
                mMoney = m;
                calculatePay(totalPayCount);
                should_pay_text_view(mPrice);
                // Remembered so the next pick can take this value back out.
                mOldMoney = m;
                balancePayTv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(usedBalanceCount) + "元");
            }
        });
        newDaShangDialogFragment.show();
    }

    private void showKFDaShangDialog() {
        // Uses the kf list and mode 2. Both branches below do the same money steps; only the label
        // differs, showing the amount or the prompt when m is 0.
        NewDaShangDialogFragment newkfDaShangDialogFragment = new NewDaShangDialogFragment(this, mKfMoney, null, mkfs, 2);
        newkfDaShangDialogFragment.setOnDismissListener(new NewDaShangDialogFragment.OnOkDismissListener() {
            @Override
            public void OnOkDismiss(int m) {
                if (m != 0) {
                    tvDashangKf.setText("+ ¥" + StringUtils.getTwoDecimal(m));
                    if (mOldKfMoney == -1) {
                        mPrice += m;
                    } else {
                        mPrice = mPrice - mOldKfMoney + m;
                    }
                    mKfMoney = m;
                    calculatePay(totalPayCount);
                    should_pay_text_view(mPrice);
                    mOldKfMoney = m;
                } else {
                    tvDashangKf.setText("去打赏");
                    if (mOldKfMoney == -1) {
                        mPrice += m;
                    } else {
                        mPrice = mPrice - mOldKfMoney + m;
                    }
                    mKfMoney = m;

                    calculatePay(totalPayCount);
                    should_pay_text_view(mPrice);
                    mOldKfMoney = m;
                }
                // The balance deduction can change with the new total, so it is redrawn in both
                // cases.
                balancePayTv.setText("余额已经抵扣" + StringUtils.getTwoDecimal(usedBalanceCount) + "元");
            }
        });
        newkfDaShangDialogFragment.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        HashMap<String, Object> params = new HashMap<>();
        // The pkgids extra must be present; for example, "a,b" becomes the list [a, b].
        String pkgids = getIntent().getStringExtra("pkgids");
        String strs[] = pkgids.split(",");
        valueList = Arrays.asList(strs);
        params.put("unifiedIds", valueList);

        // This is still the intent's orderType; UpdateUi replaces it later.
        params.put("orderType", orderType);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .orderPreview(params)
                .flatMap(new Function<BaseResponse<ConfirmPaymentNewResponse>, Observable<BaseResponse<List<CouponBean>>>>() {
                    @Override
                    public Observable<BaseResponse<List<CouponBean>>> apply(BaseResponse<ConfirmPaymentNewResponse> confirmPaymentNewResponseBaseResponse) throws Exception {
                        confirmPaymentNewResponse = confirmPaymentNewResponseBaseResponse.getResult();
                        // The coupon list is requested with the preview total scaled through mul1,
                        // and that same value is kept in mPriceForYouHui.
                        String sendParams = BigDecimalUtils.INSTANCE.mul1(confirmPaymentNewResponseBaseResponse.getResult().getOrderInfo().getTotalAmount() + "", "100", 1);
                        mPriceForYouHui = Double.parseDouble(sendParams);
                        return ArmsUtils.obtainAppComponentFromContext(ConfirmPaymentNew1Activity.this)
                                .repositoryManager()
                                .obtainRetrofitService(ApiServier.class)
                                .counponsList(4, sendParams,orderType);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<CouponBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CouponBean>> listBaseResponse) {
                        // UpdateUi runs first so totalPayCount and balanceMoney are set before the
                        // coupon and balance totals are computed.
                        UpdateUi(confirmPaymentNewResponse);

                        // The first returned coupon is applied automatically by sending a fake
                        // picker reply to upUserPaymonery.
                        if (listBaseResponse.getResult().size() > 0) {
                            couponNum = listBaseResponse.getResult().size();
                            couponBean = listBaseResponse.getResult().get(0);

                            Intent intent = new Intent();
                            mCouponId = couponBean.getCouponId();
                            intent.putExtra("id", mCouponId);
                            // The discount works out to the coupon's value: mPriceForYouHui 12000
                            // and value 500 give subtraction 11500 and discount 500.
                            double subtraction = mPriceForYouHui - CommonUtil.toDouble(couponBean.getValue());//减去优惠券后的价格
                            intent.putExtra("total_pay", subtraction);
                            intent.putExtra("discount", mPriceForYouHui - subtraction);
                            intent.putExtra("coupontitle", couponBean.getTitle());
                            upUserPaymonery(intent);

                        }

                        // A zero balance forces balance use off. Otherwise the toggle below flips
                        // the default "0" to "1", so balance is used by default after loading.
                        if (balanceMoney == 0) {
                            mUseBalance = "0";
                            setUserBalance();
                            return;
                        }
                        if ("1".equals(mUseBalance)) {
                            mUseBalance = "0";
                        } else if ("0".equals(mUseBalance)) {
                            mUseBalance = "1";
                        }
                        setUserBalance();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Written inside flatMap on the io scheduler and read in onSuccess on the main thread.
     */
    ConfirmPaymentNewResponse confirmPaymentNewResponse = null;

    private void UpdateUi(ConfirmPaymentNewResponse response) {

        // Resets the packager and kf lists and copies the balance and order type from the server
        // before any totals are drawn.
        balanceMoney = response.getUserBalance();//余额
        mkfs = new ArrayList<CustomerService>();
        mPackagers = new ArrayList<PackagerInfo>();
        balanceMoney = response.getUserBalance();//余额
        orderType = response.getOrderInfo().getOrderType();
        // The adapter gets the server's order type before receiving its rows.
        orderPreviewNewAdapter.setOrderType(orderType);

        List<PackingList> packingLists = new ArrayList<PackingList>();
        // Flattens every package of every ticket into one list and tags each package with its
        // ticket number so the adapter can show it.
        for (PkgResponse pkgResponse : response.getPkgResponse()) {
            for (PackingList packingListsTmp : pkgResponse.getPackageInfos()) {
                if (!TextUtils.isEmpty(packingListsTmp.getMaterialPay() + "")) {
                    mWuliao += packingListsTmp.getMaterialPay();
                }
                packingListsTmp.setTicketNo(pkgResponse.getTicketNo());
                packingLists.add(packingListsTmp);
            }
        }
        // Material charges are shown with two decimals but are not added into the amount due.
        mWuliaoPayTv.setText("+ " + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(mWuliao)));
        // For orderType 5 the amount rows, material row and name lists stay as the layout defines
        // them, and mPackagers and mkfs stay empty.
        if (orderType != 5) {
            mLlDashang.setVisibility(View.VISIBLE);
            llDashangKf.setVisibility(View.VISIBLE);
            mRlWuliao.setVisibility(View.VISIBLE);
            // The delivery row appears only when that charge is above 0.
            if (response.getDeliveryPkgArrivePay() > 0) {
                mRlDaofu.setVisibility(View.VISIBLE);
                daofuPayTv.setText("+ " + String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(response.getDeliveryPkgArrivePay())));
            }
            mkfs.addAll(response.getKeFuListResponses());
            mPackagers.addAll(response.getPackagerInfos());
            showName();
            showKfName();
        }
        // The discount row appears only when the order reports a discount above 0.
        if (response.getOrderInfo().getTotalDiscountAmount() > 0) {
            rlDiscountMoney.setVisibility(View.VISIBLE);
            offerPayTv.setText(String.format("%s%s", getString(R.string.yuan_flag), StringUtils.getTwoDecimal(response.getOrderInfo().getTotalDiscountAmount())));
        }
        orderPreviewNewAdapter.setNewInstance(packingLists);
        // This becomes the base for every later total; the order total line prints the raw double
        // through %s rather than two decimals.
        totalPayCount = response.getOrderInfo().getTotalAmount();
        tvOrderTotal.setText(String.format("%s%s", getString(R.string.yuan_flag), totalPayCount));
    }


    @Override
    public int getContentViewId() {
        // Supplies the layout holding the list, the amount due and the submit button.
        return R.layout.activity_confirm_new_payment;
    }

    @Override
    public String getTopBarTitle() {
        return "订单详情";
    }
}
