/*
 * The Application's hooks, forwarded through AppDelegate. AppDelegate calls each implementation in
 * list order, with the framework's AppLifecyclesImpl first.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Application lifecycle hooks. ConfigModules add implementations, and {@link AppDelegate} calls
 * each of them from the Application.
 */
public interface AppLifecycles {
    /**
     * Called before onCreate, with the base context the Application received.
     */
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);

    /**
     * Runs what onCreate left out until the user passed the splash screen (agreement accepted).
     */
    void onSplashCreate(@NonNull Application application);
}
