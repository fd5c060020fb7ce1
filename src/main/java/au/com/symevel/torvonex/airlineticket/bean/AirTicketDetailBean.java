/*
 * Holds one one-way ticket's flight, price and passenger values, all as strings. It has no setters
 * or constructor, so its private fields get values only through reflection, such as a JSON mapper
 * or Java deserialization. Being Serializable, it can travel in an Intent or a Bundle. The getters
 * return the fields as stored, and null for any value the source lacked.
 */
package au.com.symevel.torvonex.airlineticket.bean;

import java.io.Serializable;

/**
 * Result of air-ticket/one-way/{id}/detail: a one-way ticket.
 */
public class AirTicketDetailBean implements Serializable {
    /**
     * Every field is a String, prices and times included, so arithmetic or sorting needs parsing
     * first.
     */
    private String addDay;
    private String airClass;
    private String airCompanyName;
    private String airlineCode;
    private String companyIcon;
    private String day;
    private String endCityName;
    private String endDromeName;
    private String endTime;
    private String id;
    /**
     * Year, month and day are separate strings, which the caller must combine.
     */
    private String month;
    private String originalPrice;
    /**
     * The passport and phone values live in the same object, and serialization writes them along
     * with the flight.
     */
    private String passportImg;
    private String passportName;
    private String passportNumber;
    private String phone;
    private String price;
    private String spendTime;
    private String startCityName;
    private String startDromeName;
    private String startTime;
    private String validNumber;
    private String year;

    public String getAddDay() {
        return addDay;
    }

    public String getAirClass() {
        return airClass;
    }

    public String getAirCompanyName() {
        return airCompanyName;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public String getDay() {
        return day;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getEndDromeName() {
        return endDromeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPassportImg() {
        return passportImg;
    }

    public String getPassportName() {
        return passportName;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartDromeName() {
        return startDromeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getValidNumber() {
        return validNumber;
    }

    public String getYear() {
        return year;
    }
}
