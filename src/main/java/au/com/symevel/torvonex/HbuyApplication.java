/*
 * Starts Umeng analytics in onCreate only when the stored preference flag is true. It also keeps
 * the application context in a static field, so getContext returns null until onCreate has run.
 */
package au.com.symevel.torvonex;

import android.content.Context;

import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.jess.arms.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

public class HbuyApplication extends BaseApplication {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Analytics is only initialised once the user has accepted the user agreement
        if (SharedUtils.getBoolean(this, "isagreeUserAgment", false)) {
            UMConfigure.preInit(this, ConfigConstants.UMConfigure_App_Key, ConfigConstants.UMConfigure_channel);
            UMConfigure.init(this, ConfigConstants.UMConfigure_App_Key, ConfigConstants.UMConfigure_channel, 1, "");
        }
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
