package com.tt.yanzhum.shopping_ui.bean;

/**
 * A submitted order: status 11 means it needs no payment.
 */
public class SubmitOrderResult {
    private String order_id;
    /**
     * 11 is the only value given a meaning in this class.
     */
    private int order_status;

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }
}
