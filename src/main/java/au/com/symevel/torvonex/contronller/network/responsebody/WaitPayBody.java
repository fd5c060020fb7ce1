/*
 * Holds a status code and one page of orders. data.data is the page's list and data.last_page is
 * the last page number, as text; each order carries status, content, money, no, time and type, all
 * as text.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of order/getbatchorder: orders, paged.
 */
public class WaitPayBody {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * last_page is text, so parse it before comparing it with a page counter, e.g. to stop
         * loading more pages.
         */
        private String last_page;

        public List<DataBean> getData() {
            return data;
        }

        public String getLast_page() {
            return last_page;
        }

        public static class DataBean {
            /**
             * This per-order status is text, unlike the int status of the whole response.
             */
            private String status;
            private String content;
            private String money;
            private String no;
            private String time;
            private String type;

            public String getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }

            public String getNo() {
                return no;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }
        }
    }
}
