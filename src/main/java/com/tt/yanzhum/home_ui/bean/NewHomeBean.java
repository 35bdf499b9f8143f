/*
 * Models the portal page reply as one tree of nested static classes. The outer reply carries the
 * status fields, its data object carries five page parts, and each part holds lists of its own
 * bean types. Banners, subject images, selected activities with their goods, second-level
 * categories and brand categories each get their own class. All nested data fields are private
 * with getters only, so values arrive through a parser that writes fields directly, and the app
 * can only read them.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * Reply of the portal page data request. code, message and data are read as fields; code 1 means
 * success. data has the same type and holds the page parts, which are read through getters.
 */
public class NewHomeBean {
    public int code;
    public String message;
    /**
     * The reply and its payload share one class, so the page parts are read from data, not from
     * the outer object. Nothing here guards data, so a reader checks code and that data is not
     * null before reaching the parts.
     */
    public NewHomeBean data;
    /**
     * Any list or part the reply leaves out stays null, since none of these fields gets a default
     * value.
     */
    private List<BannersBean> banners;
    private SubjectDataBean subjectData;
    private SelectedDataBean selectedData;
    private SecondCategoryDataBean secondCategoryData;
    private BrandCategoryDataBean brandCategoryData;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public SubjectDataBean getSubjectData() {
        return subjectData;
    }

    public SelectedDataBean getSelectedData() {
        return selectedData;
    }

    public SecondCategoryDataBean getSecondCategoryData() {
        return secondCategoryData;
    }

    public BrandCategoryDataBean getBrandCategoryData() {
        return brandCategoryData;
    }

    /**
     * One top banner with a long id and a name. coverUrl, appLinkUrl and bgColor are kept as raw
     * strings, and nothing here parses or checks them.
     */
    public static class BannersBean {
        private long id;
        private String name;
        private String coverUrl;
        private String appLinkUrl;
        private String bgColor;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getAppLinkUrl() {
            return appLinkUrl;
        }

        public String getBgColor() {
            return bgColor;
        }
    }

    /**
     * showFormatCode picks the layout of the subject images: "O", "W", "D" and so on.
     */
    public static class SubjectDataBean {
        /**
         * showFormatCode is a plain String, so any code the server sends is kept as it is; nothing
         * here checks it against the known layouts.
         */
        private String showFormatCode;
        private List<SubjectActivitiesBean> subjectActivities;

        public String getShowFormatCode() {
            return showFormatCode;
        }

        public List<SubjectActivitiesBean> getSubjectActivities() {
            return subjectActivities;
        }

        /**
         * One image of the subject block. It has the same id, cover and link fields as a banner
         * but no name or color.
         */
        public static class SubjectActivitiesBean {
            private long id;
            private String coverUrl;
            private String appLinkUrl;

            public long getId() {
                return id;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getAppLinkUrl() {
                return appLinkUrl;
            }
        }
    }

    /**
     * Holds only the list of selected activities; each activity carries its own goods list.
     */
    public static class SelectedDataBean {
        private List<SelectedActivitiesBean> selectedActivities;

        public List<SelectedActivitiesBean> getSelectedActivities() {
            return selectedActivities;
        }

        /**
         * Holds the goods type of the selected goods list.
         */
        public static class selectedGoodsBean {

            /**
             * abroad 0 means a domestic goods item; isDown 0 hides the limited-price badge.
             */
            public static class GoodsListBean {
                /**
                 * This GoodsListBean is a different type from the one that
                 * SelectedActivitiesBean.goodsList holds. Inside SelectedActivitiesBean the name
                 * resolves to that class's own nested GoodsListBean, which has no ads, abroad,
                 * isDown or finalPrice.
                 */
                private long goodsId;
                private String name;
                private String ads;
                private String coverPicUrl;
                private int abroad;
                private int isDown;
                /**
                 * Three prices are kept side by side as doubles (jd_price, finalPrice and
                 * vipPrice), and nothing here relates one to another.
                 */
                private double jd_price;
                private double finalPrice;
                private double vipPrice;

                public long getGoodsId() {
                    return goodsId;
                }

                public String getName() {
                    return name;
                }

                public String getAds() {
                    return ads;
                }

                public String getCoverPicUrl() {
                    return coverPicUrl;
                }

                public int getAbroad() {
                    return abroad;
                }

                public int getIsDown() {
                    return isDown;
                }

                public double getJd_price() {
                    return jd_price;
                }

                public double getFinalPrice() {
                    return finalPrice;
                }

                public double getVipPrice() {
                    return vipPrice;
                }
            }
        }

        /**
         * One selected activity: a cover with its link, plus the goods shown with it. goodsList
         * resolves to the GoodsListBean declared just below, not to the one in selectedGoodsBean.
         */
        public static class SelectedActivitiesBean {
            private long id;
            private String coverUrl;
            private String appLinkUrl;
            private List<GoodsListBean> goodsList;

            public long getId() {
                return id;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getAppLinkUrl() {
                return appLinkUrl;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            /**
             * The slimmer goods type of a selected activity. It has an id, name and cover, and
             * only the two prices jd_price and vipPrice.
             */
            public static class GoodsListBean {
                private long goodsId;
                private String name;
                private String coverPicUrl;
                private double jd_price;
                private double vipPrice;

                public long getGoodsId() {
                    return goodsId;
                }

                public String getName() {
                    return name;
                }

                public String getCoverPicUrl() {
                    return coverPicUrl;
                }

                public double getJd_price() {
                    return jd_price;
                }

                public double getVipPrice() {
                    return vipPrice;
                }
            }
        }
    }

    /**
     * showColumns is the column count of the category grid.
     */
    public static class SecondCategoryDataBean {
        /**
         * showColumns arrives unchecked, and a reply that leaves it out reads as 0.
         */
        private int showColumns;
        private List<SecondCategoriesBean> secondCategories;

        public int getShowColumns() {
            return showColumns;
        }

        public List<SecondCategoriesBean> getSecondCategories() {
            return secondCategories;
        }

        /**
         * categoryIds is a string, as it is passed on as the "categoryId" extra.
         */
        public static class SecondCategoriesBean {
            /**
             * Every field of a second-level category is a string, including categoryIds. Two
             * labels are kept, name and showName, plus an icon and a background image.
             */
            private String name;
            private String showName;
            private String categoryIds;
            private String iconUrl;
            private String bgImgUrl;

            public String getName() {
                return name;
            }

            public String getShowName() {
                return showName;
            }

            public String getCategoryIds() {
                return categoryIds;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getBgImgUrl() {
                return bgImgUrl;
            }
        }
    }

    /**
     * Holds the list of brand categories. For a parser that maps by field name, the field's
     * spelling brandCategorys must match the reply key.
     */
    public static class BrandCategoryDataBean {
        private List<BrandCategorysBean> brandCategorys;

        public List<BrandCategorysBean> getBrandCategorys() {
            return brandCategorys;
        }

        /**
         * One brand category: a cover image with its description, a logo, a link and a background
         * image, all kept as strings.
         */
        public static class BrandCategorysBean {
            private String name;
            private String coverUrl;
            private String coverDescription;
            private String logoUrl;
            private String appLinkUrl;
            private String bgImgUrl;

            public String getName() {
                return name;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCoverDescription() {
                return coverDescription;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getAppLinkUrl() {
                return appLinkUrl;
            }

            public String getBgImgUrl() {
                return bgImgUrl;
            }
        }
    }
}
