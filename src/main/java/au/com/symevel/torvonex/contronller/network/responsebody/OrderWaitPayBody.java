package au.com.symevel.torvonex.contronller.network.responsebody;

public class OrderWaitPayBody {
    private int status;

    public int getStatus() {
        return status;
    }
}
