package com.tt.yanzhum.home_ui.bean;

/**
 * An entry of the black-card page: its image and link.
 */
public class NewBlackBean {
    private String imgUrl;
    /**
     * Paired with imgUrl; both belong to the same entry.
     */
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
