/*
 * Holds one int flag, 0 until set through its setter.
 */
package com.tt.yanzhum.home_ui.bean;

public class Buyer {
    private int is_buyer;

    public int getIs_buyer() {
        return is_buyer;
    }

    public void setIs_buyer(int is_buyer) {
        this.is_buyer = is_buyer;
    }
}
