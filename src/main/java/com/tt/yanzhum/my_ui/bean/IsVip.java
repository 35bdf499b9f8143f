package com.tt.yanzhum.my_ui.bean;

/**
 * is_vip 1 means the user is a black-card member.
 */
public class IsVip {
    /**
     * When the reply lacks is_vip the field stays 0, which is not the member value 1.
     */
    private int is_vip;

    public int getIs_vip() {
        return is_vip;
    }
}
