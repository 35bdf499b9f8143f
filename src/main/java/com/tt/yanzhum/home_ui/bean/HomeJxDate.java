/*
 * Holds a paged list of sections, each with link, cover and format fields plus its own list of
 * goods. Data nests from the outer code and message, to DataBean page counters, to one
 * RecordListBean per section, to one GoodsListBean per product. Fields are public with no defaults
 * or null fallbacks.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * The outer class does not override toString, so printing it shows only the class name and hash
 * code; print data to see the contents.
 */
public class HomeJxDate {

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {


        public int beginPageIndex;
        public int currentPage;
        public int endPageIndex;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<RecordListBean> recordList;

        @Override
        public String toString() {
            return "DataBean{" +
                    "beginPageIndex=" + beginPageIndex +
                    ", currentPage=" + currentPage +
                    ", endPageIndex=" + endPageIndex +
                    ", pageSize=" + pageSize +
                    ", totalCount=" + totalCount +
                    ", totalPage=" + totalPage +
                    ", recordList=" + recordList +
                    '}';
        }

        public static class RecordListBean {

            public String appLinkUrl;
            public int categoryId;
            public String coverDescription;
            public String coverUrl;
            public long id;
            public String intro;
            public String linkUrl;
            public String name;
            public String showFormatCode;
            /**
             * showFormatId is an int kept beside the string showFormatCode; both are stored as
             * given and nothing here checks that they agree.
             */
            public int showFormatId;
            public int sort;
            public int type;
            public String version;
            /**
             * Each record carries its own goods list, so a page of 10 records holds 10 separate
             * lists, any of which can be null.
             */
            public List<GoodsListBean> goodsList;

            @Override
            public String toString() {
                return "RecordListBean{" +
                        "appLinkUrl='" + appLinkUrl + '\'' +
                        ", categoryId=" + categoryId +
                        ", coverDescription='" + coverDescription + '\'' +
                        ", coverUrl='" + coverUrl + '\'' +
                        ", id=" + id +
                        ", intro='" + intro + '\'' +
                        ", linkUrl='" + linkUrl + '\'' +
                        ", name='" + name + '\'' +
                        ", showFormatCode='" + showFormatCode + '\'' +
                        ", showFormatId=" + showFormatId +
                        ", sort=" + sort +
                        ", type=" + type +
                        ", version='" + version + '\'' +
                        ", goodsList=" + goodsList +
                        '}';
            }

            public static class GoodsListBean {
                @Override
                public String toString() {
                    return "GoodsListBean{" +
                            "coverPicUrl='" + coverPicUrl + '\'' +
                            ", finalPrice=" + finalPrice +
                            ", goodsId=" + goodsId +
                            ", version='" + version + '\'' +
                            '}';
                }

                public String coverPicUrl;
                /**
                 * finalPrice is a float here but a double in BaopinList.RecordList; widening to
                 * double is exact, yet the float already keeps only about seven significant
                 * digits.
                 */
                public float finalPrice;
                public int goodsId;
                public String version;


            }
        }
    }
}
