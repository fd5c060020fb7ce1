/*
 * Models one mall product under data: description, a main image, an image list, three price
 * strings, key-value parameters, the spec groups with their values, the SKU list and a title.
 * DataBean and all its nested types are Serializable so the product can be passed on whole, while
 * the outer wrapper is not. Apart from ParamsBean, no class offers a constructor or setter, so the
 * values come from outside the class code.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of mall/get_item (common.mall/get_item for guests): one mall product.
 */
public class ProductDetailsNewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String desc;
        /**
         * img is a single ImgBean, while imgs is a list of ImgsBean. The two types have the same
         * single path field but are distinct, so one can't stand in for the other.
         */
        private ImgBean img;
        private List<ImgsBean> imgs;
        /**
         * ori_price, price and sale_price are all strings at both the product and the SKU level.
         * Parse them before comparing or computing; lexical comparison would rank "9" above "10".
         */
        private String ori_price;
        private List<ParamsBean> params;
        private String price;
        private String sale_price;
        private String shop_id;
        /**
         * spec lists the option groups and spec_sku the purchasable variants. Either list is null
         * when its key is missing.
         */
        private List<SpecBean> spec;
        private List<SpecSkuBean> spec_sku;
        private String title;

        public String getDesc() {
            return desc;
        }

        public ImgBean getImg() {
            return img;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getOri_price() {
            return ori_price;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getShop_id() {
            return shop_id;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public List<SpecSkuBean> getSpec_sku() {
            return spec_sku;
        }

        public String getTitle() {
            return title;
        }

        public static class ParamsBean implements Serializable {
            private String k;
            private String v;

            /**
             * Because this constructor exists, Java provides no no-argument constructor for
             * ParamsBean. Any code that builds instances must pass both k and v, or create them
             * without a constructor call.
             */
            public ParamsBean(String k, String v) {
                this.k = k;
                this.v = v;
            }

            public String getK() {
                return k;
            }

            public String getV() {
                return v;
            }
        }

        public static class ImgsBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class SpecBean implements Serializable {
            private String spec_name;
            private List<ValueBean> value;

            public String getSpec_name() {
                return spec_name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public static class ValueBean implements Serializable {
                private String id;
                private String spec_value;

                public String getId() {
                    return id;
                }

                public String getSpec_value() {
                    return spec_value;
                }
            }
        }

        public static class SpecSkuBean implements Serializable {
            private String id;
            private String ori_price;
            private String price;
            private String sale_price;
            /**
             * A list of strings per SKU. Like stock, it is null when absent, and it has to be
             * checked before it is read.
             */
            private List<String> spec_value_path;
            /**
             * Stock is text and must be parsed before a numeric comparison. For example, "0"
             * compared as a String is not zero.
             */
            private String stock;

            public String getId() {
                return id;
            }

            public String getOri_price() {
                return ori_price;
            }

            public String getPrice() {
                return price;
            }

            public String getSale_price() {
                return sale_price;
            }

            public List<String> getSpec_value_path() {
                return spec_value_path;
            }

            public String getStock() {
                return stock;
            }
        }

        public static class ImgBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
