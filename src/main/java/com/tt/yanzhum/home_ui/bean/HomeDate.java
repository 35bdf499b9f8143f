/*
 * Holds the data for a home screen made of four sections: normal activity entries with a column
 * count, subject activities with a format code, a list of banners, and a list of background
 * images. Subject entries and banners carry the same twelve fields, and normal entries have those
 * plus categoryIds and functionType. Everything is public with no defaults, so unset lists and
 * objects are null.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class HomeDate {

    public int code;
    public String message;
    public DataBean data;

    @Override
    public String toString() {
        return "HomeDate{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    public static class DataBean {

        /**
         * Each of these four sections can be null independently of the others, so check each one
         * before use.
         */
        public NormalDataBean normalData;
        public SubjectDataBean subjectData;
        /**
         * banners is a plain list, so its order is the order it was filled in; the sort field on
         * each banner is stored but not applied here.
         */
        public List<BannersBean> banners;
        public BackgroundData backgroundData;

        /**
         * backgroundData is not part of this string, so a logged DataBean shows only the other
         * three sections.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "normalData=" + normalData +
                    ", subjectData=" + subjectData +
                    ", banners=" + banners +
                    '}';
        }

        public static class NormalDataBean {

            /**
             * showColumns reads 0 until set, and nothing here checks its range.
             */
            public int showColumns;
            public List<NormalActivitiesBean> normalActivities;

            @Override
            public String toString() {
                return "NormalDataBean{" +
                        "showColumns=" + showColumns +
                        ", normalActivities=" + normalActivities +
                        '}';
            }

            public static class NormalActivitiesBean {



                public String appLinkUrl;
                public int categoryId;
                public String coverDescription;
                public String coverUrl;
                /**
                 * id is a long here and in the subject and banner entries, while categoryId is an
                 * int, so an id of 3000000000 fits but the same value cannot be held as a category
                 * id.
                 */
                public long id;
                @Override
                public String toString() {
                    return "NormalActivitiesBean{" +
                            "appLinkUrl='" + appLinkUrl + '\'' +
                            ", categoryId=" + categoryId +
                            ", coverDescription='" + coverDescription + '\'' +
                            ", coverUrl='" + coverUrl + '\'' +
                            ", id=" + id +
                            ", intro='" + intro + '\'' +
                            ", categoryIds='" + categoryIds + '\'' +
                            ", linkUrl='" + linkUrl + '\'' +
                            ", functionType='" + functionType + '\'' +
                            ", name='" + name + '\'' +
                            ", showFormatCode='" + showFormatCode + '\'' +
                            ", sort=" + sort +
                            ", type=" + type +
                            ", version='" + version + '\'' +
                            '}';
                }

                public String intro;
                /**
                 * categoryIds is one String rather than a list, so if it holds several ids the
                 * reader has to split it; functionType is likewise an unparsed string.
                 */
                public String categoryIds;
                public String linkUrl;
                public String functionType;
                public String name;
                public String showFormatCode;
                public int sort;
                public int type;
                public String version;


            }
        }

        public static class SubjectDataBean {

            /**
             * showFormatCode exists both on the section and on each entry; the two are stored
             * separately and nothing here keeps them in step.
             */
            public String showFormatCode;
            public List<SubjectActivitiesBean> subjectActivities;

            @Override
            public String toString() {
                return "SubjectDataBean{" +
                        "showFormatCode='" + showFormatCode + '\'' +
                        ", subjectActivities=" + subjectActivities +
                        '}';
            }


            /**
             * Each subject entry prints all twelve of its fields in toString, so a logged list
             * shows every link and cover.
             */
            public static class SubjectActivitiesBean {
                @Override
                public String toString() {

                    return "SubjectActivitiesBean{" +
                            "appLinkUrl='" + appLinkUrl + '\'' +
                            ", categoryId=" + categoryId +
                            ", coverDescription='" + coverDescription + '\'' +
                            ", coverUrl='" + coverUrl + '\'' +
                            ", id=" + id +
                            ", intro='" + intro + '\'' +
                            ", linkUrl='" + linkUrl + '\'' +
                            ", name='" + name + '\'' +
                            ", showFormatCode='" + showFormatCode + '\'' +
                            ", sort=" + sort +
                            ", type=" + type +
                            ", version='" + version + '\'' +
                            '}';
                }

                public String appLinkUrl;
                public int categoryId;
                public String coverDescription;
                public String coverUrl;
                public long id;
                public String intro;
                public String linkUrl;
                public String name;
                public String showFormatCode;
                public int sort;
                public int type;
                public String version;
            }
        }

        /**
         * Wraps a list of Back objects, each holding only a cover URL. Neither class overrides
         * toString, so logging them prints the class name and a hash code instead of the URLs.
         */
        public static class BackgroundData {
            public List<Back> backgrounds;

            public static class Back {
                public String coverUrl;
            }
        }

        /**
         * Same field set as SubjectActivitiesBean, and its toString prints the same fields in the
         * same order apart from the class name.
         */
        public static class BannersBean {


            public String appLinkUrl;
            public int categoryId;
            public String coverDescription;
            public String coverUrl;
            public long id;
            public String intro;
            public String linkUrl;
            public String name;
            public String showFormatCode;
            public int sort;
            public int type;
            public String version;

            @Override
            public String toString() {
                return "BannersBean{" +
                        "appLinkUrl='" + appLinkUrl + '\'' +
                        ", categoryId=" + categoryId +
                        ", coverDescription='" + coverDescription + '\'' +
                        ", coverUrl='" + coverUrl + '\'' +
                        ", id=" + id +
                        ", intro='" + intro + '\'' +
                        ", linkUrl='" + linkUrl + '\'' +
                        ", name='" + name + '\'' +
                        ", showFormatCode='" + showFormatCode + '\'' +
                        ", sort=" + sort +
                        ", type=" + type +
                        ", version='" + version + '\'' +
                        '}';
            }
        }
    }
}
