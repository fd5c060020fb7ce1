/*
 * Models the answer as an int status plus data, where data wraps a second data list of package
 * entries. Callers therefore reach the entries as getData().getData(), and either level is null
 * when its key is missing. Each entry holds carrier, mail number, money amounts, an image, a time
 * and a nested share block. The entry and its share block are Serializable so a single entry can
 * be passed on whole; the two outer wrappers are not.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of package/cut_package_list: packages in the bargain ("PinXiXi") activity.
 */
public class PinxixiBody {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when the inner data key is absent, and empty when the activity has no packages.
         * Check for both before you iterate.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            /**
             * The entry's status is a String, while the outer PinxixiBody status is an int.
             * Compare each with the matching type: this one as text, not with ==.
             */
            private String status;
            private String carrier_id;
            private String carrier_name;
            /**
             * cut_money and money are kept as text. Parse them before any arithmetic, and expect
             * null or malformed values to need handling.
             */
            private String cut_money;
            private String id;
            private String img;
            private String mail_no;
            private String money;
            /**
             * Serialising a DataBean also serialises this share object. That only works while
             * ShareBean stays Serializable; otherwise a non-null share throws
             * NotSerializableException.
             */
            private ShareBean share;
            private String time;

            public String getStatus() {
                return status;
            }

            public String getCarrier_id() {
                return carrier_id;
            }

            public String getCarrier_name() {
                return carrier_name;
            }

            public String getCut_money() {
                return cut_money;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getMail_no() {
                return mail_no;
            }

            public String getMoney() {
                return money;
            }

            public ShareBean getShare() {
                return share;
            }

            public String getTime() {
                return time;
            }

            /**
             * Has the same four fields as ShareBean and SplashBody.ShareAppBean but is a distinct
             * type, so values can't be passed between them without copying.
             */
            public static class ShareBean implements Serializable {
                private String desc;
                private String img;
                private String title;
                private String url;

                public String getDesc() {
                    return desc;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
