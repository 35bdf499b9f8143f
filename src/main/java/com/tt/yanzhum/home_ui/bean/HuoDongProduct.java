package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * Goods page of one activity: its name, the promotion notes and the goods.
 */
public class HuoDongProduct {
    private String activity_name;
    /**
     * The promotion note texts of the activity. goods holds the activity's goods items.
     */
    private List<String> cuxiao_name;
    private List<HomeTuiJian> goods;

    public String getActivity_name() {
        return activity_name;
    }

    public List<String> getCuxiao_name() {
        return cuxiao_name;
    }

    public List<HomeTuiJian> getGoods() {
        return goods;
    }
}
