/*
 * Holds the presenter that the fragment's Dagger component injects, and releases it when the
 * fragment is destroyed.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

/**
 * {@link BaseViewFragment} with a presenter injected by its Dagger component in
 * setupFragmentComponent.
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseViewFragment {
    @Inject
    Unused mUnused;

    @Inject
    protected P mPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null when no component injected it. In either case the field is nulled
        // afterwards, so the destroyed fragment keeps no presenter.
        if (mPresenter != null)
            mPresenter.onDestroy();
        this.mPresenter = null;
    }
}
