/*
 * Holds one specification group: a type_layer, a type_name and a list of TypeContentBean entries,
 * each pairing a sku_id with its own type_name. Both classes are plain mutable beans. The outer
 * list starts as null, and the class never builds or checks it.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

public class Specification {

    private String type_layer;
    private String type_name;
    private List<TypeContentBean> type_content;

    public String getType_layer() {
        return type_layer;
    }

    public void setType_layer(String type_layer) {
        this.type_layer = type_layer;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<TypeContentBean> getType_content() {
        return type_content;
    }

    public void setType_content(List<TypeContentBean> type_content) {
        this.type_content = type_content;
    }

    @Override
    public String toString() {
        // Concatenating type_content calls the list's own toString. For standard JDK lists this
        // prints each TypeContentBean through its toString; an unset list prints as null.
        return "Specification{" +
                "type_layer='" + type_layer + '\'' +
                ", type_name='" + type_name + '\'' +
                ", type_content=" + type_content +
                '}';
    }

    /**
     * Its type_name is separate from the outer Specification.type_name and may differ; the code
     * never links the two.
     */
    public static class TypeContentBean {

        private String sku_id;
        private String type_name;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        @Override
        public String toString() {
            return "TypeContentBean{" +
                    "sku_id='" + sku_id + '\'' +
                    ", type_name='" + type_name + '\'' +
                    '}';
        }
    }
}
