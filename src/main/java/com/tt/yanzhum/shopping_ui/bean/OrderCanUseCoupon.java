package com.tt.yanzhum.shopping_ui.bean;

import java.util.List;

/**
 * Coupons for an order, split in usable and unusable ones.
 */
public class OrderCanUseCoupon {
    private UsableBean usable;
    /**
     * Same shape as usable.
     */
    private UsableBean un_usable;

    public UsableBean getUsable() {
        return usable;
    }

    public UsableBean getUn_usable() {
        return un_usable;
    }

    /**
     * A group of coupons and their count.
     */
    public static class UsableBean {
        /**
         * Sent apart from coupon_arr; nothing here checks it against the list size.
         */
        private int num;
        private List<CouponArrBean> coupon_arr;

        public int getNum() {
            return num;
        }

        public List<CouponArrBean> getCoupon_arr() {
            return coupon_arr;
        }
    }

    /**
     * type 1 is an amount off, other types a discount. selected is the local choice of the user.
     */
    public static class CouponArrBean {
        private int coupon_id;
        private String coupon_title;
        /**
         * Decides how coupon is read: 1 means an amount off.
         */
        private int type;
        private String coupon;
        private String condition;
        /**
         * Kept as text; nothing here parses it.
         */
        private String start_use_time;
        private String end_use_time;
        /**
         * Not filled from the response until set locally; starts false.
         */
        private boolean selected;

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_title() {
            return coupon_title;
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

        public String getStart_use_time() {
            return start_use_time;
        }

        public String getEnd_use_time() {
            return end_use_time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
