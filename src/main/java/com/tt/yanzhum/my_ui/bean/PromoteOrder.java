/*
 * Read-only commission record with order id, buyer name, order amount, commission, real
 * commission, remark and time, all strings as sent.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * An order that brought the user a commission.
 */
public class PromoteOrder {
    private String third_order_id;
    private String order_user_name;
    private String order_money;
    /**
     * yongjin and real_yongjin are both kept. Nothing here computes one from the other or from
     * order_money.
     */
    private String yongjin;
    private String real_yongjin;
    private String remark;
    private String create_time;

    public String getThird_order_id() {
        return third_order_id;
    }

    public String getOrder_user_name() {
        return order_user_name;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getYongjin() {
        return yongjin;
    }

    public String getReal_yongjin() {
        return real_yongjin;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
