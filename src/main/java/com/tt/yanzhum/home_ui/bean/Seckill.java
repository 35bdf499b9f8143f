/*
 * Holds one Seckill entry as a mutable bean in which each field has a getter that returns it and a
 * setter that replaces it, with no checks and no toString. Only getAds guards against null. Four
 * fields are typed Object, so callers must test and cast whatever was stored in them.
 */
package com.tt.yanzhum.home_ui.bean;

public class Seckill {


    /**
     * ads defaults to null but getAds reports it as "", so an unset value and an empty one cannot
     * be told apart through the getter.
     */
    private String ads;

    public String getAds() {
        return ads == null ? "" : ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    private int abroad;

    public int getAbroad() {
        return abroad;
    }

    public void setAbroad(int abroad) {
        this.abroad = abroad;
    }

    private int id;

    /**
     * skuId is a long, so it can hold ids above the int limit of 2147483647.
     */
    private long skuId;

    private double seckillPrice;

    /**
     * seckillAmount and seckilledAmount are stored independently. The class neither keeps the
     * second at or below the first nor computes what is left.
     */
    private int seckillAmount;

    private int seckilledAmount;

    private String activityUuid;

    /**
     * bgColor, bgImgUrl, createDate and isOnline are typed Object, so any value can be stored;
     * readers must check with instanceof before casting, or risk a ClassCastException.
     */
    private Object bgColor;

    private Object bgImgUrl;

    /**
     * status and updateDate are raw Strings with no parsing, while createDate is an Object, so the
     * two date fields need not share a type.
     */
    private String status;

    private String updateDate;

    private Object createDate;

    private String skuName;

    /**
     * price and seckillPrice are separate doubles, and nothing here checks one against the other.
     */
    private double price;

    private String imgSm;

    private String productDesc;

    private Object isOnline;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public int getSeckillAmount() {
        return seckillAmount;
    }

    public void setSeckillAmount(int seckillAmount) {
        this.seckillAmount = seckillAmount;
    }

    public int getSeckilledAmount() {
        return seckilledAmount;
    }

    public void setSeckilledAmount(int seckilledAmount) {
        this.seckilledAmount = seckilledAmount;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public Object getBgColor() {
        return bgColor;
    }

    public void setBgColor(Object bgColor) {
        this.bgColor = bgColor;
    }

    public Object getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(Object bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImgSm() {
        return imgSm;
    }

    public void setImgSm(String imgSm) {
        this.imgSm = imgSm;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public Object getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Object isOnline) {
        this.isOnline = isOnline;
    }
}
