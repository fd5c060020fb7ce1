/*
 * Fetches the user's warehouse addresses from the server and shows three of them, each in a panel
 * that opens and closes, with buttons to copy the details or start a chat with that warehouse's
 * contact. initView binds the views, then initData calls getData. getData's subscriber sorts the
 * result into three fields by house id, fills the text views, measures each panel after layout and
 * then collapses it to zero height. onViewClicked reads those same three fields for every copy and
 * chat action, and opens or closes panels through startAnimatorUp and startAnimatorDown, which
 * share the measured heights and the animator fields.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.GuideActivity;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.util.ValueUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.StoreHouseAddressList;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPackagePreViewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mylhyl.superdialog.SuperDialog;
import com.test.hybirdweblibrary.HbcWebViewManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen built on BaseActivity with layout activity_address_repo_new; every tap it handles,
 * whether copy, chat, panel toggle or navigation, goes through the single onViewClicked method.
 */
public class AddressRepoNewActivity extends BaseActivity {


    /**
     * Text views for the warehouse held in mGuangzhou; getData fills them only once all three
     * warehouses are known.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_zip)
    TextView mTvZip;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Tapping ivShengzheng opens or closes llGuangzhou, and rlGuangzhou's top is where the scroll
     * view moves when that panel opens; the views are paired only by the cases in onViewClicked.
     */
    @BindView(R.id.iv_shengzheng)
    SumeFitImage ivShengzheng;
    @BindView(R.id.rl_guangzhou)
    RelativeLayout rlGuangzhou;
    @BindView(R.id.ll_guangzhou)
    LinearLayout llGuangzhou;

    /**
     * Tapping ivShanghai opens or closes llShanghai; rlShangahi's top is the scroll target for
     * that panel.
     */
    @BindView(R.id.iv_shanghai)
    SumeFitImage ivShanghai;
    @BindView(R.id.rl_shangahi)
    RelativeLayout rlShangahi;
    @BindView(R.id.ll_shanghai)
    LinearLayout llShanghai;

    /**
     * Tapping ivChengdu opens or closes llCd; rlCd's top is the scroll target for that panel.
     */
    @BindView(R.id.iv_chengdu)
    SumeFitImage ivChengdu;
    @BindView(R.id.rl_cd)
    RelativeLayout rlCd;

    @BindView(R.id.ll_cd)
    LinearLayout llCd;


    /**
     * Text views for the warehouse held in mShanghai.
     */
    @BindView(R.id.tv_name_shanghai)
    TextView mTvNameShanghai;
    @BindView(R.id.tv_phone_shanghai)
    TextView mTvPhoneShanghai;
    @BindView(R.id.tv_zip_shanghai)
    TextView mTvZipShanghai;
    @BindView(R.id.tv_address_shanghai)
    TextView mTvAddressShanghai;

    /**
     * Text views for the warehouse held in mChengdu.
     */
    @BindView(R.id.tv_name_cd)
    TextView tvNameCd;
    @BindView(R.id.tv_phone_cd)
    TextView tvPhoneCd;
    @BindView(R.id.tv_zip_cd)
    TextView tvZipCd;
    @BindView(R.id.tv_address_cd)
    TextView tvAddressCd;

    /**
     * getData replaces this list with the response result, so it may become null when the result
     * is null.
     */
    private List<StoreHouseAddressList> mDatalist = new ArrayList<>();

    /**
     * Each of these three fields stays null until a response holds the matching house id; the text
     * fill, the copy values and the chat buttons all depend on them.
     */
    private StoreHouseAddressList mGuangzhou;
    private StoreHouseAddressList mShanghai;
    private StoreHouseAddressList mChengdu;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must run before anything touches the annotated fields, because getData's
        // callback writes to them.
        ButterKnife.bind(this);
        // Clears the top bar background so the bar shows whatever lies behind it.
        getQMUITopBarLayout().setBackground(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the single network load; nothing in the screen is filled until its callback runs.
        getData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_repo_new;
    }

    @Override
    public String getTopBarTitle() {
        return "我的仓库地址";
    }

