/*
 * Shows the result of a payment using values passed in the launching Intent. The "type" extra
 * picks the success, review-pending or failure visuals, and "real_money" plus "paytype" pick the
 * payment-method label. On success the screen shows either a device-password dialog or a share
 * dialog; the share button fetches data from "order/share" and opens a share sheet. For order type
 * "5" it also submits a packing ticket at once and keeps the returned number in packageNo. The
 * start_package button later routes on orderType and packageNo, so where it leads depends on
 * whether that ticket request has finished.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ShareBean;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.CustomDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.dialog.ShareDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.model.CommonResponse;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.utils.WechatShareManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.library.ImageLoader;
import com.torvonex.library.ImagePreview;
import com.google.gson.Gson;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound through ButterKnife in initView, and clicks on three of them reach
 * onViewClicked.
 */
public class PaySucceedActivity extends BaseActivity {
    @BindView(R.id.pay_result)
    TextView payResult;
    @BindView(R.id.pay_result_image)
    ImageView payResultImage;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.pay_style)
    TextView payStyle;
    @BindView(R.id.pay_number)
    TextView payNumber;
    @BindView(R.id.look_order_detail)
    TextView lookOrderDetail;
    @BindView(R.id.start_package)
    TextView StartPackage;
    @BindView(R.id.pay_icon_image)
    ImageView payIconImage;
    @BindView(R.id.weicai)
    ImageView weicaiImage;
    @BindView(R.id.yicai)
    ImageView yicaiImage;
    private String orderType;//"1"是含有境内运费的  4是小商城   其他是普通托运服务订单
    private String mNo;//订单号
    private String realMoney;//实缴的钱数
    /**
     * Only set when the automatic packing request in toDaBao succeeds; while it is null,
     * start_package opens a fresh packing screen instead of the ticket details.
     */
    private String packageNo;//打包单号
    private RequestManager instance;
    private Gson gson;
    /**
     * Filled by getShareData just before share() is called, and read only by share().
     */
    private ShareBean mShareBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        gson = new Gson();
        // Only "1" counts as success and "3" as under review; any other value, including a missing
        // extra, shows the failure state.
        String payState = getIntent().getStringExtra("type");
        mNo = getIntent().getStringExtra("no");
        orderType = getIntent().getStringExtra("intent_data1");
        String pwdfordata = getIntent().getStringExtra("pwdfordata");
        realMoney = getIntent().getStringExtra("real_money");
        orderNo.setText(mNo);
        if ("1".equals(payState)) {
            payResult.setText(getString(R.string.hint_pay_succeed));
            payResultImage.setImageResource(R.mipmap.pay_successful);
            payIconImage.setImageResource(R.mipmap.paysuccessfulicon);
            // When a device password is passed in, only the password dialog is shown and the share
            // dialog is skipped.
            if (!TextUtils.isEmpty(pwdfordata)) {
                HbuyDialogConfirm dialog = new HbuyDialogConfirm(this, "设备密码", pwdfordata);
                dialog.SetOnCLickListen(item -> dialog.cancel());
                dialog.show();
            } else {
                //分享弹框
                showShareDialog2();
            }
            // Only a successful payment on order type "5" triggers the automatic packing request.
            if (!TextUtils.isEmpty(orderType)) {
                if ("5".equals(orderType)) {
                    toDaBao();
                }
            }
        } else if ("3".equals(payState)) {
            payResult.setText("审核中...");
            payResultImage.setImageResource(R.mipmap.pay_waiting);
            payIconImage.setImageResource(R.mipmap.payloadingicon);
        } else {
            payResult.setText("支付失败");
            payResultImage.setImageResource(R.mipmap.pay_fail);
            payIconImage.setImageResource(R.mipmap.payfailedicon);
        }
        payNumber.setText(realMoney);
        // This is an exact string match, so "0" shows balance payment, while a value such as
        // "0.00" falls through to the paytype lookup.
        if ("0".equals(realMoney)) {
            payStyle.setText("余额支付");
        } else {
            // A missing or unrecognised paytype code also falls back to the balance-payment label.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("paytype"))) {
                if ("ZZ".equals(getIntent().getStringExtra("paytype"))) {
                    payStyle.setText("转账汇款");
                } else if ("ZFB".equals(getIntent().getStringExtra("paytype"))) {
                    payStyle.setText("支付宝支付");
                } else if ("WB".equals(getIntent().getStringExtra("paytype"))) {
                    payStyle.setText("外币支付");
                } else if ("TB".equals(getIntent().getStringExtra("paytype"))) {
                    payStyle.setText("淘宝支付");
                } else if ("WX".equals(getIntent().getStringExtra("paytype"))) {
                    payStyle.setText("微信支付");
                } else if ("JF".equals(getIntent().getStringExtra("paytype"))) {
                    payStyle.setText("积分支付");
                } else {
                    payStyle.setText("余额支付");
                }
            } else {
                payStyle.setText("余额支付");
            }
        }
        // Both events are posted on every result, whether the payment succeeded, is pending or
        // failed.
        EventBus.getDefault().post(new BaseEventBusBean(9999));
        EventBus.getDefault().post(new EventBusNotice(6));
        //订单类型为5的  为打包类型
        if (!TextUtils.isEmpty(orderType)) {
            if ("5".equals(orderType)) {
                StartPackage.setText("开始打包");
            } else {
                StartPackage.setText("返回首页");
            }
        } else {
            StartPackage.setText("返回首页");
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Results are delivered on the main thread, and the subscription is bound to the view's
        // lifecycle, so a late response does not touch views after the screen is torn down.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class).commonResourcesList(15)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<CommonResponse>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CommonResponse>> response) {
                        // At least two entries are needed; with fewer, both images stay unloaded
                        // and get no click listeners. Any entries past the second are ignored.
                        if (response.getResult() != null && response.getResult().size() >= 2) {
                            // Clearing first keeps the list at exactly the two current image URLs,
                            // even if this callback runs more than once.
                            strings.clear();
                            ImageLoader.loadImage(weicaiImage, response.getResult().get(0).getImage());
                            ImageLoader.loadImage(yicaiImage, response.getResult().get(1).getImage());
                            strings.add(response.getResult().get(0).getImage());
                            strings.add(response.getResult().get(1).getImage());
                            weicaiImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both images open the same two-image preview list.
                                    ImagePreview.getInstance().setContext(PaySucceedActivity.this).setImageList(strings).start();
                                }
                            });
                            yicaiImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImagePreview.getInstance().setContext(PaySucceedActivity.this).setImageList(strings).start();
                                }

                            });
                        }
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    public String getTopBarTitle() {
        return "支付结果";
    }

    /**
     * One list is shared by onSuccess and both preview listeners. It is filled in place, so the
     * listeners always see its current contents.
     */
    private final List<String> strings = new ArrayList<>();


    @OnClick({R.id.backImageView, R.id.look_order_detail, R.id.start_package})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.look_order_detail:
                Intent transitActivity;
                // Type "1" and type "4" have their own detail screens; every other type, including
                // "5" and null, opens WaitOrderPayNewActivity. Each screen gets the order number
                // under "key1".
                if ("1".equals(orderType)) {
                    transitActivity = new Intent(PaySucceedActivity.this, NewWaitOrderPayActivity.class);
                } else if ("4".equals(orderType)) {
                    transitActivity = new Intent(PaySucceedActivity.this, ShopWaitOrderPayNewActivity.class);
                } else {
                    transitActivity = new Intent(PaySucceedActivity.this, WaitOrderPayNewActivity.class);
                }
                transitActivity.putExtra("key1", mNo);
                startActivity(transitActivity);
                finish();
                break;
            case R.id.start_package:
                if (!TextUtils.isEmpty(orderType)) {
                    if ("5".equals(orderType)) {
                        // An empty packageNo means the packing request has not returned yet, or
                        // returned nothing. In that case a new packing flow is opened instead of
                        // the ticket details.
                        if (TextUtils.isEmpty(packageNo)) {
                            startActivity(new Intent(PaySucceedActivity.this, NewStartPackingActivity.class));
                        } else {
                            // This sends the same event and extras as the "查看打包详情" action in
                            // toDaBao, so both ways into the ticket details behave alike.
                            EventBusManager.getInstance().post(new BaseEventBusBean(11009));
                            Intent intent = new Intent(PaySucceedActivity.this, WorkOrderDetailsActivity.class);
                            intent.putExtra("status", "11");
                            intent.putExtra("no", packageNo);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(PaySucceedActivity.this, MainActivity.class);
                        intent.putExtra("1", "1");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(PaySucceedActivity.this, MainActivity.class);
                    intent.putExtra("1", "1");
                    startActivity(intent);
                }
                // Every branch of start_package closes this screen after starting the next one.
                finish();
                break;
        }
    }

    /**
     * 分享的弹框
     */
    private void showShareDialog2() {
        // The dialog is inflated from its own layout, and its animated image is loaded as a GIF
        // through Glide.
        Dialog dialogshare = CustomDialog.create(this, R.layout.pay_succeed_dialog_new);
        ImageView gif_commit = (ImageView) dialogshare.findViewById(R.id.gif_commit);

        ImageLoader.getsImageHandler().getGlide(this)
                .asGif()
                .load(R.drawable.pay_succeed_dialog_gif)
                .into(gif_commit);
//分享按钮
        dialogshare.findViewById(R.id.share_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareData();

            }
        });
        // Showing a dialog while the activity is finishing can throw, so the dialog is shown only
        // while the activity is still active and the dialog is not already visible.
        if (!isFinishing() && !dialogshare.isShowing()) {
            dialogshare.show();
        }
    }

    /**
     * 获取分享的数据
     */
    private void getShareData() {

        // Without a network, the user only gets a hint toast and no request is sent.
        if (NetstatueUtils.hasAvailableNet(this)) {
            // Without an order number there is nothing to share, so the user sees a toast and no
            // request is made.
            if (mNo == null) {
                HbuyMdToast.makeText("分享关闭");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("no", mNo);
            instance.showDialog(false);
            instance.requestAsyn("order/share", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // An empty response is dropped without any message; a parsed status other than
                    // 1 shows the generic request-error hint.
                    if (!TextUtils.isEmpty(result)) {
                        ShareBean shareBean = gson.fromJson(result, ShareBean.class);
                        if (1 == shareBean.getStatus()) {
                            mShareBean = shareBean;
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
        } else {
            HbuyMdToast.makeText(getString(R.string.net_hint));
        }
    }

    /**
     * 分享
     */
    private void share() {
        if (CommonUtil.isWxAppInstalledAndSupported()) {
            HbuyMdToast.makeText("没有微信客户端");
            return;
        }
        // The share content is a web page built from the title, description, URL and image of the
        // bean stored by getShareData.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setShareContent(WechatShareManager.getInstance().getShareContentWebpag(mShareBean.getData().getTitle(), mShareBean.getData().getDesc(), mShareBean.getData().getUrl(), mShareBean.getData().getImg(), null)).show();
    }

    /**
     * 自动提交打包工单
     */
    private void toDaBao() {
        // All four values come straight from Intent extras; any extra that is missing goes into
        // the map as null.
        Map<String, Object> map = new HashMap<>(5);
        map.put("kfId", getIntent().getStringExtra("kfId"));
        map.put("packageIds", getIntent().getStringArrayListExtra("packageIds"));
        map.put("takeAddressId", getIntent().getStringExtra("takeAddressId"));
        map.put("ticketRemark", getIntent().getStringExtra("ticketRemark"));
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                .ticketAdd(map)
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<String>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<String> data) {
                        // packageNo is saved before the dialog appears, so start_package also
                        // leads to the ticket details if the user dismisses the dialog.
                        packageNo = data.getResult();
                        showMessage("提示",
                                "自动提交打包成功",
                                "查看打包详情", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        EventBusManager.getInstance().post(new BaseEventBusBean(11009));
                                        Intent intent = new Intent(PaySucceedActivity.this, WorkOrderDetailsActivity.class);
                                        intent.putExtra("status", "11");
                                        // This passes the same number that was just stored in
                                        // packageNo.
                                        intent.putExtra("no", data.getResult());
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }
                });
    }
}
