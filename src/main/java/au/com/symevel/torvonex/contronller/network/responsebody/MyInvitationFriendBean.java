/*
 * Wraps a page of invited friends in data.data, reached through getData().getData(). Each row
 * keeps an avatar, a phone and a time.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of invite/invite_record_list: invited friends, paged.
 */
public class MyInvitationFriendBean {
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
            private String avator;
            private String phone;
            /**
             * A long, so a value beyond the int range still fits; the class does not state its
             * unit.
             */
            private long time;

            public String getAvator() {
                return avator;
            }

            public String getPhone() {
                return phone;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
