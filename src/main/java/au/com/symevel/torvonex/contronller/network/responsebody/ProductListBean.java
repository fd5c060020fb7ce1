/*
 * Models one page of mall products. data wraps a DataBeanX holding the product list and last_page,
 * so callers reach the items as getData().getData(). Each item carries an id, an image, three
 * price strings, stock counts and a title. Unlike ProductDetailsNewBean, none of these types is
 * Serializable.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of mall/get_all (common.mall/get_all for guests): mall products, paged.
 */
public class ProductListBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * last_page is a String. Parse it before comparing it with a page counter, and treat null
         * as unknown.
         */
        private String last_page;

        public List<DataBean> getData() {
            return data;
        }

        public String getLast_page() {
            return last_page;
        }

        public static class DataBean {
            private String id;
            private ImgBean img;
            private String ori_price;
            private String price;
            private String proposal;
            /**
             * residue_stock and total_stock are text. Parse them before any numeric comparison.
             */
            private String residue_stock;
            private String sale_price;
            private String shop_id;
            private String title;
            private String total_stock;

            public String getId() {
                return id;
            }

            public ImgBean getImg() {
                return img;
            }

            public String getOri_price() {
                return ori_price;
            }

            public String getPrice() {
                return price;
            }

            public String getProposal() {
                return proposal;
            }

            public String getResidue_stock() {
                return residue_stock;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getTitle() {
                return title;
            }

            public String getTotal_stock() {
                return total_stock;
            }

            /**
             * Has the same single path field as ProductDetailsNewBean's ImgBean but is a separate
             * type.
             */
            public static class ImgBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
