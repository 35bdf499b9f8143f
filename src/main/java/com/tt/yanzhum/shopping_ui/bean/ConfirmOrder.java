/*
 * Holds one order's data and lets Android flatten it into a Parcel and rebuild it: an address, a
 * coupon entry, two balances of the same key/value/is_usable shape, a points entry, product lines
 * with nested sale dimensions, a key/value detail list, and several used amounts with int flags.
 * Every class pairs a writeToParcel with a protected Parcel constructor that reads the same fields
 * in the same order. Each also exposes a CREATOR that the framework calls to rebuild single
 * instances and arrays. Writing a ConfirmOrder descends through the nested types: each product
 * line writes its sale dimensions, and each dimension writes its attribute entries. Beyond getters
 * and setters there is no logic, so any checks on values are left to the code that fills these
 * objects.
 */
package com.tt.yanzhum.shopping_ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tt.yanzhum.my_ui.bean.ShippingAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters only store values, so nothing here derives real_money from the used amounts or from
 * confirm_detail; whatever the caller sets is exactly what gets parceled and read back.
 */
public class ConfirmOrder implements Parcelable {

    /**
     * Written with writeParcelable, which requires ShippingAddress to be Parcelable; a null
     * address writes a null marker and reads back as null rather than failing.
     */
    private ShippingAddress address_arr;
    /**
     * Coupon entry; like the other single beans it may be null, since writeParcelable and
     * readParcelable both accept a missing value.
     */
    private KyConpouBean ky_conpou;
    private MoneyYongjinBean money_yongjin;
    /**
     * Shares MoneyYongjinBean with money_yongjin, so both are read back with that class's loader;
     * the two differ only by their slot in the parcel order.
     */
    private MoneyYongjinBean money_colo;
    /**
     * Kept as a double, so amounts carry binary floating-point rounding through both the setter
     * and the parcel.
     */
    private double real_money;
    /**
     * Parceled as a typed list: a null list is written with a -1 count and comes back null, while
     * an empty list comes back as an empty ArrayList.
     */
    private List<ProductDataBean> product_data;
    private List<ConfirmDetailBean> confirm_detail;
    /**
     * Flags are stored and parceled as plain ints; nothing in this class limits them to particular
     * values or links them to the matching used_* amounts.
     */
    private int is_used_coupon;
    private int is_used_yongjin;
    private int is_used_colo;
    /**
     * Double amount paired with is_used_yongjin; the setters change each on its own, so a caller
     * that sets one should set the other.
     */
    private double used_yongjin;
    private double used_colo;
    private int is_used_integral;
    /**
     * Int amount, unlike used_yongjin and used_colo, so fractional values cannot be held here.
     */
    private int used_integral;
    private UserIntegralBean user_integral;

    public ShippingAddress getAddress_arr() {
        return address_arr;
    }

    public void setAddress_arr(ShippingAddress address_arr) {
        this.address_arr = address_arr;
    }

    public KyConpouBean getKy_conpou() {
        return ky_conpou;
    }

    public void setKy_conpou(KyConpouBean ky_conpou) {
        this.ky_conpou = ky_conpou;
    }

    public MoneyYongjinBean getMoney_yongjin() {
        return money_yongjin;
    }

    public void setMoney_yongjin(MoneyYongjinBean money_yongjin) {
        this.money_yongjin = money_yongjin;
    }

    public double getReal_money() {
        return real_money;
    }

