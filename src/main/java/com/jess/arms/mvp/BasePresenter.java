/*
 * Holds the model and view given at construction. BaseLazyLoadFragment calls onDestroy when the
 * fragment is destroyed.
 */
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * Drops the model and the view, so the presenter no longer holds the destroyed screen.
     */
    @Override
    public void onDestroy() {
        // After this both fields are null, so asynchronous callbacks that arrive later must check
        // them for null.
        this.mModel = null;
        this.mRootView = null;
    }
}
