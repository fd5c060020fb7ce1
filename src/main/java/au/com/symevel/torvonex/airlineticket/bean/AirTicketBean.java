/*
 * Holds one page of one-way flight search results. The outer bean carries paging counters, a
 * single header-image string and a list of ListBean rows. Each row holds one flight's cities,
 * airports, times, carrier and prices as strings, plus an optional SearchDataIsNullResponse that
 * records the searched route and times. Every member is a plain field with a getter and setter,
 * with no validation, conversion or derived values. ListBean and SearchDataIsNullResponse are
 * non-static inner classes, so each instance is created through, and keeps a reference to, its
 * enclosing object.
 */
package au.com.symevel.torvonex.airlineticket.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Each inner row keeps a reference to the bean that created it. Serializing any ListBean therefore
 * also serializes this outer bean and its whole list.
 */
public class AirTicketBean implements Serializable {

    /**
     * The four paging ints default to 0 and are stored as given. Nothing ties them to each other
     * or to the size of list, so with allRecord 45 and pageSize 20 allPage still reads whatever
     * was set, not a computed 3.
     */
    private int pageNum;
    private int pageSize;
    private int allPage;
    private int allRecord;
    /**
     * This is a single String at the outer level, while each ListBean row keeps headImages as a
     * List of String. Code that reads both must handle the two shapes separately.
     */
    private String headImages;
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
     * The caller's list reference is stored without copying. Later changes to that list show up
     * through getList, and changes made through getList show up in the caller's list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setHeadImages(String headImages) {
        this.headImages = headImages;
    }

    public String getHeadImages() {
        return headImages;
    }

    /**
     * A row cannot exist without an outer AirTicketBean. From outside this class it is built as
     * outerBean.new ListBean(), because its constructor needs the enclosing instance.
     */
    public class ListBean implements Serializable {

        /**
         * This stays null unless set. It holds the searched route and times as a nested object,
         * whereas the round-trip rows store a field of the same name as a plain String.
         */
        private SearchDataIsNullResponse searchDataIsNullResponse;
        private String day;
        private String airlineCode;
        private String id;
        private String startCityName;
        private String startDromeName;
        private String startTime;
        private String endDromeName;
        private String endTime;
        private String airCompanyName;
        private String spendTime;
        private String addDay;
        /**
         * Both price fields are Strings, so any comparison or difference must be parsed by the
         * caller first. Compared as text, "1280" orders before "980", because '1' sorts before
         * '9'.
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
         * This is a list per row, unlike the outer bean's single String, and it is null when never
         * set.
         */
        private List<String> headImages;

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

        public void setHeadImages(List<String> headImages) {
            this.headImages = headImages;
        }

        public List<String> getHeadImages() {
            return headImages;
        }

        public void setSearchDataIsNullResponse(SearchDataIsNullResponse searchDataIsNullResponse) {
            this.searchDataIsNullResponse = searchDataIsNullResponse;
        }

        /**
         * This returns null for rows built without search details, so callers should check it
         * before reading the route fields.
         */
        public SearchDataIsNullResponse getSearchDataIsNullResponse() {
            return searchDataIsNullResponse;
        }

        /**
         * This class is nested two levels deep. Creating one needs an existing ListBean, as
         * row.new SearchDataIsNullResponse(), and that row in turn needs an AirTicketBean. Its
         * snake_case accessors follow the field names exactly.
         */
        public class SearchDataIsNullResponse implements Serializable {

            private String return_back;
            private String start_city;
            private String end_city;
            private String start_time;
            private String end_time;

            public String getReturn_back() {
                return return_back;
            }

            public void setReturn_back(String return_back) {
                this.return_back = return_back;
            }

            public String getStart_city() {
                return start_city;
            }

            public void setStart_city(String start_city) {
                this.start_city = start_city;
            }

            public String getEnd_city() {
                return end_city;
            }

            public void setEnd_city(String end_city) {
                this.end_city = end_city;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }

}
