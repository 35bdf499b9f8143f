package com.tt.yanzhum.home_ui.bean;

import com.tt.yanzhum.my_ui.bean.Message;
import java.io.Serializable;

/**
 * A chat partner of the message list: who it is, the unread count and the last message. Parsed
 * by fastjson, which fills it through the setters; it travels as the "tar" extra, so it is
 * Serializable.
 */
public class Target implements Serializable {
    private String target;
    private String targetName;
    private String targetImage;
    /**
     * Unread count for this partner, filled by the parser through setUnread.
     */
    private int unread;
    /**
     * Serializing the "tar" extra also serializes lastMessage. Message must be Serializable too,
     * or writing the extra fails.
     */
    private Message lastMessage;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetImage() {
        return targetImage;
    }

    public void setTargetImage(String targetImage) {
        this.targetImage = targetImage;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }
}
