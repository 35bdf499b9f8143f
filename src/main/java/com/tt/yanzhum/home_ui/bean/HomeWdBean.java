package com.tt.yanzhum.home_ui.bean;

/**
 * Reply of ApiService2.getWdRemindUrl. No caller reads its fields.
 */
public class HomeWdBean {
}
