package au.com.symevel.torvonex.contronller.network.responsebody;

public class AddressBaseBody {
    private int status;

    public int getStatus() {
        return status;
    }
}
