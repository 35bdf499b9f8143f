package com.tt.yanzhum.home_ui.bean;

/**
 * Black-card list reply of ApiService2.getBlackList. No caller reads its fields.
 */
public class BlackBean {
}
