/*
 * Models a category-page response: a status code, a message and one data block. The data block
 * groups second-level categories with their children, selected activities that each carry goods,
 * subject activities and banners. Every field is public and there are no accessors, so values are
 * read and written directly. toString expands down through DataBean and SecondCategoryDataBean to
 * each SecondCategoriesBean. Nested classes without their own override, such as the activity,
 * goods, banner and child classes, print in Object's default class-and-hash form.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class LeiMuBean {


    public int code;
    public DataBean data;
    public String message;

    @Override
    public String toString() {
        // String concatenation turns a null data or message into the text "null", so logging a
        // half-filled object never throws.
        return "LeiMuBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    public static class DataBean {

        public SecondCategoryDataBean secondCategoryData;

        public SelectedDataBean selectedData;

        public SubjectDataBean subjectData;
        /**
         * appLinkUrl :
         * articleContent :
         * categoryId : 40
         * coverDescription : banner
         * goodsList : []
         * id : 35
         * intro : test
         * linkUrl : https://www.baidu.com/
         * name : banner
         * sort : 0
         * type : 1
         * version : 1
         */

        public List<BannersBean> banners;

        @Override
        public String toString() {
            // Each part is expanded through its own toString where one exists; the selected,
            // subject and banner parts lack one, so only their class and hash appear.
            return "DataBean{" +
                    "secondCategoryData=" + secondCategoryData +
                    ", selectedData=" + selectedData +
                    ", subjectData=" + subjectData +
                    ", banners=" + banners +
                    '}';
        }

        public static class SecondCategoryDataBean {
            /**
             * Defaults to 0 when not set, so any layout code that divides by this column count
             * must guard against 0.
             */
            public int showColumns;
            /**
             * createTime : 2018-04-08 14:43:37
             * id : 1
             * isDisabled : 1
             * isShow : 1
             * categoryIds : 1
             * level : 1
             * name : 沙皮
             * parentId : 0
             * showName : 沙皮
             * sort : 0
             * treePath : 1
             * updateTime : 2018-06-12 12:07:49
             * version : 1
             */

            public List<SecondCategoriesBean> secondCategories;

            @Override
            public String toString() {
                return "SecondCategoryDataBean{" +
                        "showColumns=" + showColumns +
                        ", secondCategories=" + secondCategories +
                        '}';
            }

            /**
             * One second-level category. Parent links go through parentId and level: in the
             * sample, a child with parentId 1 and level 2 sits under the entry with id 1 and level
             * 1. categoryIds and treePath are strings and are not split here.
             */
            public static class SecondCategoriesBean {
                public String createTime;
                public String iconUrl;
                public int id;
                public int isDisabled;
                public int isShow;
                public String categoryIds;
                public int level;
                public String name;
                public int parentId;
                public String showName;
                public int sort;
                public String treePath;
                public String updateTime;
                public String version;
                /**
                 * childCategories : []
                 * createTime : 2018-04-17 10:32:49
                 * id : 4
                 * isDisabled : 1
                 * isShow : 1
                 * level : 2
                 * name : 沙皮二级
                 * parentId : 1
                 * showName : 沙皮二级
                 * sort : 0
                 * treePath : 1
                 * updateTime : 2018-06-28 15:39:29
                 * version : 1
                 */

                public List<ChildCategoriesBean> childCategories;

                @Override
                public String toString() {
                    // childCategories prints through List.toString. Since ChildCategoriesBean has
                    // no override, each child shows only as class name and hash.
                    return "SecondCategoriesBean{" +
                            "createTime='" + createTime + '\'' +
                            ", iconUrl='" + iconUrl + '\'' +
                            ", id=" + id +
                            ", isDisabled=" + isDisabled +
                            ", isShow=" + isShow +
                            ", categoryIds=" + categoryIds +
                            ", level=" + level +
                            ", name='" + name + '\'' +
                            ", parentId=" + parentId +
                            ", showName='" + showName + '\'' +
                            ", sort=" + sort +
                            ", treePath='" + treePath + '\'' +
                            ", updateTime='" + updateTime + '\'' +
                            ", version='" + version + '\'' +
                            ", childCategories=" + childCategories +
                            '}';
                }

                /**
                 * Repeats the parent's fields except categoryIds. Its own childCategories is
                 * List<?>, so any deeper level is untyped and the caller must cast the elements.
                 */
                public static class ChildCategoriesBean {
                    public String createTime;
                    public String iconUrl;
                    public int id;
                    public int isDisabled;
                    public int isShow;
                    public int level;
                    public String name;
                    public int parentId;
                    public String showName;
                    public int sort;
                    public String treePath;
                    public String updateTime;
                    public String version;
                    public List<?> childCategories;
                }
            }
        }

        public static class SelectedDataBean {
            /**
             * Held separately from selectedActivities; nothing here keeps this count equal to the
             * list's size.
             */
            public int selectedCount;
            /**
             * appLinkUrl :
             * articleContent :
             * categoryId : 40
             * coverDescription : 测试内容
             * coverUrl :
             * id : 27
             * intro : 测试文本
             * linkUrl :
             * name : 黑色标题黑色标题黑色标题
             * sort : 0
             * type : 2
             * version : 1
             */

            public List<SelectedActivitiesBean> selectedActivities;

            /**
             * id is a long while categoryId is an int. The sample shows appLinkUrl and linkUrl as
             * empty strings, so callers should test for emptiness as well as for null before
             * following either link.
             */
            public static class SelectedActivitiesBean {
                public String appLinkUrl;
                public String articleContent;
                public int categoryId;
                public String coverDescription;
                public String coverUrl;
                public long id;
                public String intro;
                public String linkUrl;
                public String name;
                public int sort;
                public int type;
                public String version;
                /**
                 * commissionAmount : 1.1
                 * finalPrice : 251
                 * goodsId : 1003536
                 * integralScore : 15363
                 * name : 黑色名称黑色名称黑色名称
                 * rebateAmount : 1.5
                 * shareCoverPicUrl :
                 * version : 1
                 */

                public List<GoodsListBean> goodsList;

                public static class GoodsListBean {
                    /**
                     * The money fields here are floats. A value like 1.1 is stored as the nearest
                     * float, so display and sums need explicit rounding to two decimals.
                     */
                    public float commissionAmount;
                    public String coverPicUrl;
                    public float finalPrice;
                    /**
                     * An int, unlike the string wareId used elsewhere, and overflow beyond int
                     * range cannot be held.
                     */
                    public int goodsId;
                    public int integralScore;
                    public String name;
                    public float rebateAmount;
                    public String shareCoverPicUrl;
                    public String version;
                }
            }
        }

        public static class SubjectDataBean {
            /**
             * Free-form code string, stored as received and not interpreted in this class.
             */
            public String showFormatCode;
            /**
             * appLinkUrl : mob://goods/detail/1003536
             * articleContent : 测试内容
             * categoryId : 40
             * coverDescription : 测试内容
             * goodsList : []
             * id : 45
             * intro : 测试文本
             * name : 白标题白色标题白色标题
             * sort : 0
             * type : 1
             * version : 1
             */

            public List<SubjectActivitiesBean> subjectActivities;

            public static class SubjectActivitiesBean {
                public String appLinkUrl;
                public String articleContent;
                public int categoryId;
                public String coverDescription;
                public String coverUrl;
                public long id;
                public String intro;
                public String linkUrl;
                public String name;
                public int sort;
                public int type;
                public String version;
                /**
                 * Untyped, unlike the typed goods list in SelectedActivitiesBean, so goods under a
                 * subject activity need casting by the caller.
                 */
                public List<?> goodsList;
            }
        }

        /**
         * Same fields as SubjectActivitiesBean but a separate class, so a field added to one does
         * not appear in the other.
         */
        public static class BannersBean {
            public String appLinkUrl;
            public String articleContent;
            public int categoryId;
            public String coverDescription;
            public String coverUrl;
            public long id;
            public String intro;
            public String linkUrl;
            public String name;
            public int sort;
            public int type;
            public String version;
            public List<?> goodsList;
        }
    }
}
