/*
 * Models the answer as an int status and a DataBean with the share text, image, title and link.
 * Only getters exist, so a missing key reads as null, or 0 for status.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of order/share: what to share after an order.
 */
public class ShareBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Has the same four fields as PinxixiBody's ShareBean and SplashBody's ShareAppBean, but it is
     * a separate, non-Serializable type.
     */
    public static class DataBean {
        private String desc;
        private String img;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
