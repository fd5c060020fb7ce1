// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler, not served): only the members the app calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Holds the factory that hands every error of a subscription to the configured listener.
 */
public final class RxErrorHandler {
    private final ErrorHandlerFactory mHandlerFactory;

    /**
     * Public here, while the library builds this only through RxErrorHandler.builder().
     */
    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mHandlerFactory = new ErrorHandlerFactory(context, listener);
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return mHandlerFactory;
    }
}
