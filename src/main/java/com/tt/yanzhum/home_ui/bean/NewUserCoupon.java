package com.tt.yanzhum.home_ui.bean;

/**
 * The new user's coupon bag (v4.Coupon/couponBag). type "2" links to the goods data_id, any other
 * type to the h5_url page; both are read as fields.
 */
public class NewUserCoupon {
    /**
     * Public and read directly, like data_id. "2" is matched as a string.
     */
    public String type;
    public String data_id;
    private String h5_url;
    private String img_url;

    public String getH5_url() {
        return h5_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
