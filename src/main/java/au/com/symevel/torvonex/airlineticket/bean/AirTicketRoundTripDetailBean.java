/*
 * Holds the detail of one round-trip booking: carrier name and icon, prices, the two leg objects
 * reused from AirTicketRoundTripBean, passport and contact values, and an id. Its twelve fields
 * match AirTicketRoundTripBean.BackForthListResponse by name and type, yet it is a separate class,
 * and nothing here converts between them. Every member is a plain field with a getter and setter
 * and no validation.
 */
package au.com.symevel.torvonex.airlineticket.bean;

import java.io.Serializable;

/**
 * <p></p>
 * 往返机票详情集合类
 */

public class AirTicketRoundTripDetailBean implements Serializable {
    private String companyIcon;
    private String airCompanyName;
    /**
     * The prices are Strings, so callers must parse them before any arithmetic or numeric
     * comparison.
     */
    private String originalPrice;
    private String price;

    /**
     * Both leg types are inner classes of AirTicketRoundTripBean, so any non-null leg stored here
     * was created through an outer bean and keeps a reference to it. Serializing this object
     * therefore also serializes that outer bean.
     */
    private AirTicketRoundTripBean.GoListResponse goListResponse;
    private AirTicketRoundTripBean.BackListResponse backListResponse;

    private String passportNumber;     //护照号码
    private String passportImg;        //护照文件地址
    private String passportName;       //用户名字
    private String phone;              //电话
    /**
     * This is stored as a String with no format checks, like the other passenger fields.
     */
    private String validNumber;

    private String id;


    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public String getAirCompanyName() {
        return airCompanyName;
    }

    public void setAirCompanyName(String airCompanyName) {
        this.airCompanyName = airCompanyName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportImg() {
        return passportImg;
    }

    public void setPassportImg(String passportImg) {
        this.passportImg = passportImg;
    }

    public String getPassportName() {
        return passportName;
    }

    public void setPassportName(String passportName) {
        this.passportName = passportName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidNumber() {
        return validNumber;
    }

    public void setValidNumber(String validNumber) {
        this.validNumber = validNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AirTicketRoundTripBean.GoListResponse getGoListResponse() {
        return goListResponse;
    }

    public void setGoListResponse(AirTicketRoundTripBean.GoListResponse goListResponse) {
        this.goListResponse = goListResponse;
    }

    public AirTicketRoundTripBean.BackListResponse getBackListResponse() {
        return backListResponse;
    }

    /**
     * The leg object is stored by reference, so later changes to it are visible through
     * getBackListResponse.
     */
    public void setBackListResponse(AirTicketRoundTripBean.BackListResponse backListResponse) {
        this.backListResponse = backListResponse;
    }
}
