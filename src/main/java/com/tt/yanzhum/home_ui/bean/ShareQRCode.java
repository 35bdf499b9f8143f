/*
 * Holds one product's share data as nine String fields with plain getters and setters and no
 * checks. Two pairs of fields differ only by a _base64 suffix (qrcode and qrcode_base64, img_sm
 * and img_sm_base64); the class keeps each pair separate and never converts one into the other.
 * Numeric-looking values such as price and vip_price are Strings too, so callers must parse them.
 */
package com.tt.yanzhum.home_ui.bean;

public class ShareQRCode {

    private String sku_id;
    private String qrcode;
    private String share_href;
    /**
     * Stored by reference with no decoding or length check, so whatever String the setter receives
     * is returned unchanged.
     */
    private String qrcode_base64;
    private String sku_name;
    private String price;
    private String img_sm;
    private String img_sm_base64;
    private String vip_price;

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getShare_href() {
        return share_href;
    }

    public void setShare_href(String share_href) {
        this.share_href = share_href;
    }

    public String getQrcode_base64() {
        return qrcode_base64;
    }

    public void setQrcode_base64(String qrcode_base64) {
        this.qrcode_base64 = qrcode_base64;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg_sm() {
        return img_sm;
    }

    public void setImg_sm(String img_sm) {
        this.img_sm = img_sm;
    }

    public String getImg_sm_base64() {
        return img_sm_base64;
    }

    public void setImg_sm_base64(String img_sm_base64) {
        this.img_sm_base64 = img_sm_base64;
    }

    @Override
    public String toString() {
        // Prints every field except vip_price, so a log line built from this will not show it.
        return "ShareQRCode{" +
                "sku_id='" + sku_id + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", share_href='" + share_href + '\'' +
                ", qrcode_base64='" + qrcode_base64 + '\'' +
                ", sku_name='" + sku_name + '\'' +
                ", price='" + price + '\'' +
                ", img_sm='" + img_sm + '\'' +
                ", img_sm_base64='" + img_sm_base64 + '\'' +
                '}';
    }
}
