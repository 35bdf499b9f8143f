/*
 * Carries order price data as a tree of plain mutable beans. The top level holds totals, freight
 * and two int flags. KyConpouBean and MoneyYongjinBean hold the coupon and yongjin details, and a
 * list of ActivityDataBean groups each hold ProductDataBean entries, whose SaleDimBean and
 * SaleAttrListBean lists describe sale dimensions. No method computes or checks anything: each
 * getter returns what its setter stored. Each toString concatenates its fields and calls the
 * nested beans' toString, so one call on the root prints the whole tree.
 */
package com.tt.yanzhum.shopping_ui.bean;

import java.util.List;

public class OrderOfferResult {

    /**
     * Amounts are double, so sums built from them carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and display code should format or round rather than print the raw
     * value.
     */
    private double total_price;
    private double total_price_yh;
    private double total_price_cuxiao;
    /**
     * Stored as an int flag rather than a boolean; setIs_used_coupon accepts any int, so callers
     * decide which values count as set.
     */
    private int is_used_coupon;
    /**
     * Null until setKy_conpou is called, so callers reading coupon details must check for null;
     * toString prints it as ky_conpou=null.
     */
    private KyConpouBean ky_conpou;
    /**
     * Another int flag with no range check, read and written the same way as is_used_coupon.
     */
    private int is_used_yongjin;
    /**
     * A primitive, so a value that was never set reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    private double used_yongjin;
    private MoneyYongjinBean money_yongjin;
    private double freight;
    /**
     * setActivity_data stores the caller's list by reference, so later changes to that list show
     * through getActivity_data; the field is null until set.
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

    public int getIs_used_coupon() {
        return is_used_coupon;
    }

    public void setIs_used_coupon(int is_used_coupon) {
        this.is_used_coupon = is_used_coupon;
    }

    public KyConpouBean getKy_conpou() {
        return ky_conpou;
    }

    public void setKy_conpou(KyConpouBean ky_conpou) {
        this.ky_conpou = ky_conpou;
    }

    public int getIs_used_yongjin() {
        return is_used_yongjin;
    }

    public void setIs_used_yongjin(int is_used_yongjin) {
        this.is_used_yongjin = is_used_yongjin;
    }

    public double getUsed_yongjin() {
        return used_yongjin;
    }

    public void setUsed_yongjin(double used_yongjin) {
        this.used_yongjin = used_yongjin;
    }

    public MoneyYongjinBean getMoney_yongjin() {
        return money_yongjin;
    }

    public void setMoney_yongjin(MoneyYongjinBean money_yongjin) {
        this.money_yongjin = money_yongjin;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public List<ActivityDataBean> getActivity_data() {
        return activity_data;
    }

    public void setActivity_data(List<ActivityDataBean> activity_data) {
        this.activity_data = activity_data;
    }

    /**
     * String concatenation calls String.valueOf on each nested object, so a null bean or list
     * prints as null instead of throwing, and a list prints in List.toString form with each
     * element's own toString.
     */
    @Override
    public String toString() {
        return "OrderOfferResult{" +
                "total_price=" + total_price +
                ", total_price_yh=" + total_price_yh +
                ", total_price_cuxiao=" + total_price_cuxiao +
                ", is_used_coupon=" + is_used_coupon +
                ", ky_conpou=" + ky_conpou +
                ", is_used_yongjin=" + is_used_yongjin +
                ", used_yongjin=" + used_yongjin +
                ", money_yongjin=" + money_yongjin +
                ", freight=" + freight +
                ", activity_data=" + activity_data +
                '}';
    }

    /**
     * The value field holds whole numbers only, while coupon_money can hold a fractional amount.
     */
    public static class KyConpouBean {

        private String key;
        private int value;
        private int coupon_id;
        private double coupon_money;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public double getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(double coupon_money) {
            this.coupon_money = coupon_money;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null key prints as key='null' and
            // looks the same as the four-letter text null.
            return "KyConpouBean{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    ", coupon_id=" + coupon_id +
                    ", coupon_money=" + coupon_money +
                    '}';
        }
    }

    /**
     * Unlike KyConpouBean, value here is a double; is_usable is an int flag with no range check.
     */
    public static class MoneyYongjinBean {

        private String key;
        private double value;
        private int is_usable;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public int getIs_usable() {
            return is_usable;
        }

        public void setIs_usable(int is_usable) {
            this.is_usable = is_usable;
        }

        @Override
        public String toString() {
            return "MoneyYongjinBean{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    ", is_usable=" + is_usable +
                    '}';
        }
    }

    /**
     * One group of products; id and activity_id are both Strings, and nothing here ties them to
     * each other or checks them for null.
     */
    public static class ActivityDataBean {

        private String id;
        private String desc;
        /**
         * price_total is a double but price_cuxiao is an int, so a fraction cannot be stored in
         * price_cuxiao: 12.5 would have to be rounded before setPrice_cuxiao.
         */
        private double price_total;
        private int price_cuxiao;
        private int x;
        private int y;
        private String activity_tag;
        private String activity_id;
        /**
         * Same reference rule as activity_data: the stored list is the caller's own and may be
         * null.
         */
        private List<ProductDataBean> product_data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public double getPrice_total() {
            return price_total;
        }

