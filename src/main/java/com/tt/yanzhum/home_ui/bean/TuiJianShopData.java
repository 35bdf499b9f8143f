/*
 * Holds one product entry as eight mutable String fields, filled either field by field through the
 * setters or all at once through the full constructor. No method parses or checks a value, and no
 * method depends on another being called first.
 */
package com.tt.yanzhum.home_ui.bean;

public class TuiJianShopData {

    private String skuId;
    private String skuName;

    /**
     * Every price is kept as text, so nothing here ensures it is numeric; callers doing arithmetic
     * must parse it and handle malformed or null values themselves.
     */
    private String jdPrice;
    private String price;
    private String imgSm;
    private String vipPrice;
    private String ads;
    private String abroad;

    /**
     * Leaves every field null, so each getter returns null until its setter runs.
     */
    public TuiJianShopData() {
    }

    /**
     * All eight parameters are Strings, so passing them out of order still compiles; the order is
     * skuId, skuName, jdPrice, price, imgSm, vipPrice, ads, abroad.
     */
    public TuiJianShopData(String skuId, String skuName, String jdPrice, String price, String imgSm, String vipPrice, String ads, String abroad) {
        this.skuId = skuId;
        this.skuName = skuName;
        this.jdPrice = jdPrice;
        this.price = price;
        this.imgSm = imgSm;
        this.vipPrice = vipPrice;
        this.ads = ads;
        this.abroad = abroad;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getJdPrice() {
        return jdPrice;
    }

    public void setJdPrice(String jdPrice) {
        this.jdPrice = jdPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgSm() {
        return imgSm;
    }

    public void setImgSm(String imgSm) {
        this.imgSm = imgSm;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getAbroad() {
        return abroad;
    }

    public void setAbroad(String abroad) {
        this.abroad = abroad;
    }
}
