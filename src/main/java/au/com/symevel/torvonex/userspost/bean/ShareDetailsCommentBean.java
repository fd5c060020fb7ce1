/*
 * Gson maps the show/show_comment_list response onto this class. The data key nests twice: the
 * outer data holds an object whose own data is the list of comments on one page. Nothing here has
 * a setter, so the values stay as parsed.
 */
package au.com.symevel.torvonex.userspost.bean;

import java.util.List;

/**
 * Answer of show/show_comment_list: comments of a share post, paged.
 */
public class ShareDetailsCommentBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The page wrapper. getData is null when the response has no inner data list.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A long number read from the a_time key. Like the other fields, it stays 0 or null
             * when its key is missing.
             */
            private long a_time;
            private String avator;
            private String content;
            private String id;
            private int is_shield;
            private int is_withdraw;
            private String uid;
            private String username;

            public long getA_time() {
                return a_time;
            }

            public String getAvator() {
                return avator;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public int getIs_shield() {
                return is_shield;
            }

            public int getIs_withdraw() {
                return is_withdraw;
            }

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
