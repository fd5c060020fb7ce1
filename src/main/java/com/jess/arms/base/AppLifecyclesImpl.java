package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvonex.library.ImageLoader;
import com.bytedance.boost_multidex.BoostMultiDex;
import com.hjq.toast.ToastUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

/**
 * 展示 {@link AppLifecycles} 的用法
 */
public class AppLifecyclesImpl implements AppLifecycles {
    /**
     * This runs before onCreate. The multidex install must come first so that classes in secondary
     * dex files can be loaded by the init calls in onCreate.
     */
    @Override
    public void attachBaseContext(@NonNull Context base) {
        /**
         * 安卓超过65536执行。 Android的分包机制，在应用启动的时候，
         * 会把客户端所有能访问到的dex都加载进内存，去建立class table缓存，
         * 对于方法数超过65536的apk包，则会出现兼容性问题。
         */
        BoostMultiDex.install(base);
    }

    @Override
    public void onCreate(@NonNull Application application) {
        registerRoutes();
        ARouter.init(application); // 尽可能早，推荐在Application中初始化

        ToastUtils.init(application);
        ImageLoader.init(application);
        QMUISwipeBackActivityManager.init(application);
    }

    /**
     * What arouter-register's Gradle plug-in writes into LogisticsCenter.loadRouterMap: the route tables
     * of ARouter itself and of the modules, registered by class name (this build has no such plug-in,
     * and ARouter's scan of dex files finds nothing on the JVM). Done before init, so that init's own
     * services (interceptors, autowiring) resolve.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$imlibrary", "Root$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }

    @Override
    public void onSplashCreate(@NonNull Application application) {
    }
}
