/*
 * Read-only progress of one self-run after-sale service, split into four parts. These are the
 * service outline (id, step code and name, apply time), the customer contact, the expected
 * handling and the return address. A part absent from the response stays null, since nothing here
 * creates defaults.
 */
package com.tt.yanzhum.my_ui.bean;

/**
 * Progress of an after-sale service of a self-run shop. customerExpect 10 is a return, 20 an
 * exchange, 30 a repair.
 */
public class SelfAfterBean {
    private AfterSaleServiceOutlineBean afterSaleServiceOutline;
    private AfterSaleCustomerBean afterSaleCustomer;
    private AfterSaleBean afterSale;
    private AfterSaleReturnwareBean afterSaleReturnware;

    public AfterSaleServiceOutlineBean getAfterSaleServiceOutline() {
        return afterSaleServiceOutline;
    }

    public AfterSaleCustomerBean getAfterSaleCustomer() {
        return afterSaleCustomer;
    }

    public AfterSaleBean getAfterSale() {
        return afterSale;
    }

    public AfterSaleReturnwareBean getAfterSaleReturnware() {
        return afterSaleReturnware;
    }

    public static class AfterSaleServiceOutlineBean {
        private long afsServiceId;
        /**
         * The step is held both as a code and as text. Nothing here checks that the two agree.
         */
        private int afsServiceStep;
        private String afsServiceStepName;
        private String afsApplyTime;

        public long getAfsServiceId() {
            return afsServiceId;
        }

        public int getAfsServiceStep() {
            return afsServiceStep;
        }

        public String getAfsServiceStepName() {
            return afsServiceStepName;
        }

        public String getAfsApplyTime() {
            return afsApplyTime;
        }
    }

    public static class AfterSaleCustomerBean {
        private String customerContactName;
        private String customerTel;

        public String getCustomerContactName() {
            return customerContactName;
        }

        public String getCustomerTel() {
            return customerTel;
        }
    }

    public static class AfterSaleBean {
        /**
         * An int code. A value other than 10, 20 or 30 matches none of the known kinds, so any
         * switch over it needs a default branch.
         */
        private int customerExpect;

        public int getCustomerExpect() {
            return customerExpect;
        }
    }

    public static class AfterSaleReturnwareBean {
        /**
         * Only the address is kept from the return-ware block.
         */
        private String returnwareAddress;

        public String getReturnwareAddress() {
            return returnwareAddress;
        }
    }
}
