/*
 * Lists, under data, the entries not yet paid as plain strings and the entries waiting for payment
 * as objects that each carry an arrive_order_id.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of ticket/save when packages still wait for payment (status -3).
 */
public class ToPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * not_pay holds bare strings while waiting_pay holds objects, so the two lists need
         * different handling.
         */
        private List<String> not_pay;
        private List<WaitingPayBean> waiting_pay;

        public List<String> getNot_pay() {
            return not_pay;
        }

        public List<WaitingPayBean> getWaiting_pay() {
            return waiting_pay;
        }

        public static class WaitingPayBean {
            private String arrive_order_id;

            public String getArrive_order_id() {
                return arrive_order_id;
            }
        }
    }
}
