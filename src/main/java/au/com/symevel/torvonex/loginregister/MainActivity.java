/*
 * Runs the app's main screen: a bottom RadioGroup picks one of five fragments held in a ViewPager2
 * that cannot be swiped, and the message tab is open only to logged-in users. initView(Bundle)
 * binds the views, builds the pager and starts a version check. initData fetches remote config, a
 * second version check and the upload token. Each onResume re-reads login state, refreshes the
 * token and, for logged-in users, the pending-payment badge and a one-time agreement dialog.
 * EventBus handlers update the badges or jump to the shop tab, and a back press goes to the
 * visible fragment, then the back stack, then a two-press exit guard.
 */
package au.com.symevel.torvonex.loginregister;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chineseopenarea.activity.AddHbuyDynamicsActivity;
import au.com.symevel.torvonex.contronller.dialogpopup.ActionDialogFragment;
import au.com.symevel.torvonex.contronller.listener.OnCurrentFragmentShowListener;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.network.responsebody.OpenAlertBean;
import au.com.symevel.torvonex.contronller.network.responsebody.SplashBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.dialog.AddPkgDialog;
import au.com.symevel.torvonex.dialog.CustomVersionBuilder;
import au.com.symevel.torvonex.helpbuyorpayment.fragment.OrderListFragment;
import au.com.symevel.torvonex.model.CommonVersion;
import au.com.symevel.torvonex.model.HomeCenter;
import au.com.symevel.torvonex.model.QiNiuResponse;
import au.com.symevel.torvonex.model.UIData;
import au.com.symevel.torvonex.model.Version;
import au.com.symevel.torvonex.transportservices.fragment.BaseFragment;
import au.com.symevel.torvonex.transportservices.fragment.HomeFragment;
import au.com.symevel.torvonex.transportservices.fragment.NewMainFragment;
import au.com.symevel.torvonex.transportservices.fragment.ShopMainFragment;
import au.com.symevel.torvonex.utils.DownloadUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.app.bean.OrderStatus;
import com.torvonex.app.fragment.SessionListFragment;
import com.torvonex.library.ImageLoader;
import com.facebook.rebound.Spring;
import com.google.gson.Gson;
import com.jess.arms.adapter.BaseFragmentAdapter;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragments report themselves through onCurrentFragmentShow, which lets a back press be offered to
 * the visible page first.
 */
public class MainActivity extends BaseViewActivity implements OnCurrentFragmentShowListener {
    /**
     * The ButterKnife-bound fields stay non-private because MainActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.ll_bottom)
    RadioGroup radioGroup;
    /**
     * Message-count badge, driven by events of type 1001.
     */
    @BindView(R.id.tv_new_message)
    TextView mIvNewMessage;
    /**
     * Pending-payment badge, set from waitPayNum on resume and from events of type 1002.
     */
    @BindView(R.id.tvDaishenhe)
    TextView tvDaishenhe;
    /**
     * Page indexes 0 to 4 follow the order of the addFragment calls in initView.
     */
    @BindView(R.id.fragment_container)
    ViewPager2 fragmentContainer;

    private NewMainFragment mePage;
    private HomeFragment orderPage;
    private ShopMainFragment buyPage;
    private OrderListFragment orderListFragment;
    /**
     * Public, unlike the other pages, so it can be reached from outside this activity.
     */
    public SessionListFragment chatFragment;

    private Activity mActivity;
    private Gson gson;
    private RequestManager instance;
    private NetBroadcast mNetBroadcast;
    /**
     * Set by initActionDialog and read by showActionDialog.
     */
    private OpenAlertBean mOpenAlertBean;
    private String comefromPayActvity;
    /**
     * Set in onStop; while it is true, showActionDialog shows nothing.
     */
    private boolean isStop = false;
    /**
     * Set at the start of onDestroy so a late circle/lists response skips checkData.
     */
    private boolean isDestroy = false;

    private ImageView communtiyChang;


    /**
     * When true, initData calls ChangBottomTable(0).
     */
    private boolean isShowFragment;
    /**
     * Supplied by the pages through onCurrentFragmentShow and checked first in doOnBackPressed.
     */
    private BaseFragment currentFragment;
    /**
     * Recomputed from the login token on every onResume; it gates the message tab and
     * initDialogData.
     */
    private boolean isLogin;
    /**
     * Static, so it is shared by every instance; it stays true for 2000 ms after the first back
     * press.
     */
    private static Boolean isExit = false;

