/*
 * Holds a status code and, under data, the avator value, a single text field spelled as it stands.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of user/save after an avatar change.
 */
public class UserImageBody {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avator;

        public String getAvator() {
            return avator;
        }
    }
}
