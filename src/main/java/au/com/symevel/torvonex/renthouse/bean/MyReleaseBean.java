/*
 * Has the same two-level shape as MyCollectionBean, with getData().getData() reaching the list,
 * but each listing carries many more fields. Only the inner DataBean is Serializable, so a single
 * listing can be put into an Intent or Bundle extra while the outer wrappers cannot. Every field
 * has only a getter, so these objects keep the values they were filled with.
 */
package au.com.symevel.torvonex.renthouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of house/house_list (type 1): the user's own listings, paged.
 */
public class MyReleaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Serializing also needs the runtime classes of the two List fields to be Serializable;
         * ArrayList is.
         */
        public static class DataBean implements Serializable {
            private String acreage;
            private String address;
            /**
             * Ids are kept as strings next to their display names, such as city_id with city_name,
             * so one object carries both the key and the text to show.
             */
            private String area_id;
            private String area_name;
            private String city_id;
            private String city_name;
            private String country_id;
            private String country_name;
            /**
             * describle is spelled this way in its getter too, so code reading this field must
             * call getDescrible.
             */
            private String describle;
            private String email;
            private String extra_money;
            private List<String> house_config_id;
            /**
             * house_type and rent_type are int ids, the same type as the ids of
             * ListingReleaseBean's HouseTypeListBean and RentTypeListBean; their names arrive
             * separately in house_type_name and rent_type_name.
             */
            private int house_type;
            private String house_type_name;
            private String house_view;
            private String house_view_db;
            private String id;
            private List<String> imgs;
            /**
             * Coordinates arrive as strings; Double.parseDouble turns them into numbers but throws
             * on null or on text that is not a number.
             */
            private String latitude;
            private String longitude;
            private String money;
            private String phone;
            private String receiver;
            private int rent_type;
            private String rent_type_name;
            /**
             * Held as a long, so values beyond the int range are kept whole.
             */
            private long start_rent_time;
            private String title;
            private String wx_account;

            public String getAcreage() {
                return acreage;
            }

            public String getAddress() {
                return address;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getCountry_name() {
                return country_name;
            }

            public String getDescrible() {
                return describle;
            }

            public String getEmail() {
                return email;
            }

            public String getExtra_money() {
                return extra_money;
            }

            public List<String> getHouse_config_id() {
                return house_config_id;
            }

            public int getHouse_type() {
                return house_type;
            }

            public String getHouse_type_name() {
                return house_type_name;
            }

            public String getHouse_view() {
                return house_view;
            }

            public String getHouse_view_db() {
                return house_view_db;
            }

            public String getId() {
                return id;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getMoney() {
                return money;
            }

            public String getPhone() {
                return phone;
            }

            public String getReceiver() {
                return receiver;
            }

            public int getRent_type() {
                return rent_type;
            }

            public String getRent_type_name() {
                return rent_type_name;
            }

            public long getStart_rent_time() {
                return start_rent_time;
            }

            public String getTitle() {
                return title;
            }

            public String getWx_account() {
                return wx_account;
            }
        }
    }
}
