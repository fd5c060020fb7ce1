/*
 * Keeps the data for each entry in a DataBean whose four string fields have getters only, so
 * nothing here changes an entry after parsing.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Countries (or the regions of one) of common/country/child; sortLetters orders the picker.
 */
public class CountrtListBody {

    public static class DataBean {
        private String sortLetters;
        private String id;
        private String name;
        private String phoneCode;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returned as received, with no formatting applied here.
         */
        public String getPhoneCode() {
            return phoneCode;
        }

        public String getSortLetters() {
            return sortLetters;
        }
    }
}
