/*
 * Holds the data for one product detail view as a mutable bean. A nested DetailsBean carries one
 * attribute group, and inside it AttributeArrBean entries hold the values of that group. A
 * ProductDetails owns a list of DetailsBean and each DetailsBean owns a list of AttributeArrBean,
 * so the whole tree is reached through getDetails and then getAttribute_arr. Most getters return
 * the stored field as is; only the three video getters replace null with an empty string. The
 * toString methods walk the same tree, printing nested lists through their elements' toString.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class ProductDetails {

    /**
     * sku_id is an int here while AttributeArrBean.sku_id is a String, so comparing them needs a
     * conversion, e.g. String.valueOf(getSku_id()).equals(entry.getSku_id()).
     */
    private int sku_id;
    private int is_collect;
    private int status;
    private String sku_name;
    private String share_href;
    /**
     * price, jd_price and vip_price are doubles held in binary floating point, so display code
     * must round: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private double jd_price;
    private String sku_unique_num;
    /**
     * hide_jd_price, is_collect and the is_show_ ints are plain ints; nothing in the class
     * restricts them to 0 or 1.
     */
    private int hide_jd_price;
    private String img_sm;
    private String h5_href;
    /**
     * images and details start as null, since no constructor sets them, so callers must check for
     * null before iterating.
     */
    private List<String> images;
    private List<DetailsBean> details;
    private int is_show_commission;
    /**
     * commission and savemoney are Strings, not numbers, so any arithmetic on them needs parsing
     * by the caller.
     */
    private String commission;
    private String commission_tag;
    private int is_show_point;
    private int point;
    private int is_show_savemoney;
    private String savemoney;
    private String savemoney_tag;
    private int type;
    private double vip_price;
    private int abroad;
    private int integral;
    private int freight;
    /**
     * jd_sku_id is a long while sku_id is an int, so their ranges differ; a value above 2147483647
     * fits only in jd_sku_id.
     */
    private long jd_sku_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getJd_sku_id() {
        return jd_sku_id;
    }

    public void setJd_sku_id(long jd_sku_id) {
        this.jd_sku_id = jd_sku_id;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getAbroad() {
        return abroad;
    }

    public void setAbroad(int abroad) {
        this.abroad = abroad;
    }

    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getShare_href() {
        return share_href;
    }

    public void setShare_href(String share_href) {
        this.share_href = share_href;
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

    public String getSku_unique_num() {
        return sku_unique_num;
    }

    public void setSku_unique_num(String sku_unique_num) {
        this.sku_unique_num = sku_unique_num;
    }

    public int getHide_jd_price() {
        return hide_jd_price;
    }

    public void setHide_jd_price(int hide_jd_price) {
        this.hide_jd_price = hide_jd_price;
    }

    public String getImg_sm() {
        return img_sm;
    }

    public void setImg_sm(String img_sm) {
        this.img_sm = img_sm;
    }

    public String getH5_href() {
        return h5_href;
    }

    public void setH5_href(String h5_href) {
        this.h5_href = h5_href;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's images.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Same reference rule as images: the returned list is the bean's own, and each element's
     * attribute_arr is shared the same way.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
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
     * Groups one attribute, by name and id, with the list of values recorded for it.
     */
    public static class DetailsBean {

        private String attribute_name;
        private int attribute_id;
        /**
         * Each entry has its own sku_id field, so different entries in one list can hold different
         * SKU ids.
         */
        private List<AttributeArrBean> attribute_arr;

        public String getAttribute_name() {
            return attribute_name;
        }

        public void setAttribute_name(String attribute_name) {
            this.attribute_name = attribute_name;
        }

        public int getAttribute_id() {
            return attribute_id;
        }

        public void setAttribute_id(int attribute_id) {
            this.attribute_id = attribute_id;
        }

        public List<AttributeArrBean> getAttribute_arr() {
            return attribute_arr;
        }

        public void setAttribute_arr(List<AttributeArrBean> attribute_arr) {
            this.attribute_arr = attribute_arr;
        }

        @Override
        public String toString() {
            return "DetailsBean{" +
                    "attribute_name='" + attribute_name + '\'' +
                    ", attribute_id=" + attribute_id +
                    ", attribute_arr=" + attribute_arr +
                    '}';
        }

        /**
         * One attribute value; is_select and is_check are separate ints, each set and read on its
         * own with no link between them.
         */
        public static class AttributeArrBean {

            private String sku_id;
            private String attr_value;
            private int is_select;
            private int is_check;

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }

            public int getIs_select() {
                return is_select;
            }

            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            @Override
            public String toString() {
                return "AttributeArrBean{" +
                        "sku_id=" + sku_id +
                        ", attr_value='" + attr_value + '\'' +
                        ", is_select=" + is_select +
                        ", is_check=" + is_check +
                        '}';
            }
        }
    }

    /**
     * These video fields belong to ProductDetails itself even though they are declared after the
     * nested class. Their getters are the only ones in the class that turn null into "".
     */
    private String video;
    private String video_log;
    private String video_img;

    public String getVideo() {
        // Returning "" for null lets callers test with isEmpty() without a null check, but an
        // absent value and an empty one look the same through this getter.
        return video == null ? "" : video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_log() {
        return video_log == null ? "" : video_log;
    }

    public void setVideo_log(String video_log) {
        this.video_log = video_log;
    }

    public String getVideo_img() {
        return video_img == null ? "" : video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so unset video fields print as null even though their getters
        // return "". The fields type, vip_price, abroad, integral, freight and jd_sku_id are not
        // printed at all.
        return "ProductDetails{" +
                "sku_id=" + sku_id +
                ", is_collect=" + is_collect +
                ", status=" + status +
                ", sku_name='" + sku_name + '\'' +
                ", share_href='" + share_href + '\'' +
                ", price=" + price +
                ", jd_price=" + jd_price +
                ", sku_unique_num='" + sku_unique_num + '\'' +
                ", hide_jd_price=" + hide_jd_price +
                ", img_sm='" + img_sm + '\'' +
                ", h5_href='" + h5_href + '\'' +
                ", images=" + images +
                ", details=" + details +
                ", is_show_commission=" + is_show_commission +
                ", commission=" + commission +
                ", commission_tag='" + commission_tag + '\'' +
                ", is_show_point=" + is_show_point +
                ", point=" + point +
                ", is_show_savemoney=" + is_show_savemoney +
                ", savemoney=" + savemoney +
                ", savemoney_tag=" + savemoney_tag +
                ", video=" + video +
                ", video_img=" + video_img +
                ", video_log=" + video_log +
                '}';
    }
}
