package com.tt.yanzhum.home_ui.bean;

/**
 * A recommended bargain order shown under a bargain order's details.
 */
public class KandanRecommends {
    /**
     * Identifies the recommended bargain order, as payOrderId does in LaunchOrderDetail.
     */
    private String payOrderId;
    private String gifUrl;
    private String remark;
    private double price;

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getRemark() {
        return remark;
    }

    public double getPrice() {
        return price;
    }
}
