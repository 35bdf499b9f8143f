package com.tt.yanzhum.my_ui.bean;

/**
 * A record of the user's 颜值币: its title, the amount (signed, as the server gives it) and when; its id opens
 * the record's details.
 */
public class YanZhiBiRecord {
    private int id;
    private String title;
    /**
     * Kept as a string so the server's sign and format show unchanged; parse it before arithmetic.
     */
    private String colo;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColo() {
        return colo;
    }

    public String getCreate_time() {
        return create_time;
    }
}
