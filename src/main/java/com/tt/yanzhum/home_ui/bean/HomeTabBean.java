/*
 * Holds a three-level category tree, from top tabs to their child categories to the grandchildren
 * below, with each node carrying icon, id, visibility, level, names and sort order. The wrapper
 * carries a code, a message and the list of top tabs. Only the three node classes are
 * Serializable, not the wrapper, so single tabs can be serialized but a whole response cannot.
 */
package com.tt.yanzhum.home_ui.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTabBean {

    public int code;
    public String message;
    public List<DataBean> data;

    @Override
    public String toString() {
        return "HomeTabBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Serializable so a tab can be put into an Intent or Bundle; its child levels are
     * Serializable too, so a tab with children can be passed the same way.
     */
    public static class DataBean implements Serializable {

        public String iconUrl;
        public int id;
        public int isShow;
        /**
         * level is stored as given on every node; nothing here checks it against the node's actual
         * depth in the tree.
         */
        public int level;
        public String name;
        public String showName;
        public int sort;

        /**
         * isColor starts false and is left out of toString; as a public non-transient field it is
         * still written with the tab when the tab is serialized.
         */
        public boolean isColor = false;
        public List<ChildCategoriesBeanX> childCategories;

        @Override
        public String toString() {
            return "DataBean{" +
                    "iconUrl='" + iconUrl + '\'' +
                    ", id=" + id +
                    ", isShow=" + isShow +
                    ", level=" + level +
                    ", name='" + name + '\'' +
                    ", showName='" + showName + '\'' +
                    ", sort=" + sort +
                    ", childCategories=" + childCategories +
                    '}';
        }

        /**
         * Only this middle level has categoryIds, a single String, and its toString prints that
         * value without quotes, unlike the other strings.
         */
        public static class ChildCategoriesBeanX implements Serializable {

            public String iconUrl;
            public int id;
            public int isShow;
            public int level;
            public String categoryIds;
            public String name;
            public String showName;
            public int sort;
            /**
             * childCategories is null until set at both upper levels, so walking the tree needs a
             * null check at each step.
             */
            public List<ChildCategoriesBean> childCategories;

            @Override
            public String toString() {
                return "ChildCategoriesBeanX{" +
                        "iconUrl='" + iconUrl + '\'' +
                        ", id=" + id +
                        ", isShow=" + isShow +
                        ", level=" + level +
                        ", categoryIds=" + categoryIds +
                        ", name='" + name + '\'' +
                        ", showName='" + showName + '\'' +
                        ", sort=" + sort +
                        ", childCategories=" + childCategories +
                        '}';
            }

            /**
             * Leaf level: it has no childCategories field, so the tree ends here at three levels.
             */
            public static class ChildCategoriesBean implements Serializable {
                @Override
                public String toString() {
                    return "ChildCategoriesBean{" +
                            "iconUrl='" + iconUrl + '\'' +
                            ", id=" + id +
                            ", isShow=" + isShow +
                            ", level=" + level +
                            ", name='" + name + '\'' +
                            ", showName='" + showName + '\'' +
                            ", sort=" + sort +
                            '}';
                }

                public String iconUrl;
                public int id;
                public int isShow;
                public int level;
                public String name;
                public String showName;
                public int sort;
            }
        }
    }
}
