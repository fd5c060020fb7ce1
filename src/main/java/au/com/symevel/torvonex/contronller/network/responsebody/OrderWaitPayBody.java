/*
 * Holds one int status and nothing else. When the answer has no status, getStatus returns 0, so
 * callers can't tell that case apart from a real 0.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of order/getitem, read for its status.
 */
public class OrderWaitPayBody {
    private int status;

    public int getStatus() {
        return status;
    }
}
