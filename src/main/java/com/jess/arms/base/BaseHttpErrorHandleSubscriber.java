/*
 * Observes a request whose items carry a success flag. onStart checks connectivity and shows the
 * view's loading dialog. onNext hides the dialog and sends each response either to the subclass's
 * onSuccess or, as a ServerException built from its code and message, to onError. onError hides
 * the dialog, prints the error and passes it to the RxErrorHandler's factory when one was
 * supplied.
 */
package com.jess.arms.base;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.jess.arms.exception.ServerException;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

import io.reactivex.observers.ResourceObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public abstract class BaseHttpErrorHandleSubscriber<T extends BaseHttpResponse> extends ResourceObserver<T> {
    private ErrorHandlerFactory mHandlerFactory;
    private IView mView;
    /**
     * When false, the loading dialog is neither shown nor hidden. It defaults to true.
     */
    private boolean isShowDiaog = true;

    public BaseHttpErrorHandleSubscriber() {
    }

    public BaseHttpErrorHandleSubscriber(IView iView) {
        this.mView = iView;
        this.mHandlerFactory = ArmsUtils.obtainAppComponentFromContext(iView.getBaseViewActivity()).rxErrorHandler().getHandlerFactory();
    }

    public BaseHttpErrorHandleSubscriber(IView iView, boolean isShowDiaog) {
        this.mView = iView;
        this.isShowDiaog = isShowDiaog;
    }

    public BaseHttpErrorHandleSubscriber(RxErrorHandler handler, IView iView) {
        this.mHandlerFactory = handler.getHandlerFactory();
        this.mView = iView;
    }

    public BaseHttpErrorHandleSubscriber(RxErrorHandler handler, IView iView, boolean isShowDiaog) {
        this.mHandlerFactory = handler.getHandlerFactory();
        this.mView = iView;
        this.isShowDiaog = isShowDiaog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mView != null) {
            // Without network the user gets a no-network message and the observer is disposed
            // before any loading dialog appears.
            if (!DeviceUtils.hasInternet(mView.getBaseViewActivity())) {
                mView.showMessage("暂无网络");
                dispose();
                return;
            }
            if (isShowDiaog)
                mView.showLoading();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T response) {
        if (mView != null && isShowDiaog) {
            mView.hideLoading();
        }

        // A null response is ignored, so neither onSuccess nor onError runs.
        if (response != null) {
            if (response.isSuccess()) {
                onSuccess(response);
            } else {
                onError(new ServerException(response.getCode(), response.getMsg()));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (isShowDiaog && mView != null) {
            mView.hideLoading();
        }
        t.printStackTrace();
        // This stays null after the no-argument constructor or the view-and-flag constructor, and
        // then the error is only printed.
        if (mHandlerFactory != null) {
            mHandlerFactory.handleError(t);
        }
    }

    protected abstract void onSuccess(T data);
}
