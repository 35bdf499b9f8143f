/*
 * Holds three values from a promotion check: an int usability flag, the amount taken off and the
 * resulting price, with plain getters, setters and a toString.
 */
package com.tt.yanzhum.shopping_ui.bean;

public class PromotionOfferResult {

    private int is_usable;
    private double reduce_value;
    /**
     * Nothing here derives real_price from reduce_value; both are stored exactly as set, so the
     * two may disagree.
     */
    private double real_price;


    public int getIs_usable() {
        return is_usable;
    }

    public void setIs_usable(int is_usable) {
        this.is_usable = is_usable;
    }

    public double getReduce_value() {
        return reduce_value;
    }

    public void setReduce_value(double reduce_value) {
        this.reduce_value = reduce_value;
    }

    public double getReal_price() {
        return real_price;
    }

    public void setReal_price(double real_price) {
        this.real_price = real_price;
    }

    @Override
    public String toString() {
        return "PromotionOfferResult{" +
                "is_usable=" + is_usable +
                ", reduce_value=" + reduce_value +
                ", real_price=" + real_price +
                '}';
    }
}
