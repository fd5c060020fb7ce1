/*
 * Shows a launch screen that, once the user agreement is accepted, counts down and then opens
 * either the guide or the main screen. initView binds the views and finishes at once if the launch
 * only brought an existing task forward. It then requests an upload token and either starts the
 * countdown or first shows the agreement dialog. Accepting the dialog initialises UMConfigure,
 * stores consent through agree() and starts the countdown. The Handler ticks once a second until
 * StartNextPager runs, which can also be triggered by tapping the splash image or the countdown.
 * The "use_first" flag read before the first tick chooses UserGuideActivity or MainActivity.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.dialog.HbuyUserAgreementDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.model.QiNiuResponse;
import au.com.symevel.torvonex.nethttp.ConfigConstants;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_splash1)
    ImageView imageView1;
    @BindView(R.id.tv_countdownt)
    TextView tvCountdownt;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    private String permissionPhoneStatue = Manifest.permission.READ_PHONE_STATE;
    private boolean isFirst;
    private String splashuri;
    /**
     * Counts down from 5, and each tick first decrements the value. The display reads 4, 3, 2,
     * then 1, and at 1 the next screen opens, roughly four seconds after onStartActivity.
     */
    private int timecurremnt = 5;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread and may update tvCountdownt directly.
     */
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    timecurremnt--;
                    tvCountdownt.setText(timecurremnt + "");
                    // Each tick schedules the next one only while the value is above 1. When the
                    // decrement reaches 1, the else branch ends the chain instead of posting
                    // again.
                    if (timecurremnt > 1) {
                        Message msgToSend = handler.obtainMessage(1);
                        handler.sendMessageDelayed(msgToSend, 1000);
                    } else {
                        tvCountdownt.setText("1");
                        StartNextPager();
                        finish();
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };
    /**
     * The flags are read here, before the first tick is posted, so StartNextPager and the
     * splash-image tap see their stored values.
     */
    private void onStartActivity() {
        isFirst = SharedUtils.getBoolean(this, "use_first", false);
        splashuri = SharePreferenceUtil.getPrefString(this, "splashuri", "");
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);

    }
    private void StartNextPager(){
        // Clears any pending tick, so a tap followed by a queued tick cannot open the next screen
        // a second time.
        handler.removeCallbacksAndMessages(null);
          // "use_first" defaults to false on a fresh install, which opens the guide;
          // UserGuideActivity stores true, so later launches go straight to MainActivity.
          if(isFirst==false) {
            startActivity(new Intent(this, UserGuideActivity.class));
         } else {
            startActivity(new Intent(this, MainActivity.class));
          }
        finish();
    }
    @OnClick({R.id.iv_splash, R.id.ll_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // splashuri is only assigned in onStartActivity, so a tap before the countdown starts
            // passes null to checkString.
            case R.id.iv_splash:
                StartNextPager();
                InMyAppStartUtils.checkString(this,splashuri);
                break;
            case R.id.ll_countdown:
                StartNextPager();
                break;
        }
    }

    /**
     * The request runs on the IO scheduler and the result is delivered on the main thread.
     */
    private void getQiNiuToken() {
        ArmsUtils.obtainAppComponentFromContext(SplashActivity.this).repositoryManager()
                .obtainRetrofitService(ApiServier.class).commonImageToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<QiNiuResponse>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<QiNiuResponse> pQiNiuResponseBaseResponse) {
                        // The whole result is stored under QN_TOKEN before the null check, while
                        // the four separate keys below are written only when the result is
                        // non-null.
                        MmkvUtils.encode("QN_TOKEN", pQiNiuResponseBaseResponse.getResult());
                        QiNiuResponse result = pQiNiuResponseBaseResponse.getResult();
                        if (null == result) {
                            return;
                        }
                        MmkvUtils.encode("QINIU_ACCESSKEY", result.getAk());
                        MmkvUtils.encode("QINIU_SECRETKEY", result.getSk());
                        MmkvUtils.encode("QINIU_BUCKET", result.getBucket());
                        MmkvUtils.encode("QINIU_CDN", result.getUrl());
                    }
                });
    }
    /**
     * Below API 23, permissions are granted at install time, so the method returns true without
     * checking. It also returns true when called with no arguments.
     */
    public boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                boolean rel = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                if (!rel) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }
    /**
     * The user agreed (here or at the launcher, StartLogoActivity): the flags are stored, so later starts
     * run the SDKs at once, and the lifecycles' deferred start (AppLifecycles.onSplashCreate) runs now.
     * Analytics (UMConfigure) start with the application once the agreement is stored (HbuyApplication).
     */
    public static void agree(Activity activity) {
        SharedUtils.putBoolean(activity, "isagreeUserAgment", true);// 用户同意了之后
        MmkvUtils.encode("splash","1");
        // The delegate hands it to every AppLifecycles: MyApplication (initApplication), IMAppLifecycles.
        ((BaseApplication) ArmsUtils.obtainAppComponentFromContext(activity).application()).getmAppDelegate().onSplashCreate(AppManager.getAppManager().getmApplication());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(SplashActivity.this);
        // This flag is set when the launch brought an already running task to the front. Finishing
        // here returns the user to that task instead of running the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The token request is sent on every fresh start, before and regardless of the agreement
        // check.
        getQiNiuToken();
        // 应用之前要检查用户是否同意了用户协议
        boolean isagreeUserAgment = SharedUtils.getBoolean(this, "isagreeUserAgment", false);
        if (isagreeUserAgment) {
            llCountdown.setVisibility(View.VISIBLE);
            if (hasPermissions(permissionPhoneStatue)) {
                onStartActivity();
            } else {
                onStartActivity();
            }
        } else {
            // The countdown stays hidden until the agreement is accepted, because no ticks run
            // before then.
            llCountdown.setVisibility(View.GONE);
            HbuyUserAgreementDialog hbuyUserAgreementDialog = new HbuyUserAgreementDialog(this);
            hbuyUserAgreementDialog.setOnCLickListen(which -> {
                // A value of 0 means the user declined and the app closes. Any other value is
                // treated as acceptance: UMConfigure is pre-initialised before init, then agree()
                // stores consent so the next launch skips the dialog.
                if (which == 0) {
                    finish();
                } else {
                    llCountdown.setVisibility(View.VISIBLE);
                    UMConfigure.preInit(SplashActivity.this, ConfigConstants.UMConfigure_App_Key, ConfigConstants.UMConfigure_channel);
                    UMConfigure.init(SplashActivity.this, ConfigConstants.UMConfigure_App_Key, ConfigConstants.UMConfigure_channel, UMConfigure.DEVICE_TYPE_PHONE, "");
                    agree(SplashActivity.this);
                    if (hasPermissions(permissionPhoneStatue)) {
                        onStartActivity();
                    } else {
                        onStartActivity();
                    }

                }
            }).show();
        }

    }

    /**
     * A countdown still pending when the splash closes (back pressed) opens nothing later.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
