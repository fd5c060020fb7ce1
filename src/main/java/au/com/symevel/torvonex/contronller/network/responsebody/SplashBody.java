/*
 * Models the config answer as an int status and a DataBean. The DataBean holds the start-up pop-up
 * flag and page, the footer version, a script URL, a process-introduction URL, share-app texts and
 * splash details. Among the nested types, HotbestBean, ActivityBean, the carousel beans,
 * HeaderNavBean and Announcement aren't referenced by any field of DataBean in this class, so they
 * stay empty when DataBean is filled. Only getters exist, apart from one Bitmap setter.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Answer of common/config: splash, scripts, share texts and the start-up pop-up.
 */
public class SplashBody {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * alert_always is a String flag. Compare it as text; it is null when absent.
         */
        private String alert_always;
        private FooterNavBean footer_nav;
        private String img_url; // the picture host, kept with the config for AppUtils.getConfigInfo
        private JsBean js;
        /**
         * open_page is the only field whose declared type is not one of the nested types here.
         */
        private OpenAlertBean open_page;
        private String process_introduction_url;
        private ShareAppBean share_app;
        private SplashBean splash;

        public String getAlert_always() {
            return alert_always;
        }

        public FooterNavBean getFooter_nav() {
            return footer_nav;
        }

        public JsBean getJs() {
            return js;
        }

        public OpenAlertBean getOpen_page() {
            return open_page;
        }

        public String getProcess_introduction_url() {
            return process_introduction_url;
        }

        public ShareAppBean getShare_app() {
            return share_app;
        }

        public SplashBean getSplash() {
            return splash;
        }

        public static class HotbestBean {
            private String desc;
            private String img;
            private String page;
            private String title;

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getPage() {
                return page;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ActivityBean {
            private String bgcolor;
            /**
             * etime and stime are longs. Comparing them against the device clock only works if the
             * caller uses the same unit as the answer.
             */
            private long etime;
            private EventBean event;
            /**
             * A list of picture strings that may be null or empty.
             */
            private List<String> pics;
            private long stime;

            public String getBgcolor() {
                return bgcolor;
            }

            public long getEtime() {
                return etime;
            }

            public EventBean getEvent() {
                return event;
            }

            public List<String> getPics() {
                return pics;
            }

            public long getStime() {
                return stime;
            }

            public static class EventBean {
                private String data;

                public String getData() {
                    return data;
                }
            }
        }

        public static class ActivityCarouselBean {
            private String img;
            private String page;

            public String getImg() {
                return img;
            }

            public String getPage() {
                return page;
            }
        }

        public static class HeadCarouselBean {
            private String img;
            private String page;

            public String getImg() {
                return img;
            }

            public String getPage() {
                return page;
            }
        }

        public static class HeaderNavBean {
            /**
             * data holds DataBeannav items, whose only field is a runtime bitmap. latest_data
             * holds the entries with their name, icon, tag and event.
             */
            private List<DataBeannav> data;
            private String img;
            private List<LatestDataBean> latest_data;

            public List<DataBeannav> getData() {
                return data;
            }

            public String getImg() {
                return img;
            }

            public List<LatestDataBean> getLatest_data() {
                return latest_data;
            }

            public static class DataBeannav {
                /**
                 * transient keeps the bitmap out of serialisation, so it is filled only by
                 * setBitmap at run time. There is no getter, so the value can't be read back
                 * through this class.
                 */
                private transient Bitmap bitmap;

                public void setBitmap(Bitmap bitmap) {
                    this.bitmap = bitmap;
                }
            }

            public static class LatestDataBean {
                private EventBean event;
                private String icon_img;
                private String name;
                private String tag;

                public EventBean getEvent() {
                    return event;
                }

                public String getIcon_img() {
                    return icon_img;
                }

                public String getName() {
                    return name;
                }

                public String getTag() {
                    return tag;
                }

                public static class EventBean {
                    private String data;

                    public String getData() {
                        return data;
                    }
                }
            }
        }

        public static class Announcement {
            private String page;
            private String title;

            public String getPage() {
                return page;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class SplashBean {
            /**
             * startime and endtime are longs. Like ActivityBean's times, they must be compared in
             * the unit the answer uses, and both are 0 when absent.
             */
            private long endtime;
            private String img;
            private long startime;
            private String url;

            public long getEndtime() {
                return endtime;
            }

            public String getImg() {
                return img;
            }

            public long getStartime() {
                return startime;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class JsBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class FooterNavBean {
            /**
             * version is a String. Comparing versions lexically ranks "10" below "9", so parse it
             * if an order is needed.
             */
            private String version;

            public String getVersion() {
                return version;
            }
        }

        public static class ShareAppBean {
            /**
             * Has the same four fields as ShareBean.DataBean, but it is a separate type.
             */
            private String desc;
            private String img;
            private String title;
            private String url;

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
