/*
 * Holds the promotion attached to a product: an id, a name, an is_meiman int, a total_youhui text
 * value, a type object with name and sales tag, and a list of rule entries. Each rule entry has x,
 * y and type strings. Accessors store and return values unchanged, and each class's toString
 * expands its nested objects.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class ProductDetailActivity {

    /**
     * id : 32
     * name : Burberry 感冒exo翻译 大风df
     * is_meiman : 0
     * total_youhui : 231
     * market_cuxiao_type : {"name":"满减","sales_tag":"满减"}
     * market_activity_cuxiao : [{"x":"12","y":"55","type":"满减"}]
     */

    private int id;
    private String name;
    private int is_meiman;
    /**
     * Text even when numeric, as in the sample "231", so parse it before any arithmetic.
     */
    private String total_youhui;
    private MarketCuxiaoTypeBean market_cuxiao_type;
    /**
     * Null until set, so iterate only after a null check; entries keep received order.
     */
    private List<MarketActivityCuxiaoBean> market_activity_cuxiao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_meiman() {
        return is_meiman;
    }

    public void setIs_meiman(int is_meiman) {
        this.is_meiman = is_meiman;
    }

    public String getTotal_youhui() {
        return total_youhui;
    }

    public void setTotal_youhui(String total_youhui) {
        this.total_youhui = total_youhui;
    }

    public MarketCuxiaoTypeBean getMarket_cuxiao_type() {
        return market_cuxiao_type;
    }

    public void setMarket_cuxiao_type(MarketCuxiaoTypeBean market_cuxiao_type) {
        this.market_cuxiao_type = market_cuxiao_type;
    }

    public List<MarketActivityCuxiaoBean> getMarket_activity_cuxiao() {
        return market_activity_cuxiao;
    }

    public void setMarket_activity_cuxiao(List<MarketActivityCuxiaoBean> market_activity_cuxiao) {
        this.market_activity_cuxiao = market_activity_cuxiao;
    }




    @Override
    public String toString() {
        // Nested values print through their own overrides, so the type object and every rule entry
        // appear in full on one line.
        return "ProductDetailActivity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", is_meiman=" + is_meiman +
                ", total_youhui='" + total_youhui + '\'' +
                ", market_cuxiao_type=" + market_cuxiao_type +
                ", market_activity_cuxiao=" + market_activity_cuxiao +
                '}';
    }

    /**
     * In the sample, name and sales_tag carry the same text, but they are separate fields and may
     * differ, so pick the one the screen needs.
     */
    public static class MarketCuxiaoTypeBean {
        /**
         * name : 满减
         * sales_tag : 满减
         */

        private String name;
        private String sales_tag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSales_tag() {
            return sales_tag;
        }

        public void setSales_tag(String sales_tag) {
            this.sales_tag = sales_tag;
        }

        @Override
        public String toString() {
            return "MarketCuxiaoTypeBean{" +
                    "name='" + name + '\'' +
                    ", sales_tag='" + sales_tag + '\'' +
                    '}';
        }
    }

    /**
     * One rule of the promotion. x and y are strings, e.g. "12" and "55", so numeric use needs
     * Integer.parseInt or similar, which throws on non-numeric text.
     */
    public static class MarketActivityCuxiaoBean {
        /**
         * x : 12
         * y : 55
         * type : 满减
         */
        private String x;

        private String y;
        private String type;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "MarketActivityCuxiaoBean{" +
                    "x=" + x +
                    ", y='" + y + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
