/*
 * Adds an injected presenter to BaseViewActivity and releases it in onDestroy after the activity's
 * own teardown. The presenter may be null for simple screens.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

public abstract class BaseMVPActivity<P extends IPresenter> extends BaseViewActivity {

    @Inject
    protected P mPresenter;//如果当前页面逻辑简单, Presenter 可以为 null


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
    }


    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void killMyself() {

    }

}
