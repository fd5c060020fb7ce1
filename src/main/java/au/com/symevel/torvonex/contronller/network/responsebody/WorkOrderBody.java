/*
 * Neither the outer class nor DataBeanX declares a field, so the data lives in the nested
 * DataBean. Each one is a ticket with its no, status, list and time as text, plus two staff
 * entries, ticket_pack_kf and ticket_zy_kf.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Packing tickets, shown row by row by HandingAdapter.
 */
public class WorkOrderBody {

    public static class DataBeanX {

        public static class DataBean {
            /**
             * status is text, so checks on it must compare strings.
             */
            private String status;
            /**
             * list is a single string, not a collection, so any items in it must be split or
             * parsed by whoever reads it.
             */
            private String list;
            private String no;
            /**
             * Either staff entry stays null if it is never filled, so check it before reading its
             * fields.
             */
            private TicketPackKfBean ticket_pack_kf;
            private TicketZyKfBean ticket_zy_kf;
            private String time;

            public String getStatus() {
                return status;
            }

            public String getList() {
                return list;
            }

            public String getNo() {
                return no;
            }

            public TicketPackKfBean getTicket_pack_kf() {
                return ticket_pack_kf;
            }

            public TicketZyKfBean getTicket_zy_kf() {
                return ticket_zy_kf;
            }

            public String getTime() {
                return time;
            }

            /**
             * TicketPackKfBean and TicketZyKfBean share the same fields but are distinct types, so
             * one cannot stand in for the other without copying.
             */
            public static class TicketPackKfBean {
                private String avator;
                private String id;
                /**
                 * is_login is text, not a boolean; compare it as a string.
                 */
                private String is_login;
                private String name;
                private String signature;

                public String getAvator() {
                    return avator;
                }

                public String getId() {
                    return id;
                }

                public String getIs_login() {
                    return is_login;
                }

                public String getName() {
                    return name;
                }

                public String getSignature() {
                    return signature;
                }
            }

            public static class TicketZyKfBean {
                private String avator;
                private String id;
                private String is_login;
                private String name;
                private String signature;

                public String getAvator() {
                    return avator;
                }

                public String getId() {
                    return id;
                }

                public String getIs_login() {
                    return is_login;
                }

                public String getName() {
                    return name;
                }

                public String getSignature() {
                    return signature;
                }
            }
        }
    }
}
