/*
 * Holds one page of round-trip flight search results. At the top are paging counters, a list of
 * header-image strings and a list of ListBean rows. Each row wraps one BackForthListResponse,
 * which pairs a GoListResponse leg with a BackListResponse leg under shared carrier, price,
 * passport and contact fields. Every type is a plain holder of fields and accessors with no
 * validation, conversion or computed values. All five nested classes are non-static inner classes,
 * so each instance needs an existing outer bean to be created and keeps a reference to it.
 */
package au.com.symevel.torvonex.airlineticket.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * 往返机票查询实体类
 */

public class AirTicketRoundTripBean implements Serializable {

    /**
     * As in the one-way bean, these counters default to 0 and are stored without any cross-check
     * against each other or against the size of list.
     */
    private int pageNum;
    private int pageSize;
    private int allPage;
    private int allRecord;
    /**
     * This is a List of String, whereas the one-way AirTicketBean keeps headImages as a single
     * String at the same level, and each leg below keeps it as a String too.
     */
    private List<String> headImages;
    /**
     * This stays null until setList is called, and the list passed in is then stored by reference.
     */
    private List<ListBean> list;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public int getAllPage() {
        return allPage;
    }

    public void setAllRecord(int allRecord) {
        this.allRecord = allRecord;
    }

    public int getAllRecord() {
        return allRecord;
    }

    /**
     * No copy is made, so the caller and this bean share one list object, and a change made
     * through either is seen by both.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This returns the shared list itself. Iterating a null value throws NullPointerException,
     * while an empty list simply yields no rows, so callers must check for null.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * The reference is stored directly, as in setList.
     */
    public void setHeadImages(List<String> headImages) {
        this.headImages = headImages;
    }

    public List<String> getHeadImages() {
        return headImages;
    }

    /**
     * A row wraps exactly one BackForthListResponse instead of holding flight fields itself.
     * Reading a leg therefore takes three hops: the row, then getBackForthListResponse, then
     * getGoListResponse or getBackListResponse. Any of these hops may return null.
     */
    public class ListBean implements Serializable {


        /**
         * backForthListResponse : {"companyIcon":"","airCompanyName":"","originalPrice":"","price":"","goListResponse":{"searchDataIsNullResponse":"","day":"","id":"","airlineCode":"","startCityName":"","startDromeName":"","startTime":"","endDromeName":"","endTime":"","airCompanyName":"","spendTime":"","addDay":"","price":"","originalPrice":"","endCityName":"","month":"","year":"","airType":"","airClass":"","companyIcon":"","headImages":""},"backListResponse":{"searchDataIsNullResponse":"","day":"","id":"","airlineCode":"","startCityName":"","startDromeName":"","startTime":"","endDromeName":"","endTime":"","airCompanyName":"","spendTime":"","addDay":"","price":"","originalPrice":"","endCityName":"","month":"","year":"","airType":"","airClass":"","companyIcon":"","headImages":""},"passportNumber":"","passportImg":"","passportName":"","phone":"","validNumber":"","id":""}
         * searchDataIsNullResponse :
         * isHotel : 0
         */

        private BackForthListResponse backForthListResponse;
        /**
         * This is a plain String here, whereas the one-way bean types the same-named field as a
         * SearchDataIsNullResponse object. A value of one type cannot be assigned to the other
         * without conversion.
         */
        private String searchDataIsNullResponse;
        /**
         * This int flag has no range check. It reads 0 both when it was explicitly set to 0 and
         * when it was never set, so callers cannot tell those two cases apart.
         */
        private int isHotel;

        public void setIsHotel(int isHotel) {
            this.isHotel = isHotel;
        }

        public int getIsHotel() {
            return isHotel;
        }

        public void setBackForthListResponse(BackForthListResponse backForthListResponse) {
            this.backForthListResponse = backForthListResponse;
        }

        /**
         * This may return null for a row that was never given a combined response, so callers must
         * check it before reaching either leg.
         */
        public BackForthListResponse getBackForthListResponse() {
            return backForthListResponse;
        }

        public void setSearchDataIsNullResponse(String searchDataIsNullResponse) {
            this.searchDataIsNullResponse = searchDataIsNullResponse;
        }

        public String getSearchDataIsNullResponse() {
            return searchDataIsNullResponse;
        }
    }

