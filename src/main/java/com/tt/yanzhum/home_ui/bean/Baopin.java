/*
 * Holds the category tabs of the hot goods page, each tab an id with a display name.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * Category tabs of the hot goods page.
 */
public class Baopin {
    private List<CommissionData> commissionData;

    public List<CommissionData> getCommissionData() {
        return commissionData;
    }

    /**
     * One tab: id identifies the category and name is the label shown for it.
     */
    public static class CommissionData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
