// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler, not served): only the members the app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
