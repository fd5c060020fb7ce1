/*
 * Holds one order row: the number, type, content, creation time and total amount as strings, plus
 * an int status.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * A row of order/list.
 */
public class OrderAllListBody {
    private String content;
    private String createTime;
    private String orderNo;
    /**
     * The only int field, so callers can compare or switch on it directly; its codes are not
     * defined here.
     */
    private int orderStatus;
    private String orderType;
    private String totalAmount;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
