package com.tt.yanzhum.my_ui.bean;

/**
 * Background of the home page category area: an image, or a colour when there is no image.
 */
public class HomeCategoryBg {
    private String img;
    /**
     * color is kept as the string sent; turning it into a colour value is left to the caller.
     */
    private String color;

    public String getImg() {
        return img;
    }

    public String getColor() {
        return color;
    }
}
