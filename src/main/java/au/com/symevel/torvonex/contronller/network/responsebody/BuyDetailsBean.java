/*
 * Only the innermost GoodsBean holds data; DataBean and BuyDetailsBean are empty shells here, so a
 * goods row is read straight from a GoodsBean. Every field is a string, money and num included, so
 * any total or count needs parsing first.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Goods of a help-buy order, shown row by row by ShopingDetailAdapter.
 */
public class BuyDetailsBean {

    public static class DataBean {

        public static class GoodsBean {
            private String status;
            private String img;
            private String money;
            private String num;
            private String prop;
            private String title;
            private String type;

            public String getStatus() {
                return status;
            }

            public String getImg() {
                return img;
            }

            public String getMoney() {
                return money;
            }

            public String getNum() {
                return num;
            }

            public String getProp() {
                return prop;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
