/*
 * Wraps a page of coupons in two levels, both named data, so a caller reaches the rows through
 * getData().getData(), and either level may be null. Each coupon row keeps its terms, carrier
 * names, expiry and areas as delivered, and only select is writable. The select flag lets a list
 * screen mark the picked coupon and later read it back from the same row object.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of coupondeduction/coupon_list: freight-deduction coupons, paged.
 */
public class FreightCouponBean {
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
            private String carrier_names;
            private String condition_type;
            private String condition_value;
            private String content;
            /**
             * Held as a long rather than an int, unlike id, so values beyond the int range still
             * fit.
             */
            private long expire;
            private int id;
            private String is_expire;
            private String is_used;
            /**
             * The only field with a setter. It is client-side state that stays false until
             * setSelect is called, and it lives only as long as this row object.
             */
            private boolean select;
            private String title;
            /**
             * Nothing in the class initialises this list, so it may be null and must be checked
             * before iterating.
             */
            private List<String> use_area;
            private String value;

            public String getCarrier_names() {
                return carrier_names;
            }

            public String getCondition_type() {
                return condition_type;
            }

            public String getCondition_value() {
                return condition_value;
            }

            public String getContent() {
                return content;
            }

            public long getExpire() {
                return expire;
            }

            public int getId() {
                return id;
            }

            public String getIs_expire() {
                return is_expire;
            }

            public String getIs_used() {
                return is_used;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getUse_area() {
                return use_area;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
