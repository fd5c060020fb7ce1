/*
 * Static setters that write BaseLazyLoadFragment's injected fields directly. Being in the same
 * package lets them reach the package-private mUnused as well as the protected presenter.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Dagger member injection of BaseLazyLoadFragment's fields, used by the generated components and
 * injectors of its subclasses.
 */
public final class BaseLazyLoadFragment_MembersInjector {
    public static void injectMUnused(BaseLazyLoadFragment<?> instance, Unused mUnused) {
        instance.mUnused = mUnused;
    }

    public static <P extends IPresenter> void injectMPresenter(BaseLazyLoadFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
