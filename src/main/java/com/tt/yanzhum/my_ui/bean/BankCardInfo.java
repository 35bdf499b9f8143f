package com.tt.yanzhum.my_ui.bean;

/**
 * An account that receives wages. type "1" is a bank card (card_num, opening_bank), any other
 * type is Alipay (card_num holds the account); is_default 1 marks the default account.
 */
public class BankCardInfo {
    /**
     * Compared as a string; only "1" means a bank card.
     */
    private String type;
    private String fullname;
    private String idcard;
    private String phone;
    /**
     * Only 1 marks the default account.
     */
    private int is_default;
    /**
     * Holds the card number or the Alipay account, depending on type. opening_bank applies only to
     * bank cards.
     */
    private String card_num;
    private String opening_bank;

    public String getType() {
        return type;
    }

    public String getFullname() {
        return fullname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getOpening_bank() {
        return opening_bank;
    }
}
