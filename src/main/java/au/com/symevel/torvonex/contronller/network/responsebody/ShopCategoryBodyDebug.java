/*
 * Models a two-level category tree. The top-level data list holds categories, each with an id,
 * name, tag image and a children list of ChildrenBean. A child has only an id and a name and no
 * children of its own, so the tree never goes deeper than two levels.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import java.util.List;

/**
 * Answer of mall/get_category (common.mall/get_category for guests): categories with their children.
 */
public class ShopCategoryBodyDebug {
    /**
     * data is the list itself, with no wrapper and no status field. It is null when the key is
     * absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * null when a category has no children key. Check it before you iterate.
         */
        private List<ChildrenBean> children;
        private String id;
        private String name;
        private String tag_img;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTag_img() {
            return tag_img;
        }

        public static class ChildrenBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
