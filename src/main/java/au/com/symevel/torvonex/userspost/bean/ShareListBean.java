/*
 * Gson maps the show/show_list response onto this class. The outer data holds a page object, whose
 * own data is the list of post summaries. Fields have no setters and stay null or 0 when their key
 * is missing.
 */
package au.com.symevel.torvonex.userspost.bean;

import java.util.List;

/**
 * Answer of show/show_list: share posts, paged.
 */
public class ShareListBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * One page of summaries. Each summary carries the id used to open that post's detail.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private List<String> img;
            private long read_num;
            private String title;
            private String u_time;

            public String getId() {
                return id;
            }

            public List<String> getImg() {
                return img;
            }

            public long getRead_num() {
                return read_num;
            }

            public String getTitle() {
                return title;
            }

            public String getU_time() {
                return u_time;
            }
        }
    }
}
