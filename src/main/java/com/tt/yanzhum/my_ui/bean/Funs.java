/*
 * Read-only fan row of avatar, nickname, registration time and money, all unparsed strings, so
 * money gets no numeric checks here.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * A fan of the user.
 */
public class Funs {
    private String avatar;
    private String nick_name;
    private String reg_time;
    private String money;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getMoney() {
        return money;
    }
}
