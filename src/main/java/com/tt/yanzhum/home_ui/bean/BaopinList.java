/*
 * Holds a page of products along with the share text, share image and background image shown with
 * it, in three nested levels: the outer object, a GoodsList of paging counters, and one RecordList
 * per product. The five outer String getters, and three of the product ones, turn a null field
 * into an empty string, so callers can display them without null checks; the numeric getters
 * return the stored value as is. GoodsList.getRecordList never returns null, so callers can loop
 * over it at once, but getGoodsList can return null.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.ArrayList;

public class BaopinList {

    private String shareImageUrl;
    private String shareTitle;
    private String bgImgUrl;
    private String name;
    private String shareDescription;
    /**
     * goodsList has no fallback: getGoodsList returns null until setGoodsList stores a value, so
     * check it before calling getRecordList or reading the page counters.
     */
    private GoodsList goodsList;

    /**
     * Returns "" when nothing was set, so a caller that needs to know whether a share image exists
     * should test isEmpty() rather than compare with null; the same holds for the other four outer
     * text getters.
     */
    public String getShareImageUrl() {
        return shareImageUrl==null?"":shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareTitle() {
        return shareTitle==null?"":shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getBgImgUrl() {
        return bgImgUrl==null?"":bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareDescription() {
        return shareDescription==null?"":shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public GoodsList getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(GoodsList goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Paging wrapper around the product records; the six int counters read 0 until set, so an
     * unfilled object looks like page 0 of 0 with no records.
     */
    public static class GoodsList {

        private int beginPageIndex;
        private int currentPage;
        private int endPageIndex;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        private ArrayList<RecordList> recordList;

        public int getBeginPageIndex() {
            return beginPageIndex;
        }

        public void setBeginPageIndex(int beginPageIndex) {
            this.beginPageIndex = beginPageIndex;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getEndPageIndex() {
            return endPageIndex;
        }

        public void setEndPageIndex(int endPageIndex) {
            this.endPageIndex = endPageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * When recordList is null this returns a new empty list on each call instead of the field,
         * so items added to the result are dropped: on an unset object, getRecordList().add(r)
         * followed by getRecordList().size() gives 0. Call setRecordList first when the list must
         * keep additions.
         */
        public ArrayList<RecordList> getRecordList() {
            return recordList==null?new ArrayList<RecordList>():recordList;
        }

        public void setRecordList(ArrayList<RecordList> recordList) {
            this.recordList = recordList;
        }

        /**
         * One product entry. finalPrice, rebateAmount and commissionAmount are doubles, while
         * jd_price, shop_price and vipPrice keep the Strings they were set with, unparsed and with
         * no null fallback.
         */
        public static class RecordList {

            private String coverPicUrl;
            private double finalPrice;
            private int goodsId;
            private int isShow;
            private int isShowCommission;
            private String name;
            private double rebateAmount;
            private String shareCoverPicUrl;
            private String jd_price;
            private String shop_price;
            private String vipPrice;
            private String ads;
            private String hotImg;
            /**
             * integral, abroad and isDown are public as well as having accessors, so code can
             * change them directly without passing through a setter.
             */
            public int integral;
            public int abroad;
            public int isDown;

            public String getAds() {
                return ads;
            }

            public void setAds(String ads) {
                this.ads = ads;
            }

            public String getHotImg() {
                return hotImg;
            }

            public void setHotImg(String hotImg) {
                this.hotImg = hotImg;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getAbroad() {
                return abroad;
            }

            public void setAbroad(int abroad) {
                this.abroad = abroad;
            }

            public int getIsDown() {
                return isDown;
            }

            public void setIsDown(int isDown) {
                this.isDown = isDown;
            }

            /**
             * getJdPrice and setJdPrice work on the field jd_price, and getVip_price and
             * setVip_price work on vipPrice, so accessor names and field names do not match here.
             */
            public String getJdPrice() {
                return jd_price;
            }

            public void setJdPrice(String jd_price) {
                this.jd_price = jd_price;
            }
            public String getShopPrice() {
                return shop_price;
            }

            public void setShopPrice(String shop_price) {
                this.shop_price = shop_price;
            }
            public String getVip_price() {
                return vipPrice;
            }

            public void setVip_price(String vipPrice) {
                this.vipPrice = vipPrice;
            }


            public double getCommissionAmount() {
                return commissionAmount;
            }

            public void setCommissionAmount(double commissionAmount) {
                this.commissionAmount = commissionAmount;
            }

            /**
             * commissionAmount and integralScore are declared below their accessors; like the
             * other numeric fields they hold 0 until set.
             */
            private double commissionAmount;

            /**
             * Returns "" instead of null, as do getName and getShareCoverPicUrl; getAds, getHotImg
             * and the three price getters return null when unset.
             */
            public String getCoverPicUrl() {
                return coverPicUrl==null?"":coverPicUrl;
            }

            public void setCoverPicUrl(String coverPicUrl) {
                this.coverPicUrl = coverPicUrl;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getIntegralScore() {
                return integralScore;
            }

            public void setIntegralScore(int integralScore) {
                this.integralScore = integralScore;
            }

            private int integralScore;

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getIsShowCommission() {
                return isShowCommission;
            }

            public void setIsShowCommission(int isShowCommission) {
                this.isShowCommission = isShowCommission;
            }

            public String getName() {
                return name==null?"":name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getRebateAmount() {
                return rebateAmount;
            }

            public void setRebateAmount(int rebateAmount) {
                this.rebateAmount = rebateAmount;
            }

            public String getShareCoverPicUrl() {
                return shareCoverPicUrl==null?"":shareCoverPicUrl;
            }

            public void setShareCoverPicUrl(String shareCoverPicUrl) {
                this.shareCoverPicUrl = shareCoverPicUrl;
            }
        }
    }
}
