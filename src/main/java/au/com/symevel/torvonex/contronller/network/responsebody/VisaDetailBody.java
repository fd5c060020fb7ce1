/*
 * Wraps one DataBean whose only field is the money text.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

/**
 * Answer of order/preview_latest for a visa (type 8).
 */
public class VisaDetailBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only DataBean is Serializable, so the money entry can be passed on alone while the wrapper
     * cannot.
     */
    public static class DataBean implements Serializable {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
