// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the result of a request, handed to the callback once it is set.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    /** code 200 means success, any other value is the SDK's error code. */
    public InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Only onSuccess or onFailed is ever called here; the SDK may also call onException.
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
