/*
 * NavListBean is the only type holding data. Each entry has a name, an icon image and an EventBean
 * whose data string carries the entry's action. The enclosing classes declare no fields.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Menu entries of the sending-parcel page, shown by SendingParcelAdapter.
 */
public class SendingParcelBody {

    public static class DataBean {

        public static class NavListBean {
            private EventBean event;
            private String icon_img;
            private String name;

            public EventBean getEvent() {
                return event;
            }

            public String getIcon_img() {
                return icon_img;
            }

            public String getName() {
                return name;
            }

            public static class EventBean {
                /**
                 * data is a plain String with no further structure here. The value is null when
                 * the event has no data key.
                 */
                private String data;

                public String getData() {
                    return data;
                }
            }
        }
    }
}
