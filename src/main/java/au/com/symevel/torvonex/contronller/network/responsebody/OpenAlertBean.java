/*
 * Describes a start-up pop-up: an image, start and end times as strings, and a list of buttons.
 * Each button has a text, an event, an optional shop id, and a data object with app and web page
 * targets and a share image. It also has two style objects for its normal and touched look. The
 * two style classes share the same three fields but are distinct types, so code that styles a
 * button must handle each type separately.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * The start-up pop-up (data.open_page of common/config).
 */
public class OpenAlertBean {
    private List<ButtonsBean> buttons;
    /**
     * Both times are strings, so a caller deciding whether the pop-up is due must parse stime and
     * etime itself.
     */
    private String etime;
    private String img;
    private String stime;

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public String getEtime() {
        return etime;
    }

    public String getImg() {
        return img;
    }

    public String getStime() {
        return stime;
    }

    public static class ButtonsBean {
        private DataBean data;
        /**
         * A string naming what the button does. Its targets, apppage and webpage, live in data,
         * while shopId sits on the button itself.
         */
        private String event;
        private String shopId;
        private StyleBean style;
        private String text;
        /**
         * Holds the same three style strings as style, but as its own type.
         */
        private TouchstyleBean touchstyle;

        public DataBean getData() {
            return data;
        }

        public String getEvent() {
            return event;
        }

        public String getShopId() {
            return shopId;
        }

        public StyleBean getStyle() {
            return style;
        }

        public String getText() {
            return text;
        }

        public TouchstyleBean getTouchstyle() {
            return touchstyle;
        }

        public static class DataBean {
            private String apppage;
            private ShareBean share;
            private String webpage;

            public String getApppage() {
                return apppage;
            }

            public ShareBean getShare() {
                return share;
            }

            public String getWebpage() {
                return webpage;
            }

            public static class ShareBean {
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }

        public static class StyleBean {
            /**
             * Colour and width come as strings, so a caller must parse them, and any of them may
             * be null.
             */
            private String bg;
            private String bordercolor;
            private String borderwidth;

            public String getBg() {
                return bg;
            }

            public String getBordercolor() {
                return bordercolor;
            }

            public String getBorderwidth() {
                return borderwidth;
            }
        }

        public static class TouchstyleBean {
            private String bg;
            private String bordercolor;
            private String borderwidth;

            public String getBg() {
                return bg;
            }

            public String getBordercolor() {
                return bordercolor;
            }

            public String getBorderwidth() {
                return borderwidth;
            }
        }
    }
}
