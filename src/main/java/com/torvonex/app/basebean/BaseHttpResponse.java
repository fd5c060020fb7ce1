/*
 * Status code and message of a server answer; isSuccess holds for code 200 alone, and every other
 * code is a failure.
 */
package com.torvonex.app.basebean;

/**
 * Answer of the Retrofit API: {"code":200,"msg":"success",...}.
 */
public class BaseHttpResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
