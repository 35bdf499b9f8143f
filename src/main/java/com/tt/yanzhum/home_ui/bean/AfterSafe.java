package com.tt.yanzhum.home_ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * After-sale options of one order item: the service types it allows and the ways the goods can
 * go back. It travels as the "list" extra between the after-sale screens, so it is Serializable.
 */
public class AfterSafe implements Serializable {
    private List<ServiceTypeBean> serviceType;
    private List<WareReturnJdCompBean> wareReturnJdComp;

    public List<ServiceTypeBean> getServiceType() {
        return serviceType;
    }

    public List<WareReturnJdCompBean> getWareReturnJdComp() {
        return wareReturnJdComp;
    }

    /**
     * name is the service type shown to the user: 维修, 换货 or 退货.
     */
    public static class ServiceTypeBean implements Serializable {
        /**
         * The nested beans must be Serializable too. A non-serializable element in either list
         * makes the extra fail to serialize.
         */
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * code is the pickup way: "4", "7" or "40".
     */
    public static class WareReturnJdCompBean implements Serializable {
        /**
         * Kept as a String, so compare it with "4", not the number 4.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
