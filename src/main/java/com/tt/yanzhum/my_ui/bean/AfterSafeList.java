/*
 * Holds one order item that may get after-sale service. It carries the order and SKU ids, name,
 * image, paid price, quantity and creation time. It also carries the receiver's name and phone,
 * plus the address both as separate parts with codes and as one full string. It has getters only.
 * All fields are primitives or Strings, so the whole object, address included, can be serialized
 * into an intent extra.
 */
package com.tt.yanzhum.my_ui.bean;

import java.io.Serializable;

/**
 * An order item that can get after-sale service, with its receiving address. A positive
 * third_parent_order_id marks a third-party order. It travels as the "orderItem" extra, so it is
 * Serializable.
 */
public class AfterSafeList implements Serializable {
    /**
     * When not set, this stays 0, which does not count as a third-party order under the
     * positive-value rule.
     */
    private long third_parent_order_id;
    private String order_id;
    private String sku_id;
    /**
     * A second SKU id, held as a long beside the string sku_id.
     */
    private long jd_sku_id;
    private String sku_name;
    private String img;
    private String pay_goods_price;
    /**
     * Quantity of this item in the order; defaults to 0 when not set.
     */
    private int goods_number;
    private String create_time;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String town;
    private String detail_address;
    /**
     * all_address and the separate parts with their codes are independent fields; nothing here
     * joins them or checks one against the other.
     */
    private String all_address;
    /**
     * The four region codes are ints and default to 0 when not set.
     */
    private int province_code;
    private int city_code;
    private int area_code;
    private int town_code;

    public long getThird_parent_order_id() {
        return third_parent_order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public long getJd_sku_id() {
        return jd_sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getImg() {
        return img;
    }

    public String getPay_goods_price() {
        return pay_goods_price;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getTown() {
        return town;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getAll_address() {
        return all_address;
    }

    public int getProvince_code() {
        return province_code;
    }

    public int getCity_code() {
        return city_code;
    }

    public int getArea_code() {
        return area_code;
    }

    public int getTown_code() {
        return town_code;
    }
}
