/*
 * Models the answer as a status and a DataBean with the packet's title, content, icon, money and
 * link. Only getters exist, so unset fields read as null.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of package/grab_package_redpack: the red packet won.
 */
public class RedDataBody {
    /**
     * status is a String here, while most other answers in this package use an int. Compare it as
     * text.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String icon;
        /**
         * The amount won is text and has to be parsed before any arithmetic or formatting as a
         * number.
         */
        private String money;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
