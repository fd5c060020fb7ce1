/*
 * Nests an invitation record three classes deep, and only the innermost ListBean holds data: the
 * order time, the invited user's name and a reward. The outer classes have no fields and serve
 * only as the path to the row type.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Invitation records, shown row by row by InviteFragmentAdapter.
 */
public class InviteBody {

    public static class DataBeanX {

        public static class DataBean {

            public static class ListBean {
                private String order_time;
                /**
                 * May be null, so a row must check it before reading its type and value.
                 */
                private RewardBean reward;
                private String username;

                public String getOrder_time() {
                    return order_time;
                }

                public RewardBean getReward() {
                    return reward;
                }

                public String getUsername() {
                    return username;
                }

                /**
                 * Both type and value are strings, and the class attaches no meaning to either.
                 */
                public static class RewardBean {
                    private String type;
                    private String value;

                    public String getType() {
                        return type;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
