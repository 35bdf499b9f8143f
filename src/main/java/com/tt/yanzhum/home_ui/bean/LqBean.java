/*
 * Models a coupon response: a status code, a message and one data block of coupon fields. All
 * fields are public with no accessors. Both toString methods print every field, with strings
 * quoted, so a logged object shows the whole coupon on one line.
 */
package com.tt.yanzhum.home_ui.bean;

public class LqBean {


    /**
     * code : 178
     * data : {"categoryCoverUrl":"","condition":"123","couponAmount":321,"couponAmountUnit":"元","discountType":1,"id":2,"name":"321","percent":60,"range":1,"rangeAppValue":"{\"t\":3, \"v\":[\"TD35pX7l3swE3p7\"]}","rangeValue":"[\"TD35pX7l3swE3p7\"]","showStatus":1,"version":"1"}
     * message :
     */

    public int code;
    public DataBean data;
    public String message;

    @Override
    public String toString() {
        return "LqBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Amount and unit are kept apart: couponAmount 321 with couponAmountUnit "元" displays as
     * "321元" only once a caller joins them.
     */
    public static class DataBean {
        /**
         * categoryCoverUrl :
         * condition : 123
         * couponAmount : 321
         * couponAmountUnit : 元
         * discountType : 1
         * id : 2
         * name : 321
         * percent : 60
         * range : 1
         * rangeAppValue : {"t":3, "v":["TD35pX7l3swE3p7"]}
         * rangeValue : ["TD35pX7l3swE3p7"]
         * showStatus : 1
         * version : 1
         */

        public String categoryCoverUrl;
        /**
         * Text even when numeric, as in the sample "123", so it must be parsed before comparing it
         * with amounts.
         */
        public String condition;
        public int couponAmount;
        public String couponAmountUnit;
        public int discountType;
        public int id;
        public String name;
        /**
         * Whole number stored as given, e.g. 60; no scaling or division happens here.
         */
        public int percent;
        public int range;
        /**
         * Holds JSON text itself, an object with t and v keys, kept as one string. A caller must
         * parse it a second time to reach the inner values.
         */
        public String rangeAppValue;
        /**
         * JSON array text stored as a string, which also needs its own parse before use.
         */
        public String rangeValue;
        public int showStatus;
        public String version;

        @Override
        public String toString() {
            return "DataBean{" +
                    "categoryCoverUrl='" + categoryCoverUrl + '\'' +
                    ", condition='" + condition + '\'' +
                    ", couponAmount=" + couponAmount +
                    ", couponAmountUnit='" + couponAmountUnit + '\'' +
                    ", discountType=" + discountType +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    ", percent=" + percent +
                    ", range=" + range +
                    ", rangeAppValue='" + rangeAppValue + '\'' +
                    ", rangeValue='" + rangeValue + '\'' +
                    ", showStatus=" + showStatus +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
