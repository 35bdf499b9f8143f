/*
 * Read-only commission use with order id, time, amount string and type name.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * A use of the commission.
 */
public class PromoteUsed {
    /**
     * A long, so order ids beyond the int range fit.
     */
    private long order_id;
    private String create_time;
    private String money;
    private String typeName;

    public long getOrder_id() {
        return order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public String getTypeName() {
        return typeName;
    }
}
