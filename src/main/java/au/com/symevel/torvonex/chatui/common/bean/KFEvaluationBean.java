/*
 * Parsed rating answer holding status, content, count_start and a tag list, plus all_tag, which
 * groups the pickable tags by star count. A screen showing n stars reads the matching getStars_n
 * list, whose entries each carry an id and a text.
 */
package au.com.symevel.torvonex.chatui.common.bean;

import java.util.List;

/**
 * Answer of user/get_reply_info: the rating of an agent and the tags to pick.
 */
public class KFEvaluationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private AllTagBean all_tag;
        private String content;
        /**
         * This is an int, unlike the string status, so a missing value reads as 0 rather than
         * null.
         */
        private int count_start;
        private List<TagBean> tag;

        public String getStatus() {
            return status;
        }

        public AllTagBean getAll_tag() {
            return all_tag;
        }

        public String getContent() {
            return content;
        }

        public int getCount_start() {
            return count_start;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        /**
         * The tags are held as five separate lists rather than a map, so picking the tags for a
         * rating means choosing the right getter. For example, a rating of 4 uses getStars_4, and
         * any list the answer leaves out is null.
         */
        public static class AllTagBean {
            private List<StarsBean> stars_1;
            private List<StarsBean> stars_2;
            private List<StarsBean> stars_3;
            private List<StarsBean> stars_4;
            private List<StarsBean> stars_5;

            public List<StarsBean> getStars_1() {
                return stars_1;
            }

            public List<StarsBean> getStars_2() {
                return stars_2;
            }

            public List<StarsBean> getStars_3() {
                return stars_3;
            }

            public List<StarsBean> getStars_4() {
                return stars_4;
            }

            public List<StarsBean> getStars_5() {
                return stars_5;
            }

            /**
             * id is an int and content is the text to show; TagBean below has only the text.
             */
            public static class StarsBean {
                private String content;
                private int id;

                public String getContent() {
                    return content;
                }

                public int getId() {
                    return id;
                }
            }
        }

        public static class TagBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