    public void setReal_money(double real_money) {
        this.real_money = real_money;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object and also show up
     * in the next writeToParcel.
     */
    public List<ProductDataBean> getProduct_data() {
        return product_data;
    }

    public void setProduct_data(List<ProductDataBean> product_data) {
        this.product_data = product_data;
    }

    public List<ConfirmDetailBean> getConfirm_detail() {
        return confirm_detail;
    }

    public void setConfirm_detail(List<ConfirmDetailBean> confirm_detail) {
        this.confirm_detail = confirm_detail;
    }

    public int getIs_used_coupon() {
        return is_used_coupon;
    }

    public void setIs_used_coupon(int is_used_coupon) {
        this.is_used_coupon = is_used_coupon;
    }

    public int getIs_used_yongjin() {
        return is_used_yongjin;
    }

    public int getIs_used_colo() {
        return is_used_colo;
    }

    public double getUsed_colo() {
        return used_colo;
    }

    public void setUsed_colo(double used_colo) {
        this.used_colo = used_colo;
    }

    public void setIs_used_colo(int is_used_colo) {
        this.is_used_colo = is_used_colo;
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

    public int getIs_used_integral() {
        return is_used_integral;
    }

    public void setIs_used_integral(int is_used_integral) {
        this.is_used_integral = is_used_integral;
    }

    public int getUsed_integral() {
        return used_integral;
    }

    public void setUsed_integral(int used_integral) {
        this.used_integral = used_integral;
    }

    public UserIntegralBean getUser_integral() {
        return user_integral;
    }

    public void setUser_integral(UserIntegralBean user_integral) {
        this.user_integral = user_integral;
    }
    public MoneyYongjinBean getMoney_colo() {
        return money_colo;
    }

    public void setMoney_colo(MoneyYongjinBean money_colo) {
        this.money_colo = money_colo;
    }
    /**
     * Builds a debug string from the listed fields; nested beans and lists print through their own
     * toString, and null members print as "null".
     */
    @Override
    public String toString() {
        return "ConfirmOrder{" +
                "address_arr=" + address_arr +
                ", ky_conpou=" + ky_conpou +
                ", money_yongjin=" + money_yongjin +
                ", real_money=" + real_money +
                ", product_data=" + product_data +
                ", confirm_detail=" + confirm_detail +
                ", is_used_coupon=" + is_used_coupon +
                ", is_used_yongjin=" + is_used_yongjin +
                ", used_yongjin=" + used_yongjin +
                ", is_used_integral=" + is_used_integral +
                ", used_integral=" + used_integral +
                ", user_integral=" + user_integral +
                '}';
    }

    /**
     * Coupon entry made of a key string, an int value, an int id and a double amount, parceled as
     * string, int, int, double in that order.
     */
    public static class KyConpouBean implements Parcelable {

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
            return "KyConpouBean{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", coupon_id=" + coupon_id +
                    ", coupon_money=" + coupon_money +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeInt(this.value);
            dest.writeInt(this.coupon_id);
            dest.writeDouble(this.coupon_money);
        }

        public KyConpouBean() {
        }

        /**
         * Mirrors writeToParcel field by field; for example, a key of "a", value 2, coupon_id 7
         * and coupon_money 5.0 are read back as those four values in that order.
         */
        protected KyConpouBean(Parcel in) {
            this.key = in.readString();
            this.value = in.readInt();
            this.coupon_id = in.readInt();
            this.coupon_money = in.readDouble();
        }

        /**
         * Framework entry point for rebuilding from a Parcel; newArray only allocates a sized
         * array of nulls for the framework to fill.
         */
        public static final Creator<KyConpouBean> CREATOR = new Creator<KyConpouBean>() {
            @Override
            public KyConpouBean createFromParcel(Parcel source) {
                return new KyConpouBean(source);
            }

            @Override
            public KyConpouBean[] newArray(int size) {
                return new KyConpouBean[size];
            }
        };
    }

    /**
     * Key, double value and an is_usable int; ConfirmOrder uses this one type for two separate
     * balances.
     */
    public static class MoneyYongjinBean implements Parcelable {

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes string, double, int; the constructor below must read in the same sequence or
            // value and is_usable would be read from the wrong bytes.
            dest.writeString(this.key);
            dest.writeDouble(this.value);
            dest.writeInt(this.is_usable);
        }

        public MoneyYongjinBean() {
        }

        /**
         * Reads key, value and is_usable back in the order writeToParcel wrote them.
         */
        protected MoneyYongjinBean(Parcel in) {
            this.key = in.readString();
            this.value = in.readDouble();
            this.is_usable = in.readInt();
        }

        public static final Creator<MoneyYongjinBean> CREATOR = new Creator<MoneyYongjinBean>() {
            @Override
            public MoneyYongjinBean createFromParcel(Parcel source) {
                return new MoneyYongjinBean(source);
            }

            @Override
            public MoneyYongjinBean[] newArray(int size) {
                return new MoneyYongjinBean[size];
            }
        };
    }

