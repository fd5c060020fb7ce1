package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

public class Data implements Serializable {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
