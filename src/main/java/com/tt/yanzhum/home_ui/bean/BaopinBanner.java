/*
 * Holds the banner list of the hot goods page; each banner has a cover picture URL, a link and a
 * name.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * Banners of the hot goods page.
 */
public class BaopinBanner {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    /**
     * One banner: coverUrl is the picture to load, appLinkUrl the link it carries, and name its
     * label.
     */
    public static class BannersBean {
        private String coverUrl;
        private String appLinkUrl;
        private String name;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getAppLinkUrl() {
            return appLinkUrl;
        }

        public String getName() {
            return name;
        }
    }
}