    /**
     * Same layout as MoneyYongjinBean except that value is an int, so a parcel written by one
     * cannot be read by the other.
     */
    public static class UserIntegralBean implements Parcelable {

        private String key;
        private int value;
        private int is_usable;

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

        public int getIs_usable() {
            return is_usable;
        }

        public void setIs_usable(int is_usable) {
            this.is_usable = is_usable;
        }

        @Override
        public String toString() {
            return "UserIntegralBean{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    ", is_usable=" + is_usable +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes string, int, int; the Parcel constructor reads these same three in the same
            // order.
            dest.writeString(this.key);
            dest.writeInt(this.value);
            dest.writeInt(this.is_usable);
        }

        public UserIntegralBean() {
        }

        protected UserIntegralBean(Parcel in) {
            this.key = in.readString();
            this.value = in.readInt();
            this.is_usable = in.readInt();
        }

        public static final Creator<UserIntegralBean> CREATOR = new Creator<UserIntegralBean>() {
            @Override
            public UserIntegralBean createFromParcel(Parcel source) {
                return new UserIntegralBean(source);
            }

            @Override
            public UserIntegralBean[] newArray(int size) {
                return new UserIntegralBean[size];
            }
        };
    }

    /**
     * One product line: ids, quantity, checked flag, prices, names, image strings, state ints and
     * a nested list of sale dimensions.
     */
    public static class ProductDataBean implements Parcelable {

        private String sku_id;
        private int num;
        private int is_checked;
        private double price;
        private double cheng_ben;
        private String sku_name;
        private String brand_name;
        /**
         * Held as a long and parceled with writeLong and readLong, so ids beyond the int range
         * keep their full value.
         */
        private long jd_sku_id;
        private double jd_price;
        private String images;
        private String img_sm;
        private int is_online;
        private int status;
        private int abroad;
        /**
         * Parceled with writeList rather than as a typed list, so each element carries its class
         * name and the reader needs a class loader to find SaleDimBean.
         */
        private List<SaleDimBean> sale_dim;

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

        public double getCheng_ben() {
            return cheng_ben;
        }

        public void setCheng_ben(double cheng_ben) {
            this.cheng_ben = cheng_ben;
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

        public long getJd_sku_id() {
            return jd_sku_id;
        }

        public void setJd_sku_id(long jd_sku_id) {
            this.jd_sku_id = jd_sku_id;
        }

        public double getJd_price() {
            return jd_price;
        }

        public void setJd_price(double jd_price) {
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

        /**
         * Returns the live list; after a round trip it is never null, because the Parcel
         * constructor always creates it.
         */
        public List<SaleDimBean> getSale_dim() {
            return sale_dim;
        }

        public void setSale_dim(List<SaleDimBean> sale_dim) {
            this.sale_dim = sale_dim;
        }

        public int getAbroad() {
            return abroad;
        }

        public void setAbroad(int abroad) {
            this.abroad = abroad;
        }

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
                    ", status=" + status +
                    ", sale_dim=" + sale_dim +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sku_id);
            dest.writeInt(this.num);
            dest.writeInt(this.is_checked);
            dest.writeDouble(this.price);
            dest.writeDouble(this.cheng_ben);
            dest.writeString(this.sku_name);
            dest.writeString(this.brand_name);
            dest.writeLong(this.jd_sku_id);
            dest.writeDouble(this.jd_price);
            dest.writeString(this.images);
            dest.writeString(this.img_sm);
            dest.writeInt(this.is_online);
            dest.writeInt(this.status);
            dest.writeInt(this.abroad);
            // writeList writes the count and then each element through writeValue with a type tag;
            // a null list is written as count -1.
            dest.writeList(this.sale_dim);
        }

