/*
 * Being unchecked, it can be thrown from inside Rx operators. The code stays readable through
 * getCode, while the message reaches the error toast.
 */
package com.jess.arms.exception;

/**
 * A server answer whose code is not success. The message is the answer's msg.
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
