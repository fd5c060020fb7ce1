/*
 * Fragment counterpart of BaseViewActivity, built on BaseLazyFragment. It exposes a lifecycle
 * subject and keeps the host activity from onResume until onDestroy. Through getBaseViewActivity,
 * that activity is the context for each confirm dialog and for the loading dialog. showLoading and
 * hideLoading share one tip dialog per fragment, and plain messages go to a snackbar.
 */
package com.jess.arms.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * 继承于 {@link BaseLazyFragment} 的 Fragment 基类
 */

public abstract class BaseViewFragment extends BaseLazyFragment implements FragmentLifecycleable, IView {

    private QMUITopBarLayout topBarLayout;
    /**
     * Set on each onResume and cleared in onDestroy. While it is null, getBaseViewActivity falls
     * back to getActivity().
     */
    private FragmentActivity fragmentActivity;
    /**
     * A BehaviorSubject, so a late subscriber still receives the latest fragment lifecycle event.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();


    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment is attached, so requireActivity returns the host here.
        fragmentActivity = requireActivity();
    }

    @Override
    public QMUITopBarLayout getQMUITopBarLayout() {
        // Null until setQMUITopBarLayout is called. This class never looks the bar up itself.
        return topBarLayout;
    }

    @Override
    public void setQMUITopBarLayout(QMUITopBarLayout topBarLayout) {
        this.topBarLayout = topBarLayout;
    }


    /**
     * The title is the fixed prompt text, and cancel only dismisses. The confirm action is
     * appended after it with negative styling and leaves closing the dialog to confirmListener.
     */
    public void showMessage(String message, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getBaseViewActivity())
                .setTitle("提示")
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(getBaseViewActivity()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        dialog.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, confirmListener);
        dialog.show();

    }

    /**
     * Same, with a title chosen by the caller.
     */
    public void showMessage(String title, String message, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getBaseViewActivity())
                .setTitle(title)
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(getBaseViewActivity()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        dialog.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, confirmListener);
        dialog.show();

    }

    /**
     * Also labels the confirm button.
     */
    public void showMessage(String title, String message, String okButtonText, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getBaseViewActivity())
                .setTitle(title)
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(getBaseViewActivity()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        dialog.addAction(0, okButtonText, QMUIDialogAction.ACTION_PROP_NEGATIVE, confirmListener);
        dialog.show();

    }

    /**
     * Also labels the cancel button, which still only dismisses.
     */
    public void showMessage(String title, String message, String cancelButtonText, String okButtonText, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getBaseViewActivity())
                .setTitle(title)
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(getBaseViewActivity()))
                .addAction(cancelButtonText, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        dialog.addAction(0, okButtonText, QMUIDialogAction.ACTION_PROP_NEGATIVE, confirmListener);
        dialog.show();

    }

    /**
     * One loading dialog per fragment, built with the activity from getBaseViewActivity on the
     * first showLoading and reused after that.
     */
    private QMUITipDialog tipDialog;

    /**
     * 显示加载动画, 应该在请求网络之前调用
     */
    @Override
    public synchronized void showLoading() {
        // Nothing is shown when showDialog() returns false.
        if (showDialog()) {
            if (tipDialog == null) {
                tipDialog = new QMUITipDialog.Builder(getBaseViewActivity())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在加载")
                        .create();
            }
            // Prevents a second show while the dialog is already up.
            if (!tipDialog.isShowing()) {
                tipDialog.show();
            }
        }

    }

    /**
     * 隐藏加载动画, 在请求成功或者请求失败时调用
     */
    @Override
    public void hideLoading() {
        // Does nothing when showLoading never created the dialog.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Goes to a snackbar through ArmsUtils, not to a dialog.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public FragmentActivity getBaseViewActivity() {
        // Before the first onResume and after onDestroy this returns getActivity(), which is null
        // whenever the fragment is detached.
        return fragmentActivity == null ? getActivity() : fragmentActivity;
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so the fragment keeps no activity reference past
        // destruction.
        fragmentActivity = null;
        super.onDestroy();
    }
}
