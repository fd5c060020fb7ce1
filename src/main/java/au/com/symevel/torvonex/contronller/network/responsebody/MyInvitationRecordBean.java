/*
 * Wraps a page of invitation rewards in data.data. Each row keeps an order number, the order money
 * and the reward earned, all as strings.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of invite/invite_reward_list: rewards for invited orders, paged.
 */
public class MyInvitationRecordBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Money and reward are both strings, so any sum across rows needs them parsed first,
             * for example "10.50" becomes 10.5.
             */
            private String money;
            private String order_no;
            private String reward;

            public String getMoney() {
                return money;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getReward() {
                return reward;
            }
        }
    }
}
