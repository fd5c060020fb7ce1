/*
 * Mixes parsed coupon fields with values that can be set by hand. The boolean expand has a setter
 * and stays false unless it is set, and id, title, type and value also have setters so a coupon
 * can be filled in by hand. Every other field is read-only after parsing.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * A coupon: a row of user/coupons/list, or built by the confirm screens from the legacy order preview.
 */
public class CouponBean {
    private String condition;
    private String content;
    private String couponId;
    private String couponType;
    private String createTime;
    private boolean expand;
    private String expire;
    private String id;
    /**
     * isExpire and isUsed are strings, not booleans, so any test on them needs a text comparison.
     */
    private String isExpire;
    private String isUsed;
    private String orderType;
    private String title;
    private String type;
    /**
     * A string, so any discount sum needs parsing, and a coupon built by hand may leave it null.
     */
    private String value;

    public String getCondition() {
        return condition;
    }

    public String getContent() {
        return content;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getExpire() {
        return expire;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
