package com.tt.yanzhum.my_ui.bean;

/**
 * A user shown in the scrolling avatar row: name and avatar url.
 */
public class ImageBean {
    private String name;
    /**
     * url is the avatar address as sent, and null when the reply leaves it out.
     */
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
