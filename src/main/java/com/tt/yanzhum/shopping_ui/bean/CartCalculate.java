/*
 * Carries three checkout amounts (pay, total and reduce price) as plain doubles with getters,
 * setters and a toString. Nothing ties them together: pay_price is not computed from the other
 * two, and each stays 0.0 until set.
 */
package com.tt.yanzhum.shopping_ui.bean;

/**
 * 购物车结算页面需要的实体类
 */

public class CartCalculate {

    private double pay_price;
    private double total_price;
    private double reduce_price;

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getReduce_price() {
        return reduce_price;
    }

    public void setReduce_price(double reduce_price) {
        this.reduce_price = reduce_price;
    }

    @Override
    public String toString() {
        return "CartCalculate{" +
                "pay_price=" + pay_price +
                ", total_price=" + total_price +
                ", reduce_price=" + reduce_price +
                '}';
    }
}
