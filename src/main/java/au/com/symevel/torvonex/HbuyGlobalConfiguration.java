/*
 * Framework configuration module that adds no global options and no activity or fragment lifecycle
 * callbacks. It registers one MyApplication as an application lifecycle delegate, so that
 * MyApplication receives onCreate and the other app-level callbacks.
 */
package au.com.symevel.torvonex;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public class HbuyGlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // A new delegate is created on each call; its onCreate then records it as MyApplication's
        // static instance.
        list.add(new MyApplication());
    }
}
