/*
 * Holds a status code and, under data.data, a list of packages. Each package has text fields such
 * as carrier_id, mail_no, freight_pay, volume, weight and whid, plus a checked flag.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of package/all: packages waiting to be packed.
 */
public class WaitPlacePrderBody {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * DataBean is Serializable and checked is not transient, so a package passed through an
         * Intent or Bundle keeps its checked state.
         */
        public static class DataBean implements Serializable {
            private String carrier_id;
            /**
             * checked is the only field with a setter, so it is the one value code may change
             * after parsing; it starts false unless filled.
             */
            private boolean checked;
            private String content;
            private String freight_pay;
            private String id;
            private String mail_no;
            private String time;
            /**
             * volume and weight are text; parse them before any arithmetic.
             */
            private String volume;
            private String weight;
            private String whid;

            public String getCarrier_id() {
                return carrier_id;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getContent() {
                return content;
            }

            public String getFreight_pay() {
                return freight_pay;
            }

            public String getId() {
                return id;
            }

            public String getMail_no() {
                return mail_no;
            }

            public String getTime() {
                return time;
            }

            public String getVolume() {
                return volume;
            }

            public String getWeight() {
                return weight;
            }

            public String getWhid() {
                return whid;
            }
        }
    }
}
