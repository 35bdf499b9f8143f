package com.tt.yanzhum.my_ui.bean;

/**
 * A goods item that can be had for donated steps.
 */
public class RunShop {
    private String skuName;
    private String imgSm;
    private int needSteps;
    private double price;

    public String getSkuName() {
        return skuName;
    }

    public String getImgSm() {
        return imgSm;
    }

    public int getNeedSteps() {
        return needSteps;
    }

    public double getPrice() {
        return price;
    }
}
