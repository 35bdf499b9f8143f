/*
 * Read-only after-sale record holding skuNum and an outline. The outline carries the service id,
 * step name, expected handling, goods name, image and two flags.
 */
package com.tt.yanzhum.my_ui.bean;

import java.io.Serializable;

/**
 * An after-sale service record. It travels as the "list" extra, so it is Serializable.
 */
public class NewSaterIng implements Serializable {
    private int skuNum;
    private AfterSaleServiceOutlineBean afterSaleServiceOutline;

    public int getSkuNum() {
        return skuNum;
    }

    public AfterSaleServiceOutlineBean getAfterSaleServiceOutline() {
        return afterSaleServiceOutline;
    }

    /**
     * Must be Serializable too. Serializing the outer record walks this field, and a nested type
     * that was not Serializable would make that throw NotSerializableException.
     */
    public static class AfterSaleServiceOutlineBean implements Serializable {
        /**
         * A long rather than an int, so ids beyond the int range are not truncated.
         */
        private long afsServiceId;
        private String afsServiceStepName;
        private String customerExpectName;
        private String wareName;
        private String image;
        private boolean isSelfSupport;
        private boolean cancel;

        public long getAfsServiceId() {
            return afsServiceId;
        }

        public String getAfsServiceStepName() {
            return afsServiceStepName;
        }

        public String getCustomerExpectName() {
            return customerExpectName;
        }

        public String getWareName() {
            return wareName;
        }

        public String getImage() {
            return image;
        }

        /**
         * The getter name doubles the prefix because the field itself is named isSelfSupport.
         */
        public boolean isIsSelfSupport() {
            return isSelfSupport;
        }

        public boolean isCancel() {
            return cancel;
        }
    }
}