    /**
     * This class is declared at the outer level beside ListBean, not inside it, so it is
     * referenced as AirTicketRoundTripBean.BackForthListResponse. AirTicketRoundTripDetailBean
     * repeats the same twelve fields with the same types, but it is a separate class, and no code
     * converts between the two.
     */
    public class BackForthListResponse implements Serializable {
        /**
         * companyIcon :
         * airCompanyName :
         * originalPrice :
         * price :
         * goListResponse : {"searchDataIsNullResponse":"","day":"","id":"","airlineCode":"","startCityName":"","startDromeName":"","startTime":"","endDromeName":"","endTime":"","airCompanyName":"","spendTime":"","addDay":"","price":"","originalPrice":"","endCityName":"","month":"","year":"","airType":"","airClass":"","companyIcon":"","headImages":""}
         * backListResponse : {"searchDataIsNullResponse":"","day":"","id":"","airlineCode":"","startCityName":"","startDromeName":"","startTime":"","endDromeName":"","endTime":"","airCompanyName":"","spendTime":"","addDay":"","price":"","originalPrice":"","endCityName":"","month":"","year":"","airType":"","airClass":"","companyIcon":"","headImages":""}
         * passportNumber :
         * passportImg :
         * passportName :
         * phone :
         * validNumber :
         * id :
         */

        private String companyIcon;
        /**
         * The carrier name, icon and both prices here sit alongside per-leg copies in
         * GoListResponse and BackListResponse. Nothing keeps the top-level values in step with the
         * legs, so a change to one copy is not reflected in the others.
         */
        private String airCompanyName;
        private String originalPrice;
        /**
         * Like every price in this file, this is a String, so totals and comparisons need parsing
         * by the caller. Compared as text, "1280" orders before "980".
         */
        private String price;
        /**
         * The two legs are distinct types with identical field lists, so a GoListResponse cannot
         * be passed where a BackListResponse is expected even when their contents match.
         */
        private GoListResponse goListResponse;
        private BackListResponse backListResponse;
        /**
         * The passport and contact values are stored exactly as given, with no format, length or
         * null checks.
         */
        private String passportNumber;
        private String passportImg;
        private String passportName;
        private String phone;
        private String validNumber;
        private String id;

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setAirCompanyName(String airCompanyName) {
            this.airCompanyName = airCompanyName;
        }

