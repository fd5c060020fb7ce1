/*
 * Holds a round-trip ticket response as plain serializable data: a status code and a message
 * wrapping a DataBean. The DataBean holds passenger and price text, plus one GoListBean for the
 * outbound leg and one BackListBean for the return leg. Every type in the graph implements
 * Serializable, which lets TicketDialogFragment pull the whole object back out of its arguments
 * Bundle under the key "data2". The dialog walks data, then go_list and back_list, formatting each
 * flight field into text views, so all three objects must be set before the bean is handed over.
 * The class does no checking or conversion; every setter stores its argument as given.
 */
package au.com.symevel.torvonex.airlineticket.bean;

import java.io.Serializable;

public class TicketRoundWayBean  implements Serializable {

    /**
     * Plain int that stays 0 until setStatus is called; no code here interprets its value.
     */
    private int status;
    /**
     * Free text stored as given; the dialog does not read this message.
     */
    private String msg;
    /**
     * The dialog reads this through getData() with no null check, so a round-trip bean passed to
     * it must carry a DataBean.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance holds no reference to an enclosing TicketRoundWayBean and
     * can be built and serialized by itself.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field of this class is a String, including the prices, so any arithmetic or
         * comparison must parse the text first; the getters return exactly what the setters
         * stored.
         */
        private String id;
        private String air_company_name;
        private String company_icon;
        /**
         * The passport, phone and valid_number fields travel with the ticket but are not shown by
         * the dialog, which reads only the two leg objects from this class.
         */
        private String passport_number;
        private String passport_img;
        private String passport_name;
        private String phone;
        private String valid_number;
        /**
         * Both prices stay as text, so a value such as "1200.00" keeps its formatting, and nothing
         * here compares original_price against price.
         */
        private String original_price;
        private String price;
        /**
         * Outbound leg; the dialog fills its upper block from this object and dereferences it
         * directly, so it must be non-null.
         */
        private GoListBean go_list;
        /**
         * Return leg; it has the same fields as go_list but a separate type, so the dialog repeats
         * its fill logic rather than sharing one method.
         */
        private BackListBean back_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAir_company_name() {
            return air_company_name;
        }

        public void setAir_company_name(String air_company_name) {
            this.air_company_name = air_company_name;
        }

        public String getCompany_icon() {
            return company_icon;
        }

        public void setCompany_icon(String company_icon) {
            this.company_icon = company_icon;
        }

        public String getPassport_number() {
            return passport_number;
        }

        public void setPassport_number(String passport_number) {
            this.passport_number = passport_number;
        }

        public String getPassport_img() {
            return passport_img;
        }

        public void setPassport_img(String passport_img) {
            this.passport_img = passport_img;
        }

        public String getPassport_name() {
            return passport_name;
        }

