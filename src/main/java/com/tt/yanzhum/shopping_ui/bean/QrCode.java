/*
 * Holds a response made of a numeric code, a message and a DataBean with nick_name, head and
 * qrcode text, all as public fields with no accessors.
 */
package com.tt.yanzhum.shopping_ui.bean;

public class QrCode {
    

    public int code;
    public String message;
    /**
     * Null when not assigned; toString then prints data=null.
     */
    public DataBean data;

    public static class DataBean {
        

        public String nick_name;
        public String head;
        public String qrcode;

        @Override
        public String toString() {
            return "DataBean{" +
                    "nick_name='" + nick_name + '\'' +
                    ", head='" + head + '\'' +
                    ", qrcode='" + qrcode + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "QrCode{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
