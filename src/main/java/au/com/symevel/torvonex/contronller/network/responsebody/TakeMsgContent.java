package au.com.symevel.torvonex.contronller.network.responsebody;

public class TakeMsgContent {
    private String data;

    public String getData() {
        return data;
    }
}
