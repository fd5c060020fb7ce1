/*
 * Drives the framework from the Application. The constructor finds the ConfigModules named in the
 * manifest meta-data and lets each one add AppLifecycles, activity callbacks and fragment
 * callbacks to the lists here. onCreate then builds the AppComponent and registers the activity
 * callbacks, so mAppComponent exists before any activity needs it. The inner ActivityLifecycle
 * sets up each activity and registers the fragment callbacks on its FragmentManager, while
 * FragmentLifecycle sets up fragments; both push RxLifecycle events. The Application must
 * construct the delegate first and then forward attachBaseContext, onCreate, onTerminate and
 * onSplashCreate to it.
 */
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.AppLifecyclesImpl;
import com.jess.arms.base.BaseLazyFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Does the Application's work for the framework: reads the ConfigModules declared in the manifest
 * (meta-data with value "ConfigModule"), builds the {@link AppComponent}, runs every module's
 * {@link AppLifecycles} and registers the activity and fragment lifecycle callbacks.
 */
public class AppDelegate implements AppLifecycles {
    /**
     * Filled only in the constructor, in the order the meta-data Bundle's keySet yields. Each
     * module is created through its no-argument constructor.
     */
    private final List<ConfigModule> mModules = new ArrayList<>();
    /**
     * AppLifecyclesImpl comes first, followed by whatever the modules add. Every forwarded call
     * walks the list in this order.
     */
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    /**
     * Holds the modules' activity callbacks. onCreate registers them with the Application after
     * the framework's own ActivityLifecycle, so for each event they are called after it.
     */
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    /**
     * Holds the modules' fragment callbacks. They are registered on each tracked
     * FragmentActivity's FragmentManager next to mFragmentLifecycle.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private final ActivityLifecycle mActivityLifecycle = new ActivityLifecycle();
    private final FragmentLifecycle mFragmentLifecycle = new FragmentLifecycle();
    /**
     * Null until onCreate. Anything that reads it through getAppComponent before then gets null.
     */
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        // The framework's own start-up (ARouter, toast, image loader, swipe-back) runs before the app's modules.
        mAppLifecycles.add(new AppLifecyclesImpl());
        try {
            // GET_META_DATA is required; without it info.metaData is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    // Only entries whose value is the string ConfigModule are used. The entry's
                    // key is taken as the fully qualified class name to load.
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        // A class that is missing or has no accessible no-argument constructor
                        // raises a ReflectiveOperationException, which is wrapped below. A class
                        // that does not implement ConfigModule fails the cast with a
                        // ClassCastException.
                        mModules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // Rethrowing unchecked stops the app at launch, rather than letting it run without a
            // declared module.
            throw new RuntimeException("Unable to read the ConfigModules", e);
        }
        // Every module fills the lists here, so all lists are complete before attachBaseContext is
        // forwarded.
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // MMKV and AppManager are set up before any module code runs. AppManager registers its
        // activity callbacks here, ahead of mActivityLifecycle, so it records each activity before
        // the framework sets that activity up.
        MMKV.initialize(application);
        AppManager.getAppManager().init(application);
        GlobalConfigModule.Builder builder = new GlobalConfigModule.Builder();
        // applyOptions runs before the component is built, so a module cannot reach the
        // AppComponent from inside it.
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        // One RepositoryManager serves the whole process, so every service shares its OkHttp
        // client and its service map.
        IRepositoryManager repositoryManager = new RepositoryManager();
        // A failed request shows its message; for a ServerException that is the server's msg.
        RxErrorHandler rxErrorHandler = new RxErrorHandler(application,
                (context, t) -> Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show());
        // An anonymous AppComponent that returns the objects built above. Each getter returns the
        // same instance every time, except cacheFactory.
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public Cache.Factory cacheFactory() {
                // Each build call makes a new LruCache sized by the type; for example,
                // ACTIVITY_CACHE gives an 80-entry cache. Nothing is shared between calls.
                return type -> new LruCache<>(type.maxSize);
            }
        };
        // Registration must happen before any activity is created. The framework's callbacks are
        // registered first, so module callbacks see activities that are already injected.
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        // Module onCreate hooks run last, once the component and the callbacks are in place, so
        // they can use getAppComponent.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // Unregisters in the same order that onCreate registered. AppManager's own registration is
        // left in place.
        application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    @Override
    public void onSplashCreate(@NonNull Application application) {
        // Forwarded in list order. The delegate itself postpones nothing, so any work deferred
        // until after the splash screen lives in the AppLifecycles implementations.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onSplashCreate(application);
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * A white screen (IView.isWhite) gets a status bar with dark icons.
     */
    private static void whiteStatusBar(Object view, Activity activity) {
        // Only a white IView turns on light mode. Any other screen leaves the status bar as it is.
        if (view instanceof IView && ((IView) view).isWhite()) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        }
    }

    /**
     * For {@link IActivity}: EventBus, component set-up, fragment callbacks and the white status
     * bar; for every {@link ActivityLifecycleable}: its RxLifecycle events.
     */
    private class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Activities that are not an IActivity skip EventBus and component set-up. They still
            // get fragment callbacks and RxLifecycle events below.
            if (activity instanceof IActivity) {
                IActivity iActivity = (IActivity) activity;
                if (iActivity.useEventBus()) {
                    EventBusManager.getInstance().register(activity);
                }
                // Runs from within the activity's super.onCreate, so fields injected here are
                // ready for the code that follows that call.
                iActivity.setupActivityComponent(mAppComponent);
            }
            // An activity that is not an IActivity counts as using fragments. An IActivity decides
            // for itself through useFragment.
            boolean useFragment = !(activity instanceof IActivity) || ((IActivity) activity).useFragment();
            if (activity instanceof FragmentActivity && useFragment) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                // Passing true for recursive also covers child fragments nested in other
                // fragments.
                manager.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
                for (FragmentManager.FragmentLifecycleCallbacks lifecycle : mFragmentLifecycles) {
                    manager.registerFragmentLifecycleCallbacks(lifecycle, true);
                }
            }
            // CREATE is sent after set-up, so streams bound to this event see an already injected
            // activity.
            event(activity, ActivityEvent.CREATE);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            event(activity, ActivityEvent.START);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Checked on every resume of the activity. Fragments repeat the check for their host
            // activity in onFragmentResumed.
            whiteStatusBar(activity, activity);
            event(activity, ActivityEvent.RESUME);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            event(activity, ActivityEvent.PAUSE);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            event(activity, ActivityEvent.STOP);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Uses the same useEventBus test as onActivityCreated, so only activities registered
            // there are unregistered.
            if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
                EventBusManager.getInstance().unregister(activity);
            }
            event(activity, ActivityEvent.DESTROY);
        }

        /**
         * Only ActivityLifecycleable activities have a subject; the events are dropped for other
         * activities.
         */
        private void event(Activity activity, ActivityEvent event) {
            if (activity instanceof ActivityLifecycleable) {
                ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
            }
        }
    }

    /**
     * For {@link BaseLazyFragment}: component set-up and EventBus; for an {@link IView}: the white
     * status bar; for every {@link FragmentLifecycleable}: its RxLifecycle events.
     */
    private class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            event(f, FragmentEvent.ATTACH);
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            // This callback fires after the fragment's own onCreate returns. Injected fields are
            // therefore still unset inside onCreate but ready by onCreateView. EventBusManager
            // skips fragments that have no @Subscribe methods.
            if (f instanceof BaseLazyFragment) {
                EventBusManager.getInstance().register(f);
                ((BaseLazyFragment) f).setupFragmentComponent(mAppComponent);
            }
            event(f, FragmentEvent.CREATE);
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            event(f, FragmentEvent.CREATE_VIEW);
        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            event(f, FragmentEvent.START);
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            // Acts on the host activity's window, so a white fragment switches its activity's
            // status bar to light mode.
            whiteStatusBar(f, f.requireActivity());
            event(f, FragmentEvent.RESUME);
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            event(f, FragmentEvent.PAUSE);
        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            event(f, FragmentEvent.STOP);
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            event(f, FragmentEvent.DESTROY_VIEW);
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            // Pairs with the register call in onFragmentCreated. unregister checks isRegistered
            // first, so fragments that were never registered are skipped.
            if (f instanceof BaseLazyFragment) {
                EventBusManager.getInstance().unregister(f);
            }
            event(f, FragmentEvent.DESTROY);
        }

        @Override
        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            event(f, FragmentEvent.DETACH);
        }

        private void event(Fragment fragment, FragmentEvent event) {
            // Fragments that are not FragmentLifecycleable receive no events.
            if (fragment instanceof FragmentLifecycleable) {
                ((FragmentLifecycleable) fragment).provideLifecycleSubject().onNext(event);
            }
        }
    }
}
