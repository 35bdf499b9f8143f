/*
 * Holds a response whose data carries share text, a share image, a background image and a page of
 * coupon records. It nests four levels: the outer code and message, DataBean with the share
 * fields, ActivityCouponsBean with the page counters, and one RecordListBean per coupon. Fields
 * are public with no defaults, so any level left unset is null and must be checked by the reader;
 * the toString methods chain down through each level.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class DiscountsCxBean {

    public int code;
    public String message;
    public DataBean data;

    @Override
    public String toString() {
        return "DiscountsCxBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    public static class DataBean {

        public String shareImageUrl;
        public ActivityCouponsBean activityCoupons;
        public String shareTitle;
        public String backgroundImgUrl;
        public String shareDescription;

        @Override
        public String toString() {
            return "DataBean{" +
                    "shareImageUrl='" + shareImageUrl + '\'' +
                    ", activityCoupons=" + activityCoupons +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", backgroundImgUrl='" + backgroundImgUrl + '\'' +
                    ", shareDescription='" + shareDescription + '\'' +
                    '}';
        }

        public static class ActivityCouponsBean {

            public int beginPageIndex;
            /**
             * Typed Object, so reading it needs a cast to whatever type was stored.
             */
            public Object countResultMap;
            public int currentPage;
            public int endPageIndex;
            public int pageSize;
            public int totalCount;
            public int totalPage;
            public List<RecordListBean> recordList;

            @Override
            public String toString() {
                return "ActivityCouponsBean{" +
                        "beginPageIndex=" + beginPageIndex +
                        ", countResultMap=" + countResultMap +
                        ", currentPage=" + currentPage +
                        ", endPageIndex=" + endPageIndex +
                        ", pageSize=" + pageSize +
                        ", totalCount=" + totalCount +
                        ", totalPage=" + totalPage +
                        ", recordList=" + recordList +
                        '}';
            }

            /**
             * One coupon entry. couponAmount holds the number and couponAmountUnit holds its unit
             * as a separate string; discountType, percent, range and showStatus are plain ints
             * that read 0 until set and have no range check here.
             */
            public static class RecordListBean {
                @Override
                public String toString() {
                    return "RecordListBean{" +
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

                public String categoryCoverUrl;
                public String condition;
                /**
                 * As a float, couponAmount keeps about seven significant digits: 12.34 is stored
                 * as the nearest float and still prints as 12.34, but sums of such values can
                 * drift in the last digits.
                 */
                public float couponAmount;
                public String couponAmountUnit;
                public int discountType;
                public int id;
                public String name;
                public int percent;
                public int range;
                /**
                 * rangeAppValue and rangeValue are kept as raw strings, stored and printed as
                 * given.
                 */
                public String rangeAppValue;
                public String rangeValue;
                public int showStatus;
                public String version;
            }
        }
    }
}
