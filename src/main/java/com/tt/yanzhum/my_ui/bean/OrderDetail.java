/*
 * Read-only model of one order's detail. It holds the order header (id, times, payment, paid
 * price, status), a delivery address, the full tracking log, the goods lines and the price
 * breakdown lines. Money fields are strings, so they are shown as given rather than computed. Each
 * goods line carries its own sale dimensions, which let a screen pick the attribute text that
 * matches that line's sku.
 */
package com.tt.yanzhum.my_ui.bean;

import java.util.List;

/**
 * Details of one order (v4.order/orderDetail). status is the order state code as a string;
 * payment 1 is WeChat, 2 Alipay; unix_create_time is in seconds.
 */
public class OrderDetail {
    private String third_order_id;
    /**
     * create_time is display text. unix_create_time is in seconds, so multiplying by 1000 gives
     * Java epoch milliseconds: 1500000000 s becomes 1500000000000 ms.
     */
    private String create_time;
    private long unix_create_time;
    private int payment;
    private String pay_goods_price;
    /**
     * A string here, while OrderItem keeps status as an int. Compare it as text, for example "0"
     * rather than 0.
     */
    private String status;
    /**
     * The field and getter carry the incoming key's spelling. Renaming them alone would stop the
     * value from being mapped.
     */
    private AddressIformationBean address_iformation;
    /**
     * Unlike OrderItem, which keeps only one latest TrackBean, this holds the whole list of
     * entries.
     */
    private List<TrackBean> track;
    private List<ChildOrderBean> child_order;
    private List<ConfirmDetailBean> confirm_detail;

    public String getThird_order_id() {
        return third_order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getUnix_create_time() {
        return unix_create_time;
    }

    public int getPayment() {
        return payment;
    }

    public String getPay_goods_price() {
        return pay_goods_price;
    }

    public String getStatus() {
        return status;
    }

    public AddressIformationBean getAddress_iformation() {
        return address_iformation;
    }

    public List<TrackBean> getTrack() {
        return track;
    }

    public List<ChildOrderBean> getChild_order() {
        return child_order;
    }

    public List<ConfirmDetailBean> getConfirm_detail() {
        return confirm_detail;
    }

    public static class AddressIformationBean {
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class TrackBean {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * abroad 0 is a domestic goods item; is_refunds 1 marks a refunded one. sale_dim lists the
     * sale dimensions; the value shown is the one whose skuIds hold jd_sku_id.
     */
    public static class ChildOrderBean {
        /**
         * Two ids: sku_id is a string and jd_sku_id a long. The match against
         * SaleAttrListBean.skuIds uses jd_sku_id, compared by value because the list holds boxed
         * Long. Example: jd_sku_id 100, with values whose skuIds are [100, 101] and [102], selects
         * the first value.
         */
        private String sku_id;
        private long jd_sku_id;
        private String sku_name;
        private String img_sm;
        /**
         * The line total is not stored. It must be computed from price, parsed from its string,
         * and num: "12.50" with num 2 gives 25.00.
         */
        private String price;
        private int num;
        private int abroad;
        private int is_refunds;
        private List<SaleDimBean> sale_dim;

        public String getSku_id() {
            return sku_id;
        }

        public long getJd_sku_id() {
            return jd_sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getImg_sm() {
            return img_sm;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public int getAbroad() {
            return abroad;
        }

        public int getIs_refunds() {
            return is_refunds;
        }

        public List<SaleDimBean> getSale_dim() {
            return sale_dim;
        }

        /**
         * One sale dimension and its values. Each value lists the sku ids that carry it.
         */
        public static class SaleDimBean {
            private String saleName;
            private List<SaleAttrListBean> saleAttrList;

            public String getSaleName() {
                return saleName;
            }

            public List<SaleAttrListBean> getSaleAttrList() {
                return saleAttrList;
            }

            public static class SaleAttrListBean {
                private String saleValue;
                private List<Long> skuIds;

                public String getSaleValue() {
                    return saleValue;
                }

                public List<Long> getSkuIds() {
                    return skuIds;
                }
            }
        }
    }

    /**
     * A price line: its name and amount.
     */
    public static class ConfirmDetailBean {
        /**
         * Both key and value are display text. The amount stays a string and nothing here sums the
         * lines.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
