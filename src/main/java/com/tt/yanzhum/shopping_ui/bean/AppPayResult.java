package com.tt.yanzhum.shopping_ui.bean;

/**
 * Result of a payment: status 0 means not paid.
 */
public class AppPayResult {
    /**
     * 0 means not paid. PayActivityFragment treats any other value as paid.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
