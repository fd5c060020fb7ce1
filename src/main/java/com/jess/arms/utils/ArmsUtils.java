/*
 * Static helpers for screens: fetch the app's dependency graph from any Context, show a short
 * message on the current activity, and end a load-more round of a BaseQuickAdapter list.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public class ArmsUtils {
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // getApplicationContext lets an activity or service context work too; the application
        // object has to be a BaseApplication, otherwise the cast throws ClassCastException.
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows the text in a short snackbar at the bottom of the current activity.
     */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        // android.R.id.content is the current activity's content root, which Snackbar uses as the
        // view to attach to.
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Ends a load-more round of an adapter with LoadMoreModule: isEnd true shows that no page is
     * left, false that this page has loaded and more may follow.
     */
    public static void adapterLoadMoreEnd(BaseQuickAdapter<?, ?> adapter, boolean isEnd) {
        if (isEnd) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
