/*
 * Mirrors a two-level answer: data holds a page object whose own data is the list of listings.
 * Callers therefore reach the list with getData().getData() and must allow a null at either level.
 */
package au.com.symevel.torvonex.renthouse.bean;

import java.util.List;

/**
 * Answer of house/house_list (type 2): the user's favourite listings, paged.
 */
public class MyCollectionBean {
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
            private String area_name;
            private String city_name;
            private String house_view;
            private String id;
            /**
             * getImgs hands back this same list, not a copy, and it may be null or empty.
             */
            private List<String> imgs;
            /**
             * money is text, so any arithmetic needs parsing first.
             */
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
