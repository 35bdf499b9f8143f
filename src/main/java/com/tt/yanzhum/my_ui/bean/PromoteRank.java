/*
 * Read-only ranking entry with position, avatar, phone, a count and a total money string.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * A place of the commission ranking.
 */
public class PromoteRank {
    /**
     * The rank as sent. Entries are not reordered here.
     */
    private int rownum;
    private String head;
    private String phone;
    private int tuijianNum;
    private String totalMoney;

    public int getRownum() {
        return rownum;
    }

    public String getHead() {
        return head;
    }

    public String getPhone() {
        return phone;
    }

    public int getTuijianNum() {
        return tuijianNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
