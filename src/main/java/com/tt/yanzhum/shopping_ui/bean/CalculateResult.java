/*
 * Holds a cost summary: three totals as double and two money figures as String, each read and
 * written through its own getter and setter with no checks or arithmetic, plus a toString that
 * prints all five fields.
 */
package com.tt.yanzhum.shopping_ui.bean;

/**
 * 查看费用相关信息
 */

public class CalculateResult {
    private double total_price;
    private double total_price_yh;
    private double total_price_cuxiao;
    /**
     * Unlike the three totals, this is a String, so whatever text is set is kept exactly, trailing
     * zeros included. It is null until set, and toString then prints null.
     */
    private String real_money;
    private String summation;

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getTotal_price_yh() {
        return total_price_yh;
    }

    public void setTotal_price_yh(double total_price_yh) {
        this.total_price_yh = total_price_yh;
    }

    public double getTotal_price_cuxiao() {
        return total_price_cuxiao;
    }

    public void setTotal_price_cuxiao(double total_price_cuxiao) {
        this.total_price_cuxiao = total_price_cuxiao;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getSummation() {
        return summation;
    }

    public void setSummation(String summation) {
        this.summation = summation;
    }
    @Override
    public String toString() {
        return "CalculateResult{" +
                "total_price=" + total_price +
                ", total_price_yh=" + total_price_yh +
                ", total_price_cuxiao=" + total_price_cuxiao +
                ", real_money=" + real_money +
                ", summation=" + summation +
                '}';
    }

}
