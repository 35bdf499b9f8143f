/*
 * Read-only holder for one coupon response: three per-tab counts plus the coupon list. Each coupon
 * carries its kind, face text, use condition, description, validity window and state.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * The user's coupons with the counts of the three tabs: unused, used and expired.
 */
public class Coupon {
    /**
     * The tab counts are kept as sent. Nothing here derives them from user_coupon, so they need
     * not match that list's size.
     */
    private int state1_count;
    private int state2_count;
    private int state3_count;
    private List<UserCouponBean> user_coupon;

    public int getState1_count() {
        return state1_count;
    }

    public int getState2_count() {
        return state2_count;
    }

    public int getState3_count() {
        return state3_count;
    }

    public List<UserCouponBean> getUser_coupon() {
        return user_coupon;
    }

    /**
     * type 1 is an amount off, type 2 a discount; state 1 is usable, 2 used, others expired.
     */
    public static class UserCouponBean {
        private int id;
        private int type;
        /**
         * Kept as a string, so whether it reads as an amount off or a discount rate depends on
         * type.
         */
        private String coupon;
        private String condition;
        private String description;
        /**
         * start_time and end_time are strings as sent. No parsing or range check happens here.
         */
        private String start_time;
        private String end_time;
        private int state;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCondition() {
            return condition;
        }

        public String getDescription() {
            return description;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getState() {
            return state;
        }
    }
}