        public String getAirCompanyName() {
            return airCompanyName;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        /**
         * The leg is stored by reference. Because GoListResponse is an inner class, the leg keeps
         * its own enclosing outer bean, which need not be the bean that holds this row.
         */
        public void setGoListResponse(GoListResponse goListResponse) {
            this.goListResponse = goListResponse;
        }

        public GoListResponse getGoListResponse() {
            return goListResponse;
        }

        public void setBackListResponse(BackListResponse backListResponse) {
            this.backListResponse = backListResponse;
        }

        public BackListResponse getBackListResponse() {
            return backListResponse;
        }

        public void setPassportNumber(String passportNumber) {
            this.passportNumber = passportNumber;
        }

        public String getPassportNumber() {
            return passportNumber;
        }

        public void setPassportImg(String passportImg) {
            this.passportImg = passportImg;
        }

        public String getPassportImg() {
            return passportImg;
        }

        public void setPassportName(String passportName) {
            this.passportName = passportName;
        }

        public String getPassportName() {
            return passportName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setValidNumber(String validNumber) {
            this.validNumber = validNumber;
        }

        public String getValidNumber() {
            return validNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * This class has the same twenty-one field names as the one-way AirTicketBean.ListBean. The
     * exception is their types: headImages and searchDataIsNullResponse are Strings here, where
     * ListBean uses a List and an object.
     */
    public class GoListResponse implements Serializable {
        /**
         * searchDataIsNullResponse :
         * day :
         * id :
         * airlineCode :
         * startCityName :
         * startDromeName :
         * startTime :
         * endDromeName :
         * endTime :
         * airCompanyName :
         * spendTime :
         * addDay :
         * price :
         * originalPrice :
         * endCityName :
         * month :
         * year :
         * airType :
         * airClass :
         * companyIcon :
         * headImages :
         */

        private String searchDataIsNullResponse;
        /**
         * The date parts, times and duration are Strings stored without parsing. An empty or
         * malformed value is kept unchanged, and any date arithmetic is left to callers.
         */
        private String day;
        private String id;
        private String airlineCode;
        private String startCityName;
        private String startDromeName;
        private String startTime;
        private String endDromeName;
        private String endTime;
        private String airCompanyName;
        private String spendTime;
        private String addDay;
        /**
         * These per-leg prices are kept separate from the combined price on BackForthListResponse,
         * and this class neither sums nor compares them.
         */
        private String price;
        private String originalPrice;
        private String endCityName;
        private String month;
        private String year;
        private String airType;
        private String airClass;
        private String companyIcon;
        /**
         * This is a single String per leg, unlike the List of String kept on the outer bean and on
         * the one-way rows.
         */
        private String headImages;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAddDay(String addDay) {
            this.addDay = addDay;
        }

        public String getAddDay() {
            return addDay;
        }

        public void setAirClass(String airClass) {
            this.airClass = airClass;
        }

        public String getAirClass() {
            return airClass;
        }

        public void setAirCompanyName(String airCompanyName) {
            this.airCompanyName = airCompanyName;
        }

        public String getAirCompanyName() {
            return airCompanyName;
        }

        public void setAirType(String airType) {
            this.airType = airType;
        }

        public String getAirType() {
            return airType;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDay() {
            return day;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndDromeName(String endDromeName) {
            this.endDromeName = endDromeName;
        }

        public String getEndDromeName() {
            return endDromeName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getMonth() {
            return month;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setSpendTime(String spendTime) {
            this.spendTime = spendTime;
        }

        public String getSpendTime() {
            return spendTime;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartDromeName(String startDromeName) {
            this.startDromeName = startDromeName;
        }

        public String getStartDromeName() {
            return startDromeName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getYear() {
            return year;
        }

        /**
         * This setter takes a String to match the field, so code copying headImages from a one-way
         * ListBean must first reduce that list to one string.
         */
        public void setHeadImages(String headImages) {
            this.headImages = headImages;
        }

        public String getHeadImages() {
            return headImages;
        }

        public void setSearchDataIsNullResponse(String searchDataIsNullResponse) {
            this.searchDataIsNullResponse = searchDataIsNullResponse;
        }

        public String getSearchDataIsNullResponse() {
            return searchDataIsNullResponse;
        }
    }

    /**
     * This class has the same fields and accessors as GoListResponse. A change to one leg's shape
     * must be mirrored here by hand, because the two classes share no supertype other than Object
     * and Serializable.
     */
    public class BackListResponse implements Serializable {
        /**
         * searchDataIsNullResponse :
         * day :
         * id :
         * airlineCode :
         * startCityName :
         * startDromeName :
         * startTime :
         * endDromeName :
         * endTime :
         * airCompanyName :
         * spendTime :
         * addDay :
         * price :
         * originalPrice :
         * endCityName :
         * month :
         * year :
         * airType :
         * airClass :
         * companyIcon :
         * headImages :
         */

        private String searchDataIsNullResponse;
        /**
         * As in GoListResponse, every field is an unvalidated String that defaults to null.
         */
        private String day;
        private String id;
        private String airlineCode;
        private String startCityName;
        private String startDromeName;
        private String startTime;
        private String endDromeName;
        private String endTime;
        private String airCompanyName;
        private String spendTime;
        private String addDay;
        /**
         * These per-leg prices are Strings, independent of the combined price held on the
         * enclosing BackForthListResponse.
         */
        private String price;
        private String originalPrice;
        private String endCityName;
        private String month;
        private String year;
        private String airType;
        private String airClass;
        private String companyIcon;
        private String headImages;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAddDay(String addDay) {
            this.addDay = addDay;
        }

        public String getAddDay() {
            return addDay;
        }

        public void setAirClass(String airClass) {
            this.airClass = airClass;
        }

        public String getAirClass() {
            return airClass;
        }

        public void setAirCompanyName(String airCompanyName) {
            this.airCompanyName = airCompanyName;
        }

        public String getAirCompanyName() {
            return airCompanyName;
        }

        public void setAirType(String airType) {
            this.airType = airType;
        }

        public String getAirType() {
            return airType;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDay() {
            return day;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndDromeName(String endDromeName) {
            this.endDromeName = endDromeName;
        }

        public String getEndDromeName() {
            return endDromeName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getMonth() {
            return month;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setSpendTime(String spendTime) {
            this.spendTime = spendTime;
        }

        public String getSpendTime() {
            return spendTime;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartDromeName(String startDromeName) {
            this.startDromeName = startDromeName;
        }

        public String getStartDromeName() {
            return startDromeName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getYear() {
            return year;
        }

        public void setHeadImages(String headImages) {
            this.headImages = headImages;
        }

        public String getHeadImages() {
            return headImages;
        }

        public void setSearchDataIsNullResponse(String searchDataIsNullResponse) {
            this.searchDataIsNullResponse = searchDataIsNullResponse;
        }

        /**
         * This returns a String, or null if the field was never set. It mirrors
         * GoListResponse.getSearchDataIsNullResponse exactly.
         */
        public String getSearchDataIsNullResponse() {
            return searchDataIsNullResponse;
        }
    }
}
