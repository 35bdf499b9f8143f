/*
 * Holds three string values with plain getters and setters and no other logic, so nothing here
 * parses, validates or defaults them, and an unset field reads as null.
 */
package com.tt.yanzhum.my_ui.bean;

public class yandao {
    private String dai_dao_zhang;
    private String yi_dao_zhang;
    private String yong_jin;

    public String getDai_dao_zhang() {
        return dai_dao_zhang;
    }

    public void setDai_dao_zhang(String dai_dao_zhang) {
        this.dai_dao_zhang = dai_dao_zhang;
    }

    public String getYi_dao_zhang() {
        return yi_dao_zhang;
    }

    public void setYi_dao_zhang(String yi_dao_zhang) {
        this.yi_dao_zhang = yi_dao_zhang;
    }

    public String getYong_jin() {
        return yong_jin;
    }

    public void setYong_jin(String yong_jin) {
        this.yong_jin = yong_jin;
    }
}
