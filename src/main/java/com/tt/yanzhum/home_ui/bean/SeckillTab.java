package com.tt.yanzhum.home_ui.bean;

/**
 * One flash sale session. The dates are "yyyy-MM-dd HH:mm:ss" strings; bgColor is used when there
 * is no bgImgUrl.
 */
public class SeckillTab {
    private String uuid;
    private String startDate;
    private String endDate;
    /**
     * Uses the same "yyyy-MM-dd HH:mm:ss" pattern as startDate and endDate; parse it with that
     * pattern.
     */
    private String nextStartDate;
    private String bgImgUrl;
    /**
     * Used only when bgImgUrl is missing.
     */
    private String bgColor;

    public String getUuid() {
        return uuid;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getNextStartDate() {
        return nextStartDate;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getBgColor() {
        return bgColor;
    }
}
