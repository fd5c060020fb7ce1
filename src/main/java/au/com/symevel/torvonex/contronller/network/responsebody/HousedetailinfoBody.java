/*
 * Holds one rent listing under data: size, address, place names, price and extra charges, images,
 * furniture items, contact channels, a share block and an interest flag. Apart from the two lists
 * and two nested objects every value is a string, so a screen must parse any number it needs.
 * Nothing in the class writes a field, so each stays null unless filled from outside, and any
 * getter may return null.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of house/house_item: one rent-house listing.
 */
public class HousedetailinfoBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String acreage;
        private String address;
        private String area_name;
        private String avator;
        private String city_name;
        private String describle;
        /**
         * Email, phone and wx_account are separate contact channels. Any of them may be null, so
         * each must be checked on its own before use.
         */
        private String email;
        /**
         * Kept as its own string apart from money; the class never adds the two together.
         */
        private String extra_money;
        /**
         * Furniture items, each holding an image and a name.
         */
        private List<HouseFurnitureBean> house_furniture;
        private String house_type_name;
        private String house_view;
        private String id;
        private List<String> imgs;
        /**
         * A flag held as a string rather than a boolean, so callers compare it against a value
         * instead of testing it directly.
         */
        private String is_intersting;
        private String money;
        private String phone;
        private String receiver;
        private String rent_type_name;
        /**
         * Groups the description, image, title and url for sharing this listing in one object,
         * which may be null.
         */
        private ShareBean share;
        private String start_rent_time;
        private String title;
        private String wx_account;

        public String getAcreage() {
            return acreage;
        }

        public String getAddress() {
            return address;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAvator() {
            return avator;
        }

        public String getCity_name() {
            return city_name;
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

        public List<HouseFurnitureBean> getHouse_furniture() {
            return house_furniture;
        }

        public String getHouse_type_name() {
            return house_type_name;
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

        public String getIs_intersting() {
            return is_intersting;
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

        public String getRent_type_name() {
            return rent_type_name;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getStart_rent_time() {
            return start_rent_time;
        }

        public String getTitle() {
            return title;
        }

        public String getWx_account() {
            return wx_account;
        }

        /**
         * One furniture entry, holding an image path and a display name.
         */
        public static class HouseFurnitureBean {
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }

        public static class ShareBean {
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
