package com.tt.yanzhum.home_ui.bean;

/**
 * Tag of a category tab: the category ids the tab loads and its background image.
 */
public class CategoryNew {
    /**
     * Kept as a string, like SecondCategoriesBean.categoryIds in NewHomeBean, not as a number.
     */
    private String categoryIds;
    private String bgImgUrl;

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }
}
