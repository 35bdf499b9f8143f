package com.tt.yanzhum.my_ui.bean;

/**
 * A rebate record; its id opens the record's details.
 */
public class YanZhiBiRecord {
    private int id;

    public int getId() {
        return id;
    }
}
