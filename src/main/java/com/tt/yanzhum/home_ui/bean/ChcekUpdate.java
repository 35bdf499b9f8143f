/*
 * Holds a result code, a message and a list of entries, each with version, url and desc strings;
 * the two toString methods print these for logging.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class ChcekUpdate {

    public int code;
    public String s = "1.2,1.3,1,1.2";
    public String message;
    /**
     * If data was never set, toString prints data=null rather than failing.
     */
    public List<DataBean> data;

    @Override
    public String toString() {
        return "ChcekUpdate{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "version='" + version + '\'' +
                    ", url='" + url + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }

        public String version;
        public String url;
        public String desc;


    }

}
