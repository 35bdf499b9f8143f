package com.tt.yanzhum.shopping_ui.bean;

/**
 * An image verification code, Base64 encoded.
 */
public class ImageBean {
    /**
     * Base64 text; decode it before showing it as an image.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
