package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * A titled group of key and value lines of a record's details.
 */
public class XiaoFeiDetailData {
    private String title;
    /**
     * Same shape as ColoRecordDetail but its own class, so changing one leaves the other as it is.
     */
    private List<Value> list;

    public String getTitle() {
        return title;
    }

    public List<Value> getList() {
        return list;
    }

    public static class Value {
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
