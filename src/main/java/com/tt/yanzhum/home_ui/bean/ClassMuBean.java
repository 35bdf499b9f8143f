/*
 * Holds a paged response: a code and message around a DataBean of page counters and a list of
 * product records. All fields are public with no accessors or null fallbacks, so readers must
 * check data and recordList themselves. The toString methods chain, so printing the outer object
 * prints each nested level.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class ClassMuBean {

    public int code;
    public DataBean data;
    public String message;

    @Override
    public String toString() {
        return "ClassMuBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    public static class DataBean {

        public int beginPageIndex;
        /**
         * countResultMap is typed Object, so toString prints whatever it holds through that
         * object's own toString, and reading it needs a cast.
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
            return "DataBean{" +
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
         * Only part of the fields appear in this string: the three price strings, savemoney,
         * isDown, integral and abroad are left out.
         */
        public static class RecordListBean {
            @Override
            public String toString() {
                return "RecordListBean{" +
                        "commissionAmount=" + commissionAmount +
                        ", coverPicUrl='" + coverPicUrl + '\'' +
                        ", finalPrice=" + finalPrice +
                        ", goodsId=" + goodsId +
                        ", integralScore=" + integralScore +
                        ", name='" + name + '\'' +
                        ", rebateAmount=" + rebateAmount +
                        ", isShowCommission=" + isShowCommission +
                        ", shareCoverPicUrl='" + shareCoverPicUrl + '\'' +
                        ", version='" + version + '\'' +
                        '}';
            }

            public String jd_price;
            public String shop_price;
            public String vipPrice;
            public int isDown;
            public double commissionAmount;
            public String coverPicUrl;
            public double finalPrice;
            public int goodsId;
            public int integralScore;
            public String name;
            /**
             * rebateAmount is a float and isShowCommission a String here, while
             * BaopinList.RecordList keeps them as a double and an int, so values need converting
             * when copied between the two.
             */
            public float rebateAmount;
            public String isShowCommission;
            public String shareCoverPicUrl;
            public String version;
            public String savemoney;
            public int integral;
            public int abroad;
        }
    }
}
