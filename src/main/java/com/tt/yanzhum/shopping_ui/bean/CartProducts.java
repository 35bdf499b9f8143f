/*
 * Models a cart as a tree of plain beans. The top level holds cart-wide totals and a list of
 * activity groups; each group holds its products, each product holds its sale dimensions, and each
 * dimension holds its attribute values with the SKU ids listed for them. No class computes
 * anything: every value comes in through setters and leaves through getters. Each toString prints
 * its own fields and then the nested lists, so printing the root prints the whole tree. The sample
 * blocks above the fields show the kind of values each level carries.
 */
package com.tt.yanzhum.shopping_ui.bean;

import java.util.List;

/**
 * 得到购物车商品
 */
public class CartProducts {

    /**
     * total_price : 719.46
     * total_price_yh : 0
     * total_price_cuxiao : 167.75
     * product_total_price : 215.30
     * real_money : 1265.60
     * summation : 0.00
     */

    private double total_price;
    /**
     * Stored as double, so a sample value such as 719.46 is held as the nearest binary fraction,
     * and sums of these fields can carry small rounding residue.
     */
    private double total_price_yh;
    private double total_price_cuxiao;
    private double product_total_price;
    /**
     * real_money and summation are Strings, so a sample such as 1265.60 or 0.00 keeps its two
     * decimals as given, whereas the double fields above would print 0.0 for a zero.
     */
    private String real_money;
    private String summation;
    /**
     * Null until setActivity_data is called. The getter hands back the same list object that was
     * set, so callers that change it change this bean's data.
     */
    private List<ActivityDataBean> activity_data;

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getTotal_price_yh() {
        return total_price_yh;
    }

    public void setTotal_price_yh(double total_price_yh) {
        this.total_price_yh = total_price_yh;
    }

    public double getTotal_price_cuxiao() {
        return total_price_cuxiao;
    }

    public void setTotal_price_cuxiao(double total_price_cuxiao) {
        this.total_price_cuxiao = total_price_cuxiao;
    }

    public double getProduct_total_price() {
        return product_total_price;
    }

    public void setProduct_total_price(double product_total_price) {
        this.product_total_price = product_total_price;
    }


    public List<ActivityDataBean> getActivity_data() {
        return activity_data;
    }

    public void setActivity_data(List<ActivityDataBean> activity_data) {
        this.activity_data = activity_data;
    }
    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getSummation() {
        return summation;
    }

    public void setSummation(String summation) {
        this.summation = summation;
    }
    @Override
    public String toString() {
        return "CartProducts{" +
                "total_price=" + total_price +
                ", total_price_yh=" + total_price_yh +
                ", total_price_cuxiao=" + total_price_cuxiao +
                ", product_total_price=" + product_total_price +
                ", real_money=" + real_money +
                ", summation=" + summation +
                ", activity_data=" + activity_data +
                '}';
    }
    /**
     * One entry of the cart's activity_data list, carrying its own totals and, in product_data,
     * the products grouped under it. None of its values are derived from those products here.
     */
    public static class ActivityDataBean {
        /**
         * desc : 满1000元即可减少0.2%=2.51元
         * x : 1000
         * y : 0.2
         * price_total : 806.42
         * activity_tag : (满减)
         * activity_id : 1
         * price_yh : 1.58
         * id : 14E17530221
         */

        private String desc;
        private String x;
        private String y;
        /**
         * In the sample, price_total 806.42 and price_yh 1.58 sit on the group, apart from the
         * cart-wide totals on the outer class. Nothing here checks that the groups add up to those
         * totals.
         */
        private double price_total;
        private String activity_tag;
        private String activity_id;
        private double price_yh;
        private String id;
        /**
         * The products of this group. Like activity_data, it is null until set, and the getter
         * returns the stored list itself.
         */
        private List<ProductDataBean> product_data;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public double getPrice_total() {
            return price_total;
        }

        public void setPrice_total(double price_total) {
            this.price_total = price_total;
        }

        public String getActivity_tag() {
            return activity_tag;
        }

