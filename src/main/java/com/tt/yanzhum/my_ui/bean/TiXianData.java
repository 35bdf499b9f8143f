package com.tt.yanzhum.my_ui.bean;

/**
 * A balance record: account_type "2" is Alipay, other values WeChat; type "1" adds to the
 * balance, other types take from it.
 */
public class TiXianData {
    private String id;
    private String title;
    /**
     * Strings, so compare with "2".equals(account_type); == on strings compares references.
     */
    private String account_type;
    private String type;
    private String money;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAccount_type() {
        return account_type;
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
