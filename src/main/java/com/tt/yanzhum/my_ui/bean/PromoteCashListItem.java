package com.tt.yanzhum.my_ui.bean;

/**
 * A cash withdrawal application: status 0 under review, 1 rejected, 2 done.
 */
public class PromoteCashListItem {
    private String create_time;
    private String money;
    /**
     * An int code; values other than 0, 1 and 2 have no name here.
     */
    private int status;

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }
}
