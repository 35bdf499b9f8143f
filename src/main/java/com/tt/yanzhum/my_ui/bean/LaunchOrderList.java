/*
 * Read-only holder of one bargain order: order id, goods name, image, price and two counters.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * A bargain order of the bargain list.
 */
public class LaunchOrderList {
    private String payOrderId;
    private String goodsName;
    private String gifUrl;
    private double price;
    /**
     * splitCount and respondCount are plain server ints. Nothing here relates them or checks one
     * against the other.
     */
    private int splitCount;
    private int respondCount;

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public double getPrice() {
        return price;
    }

    public int getSplitCount() {
        return splitCount;
    }

    public int getRespondCount() {
        return respondCount;
    }
}
