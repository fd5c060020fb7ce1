/*
 * Shows one package's detail screen and the actions allowed on it. The screen first takes the
 * package id, status and mail number from the launching intent and draws a provisional status. It
 * then loads the full package through the Retrofit packageDetail call and fills the status,
 * carrier, address, tracking, coupon and declared-value sections. Every click goes through one
 * onClick switch, which opens dialogs, the photo viewer or other screens, or posts form requests
 * through RequestManager to delete, sign for, re-remark or re-address the package. The loaded
 * PkgInfoBean, mStatusId and mCom_uid are shared by all of these and decide which actions are
 * offered or allowed.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.PkgValueAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.network.responsebody.Data;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetail;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsInfo;
import au.com.symevel.torvonex.contronller.status.EventBusNotice;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.EditDialog;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.NewDetailedLogisticsDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiActivity;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiAddCreateActivity;
import au.com.symevel.torvonex.model.AddressListResponse;
import au.com.symevel.torvonex.model.PkgInfoBean;
import au.com.symevel.torvonex.model.WorthValue;
import au.com.symevel.torvonex.transportservices.activity.transshipment.NewCustomerEvaluationActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PkgEvaluateActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectAddressActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.app.utils.BigDecimalUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mylhyl.superdialog.SuperDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPkgDetailsActivity extends BaseViewActivity implements View.OnClickListener {

    /**
     * Kept as an Activity reference because dialogs, the photo viewer and the permission helper
     * all need an Activity context.
     */
    private Activity mContext = this;
    /**
     * Tracking entries with the newest first; initData replaces this list from the parsed track
     * detail, and index 0 supplies the latest-status text.
     */
    private List<Data> mList = new ArrayList<>();
    private ImageView call_phone, mIv_zhuangtai, iv_wuliu;
    private TextView tv_wuliu_phone, mTv_zhuangtai, new_message_count, tv_create_time, tv_create_time2, pck_wuliu_text2,
            mTv_to_look_wuliu, user_name, user_phone, user_zipcode, user_detial_address, kuaidi_beizhu_contont, user_detail_address2, tv_ok, tv_2home, kuaidimindan_time, tv_wuliu_content, deletePack, pack_button;
    private LinearLayout mLl_wuliu_data, user_shouhuo_address, user_jiyun_address, pack_detial_image, ll_wuliu_hint;
    private Context Context;
    /**
     * mStatusId is the package status code kept as a string, from "-1" to "13"; it starts from the
     * intent and is overwritten by the server value once the detail loads.
     */
    private String mId, mStatusId, mailno, mCom_uid;
    /**
     * Both are set to the same loaded object in initData and stay null until a load succeeds,
     * which is why click handlers check them before use.
     */
    private PkgInfoBean bean, bean2;
    private RequestManager instance;
    /**
     * isInitData turns true only after a non-null detail arrives, and it gates editing the remark;
     * isUpdateAddress is reset on every exit path of changePackAddress.
     */
    private boolean isUpdateAddress = false, isInitData = false;
    /**
     * Bound to the main thread's looper, so the delayed toast posted in finishActivity runs on the
     * UI thread.
     */
    private final Handler mHandler = new Handler();

    @BindView(R.id.tv_comment_hint)
    TextView tvCommentHint;
    @BindView(R.id.tv_to_look_pkg)
    TextView mTvToLookPkg;
    @BindView(R.id.nsrv_shop)
    NoScrollRecyclerView nsrvShop;
    @BindView(R.id.ll_declared_value)
    LinearLayout llDeclaredValue;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_freight_coupon)
    LinearLayout llFreightCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    private RelativeLayout mRl_pkg_deta_eva;
    @BindView(R.id.tv_to_kan)
    TextView tvToKan;
    private RelativeLayout rl_bottom;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up the plain views, attaches this activity as their click listener, and sets up the
     * logistics-dialog link and the evaluation banner.
     */
    private void initView() {
        // Sets RESULT_OK straight away, so the caller gets OK whenever this screen closes, whether
        // or not anything changed.
        setResult(RESULT_OK);
        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.theme_color));
        deletePack = findViewById(R.id.delete);
        deletePack.setOnClickListener(this);
        pck_wuliu_text2 = findViewById(R.id.pck_wuliu_text2);
        findViewById(R.id.pck_wuliu_text3).setOnClickListener(this);
        tv_wuliu_phone = findViewById(R.id.tv_wuliu_phone);
        call_phone = findViewById(R.id.call_phone);
        call_phone.setOnClickListener(this);
        mLl_wuliu_data = findViewById(R.id.ll_wuliu_data);
        mTv_zhuangtai = findViewById(R.id.tv_zhuangtai);
        mIv_zhuangtai = findViewById(R.id.iv_zhuangtai);
        new_message_count = findViewById(R.id.new_message_count);
        user_shouhuo_address = findViewById(R.id.user_shouhuo_address);
        user_jiyun_address = findViewById(R.id.user_jiyun_address);
        iv_wuliu = findViewById(R.id.iv_wuliu);
        pack_detial_image = findViewById(R.id.pack_detial_image);
        findViewById(R.id.rl_shangchengtu).setOnClickListener(this);
        findViewById(R.id.rl_miandantu).setOnClickListener(this);
        findViewById(R.id.rl_xiangqingtu).setOnClickListener(this);
        tv_create_time = findViewById(R.id.tv_create_time);
        tv_create_time2 = findViewById(R.id.tv_create_time2);
        kuaidimindan_time = findViewById(R.id.kuaidimindan_time);
        ll_wuliu_hint = findViewById(R.id.ll_wuliu_hint);
        tv_wuliu_content = findViewById(R.id.tv_wuliu_content);
        mTv_to_look_wuliu = findViewById(R.id.tv_to_look_wuliu);
        // The dialog receives bean as a parcel; initData makes this link visible only once bean
        // holds the loaded package and the tracking list is non-empty.
        mTv_to_look_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewDetailedLogisticsDialog dialog = new NewDetailedLogisticsDialog();
                Bundle data = new Bundle();
                data.putParcelable("data", bean);
                dialog.setArguments(data);
                dialog.show(getSupportFragmentManager(), "actionDialogFragment");
            }
        });
        pack_button = findViewById(R.id.pack_button);
        pack_button.setOnClickListener(this);
        user_name = findViewById(R.id.user_name);
        user_phone = findViewById(R.id.user_phone);
        user_zipcode = findViewById(R.id.user_zipcode);
        user_detial_address = findViewById(R.id.user_detail_address);
        findViewById(R.id.user_change_information).setOnClickListener(this);
        user_detail_address2 = findViewById(R.id.user_detail_address2);
        kuaidi_beizhu_contont = findViewById(R.id.kuaidi_beizhu_contont);
        findViewById(R.id.iv_pkg_content).setOnClickListener(this);
        tv_ok = findViewById(R.id.tv_OK);
        tv_ok.setOnClickListener(this);
        tv_2home = findViewById(R.id.tv_2home);
        tv_2home.setOnClickListener(this);
        findViewById(R.id.user_copyaddress2).setOnClickListener(this);
        rl_bottom = findViewById(R.id.rl_bottom);
        // Usable height is the screen minus the bottom bar and the status bar; integer division
        // truncates, e.g. 2000 − 100 − 60 = 1840, 1840 / 20 = 92, 92 × 18 = 1656 for the top
        // margin.
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int bottomStatusHeight = ScreenUtils.getBottomStatusHeight(this);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        int allheight = screenHeight - (bottomStatusHeight) - (statusBarHeight);
        int onetwentiethheight = allheight / 20;
        int wid = onetwentiethheight * 18;

        RelativeLayout.LayoutParams rlLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        rlLayout.topMargin = wid;
        SumeFitImage sumeFitImage = findViewById(R.id.iv_hint);
        sumeFitImage.setImageResource(R.mipmap.pkg_deta_eva_bg);
        mRl_pkg_deta_eva = findViewById(R.id.rl_pkg_deta_eva);
        mRl_pkg_deta_eva.setOnClickListener(this);
    }


    /**
     * Only id, status and mailno are kept; status may be absent, which the status checks below
     * treat as an empty string.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        mStatusId = intent.getStringExtra("status");
        mailno = intent.getStringExtra("mailno");
    }

    /**
     * Because && binds tighter than ||, this reads (status present and below 7 and not 3) or
     * status is 13. For example, "5" and "13" show the sign-for button, while "3", "9" and "-1"
     * hide it. It runs once, with the intent's status, while the detail request is still in
     * flight.
     */
    private void initQianShou() {
        int i = CommonUtil.toInt(mStatusId);
        if (!TextUtils.isEmpty(mStatusId) && i < 7 && i != 3 || i == 13) {
            tv_ok.setVisibility(View.VISIBLE);
        } else {
            tv_ok.setVisibility(View.GONE);
        }
    }

    /**
     * Delete is hidden once the status passes 6 or the package has a positive com_uid. For
     * example, status "4" with com_uid "0" shows it, and status "7" hides it. Callers must set
     * mCom_uid first; initData does this just before calling.
     */
    private void setPackageCanDelete() {
        if (!TextUtils.isEmpty(mStatusId) && CommonUtil.toInt(mStatusId) > 6 || (!TextUtils.isEmpty(mCom_uid) && CommonUtil.toInt(mCom_uid) > 0)) {
            deletePack.setVisibility(View.GONE);
        } else {
            deletePack.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps the current mStatusId to a status label and icon; a code with no branch leaves the
     * previous label in place.
     */
    private void showPackageByStatus(String isInternational) {
        // The statuses 7, 10 and 11 below also make pack_button visible and set its label; that
        // label is what onClick later compares to choose the action, and no branch hides the
        // button again.
        if ("-1".equals(mStatusId)) {//暂无物流
            mTv_zhuangtai.setText("暂无物流");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_zanwu);
        } else if ("0".equals(mStatusId)) {//在途中
            mTv_zhuangtai.setText("在途中");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_zaitu);
        } else if ("1".equals(mStatusId)) {//揽件
            mTv_zhuangtai.setText("揽件...");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_lanjian);
        } else if ("2".equals(mStatusId)) {//疑难件
            mTv_zhuangtai.setText("疑难件");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_yinan);
        } else if ("3".equals(mStatusId)) {//已签收---待入库
            // Only an isInternational value of "0" turns status 3 into the awaiting-storage label.
            // The provisional call passes "-1", so status 3 first shows as signed until the detail
            // arrives.
            if (!TextUtils.isEmpty(isInternational) && "0".equals(isInternational)) {
                mTv_zhuangtai.setText("待入库");
                mIv_zhuangtai.setImageResource(R.mipmap.pkg_dairuku);
            } else {
                mTv_zhuangtai.setText("已签收");
                mIv_zhuangtai.setImageResource(R.mipmap.pkg_qianshou);
            }
        } else if ("4".equals(mStatusId)) {//退签
            mTv_zhuangtai.setText("已退签");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_tuiqian);
        } else if ("5".equals(mStatusId)) {//派件
            mTv_zhuangtai.setText("派送中");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_paijian);
        } else if ("6".equals(mStatusId)) {//退回
            mTv_zhuangtai.setText("已退回");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_tuihui);
        } else if ("7".equals(mStatusId)) {//已入库
            mTv_zhuangtai.setText("到仓库");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_daozhongzhuan);
            pack_button.setVisibility(View.VISIBLE);
            pack_button.setText(getString(R.string.pkg_check));
            pack_button.setBackgroundResource(R.drawable.pkg_bottom_red_bg);
            pack_button.setTextColor(Color.parseColor("#EA555B"));
        } else if ("8".equals(mStatusId)) {//已分配---打包中
            mTv_zhuangtai.setText("打包中");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_dabaozhong);
            new_message_count.setText("Boxly小哥已奔赴仓库为您在取件、拆包,并拍照上传内件图,请您耐心等待。");
        } else if ("9".equals(mStatusId)) {//打包完成
            mTv_zhuangtai.setText("打包完成");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_dabaowancheng);
            new_message_count.setText(getString(R.string.pkg_hint_ok));
        } else if ("10".equals(mStatusId)) {//待下单
            mTv_zhuangtai.setText("待下单");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_daixiadan);
            pack_button.setVisibility(View.VISIBLE);
            pack_button.setText(getString(R.string.pkg_to_order));
        } else if ("11".equals(mStatusId)) {//待付款
            mTv_zhuangtai.setText("待付款");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_daifukuan);
            pack_button.setVisibility(View.VISIBLE);
            pack_button.setText(getString(R.string.hint_look_orders));
        } else if ("12".equals(mStatusId)) {//已付款
            mTv_zhuangtai.setText("已付款");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_yifukuan);
            new_message_count.setText("您的订单支付已完成,Boxly将尽快打印订单,等待物流商上门揽件哦!");
        } else if ("13".equals(mStatusId)) {//已出仓
            mTv_zhuangtai.setText("已出仓");
            mIv_zhuangtai.setImageResource(R.mipmap.pkg_yichuku);
            new_message_count.setText(getString(R.string.pkg_hint_title));
        }
    }

    /**
     * Fetches the package detail on the io scheduler and delivers it on the main thread; the
     * subscription is bound to this view's lifecycle, and errors go to the base subscriber.
     */
    public void initData() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .packageDetail(mId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<PkgInfoBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<PkgInfoBean> response) {
                        PkgInfoBean data = response.getResult();
                        // A null result returns early, so isInitData stays false and the remark
                        // edit stays locked.
                        if (data == null) {
                            return;
                        } else {
                            isInitData = true;//已经加载成功数据
                            bean2 = response.getResult();
                            bean = response.getResult();
                        }
                        // From here on, the server's id, mail number and status replace the intent
                        // values for every later action.
                        mId = bean.getPackageId();
                        mailno = bean.getMailNo();
                        String ticket_id = bean.getTicketId();
                        mStatusId = String.valueOf(bean.getPackageStatue());
                        // isInternational() is numeric (it is compared with 1 further down), so
                        // the string here is "1" or "0".
                        String isInternational = String.valueOf(bean.isInternational());
                        showPackageByStatus(isInternational);
                        mCom_uid = String.valueOf(bean.getComUid());
                        setPackageCanDelete();
                        if (!TextUtils.isEmpty(isInternational) && "1".equals(isInternational)) {
                            llFreightCoupon.setVisibility(View.VISIBLE);
                            // The discount is stored in cents and divided by 100 to 2 decimals,
                            // e.g. 1250 becomes "12.50"; an empty result is shown as "0.00".
                            String div = BigDecimalUtils.INSTANCE.div(String.valueOf(bean.getDiscountMoney()), "100", 2);
                            if (TextUtils.isEmpty(div)) {
                                div = "0.00";
                            }
                            tvCouponMoney.setText("- ¥ " + div);
                        } else {
                            llFreightCoupon.setVisibility(View.GONE);
                        }
                        // The evaluation banner appears only for an international package with
                        // status 3; isComment 0 invites a rating, and any other value offers
                        // viewing and sharing.
                        if (Integer.parseInt(mStatusId) == 3 && 1 == bean.isInternational()) {
                            mRl_pkg_deta_eva.setVisibility(View.VISIBLE);
                            if (bean.isComment() == 0) {
                                tvCommentHint.setText("您的包裹已签收,请为我们的服务亮星星");
                                tv_comment.setText("立即评价");
                            } else {
                                tvCommentHint.setText("感谢您为我们点亮小星星！");
                                tv_comment.setText("查看并分享");
                            }
                        } else {
                            mRl_pkg_deta_eva.setVisibility(View.GONE);
                        }
                        // A ticket id of "0" or empty means there is no work order, so the link to
                        // it is hidden.
                        if ("0".equals(ticket_id) || ticket_id.isEmpty()) {
                            mTvToLookPkg.setVisibility(View.GONE);
                        } else {
                            mTvToLookPkg.setVisibility(View.VISIBLE);
                        }
                        // This runs before the tracking list below is rebuilt, so the latest-entry
                        // text it sets comes from mList as it stood before this response.
                        setUserInformation(bean);
                        PkgDetail info = null;
                        Gson gson = new Gson();
                        // The track detail arrives as a JSON string inside the response and is
                        // parsed separately with Gson; if it is empty, the tracking section is
                        // left as it was.
                        if (!TextUtils.isEmpty(bean.getTrackDetail())) {
                            info = gson.fromJson(bean.getTrackDetail(), PkgDetail.class);
                        }
                        if (info != null) {
                            PkgDetailsInfo original_info = info.getOriginal_info();
                            PkgDetailsInfo destination_info = info.getDestination_info();
                            List<Data> datas1 = null, datas2 = null;
                            if (original_info != null) {
                                datas1 = info.getOriginal_info().getData();
                            }
                            if (destination_info != null) {
                                datas2 = info.getDestination_info().getData();
                            }
                            // When both legs exist, the destination list becomes mList and the
                            // origin entries are appended to it. For example, destination [d1, d2]
                            // and origin [o1] give [d1, d2, o1], with d1 shown. With only a
                            // destination leg, mList keeps its earlier contents.
                            if (datas1 != null && datas2 != null) {
                                mList = datas2;
                                mList.addAll(datas1);
                            } else if (datas1 != null) {
                                mList = datas1;
                            }
                            if (mList != null) {
                                if (mList.size() > 0) {
                                    ll_wuliu_hint.setVisibility(View.VISIBLE);
                                    mTv_to_look_wuliu.setVisibility(View.VISIBLE);
                                    tv_wuliu_content.setText(mList.get(0).getContent());
                                } else {
                                    ll_wuliu_hint.setVisibility(View.GONE);
                                    mTv_to_look_wuliu.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Lists declared goods and totals money × number over entries with a
                        // positive money value and a non-empty number. For example, 12.5 × 2 + 3 ×
                        // 1 gives 28.0, which is passed to getTwoDecimal.
                        List<WorthValue> worthValueList = bean.getWorthValueList();
                        if (worthValueList != null && worthValueList.size() > 0) {
                            llDeclaredValue.setVisibility(View.VISIBLE);
                            nsrvShop.setLayoutManager(new LinearLayoutManager(mContext));
                            PkgValueAdapter adapter = new PkgValueAdapter();
                            adapter.setNewInstance(worthValueList);
                            nsrvShop.setAdapter(adapter);
                            double total = 0;
                            for (int i = 0; i < worthValueList.size(); i++) {
                                WorthValue value = worthValueList.get(i);
                                if (value.getMoney() > 0 && !TextUtils.isEmpty(value.getNumber())) {
                                    int number = Integer.parseInt(value.getNumber());
                                    total += value.getMoney() * number;
                                }
                            }
                            tvTotal.setText("¥" + StringUtils.getTwoDecimal(total));
                        }
                    }
                });
    }


    /**
     * Fills the carrier, remark, times, photo strip and receiving address from the loaded bean,
     * then hides the bottom bar if no action in it is showing.
     */
    private void setUserInformation(PkgInfoBean bean) {
        // Only an exactly empty phone shows the "none" text; in that case the call icon is hidden,
        // so CallWuliu never receives that text.
        if (!"".equals(bean.getCarrierPhone())) {
            tv_wuliu_phone.setText(bean.getCarrierPhone());
            call_phone.setVisibility(View.VISIBLE);
        } else {
            tv_wuliu_phone.setText("暂无");
            call_phone.setVisibility(View.GONE);
        }
        StringUtils.setTextAndImg(bean.getCarrierId(), null, iv_wuliu);
        String packageContent = bean.getPackageContent();
        if (!TextUtils.isEmpty(packageContent)) {
            kuaidi_beizhu_contont.setText(packageContent);
        } else {
            kuaidi_beizhu_contont.setText("暂无备注");
        }
        tv_create_time.setText(bean.getPackageAddTime());
        tv_create_time2.setText(bean.getPackageAddTime());
        String sendTime = bean.getSendTime();
        if (TextUtils.isEmpty(sendTime)) {
            kuaidimindan_time.setText("暂无");
        } else {
            kuaidimindan_time.setText(sendTime);
        }
        // An empty mail number hides the whole tracking-number row, including its copy button.
        if (TextUtils.isEmpty(bean.getMailNo())) {
            mLl_wuliu_data.setVisibility(View.GONE);
        } else {
            pck_wuliu_text2.setText(bean.getCarrierName() + "单号 : " + bean.getMailNo());
        }
        String weightImg = bean.getWeightImg();
        String contentImg = bean.getContentImg();
        // The photo strip stays visible if either the weighing photo or the contents photo is
        // present.
        if (TextUtils.isEmpty(weightImg) && TextUtils.isEmpty(contentImg)) {
            pack_detial_image.setVisibility(View.GONE);
        } else {
            pack_detial_image.setVisibility(View.VISIBLE);
        }
        setAddressCanModify(bean.getCanDeliveryHome());
        String packageAddressTxt = bean.getPackageAddress();
        // A package address of "0" means none is set; otherwise the field holds a JSON address
        // that is parsed with Gson.
        if (!"0".equals(packageAddressTxt)) {
            AddressListResponse response = new Gson().fromJson(bean.getPackageAddress(), AddressListResponse.class);
            if (response != null) {
                user_shouhuo_address.setVisibility(View.VISIBLE);
                user_name.setText(response.getReceiver());
                user_phone.setText("电话 : " + response.getPhone());
                user_zipcode.setText("邮编：" + response.getZip());
                user_detial_address.setText("收货地址 : " + response.getCountry() + response.getCity() + response.getAddress());
            }
        }
        if (mList != null) {
            if (mList.size() > 0) {
                new_message_count.setText(mList.get(0).getContent());
            }
        }
    }

    /**
     * One switch serves every clickable view on the screen. The same intent object is shared by
     * the branches that start other screens, so each branch sets its own target class and extras.
     */
    @Override
    @OnClick({R.id.tv_to_look_pkg, R.id.tv_to_kan})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.call_phone:
                CallWuliu(tv_wuliu_phone.getText().toString().trim());
                break;
            case R.id.user_copyaddress2:
                StringUtils.copyText(String.valueOf(user_detail_address2.getText()), NewPkgDetailsActivity.this);
                HbuyMdToast.makeText(getString(R.string.repo_succeed_address));
                break;
            case R.id.pck_wuliu_text3:
                StringUtils.copyText(pck_wuliu_text2.getText().toString().trim(), NewPkgDetailsActivity.this);
                HbuyMdToast.makeText(getString(R.string.copy_no_success));
                break;
            case R.id.rl_miandantu:
                // The photo and navigation branches break early while bean2 is null, that is,
                // before the detail has loaded.
                if (bean2 == null) break;
                // An empty string or "0" both mean there is no shipping-label photo.
                if (TextUtils.isEmpty(bean2.getExpressImg()) || "0".equals(bean2.getExpressImg())) {
                    HbuyMdToast.makeText("暂无面单图");
                } else {
                    AppUtils.enterPhotoDetailed(this, new String[]{bean2.getExpressImg()}, 0);
                }
                break;
            case R.id.rl_shangchengtu:
                if (bean2 == null) break;
                if (!"".equals(bean2.getWeightImg())) {
                    AppUtils.enterPhotoDetailed(this, new String[]{bean2.getWeightImg()}, 0);
                } else {
                    HbuyMdToast.makeText("暂无上称图");
                }
                break;
            case R.id.rl_xiangqingtu:
                if (bean2 == null) break;
                if (!"".equals(bean2.getContentImg())) {

                    String contentsImgMore = bean2.getContentImg();
                    // Arrays.asList on one string gives a one-element list, so the viewer gets the
                    // whole content-image string as a single entry at index 0.
                    final List<String> imgList = Arrays.asList(contentsImgMore);
                    if (imgList.size() > 0) {
                        String[] strings = imgList.toArray(new String[imgList.size()]);
                        LogUtil.d(strings);
                        AppUtils.enterPhotoDetailed(mContext, strings, 0);
                    }
                } else {
                    HbuyMdToast.makeText("暂无内件图");
                }
                break;
            case R.id.iv_pkg_content:
                // Editing the remark needs loaded data, a status below 7 and a com_uid of 0;
                // otherwise a hint toast explains that the content can no longer be changed.
                if (isInitData) {
                    if (Integer.parseInt(mStatusId) < 7 && CommonUtil.toInt(mCom_uid) == 0) {
                        UpdataPkgContent();
                    } else {
                        HbuyMdToast.makeText(getString(R.string.hint_count_change));
                    }
                }
                break;
            case R.id.tv_OK:
                String message = "确认签收不代表boxly/本人已接收到包裹，是否确认签收？";
                HbuyDialog dialogIos = new HbuyDialog(NewPkgDetailsActivity.this, getString(R.string.hint_hint), message);
                dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String str) {
                        // The dialog reports "1" for confirm; both paths close it, and only
                        // confirm posts the sign-for request.
                        if ("1".equals(str)) {
                            Go2qianshou(mId);
                            dialogIos.cancel();
                        } else {
                            dialogIos.cancel();
                        }
                    }
                });
                dialogIos.show();
                break;
            case R.id.pack_button:
                // The label set by showPackageByStatus chooses the action. The checks are separate
                // ifs, so every one that matches runs. For example, status 11's label opens order
                // payment with the order id under request code 6.
                if (getString(R.string.hint_look_pkg_2).equals(pack_button.getText().toString())) {
                    intent.setClass(getBaseContext(), NewStartPackingActivity.class);
                    startActivity(intent);
                }
                //已入库则到下单---WaitPlaceOrder
                if (getString(R.string.hint_order).equals(pack_button.getText().toString())) {
                    intent.setClass(getBaseContext(), WaitPlaceOrderActivity.class);
                    startActivity(intent);
                }
                //待付款-----跳转订单
                if (bean2 != null && getString(R.string.hint_look_orders).equals(pack_button.getText().toString())) {
                    intent.setClass(getBaseContext(), WaitOrderPayNewActivity.class);
                    intent.putExtra("key1", bean2.getOrderId());
                    startActivityForResult(intent, 6);
                }
                if (getString(R.string.hint_kf_call).equals(pack_button.getText().toString())) {
                    AppUtils.goChat(this);
                }
                break;
            case R.id.user_change_information:
                if (bean2 == null) break;
                // Request code 1 brings the chosen address back through onActivityResult, which
                // then calls changePackAddress.
                isUpdateAddress = true;
                intent.setClass(mContext, SelectAddressActivity.class);
                intent.putExtra("id", bean2.getCountryId());
                intent.putExtra("backaddress", "backaddress");
                intent.putExtra("pkgIds", bean2.getPackageId());
                startActivityForResult(intent, 1);
                break;
            case R.id.delete:
                String message1 = getString(R.string.hint_is_delete);
                HbuyDialog dialogIos1 = new HbuyDialog(NewPkgDetailsActivity.this, getString(R.string.hint_hint), message1);
                dialogIos1.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String str) {
                        if ("1".equals(str)) {
                            // Deletion is posted only on confirm; the dialog closes either way.
                            deletePack(mId);
                        }
                        dialogIos1.cancel();
                    }
                });
                dialogIos1.show();
                break;
            case R.id.rl_pkg_deta_eva:
                if (bean == null) break;
                // isComment 0 opens the rating form for this package id; otherwise the existing
                // evaluation is shown, with the whole bean passed along.
                if (bean.isComment() == 0) {
                    Intent intent1 = new Intent(this, PkgEvaluateActivity.class);
                    intent1.putExtra("package_id", mId + "");
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, NewCustomerEvaluationActivity.class);
                    intent1.putExtra("type_evaluation", "0");
                    intent1.putExtra("dataEvalustion", bean);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_to_kan:
                // The label text decides the target screen; an empty label returns before anything
                // opens, and any other label does nothing.
                String string = tvToKan.getText().toString().trim();
                if (TextUtils.isEmpty(string)) return;
                if ("我的申请".equals(string)) {
                    startActivity(new Intent(this, PinXiXiActivity.class));
                } else if ("去砍价".equals(string)) {
                    startActivity(new Intent(this, PinXiXiAddCreateActivity.class));
                }
                break;
            case R.id.tv_to_look_pkg:
                if (bean2 == null) break;
                // Request code 3 makes onActivityResult pass RESULT_OK on to this screen's caller.
                intent.setClass(this, WorkOrderDetailsActivity.class);
                intent.putExtra("status", mStatusId);
                intent.putExtra("no", bean2.getTicketId());
                startActivityForResult(intent, 3);
                break;
        }
    }

    /**
     * 开始修改包裹的相关内容
     */
    private void UpdataPkgContent() {
        // Pre-fills the editor with the current remark. On confirm the editor is handed to
        // commitPackageRemark, which closes it only on success or when editing is refused.
        EditDialog dialog = new EditDialog(mContext);
        String s = kuaidi_beizhu_contont.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            dialog.setContentText(s);
        }
        dialog.setConfirmClickListener(new EditDialog.OnConfirmClickListener() {
            @Override
            public void onClick(EditDialog editDialog, String content) {
                commitPackageRemark(editDialog, content);
            }
        });
        dialog.show();
    }

    /**
     * 告诉物流商,呼叫Ta
     *
     * @param mobile
     */
    private void CallWuliu(final String mobile) {
        // Nothing happens for an empty number. Confirming asks for CALL_PHONE under request code
        // 200, and the shared listener below handles the outcome.
        if (!TextUtils.isEmpty(mobile)) {
            new SuperDialog.Builder(this)
                    .setAlpha(1f)
                    .setRadius(20)
                    .setWidth(0.8f)
                    .setTitle("提示")
                    .setMessage("亲，是否拨打物流的电话？\n  " + mobile)
                    .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            AndPermission.with(mContext)
                                    .requestCode(200)
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .rationale(new RationaleListener() {
                                        @Override
                                        public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                                            AndPermission.rationaleDialog(mContext, rationale).show();
                                        }
                                    })
                                    .callback(listener).start();
                        }
                    }).setNegativeButton("取消", null).build();
        }
    }

    /**
     * Handles only request code 200. On grant it opens the dialer (not a direct call) with the
     * number re-read from tv_wuliu_phone; on denial it shows the library's settings dialog.
     */
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == 200) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_wuliu_phone.getText().toString().trim()));
                // NEW_TASK is set because the callback may run outside a normal activity start
                // path.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 200) {
                AndPermission.defaultSettingDialog(mContext).show();
            }
        }
    };

    /**
     * A positive canDeliveryHome value shows the deliver-home button. The bottom bar is then
     * hidden only when all five bottom actions are gone, and nothing here shows it again. The
     * visibilities are read as they stand at call time; in initData this runs before the tracking
     * link is updated.
     */
    private void setAddressCanModify(int dwtype) {
        if (dwtype > 0) {
            tv_2home.setVisibility(View.VISIBLE);
        } else {
            tv_2home.setVisibility(View.GONE);
        }
        int gone = tv_2home.getVisibility();
        int gone1 = tv_ok.getVisibility();
        int visibility = pack_button.getVisibility();
        int visibility1 = mTv_to_look_wuliu.getVisibility();
        int visibility2 = tvToKan.getVisibility();
        if (gone == View.GONE && gone1 == View.GONE && visibility == View.GONE
                && visibility1 == View.GONE && visibility2 == View.GONE) {
            rl_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 申请删除包裹
     *
     * @param id
     */
    private void deletePack(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        instance.requestAsyn("package/delete", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("status");
                        if (1 == code) {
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

    /**
     * 包裹签收
     */
    private void Go2qianshou(String packageId) {
        // Posts the id to package/change_receipt. A status of 1 closes the screen after the toast;
        // on any other outcome the screen stays open.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", packageId);
        instance.requestAsyn("package/change_receipt", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("status");
                        if (1 == code) {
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

    // 监听键盘事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Enter key event, both down and up, is consumed here and hides the soft keyboard,
        // so Enter never reaches the focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // 关闭虚拟键盘
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void commitPackageRemark(EditDialog dialog, String text) {
        // The status is checked again at submit time, because it may have changed since the editor
        // opened. At 7 or above the editor closes with a hint and nothing is sent.
        if (Integer.parseInt(mStatusId) < 7) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", mId);
            params.put("mail_no", mailno);
            // This uses bean2, which is set whenever this path runs, because the edit entry point
            // requires isInitData.
            params.put("carrier", bean2.getCarrierId());
            params.put("content", text);
            RequestManager.getInstance(this).requestAsyn("package/update", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            // Any positive status counts as success. The shown remark is then
                            // replaced with the editor's current text and the editor closes; on
                            // failure it stays open so the user can retry.
                            if (status > 0) {
                                HbuyMdToast.makeText(getString(R.string.remarks_success));
                                String ok_content = dialog.getContentText();
                                kuaidi_beizhu_contont.setText(ok_content);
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
        // Any request code that returns OK with an "address" extra starts an address change; in
        // this class only the address picker started with code 1 supplies that extra.
        if (resultCode == RESULT_OK && data != null) {
            AddressListBody.DataBean selectAddressBean = (AddressListBody.DataBean) data.getExtras().getSerializable("address");
            if (selectAddressBean != null) {
                changePackAddress(selectAddressBean);
            }
        }
        // A work-order screen returning OK passes RESULT_OK on to this screen's caller.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusNotice notice) {
        if (notice != null) {
            if (notice.getCode() == 11) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HbuyMdToast.makeText("凭证发送成功,等待审核...");
                    }
                }, 800);
            }
        }
    }

    private void changePackAddress(AddressListBody.DataBean selectAddressBean) {
        // Reads the package id from bean2, which is set whenever this runs, because the address
        // picker is opened only after a successful load.
        final String pkgId = bean2.getPackageId();
        //修改包裹的收货地址
        if (NetstatueUtils.hasAvailableNet(mContext)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("address_id", selectAddressBean.getId());
            params.put("pkgs", pkgId);
            RequestManager.getInstance(this).requestAsyn("package/setaddress", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    isUpdateAddress = false;//修改地址设置为false
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("status");
                            // On status 1, the labels are filled from the chosen address directly,
                            // without reloading the detail.
                            if (1 == code) {
                                user_name.setText(selectAddressBean.getReceiver());
                                user_phone.setText("电话 : " + selectAddressBean.getPhone());
                                user_zipcode.setText("邮编：" + selectAddressBean.getZip());
                                user_detial_address.setText("收货地址 : " + selectAddressBean.getCountry() + selectAddressBean.getCity() + selectAddressBean.getAddress());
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
            isUpdateAddress = false;//修改地址设置为false
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_details_pkg;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        Context = this;
        initView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getIntentData();
        showPackageByStatus("-1");//初始化包裹状态
        initData();
        initQianShou();
    }

    @Override
    public String getTopBarTitle() {
        return "包裹详情";
    }

}
