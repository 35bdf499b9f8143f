/*
 * Read-only logistics of one order: its id, the carrier name and the tracking entries.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * Logistics of one order: carrier and the tracking entries.
 */
public class OrderTrack {
    private String third_order_id;
    private String express;
    private List<LogBean> log;

    public String getThird_order_id() {
        return third_order_id;
    }

    public String getExpress() {
        return express;
    }

    public List<LogBean> getLog() {
        return log;
    }

    /**
     * The time is kept as sent. Entries are not sorted here, so the list order is the server's.
     */
    public static class LogBean {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
