/*
 * Shows short QMUI tip dialogs with a success, fail or info icon and dismisses each one by a
 * delayed task posted to the activity's content view. The delay is 800 ms for success and 1000 ms
 * for the others. Each call creates its own dialog, so quick successive calls stack dialogs rather
 * than replacing one.
 */
package au.com.symevel.torvonex.contronller.util;

import android.app.Activity;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class SumeToastUtils {
    public static void  showToastsucces(Activity mActivity,String description){
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            .setTipWord(description)
            .create();
            // The dialog is shown before the view lookup, so when the content view is missing it
            // appears and is dismissed at once.
            tipDialog.show();

            // android.R.id.content is the activity's content container, not the window decor the
            // variable name suggests.
            View decorView = mActivity.findViewById(android.R.id.content);
            if(decorView == null){
                tipDialog.dismiss();
            }else {
                // The dismissal runs on the view's UI thread after 800 ms; the dialog has no
                // timeout of its own.
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipDialog.dismiss();
                    }
                }, 800);
            }
    }
    public static void  showToasterror(Activity mActivity,String description){
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
            .setTipWord(description)
            .create();
            tipDialog.show();

            View decorView = mActivity.findViewById(android.R.id.content);
            if(decorView == null){
                tipDialog.dismiss();
            }else {
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipDialog.dismiss();
                    }
                }, 1000);
            }
    }
    public static void  showToastwarning(Activity mActivity,String description){
        // Uses ICON_TYPE_INFO, the same icon as showToastinfo, so the two methods produce
        // identical dialogs.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(description)
                .create();
        tipDialog.show();
        View decorView = mActivity.findViewById(android.R.id.content);
        if(decorView == null){
            tipDialog.dismiss();
        }else {
            decorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                }
            }, 1000);
        }
    }
    public static void  showToastinfo(Activity mActivity,String description){
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(description)
                .create();
        tipDialog.show();
        View decorView = mActivity.findViewById(android.R.id.content);
        if(decorView == null){
            tipDialog.dismiss();
        }else {
            decorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                }
            }, 1000);
        }
    }


}
