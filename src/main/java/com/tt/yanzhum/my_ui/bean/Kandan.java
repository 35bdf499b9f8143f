/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.tt.yanzhum.my_ui.bean;

public class Kandan {
}
