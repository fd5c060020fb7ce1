/*
 * Mutable Serializable holder for one flight ticket: times and timestamps, prices, route cities,
 * airports and countries, airline details, ids, and the buyer's money, phone and passport details.
 * Every field is public and also has a getter and setter, so code may read or write it either way.
 * No method does more than get or set its own field, so related values are never kept in step with
 * each other.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;

public  class Ticket  implements Serializable{

    /**
     * time, add_day and spend_time are plain text; nothing here parses or checks their format.
     */
    public String time;
    public String add_day;
    public String status;
    public String helpbuy_type;
    public String spend_time;


    /**
     * Both prices are doubles that read 0.0 when never set, so a missing price looks like a free
     * one, while freight is a String that stays null when missing.
     */
    public double original_price;
    public double price;
    public String freight;


    /**
     * These text times exist beside the long timestamps below, and setting one never updates the
     * other, so a writer must set both.
     */
    public String start_time;
    public String arrive_time;

    /**
     * Longs default to 0 when the value is never set.
     */
    public long start_time_timestamp;
    public long arrive_time_timestamp;


    public String start_city;
    public String last_city;
    public String name;
    public String airline_code;
    public String company;
    public String num;

    /**
     * The ticket and config ids are kept as Strings, so compare them with equals, not ==.
     */
    public String air_ticket_id;
    public String air_conf_id;
    public String air_class;
    public String company_icon;

    public String arrive_drome;
    public String start_drome;
    public String start_country;
    public String last_country;

    //购票要添加的信息
    public String money;
    public String phone;
    /**
     * passport_img is a String, so it holds a reference to the image, not the image bytes.
     */
    public String passport_img;
    public String passport;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHelpbuy_type() {
        return helpbuy_type;
    }

    public void setHelpbuy_type(String helpbuy_type) {
        this.helpbuy_type = helpbuy_type;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getArrive_drome() {
        return arrive_drome;
    }

    public void setArrive_drome(String arrive_drome) {
        this.arrive_drome = arrive_drome;
    }

    public String getStart_drome() {
        return start_drome;
    }

    public void setStart_drome(String start_drome) {
        this.start_drome = start_drome;
    }

    public String getLast_country() {
        return last_country;
    }

    public void setLast_country(String last_country) {
        this.last_country = last_country;
    }

    public String getStart_country() {
        return start_country;
    }

    public void setStart_country(String start_country) {
        this.start_country = start_country;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassport_img() {
        return passport_img;
    }

    public void setPassport_img(String passport_img) {
        this.passport_img = passport_img;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAir_ticket_id() {
        return air_ticket_id;
    }

    public void setAir_ticket_id(String air_ticket_id) {
        this.air_ticket_id = air_ticket_id;
    }

    public String getAir_conf_id() {
        return air_conf_id;
    }

    public void setAir_conf_id(String air_conf_id) {
        this.air_conf_id = air_conf_id;
    }

    public String getSpend_time() {
        return spend_time;
    }

    public void setSpend_time(String spend_time) {
        this.spend_time = spend_time;
    }

    public String getCompany_icon() {
        return company_icon;
    }

    public void setCompany_icon(String company_icon) {
        this.company_icon = company_icon;
    }

    public String getAdd_day() {
        return add_day;
    }

    public void setAdd_day(String add_day) {
        this.add_day = add_day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Changes only price; original_price keeps its old value, so any discount shown from the two
     * can go stale.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public long getStart_time_timestamp() {
        return start_time_timestamp;
    }

    /**
     * Does not touch start_time, so the text and numeric start times can disagree after this call.
     */
    public void setStart_time_timestamp(long start_time_timestamp) {
        this.start_time_timestamp = start_time_timestamp;
    }

    public long getArrive_time_timestamp() {
        return arrive_time_timestamp;
    }

    public void setArrive_time_timestamp(long arrive_time_timestamp) {
        this.arrive_time_timestamp = arrive_time_timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getLast_city() {
        return last_city;
    }

    public void setLast_city(String last_city) {
        this.last_city = last_city;
    }

    public String getAirline_code() {
        return airline_code;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getAir_class() {
        return air_class;
    }

    public void setAir_class(String air_class) {
        this.air_class = air_class;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
