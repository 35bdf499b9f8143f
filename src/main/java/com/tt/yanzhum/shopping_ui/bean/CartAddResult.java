package com.tt.yanzhum.shopping_ui.bean;

/**
 * 购物车添加返回实体类
 */

public class CartAddResult {
}
