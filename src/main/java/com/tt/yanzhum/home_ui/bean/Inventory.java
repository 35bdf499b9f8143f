package com.tt.yanzhum.home_ui.bean;

/**
 * Stock reply of the product inventory request. No caller reads its fields.
 */
public class Inventory {
}
