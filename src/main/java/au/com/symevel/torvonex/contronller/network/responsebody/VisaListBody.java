/*
 * Groups the visa listing into four lists under data: Australia products, New Zealand products,
 * recommended products and countries. The three product types share country, icon, id, price and
 * type text fields, and the recommended one adds s_icon. Each product type is Serializable so a
 * chosen product can be passed on, while the wrapper and the country entries are not.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of visa/get_list: visa countries and products.
 */
public class VisaListBody {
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
         * Nothing here gives the lists a default, so a list that is never filled stays null; check
         * it before iterating.
         */
        private List<AustraliaBean> australia;
        private List<CountryBean> country;
        private List<NewZealandBean> new_zealand;
        private List<RecommendBean> recommend;

        public List<AustraliaBean> getAustralia() {
            return australia;
        }

        public List<CountryBean> getCountry() {
            return country;
        }

        public List<NewZealandBean> getNew_zealand() {
            return new_zealand;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * AustraliaBean and NewZealandBean have the same fields but are distinct types, so code
         * written for one list cannot take the other without a conversion.
         */
        public static class AustraliaBean implements Serializable {
            private String country;
            private String icon;
            private String id;
            /**
             * price is text; parse it before comparing or adding prices.
             */
            private String price;
            private String type;

            public String getCountry() {
                return country;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }
        }

        public static class NewZealandBean implements Serializable {
            private String country;
            private String icon;
            private String id;
            private String price;
            private String type;

            public String getCountry() {
                return country;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }
        }

        public static class RecommendBean implements Serializable {
            private String country;
            private String icon;
            private String id;
            private String price;
            /**
             * s_icon exists only on recommended products, beside the ordinary icon.
             */
            private String s_icon;
            private String type;

            public String getCountry() {
                return country;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getS_icon() {
                return s_icon;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * CountryBean alone is not Serializable, so it cannot be put into an Intent or Bundle as
         * it stands.
         */
        public static class CountryBean {
            private String background;
            private String icon;
            private String name;

            public String getBackground() {
                return background;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
