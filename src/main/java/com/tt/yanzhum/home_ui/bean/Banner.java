package com.tt.yanzhum.home_ui.bean;

/**
 * One advertising banner of the home page (v4.goods/getBanner). No caller reads its fields.
 */
public class Banner {
}
