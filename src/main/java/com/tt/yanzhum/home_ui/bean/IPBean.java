/*
 * Holds one public IP string, null until set.
 */
package com.tt.yanzhum.home_ui.bean;

public class IPBean {

    public String ip;
}
