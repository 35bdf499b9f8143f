/*
 * Holds one coupon record as plain mutable state. It has nineteen private fields, each with a
 * getter that returns the stored value unchanged and a setter that overwrites it, plus a toString
 * for logging. No constructor is declared, so a fresh instance has every int at 0 and every String
 * at null until setters run. No method checks or relates one field to another, so any rule tying
 * fields together must be kept by the code that fills or reads the bean.
 */
package com.tt.yanzhum.home_ui.bean;

public class ProductDetailCoupon {

    /**
     * id and coupon_id are separate fields with separate accessors, and nothing here copies one
     * into the other, so each must be set on its own.
     */
    private int id;
    private int type;
    /**
     * description, coupon and condition are free text whose getters can return null, so callers
     * must check before calling String methods on them.
     */
    private String description;
    private String coupon;
    private String condition;
    /**
     * range is an int kept apart from the String range_data; neither is parsed or checked against
     * the other.
     */
    private int range;
    private String range_data;
    private int grant_num;
    private int ku_cun;
    /**
     * The four time fields are stored as raw Strings with no parsing or ordering check, so a start
     * later than its end is accepted as is.
     */
    private String start_time;
    private String end_time;
    private String start_use_time;
    private String end_use_time;
    /**
     * The is_ ints and the other int fields take any int value; the class gives no meaning to 0 or
     * 1 and enforces no range.
     */
    private int is_youxiaotian;
    private int youxiaotian;
    private int xianling_type;
    private int coupon_id;
    private int is_login;
    private int is_have;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public String getRange_data() {
        return range_data;
    }

    public void setRange_data(String range_data) {
        this.range_data = range_data;
    }

    public int getGrant_num() {
        return grant_num;
    }

    public void setGrant_num(int grant_num) {
        this.grant_num = grant_num;
    }

    public int getKu_cun() {
        return ku_cun;
    }

    public void setKu_cun(int ku_cun) {
        this.ku_cun = ku_cun;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_use_time() {
        return start_use_time;
    }

    public void setStart_use_time(String start_use_time) {
        this.start_use_time = start_use_time;
    }

    public String getEnd_use_time() {
        return end_use_time;
    }

    public void setEnd_use_time(String end_use_time) {
        this.end_use_time = end_use_time;
    }

    public int getIs_youxiaotian() {
        return is_youxiaotian;
    }

    public void setIs_youxiaotian(int is_youxiaotian) {
        this.is_youxiaotian = is_youxiaotian;
    }

    public int getYouxiaotian() {
        return youxiaotian;
    }

    public void setYouxiaotian(int youxiaotian) {
        this.youxiaotian = youxiaotian;
    }

    public int getXianling_type() {
        return xianling_type;
    }

    public void setXianling_type(int xianling_type) {
        this.xianling_type = xianling_type;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public int getIs_have() {
        return is_have;
    }

    public void setIs_have(int is_have) {
        this.is_have = is_have;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null String appears as the word null.
        // description, coupon, condition and range_data are wrapped in single quotes, while the
        // four time Strings are printed bare.
        return "ProductDetailCoupon{" +
                "id=" + id +
                ", type=" + type +
                ", description='" + description + '\'' +
                ", coupon='" + coupon + '\'' +
                ", condition='" + condition + '\'' +
                ", range=" + range +
                ", range_data='" + range_data + '\'' +
                ", grant_num=" + grant_num +
                ", ku_cun=" + ku_cun +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", start_use_time=" + start_use_time +
                ", end_use_time=" + end_use_time +
                ", is_youxiaotian=" + is_youxiaotian +
                ", youxiaotian=" + youxiaotian +
                ", xianling_type=" + xianling_type +
                ", coupon_id=" + coupon_id +
                ", is_login=" + is_login +
                ", is_have=" + is_have +
                '}';
    }
}
