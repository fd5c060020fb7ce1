package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

public class MyInvitationRecordBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBeanX.DataBean> data;

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {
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
