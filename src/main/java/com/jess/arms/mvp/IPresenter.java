/*
 * Presenter contract whose single hook lets the view end the presenter's work when the view is
 * destroyed.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    /**
     * Called by the view when it is destroyed.
     */
    void onDestroy();
}
