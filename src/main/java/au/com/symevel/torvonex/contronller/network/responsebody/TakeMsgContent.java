/*
 * Carries one text value, data, read through its getter.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Extras of a push notification; data is an in-app link.
 */
public class TakeMsgContent {
    private String data;

    public String getData() {
        return data;
    }
}
