package com.tt.yanzhum.my_ui.bean;

/**
 * A goods item that can be had for donated steps; its sku id opens its details.
 */
public class RunShop {
    private String skuId;
    private String skuName;
    private String imgSm;
    /**
     * needSteps is a whole number of steps; price is a separate double and is not worked out from
     * it.
     */
    private int needSteps;
    private double price;

    public String getSkuId() {
        return skuId;
    }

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
