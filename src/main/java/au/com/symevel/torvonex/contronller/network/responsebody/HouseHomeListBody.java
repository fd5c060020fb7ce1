/*
 * Carries a page of rent listings: a status, then a data object with the rows plus the current and
 * last page numbers. Comparing the two page numbers tells whether more pages remain. Each row
 * keeps its place names, title, price text and image paths as delivered.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of house/house_list: rent-house listings, paged.
 */
public class HouseHomeListBody {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private int current_page;
        /**
         * When current_page equals last_page, for example 3 of 3, no further request is needed.
         * Both stay 0 if unset, which also reads as equal.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {
            private String area_name;
            private String city_name;
            private String house_view;
            private String id;
            /**
             * Image paths in order. Nothing initialises the list, so it may be null and must be
             * checked before reading.
             */
            private List<String> imgs;
            private String money;
            private String title;

            public String getArea_name() {
                return area_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getHouse_view() {
                return house_view;
            }

            public String getId() {
                return id;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