        public void setPrice_total(double price_total) {
            this.price_total = price_total;
        }

        public int getPrice_cuxiao() {
            return price_cuxiao;
        }

        public void setPrice_cuxiao(int price_cuxiao) {
            this.price_cuxiao = price_cuxiao;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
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

        public List<ProductDataBean> getProduct_data() {
            return product_data;
        }

        public void setProduct_data(List<ProductDataBean> product_data) {
            this.product_data = product_data;
        }

        @Override
        public String toString() {
            return "ActivityDataBean{" +
                    "id='" + id + '\'' +
                    ", desc='" + desc + '\'' +
                    ", price_total=" + price_total +
                    ", price_cuxiao=" + price_cuxiao +
                    ", x=" + x +
                    ", y=" + y +
                    ", activity_tag='" + activity_tag + '\'' +
                    ", activity_id='" + activity_id + '\'' +
                    ", product_data=" + product_data +
                    '}';
        }

        /**
         * Per-product entry in which price, cheng_ben and jd_price stay as text while num and the
         * flags are ints, so any arithmetic on a price must first parse the string and handle null
         * or non-numeric text.
         */
        public static class ProductDataBean {

            private String sku_id;
            private int num;
            private int is_checked;
            private String price;
            private String cheng_ben;
            private String sku_name;
            /**
             * Typed as Object, so it can hold any value that was set, including null; toString
             * prints it through its own toString without quotes.
             */
            private Object brand_name;
            /**
             * An int, unlike the String sku_id, so the two identifiers cannot be compared without
             * converting one of them.
             */
            private int jd_sku_id;
            private String jd_price;
            private String images;
            private String img_sm;
            private int is_online;
            private List<SaleDimBean> sale_dim;
            /**
             * Same format as the outer toString: string fields quoted, numbers unquoted, and the
             * Object fields and sale_dim list printed through their own toString.
             */
            @Override
			public String toString() {
				return "ProductDataBean{" +
				        "sku_id='" + sku_id + '\'' +
				        ", num=" + num +
				        ", is_checked=" + is_checked +
				        ", price='" + price + '\'' +
				        ", cheng_ben='" + cheng_ben + '\'' +
				        ", sku_name='" + sku_name + '\'' +
				        ", brand_name=" + brand_name +
				        ", jd_sku_id=" + jd_sku_id +
				        ", jd_price='" + jd_price + '\'' +
				        ", images='" + images + '\'' +
				        ", img_sm='" + img_sm + '\'' +
				        ", is_online=" + is_online +
				        ", sale_dim=" + sale_dim +
				        '}';
			}

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            /**
             * Returns the count as set; nothing keeps it positive, so 0 or a negative value passes
             * through unchanged.
             */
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCheng_ben() {
                return cheng_ben;
            }

            public void setCheng_ben(String cheng_ben) {
                this.cheng_ben = cheng_ben;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public Object getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(Object brand_name) {
                this.brand_name = brand_name;
            }

            public int getJd_sku_id() {
                return jd_sku_id;
            }

            public void setJd_sku_id(int jd_sku_id) {
                this.jd_sku_id = jd_sku_id;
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

            public List<SaleDimBean> getSale_dim() {
                return sale_dim;
            }

            public void setSale_dim(List<SaleDimBean> sale_dim) {
                this.sale_dim = sale_dim;
            }

            /**
             * One sale dimension: dim is an int, saleName is its label text and saleAttrList holds
             * its values; unlike the outer beans, its fields use camelCase names.
             */
            public static class SaleDimBean {

                private int dim;
                private String saleName;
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
                 * One value of a sale dimension together with the integer sku ids it applies to;
                 * imagePath is an untyped Object like brand_name.
                 */
                public static class SaleAttrListBean {

                    private Object imagePath;
                    private String saleValue;
                    /**
                     * Boxed Integer list, so elements may be null, and comparing two of them with
                     * == tests identity rather than value; use equals.
                     */
                    private List<Integer> skuIds;

                    public Object getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(Object imagePath) {
                        this.imagePath = imagePath;
                    }

                    public String getSaleValue() {
                        return saleValue;
                    }

                    public void setSaleValue(String saleValue) {
                        this.saleValue = saleValue;
                    }

                    /**
                     * Returns the stored list itself, so a caller that adds or removes ids changes
                     * this bean's data too.
                     */
                    public List<Integer> getSkuIds() {
                        return skuIds;
                    }

                    public void setSkuIds(List<Integer> skuIds) {
                        this.skuIds = skuIds;
                    }

                    @Override
                    public String toString() {
                        return "SaleAttrListBean{" +
                                "imagePath=" + imagePath +
                                ", saleValue='" + saleValue + '\'' +
                                ", skuIds=" + skuIds +
                                '}';
                    }
                }
            }
        }
    }
}