        public ProductDataBean() {
        }

        /**
         * Reads the fifteen values in write order, for example sku_id, then num, then is_checked,
         * so a change to either side has to be made on both.
         */
        protected ProductDataBean(Parcel in) {
            this.sku_id = in.readString();
            this.num = in.readInt();
            this.is_checked = in.readInt();
            this.price = in.readDouble();
            this.cheng_ben = in.readDouble();
            this.sku_name = in.readString();
            this.brand_name = in.readString();
            this.jd_sku_id = in.readLong();
            this.jd_price = in.readDouble();
            this.images = in.readString();
            this.img_sm = in.readString();
            this.is_online = in.readInt();
            this.status = in.readInt();
            this.abroad = in.readInt();
            // readList appends into an existing list, so one is created first; when the count read
            // is -1 nothing is added, so a null sale_dim comes back as an empty list rather than
            // null.
            this.sale_dim = new ArrayList<SaleDimBean>();
            // The loader resolves the SaleDimBean class name that writeValue stored before each
            // element, which lets each one be rebuilt through its CREATOR.
            in.readList(this.sale_dim, SaleDimBean.class.getClassLoader());
        }

        public static final Creator<ProductDataBean> CREATOR = new Creator<ProductDataBean>() {
            @Override
            public ProductDataBean createFromParcel(Parcel source) {
                return new ProductDataBean(source);
            }

            @Override
            public ProductDataBean[] newArray(int size) {
                return new ProductDataBean[size];
            }
        };

        /**
         * One sale dimension: an int dim, a display name and its list of attribute entries, which
         * nest one level deeper.
         */
        public static class SaleDimBean implements Parcelable {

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes int, string, list; the attribute list uses writeList, so each entry is
                // tagged with its class name.
                dest.writeInt(this.dim);
                dest.writeString(this.saleName);
                dest.writeList(this.saleAttrList);
            }

            public SaleDimBean() {
            }

            /**
             * Reads dim and saleName, then fills a new list; as with sale_dim, a null saleAttrList
             * reads back as an empty list.
             */
            protected SaleDimBean(Parcel in) {
                this.dim = in.readInt();
                this.saleName = in.readString();
                this.saleAttrList = new ArrayList<SaleAttrListBean>();
                in.readList(this.saleAttrList, SaleAttrListBean.class.getClassLoader());
            }

            public static final Creator<SaleDimBean> CREATOR = new Creator<SaleDimBean>() {
                @Override
                public SaleDimBean createFromParcel(Parcel source) {
                    return new SaleDimBean(source);
                }

                @Override
                public SaleDimBean[] newArray(int size) {
                    return new SaleDimBean[size];
                }
            };

            /**
             * Attribute entry made of an image path string, a value string and a list of Long ids.
             */
            public static class SaleAttrListBean implements Parcelable {

                private String imagePath;
                private String saleValue;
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.imagePath);
                    dest.writeString(this.saleValue);
                    // Each Long is written by writeValue with a long type tag, so it keeps its
                    // 64-bit value in the parcel.
                    dest.writeList(this.skuIds);
                }

                public SaleAttrListBean() {
                }

                /**
                 * Reads the two strings, then fills a fresh list, so skuIds is never null after a
                 * round trip, even if it was null when written.
                 */
                protected SaleAttrListBean(Parcel in) {
                    this.imagePath = in.readString();
                    this.saleValue = in.readString();
                    this.skuIds = new ArrayList<Long>();
                    // Elements are rebuilt from their long type tags, so each comes back as a
                    // Long.
                    in.readList(this.skuIds, Integer.class.getClassLoader());
                }

