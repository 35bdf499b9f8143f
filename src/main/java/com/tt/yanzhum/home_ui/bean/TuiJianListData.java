package com.tt.yanzhum.home_ui.bean;

/**
 * A category tab of the recommended goods.
 */
public class TuiJianListData {
    /**
     * Tab id kept as a string. name is the tab's text.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
