/*
 * Server answer that adds a typed result to the inherited code and message.
 */
package com.torvonex.app.basebean;

/**
 * Answer with a result: {"code":200,"msg":"success","result":...}.
 */
public class BaseResponse<T> extends BaseHttpResponse {
    private T result;

    public T getResult() {
        return result;
    }
}
