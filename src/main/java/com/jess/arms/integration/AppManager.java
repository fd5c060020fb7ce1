/*
 * Singleton that tracks activities once init registers it with the Application. It adds each
 * activity to mActivityList on creation, removes it on destruction and keeps the resumed one in
 * mCurrentActivity. startActivity and killAll work from that state: the first launches from the
 * front activity or from the application, and the second finishes the open activities. init must
 * run before any activity is created, and startActivity needs mApplication when no activity is in
 * front.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the open activities, in the order they were created, and the one in front, through
 * activity lifecycle callbacks registered by {@link #init(Application)}.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly when the class loads; the private constructor makes it the only instance.
     */
    private static final AppManager sAppManager = new AppManager();
    /**
     * Holds activities in creation order. An activity leaves the list only in onActivityDestroyed,
     * so activities that are finishing stay until they are destroyed.
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * Called once by the application delegate before any activity starts.
     */
    public void init(Application application) {
        this.mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getmApplication() {
        return mApplication;
    }

    /**
     * The activity last resumed; null from when it stops until another one resumes.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Starts from the current activity, or from the application in a new task when none is in front.
     */
    public void startActivity(Intent intent) {
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. The flag is added
        // to the caller's own Intent.
        if (mCurrentActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            mCurrentActivity.startActivity(intent);
        }
    }

    /**
     * Finishes every open activity except those of the given classes.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        // Iterates a copy, since onActivityDestroyed removes entries from mActivityList.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // Matching is by exact class, so a subclass of an excluded class is still finished.
            // Passing no arguments finishes every activity.
            if (!excludes.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5, and adding 0.5 gives 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Clears only if the stopping activity is still the current one. When A opens B, B resumes
        // before A stops, so A stopping leaves B current.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removes by identity; an activity that was never added is ignored.
        mActivityList.remove(activity);
    }
}
