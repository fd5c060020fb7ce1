/*
 * Holds a status code and msg, the text handed on to Alipay as received.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of pay/ali; msg is the Alipay order string.
 */
public class ZhifubaoPayBody {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
