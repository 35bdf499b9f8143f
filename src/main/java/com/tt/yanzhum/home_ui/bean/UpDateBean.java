/*
 * Holds four values, three Strings and one int, each read and written through a plain getter and
 * setter pair with no validation.
 */
package com.tt.yanzhum.home_ui.bean;

public class UpDateBean {
    private String appEnforcePromote;
    /**
     * The only primitive field, so it reads 0 rather than null when never set.
     */
    private int appStoreReview;
    private String appDownloadUrl;

    public String getAppEnforcePromote() {
        return appEnforcePromote;
    }

    public void setAppEnforcePromote(String appEnforcePromote) {
        this.appEnforcePromote = appEnforcePromote;
    }

    public int getAppStoreReview() {
        return appStoreReview;
    }

    public void setAppStoreReview(int appStoreReview) {
        this.appStoreReview = appStoreReview;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getAppToUpdate() {
        return appToUpdate;
    }

    public void setAppToUpdate(String appToUpdate) {
        this.appToUpdate = appToUpdate;
    }

    /**
     * Declared after its accessors; its position in the class has no effect on how they behave.
     */
    private String appToUpdate;
}