        public void setActivity_tag(String activity_tag) {
            this.activity_tag = activity_tag;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public double getPrice_yh() {
            return price_yh;
        }

        public void setPrice_yh(double price_yh) {
            this.price_yh = price_yh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ProductDataBean> getProduct_data() {
            return product_data;
        }

        public void setProduct_data(List<ProductDataBean> product_data) {
            this.product_data = product_data;
        }

        @Override
        public String toString() {
            return "ActivityDataBean{" +
                    "desc='" + desc + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    ", price_total=" + price_total +
                    ", activity_tag='" + activity_tag + '\'' +
                    ", activity_id='" + activity_id + '\'' +
                    ", price_yh=" + price_yh +
                    ", id='" + id + '\'' +
                    ", product_data=" + product_data +
                    '}';
        }

        /**
         * One cart item with its quantity, prices, display text and sale dimensions. The sample
         * block lists the keys seen in data, while images, img_sm, sale_dim, jd_sku_id and
         * isEditSelected are extra fields not shown there.
         */
        public static class ProductDataBean {
            /**
             * sku_id : 15C17530150
             * num : 1
             * is_checked : 1
             * price : 0.01
             * sku_name : 开普韦尔3D玻璃膜
             * brand_name : 开普韦尔(Kepuwell)
             * jd_price : 16.00
             * is_online : 1
             * status : 1
             */

            private String sku_id;
            /**
             * An int count with no bounds check, so the setter stores zero or negative values
             * unchanged.
             */
            private int num;
            /**
             * is_checked, is_online and status are ints (1 in the sample), not booleans, so
             * callers compare them to numbers; the setters keep any value they get.
             */
            private int is_checked;
            private double price;
            private String sku_name;
            private String brand_name;
            /**
             * jd_price is a String (sample 16.00) while price is a double (sample 0.01), so
             * comparing the two needs the String parsed first.
             */
            private String jd_price;
            private String images;
            private String img_sm;
            private int is_online;
            private int status;
            /**
             * Null until setSale_dim is called. Each element groups a list of attribute values
             * under one dim number and saleName.
             */
            private List<SaleDimBean> sale_dim;
            /**
             * The one field with an explicit initializer: every new item starts false, independent
             * of the other fields, and only setEditSelected changes it.
             */
            private boolean isEditSelected = false;

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getIs_checked() {
                return is_checked;
            }

            public void setIs_checked(int is_checked) {
                this.is_checked = is_checked;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getJd_price() {
                return jd_price;
            }

            public void setJd_price(String jd_price) {
                this.jd_price = jd_price;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getImg_sm() {
                return img_sm;
            }

            public void setImg_sm(String img_sm) {
                this.img_sm = img_sm;
            }

            public int getIs_online() {
                return is_online;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<SaleDimBean> getSale_dim() {
                return sale_dim;
            }

            public void setSale_dim(List<SaleDimBean> sale_dim) {
                this.sale_dim = sale_dim;
            }


            public boolean isEditSelected() {
                return isEditSelected;
            }

            /**
             * Named in boolean-property style (isEditSelected / setEditSelected), so the bean
             * property name is editSelected, not the field name.
             */
            public void setEditSelected(boolean editSelected) {
                isEditSelected = editSelected;
            }
            /**
             * Held as a long, like the skuIds further down. Numbers from that sample, such as
             * 15822530139, exceed the int maximum of 2147483647, so an int could not hold them.
             * This field is left out of toString.
             */
            private long jd_sku_id;

            public long getJd_sku_id() {
                return jd_sku_id;
            }

            public void setJd_sku_id(long jd_sku_id) {
                this.jd_sku_id = jd_sku_id;
            }

            @Override
            public String toString() {
                return "ProductDataBean{" +
                        "sku_id='" + sku_id + '\'' +
                        ", num=" + num +
                        ", is_checked=" + is_checked +
                        ", price='" + price + '\'' +
                        ", sku_name='" + sku_name + '\'' +
                        ", brand_name='" + brand_name + '\'' +
                        ", jd_price='" + jd_price + '\'' +
                        ", images='" + images + '\'' +
                        ", img_sm='" + img_sm + '\'' +
                        ", is_online=" + is_online +
                        ", status=" + status +
                        ", sale_dim=" + sale_dim +
                        ", isEditSelected=" + isEditSelected +
                        '}';
            }

            /**
             * One sale dimension of a product: an int dim and a name (sample 2 and 型号), with its
             * list of attribute values.
             */
            public static class SaleDimBean {
                /**
                 * dim : 2
                 * saleName : 型号
                 */

                private int dim;
                private String saleName;
                /**
                 * Null until set; toString then prints null, by Java string concatenation.
                 */
                private List<SaleAttrListBean> saleAttrList;

                public int getDim() {
                    return dim;
                }

                public void setDim(int dim) {
                    this.dim = dim;
                }

                public String getSaleName() {
                    return saleName;
                }

                public void setSaleName(String saleName) {
                    this.saleName = saleName;
                }

                public List<SaleAttrListBean> getSaleAttrList() {
                    return saleAttrList;
                }

                public void setSaleAttrList(List<SaleAttrListBean> saleAttrList) {
                    this.saleAttrList = saleAttrList;
                }

                @Override
                public String toString() {
                    return "SaleDimBean{" +
                            "dim=" + dim +
                            ", saleName='" + saleName + '\'' +
                            ", saleAttrList=" + saleAttrList +
                            '}';
                }

                /**
                 * One attribute value within a dimension: its text, an image path that does not
                 * appear in the sample, and the SKU ids listed with this value.
                 */
                public static class SaleAttrListBean {
                    /**
                     * saleValue : iPhone6Plus/6sPlus (5.5英寸)
                     * skuIds : [15822530139,15822530140,15822530141,15822530142,15822530143,15822530144,15822530145,15822530146,15822530147,15822530148,15822530149,15822530150,15822530151]
                     */

                    private String imagePath;
                    private String saleValue;
                    /**
                     * List<Long> rather than List<Integer>: the thirteen sample ids run from
                     * 15822530139 to 15822530151, all above the int maximum of 2147483647.
                     */
                    private List<Long> skuIds;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getSaleValue() {
                        return saleValue;
                    }

                    public void setSaleValue(String saleValue) {
                        this.saleValue = saleValue;
                    }

                    /**
                     * Returns the stored list itself, not a copy, so edits through it change this
                     * bean.
                     */
                    public List<Long> getSkuIds() {
                        return skuIds;
                    }

                    public void setSkuIds(List<Long> skuIds) {
                        this.skuIds = skuIds;
                    }

                    @Override
                    public String toString() {
                        return "SaleAttrListBean{" +
                                "imagePath='" + imagePath + '\'' +
                                ", saleValue='" + saleValue + '\'' +
                                ", skuIds=" + skuIds +
                                '}';
                    }
                }
            }
        }
    }
}