    /**
     * Requests warHouseList on the io scheduler and handles the result on the main thread. The
     * lifecycle binding means a response that arrives after the screen is gone is not delivered.
     * Error handling is left to BaseHttpErrorHandleSubscriber, so a failed request leaves every
     * field null.
     */
    private void getData() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .warHouseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<StoreHouseAddressList>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<StoreHouseAddressList>> stringBaseResponse) {
                        mDatalist = stringBaseResponse.getResult();
                        // The list needs at least three entries: with 3 the loop runs; with 2 or
                        // fewer nothing is filled and the panels keep their laid-out height.
                        if (mDatalist != null && 2 < mDatalist.size()) {
                            for (int i = 0; i < mDatalist.size(); i++) {
                                StoreHouseAddressList storeHouseAddressList = mDatalist.get(i);
                                // House id "1" goes to mShanghai, "2" to mGuangzhou and "3" to
                                // mChengdu. Any other id is ignored, and when an id repeats, the
                                // later entry wins.
                                switch (storeHouseAddressList.getHouseId()) {
                                    case "1":
                                        mShanghai = storeHouseAddressList;
                                        break;
                                    case "2":
                                        mGuangzhou = storeHouseAddressList;
                                        break;
                                    case "3":
                                        mChengdu = storeHouseAddressList;
                                        break;
                                }

                            }
                            // Three entries are not enough by themselves: if the ids were, say,
                            // "1", "1" and "2", mChengdu stays null and nothing below runs.
                            if (mGuangzhou != null && mShanghai != null && mChengdu != null) {
                                mTvName.setText(mGuangzhou.getUserName());
                                mTvPhone.setText(mGuangzhou.getPhone());
                                mTvZip.setText(mGuangzhou.getZip());
                                mTvAddress.setText(mGuangzhou.getAddress());

                                mTvNameShanghai.setText(mShanghai.getUserName());
                                mTvPhoneShanghai.setText(mShanghai.getPhone());
                                mTvZipShanghai.setText(mShanghai.getZip());
                                mTvAddressShanghai.setText(mShanghai.getAddress());

                                tvNameCd.setText(mChengdu.getUserName());
                                tvPhoneCd.setText(mChengdu.getPhone());
                                tvZipCd.setText(mChengdu.getZip());
                                tvAddressCd.setText(mChengdu.getAddress());

                                // These reads happen before a layout pass has taken the new text
                                // into account, so the post below reads them again.
                                cdheight = llCd.getHeight();
                                gzheight = llGuangzhou.getHeight();
                                shheight = llShanghai.getHeight();

                                // The posted runnable runs after the pending layout pass, so the
                                // heights it reads match the filled-in text.
                                tvAddressCd.post(() -> {
                                    cdheight = llCd.getHeight();
                                    gzheight = llGuangzhou.getHeight();
                                    shheight = llShanghai.getHeight();
                                    // The posted code already runs on the main thread, so this
                                    // block runs at once, right after the heights are captured.
                                    runOnUiThread(() -> {
                                        ViewGroup.LayoutParams mLayoutParams = llCd.getLayoutParams();

                                        // Zeroing must come after the heights are saved. If the
                                        // order were swapped, gzheight, shheight and cdheight
                                        // would be 0 and opening a panel would animate from 0 to
                                        // 0.
                                        mLayoutParams.height = 0;
                                        llCd.setLayoutParams(mLayoutParams);
                                        mLayoutParams = llGuangzhou.getLayoutParams();
                                        mLayoutParams.height = 0;
                                        llGuangzhou.setLayoutParams(mLayoutParams);
                                        mLayoutParams = llShanghai.getLayoutParams();
                                        mLayoutParams.height = 0;
                                        llShanghai.setLayoutParams(mLayoutParams);
                                        // The llCopyRoot container is hidden once the panels are
                                        // collapsed.
                                        llCopyRoot.setVisibility(View.GONE);
                                    });

                                });

                            }

                        }
                    }
                });
    }

    /**
     * One handler serves every listed id. A view whose id is not matched by a case below falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.Check_out_more, 2131297900, R.id.iv_shanghai, R.id.tv_name_copy, R.id.tv_phone_copy, R.id.tv_zip_copy, R.id.tv_address_copy, R.id.bt_copy,R.id.bt_copy1
            , R.id.iv_shengzheng, R.id.tv_name_copy_shanghai, R.id.tv_phone_copy_shanghai, R.id.tv_zip_copy_shanghai
            , R.id.tv_address_copy_shanghai, R.id.bt_copy_shanghai,R.id.bt_copy_shanghai1, R.id.tv_issue, R.id.goto_AddPackagePreViewActivity, R.id.tv_gochat
            , R.id.iv_chengdu, R.id.tv_name_copy_cd, R.id.tv_phone_copy_cd, R.id.tv_zip_copy_cd, R.id.tv_address_copy_cd, R.id.bt_copy_cd,R.id.bt_copy_cd1})
    public void onViewClicked(View view) {
        // The defaults stay in place unless all three warehouses are loaded, so a copy made before
        // that only includes the label text.
        String name = "";
        String phone = "";
        String address = "";
        String zip = "";
        String name_shanghai = "";
        String phone_shanghai = "";
        String zip_shanghai = "";
        String address_shanghai = "";

        String name_cd = "";
        String phone_cd = "";
        String address_cd = "";
        String zip_cd = "";
        // One warehouse missing is enough to leave all twelve values at their defaults, even for
        // warehouses that did load.
        if (mGuangzhou != null && mShanghai != null && mChengdu != null) {

            name = mGuangzhou.getUserName();
            phone = mGuangzhou.getPhone();
            address = mGuangzhou.getAddress();
            zip = mGuangzhou.getZip();

            name_shanghai = mShanghai.getUserName();
            phone_shanghai = mShanghai.getPhone();
            zip_shanghai = mShanghai.getZip();
            address_shanghai = mShanghai.getAddress();

            name_cd = mChengdu.getUserName();
            phone_cd = mChengdu.getPhone();
            address_cd = mChengdu.getAddress();
            zip_cd = mChengdu.getZip();

        }
        // The three toggle cases use the same pattern: a panel at height 0 opens to its saved
        // height and any other open panel closes; otherwise this panel closes.
        switch (view.getId()) {
            case R.id.iv_chengdu:
                // Height is the open/closed state. For example, with cdheight 240 and llGuangzhou
                // open at 180, llCd grows 0→240 while llGuangzhou shrinks 180→0.
                if (llCd.getHeight() == 0) {
                    startAnimatorUp(llCd, cdheight);
                    if (llGuangzhou.getHeight() > 0)
                        startAnimatorDown(llGuangzhou, gzheight);
                    if (llShanghai.getHeight() > 0)
                        startAnimatorDown(llShanghai, shheight);
                    // The 300 ms delay matches the animation duration, so the scroll uses rlCd's
                    // top after the other panels have finished closing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            svContent.smoothScrollTo(0, rlCd.getTop());
                        }
                    }, 300);

                } else
                    startAnimatorDown(llCd, cdheight);
                break;
            case R.id.iv_shanghai:
                if (llShanghai.getHeight() == 0) {
                    startAnimatorUp(llShanghai, shheight);
                    if (llGuangzhou.getHeight() > 0)
                        startAnimatorDown(llGuangzhou, gzheight);
                    if (llCd.getHeight() > 0)
                        startAnimatorDown(llCd, cdheight);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            svContent.smoothScrollTo(0, rlShangahi.getTop());
                        }
                    }, 300);

                } else
                    startAnimatorDown(llShanghai, shheight);
                break;
            case R.id.iv_shengzheng:
                if (llGuangzhou.getHeight() == 0) {
                    startAnimatorUp(llGuangzhou, gzheight);
                    if (llShanghai.getHeight() > 0)
                        startAnimatorDown(llShanghai, shheight);
                    if (llCd.getHeight() > 0)
                        startAnimatorDown(llCd, cdheight);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            svContent.smoothScrollTo(0, rlGuangzhou.getTop());
                        }
                    }, 300);

                } else
                    startAnimatorDown(llGuangzhou, gzheight);
                break;
            case R.id.Check_out_more:
            case 2131297900: // a second view that also opens the guide page
                // Opens GuideActivity with the extra "type" set to "9".
                startActivity(new Intent(this, GuideActivity.class).putExtra("type", "9"));

                break;
            case R.id.goto_AddPackagePreViewActivity:
                startActivity(new Intent(this, AddPackagePreViewActivity.class));

                break;
            case R.id.tv_gochat:
                // Hands off to AppUtils.goChat with mContext.
                AppUtils.goChat(mContext);
                break;
            case R.id.tv_name_copy:
                // Each single-field copy passes the Recipients label plus one value to
                // StringUtils.copyText, then shows the success toast.
                StringUtils.copyText(getString(R.string.Recipients) + name, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_phone_copy:
                StringUtils.copyText(getString(R.string.Recipients) + phone, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_zip_copy:
                StringUtils.copyText(getString(R.string.Recipients) + zip, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_address_copy:
                StringUtils.copyText(getString(R.string.Recipients) + address, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;

            case R.id.tv_issue:
                // Opens the fixed FAQ address through HbcWebViewManager, passing true as the
                // builder's third argument.
                new HbcWebViewManager.Builder(this, "http://user.shop.example/home/faq", true).create().show();
                break;
            case R.id.tv_name_copy_shanghai:
                StringUtils.copyText(getString(R.string.Recipients) + name_shanghai, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_phone_copy_shanghai:
                StringUtils.copyText(getString(R.string.Recipients) + phone_shanghai, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_zip_copy_shanghai:
                StringUtils.copyText(getString(R.string.Recipients) + zip_shanghai, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_address_copy_shanghai:
                StringUtils.copyText(getString(R.string.Recipients) + address_shanghai, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;

            case R.id.tv_name_copy_cd:
                StringUtils.copyText(getString(R.string.Recipients) + name_cd, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_phone_copy_cd:
                StringUtils.copyText(getString(R.string.Recipients) + phone_cd, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_zip_copy_cd:
                StringUtils.copyText(getString(R.string.Recipients) + zip_cd, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.tv_address_copy_cd:
                StringUtils.copyText(getString(R.string.Recipients) + address_cd, this);

                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.bt_copy://一键复制 广州
                // Builds four labelled lines (recipient, phone, address, zip) joined by "\n" for
                // pasting elsewhere in one go.
                String message = getString(R.string.Recipients) + name + "\n"
                        + getString(R.string.incoming_call) + phone + "\n"
                        + getString(R.string.warehouse_address) + address + "\n"
                        + getString(R.string.hra_zip_code) + zip;
                // setPrimaryClip replaces whatever the clipboard held before; the clip label is
                // "text".
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", message));
                // The hint dialog's confirm button calls finish on mContext, so confirming after a
                // full copy closes this screen.
                new SuperDialog.Builder(mContext)
                        .setRadius(10)
                        .setAlpha(1.0f)//背景色深淡
                        .setTitle(getString(R.string.warm_hint))
                        .setMessage(getString(R.string.hra_hint_title))
                        .setPositiveButton(getString(R.string.hint_ok), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.finish();
                            }
                        })
                        .build();
                break;
            case R.id.bt_copy_shanghai://一键复制 上海
                // Same four-line layout as the copy above, built from the mShanghai values.
                String message_shanghai = getString(R.string.Recipients) + name_shanghai + "\n"
                        + getString(R.string.incoming_call) + phone_shanghai + "\n"
                        + getString(R.string.warehouse_address) + address_shanghai + "\n"
                        + getString(R.string.hra_zip_code) + zip_shanghai;
                ClipboardManager cm_shanghai = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm_shanghai.setPrimaryClip(ClipData.newPlainText("text", message_shanghai));
                // Same dialog as the copy above; confirming finishes mContext.
                new SuperDialog.Builder(mContext)
                        .setRadius(10)
                        .setAlpha(1.0f)//背景色深淡
                        .setTitle(getString(R.string.warm_hint))
                        .setMessage(getString(R.string.hra_hint_title))
                        .setPositiveButton(getString(R.string.hint_ok), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.finish();
                            }
                        })
                        .build();
                break;
            case R.id.bt_copy_cd://一键复制 成都
                // Same four-line layout, built from the mChengdu values.
                String message_cd = getString(R.string.Recipients) + name_cd + "\n"
                        + getString(R.string.incoming_call) + phone_cd + "\n"
                        + getString(R.string.warehouse_address) + address_cd + "\n"
                        + getString(R.string.hra_zip_code)  + zip_cd;
                ClipboardManager cm_cd = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm_cd.setPrimaryClip(ClipData.newPlainText("text", message_cd));
                // Same dialog again; confirming finishes mContext.
                new SuperDialog.Builder(mContext)
                        .setRadius(10)
                        .setAlpha(1.0f)//背景色深淡
                        .setTitle(getString(R.string.warm_hint))
                        .setMessage(getString(R.string.hra_hint_title))
                        .setPositiveButton(getString(R.string.hint_ok), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.finish();
                            }
                        })
                        .build();
                break;
                case R.id.bt_copy1://广州
                    // Starts a one-to-one chat using the id, nickname, avatar and login flag from
                    // this warehouse's getKfResponse. The only check is that the warehouse itself
                    // was loaded.
                    if (mGuangzhou!=null)
                    StartChatUtil.StartChatP2P(this,
                            mGuangzhou.getKfResponse().getKfId(),
                            mGuangzhou.getKfResponse().getNickName(),
                            mGuangzhou.getKfResponse().getKfAvator(),
                            mGuangzhou.getKfResponse().isLogin(),"");
                    break;
                case R.id.bt_copy_cd1://成都
                    // Same chat start, using mChengdu's getKfResponse values.
                    if (mChengdu!=null)
                    StartChatUtil.StartChatP2P(this,
                            mChengdu.getKfResponse().getKfId(),
                            mChengdu.getKfResponse().getNickName(),
                            mChengdu.getKfResponse().getKfAvator(),
                            mChengdu.getKfResponse().isLogin(),"");
                    break;
                case R.id.bt_copy_shanghai1://上海
                    // Same chat start, using mShanghai's getKfResponse values.
                    if (mShanghai!=null)
                    StartChatUtil.StartChatP2P(this,
                            mShanghai.getKfResponse().getKfId(),
                            mShanghai.getKfResponse().getNickName(),
                            mShanghai.getKfResponse().getKfAvator(),
                            mShanghai.getKfResponse().isLogin(),"");
                    break;
        }
    }

    /**
     * onViewClicked scrolls this view so that a panel's header row sits at the top after the panel
     * opens.
     */
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    /**
     * The view that the current downAnimator shrinks; startAnimatorDown compares against it to
     * skip repeat requests.
     */
    private View downView;
    /**
     * Full panel heights captured in getData's post step. They stay 0 until then, so opening a
     * panel before that animates to 0.
     */
    private int gzheight;
    private int shheight;
    private int cdheight;

    /**
     * Shrinks view from value to 0 over 300 ms by rewriting its layout height on every animation
     * frame. It replaces the downAnimator field with a new animator on each call that is not
     * skipped.
     */
    private void startAnimatorDown(final View view, final int value) {
        // A repeat call for the same view while its close animation is still running is ignored; a
        // call for a different view always starts a new animator.
        if (downAnimator != null && downAnimator.isRunning() && view == downView)
            return;
        downView = view;
        // A single-value ofInt animator is used only for its animated fraction, which runs from 0
        // to 1; the int value itself is never read.
        downAnimator = ValueAnimator.ofInt(1);
        //如果不调用这个方法, 动画虽然执行, 但是看不到效果,
        //也就是说我们还要自己定义动画执行的时候我们要做什么
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // On each frame the height is the value ValueUtil.evalute returns for the fraction
            // with start value and end 0, rounded by adding 0.5 before truncating, so 12.6 becomes
            // 13.
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //按动画进度计算当前高度
                int currentValue = (int) (ValueUtil.evalute(animation.getAnimatedFraction(), value, 0) + 0.5f);
                //获得字 View 的布局
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                //给控件重新设置宽高
                layoutParams.height = currentValue;
                //让控件重新布局
                view.requestLayout();
            }
        });

        // The same 300 ms is assumed by the delayed scroll in onViewClicked.
        downAnimator.setDuration(300);
        downAnimator.start();
    }

    /**
     * One animator per direction, so closing two panels in one tap starts two animators and only
     * the last is kept here.
     */
    private ValueAnimator downAnimator;
    private ValueAnimator upAnimator;
    /**
     * The view that the current upAnimator grows, used by startAnimatorUp's repeat check.
     */
    private View upView;

    /**
     * Grows view from 0 to value over 300 ms, mirroring startAnimatorDown with the start and end
     * swapped.
     */
    private void startAnimatorUp(final View view, final int value) {
        // A repeat open request for the same view while its animation is running is ignored.
        if (upAnimator != null && upAnimator.isRunning() && view == upView)
            return;
        upView = view;
        // As in startAnimatorDown, only the 0 to 1 fraction of this animator is used.
        upAnimator = ValueAnimator.ofInt(1);
        //如果不调用这个方法, 动画虽然执行, 但是看不到效果,
        //也就是说我们还要自己定义动画执行的时候我们要做什么
        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Per-frame height is ValueUtil.evalute of the fraction from 0 to value, plus 0.5 and
            // truncated, then applied with requestLayout.
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                //按动画进度计算当前高度
                int currentValue = (int) (ValueUtil.evalute(animation.getAnimatedFraction(), 0, value) + 0.5f);
                //获得字 View 的布局
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                //给控件重新设置宽高
                layoutParams.height = currentValue;
                //让控件重新布局
                view.requestLayout();
            }
        });

        // Keep this equal to the 300 ms scroll delay in onViewClicked.
        upAnimator.setDuration(300);
        upAnimator.start();
    }


    /**
     * Hidden by getData after the panels collapse.
     */
    @BindView(R.id.ll_copy_root)
    LinearLayout llCopyRoot;
    /**
     * These buttons share ids with cases in onViewClicked, so their taps arrive there through the
     * OnClick binding.
     */
    @BindView(R.id.bt_copy_cd)
    Button btCopyCd;
    @BindView(R.id.tv_name_copy_cd)
    Button tvNameCopyCd;
    @BindView(R.id.tv_phone_copy_cd)
    Button tvPhoneCopyCd;
    @BindView(R.id.tv_zip_copy_cd)
    Button tvZipCopyCd;
    @BindView(R.id.tv_address_copy_cd)
    Button tvAddressCopyCd;
}