                public static final Creator<SaleAttrListBean> CREATOR = new Creator<SaleAttrListBean>() {
                    @Override
                    public SaleAttrListBean createFromParcel(Parcel source) {
                        return new SaleAttrListBean(source);
                    }

                    @Override
                    public SaleAttrListBean[] newArray(int size) {
                        return new SaleAttrListBean[size];
                    }
                };
            }
        }
    }

    /**
     * Key/value pair with a double value; ConfirmOrder keeps a list of these, parceled as a typed
     * list.
     */
    public static class ConfirmDetailBean implements Parcelable {

        private String key;
        private double value;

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

        @Override
        public String toString() {
            return "ConfirmDetailBean{" +
                    "key='" + key + '\'' +
                    ", value=" + value +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes string, then double; the constructor reads them in that same order.
            dest.writeString(this.key);
            dest.writeDouble(this.value);
        }

        public ConfirmDetailBean() {
        }

        protected ConfirmDetailBean(Parcel in) {
            this.key = in.readString();
            this.value = in.readDouble();
        }

        public static final Creator<ConfirmDetailBean> CREATOR = new Creator<ConfirmDetailBean>() {
            @Override
            public ConfirmDetailBean createFromParcel(Parcel source) {
                return new ConfirmDetailBean(source);
            }

            @Override
            public ConfirmDetailBean[] newArray(int size) {
                return new ConfirmDetailBean[size];
            }
        };
    }

    /**
     * Returning 0 reports that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.address_arr, flags);
        dest.writeParcelable(this.ky_conpou, flags);
        dest.writeParcelable(this.money_yongjin, flags);
        dest.writeParcelable(this.money_colo, flags);
        dest.writeDouble(this.real_money);
        // writeTypedList writes the count and each element's fields without class names, so the
        // reader must supply the matching CREATOR.
        dest.writeTypedList(this.product_data);
        dest.writeTypedList(this.confirm_detail);
        dest.writeInt(this.is_used_coupon);
        dest.writeInt(this.is_used_yongjin);
        dest.writeInt(this.is_used_colo);
        dest.writeDouble(this.used_yongjin);
        dest.writeDouble(this.used_colo);
        dest.writeInt(this.is_used_integral);
        dest.writeInt(this.used_integral);
        dest.writeParcelable(this.user_integral, flags);
    }

    public ConfirmOrder() {
    }

    /**
     * Reads in write order; for example, with money_colo set and money_yongjin null, the third
     * read gives null and the fourth gives the MoneyYongjinBean, keeping every later field
     * aligned.
     */
    protected ConfirmOrder(Parcel in) {
        this.address_arr = in.readParcelable(ShippingAddress.class.getClassLoader());
        this.ky_conpou = in.readParcelable(KyConpouBean.class.getClassLoader());
        this.money_yongjin = in.readParcelable(MoneyYongjinBean.class.getClassLoader());
        this.money_colo = in.readParcelable(MoneyYongjinBean.class.getClassLoader());
        this.real_money = in.readDouble();
        // ProductDataBean.CREATOR rebuilds each line; a -1 count written for a null list gives
        // null here, not an empty list.
        this.product_data = in.createTypedArrayList(ProductDataBean.CREATOR);
        this.confirm_detail = in.createTypedArrayList(ConfirmDetailBean.CREATOR);
        this.is_used_coupon = in.readInt();
        this.is_used_yongjin = in.readInt();
        this.is_used_colo = in.readInt();
        this.used_yongjin = in.readDouble();
        this.used_colo = in.readDouble();
        this.is_used_integral = in.readInt();
        this.used_integral = in.readInt();
        this.user_integral = in.readParcelable(UserIntegralBean.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android looks up by name when it unparcels a ConfirmOrder, for example
     * from an Intent extra or a Bundle.
     */
    public static final Creator<ConfirmOrder> CREATOR = new Creator<ConfirmOrder>() {
        @Override
        public ConfirmOrder createFromParcel(Parcel source) {
            return new ConfirmOrder(source);
        }

        @Override
        public ConfirmOrder[] newArray(int size) {
            return new ConfirmOrder[size];
        }
    };
}
