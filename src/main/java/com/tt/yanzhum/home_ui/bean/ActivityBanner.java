package com.tt.yanzhum.home_ui.bean;

/**
 * One activity banner of the home page (v4.goods/getActivityBanner). No caller reads its fields.
 */
public class ActivityBanner {
}
