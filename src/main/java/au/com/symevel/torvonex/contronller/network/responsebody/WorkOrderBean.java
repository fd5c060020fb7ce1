/*
 * Wraps, under data, one text field, no, the number of the ticket created.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Answer of ticket/save: the packing ticket created.
 */
public class WorkOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String no;

        public String getNo() {
            return no;
        }
    }
}
