/*
 * A mutable holder built and filled through setters by the order screens. It keeps a product's
 * link, title, image, chosen property, price, freight, remark, time, order number and counts, plus
 * a double total price. It is Serializable so it can be stored and read back whole. If Java
 * serialisation is used, changing the field list alters the computed serialVersionUID, and objects
 * written before the change then fail to read back.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

/**
 * A help-buy or proxy-pay product, built by the order screens and kept in the help-buy cart file.
 */
public class ProductInfo implements Serializable {
    /**
     * count and total_count are separate ints, and neither setter updates the other or
     * total_price. Code that changes one must keep the others consistent itself.
     */
    private int count;
    private String freight;
    /**
     * id can be set but has no getter, so it leaves the object only through serialisation or
     * reflection.
     */
    private String id;
    private String image;
    private String link;
    private String order_no;
    /**
     * phone has a getter but no setter, so an instance built with new and filled through setters
     * keeps it null.
     */
    private String phone;
    /**
     * price and freight are Strings while total_price is a double. Converting between them is up
     * to the caller, and the class never derives total_price from price.
     */
    private String price;
    private String prop;
    private String remark;
    private String time;
    private String title;
    private int total_count;
    private double total_price;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}
