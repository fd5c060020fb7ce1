/*
 * Models the sign-in answer: a calendar list of days, two ranking lists (consecutive days and
 * daily order) and the user's own sign-in flag and streak. Each ranking row has a username and an
 * ExpBean. The ExpBean classes are nested per list, so they are distinct types even though their
 * shape is identical.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of user/sign_list: daily sign-in state and rankings.
 */
public class SignInBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ContinueListBean> continue_list;
        private List<ContinueOrderListBean> continue_order_list;
        private List<DayOrderListBean> day_order_list;
        /**
         * is_signin and user_continue_day are Strings. Compare the flag as text and parse the day
         * count before arithmetic.
         */
        private String is_signin;
        private String user_continue_day;

        public List<ContinueListBean> getContinue_list() {
            return continue_list;
        }

        public List<ContinueOrderListBean> getContinue_order_list() {
            return continue_order_list;
        }

        public List<DayOrderListBean> getDay_order_list() {
            return day_order_list;
        }

        public String getIs_signin() {
            return is_signin;
        }

        public String getUser_continue_day() {
            return user_continue_day;
        }

        /**
         * Its ExpBean is a separate type from ContinueOrderListBean.ExpBean, so code written for
         * one won't accept the other without copying.
         */
        public static class DayOrderListBean {
            private ExpBean exp;
            private String last_sign_time;
            private String username;

            public ExpBean getExp() {
                return exp;
            }

            public String getLast_sign_time() {
                return last_sign_time;
            }

            public String getUsername() {
                return username;
            }

            public static class ExpBean {
                /**
                 * The exp value is text. Parse it before adding or comparing.
                 */
                private String exp;

                public String getExp() {
                    return exp;
                }
            }
        }

        public static class ContinueOrderListBean {
            private String continue_day;
            private ExpBean exp;
            private String username;

            public String getContinue_day() {
                return continue_day;
            }

            public ExpBean getExp() {
                return exp;
            }

            public String getUsername() {
                return username;
            }

            public static class ExpBean {
                private String exp;

                public String getExp() {
                    return exp;
                }
            }
        }

        public static class ContinueListBean {
            private String date_time;
            /**
             * is_disable is a String flag. Compare it as text, and note that it is null when
             * absent.
             */
            private String is_disable;

            public String getDate_time() {
                return date_time;
            }

            public String getIs_disable() {
                return is_disable;
            }
        }
    }
}
