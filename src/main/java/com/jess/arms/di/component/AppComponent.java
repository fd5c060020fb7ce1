/*
 * Exposes four app-wide objects. AppDelegate implements it anonymously and returns the same
 * instances for the life of the process.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects; screens' Dagger components depend on it. Built by the application
 * delegate, reached through ArmsUtils.obtainAppComponentFromContext.
 */
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    /**
     * Shows the message of a failed request.
     */
    RxErrorHandler rxErrorHandler();

    /**
     * AppDelegate's factory builds a new LruCache on every call, sized by the CacheType.
     */
    Cache.Factory cacheFactory();
}
