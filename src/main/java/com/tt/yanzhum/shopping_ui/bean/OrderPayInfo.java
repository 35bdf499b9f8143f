/*
 * Carries the payment parameters the server returns for one order. It has only getters.
 * PayActivityFragment copies the WeChat fields into a PayReq or passes orderStr to the Alipay
 * task.
 */
package com.tt.yanzhum.shopping_ui.bean;

/**
 * What starts a payment: the WeChat pay request fields, or orderStr for Alipay.
 */
public class OrderPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Held as a number but passed to PayReq.timeStamp as a string.
     */
    private long timestamp;
    private String sign;
    private String orderStr;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderStr() {
        return orderStr;
    }
}
