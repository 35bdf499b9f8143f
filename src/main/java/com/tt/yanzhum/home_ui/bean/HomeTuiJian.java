/*
 * Holds one product item with its id, name, brand, image, several prices, and display flags for
 * commission, points, saved money and rebate, each flag paired with its value and a tag string.
 * The getters return fields as they are with no null fallback, so a String getter gives null when
 * its value was never set.
 */
package com.tt.yanzhum.home_ui.bean;

public class HomeTuiJian {

    /**
     * sku_id is a String, so ids are compared with equals rather than ==.
     */
    private String sku_id;
    private String sku_name;
    /**
     * vip_price is a String while price, jd_price and shop_price are doubles, so it has to be
     * parsed before it can be compared with them.
     */
    private String vip_price;
    private String brand_name;
    private double price;
    /**
     * jd_price is a double here but a String in BaopinList.RecordList and
     * ClassMuBean.RecordListBean, so copying a value between them needs parsing or formatting.
     */
    private double jd_price;
    private double shop_price;
    private String img_sm;
    /**
     * hide_jd_price, is_show_commission, is_show_point and is_show_savemoney are int flags that
     * read 0 until set; nothing here maps them to booleans.
     */
    private int hide_jd_price;
    private int is_show_commission;
    private String commission;
    private String commission_tag;
    private int is_show_point;
    private int point;
    private int is_show_savemoney;
    private String savemoney;
    private String savemoney_tag;
    /**
     * rebate, is_show_rebate and rebate_tag are public with no accessors, and is_show_rebate is a
     * String, unlike the int is_show flags, so it is tested with equals.
     */
    public String rebate;
    public String is_show_rebate;
    public String rebate_tag;
    /**
     * ads, abroad, is_down and integral have accessors but are left out of toString, as are
     * vip_price and shop_price.
     */
    private String ads;
    private int abroad;
    private int is_down;
    private int integral;

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public int getAbroad() {
        return abroad;
    }

    public void setAbroad(int abroad) {
        this.abroad = abroad;
    }

    public int getIs_down() {
        return is_down;
    }

    public void setIs_down(int is_down) {
        this.is_down = is_down;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getShop_price() {
        return shop_price;
    }

    public void setShop_price(double shop_price) {
        this.shop_price = shop_price;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getJd_price() {
        return jd_price;
    }

    public void setJd_price(double jd_price) {
        this.jd_price = jd_price;
    }

    public String getImg_sm() {
        return img_sm;
    }

    public void setImg_sm(String img_sm) {
        this.img_sm = img_sm;
    }

    public int getHide_jd_price() {
        return hide_jd_price;
    }

    public void setHide_jd_price(int hide_jd_price) {
        this.hide_jd_price = hide_jd_price;
    }

    public int getIs_show_commission() {
        return is_show_commission;
    }

    public void setIs_show_commission(int is_show_commission) {
        this.is_show_commission = is_show_commission;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission_tag() {
        return commission_tag;
    }

    public void setCommission_tag(String commission_tag) {
        this.commission_tag = commission_tag;
    }

    public int getIs_show_point() {
        return is_show_point;
    }

    public void setIs_show_point(int is_show_point) {
        this.is_show_point = is_show_point;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getIs_show_savemoney() {
        return is_show_savemoney;
    }

    public void setIs_show_savemoney(int is_show_savemoney) {
        this.is_show_savemoney = is_show_savemoney;
    }

    /**
     * savemoney is a String and is returned as stored, so a caller that needs it as a number has
     * to parse it.
     */
    public String getSavemoney() {
        return savemoney;
    }

    public void setSavemoney(String savemoney) {
        this.savemoney = savemoney;
    }

    public String getSavemoney_tag() {
        return savemoney_tag;
    }

    public void setSavemoney_tag(String savemoney_tag) {
        this.savemoney_tag = savemoney_tag;
    }



    /**
     * Double fields print through Double.toString, so a price of 12.5 shows as 12.5 and a price of
     * 10 shows as 10.0.
     */
    @Override
    public String toString() {
        return "HomeTuiJian{" +
                "sku_id='" + sku_id + '\'' +
                ", sku_name='" + sku_name + '\'' +
                ", brand_name='" + brand_name + '\'' +
                ", price=" + price +
                ", jd_price=" + jd_price +
                ", img_sm='" + img_sm + '\'' +
                ", hide_jd_price=" + hide_jd_price +
                ", is_show_commission=" + is_show_commission +
                ", commission='" + commission + '\'' +
                ", commission_tag='" + commission_tag + '\'' +
                ", is_show_point=" + is_show_point +
                ", point=" + point +
                ", is_show_savemoney=" + is_show_savemoney +
                ", savemoney='" + savemoney + '\'' +
                ", savemoney_tag='" + savemoney_tag + '\'' +
                ", rebate='" + rebate + '\'' +
                ", is_show_rebate='" + is_show_rebate + '\'' +
                ", rebate_tag='" + rebate_tag + '\'' +
                '}';
    }
}
