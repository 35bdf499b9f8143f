/*
 * Mirrors YhcxBean's outer shape, but data is a single DataBean holding a type name and a list of
 * MessageListBean entries, so values nest three levels deep. All fields are public with no
 * accessors or checks. Each toString calls the level below it, so printing the outer object dumps
 * the whole tree.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class YhcxBean2 {

    public int code;
    /**
     * A single object rather than a list, and null when never set, so callers must check it before
     * reading messageList.
     */
    public DataBean data;
    public String message;

    @Override
    public String toString() {
        return "YhcxBean2{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    public static class DataBean {

        public String messageTypeName;
        public List<MessageListBean> messageList;

        @Override
        public String toString() {
            return "DataBean{" +
                    "messageTypeName='" + messageTypeName + '\'' +
                    ", messageList=" + messageList +
                    '}';
        }

        public static class MessageListBean {

            public String createDate;
            public String messageContent;
            public String messageSketch;
            public String messageUrl;
            public String messageImage;
            public String version;
            /**
             * The only int among the entry fields, so it defaults to 0 instead of null.
             */
            public int appType;
            public String messageAppUrl;
            public String backupOptions;

            @Override
            public String toString() {
                // appType is printed inside quotes even though it is an int, so a value of 3
                // appears as appType='3'.
                return "MessageListBean{" +
                        "createDate='" + createDate + '\'' +
                        ", messageContent='" + messageContent + '\'' +
                        ", messageSketch='" + messageSketch + '\'' +
                        ", messageUrl='" + messageUrl + '\'' +
                        ", messageImage='" + messageImage + '\'' +
                        ", version='" + version + '\'' +
                        ", appType='" + appType + '\'' +
                        ", messageAppUrl='" + messageAppUrl + '\'' +
                        ", backupOptions='" + backupOptions + '\'' +
                        '}';
            }
        }
    }
}
