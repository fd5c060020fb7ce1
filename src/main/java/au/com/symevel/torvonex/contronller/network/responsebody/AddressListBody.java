/*
 * One parsed list answer shared by two kinds of address: an int status and a list of entries with
 * the same string fields. Only the entries are Serializable, so a single DataBean can be passed to
 * another screen but the whole body cannot.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of address/getbatchaddress (receiving addresses) and address/getbatchjiyunaddress (pickup points).
 */
public class AddressListBody {
    private int status;
    /**
     * Nothing here supplies an empty list, so this is null unless deserialization sets it.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String city;
        private String country;
        /**
         * Both country and country_id are kept as separate strings.
         */
        private String country_id;
        private String dutyname;
        private String id;
        /**
         * This is a string, not a boolean, so callers must compare its text to decide which entry
         * is the default.
         */
        private String is_default;
        private String note;
        private String phone;
        private String phonecode;
        private String receiver;
        private String region;
        private String zip;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getDutyname() {
            return dutyname;
        }

        public String getId() {
            return id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getNote() {
            return note;
        }

        /**
         * note is the only field that can be written after parsing, so a caller can change it on a
         * held entry without touching the rest.
         */
        public void setNote(String note) {
            this.note = note;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhonecode() {
            return phonecode;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getRegion() {
            return region;
        }

        public String getZip() {
            return zip;
        }
    }
}
