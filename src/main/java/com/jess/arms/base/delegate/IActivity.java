/*
 * Activities that implement this interface are injected, and optionally registered with EventBus,
 * from inside their super.onCreate. Activities that don't implement it get only fragment tracking
 * and RxLifecycle events.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * Contract of the framework's activities. {@link AppDelegate} reads useEventBus, useFragment and
 * calls setupActivityComponent when the activity is created.
 */
public interface IActivity {
    @NonNull
    Cache<String, Object> provideCache();

    /**
     * Called on every creation with the app component built in AppDelegate.onCreate, so a
     * recreated activity is injected again.
     */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * True registers the activity with EventBus from creation until it is destroyed.
     */
    boolean useEventBus();

    int getContentViewId();

    void initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /**
     * True lets the framework follow this activity's fragments (component set-up, EventBus, RxLifecycle).
     */
    boolean useFragment();
}
