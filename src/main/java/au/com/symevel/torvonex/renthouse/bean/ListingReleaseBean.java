/*
 * Holds the parsed answer as three lists nested under data. Every field except the furniture
 * select flag has only a getter, so this class never changes the parsed values itself.
 */
package au.com.symevel.torvonex.renthouse.bean;

import java.util.List;

/**
 * Answer of house/config_list: the choices of the listing form.
 */
public class ListingReleaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Getters return the fields themselves, so a caller that changes a returned list changes
         * this bean's list; a list that was never filled is null.
         */
        private List<FurnitureListBean> furniture_list;
        private List<HouseTypeListBean> house_type_list;
        private List<RentTypeListBean> rent_type_list;

        public List<FurnitureListBean> getFurniture_list() {
            return furniture_list;
        }

        public List<HouseTypeListBean> getHouse_type_list() {
            return house_type_list;
        }

        public List<RentTypeListBean> getRent_type_list() {
            return rent_type_list;
        }

        /**
         * id is a String here, while the house and rent types use int ids.
         */
        public static class FurnitureListBean {
            private String id;
            private String name;
            /**
             * Starts false; setSelect is the only setter in the class, so this is the one value a
             * screen can change.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        public static class HouseTypeListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class RentTypeListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
