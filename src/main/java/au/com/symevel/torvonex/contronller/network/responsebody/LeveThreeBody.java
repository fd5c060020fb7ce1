/*
 * Models a three-level region tree in which a DataBean holds ChildrenBeanX nodes, and each of
 * those holds ChildrenBean nodes. Every level has an id, a name and an en name. The outer class
 * has no fields and only groups the types. The two lower levels are Serializable and keep their
 * children in ArrayLists, so a chosen branch can be passed on by serialization, while DataBean is
 * not Serializable.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Country, state and city tree of the region picker.
 */
public class LeveThreeBody {

    public static class DataBean {
        private ArrayList<ChildrenBeanX> children;
        private String en;
        private String id;
        private String name;
        /**
         * Only the top level keeps a phone code.
         */
        private String phone_code;

        public ArrayList<ChildrenBeanX> getChildren() {
            return children;
        }

        public String getEn() {
            return en;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public static class ChildrenBeanX implements Serializable {
            private ArrayList<ChildrenBean> children;
            private String en;
            private String id;
            private String name;

            public ArrayList<ChildrenBean> getChildren() {
                return children;
            }

            public String getEn() {
                return en;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public static class ChildrenBean implements Serializable {
                /**
                 * The lowest level's children are typed as plain Object, so no further level is
                 * modelled and the tree stops at three levels.
                 */
                private List<Object> children;
                private String en;
                private String id;
                private String name;

                public List<Object> getChildren() {
                    return children;
                }

                public String getEn() {
                    return en;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