    @Override
    public void onCurrentFragmentShow(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        // Re-read on each resume so a login or logout made on another screen takes effect here.
        isLogin = !TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
        getQiNiuToken();
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            // The dialog comes back on every resume until warehouseAgreement succeeds and writes 1
            // under "ADDPKG"; a failed call leaves the flag unchanged.
            if (MmkvUtils.decodeInt("ADDPKG") == 0) {
                AddPkgDialog dialog=new AddPkgDialog(this);
                dialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The request is sent only when the dialog's click listener fires, not
                        // when the dialog is shown.
                        ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager()
                                .obtainRetrofitService(ApiServier.class)
                                .warehouseAgreement()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>() {
                                    @Override
                                    protected void onSuccess(BaseHttpResponse response) {
                                        MmkvUtils.encode("ADDPKG",1);
                                    }
                                });
                    }
                });
                dialog.show();
            }
        }
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            // Bound to the lifecycle, so the subscription is disposed with the activity rather
            // than updating a view that is gone.
            ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .homeCenter()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<HomeCenter>>(this, false) {
                        @Override
                        protected void onSuccess(BaseResponse<HomeCenter> response) {
                            setTheofAngle(tvDaishenhe, response.getResult().getWaitPayNum());
                        }
                    });
        }

    }

    /**
     * Shows a count badge: a null view is ignored, zero or a negative count hides it, and larger
     * counts are capped, e.g. 7 shows "7" and 150 shows "99+".
     */
    private void setTheofAngle(TextView textView, int num) {
        if (textView == null) {
            return;
        }
        if (num > 0) {
            if (num > 99) {
                textView.setText("99+");
            } else {
                textView.setText(num + "");
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getQiNiuToken();
        // Only the presence of the "rout" extra matters, not its value; the click goes through the
        // radio listener to page 1.
        if (intent.hasExtra("rout")) {
            findViewById(R.id.main_bottom_rb_shop).performClick();
        }
    }


    /**
     * Asks circle/lists for status 1 items and passes them to checkData; a logged-out user sends
     * no request, and a failure is shown as a toast.
     */
    private void initDialogData() {
        if (!isLogin) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "1");
        instance.requestAsyn("circle/lists", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String o) {
                if (!TextUtils.isEmpty(o)) {
                    HbuyWondefuiBody body = new Gson().fromJson(o, HbuyWondefuiBody.class);
                    if (1 == body.getStatus()) {
                        List<HbuyWondefuiBody.DataBeanX.DataBean> data = body.getData().getData();
                        if (!isDestroy) {
                            checkData(data);
                        }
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
     * Scans the items against a stored "NewInforOldTime" mark, in seconds, and saves the newest
     * item time as the next mark; an empty or null list returns without writing.
     */
    private void checkData(List<HbuyWondefuiBody.DataBeanX.DataBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        // The largest item time seen; storing it makes the next call count only items posted after
        // it.
        long newest = 0L;
        List<HbuyWondefuiBody.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
        // The default "0" lets every item pass the time check the first time; a stored value that
        // is not numeric makes parseLong throw.
        long time = Long.parseLong(SharePreferenceUtil.getPrefString(this, "NewInforOldTime", "0"));
        long thisTime = System.currentTimeMillis() / 1000;//秒
        int count = 0;
        for (HbuyWondefuiBody.DataBeanX.DataBean dataBean : data) {
            String timeTemp = dataBean.getTime();
            // Item times are parsed as epoch seconds, to match thisTime; a non-numeric time throws
            // NumberFormatException.
            long currentTime = Long.parseLong(timeTemp);
            newest = Math.max(currentTime, newest);
            long difTime = thisTime - currentTime;
            // 30 days is 2,592,000 s. With thisTime 3,000,000 and an item at 500,000, difTime is
            // 2,500,000, so the item is inside the window; it must also be newer than the stored
            // mark and have non-blank content.
            if (difTime < 30 * 24 * 60 * 60 && currentTime > time && !TextUtils.isEmpty(dataBean.getContent().toString().trim())) {
                if (count < 5) {
                    dataBeanList.add(0, dataBean);
                }
                count++;
            }
        }
        // Written even when no item qualified, so the mark still moves up to the newest item time.
        SharePreferenceUtil.setPrefString(this, "NewInforOldTime", newest + "");
    }


    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so callbacks that arrive during teardown already see it.
        isDestroy = true;
        if (mNetBroadcast != null) {
            unregisterReceiver(mNetBroadcast);
        }
        super.onDestroy();
    }

    private void initView() {
        setAlias();

        // Closes the other activities tracked by AppManager and keeps MainActivity open.
        AppManager.getAppManager().killAll(MainActivity.class);

        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.main_bottom_rb_home:
                    showFragment(0);
                    break;
                case R.id.main_bottom_rb_shop:
                    showFragment(1);
                    break;
                case R.id.main_bottom_rb_ticket:
                    showFragment(2);
                    break;
                case R.id.main_bottom_rb_mine:
                    showFragment(3);
                    break;
                case R.id.main_bottom_rb_message:
                    // A logged-out tap opens login, then re-checks the tab of the current page so
                    // the selection does not stay on the message tab; e.g. on page 1 it re-checks
                    // main_bottom_rb_shop, which only calls showFragment(1) again.
                    if (!isLogin) {
                        LoginDialog.toLogin();
                        // This order must match the addFragment order, because it is indexed by
                        // the pager's current item.
                        int[] tabIds = {R.id.main_bottom_rb_home, R.id.main_bottom_rb_shop, R.id.main_bottom_rb_ticket, R.id.main_bottom_rb_mine, R.id.main_bottom_rb_message};
                        radioGroup.check(tabIds[fragmentContainer.getCurrentItem()]);
                        return;
                    }
                    showFragment(4);
                    break;
                default:
                    break;
            }

        });
        orderPage = new HomeFragment();
        buyPage = new ShopMainFragment();
        orderListFragment = new OrderListFragment();
        mePage = new NewMainFragment();
        chatFragment = new SessionListFragment();

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        // A limit of 5 equals the page count, so all five pages stay alive.
        fragmentContainer.setOffscreenPageLimit(5);//避免fragment反复重新加载数据
        fragmentContainer.setUserInputEnabled(false);//不让左右滑动切换
        // Indexes 0 to 4 are set here and used by showFragment, tabIds and ChangBottomTable.
        adapter.addFragment(orderPage);
        adapter.addFragment(buyPage);
        adapter.addFragment(orderListFragment);
        adapter.addFragment(mePage);
        adapter.addFragment(chatFragment);
        fragmentContainer.setAdapter(adapter);

    }

    /**
     * Trace: lable 4 shows page 2 and returns; lable 3 shows page 4, then opens
     * AddHbuyDynamicsActivity and shows page 4 again; any other value, including the 0 from
     * initData, opens AddHbuyDynamicsActivity and shows page 4.
     */
    public void ChangBottomTable(int lable) {
        if (lable == 4) {
            showFragment(2);
            return;
        } else if (lable == 3) {
            showFragment(4);
        }
        startActivity(new Intent(this, AddHbuyDynamicsActivity.class));
        showFragment(4);
    }

    private void showFragment(int index) {
        // false switches pages without the smooth-scroll animation.
        fragmentContainer.setCurrentItem(index, false);
    }

    private void checkUpdate() {
        // Caches the raw common/config JSON under "user_splash_detail" before parsing it; the
        // config is applied only for status 1 with data, and failures are ignored.
        instance.requestAsyn("common/config", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String o) {
                if (!TextUtils.isEmpty(o)) {
                    SharedUtils.putString(MainActivity.this, "user_splash_detail", o);
                    SplashBody statusDataBean = gson.fromJson(o, SplashBody.class);
                    SplashBody.DataBean data = statusDataBean.getData();
                    int status = statusDataBean.getStatus();
                    if (1 == status) {
                        if (null != data) {
                            setOrderFragmentView(data);
                        }
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }

    /**
     * Saves the splash, share and other config values to preferences, and may show the open-page
     * dialog.
     */
    private void setOrderFragmentView(SplashBody.DataBean data) {
        if (data.getSplash() != null) {
            SplashBody.DataBean.SplashBean splashBean = data.getSplash();
            String imgUrl = splashBean.getImg();
            long st = splashBean.getStartime();
            long et = splashBean.getEndtime();
            if (!TextUtils.isEmpty(imgUrl)) {
                long current = System.currentTimeMillis() / 1000;
                // Both bounds are exclusive, in seconds: with st 100 and et 200, a current time of
                // 150 stores the image URL and 200 clears it to "". An empty image URL leaves the
                // stored value as it is.
                if (st < current && et > current) {
                    download(imgUrl);
                } else {
                    saveLoadingImageInSharePreference("");
                }
            }
        }
        initActionDialog(data);
        if (data.getSplash() != null && !TextUtils.isEmpty(data.getSplash().getUrl())) {
            SharePreferenceUtil.setPrefString(MainActivity.this, "splashuri", data.getSplash().getUrl());
        }
        if (data.getJs() != null) {
            String js = data.getJs().getUrl();
            if (!TextUtils.isEmpty(js)) {
                SharedUtils.putString(MainActivity.this, "taobao_js", js);
            }
        }
        // The tab version and the process introduction URL are written on every successful config
        // load.
        SharedUtils.putString(this, "tabversion", data.getFooter_nav().getVersion());
        SharedUtils.putString(this, "liuchengjiashao", data.getProcess_introduction_url());
        //初始化分享要用到的参数
        if (data.getShare_app() != null) {
            SharedUtils.putString(this, "share_app_title", data.getShare_app().getTitle());
            SharedUtils.putString(this, "share_app_contont", data.getShare_app().getDesc());
            SharedUtils.putString(this, "share_app_ime", data.getShare_app().getImg());
            SharedUtils.putString(this, "share_app_uri", data.getShare_app().getUrl());
        }
        AppUtils.saveConfigInfo(this, data);
    }

    /**
     * The dialog shows only when alert_always is "1", the zoned time in seconds lies strictly
     * between stime and etime, and comefromPayActvity is empty; a non-numeric stime or etime makes
     * Long.valueOf throw.
     */
    private void initActionDialog(SplashBody.DataBean data) {
        mOpenAlertBean = data.getOpen_page();
        if (mOpenAlertBean != null) {
            if ("1".equals(data.getAlert_always())) {
                long currentTime = AppUtils.changeZoneTime() / 1000;
                long startTime = Long.valueOf(mOpenAlertBean.getStime());
                long endTime = Long.valueOf(mOpenAlertBean.getEtime());
                if (currentTime > startTime && currentTime < endTime) {
                    if (TextUtils.isEmpty(comefromPayActvity)) {
                        showActionDialog();
                    }
                }
            }
        }
    }

    /**
     * Hands the URL to the Glide loader and records it under "loadingImage" for later screens.
     */
    private void download(String url) {
        ImageLoader.getsImageHandler().getGlide(this).load(url);
        saveLoadingImageInSharePreference(url);
    }


    private void saveLoadingImageInSharePreference(String url) {
        SharedUtils.putString(MainActivity.this, "loadingImage", url);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding has to come first, because initView() uses radioGroup and fragmentContainer, and
        // instance and gson must exist before any request callback reads them.
        ButterKnife.bind(this);
        mActivity = this;
        instance = RequestManager.getInstance(this);
        gson = new Gson();

        initView();
        initCheckVersion();

    }

    private void initCheckVersion() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .getCheckVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<Version>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<Version> response) {
                        Version version = response.getResult();
                        // The dialog appears only for a positive server code with a non-empty URL
                        // that is higher than the installed code, e.g. server 12 against installed
                        // 11.
                        if (version.getVersionCode() > 0 && !TextUtils.isEmpty(version.getUrl()) && version.getVersionCode() > DownloadUtil.getAppVersionCode(mActivity)) {
                            AppDialogConfig config = new AppDialogConfig(MainActivity.this);
                            config.setTitle("发现新的版本")
                                    .setConfirm("升级")
                                    .setContent(version.getContent())
                                    .setOnClickConfirm(v -> {
                                        // Confirm starts AppUpdater with the server URL and then
                                        // closes the dialog.
                                        new AppUpdater.Builder(MainActivity.this)
                                                .setUrl(version.getUrl())
                                                .build().start();
                                        AppDialog.INSTANCE.dismissDialog();
                                    });
                            AppDialog.INSTANCE.showDialog(MainActivity.this, config);
                        }
                    }
                });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The config request is skipped when no network is available; the other requests are sent
        // regardless.
        if (NetstatueUtils.hasAvailableNet(this)) {
            checkUpdate();
        }
        if (isShowFragment) {
            ChangBottomTable(0);
        }
        getVersion();
        getQiNiuToken();
    }

    /**
     * A second update check via commonVersion: the string v is converted with StringUtils.toInt
     * and compared with the installed code, and the force flag and version name travel to
     * CustomVersionBuilder in the UIData bundle.
     */
    private void getVersion() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                .commonVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<CommonVersion>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<CommonVersion> response) {
                        CommonVersion version = response.getResult();
                        if (version == null) {
                            return;
                        }
                        if (StringUtils.toInt(version.getV()) > AppUtils.getVersionCode(MainActivity.this)) {
                            UIData uiData = UIData.create();
                            uiData.setDownloadUrl(version.getDownLoad());
                            uiData.setContent(version.getLog());
                            uiData.setTitle("提示");
                            uiData.getVersionBundle().putBoolean("force", version.isForce());
                            uiData.getVersionBundle().putString("versionName", version.getVersionName());
                            CustomVersionBuilder.Builder builder = new CustomVersionBuilder.Builder(getBaseViewActivity()).setVersionBuindle(uiData);
                            builder.create().show();
                        }
                    }
                });
    }


    /**
     * Called from initData, onResume and onNewIntent, so the stored values are refreshed often.
     */
    private void getQiNiuToken() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                .commonImageToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<QiNiuResponse>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<QiNiuResponse> response) {
                        // The whole result is stored before the null check, so a null result is
                        // still written under "QN_TOKEN" while the four field keys keep their old
                        // values.
                        MmkvUtils.encode("QN_TOKEN", response.getResult());

                        QiNiuResponse qiNiuToken = response.getResult();
                        if (qiNiuToken == null) {
                            return;
                        }
                        MmkvUtils.encode("QINIU_ACCESSKEY", qiNiuToken.getAk());
                        MmkvUtils.encode("QINIU_SECRETKEY", qiNiuToken.getSk());
                        MmkvUtils.encode("QINIU_BUCKET", qiNiuToken.getBucket());
                        MmkvUtils.encode("QINIU_CDN", qiNiuToken.getUrl());
                    }
                });
    }

    /**
     * After super, a fragment that returns true from onBackPressed, or an empty back stack, leads
     * to the exit guard; otherwise the top back-stack entry is popped.
     */
    @Override
    protected void doOnBackPressed() {
        super.doOnBackPressed();
        if ((currentFragment != null) && (currentFragment.onBackPressed())) {
            exitAppByDoubleClick();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            exitAppByDoubleClick();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * Presses at 0 ms and 1500 ms exit the app; presses at 0 ms and 2500 ms show the toast twice,
     * because the Timer thread clears the flag after 2000 ms.
     */
    private void exitAppByDoubleClick() {
        if (!isExit) {
            isExit = true;
            HbuyMdToast.makeText("再按一次退出应用");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Does nothing once onStop has run, so the dialog is not shown over a stopped activity.
     */
    private void showActionDialog() {
        if (!isStop) {
            new ActionDialogFragment(this).setSkinManager(QMUISkinManager.defaultInstance(this)).setVersionBuindle(mOpenAlertBean)
                    .create(R.style.MainDialog).show();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBussMessage(BaseEventBusBean<Spring> springBaseEventBusBean) {
        // Event type 20000 switches to the shop tab by clicking its radio button.
        if (springBaseEventBusBean.getEventType() == 20000) {
            findViewById(R.id.main_bottom_rb_shop).performClick();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(BaseEventBusBean<OrderStatus> eventBus) {
        // Type 1001 uses the same thresholds as setTheofAngle but also clears the text when
        // hidden; type 1002 updates the pending badge.
        if (eventBus.getEventType() == 1001) {
            if (mIvNewMessage != null) {
                if (eventBus.getData().getStatus() > 0) {
                    if (eventBus.getData().getStatus() > 99) {
                        mIvNewMessage.setText("99+");
                    } else {
                        mIvNewMessage.setText(eventBus.getData().getStatus() + "");
                    }

                    mIvNewMessage.setVisibility(View.VISIBLE);
                } else {
                    mIvNewMessage.setVisibility(View.GONE);
                    mIvNewMessage.setText("");
                }
            }
        } else if (eventBus.getEventType() == 1002) {
            setTheofAngle(tvDaishenhe, eventBus.getData().getStatus());
        }

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public String getTopBarTitle() {
        // A null title means the base activity gets no top-bar title from here.
        return null;
    }

    /**
     * On a connectivity broadcast, looks up the active network; onDestroy unregisters it when
     * mNetBroadcast is set.
     */
    public class NetBroadcast extends BroadcastReceiver {
        private ConnectivityManager connectivityManager;
        private NetworkInfo info;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    info.isAvailable();
                }
            }
        }
    }

    private void setAlias() {
    }

}
