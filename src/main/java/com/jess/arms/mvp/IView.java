/*
 * Contract a screen fulfils for its presenter: show and hide loading, show a message, and expose
 * its hosting FragmentActivity and its QMUI top bar with the bar's title. The top bar is stored
 * through setQMUITopBarLayout and read back through getQMUITopBarLayout. The default methods are
 * hooks a screen overrides to change the framework's behaviour: showDialog gates the loading
 * dialog, isWhite picks the status bar icon mode on resume, and killMyself closes the screen.
 */
package com.jess.arms.mvp;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * View layer of a screen; the framework's base activities and fragments implement it.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    FragmentActivity getBaseViewActivity();

    QMUITopBarLayout getQMUITopBarLayout();

    void setQMUITopBarLayout(QMUITopBarLayout topBarLayout);

    String getTopBarTitle();

    /**
     * Whether showLoading shows the loading dialog.
     */
    default boolean showDialog() {
        return true;
    }

    /**
     * True for screens with a white title bar: the status bar then gets dark icons (light mode)
     * when the screen is resumed.
     */
    default boolean isWhite() {
        return false;
    }

    /**
     * Closes the view; the base classes leave it empty.
     */
    default void killMyself() {
    }
}
