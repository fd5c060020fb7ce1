/*
 * Two strings, content and time, with getters only; Serializable so a trace list can be passed
 * between screens.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

/**
 * One line of a logistics trace.
 */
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
