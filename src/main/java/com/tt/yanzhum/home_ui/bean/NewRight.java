/*
 * Holds one group of the classify page: its showName and the child categories listed under it,
 * each child with an int id, a label and an icon.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * A category group of the classify page with its child categories.
 */
public class NewRight {
    private String showName;
    private List<ChildCategoriesBean> childCategories;

    public String getShowName() {
        return showName;
    }

    public List<ChildCategoriesBean> getChildCategories() {
        return childCategories;
    }

    /**
     * id is an int here, unlike the long ids used in the home page beans.
     */
    public static class ChildCategoriesBean {
        private int id;
        private String showName;
        private String iconUrl;

        public int getId() {
            return id;
        }

        public String getShowName() {
            return showName;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
