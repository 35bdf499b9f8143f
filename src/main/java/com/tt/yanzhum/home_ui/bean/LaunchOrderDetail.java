/*
 * Holds one bargain order as parsed from the server reply. Every field is private and has only a
 * getter, so the object is filled by a parser that writes fields directly and is read-only to the
 * app. Prices are doubles, counts are ints, and the recommended orders come as a nested list of
 * KandanRecommends.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * Details of one bargain order (v4.Bargain/launchOrderDetail). splitCount - respondCount is the
 * number of shares left; endAt is the end time in UTC.
 */
public class LaunchOrderDetail {
    private int goodsId;
    private String uuid;
    private String goodsName;
    private double curPrice;
    private double money;
    private double subMoney;
    /**
     * payOrderId is a String here, the same type KandanRecommends uses for its own payOrderId.
     */
    private String payOrderId;
    private int splitCount;
    private int respondCount;
    private double price;
    private List<String> images;
    private String descUrl;
    private String endAt;
    /**
     * A reply that leaves the recommendations out reads as null here, not as an empty list,
     * because no field has a default value.
     */
    private List<KandanRecommends> recommonds;

    public int getGoodsId() {
        return goodsId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getCurPrice() {
        return curPrice;
    }

    public double getMoney() {
        return money;
    }

    public double getSubMoney() {
        return subMoney;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public int getSplitCount() {
        return splitCount;
    }

    public int getRespondCount() {
        return respondCount;
    }

    public double getPrice() {
        return price;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public String getEndAt() {
        return endAt;
    }

    public List<KandanRecommends> getRecommonds() {
        return recommonds;
    }
}
