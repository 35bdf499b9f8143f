package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * One page of earnings records.
 */
public class Earnings {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type 6 is a share from a fan; isShared tells whether the rebate is shared.
     */
    public static class ListBean {
        private int type;
        private int isShared;
        private String fansName;
        /**
         * Money is a double: adding 0.1 and 0.2 gives 0.30000000000000004, so round when summing
         * or showing records.
         */
        private double money;
        private String createdAt;
        private String updatedAt;

        public int getType() {
            return type;
        }

        public int getIsShared() {
            return isShared;
        }

        public String getFansName() {
            return fansName;
        }

        public double getMoney() {
            return money;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
