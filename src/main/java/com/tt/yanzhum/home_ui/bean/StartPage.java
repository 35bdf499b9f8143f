/*
 * Holds one start-page entry as a Serializable bean that can be built in two ways. The no-argument
 * constructor fills non-null defaults, and the full constructor stores eight given values
 * unchecked. Getters and setters read and write the fields directly, and toString prints all
 * eight.
 */
package com.tt.yanzhum.home_ui.bean;

import java.io.Serializable;

//启动页
public class StartPage implements Serializable {

    /**
     * Kept fixed so that adding or changing members does not by itself change the serialized
     * version. Changing this number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -9098171456057498097L;

    private String showUrl;  // 启动页地址
    private int id;  // 启动页id
    private long playTime;   // 播放时间
    private String name;  // 启动页名称
    private int showType;  // 播放方式
    /**
     * endDate and beginDate are plain longs, with no check that beginDate comes first.
     */
    private long endDate;
    private long beginDate;
    private boolean isShow;  // 是否展示
    /**
     * Sets the Strings to "" rather than null, so getShowUrl and getName return null only if a
     * setter or the other constructor passes null. showType starts at 1 while every other number
     * starts at 0.
     */
    public StartPage() {
        showUrl = "";
        id = 0;
        playTime = 0L;
        name = "";
        showType = 1;
        endDate = 0L;
        beginDate = 0L;
        isShow = false;
    }
    /**
     * Takes the values as given, so passing null for showUrl or name leaves those fields null.
     */
    public StartPage(String showUrl, int id, long playTime, String name, int showType, long endDate, long beginDate, boolean isShow) {
        this.showUrl = showUrl;
        this.id = id;
        this.playTime = playTime;
        this.name = name;
        this.showType = showType;
        this.endDate = endDate;
        this.beginDate = beginDate;
        this.isShow = isShow;
    }
    public String getShowUrl() {
        return showUrl;
    }
    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public long getPlayTime() {
        return playTime;
    }
    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getShowType() {
        return showType;
    }
    public void setShowType(int showType) {
        this.showType = showType;
    }
    public long getEndDate() {
        return endDate;
    }
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
    public long getBeginDate() {
        return beginDate;
    }
    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }
    /**
     * Named isIsShow: the boolean getter prefix is plus the field name isShow.
     */
    public boolean isIsShow() {
        return isShow;
    }
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
    @Override
    public String toString() {
        // endDate and beginDate are wrapped in single quotes even though they are longs, so an
        // endDate of 0 prints as endDate='0'.
        return "StartPage{" +
                "showUrl='" + showUrl + '\'' +
                ", id=" + id +
                ", playTime=" + playTime +
                ", name='" + name + '\'' +
                ", showType=" + showType +
                ", endDate='" + endDate + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", isShow=" + isShow +
                '}';
    }
}
