package com.tt.yanzhum.my_ui.bean;

/**
 * Top image of the mine and beauty pages.
 */
public class MineTopImage {
    /**
     * null when the reply leaves img out; any fallback image is up to the caller.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
