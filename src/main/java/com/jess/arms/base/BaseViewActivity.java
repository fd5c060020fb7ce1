/*
 * Base screen on QMUIActivity that implements the view contract without Dagger. onCreate injects
 * ARouter-autowired fields, inflates the layout from getContentViewId, looks up the top bar, then
 * calls initView and initData in that order. It keeps one shared loading dialog for showLoading
 * and hideLoading, builds confirm dialogs and self-dismissing tip dialogs, and hands out a
 * lifecycle subject and a lazily built activity cache. On destroy it clears the input-method
 * reference to the activity.
 */
package com.jess.arms.base;

import android.os.Bundle;
import android.view.InflateException;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvonex.app.utils.InputMethodManagerUtils;
import com.jess.arms.R;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * 如果你不想使用 Dagger2, 请继承此类
 */
public abstract class BaseViewActivity extends QMUIActivity implements IActivity, IView, ActivityLifecycleable {
    private QMUITopBarLayout topBarLayout;
    /**
     * A BehaviorSubject, so a late subscriber still receives the most recent lifecycle event.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;

    @Override
    @NonNull
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @NonNull
    @Override
    public Cache<String, Object> provideCache() {
        // Built on first request from the app component's cache factory, then reused for the life
        // of this activity.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout, initView and initData, so autowired fields are already set when
        // those read them.
        ARouter.getInstance().inject(this);
        try {
            int layoutResID = getContentViewId();
            // A layout id of 0 skips both setContentView and the top-bar lookup, so topBarLayout
            // stays null unless setQMUITopBarLayout is called.
            if (layoutResID != 0) {
                setContentView(layoutResID);
                // Null when the inflated layout has no view with this id.
                topBarLayout = (QMUITopBarLayout) findViewById(R.id.TopBarLayout);
            }
        } catch (Exception e) {
            //由于 setContentView 必须在 initData 之前调用
            //所以可能导致使用 initView 和 initData 的数据异常, 开发者在继承时需要注意这点
            //不应该把任何业务逻辑写在 getContentViewId 或 setContentView 里, 会导致无法预知的异常
            if (e instanceof InflateException) throw e;
            // Other exceptions are only logged, so initView and initData still run.
            e.printStackTrace();
        }
        initView(savedInstanceState);
        initData(savedInstanceState);


    }

    /**
     * One loading dialog per activity, created on the first showLoading and reused after that.
     * hideLoading only dismisses it.
     */
    private QMUITipDialog tipDialog;

    /**
     * 显示加载动画, 应该在请求网络之前调用
     */
    @Override
    public synchronized void showLoading() {
        // When showDialog() returns false, nothing is shown.
        if (showDialog()) {
            if (tipDialog == null) {
                tipDialog = new QMUITipDialog.Builder(getBaseViewActivity())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在加载")
                        .create();
            }
            // Repeated calls while the dialog is showing do not stack dialogs.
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

        // Does nothing if showLoading never created the dialog.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Shown as a snackbar through ArmsUtils rather than as a dialog.
        ArmsUtils.snackbarText(message);
    }

    /**
     * The title is the fixed prompt text, and the cancel action only dismisses. The confirm action
     * is appended after it with negative styling, and the dialog closes only if confirmListener
     * dismisses it.
     */
    public void showMessage(String message, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(BaseViewActivity.this)
                .setTitle("提示")
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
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
     * Same as the two-argument form, with a title chosen by the caller.
     */
    public void showMessage(String title, String message, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(BaseViewActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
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
     * Also lets the caller label the confirm button.
     */
    public void showMessage(String title, String message, String okButtonText, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(BaseViewActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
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
     * Also labels the cancel button. This overload and the next one take their context from
     * getBaseViewActivity.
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
     * The cancel action gets cancelListener as it is, with no built-in dismiss, so that listener
     * decides whether the dialog closes.
     */
    public void showMessage(String title, String message, String cancelButtonText, String okButtonText, QMUIDialogAction.ActionListener cancelListener, QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getBaseViewActivity())
                .setTitle(title)
                .setMessage(message)
                .setSkinManager(QMUISkinManager.defaultInstance(getBaseViewActivity()))
                .addAction(cancelButtonText, cancelListener);
        dialog.addAction(0, okButtonText, QMUIDialogAction.ACTION_PROP_NEGATIVE, confirmListener);
        dialog.show();

    }

    @Override
    public QMUITopBarLayout getQMUITopBarLayout() {
        // Null if the layout had no R.id.TopBarLayout view and none was set.
        return topBarLayout;
    }

    @Override
    public void setQMUITopBarLayout(QMUITopBarLayout topBarLayout) {
        this.topBarLayout = topBarLayout;
    }

    /**
     * 是否使用 {@link Fragment}
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * 侧滑的结束位置
     */
    @Override
    protected int backViewInitOffset() {
        // A swipe-back offset of 100dp, converted to pixels for this display (300px at density 3).
        return QMUIDisplayHelper.dp2px(this, 100);
    }

    @Override
    public FragmentActivity getBaseViewActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the input-method reference to this activity is cleared
        // once teardown has run.
        InputMethodManagerUtils.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean isInSwipeBack() {
        return false;
    }

    /**
     * 是否使用 EventBus
     *
     * @return returns {@code true}
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean translucentFull() {

        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Shorthand with no callback after the dialog closes.
     */
    protected void showTipDialog(String tipWord, int iconType) {
        this.showTipDialog(tipWord, iconType, null);
    }

    /**
     * Shows a tip dialog chosen by iconType: 1 success, 2 failure, 3 info, any other value
     * loading. After a delay it dismisses the dialog, then calls the listener with a null dialog
     * and index 1.
     */
    public void showTipDialog(String tipWord, int iconType, QMUIDialogAction.ActionListener listener) {
        QMUITipDialog tipDialog;
        switch (iconType) {
            case 1: {
                tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord(tipWord)
                        .create();
            }
            break;
            case 2: {
                tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord(tipWord)
                        .create();
            }
            break;
            case 3: {
                tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                        .setTipWord(tipWord)
                        .create();
            }
            break;
            // Values such as 0 or 4 land here and give a loading icon that still dismisses itself
            // after 1000ms.
            default: {
                tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(tipWord)
                        .create();
            }
            break;
        }

        tipDialog.show();

        try {
            // Posted on the content view so the dismissal runs on the UI thread. A success dialog
            // closes after 800ms, every other type after 1000ms.
            findViewById(android.R.id.content).postDelayed(() -> {
                tipDialog.dismiss();
                if (listener != null) {
                    listener.onClick(null, 1);
                }
            }, iconType == 1 ? 800 : 1000);
        } catch (Exception ex) {
            // If posting throws, the dialog closes at once and the callback still runs.
            tipDialog.dismiss();
            if (listener != null) {
                listener.onClick(null, 1);
            }
        }
    }
}
