/*
 * Carries a page of community posts under status, msg and a data object that holds the rows and
 * the last page number. Each post row nests its images, the users who liked it, its replies and an
 * exp object with a name. Most fields are read-only, but the like flag and count, the public
 * isShowAll flag and the reply fields are writable. This lets a row be updated in place after the
 * user acts, without reloading the page.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of circle/lists (common.circle/lists for guests): community posts, paged.
 */
public class HbuyWondefuiBody {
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
         * Highest page number of the listing. If nothing sets it, it stays 0, so any page counter
         * at 1 or above already reads as past the last page.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {
            /**
             * Public and without a getter, unlike the other fields. It is client-side state for
             * whether the post's text is shown in full, and it starts false for every row.
             */
            public boolean isShowAll;
            private String avator;
            private String birthday;
            private String content;
            private String country_en;
            private String country_name;
            private ExpBean exp;
            private List<FabulousBean> fabulous_info;
            private String id;
            private List<ImagesBean> img_arr;
            private String is_fabulous;
            private String isvip;
            /**
             * The like count is a string, so it must be parsed before one is added or removed.
             */
            private String likes;
            /**
             * Replies to the post, each a SpeakBean. Nothing initialises this list, so it may be
             * null.
             */
            private List<SpeakBean> reply;
            private String signature;
            private String time;
            private String title;
            private String uid;

            public String getAvator() {
                return avator;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getContent() {
                return content;
            }

            public String getCountry_en() {
                return country_en;
            }

            public String getCountry_name() {
                return country_name;
            }

            public ExpBean getExp() {
                return exp;
            }

            public List<FabulousBean> getFabulous_info() {
                return fabulous_info;
            }

            public String getId() {
                return id;
            }

            public List<ImagesBean> getImg_arr() {
                return img_arr;
            }

            public String getIs_fabulous() {
                return is_fabulous;
            }

            /**
             * Writable together with setLikes, so a like toggle can change both the flag and the
             * count of this row locally. Both are strings, so the caller formats the new count
             * itself, for example turning "4" into "5".
             */
            public void setIs_fabulous(String is_fabulous) {
                this.is_fabulous = is_fabulous;
            }

            public String getIsvip() {
                return isvip;
            }

            public String getLikes() {
                return likes;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public List<SpeakBean> getReply() {
                return reply;
            }

            public String getSignature() {
                return signature;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getUid() {
                return uid;
            }

            /**
             * Width and height arrive as strings, so any layout that sizes an image from them must
             * parse both and handle a missing value.
             */
            public static class ImagesBean {
                private String height;
                private String path;
                private String width;

                public String getHeight() {
                    return height;
                }

                public String getPath() {
                    return path;
                }

                public String getWidth() {
                    return width;
                }
            }

            /**
             * Every field except parent_id has a setter. A caller can therefore build a reply
             * locally by filling content, id, notename and uid, and add it to a post's reply list;
             * parent_id then stays null.
             */
            public static class SpeakBean {
                private String content;
                private String id;
                private String notename;
                private String parent_id;
                private String uid;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNotename() {
                    return notename;
                }

                public void setNotename(String notename) {
                    this.notename = notename;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }

            /**
             * Only the username of a user who liked the post is kept.
             */
            public static class FabulousBean {
                private String username;

                public String getUsername() {
                    return username;
                }
            }

            /**
             * Holds just a name string for the poster's exp.
             */
            public static class ExpBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
