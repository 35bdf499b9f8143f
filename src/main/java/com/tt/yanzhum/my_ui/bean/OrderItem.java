/*
 * Read-only row of the order list. It holds ids, time, status code, goods count, paid price and
 * postage as doubles, a logistics link, the latest track entry, and the goods lines with image and
 * quantity.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * An order of the order list. status is the order state code: 0 waiting for payment, 8 paid,
 * 11 waiting for delivery, 12 delivered, 2 done and so on. track is the latest logistics entry.
 */
public class OrderItem {
    /**
     * id is an int and order_id a string. They are separate values and neither is derived from the
     * other.
     */
    private int id;
    private String order_id;
    private String create_time;
    private int status;
    private int goods_number;
    /**
     * Money here is double, unlike OrderDetail's strings. Formatting for display, for example 12.5
     * to "12.50", is left to the caller.
     */
    private double pay_goods_price;
    private double postage;
    private String expressUrl;
    /**
     * A single entry, not a list. It stays null when the response carries none.
     */
    private TrackBean track;
    private List<ChildOrderBean> child_order;

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public double getPay_goods_price() {
        return pay_goods_price;
    }

    public double getPostage() {
        return postage;
    }

    public String getExpressUrl() {
        return expressUrl;
    }

    public TrackBean getTrack() {
        return track;
    }

    public List<ChildOrderBean> getChild_order() {
        return child_order;
    }

    public static class TrackBean {
        private String content;
        private String msgtime;

        public String getContent() {
            return content;
        }

        public String getMsgtime() {
            return msgtime;
        }
    }

    public static class ChildOrderBean {
        private String sku_id;
        private int buy_num;
        private String sku_name;
        private String img_sm;

        public String getSku_id() {
            return sku_id;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getImg_sm() {
            return img_sm;
        }
    }
}
