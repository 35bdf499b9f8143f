package com.tt.yanzhum.my_ui.bean;

import java.io.Serializable;

/**
 * A chat message. information is Base64: text for type 0, a JSON with the picture "url" for type
 * 1. createTime is UTC. Parsed by fastjson, which fills it through the setters; it is
 * Serializable as part of a Target.
 */
public class Message implements Serializable {
    private int id;
    private String addresser;
    private int type;
    /**
     * Kept encoded: the getter and setter do no Base64 work, so callers encode and decode.
     */
    private String information;
    /**
     * Stored as the server's UTC text; convert to local time only when showing it.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    /**
     * Removing or renaming a setter leaves its field unset after parsing, with no error.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getAddresser() {
        return addresser;
    }

    public void setAddresser(String addresser) {
        this.addresser = addresser;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
