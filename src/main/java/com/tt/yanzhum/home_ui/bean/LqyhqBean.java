package com.tt.yanzhum.home_ui.bean;

/**
 * Reply of the error-report and tracking requests; only its code is read.
 */
public class LqyhqBean {
    /**
     * Public and read directly. The reply keeps nothing else.
     */
    public int code;
}
