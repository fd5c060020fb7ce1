package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.PkgDeclaredValueAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.network.responsebody.Data;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetail;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsBean;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.EditDialog;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.contronller.widget.supermeview.DetailedLogisticsDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiActivity;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiAddCreateActivity;
import au.com.symevel.torvonex.transportservices.activity.RedEnvelopeDialogActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.CustomerEvaluationActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PkgEvaluateActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectAddressActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseViewActivity;
import com.mylhyl.superdialog.SuperDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包裹详情
 */

public class PkgDetailsActivity extends BaseViewActivity implements View.OnClickListener {
    /**
     * Holds this activity and is assigned in initView(Bundle). Because the field's name matches
     * the android.content.Context type, Java resolves Context.INPUT_METHOD_SERVICE in
     * dispatchKeyEvent through this field to the same static constant.
     */
    private Context Context;
    private ImageView mIv_zhuangtai, call_phone;
    private TextView mTv_zhuangtai, kuaidi_beizhu_contont, pack_button;
    private ImageView iv_wuliu;
    private LinearLayout ll_wuliu_hint, mLl_wuliu_data, user_shouhuo_address, user_jiyun_address,
            pack_detial_image;
    /**
     * Tracking entries from the latest response. Entry 0 is shown as the latest tracking line. The
     * list starts empty so setUserInformation can read it before any tracking arrives.
     */
    private List<Data> mList = new ArrayList<>();
    private String mId;
    /**
     * Only the value "2" changes anything: initData then adds type=1 to the details request.
     */
    private String mType = null;
    /**
     * Status code as a numeric string, first from the intent and then replaced by each response.
     * The remark paths parse it with Integer.parseInt, so it must hold digits when they run.
     */
    private String mStatusId;
    /**
     * Set from each response; setPackageCanDelete parses it with Integer.parseInt, and the remark
     * editor needs it to convert to 0.
     */
    private String mCom_uid;
    /**
     * Starts as an empty bean, so click handlers that run before the first response read empty
     * values rather than a null reference. initData then points it at the same object as bean.
     */
    private PkgDetailsBean bean2 = new PkgDetailsBean();
    private TextView tv_create_time, tv_create_time2, user_detail_address2, user_phone2,
            kuaidimindan_time, new_message_count, tv_wuliu_content, tv_ok,
            user_phone, user_zipcode, user_detial_address, tv_2home, deletePack,
            tv_wuliu_phone, pck_wuliu_text2;
    private TextView user_name;
    private String mailno;
    private TextView mTv_to_look_wuliu;
    /**
     * Null until the first successful response. It is passed whole to the tracking dialog, the
     * evaluation screens and the bargaining screen.
     */
    private PkgDetailsBean bean;
    /**
     * Only the change-address branch of onClick sets this flag.
     */
    private boolean isUpdateAddress = false;
    /**
     * Set on the first response callback whatever its status, and never cleared. The remark editor
     * stays locked until then.
     */
    private boolean isInitData = false;
    /**
     * Callback for the CALL_PHONE request started in CallWuliu with request code 200; results with
     * any other code are ignored.
     */
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                // Reads the number from tv_wuliu_phone at grant time. ACTION_DIAL opens the dialer
                // with the number filled in; it does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_wuliu_phone.getText().toString().trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (requestCode == 200) {
                AndPermission.defaultSettingDialog(getBaseViewActivity()).show();
            }
        }
    };

    //拨打物流电话
    private void CallWuliu(final String tv_wuliu_phone) {
        // An empty number skips the dialog entirely. Otherwise the user confirms first, and only
        // then is CALL_PHONE requested.
        if (!TextUtils.isEmpty(tv_wuliu_phone))
            new SuperDialog.Builder(this)
                    .setAlpha(1.0f)
                    .setRadius(20)
                    .setWidth(0.8f)
                    .setTitle("提示")
                    .setMessage("亲，是否拨打物流的电话？\n" + "  " + tv_wuliu_phone)
                    .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tv_wuliu_phone));
                            // Uses request code 200 so that listener reacts to the result: it
                            // opens the dialer on grant, or the settings dialog on a permanent
                            // denial.
                            AndPermission.with(getBaseViewActivity())
                                    .requestCode(200)
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .rationale(new RationaleListener() { //会在第一次权限被拒绝且没有勾选“不再提醒”时执行，第二次申请权限时将弹出dialog警告
                                        @Override
                                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                            AndPermission.rationaleDialog(getBaseViewActivity(), rationale).show();
                                        }
                                    })
                                    .callback(listener)
                                    .start();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .build();
    }

    //修改地址
    private void setAddressCanModify(int canDeliveryHome) {
        //可派送到家时显示按钮,底部按钮全部隐藏时隐藏底栏
        if (canDeliveryHome > 0) {
            // Any value above zero shows the deliver-home button; zero or a negative value hides
            // it.
            tv_2home.setVisibility(View.VISIBLE);
        } else {
            tv_2home.setVisibility(View.GONE);
        }
        // These locals shadow the view fields with their visibility values. tvToKan is a
        // ButterKnife field, so this method must run after ButterKnife.bind.
        int tv_2home = this.tv_2home.getVisibility();
        int tv_OK = this.tv_ok.getVisibility();
        int pack_button = this.pack_button.getVisibility();
        int mTv_to_look_wuliu = this.mTv_to_look_wuliu.getVisibility();
        int tvToKan = this.tvToKan.getVisibility();
        // The bar is hidden only when all five buttons are GONE. If even one is visible, rl_bottom
        // keeps its current visibility.
        if (tv_2home == View.GONE && tv_OK == View.GONE && pack_button == View.GONE && mTv_to_look_wuliu == View.GONE && tvToKan == View.GONE) {
            rl_bottom.setVisibility(View.GONE);
        }
    }

    //删除包裹
    private void deletePack(String id) {
        // Posts the package id to package/delete. Status 1 toasts success and closes the screen,
        // and any other status toasts failure. An empty body or a JSON error changes nothing the
        // user can see.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Uses the RequestManager stored in instance, so initView(Bundle) must have run first.
        instance.requestAsyn("package/delete", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ret = jsonObject.optInt("status");
                        if (1 == ret) {
                            HbuyMdToast.makeText(getString(R.string.hint_change_success));
                            finish();
                        } else {
                            HbuyMdToast.makeText(getString(R.string.hint_change_fail));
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
    }

    //包裹签收
    private void Go2qianshou(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Handled like deletePack, but against package/change_receipt. On success finish() returns
        // to the caller with the RESULT_OK that initView set earlier.
        instance.requestAsyn("package/change_receipt", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ret = jsonObject.optInt("status");
                        if (1 == ret) {
                            HbuyMdToast.makeText("设置签收成功");
                            finish();
                        } else {
                            HbuyMdToast.makeText("设置签收失败");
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
    }

    // 回车键隐藏软键盘
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed on both its down and up events, so it never reaches the focused view
        // or the base class. All other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                // Hides the keyboard from whichever view currently holds focus in this window.
                inputMethodManager.hideSoftInputFromWindow(getBaseViewActivity().getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @BindView(R.id.tv_to_kan)
    TextView tvToKan;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_comment_hint)
    TextView tvCommentHint;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /**
     * Work-order button. It is shown only when the response carries a ticket number that is not
     * empty and not "0".
     */
    @BindView(R.id.tv_to_look_pkg)
    TextView mTvToLookPkg;
    private RelativeLayout rl_bottom, mRl_pkg_deta_eva;
    /**
     * Shared RequestManager used by deletePack and Go2qianshou. The other requests fetch their own
     * through RequestManager.getInstance.
     */
    private RequestManager instance;
    /**
     * Freight-coupon row. initData shows it only when is_international is "1".
     */
    @BindView(R.id.ll_freight_coupon)
    LinearLayout llFreightCoupon;
    /**
     * Declared-items section. It is made visible once a response lists at least one declared item.
     */
    @BindView(R.id.ll_declared_value)
    LinearLayout llDeclaredValue;


    @Override
    @OnClick({R.id.tv_to_kan, R.id.tv_to_look_pkg})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.pck_wuliu_text3:
                // Copies the whole label, carrier name and prefix included, not just the tracking
                // number.
                StringUtils.copyText(pck_wuliu_text2.getText().toString().trim(), this);
                HbuyMdToast.makeText(getString(R.string.copy_no_success));
                break;
            case R.id.call_phone:
                CallWuliu(tv_wuliu_phone.getText().toString().trim());
                break;
            case R.id.tv_OK:       // 确认签收
                final HbuyDialog dialogIos2 = new HbuyDialog(this, getString(R.string.hint_hint), "确认签收不代表hbuy/本人已接收到包裹，是否确认签收？");
                dialogIos2.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String str) {
                        // The dialog reports "1" for confirm. Any other value just closes it.
                        if ("1".equals(str)) {
                            Go2qianshou(mId);
                            dialogIos2.cancel();
                        } else {
                            dialogIos2.cancel();
                        }
                    }
                });
                dialogIos2.show();
                break;
            case R.id.user_copyaddress2:
                //一键复制
                StringUtils.copyText(String.valueOf(user_detail_address2.getText()), this);
                HbuyMdToast.makeText(getString(R.string.repo_succeed_address));
                break;
            // Opens the delivery-method screen with the package bean, using request code 1. This
            // branch leaves isUpdateAddress false, so onResume reloads the details on return. Any
            // address the screen sends back still goes through onActivityResult.
            case R.id.tv_2home:
                intent.setClass(this, ChooseExpressTypeActivity.class);
                intent.putExtra("key1", bean2);
                intent.putExtra("backaddress", "backaddress");
                startActivityForResult(intent, 1);
                break;
            // The target screen depends on the button's current text, compared with string
            // resources. showPackageByStatus sets that text for statuses 7, 10 and 11.
            case R.id.pack_button:
                //查看包裹
                if (getString(R.string.hint_look_pkg_2).equals(pack_button.getText().toString())) {
                    intent.setClass(getBaseContext(), NewStartPackingActivity.class);
                    startActivity(intent);
                }
                //去下单
                if (getString(R.string.hint_order).equals(pack_button.getText().toString())) {
                    intent.setClass(getBaseContext(), WaitPlaceOrderActivity.class);
                    startActivity(intent);
                }
                //等待支付
                if (getString(R.string.hint_look_orders).equals(pack_button.getText().toString())) {
                    // Opens the payment screen with the order number and request code 6.
                    // onActivityResult has no branch for code 6; it acts only on an address extra
                    // or on code 3.
                    intent.setClass(getBaseContext(), WaitOrderPayNewActivity.class);
                    intent.putExtra("key1", bean2.getOrder_no());
                    startActivityForResult(intent, 6);
                }
                //联系客服
                if (getString(R.string.hint_kf_call).equals(pack_button.getText().toString())) {
                    AppUtils.goChat(PkgDetailsActivity.this);
                }
                break;
            case R.id.user_change_information:
                // This flag stops onResume from reloading the details, which would redraw the
                // address before the chosen one is sent. changePackAddress clears it, and
                // onActivityResult clears it when no address comes back.
                isUpdateAddress = true;
                // Uses request code 1 and passes the package's country and id. The chosen address
                // comes back as a Serializable "address" extra.
                intent.setClass(getBaseViewActivity(), SelectAddressActivity.class);
                intent.putExtra("id", bean2.getCountry_id());
                intent.putExtra("backaddress", "backaddress");
                intent.putExtra("pkgId", bean2.getId());
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_shangchengtu:
                // An empty string means there is no weighing photo. Otherwise the viewer gets a
                // one-element array and opens at index 0.
                if (!"".equals(bean2.getWeight_img())) {
                    //查看大图
                    AppUtils.enterPhotoDetailed(this, new String[]{bean2.getWeight_img()}, 0);
                } else {
                    HbuyMdToast.makeText("暂无上称图");
                }
                break;
            case R.id.rl_miandantu:
                if (!"".equals(bean2.getExpress_img())) {
                    AppUtils.enterPhotoDetailed(this, new String[]{bean2.getExpress_img()}, 0);
                } else {
                    HbuyMdToast.makeText("暂无面单图");
                }
                break;
            case R.id.rl_xiangqingtu:
                // The emptiness check uses content_img, but the viewer is fed content_img_arr. If
                // that list is null or empty, the tap does nothing and shows no toast.
                if (!"".equals(bean2.getContent_img())) {
                    String content_img = bean2.getContent_img();
                    ArrayList<String> content_img_arr = bean2.getContent_img_arr();
                    if (content_img_arr != null && content_img_arr.size() > 0) {
                        // Passing a presized array to toArray fills it in list order, so the
                        // viewer shows the photos in the server's order.
                        String[] photo = new String[content_img_arr.size()];
                        content_img_arr.toArray(photo);
                        LogUtil.d(photo);
                        AppUtils.enterPhotoDetailed(getBaseViewActivity(), photo, 0);
                    }
                } else {
                    HbuyMdToast.makeText("暂无内件图");
                }
                break;
            case R.id.delete:
                //删除包裹
                final HbuyDialog dialogIos = new HbuyDialog(this, getString(R.string.hint_hint), getString(R.string.hint_is_delete));
                dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String str) {
                        if ("1".equals(str)) {
                            // Only confirmation ("1") deletes; the dialog closes either way.
                            deletePack(mId);
                        }
                        dialogIos.cancel();
                    }
                });
                dialogIos.show();
                break;
            case R.id.iv_pkg_content:
                /*包裹内容修改
                 */
                if (isInitData) {
                    if (Integer.parseInt(mStatusId) < 7 && CommonUtil.toInt(mCom_uid) == 0) {
                        UpdataPkgContent();
                    } else {
                        HbuyMdToast.makeText(getString(R.string.hint_count_change));
                    }
                }
                break;
            //包裹评价
            case R.id.rl_pkg_deta_eva:
                // An is_comment of "0" opens the evaluate screen with the package id. Any other
                // value opens CustomerEvaluationActivity with the whole bean and type "0".
                if ("0".equals(bean.getIs_comment())) {
                    Intent intentEvaluation = new Intent(PkgDetailsActivity.this, PkgEvaluateActivity.class);
                    intentEvaluation.putExtra("package_id", "" + mId);
                    startActivity(intentEvaluation);
                } else {
                    Intent evaluation = new Intent(PkgDetailsActivity.this, CustomerEvaluationActivity.class);
                    evaluation.putExtra("type_evaluation", "0");
                    evaluation.putExtra("dataEvalustion", bean);
                    startActivity(evaluation);
                }
                break;
            //去砍价
            case R.id.tv_to_kan: {
                // The action follows the label: one text opens the application list, the other
                // opens bargain creation with the bean. Any other text, including an empty one,
                // does nothing.
                String trim = tvToKan.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if ("我的申请".equals(trim)) {
                        startActivity(new Intent(this, PinXiXiActivity.class));
                    } else if ("去砍价".equals(trim)) {
                        Intent intentKan = new Intent(this, PinXiXiAddCreateActivity.class);
                        intentKan.putExtra("data", bean);
                        startActivity(intentKan);
                    }
                }
                break;
            }
            //查看工单
            case R.id.tv_to_look_pkg:
                // Uses request code 3. When the work-order screen returns RESULT_OK,
                // onActivityResult passes RESULT_OK on to this activity's caller.
                intent.setClass(this, WorkOrderDetailsActivity.class);
                intent.putExtra("status", mStatusId);
                intent.putExtra("no", bean2.getTicket_no());
                startActivityForResult(intent, 3);
                break;
            default:
                break;
        }

    }

    //留言弹框
    private void UpdataPkgContent() {
        // Pre-fills the editor with the remark label's text. When no remark exists, that label
        // holds the placeholder set by setUserInformation, and the placeholder is pre-filled too.
        EditDialog dialog = new EditDialog(getBaseViewActivity());
        String text = kuaidi_beizhu_contont.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) dialog.setContentText(text);
        dialog.setConfirmClickListener(new EditDialog.OnConfirmClickListener() {
            @Override
            public void onClick(EditDialog dialog, String content) {
                //请求服务器
                commitPackageRemark(dialog, content);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the details on every resume, except while a chosen address is being sent.
        if (!isUpdateAddress) {
            initData();
        }
    }

    //更新包裹备注
    private void commitPackageRemark(final EditDialog dialog, String content) {
        // The status is checked again here because a reload may have replaced mStatusId since the
        // dialog opened. A status of 7 or above closes the dialog with the can't-change toast.
        if (Integer.parseInt(mStatusId) < 7) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", mId);
            // The update resends the current tracking number and carrier together with the new
            // content.
            params.put("mail_no", mailno);
            params.put("carrier", bean2.getCarrier_id());
            params.put("content", content);
            RequestManager instance = RequestManager.getInstance(this);
            instance.requestAsyn("package/update", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int ret = jsonObject.optInt("status");
                            // Any positive status counts as success here, while the other requests
                            // need exactly 1. On success the label takes the dialog's text and the
                            // dialog closes; on failure the dialog stays open so the user can
                            // retry.
                            if (ret > 0) {
                                HbuyMdToast.makeText(getString(R.string.remarks_success));
                                String contentText = dialog.getContentText();
                                kuaidi_beizhu_contont.setText(contentText);
                                dialog.dismiss();
                            } else {
                                HbuyMdToast.makeText(getString(R.string.remarks_fail));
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
            HbuyMdToast.makeText(getString(R.string.hint_count_change));
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android calls this before onResume. So when an address comes back, changePackAddress
        // starts while isUpdateAddress is still true. Example trace: the user picks an address,
        // the flag is true, the result arrives here, the request is sent, onResume skips its
        // reload, and the callback then clears the flag and writes the new address.
        boolean addressSent = false;
        if (resultCode == RESULT_OK) {
            if (null != data) {
                //包裹地址修改成功
                Bundle bundle = data.getExtras();
                // Any request code with RESULT_OK and an "address" extra triggers the change, so
                // both request-code-1 screens share this path.
                AddressListBody.DataBean address = (AddressListBody.DataBean) bundle.getSerializable("address");
                if (address != null) {
                    changePackAddress(address);
                    addressSent = true;
                }
            }
        }
        if (!addressSent) {
            // Clears the flag when nothing was sent, for example when the user backed out of
            // address selection, so the next onResume reloads.
            isUpdateAddress = false;
        }
        //从工单详情成功返回时回传结果
        if (requestCode == 3 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Main-thread handler that delays the toast in finishActivity.
     */
    private final Handler mHandler = new Handler();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice some) {
        if (some != null)
            if (some.getCode() == 11) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HbuyMdToast.makeText("凭证发送成功,等待审核...");
                    }
                }, 800);
            }
    }

    /**
     * Sends the chosen address id and this package's id to package/setaddress. Every outcome
     * clears isUpdateAddress: success, server failure, transport failure and no network. On status
     * 1 it writes the new receiver fields straight into the labels instead of fetching the details
     * again.
     */
    private void changePackAddress(final AddressListBody.DataBean addr) {
        String packId = bean2.getId();
        if (NetstatueUtils.hasAvailableNet(getBaseViewActivity())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("address_id", addr.getId());
            params.put("pkgs", packId);
            RequestManager.getInstance(this).requestAsyn("package/setaddress", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    isUpdateAddress = false;
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int ret = jsonObject.optInt("status");
                            if (1 == ret) {
                                user_name.setText(addr.getReceiver());
                                user_phone.setText("电话 : " + addr.getPhone());
                                user_zipcode.setText("邮编：" + addr.getZip());
                                // Joins country, city and address with no separators, the same
                                // form setUserInformation uses when a country is present.
                                user_detial_address.setText("收货地址 : " + addr.getCountry() + addr.getCity() + addr.getAddress());
                                HbuyMdToast.makeText(getString(R.string.set_succeed_address));
                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_network_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    isUpdateAddress = false;
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            isUpdateAddress = false;
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    //以下赋值图片和标识
    private void showPackageByStatus(String is_international) {
        // Maps mStatusId to a label and an icon. Only statuses 7, 10 and 11 also show pack_button
        // and set its text, and 8, 9, 12 and 13 set the hint line. An unlisted code leaves the
        // previous label and icon in place, and nothing here hides pack_button again.
        if ("-1".equals(mStatusId)) {
            mTv_zhuangtai.setText("暂无物流");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_zanwu);
        } else if ("0".equals(mStatusId)) {
            mTv_zhuangtai.setText("在途中");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_zaitu);
        } else if ("1".equals(mStatusId)) {
            mTv_zhuangtai.setText("揽件...");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_lanjian);
        } else if ("2".equals(mStatusId)) {
            mTv_zhuangtai.setText("疑难件");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_yinan);
        } else if ("3".equals(mStatusId)) {
            // Status 3 splits on is_international. Exactly "0" shows the awaiting-storage label.
            // Any other value shows signed-for, including the "-1" passed before the data loads.
            if (!TextUtils.isEmpty(is_international) && "0".equals(is_international)) {
                mTv_zhuangtai.setText("待入库");
                mIv_zhuangtai.setImageResource(R.mipmap.pkg_dairuku);
            } else {
                mTv_zhuangtai.setText("已签收");
                mIv_zhuangtai.setImageResource(R.mipmap.pkg_qianshou);
            }
        } else if ("4".equals(mStatusId)) {
            mTv_zhuangtai.setText("已退签");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_tuiqian);
        } else if ("5".equals(mStatusId)) {
            mTv_zhuangtai.setText("派送中");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_paijian);
        } else if ("6".equals(mStatusId)) {
            mTv_zhuangtai.setText("已退回");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_tuihui);
        } else if ("7".equals(mStatusId)) {
            mTv_zhuangtai.setText("到仓库");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_daozhongzhuan);
            // Status 7 is the only branch that also restyles the button, with a red background and
            // text.
            pack_button.setVisibility(View.VISIBLE);
            pack_button.setText(getString(R.string.pkg_check));
            pack_button.setBackgroundResource(R.drawable.pkg_bottom_red_bg);
            pack_button.setTextColor(Color.parseColor("#EA555B"));
        } else if ("8".equals(mStatusId)) {
            mTv_zhuangtai.setText("打包中");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_dabaozhong);
            new_message_count.setText("Hbuy小哥已奔赴仓库为您在取件、拆包,并拍照上传内件图,请您耐心等待。");
        } else if ("9".equals(mStatusId)) {
            mTv_zhuangtai.setText("打包完成");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_dabaowancheng);
            new_message_count.setText(getString(R.string.pkg_hint_ok));
        } else if ("10".equals(mStatusId)) {
            mTv_zhuangtai.setText("待下单");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_daixiadan);
            pack_button.setVisibility(View.VISIBLE);
            pack_button.setText(getString(R.string.pkg_to_order));
        } else if ("11".equals(mStatusId)) {
            mTv_zhuangtai.setText("待付款");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_daifukuan);
            pack_button.setVisibility(View.VISIBLE);
            pack_button.setText(getString(R.string.hint_look_orders));
        } else if ("12".equals(mStatusId)) {
            mTv_zhuangtai.setText("已付款");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_yifukuan);
            new_message_count.setText("您的订单支付已完成,Hbuy将尽快打印订单,等待物流商上门揽件哦!");
        } else if ("13".equals(mStatusId)) {
            mTv_zhuangtai.setText("已出仓");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_yichuku);
            new_message_count.setText(getString(R.string.pkg_hint_title));
        }
    }

    //初始化view
    private void initView() {
        // Sets RESULT_OK up front, so the caller receives OK however this screen closes, unless
        // something calls setResult again.
        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.theme_color));
        setResult(RESULT_OK);
        deletePack = findViewById(R.id.delete);
        deletePack.setOnClickListener(this);
        pck_wuliu_text2 = findViewById(R.id.pck_wuliu_text2);
        ImageView pck_wuliu_text3 = findViewById(R.id.pck_wuliu_text3);
        pck_wuliu_text3.setOnClickListener(this);
        //物流信息
        tv_wuliu_phone = findViewById(R.id.tv_wuliu_phone);
        call_phone = findViewById(R.id.call_phone);
        call_phone.setOnClickListener(this);
        mLl_wuliu_data = findViewById(R.id.ll_wuliu_data);
        //包裹状态
        mTv_zhuangtai = findViewById(R.id.tv_zhuangtai);
        mIv_zhuangtai = findViewById(R.id.iv_zhuangtai);
        new_message_count = findViewById(R.id.new_message_count);    // 功能提示
        //收货地址和寄运地址
        user_shouhuo_address = findViewById(R.id.user_shouhuo_address);
        user_jiyun_address = findViewById(R.id.user_jiyun_address);
        iv_wuliu = findViewById(R.id.iv_wuliu);   //物流logo
        pack_detial_image = findViewById(R.id.pack_detial_image); //包裹内件图标栏
        //图片链接
        RelativeLayout rl_shangchengtu = findViewById(R.id.rl_shangchengtu);
        RelativeLayout rl_miandantu = findViewById(R.id.rl_miandantu);
        RelativeLayout rl_xiangqingtu = findViewById(R.id.rl_xiangqingtu);
        rl_shangchengtu.setOnClickListener(this);
        rl_miandantu.setOnClickListener(this);
        rl_xiangqingtu.setOnClickListener(this);
        //制单时间&&客户备注
        tv_create_time = findViewById(R.id.tv_create_time);
        tv_create_time2 = findViewById(R.id.tv_create_time2);
        kuaidimindan_time = findViewById(R.id.kuaidimindan_time); //单号创建时间
        //查看物流
        ll_wuliu_hint = findViewById(R.id.ll_wuliu_hint);
        tv_wuliu_content = findViewById(R.id.tv_wuliu_content);
        mTv_to_look_wuliu = findViewById(R.id.tv_to_look_wuliu);
        // The tracking dialog receives bean as it stands at tap time. initData shows this button
        // only after a response that has tracking entries.
        mTv_to_look_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailedLogisticsDialog dialog = new DetailedLogisticsDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "actionDialogFragment");
            }
        });
        pack_button = findViewById(R.id.pack_button); //状态按钮
        pack_button.setOnClickListener(this);
        //用户地址
        user_name = findViewById(R.id.user_name);
        user_phone = findViewById(R.id.user_phone);
        user_zipcode = findViewById(R.id.user_zipcode);
        user_detial_address = findViewById(R.id.user_detail_address);
        TextView user_change_information = findViewById(R.id.user_change_information);
        user_change_information.setOnClickListener(this);
        user_phone2 = findViewById(R.id.user_phone2);
        user_detail_address2 = findViewById(R.id.user_detail_address2);
        kuaidi_beizhu_contont = findViewById(R.id.kuaidi_beizhu_contont);  //制单备注
        ImageView iv_pkg_content = findViewById(R.id.iv_pkg_content);
        iv_pkg_content.setOnClickListener(this);
        tv_ok = findViewById(R.id.tv_OK); //确认签收
        tv_ok.setOnClickListener(this);
        tv_2home = findViewById(R.id.tv_2home);     //修改地址
        tv_2home.setOnClickListener(this);
        LinearLayout user_copyaddress2 = findViewById(R.id.user_copyaddress2);
        user_copyaddress2.setOnClickListener(this);
        rl_bottom = findViewById(R.id.rl_bottom);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        //底部状态栏
        int bottomStatusHeight = ScreenUtils.getBottomStatusHeight(this);
        //顶部状态栏
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int editBottom = (screenHeight - bottomStatusHeight - statusBarHeight) / 20 * 18;
        layoutParams.topMargin = editBottom;
        // The image for the evaluation panel is set here; initData controls the panel's
        // visibility.
        SumeFitImage iv_hint = findViewById(R.id.iv_hint);
        iv_hint.setImageResource(R.mipmap.pkg_deta_eva_bg);
        mRl_pkg_deta_eva = findViewById(R.id.rl_pkg_deta_eva);
        mRl_pkg_deta_eva.setOnClickListener(this);
    }

    @BindView(R.id.nsrv_shop)
    NoScrollRecyclerView nsrvShop;

    //取intent传入的值
    private void getIntentData() {
        // Reads the four extras. id, status and mailno hold only until the first response replaces
        // them, and a missing extra leaves the matching field null.
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mType = intent.getStringExtra("type");
        mStatusId = intent.getStringExtra("status");
        mailno = intent.getStringExtra("mailno");
    }

    /**
     * 签收状态更改
     */
    private void initQianShou() {
        // The empty check keeps a missing status from showing the button. Examples: "5" and "13"
        // show it, "3" and "8" hide it. Only initData(Bundle) calls this, so it reads mStatusId as
        // it stands then; a later response does not repeat the check.
        int id = CommonUtil.toInt(mStatusId);
        if ((id < 7 && !TextUtils.isEmpty(mStatusId) && id != 3) || (id == 13)) {
            tv_ok.setVisibility(View.VISIBLE);
        } else {
            tv_ok.setVisibility(View.GONE);
        }
    }

    private void setPackageCanDelete() {
        //状态大于6或com_uid大于0的包裹不能删除
        if ((!TextUtils.isEmpty(mStatusId) && CommonUtil.toInt(mStatusId) > 6)||(!TextUtils.isEmpty(mCom_uid)&&Integer.parseInt(mCom_uid)>0)) {
            deletePack.setVisibility(View.GONE);
        } else {
            deletePack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts red-envelope launches. Because && short-circuits, it increments only when red_pack is
     * true, so the envelope screen opens at most once per activity instance even across onResume
     * reloads.
     */
    private int index = 0;

    /**
     * Fetches package/getitem and redraws the screen from the response. With no network it toasts
     * and returns, leaving isInitData unchanged. Each call parses a fresh bean, so the previous
     * load's data is replaced rather than merged.
     */
    public void initData() {
        if (!NetstatueUtils.hasAvailableNet(PkgDetailsActivity.this)) {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mId);
        if ("2".equals(mType)) {
            params.put("type", "1");
        }

        RequestManager reqManager = RequestManager.getInstance(this);
        reqManager.showDialog(false);
        reqManager.requestAsyn("package/getitem", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                //数据返回后才允许修改包裹备注
                isInitData = true;
                // An empty body does nothing. A status other than 1 only toasts the server's msg.
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ret = jsonObject.optInt("status");
                        if (1 == ret) {
                            String data = jsonObject.optString("data");
                            bean = gson.fromJson(data, PkgDetailsBean.class);
                            // bean2包裹实体是全局变量,按键会用到
                            bean2 = bean;
                            // The server's id, tracking number and status replace the intent's
                            // values, so later requests and checks use them.
                            mId = bean.getId();
                            mailno = bean.getMail_no();
                            String ticket_no = bean.getTicket_no();
                            mStatusId = bean.getStatus();
                            String is_international = bean.getIs_international();
                            showPackageByStatus(is_international);
                            // setPackageCanDelete reads both mStatusId and mCom_uid, so they must
                            // be set before it runs.
                            mCom_uid=bean.getCom_uid();
                            setPackageCanDelete();
                            if (!TextUtils.isEmpty(is_international) && is_international.equals("1")) {
                                llFreightCoupon.setVisibility(View.VISIBLE);
                                String discount_money = bean.getDiscount_money();
                                String s = "0.00";
                                // A missing discount shows as "- ¥ 0.00".
                                if (TextUtils.isEmpty(discount_money)) {
                                    discount_money = s;
                                }
                                tvCouponMoney.setText("- ¥ " + discount_money);
                            } else {
                                llFreightCoupon.setVisibility(View.GONE);
                            }
                            if(bean.isRed_pack()&&index++==0){
                                Intent intent = new Intent(PkgDetailsActivity.this, RedEnvelopeDialogActivity.class);
                                intent.putExtra("id", mId);
                                startActivity(intent);

                            }
                            //已签收的国际包裹显示包裹评价
                            if (Integer.parseInt(mStatusId) == 3&&"1".equals(bean.getIs_international())) {
                                mRl_pkg_deta_eva.setVisibility(View.VISIBLE);
                                if(bean.getIs_comment().equals("0")){
                                    tvCommentHint.setText("您的包裹已签收,请为我们的服务亮星星");
                                    tv_comment.setText("立即评价");
                                } else {
                                    tvCommentHint.setText("感谢您为我们点亮小星星！");
                                    tv_comment.setText("查看并分享");
                                }
                            } else {
                                mRl_pkg_deta_eva.setVisibility(View.GONE);
                            }

                            if ("0".equals(ticket_no) || ticket_no == null || ticket_no.isEmpty()) {
                               mTvToLookPkg.setVisibility(View.GONE);
                            } else {
                                mTvToLookPkg.setVisibility(View.VISIBLE);
                            }
                            //物流信息
                            PkgDetail detail = bean.getDetail();
                            if (null != detail) {
                                List<Data> originals = null;
                                List<Data> destinations = null;
                                if (null != detail.getOriginal_info()) {
                                    originals = detail.getOriginal_info().getData();
                                }
                                if (null != detail.getDestination_info()) {
                                    destinations = detail.getDestination_info()
                                            .getData();
                                }
                                // When both lists exist, mList becomes the destination list
                                // itself, with the origin entries appended after it. Example: 2
                                // destination and 3 origin entries give 5, and a destination entry
                                // becomes entry 0. With origin only, mList is that list; with
                                // destination only, mList keeps its previous contents.
                                if (null != originals && null != destinations) {
                                    mList = destinations;
                                    mList.addAll(originals);
                                } else if (null != originals) {
                                    mList = originals;
                                }
                                // Runs after mList is set, so setUserInformation can put entry 0
                                // into the hint line.
                                setUserInformation(bean);
                                if (null != mList) {
                                    if (mList.size() > 0) {
                                        ll_wuliu_hint.setVisibility(View.VISIBLE);
                                        mTv_to_look_wuliu.setVisibility(View.VISIBLE);
                                        tv_wuliu_content.setText(mList.get(0)
                                                .getContent());
                                    } else {
                                        ll_wuliu_hint.setVisibility(View.GONE);
                                        mTv_to_look_wuliu.setVisibility(View.GONE);
                                    }
                                }
                            }
                            /*申报物品*/
                            List<PkgDetailsBean.WorthValueBean> worthValue = bean.getWorth_value();
                            // With no declared items, the section keeps its previous visibility
                            // and the total is left unchanged.
                            if (null != worthValue && worthValue.size() > 0) {
                                llDeclaredValue.setVisibility(View.VISIBLE);
                                nsrvShop.setLayoutManager(new LinearLayoutManager(getBaseViewActivity()));
                                PkgDeclaredValueAdapter adapter
                                        = new PkgDeclaredValueAdapter(getBaseViewActivity(), worthValue);
                                nsrvShop.setAdapter(adapter);
                                double total = 0;
                                for (int i = 0; i < worthValue.size(); i++) {
                                    PkgDetailsBean.WorthValueBean worthValueBean = worthValue.get(i);
                                    // An item counts only if its money is above 0 and it has a
                                    // quantity in num or, failing that, in number. Example: money
                                    // 12.5 with num "2" adds 25, money 4 with an empty num and
                                    // number "3" adds 12, and money 0 adds nothing; the total of
                                    // 37 is shown through getTwoDecimal.
                                    if (worthValueBean.getMoney() > 0 && (!TextUtils.isEmpty(worthValueBean.getNum()) || !TextUtils.isEmpty(worthValueBean.getNumber()))) {
                                        int number;
                                        if (!TextUtils.isEmpty(worthValueBean.getNum())) {
                                            number = Integer.parseInt(worthValueBean.getNum());
                                        } else {
                                            number = Integer.parseInt(worthValueBean.getNumber());
                                        }
                                        total += (worthValueBean.getMoney() * number);
                                    }
                                }
                                tvTotal.setText("¥" + StringUtils.getTwoDecimal(total));

                            }
                        } else {
                            String msg = jsonObject.optString("msg");
                            HbuyMdToast.makeText(msg);
                        }
                    } catch (Exception e) {
                        // Any exception ends this update where it happened and is only printed.
                        // That includes a failed number parse in the totals loop or in
                        // setPackageCanDelete.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A transport failure shows a generic error and leaves isInitData unchanged.
                HbuyMdToast.makeText(getString(R.string.hint_request_error));
            }
        });
    }

    /**
     * Fills the carrier, remark, times, photo and address sections from the bean. initData calls
     * it only when tracking detail exists.
     */
    private void setUserInformation(PkgDetailsBean bean) {
        //物流公司和单号
        if (!"".equals(bean.getCarrier_phone())) {
            tv_wuliu_phone.setText(bean.getCarrier_phone());
            call_phone.setVisibility(View.VISIBLE);
        } else {
            tv_wuliu_phone.setText("暂无");
            call_phone.setVisibility(View.GONE);
        }
        // Sets the carrier logo from the carrier id.
        StringUtils.setTextAndImg(bean.getCarrier_id(), null, iv_wuliu);
        String content = bean.getContent();
        if (!TextUtils.isEmpty(content)) {
            kuaidi_beizhu_contont.setText(content);
        } else {
            kuaidi_beizhu_contont.setText("暂无备注");
        }
        // The same creation time fills both time labels.
        tv_create_time.setText(bean.getTime());
        tv_create_time2.setText(bean.getTime());
        String createTicketTime = bean.getSend_time();
        if (TextUtils.isEmpty(createTicketTime)) {
            kuaidimindan_time.setText("暂无");
        } else {
            kuaidimindan_time.setText(createTicketTime);
        }
        //设置是否显示物流公司
        if (TextUtils.isEmpty(bean.getMail_no())) {
            mLl_wuliu_data.setVisibility(View.GONE);
        } else {
            pck_wuliu_text2.setText(bean.getCarrier_name() + "单号 : " + bean.getMail_no());
        }
        //设置是否显示包裹截图
        String weightImg = bean.getWeight_img();
        String contentImg = bean.getContent_img();
        // The photo bar appears when either the weighing photo or the content photo exists; a
        // waybill photo alone does not show it.
        if (!TextUtils.isEmpty(weightImg) || !TextUtils.isEmpty(contentImg)) {
            pack_detial_image.setVisibility(View.VISIBLE);
        } else {
            pack_detial_image.setVisibility(View.GONE);
        }
        // Runs after showPackageByStatus has set pack_button, so the bottom-bar check sees that
        // button's current state.
        setAddressCanModify(bean.getCan_delivery_home());
        //设置是否显示收货地址
        String address = null;
        // getAddress() is dereferenced without a check, so the response must include an address
        // object. An empty country falls back to the country name.
        if (null != bean.getAddress().getAddress()) {
            user_shouhuo_address.setVisibility(View.VISIBLE);
            user_name.setText(bean.getAddress().getReceiver());
            user_phone.setText("电话 : " + bean.getAddress().getPhone());
            user_zipcode.setText("邮编：" + bean.getAddress().getZip());
            if (TextUtils.isEmpty(bean.getAddress().getCountry())) {
                address = bean.getAddress().getCountryName() + bean.getAddress().getCity() + bean.getAddress().getAddress();
            } else {
                address = bean.getAddress().getCountry() + bean.getAddress().getCity() + bean.getAddress().getAddress();
            }
            user_detial_address.setText("收货地址 : " + address);
        }
        //设置是否显示寄运地址
        if (null != bean.getJiyun_address()) {
            user_jiyun_address.setVisibility(View.VISIBLE);
            user_phone2.setText("电话 : " + bean.getJiyun_address().getPhone());
            user_detail_address2.setText("收货地址 : " + String.format("%s%s", bean.getJiyun_address().getArea(), bean.getJiyun_address().getAddress()));
        }
        if (mList != null && mList.size() > 0) {
            // Replaces any status hint set by showPackageByStatus with the newest tracking line.
            new_message_count.setText(mList.get(0).getContent());
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // ButterKnife fields are bound first, because setAddressCanModify and the response
        // handling read them.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        Context = this;
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //取intent传入的值
        getIntentData();
        //初始
        showPackageByStatus("-1");
        initData();
        //签收
        initQianShou();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_details_pkg;
    }

    @Override
    public String getTopBarTitle() {
        return "包裹详情";
    }
}
