/*
 * Wraps a response of status, message and one DataBean describing a flight. The DataBean fields
 * mirror the sample keys, plus passport_number, passport_img, passport_name and phone, which the
 * sample lacks. Unlike the other holders in this package, neither class implements Serializable,
 * so instances cannot go where a Serializable is required, and Java serialization rejects them at
 * run time. Every method is a single-field getter or setter.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * //查看购物车内的机票信息
 */

public class TicketItemDateBean {

    /**
     * status : 200
     * msg : success
     * data : {"id":1,"start_time":"07:35:00","arrive_time":"12:05:00","original_price":"4006.00","price":"4006.00","air_class":"N","start_city":"上海浦东","last_city":"布里斯班","airline_code":"CA865","valid_number":12,"return_back":"0","company":"中国国际航空","start_drome":"Domestic","arrive_drome":"Terminal 2","start_country":"CHINA","last_country":"AUSTRALIA","start_UTC_time":"2017-10-1707:35:00","arrive_UTC_time":"2017-10-2123:05:00"}
     */

    private int status;
    private String msg;
    /**
     * Null when the response has no data object, so callers must check before reading the flight.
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
     * Static, so a deserializer can create it without an outer TicketItemDateBean instance.
     */
    public static class DataBean {
        /**
         * id : 1
         * start_time : 07:35:00
         * arrive_time : 12:05:00
         * original_price : 4006.00
         * price : 4006.00
         * air_class : N
         * start_city : 上海浦东
         * last_city : 布里斯班
         * airline_code : CA865
         * valid_number : 12
         * return_back : 0
         * company : 中国国际航空
         * start_drome : Domestic
         * arrive_drome : Terminal 2
         * start_country : CHINA
         * last_country : AUSTRALIA
         * start_UTC_time : 2017-10-1707:35:00
         * arrive_UTC_time : 2017-10-2123:05:00
         */

        private int id;
        /**
         * In the sample these are times of day such as "07:35:00" with no date; the date appears
         * only in the UTC fields below.
         */
        private String start_time;
        private String arrive_time;
        /**
         * Prices are Strings here, not doubles as in Ticket, so moving a value across needs
         * parsing, e.g. Double.parseDouble("4006.00") gives 4006.0; a null price makes that throw.
         */
        private String original_price;
        private String price;
        private String air_class;
        private String start_city;
        private String last_city;
        private String airline_code;
        /**
         * An int that reads 0 when the key is missing; the sample value is 12.
         */
        private int valid_number;
        /**
         * A String whose sample value is "0", so compare it with "0".equals(value), not as a
         * number or boolean.
         */
        private String return_back;
        private String company;
        private String start_drome;
        private String arrive_drome;
        private String start_country;
        private String last_country;
        /**
         * In the sample the date and time are joined with no separator, so a date pattern must
         * have no space between day and hour; these strings are never parsed here.
         */
        private String start_UTC_time;
        private String arrive_UTC_time;
        /**
         * These four fields are not in the sample response and stay null until set.
         */
        private String passport_number;
        private String passport_img;
        private String passport_name;
        private String phone;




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

        public String getReturn_back() {
            return return_back;
        }

        public void setReturn_back(String return_back) {
            this.return_back = return_back;
        }

        public String getStart_UTC_time() {
            return start_UTC_time;
        }

        public void setStart_UTC_time(String start_UTC_time) {
            this.start_UTC_time = start_UTC_time;
        }

        public String getArrive_UTC_time() {
            return arrive_UTC_time;
        }

        public void setArrive_UTC_time(String arrive_UTC_time) {
            this.arrive_UTC_time = arrive_UTC_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOriginal_price() {
            return original_price;
        }

        /**
         * Stores any text as given; nothing checks that it is a number.
         */
        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAir_class() {
            return air_class;
        }

        public void setAir_class(String air_class) {
            this.air_class = air_class;
        }

        public String getAirline_code() {
            return airline_code;
        }

        public void setAirline_code(String airline_code) {
            this.airline_code = airline_code;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        /**
         * Sets only arrive_time; arrive_UTC_time is separate and is not updated.
         */
        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public String getStart_country() {
            return start_country;
        }

        public void setStart_country(String start_country) {
            this.start_country = start_country;
        }

        public String getLast_country() {
            return last_country;
        }

        public void setLast_country(String last_country) {
            this.last_country = last_country;
        }

        public String getStart_city() {
            return start_city;
        }

        public void setStart_city(String start_city) {
            this.start_city = start_city;
        }

        public String getLast_city() {
            return last_city;
        }

        public void setLast_city(String last_city) {
            this.last_city = last_city;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getStart_drome() {
            return start_drome;
        }

        public void setStart_drome(String start_drome) {
            this.start_drome = start_drome;
        }

        public String getArrive_drome() {
            return arrive_drome;
        }

        public void setArrive_drome(String arrive_drome) {
            this.arrive_drome = arrive_drome;
        }

        public int getValid_number() {
            return valid_number;
        }

        /**
         * Accepts any int, including negatives; no range is checked.
         */
        public void setValid_number(int valid_number) {
            this.valid_number = valid_number;
        }
    }
}
