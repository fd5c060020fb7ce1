/*
 * Mirrors the round-trip list answer and is nested like OneWayListBean: a status, a data object,
 * and that object's data list of trips. Each trip holds an id, prices and an icon, plus an
 * outbound leg in go_list and a return leg in back_list. Despite the names, each leg is one
 * object, not a list. GoListBean and BackListBean declare the same fields but are separate types,
 * so a key added to one must be added to the other, and one method cannot take either leg. Values
 * arrive only through reflection, since there are no setters.
 */
package au.com.symevel.torvonex.airlineticket.bean;

import java.util.List;

/**
 * Answer of airticketlatest/get_return_ticket_list: round trips, paged.
 */
public class RoundWayListBean {
    /**
     * An absent status stays 0.
     */
    private int status;
    /**
     * This is null when the answer lacks it, so check it before calling getData().getData().
     */
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The trips of this page, each a DataBean.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A single object that is null when the answer lacks it, so each leg needs its own
             * check.
             */
            private BackListBean back_list;
            /**
             * The trip has its own company_icon alongside each leg's, and the two are read
             * independently.
             */
            private String company_icon;
            private GoListBean go_list;
            private String id;
            /**
             * Both prices are strings and belong to the whole trip, not to either leg.
             */
            private String original_price;
            private String price;

            public BackListBean getBack_list() {
                return back_list;
            }

            public String getCompany_icon() {
                return company_icon;
            }

            public GoListBean getGo_list() {
                return go_list;
            }

            public String getId() {
                return id;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPrice() {
                return price;
            }

            /**
             * The outbound leg; all of its values are strings.
             */
            public static class GoListBean {
                private String add_day;
                private String air_company_name;
                private String air_type;
                private String company_icon;
                private String end_drome_name;
                private String end_time;
                private String spend_time;
                private String start_drome_name;
                private String start_time;

                public String getAdd_day() {
                    return add_day;
                }

                public String getAir_company_name() {
                    return air_company_name;
                }

                public String getAir_type() {
                    return air_type;
                }

                public String getCompany_icon() {
                    return company_icon;
                }

                public String getEnd_drome_name() {
                    return end_drome_name;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getSpend_time() {
                    return spend_time;
                }

                public String getStart_drome_name() {
                    return start_drome_name;
                }

                public String getStart_time() {
                    return start_time;
                }
            }

            /**
             * The return leg, the same as GoListBean field for field.
             */
            public static class BackListBean {
                private String add_day;
                private String air_company_name;
                private String air_type;
                private String company_icon;
                private String end_drome_name;
                private String end_time;
                private String spend_time;
                private String start_drome_name;
                private String start_time;

                public String getAdd_day() {
                    return add_day;
                }

                public String getAir_company_name() {
                    return air_company_name;
                }

                public String getAir_type() {
                    return air_type;
                }

                public String getCompany_icon() {
                    return company_icon;
                }

                public String getEnd_drome_name() {
                    return end_drome_name;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getSpend_time() {
                    return spend_time;
                }

                public String getStart_drome_name() {
                    return start_drome_name;
                }

                public String getStart_time() {
                    return start_time;
                }
            }
        }
    }
}
