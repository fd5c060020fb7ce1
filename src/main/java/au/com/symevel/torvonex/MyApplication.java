/*
 * Application-lifecycle delegate that sets up app-wide third-party components. Loading the class
 * installs default pull-to-refresh headers and footers. onCreate initialises screen metrics,
 * records the instance, and registers a WeChat API with WXManager. The remaining SDKs start at
 * once when the stored "splash" value is non-empty, and otherwise start when onSplashCreate is
 * called. Its static fields are shared by the whole app.
 */
package au.com.symevel.torvonex;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import au.com.symevel.torvonex.contronller.utils.WXManager;
import au.com.symevel.torvonex.voicecalls.utils.ScreenUtil;

import cn.jpush.android.api.JPushInterface;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.MmkvUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

public class MyApplication implements AppLifecycles {
    public static int dismissIndex = 0;
    public static int emailIndex = 0;
    public static int index = 0;
    /**
     * Set in onCreate, so getInstance returns null before the framework has called it.
     */
    private static MyApplication instance = null;
    private static IWXAPI msgApi = null;
    public static String token = "";

    public static int MESSAGE_COUNT;

    static {
        // These defaults are installed once, when the class is first loaded, for example by
        // HbuyGlobalConfiguration creating a MyApplication. They therefore apply to any
        // SmartRefreshLayout created after that.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        MESSAGE_COUNT = 0;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Creates and registers an API object the first time it is called and reuses it afterwards; it
     * is a separate object from the one regToWx gives to WXManager.
     */
    public IWXAPI getIWAPI() {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(AppManager.getAppManager().getmApplication(), "YOUR_WECHAT_APP_ID", true);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return msgApi;
    }

    @Override
    public void attachBaseContext(Context context) {
    }

    @Override
    public void onCreate(Application application) {
        ScreenUtil.init(application);
        instance = this;
        regToWx();
        // Third-party SDKs are started here only once the splash flag has been stored
        if (!TextUtils.isEmpty(MmkvUtils.decodeString("splash"))) {
            initApplication(application);
        }
    }

    /**
     * Starts the SDKs unconditionally; this is the route by which they start when onCreate found
     * no stored splash value.
     */
    @Override
    public void onSplashCreate(Application application) {
        initApplication(application);
    }

    /**
     * JPush debug mode is set before JPush is initialised. The Facebook SDK is initialised before
     * AppEventsLogger.activateApp, which needs it ready.
     */
    public void initApplication(Application application) {
        Bugly.init(application, "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(application);
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
        Fresco.initialize(application);
    }

    /**
     * If getExternalFilesDir also returns null, string concatenation produces "null/" followed by
     * the package name.
     */
    public static String getAppCacheDir(Context context) {
        String str;
        try {
            if (context.getExternalCacheDir() != null) {
                str = context.getExternalCacheDir().getCanonicalPath();
            } else {
                str = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            str = null;
        }
        // The fallback is used when there is no external cache dir or its canonical path fails. It
        // returns the external files dir plus "/" plus the package name, for example
        // ".../files/au.com.symevel.torvonex".
        return TextUtils.isEmpty(str) ? AppManager.getAppManager().getmApplication().getExternalFilesDir(null) + "/" + AppManager.getAppManager().getmApplication().getPackageName() : str;
    }

    public static void initUnreadCountNIMListener() {
    }

    private void registerAVChatIncomingCallObserver() {
    }

    /**
     * Each call builds and registers a new WeChat API object and installs it in the WXManager
     * singleton; onCreate calls this once per lifecycle start.
     */
    private void regToWx() {
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(AppManager.getAppManager().getmApplication(), "YOUR_WECHAT_APP_ID", true);
        createWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        WXManager.instance().setApi(createWXAPI);
    }

    /**
     * A hard-coded value; it is not read from BuildConfig, so it matches VERSION_NAME only while
     * both hold 5.3.2.
     */
    public static String getinterfaceparameter() {
        return "5.3.2";
    }

    @Override
    public void onTerminate(Application application) {
    }

    /**
     * Callback type that receives an int each time it is notified; nothing in this class calls it.
     */
    public interface onNewMessageListener {
        void onNewMessage(int i);
    }
}
