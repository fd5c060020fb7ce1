package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of order/getitem: status 1 when found, and the order in data, with its own status
 * (1 awaiting payment, 2 payment failed, 3 and above past payment or closed).
 */
public class OrderWaitPayBody {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
