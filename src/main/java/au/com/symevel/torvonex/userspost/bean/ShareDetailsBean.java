/*
 * Gson maps the show/show_detail response onto this class by field name. A key missing from the
 * JSON leaves its field at null or 0. Only the like count, like status and comment count have
 * setters, so only those can change after parsing.
 */
package au.com.symevel.torvonex.userspost.bean;

import java.util.List;

/**
 * Answer of show/show_detail: one share post.
 */
public class ShareDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One post with its author, its counters and its image URLs. img is null when the response has
     * no img key.
     */
    public static class DataBean {
        private String avator;
        private long comment_num;
        private String content;
        private long day_num;
        private List<String> img;
        /**
         * An int, while the other counters are long. Values beyond the int range do not fit here.
         */
        private int like_num;
        private int like_status;
        private long read_num;
        private String title;
        private String u_time;
        private String uid;
        private String username;

        public String getAvator() {
            return avator;
        }

        public long getComment_num() {
            return comment_num;
        }

        /**
         * Lets callers change the count in place after parsing, without fetching the post again.
         */
        public void setComment_num(long comment_num) {
            this.comment_num = comment_num;
        }

        public String getContent() {
            return content;
        }

        public long getDay_num() {
            return day_num;
        }

        public List<String> getImg() {
            return img;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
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

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }
    }
}
