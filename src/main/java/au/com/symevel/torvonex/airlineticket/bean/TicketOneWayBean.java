/*
 * Holds one parsed one-way flight ticket as a single data object whose fields are all strings,
 * read through getters only. Because it is Serializable, the whole bean can be put into a Bundle
 * or Intent and handed to another screen.
 */
package au.com.symevel.torvonex.airlineticket.bean;

import java.io.Serializable;

/**
 * A one-way ticket shown by TicketDialogFragment.
 */
public class TicketOneWayBean implements Serializable {
    /**
     * Nothing in this class assigns this field, so it stays null until deserialization sets it;
     * callers should check it before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This class is Serializable too, because serializing the outer bean also writes this nested
     * object; a non-serializable field here would make that fail.
     */
    public static class DataBean implements Serializable {
        private String air_class;
        private String air_company_name;
        private String airline_code;
        private String company_icon;
        /**
         * The date comes as three separate strings (year, month, day), and start_time, end_time
         * and spend_time are strings too, so any formatting or arithmetic needs the caller to
         * parse them first.
         */
        private String day;
        private String end_drome_name;
        private String end_time;
        private String month;
        private String spend_time;
        private String start_drome_name;
        private String start_time;
        private String year;

        public String getAir_class() {
            return air_class;
        }

        public String getAir_company_name() {
            return air_company_name;
        }

        public String getAirline_code() {
            return airline_code;
        }

        public String getCompany_icon() {
            return company_icon;
        }

        public String getDay() {
            return day;
        }

        public String getEnd_drome_name() {
            return end_drome_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getMonth() {
            return month;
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

        public String getYear() {
            return year;
        }
    }
}
