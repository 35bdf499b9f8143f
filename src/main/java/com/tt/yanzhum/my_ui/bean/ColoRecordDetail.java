/*
 * Holds a title and its label–value lines. There are no setters, so values arrive only through
 * reflective mapping.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * A titled group of lines of a rebate record's details.
 */
public class ColoRecordDetail {
    private String title;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One line of the group: a label and its value, both kept as strings.
     */
    public static class ListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
