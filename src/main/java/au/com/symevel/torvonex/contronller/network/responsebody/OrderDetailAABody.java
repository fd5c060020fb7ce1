/*
 * Only the innermost PkgsBean carries data, one package row made of five strings. The outer class
 * and DataBean declare no fields and only give the nested type its qualified name. Nothing here
 * sets a value, so readers get whatever was written into the private fields from outside.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

/**
 * Packages of an order, shown row by row by PkgListAdapter.
 */
public class OrderDetailAABody {

    public static class DataBean {

        public static class PkgsBean {
            /**
             * There are no setters. A key missing from the answer leaves its getter returning
             * null, so callers must check each value before they use it.
             */
            private String arrive_pay;
            private String content;
            private String icon;
            private String id;
            private String mail_no;

            public String getArrive_pay() {
                return arrive_pay;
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
        }
    }
}
