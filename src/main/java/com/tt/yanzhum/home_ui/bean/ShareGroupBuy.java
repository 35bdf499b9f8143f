/*
 * Holds the text for one group-buy share view as twelve String fields, each with a plain getter
 * and setter and no checks. Every value is a String, including the prices and the is_show fields,
 * so callers compare or parse them themselves rather than reading numbers or booleans. No
 * constructor sets defaults, so each field is null until set.
 */
package com.tt.yanzhum.home_ui.bean;

public class ShareGroupBuy {

    private String head_url;
    private String price_desc;
    private String group_price_desc;
    private String product_url;
    private String sub_title;
    private String nick_name;
    /**
     * is_show and is_show_logo are Strings, not booleans, so tests must compare text. Calling
     * equals on a literal, as in "1".equals(getIs_show()), avoids a NullPointerException when the
     * field is unset.
     */
    private String is_show;
    /**
     * group_price and price are Strings, so any math needs parsing. For example,
     * Double.parseDouble("9.90") gives 9.9, while a null or non-numeric value makes that call
     * throw.
     */
    private String group_price;
    private String qrcode_url;
    private String title;
    private String price;
    private String is_show_logo;

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public String getGroup_price_desc() {
        return group_price_desc;
    }

    public void setGroup_price_desc(String group_price_desc) {
        this.group_price_desc = group_price_desc;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_show_logo() {
        return is_show_logo;
    }

    public void setIs_show_logo(String is_show_logo) {
        this.is_show_logo = is_show_logo;
    }

    @Override
    public String toString() {
        // Wraps every field in single quotes, so a null field prints as 'null' and can be told
        // apart from an empty one, which prints as ''.
        return "ShareGroupBuy{" +
                "head_url='" + head_url + '\'' +
                ", price_desc='" + price_desc + '\'' +
                ", group_price_desc='" + group_price_desc + '\'' +
                ", product_url='" + product_url + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", is_show='" + is_show + '\'' +
                ", group_price='" + group_price + '\'' +
                ", qrcode_url='" + qrcode_url + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", is_show_logo='" + is_show_logo + '\'' +
                '}';
    }
}
