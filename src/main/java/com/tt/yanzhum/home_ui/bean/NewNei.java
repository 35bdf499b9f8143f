/*
 * Holds one activity page: its id, a coupon id, a template type, background and share images, a
 * description, an untyped coupon list and a typed list of goods. Fields are private, snake_case
 * names match the sample keys, and each has a plain getter and setter that store and return values
 * unchanged. The nested goods class pairs each optional figure with an int show flag and a tag
 * text, leaving the decision to display to the caller.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class NewNei {


    /**
     * id : 10
     * coupon_id : 907
     * name : 3212
     * tpl_type : 0
     * bg_img_url :
     * bg_color :
     * bg_color_img_path :
     * description : rew
     * weixin_share :
     * coupon_bg_img_path :
     * share_img_path :
     * market_coupon : []
     */

    private int id;
    private int coupon_id;
    private String name;
    private int tpl_type;
    private String bg_img_url;
    private String bg_color;
    private String bg_color_img_path;
    private String description;
    private String weixin_share;
    private String coupon_bg_img_path;
    private String share_img_path;
    /**
     * Element type is unknown (List<?>); the sample list is empty, and a caller reading elements
     * must cast them.
     */
    private List<?> market_coupon;
    private List<MarketActivityGoodsBean> market_activity_goods;

    /**
     * Each optional figure comes as a flag, a value and a tag, and the three are independent. The
     * sample has is_show_point 0 with point 270, so a value can be present while its flag is off;
     * check the flag before showing the value.
     */
    public static class MarketActivityGoodsBean {
        /**
         * abroad : 0
         * g_id : 1101710
         * price : 1128
         * sku_name : Vacheron Constantin江诗丹顿 老司机监制超级铜【K金单金78114大三针阿拉伯】男士机械表 黑色皮带(09)
         * hide_jd_price : 1
         * jd_price : 55
         * is_show_commission : 1
         * commission : 12%
         * commission_tag : 活动
         * is_show_savemoney : 1
         * savemoney : 707.92
         * savemoney_tag : 立减
         * is_show_point : 0
         * point : 270
         * is_down : 0
         * integral : 228
         */

        private int abroad;
        private int g_id;
        /**
         * Stored as a double; for a sample of 1128, formatting to two decimals is left to the
         * caller.
         */
        private double price;
        /**
         * Not in the sample, so it stays null when absent and image loading must handle that.
         */
        private String img_sm;
        private String sku_name;
        /**
         * Int flag that pairs with jd_price below; the price is still stored whatever this flag
         * holds.
         */
        private int hide_jd_price;
        private double jd_price;
        private int is_show_commission;
        /**
         * Text with a unit sign, e.g. "12%", so numeric use must strip the "%" before parsing to
         * get 12.
         */
        private String commission;
        private String commission_tag;
        private int is_show_savemoney;
        /**
         * Decimal amount kept as text, e.g. "707.92"; parse it before doing arithmetic.
         */
        private String savemoney;
        private String savemoney_tag;
        private int is_show_point;
        private int point;
        /**
         * Int code stored as given; sample value 0.
         */
        private int is_down;
        private int integral;
        /**
         * Not in the sample, so it reads 0.0 when absent, which looks the same as a real zero
         * price.
         */
        private double vip_price;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIs_down() {
            return is_down;
        }

        public void setIs_down(int is_down) {
            this.is_down = is_down;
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

        public int getG_id() {
            return g_id;
        }

        public void setG_id(int g_id) {
            this.g_id = g_id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getImg_sm() {
            return img_sm;
        }

        public void setImg_sm(String img_sm) {
            this.img_sm = img_sm;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public int getHide_jd_price() {
            return hide_jd_price;
        }

        public void setHide_jd_price(int hide_jd_price) {
            this.hide_jd_price = hide_jd_price;
        }

        public double getJd_price() {
            return jd_price;
        }

        public void setJd_price(double jd_price) {
            this.jd_price = jd_price;
        }

        public int getIs_show_commission() {
            return is_show_commission;
        }

        public void setIs_show_commission(int is_show_commission) {
            this.is_show_commission = is_show_commission;
        }

        public String getSavemoney_tag() {
            return savemoney_tag;
        }

        public void setSavemoney_tag(String savemoney_tag) {
            this.savemoney_tag = savemoney_tag;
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
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTpl_type() {
        return tpl_type;
    }

    public void setTpl_type(int tpl_type) {
        this.tpl_type = tpl_type;
    }

    public String getBg_img_url() {
        return bg_img_url;
    }

    public void setBg_img_url(String bg_img_url) {
        this.bg_img_url = bg_img_url;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_color_img_path() {
        return bg_color_img_path;
    }

    public void setBg_color_img_path(String bg_color_img_path) {
        this.bg_color_img_path = bg_color_img_path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWeixin_share() {
        return weixin_share;
    }

    public void setWeixin_share(String weixin_share) {
        this.weixin_share = weixin_share;
    }

    public String getCoupon_bg_img_path() {
        return coupon_bg_img_path;
    }

    public void setCoupon_bg_img_path(String coupon_bg_img_path) {
        this.coupon_bg_img_path = coupon_bg_img_path;
    }

    public String getShare_img_path() {
        return share_img_path;
    }

    public void setShare_img_path(String share_img_path) {
        this.share_img_path = share_img_path;
    }

    public List<?> getMarket_coupon() {
        return market_coupon;
    }

    public void setMarket_coupon(List<?> market_coupon) {
        this.market_coupon = market_coupon;
    }

    public List<MarketActivityGoodsBean> getMarket_activity_goods() {
        return market_activity_goods;
    }

    public void setMarket_activity_goods(List<MarketActivityGoodsBean> market_activity_goods) {
        this.market_activity_goods = market_activity_goods;
    }
}
