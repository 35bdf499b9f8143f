/*
 * Holds one second level category tag as an int id and a name, filled through fields and read
 * through getters.
 */
package com.tt.yanzhum.home_ui.bean;

/**
 * A second level category tag (v4.goods/getSecondCategoryTag).
 */
public class SecondCategory {
    private int category_id;
    private String category_name;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
