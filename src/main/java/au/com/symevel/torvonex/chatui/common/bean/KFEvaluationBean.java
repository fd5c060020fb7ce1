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
        private DataBean.AllTagBean all_tag;
        private String content;
        private int count_start;
        private List<DataBean.TagBean> tag;

        public String getStatus() {
            return status;
        }

        public DataBean.AllTagBean getAll_tag() {
            return all_tag;
        }

        public String getContent() {
            return content;
        }

        public int getCount_start() {
            return count_start;
        }

        public List<DataBean.TagBean> getTag() {
            return tag;
        }

        public static class AllTagBean {
            private List<DataBean.AllTagBean.StarsBean> stars_1;
            private List<DataBean.AllTagBean.StarsBean> stars_2;
            private List<DataBean.AllTagBean.StarsBean> stars_3;
            private List<DataBean.AllTagBean.StarsBean> stars_4;
            private List<DataBean.AllTagBean.StarsBean> stars_5;

            public List<DataBean.AllTagBean.StarsBean> getStars_1() {
                return stars_1;
            }

            public List<DataBean.AllTagBean.StarsBean> getStars_2() {
                return stars_2;
            }

            public List<DataBean.AllTagBean.StarsBean> getStars_3() {
                return stars_3;
            }

            public List<DataBean.AllTagBean.StarsBean> getStars_4() {
                return stars_4;
            }

            public List<DataBean.AllTagBean.StarsBean> getStars_5() {
                return stars_5;
            }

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
