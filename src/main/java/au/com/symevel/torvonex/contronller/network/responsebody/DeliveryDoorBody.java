/*
 * Parsed list answer with an int status for the whole reply and entries that each have their own
 * status as a string. Each entry carries strings for carrier_name, content, icon, id, mail_no,
 * open_pay and time, and none of them changes after parsing.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of package/get_mb_package: packages that can be delivered to the door.
 */
public class DeliveryDoorBody {
    private int status;
    /**
     * Nothing here supplies an empty list, so this is null unless deserialization sets it.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String carrier_name;
        private String content;
        private String icon;
        private String id;
        private String mail_no;
        /**
         * A string, so any yes/no test on it has to compare text.
         */
        private String open_pay;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getCarrier_name() {
            return carrier_name;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMail_no() {
            return mail_no;
        }

        public String getOpen_pay() {
            return open_pay;
        }

        public String getTime() {
            return time;
        }
    }
}
