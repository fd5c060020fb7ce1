/*
 * Carries a page of the user's share posts under status, msg and data, with the current and last
 * page numbers beside the rows. Each row keeps an id, title, note, image list, like and comment
 * counts, and a time.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of showhandle/get_my_share_list: the user's own share posts, paged.
 */
public class MyShareListBody {
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * Equal current and last page numbers, such as 2 and 2, mean this is the final page. Both
         * stay 0 when unset.
         */
        private int current_page;
        private int last_page;
        /**
         * Kept as a string beside the paging numbers, unlike the numeric a_time of each row.
         */
        private String referer_time;

        public List<DataBean> getData() {
            return data;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getReferer_time() {
            return referer_time;
        }

        public static class DataBean {
            /**
             * A long, so values beyond the int range still fit.
             */
            private long a_time;
            /**
             * Comment and like counts come as strings while id is an int, so the counts must be
             * parsed before any arithmetic.
             */
            private String comment_num;
            private int id;
            private List<String> img;
            private String like_num;
            private String note;
            private String title;

            public long getA_time() {
                return a_time;
            }

            public String getComment_num() {
                return comment_num;
            }

            public int getId() {
                return id;
            }

            public List<String> getImg() {
                return img;
            }

            public String getLike_num() {
                return like_num;
            }

            public String getNote() {
                return note;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
