/*
 * Holds a code, a message and a list of DataBean entries, each with five String fields. All fields
 * are public and are read or written directly, and each level's toString gives a readable dump for
 * logging.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class YhcxBean {

    public int code;
    public String message;
    public List<DataBean> data;

    @Override
    public String toString() {
        // Null fields print as "null"; printing the list calls each DataBean's toString in turn.
        return "YhcxBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public String createDate;
        public String cuxiaoContent;
        public String cuxiaoSketch;
        public String cuxiaoUrl;
        public String version;

        @Override
        public String toString() {
            return "DataBean{" +
                    "createDate='" + createDate + '\'' +
                    ", cuxiaoContent='" + cuxiaoContent + '\'' +
                    ", cuxiaoSketch='" + cuxiaoSketch + '\'' +
                    ", cuxiaoUrl='" + cuxiaoUrl + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
