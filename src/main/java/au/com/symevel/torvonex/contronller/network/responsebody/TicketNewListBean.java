/*
 * Neither the outer class nor DataBeanX declares a field, so all the data lives in the nested
 * DataBean: one flight row with cities, dromes, company, icon, times and prices.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Air tickets, shown row by row by TicketItemNewAdapter.
 */
public class TicketNewListBean {

    public static class DataBeanX {

        public static class DataBean {
            private String arrive_UTC_time;
            private String arrive_drome;
            private String company;
            private String icon;
            /**
             * id is an int, unlike the text ids of the other response classes here, and stays 0 if
             * it is never filled.
             */
            private int id;
            private String last_city;
            /**
             * Both prices are text, so they must be parsed before any arithmetic or comparison,
             * e.g. to show the step from original_price down to price.
             */
            private String original_price;
            private String price;
            private String start_UTC_time;
            private String start_city;
            private String start_drome;

            public String getArrive_UTC_time() {
                return arrive_UTC_time;
            }

            public String getArrive_drome() {
                return arrive_drome;
            }

            public String getCompany() {
                return company;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getLast_city() {
                return last_city;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPrice() {
                return price;
            }

            public String getStart_UTC_time() {
                return start_UTC_time;
            }

            public String getStart_city() {
                return start_city;
            }

            public String getStart_drome() {
                return start_drome;
            }
        }
    }
}
