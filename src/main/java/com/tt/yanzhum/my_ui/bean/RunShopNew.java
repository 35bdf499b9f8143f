package com.tt.yanzhum.my_ui.bean;

/**
 * Goods of ApiService2.getRunShopUrlNew. No caller reads its fields.
 */
public class RunShopNew {
}
