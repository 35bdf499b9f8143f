package com.tt.yanzhum.home_ui.bean;

/**
 * Number of goods in the cart.
 */
public class CartNum {
    /**
     * Cart item count. The seckill page ignores negative values and shows zero or more on the
     * badge.
     */
    private int nums;

    public int getNums() {
        return nums;
    }
}
