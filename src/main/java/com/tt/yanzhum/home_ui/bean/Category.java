package com.tt.yanzhum.home_ui.bean;

/**
 * One home page category (v4.goods/getIndexCategory). No caller reads its fields.
 */
public class Category {
}
