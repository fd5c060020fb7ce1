/*
 * Gathers one package or goods line field by field through setters, since nothing else fills it.
 * Its products are kept in a list that grows by one item per call. Most money, weight and volume
 * values are strings, while total, type and user_balance are ints. A few values have setters but
 * no getters, so they can be written but not read back through this class.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.ArrayList;
import java.util.List;

/**
 * One package or goods line of an order, built by the order and confirm screens from the legacy JSON.
 */
public class Order {
    private String status;
    private String arrive_pay;
    private String carrier_name;
    private String freight_pay;
    private String helpbuy_type;
    private String id;
    private String img;
    private String mail_no;
    private String material_pay;
    private String money;
    private String no;
    private String num;
    private String order_no;
    private String other_pay;
    /**
     * A total kept as given; the class does not compute it from freight_pay, material_pay or
     * other_pay.
     */
    private String pkg_pay_total;
    /**
     * Created empty with each Order, so the list is never null and adding to it needs no prior
     * set-up.
     */
    private List<ProductInfo> productInfoList = new ArrayList<>();
    private String prop;
    private String time;
    private String title;
    /**
     * An int count, unlike num, which is a string. The two are set separately, and neither is
     * derived from the other here.
     */
    private int total;
    private String total_pay;
    /**
     * An int kind code, and the class defines no meaning for its values.
     */
    private int type;
    /**
     * An int, unlike the string money fields, so it cannot hold fractional amounts.
     */
    private int user_balance;
    private String volume;
    private String weight;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArrive_pay() {
        return arrive_pay;
    }

    public void setArrive_pay(String arrive_pay) {
        this.arrive_pay = arrive_pay;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getFreight_pay() {
        return freight_pay;
    }

    public void setFreight_pay(String freight_pay) {
        this.freight_pay = freight_pay;
    }

    /**
     * helpbuy_type, id, material_pay and user_balance have setters only, so values set through
     * them cannot be read back through this class.
     */
    public void setHelpbuy_type(String helpbuy_type) {
        this.helpbuy_type = helpbuy_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMail_no() {
        return mail_no;
    }

    public void setMail_no(String mail_no) {
        this.mail_no = mail_no;
    }

    public void setMaterial_pay(String material_pay) {
        this.material_pay = material_pay;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOther_pay() {
        return other_pay;
    }

    public void setOther_pay(String other_pay) {
        this.other_pay = other_pay;
    }

    public String getPkg_pay_total() {
        return pkg_pay_total;
    }

    public void setPkg_pay_total(String pkg_pay_total) {
        this.pkg_pay_total = pkg_pay_total;
    }

    /**
     * Returns the live list itself, so items added through it or through setProductInfoList appear
     * in the same list.
     */
    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    /**
     * Adds one product to the order; callers call it once per product.
     */
    public void setProductInfoList(ProductInfo productInfo) {
        // Each call appends, so calling twice with the same product stores it twice. A null
        // argument is added as well, since ArrayList accepts nulls.
        productInfoList.add(productInfo);
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_balance(int user_balance) {
        this.user_balance = user_balance;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
