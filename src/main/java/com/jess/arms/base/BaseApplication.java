/*
 * The delegate is created in attachBaseContext, which runs before onCreate, so onCreate and
 * onTerminate can forward to it after the platform's own handling. getAppComponent reads the
 * delegate's component.
 */
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;

/**
 * The framework's Application: hands its lifecycle to {@link AppDelegate}.
 */
public class BaseApplication extends Application {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // mAppDelegate stays null until this point, so nothing should call getAppComponent before
        // the base context is attached.
        mAppDelegate = new AppDelegate(base);
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the delegate starts on a fully created Application.
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppDelegate.onTerminate(this);
    }

    /**
     * The delegate; its onSplashCreate runs the lifecycles' deferred start.
     */
    public AppLifecycles getmAppDelegate() {
        return mAppDelegate;
    }

    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }
}
