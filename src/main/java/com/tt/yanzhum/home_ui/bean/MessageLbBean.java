/*
 * Models the message-centre list: a status code, a message and a list of categories. Each category
 * carries a type key, a label, an image path, a sort number and an unread count. Fields are public
 * and set directly, and only the entries have a toString.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class MessageLbBean {


    /**
     * code : 178
     * data : [{"id":1,"messageRemark":"订单消息","messageType":"order","messageImage":"/order.png","sort":1,"unreadCount":0,"version":"24"},{"id":2,"messageRemark":"系统消息","messageType":"system","messageImage":"/system.png","sort":2,"unreadCount":0,"version":"24"},{"id":3,"messageRemark":"物流状态","messageType":"logistics","messageImage":"/logistics.png","sort":3,"unreadCount":0,"version":"24"},{"id":4,"messageRemark":"余额到账","messageType":"account","messageImage":"/balance.png","sort":4,"unreadCount":0,"version":"24"},{"id":5,"messageRemark":"售后消息","messageType":"service","messageImage":"/service.png","sort":5,"unreadCount":0,"version":"24"},{"id":6,"messageRemark":"我的消息","messageType":"myMessage","messageImage":"/comment.png","sort":6,"unreadCount":1,"version":"24"}]
     * message :
     */

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * messageRemark : 订单消息
         * messageType : order
         * messageImage : /order.png
         * sort : 1
         * unreadCount : 0
         * version : 24
         */

        public int id;
        public String messageRemark;
        public String messageType;
        /**
         * The sample values are paths starting with "/", so a base address must be prefixed before
         * the image can be loaded.
         */
        public String messageImage;
        /**
         * Kept as a number only; the list is not reordered by it in this class, so entries stay in
         * received order unless the caller sorts.
         */
        public int sort;
        /**
         * Defaults to 0 when not set. In the sample only the last category has a non-zero count,
         * 1.
         */
        public int unreadCount;
        public String version;

        /**
         * Not included in toString, so logged entries omit this field and isNeedLogin.
         */
        public String backupOptions;

        /**
         * A String rather than a boolean, so checks must compare text rather than test true or
         * false.
         */
        public String isNeedLogin;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", messageRemark='" + messageRemark + '\'' +
                    ", messageType='" + messageType + '\'' +
                    ", messageImage='" + messageImage + '\'' +
                    ", sort=" + sort +
                    ", unreadCount=" + unreadCount +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