        public void setPassport_name(String passport_name) {
            this.passport_name = passport_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getValid_number() {
            return valid_number;
        }

        public void setValid_number(String valid_number) {
            this.valid_number = valid_number;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public GoListBean getGo_list() {
            return go_list;
        }

        public void setGo_list(GoListBean go_list) {
            this.go_list = go_list;
        }

        public BackListBean getBack_list() {
            return back_list;
        }

        public void setBack_list(BackListBean back_list) {
            this.back_list = back_list;
        }

        /**
         * Outbound flight details, field for field the same as BackListBean; because the types are
         * separate, a go leg cannot be passed where a back leg is expected.
         */
        public static class GoListBean implements Serializable {

            /**
             * An empty or null icon makes the dialog fall back to the launcher mipmap, because
             * TextUtils.isEmpty treats both alike; any other text is handed to
             * ImageViewUtil.LoadImage.
             */
            private String company_icon;
            private String air_company_name;
            /**
             * start_time, end_time and spend_time are shown exactly as stored, with no parsing or
             * reformatting.
             */
            private String start_time;
            private String end_time;
            /**
             * Stored for the outbound leg too, but the dialog reads add_day only from the return
             * leg.
             */
            private String add_day;
            private String spend_time;
            private String air_class;
            private String air_type;
            /**
             * Joined to air_company_name with no separator: name "A", code "12" and class "Y"
             * become "A12 | Y" on screen.
             */
            private String airline_code;
            private String start_drome_name;
            private String end_drome_name;
            private String start_city_name;
            private String end_city_name;
            /**
             * year, month and day are concatenated with hyphens after the departure label, so the
             * stored text controls padding: month "3" stays "3" rather than becoming "03".
             */
            private String year;
            private String month;
            private String day;

            public String getCompany_icon() {
                return company_icon;
            }

            public void setCompany_icon(String company_icon) {
                this.company_icon = company_icon;
            }

            public String getAir_company_name() {
                return air_company_name;
            }

            public void setAir_company_name(String air_company_name) {
                this.air_company_name = air_company_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getAdd_day() {
                return add_day;
            }

            public void setAdd_day(String add_day) {
                this.add_day = add_day;
            }

            public String getSpend_time() {
                return spend_time;
            }

            public void setSpend_time(String spend_time) {
                this.spend_time = spend_time;
            }

            public String getAir_class() {
                return air_class;
            }

            public void setAir_class(String air_class) {
                this.air_class = air_class;
            }

            public String getAir_type() {
                return air_type;
            }

            public void setAir_type(String air_type) {
                this.air_type = air_type;
            }

            public String getAirline_code() {
                return airline_code;
            }

            public void setAirline_code(String airline_code) {
                this.airline_code = airline_code;
            }

            public String getStart_drome_name() {
                return start_drome_name;
            }

            public void setStart_drome_name(String start_drome_name) {
                this.start_drome_name = start_drome_name;
            }

            public String getEnd_drome_name() {
                return end_drome_name;
            }

            public void setEnd_drome_name(String end_drome_name) {
                this.end_drome_name = end_drome_name;
            }

            public String getStart_city_name() {
                return start_city_name;
            }

            public void setStart_city_name(String start_city_name) {
                this.start_city_name = start_city_name;
            }

            public String getEnd_city_name() {
                return end_city_name;
            }

            public void setEnd_city_name(String end_city_name) {
                this.end_city_name = end_city_name;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }

        /**
         * Return flight details; the dialog fills the lower block from these fields and shows that
         * block only in round-trip mode.
         */
        public static class BackListBean implements Serializable {

            private String company_icon;
            private String air_company_name;
            private String start_time;
            private String end_time;
            /**
             * Compared as a string with "0": exactly "0" hides the extra-day label, while any
             * other text is shown with a plus prefix, so "1" becomes "+1".
             */
            private String add_day;
            private String spend_time;
            private String air_class;
            private String air_type;
            /**
             * Kept for the return leg, but the dialog's return-leg company line uses only
             * air_company_name and air_class, so this code does not appear there.
             */
            private String airline_code;
            private String start_drome_name;
            private String end_drome_name;
            private String start_city_name;
            private String end_city_name;
            private String year;
            private String month;
            private String day;

            public String getCompany_icon() {
                return company_icon;
            }

            public void setCompany_icon(String company_icon) {
                this.company_icon = company_icon;
            }

            public String getAir_company_name() {
                return air_company_name;
            }

            public void setAir_company_name(String air_company_name) {
                this.air_company_name = air_company_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getAdd_day() {
                return add_day;
            }

            public void setAdd_day(String add_day) {
                this.add_day = add_day;
            }

            public String getSpend_time() {
                return spend_time;
            }

            public void setSpend_time(String spend_time) {
                this.spend_time = spend_time;
            }

            public String getAir_class() {
                return air_class;
            }

            public void setAir_class(String air_class) {
                this.air_class = air_class;
            }

            public String getAir_type() {
                return air_type;
            }

            public void setAir_type(String air_type) {
                this.air_type = air_type;
            }

            public String getAirline_code() {
                return airline_code;
            }

            public void setAirline_code(String airline_code) {
                this.airline_code = airline_code;
            }

            public String getStart_drome_name() {
                return start_drome_name;
            }

            public void setStart_drome_name(String start_drome_name) {
                this.start_drome_name = start_drome_name;
            }

            public String getEnd_drome_name() {
                return end_drome_name;
            }

            public void setEnd_drome_name(String end_drome_name) {
                this.end_drome_name = end_drome_name;
            }

            public String getStart_city_name() {
                return start_city_name;
            }

            public void setStart_city_name(String start_city_name) {
                this.start_city_name = start_city_name;
            }

            public String getEnd_city_name() {
                return end_city_name;
            }

            public void setEnd_city_name(String end_city_name) {
                this.end_city_name = end_city_name;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
