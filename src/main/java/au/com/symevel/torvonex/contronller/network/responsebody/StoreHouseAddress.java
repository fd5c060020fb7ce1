/*
 * Holds a status code and a list of warehouse entries made of text fields with getters only.
 * Nothing here sets the private fields, so they can only be filled reflectively when a response is
 * parsed.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of user/getinfo and user/get_transfer_address: warehouse addresses.
 */
public class StoreHouseAddress {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String id;
        private String name;
        private String phone;
        /**
         * Zip, phone and id are kept as text, so leading zeros and separators survive unchanged.
         */
        private String zip;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getZip() {
            return zip;
        }
    }
}
