package com.tt.yanzhum.my_ui.bean;

/**
 * A spending record: type "3" is an expense, other types a refund.
 */
public class XiaoFeiData {
    private String id;
    private String goods_name;
    /**
     * Compare type as text, as in "3".equals(type), which also copes with a null type.
     */
    private String type;
    private String money;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
