/*
 * Holds one after-sale service record: order and service numbers, the current step as a code and a
 * name, the customer's problem text and picture, a contact block, a pickup address, a return
 * address, the wares involved and a list of progress entries. Field names match the keys in the
 * sample kept in the comments, and each nested static class models one nested object or list
 * element of that sample, so the whole tree can be filled one field at a time. No method checks or
 * derives anything: each getter returns what its setter last stored, and unset references stay
 * null while unset ints stay 0.
 */
package com.tt.yanzhum.home_ui.bean;

import java.util.List;

/**
 * The flag fields are plain ints with different "yes" codes: isHasPackage uses 1 for has-package
 * while isHasInvoice uses 2 for has-invoice. A check like "flag == 1" is right for one and wrong
 * for the other, so compare each flag against its own code.
 */
public class JinduDetail {
    /**
     * isNeedDetectionReport : 0
     * afsServiceStepName : 客户已发货给商家
     * customerExpect : 10
     * isHasPackage : 1
     * afsServiceStep : 22
     * isHasInvoice : 2
     * afsApplyTime : 2018-07-24 16:08:05
     * serviceDetailInfoDTOs : [{"afsDetailType":1,"wareId":"5112424","wareBrand":"PRESSNAIL/派尔斯（PRESSNAIL）","wareName":"PRESSNAIL派尔斯 新宝马7系蓝牙UVS电子钥匙 自制G12无线蓝牙遥控器 18款744"}]
     */
    //订单详情部分
    private String approveNotes;    //审核不通过的原因
    private String questionDesc;    // 问题描述
    private ServiceCustomerInfoDTOBean serviceCustomerInfoDTO;  //联系人信息
    private AfterSalePickwareVOBean afterSalePickwareVO;    // 维修地址
    private int isNeedDetectionReport;  //是否需要检测报告0不需要1需要
    private String afsServiceStepName;  //服务单环节名称
    /**
     * Whole-number code stored as given; no mapping to text happens in this class.
     */
    private int customerExpect; //客户的期望值
    private int isHasPackage;   //是否有包裹1有
    /**
     * Numeric partner of afsServiceStepName. The two are set by separate setters, so nothing here
     * keeps the code and the name in step with each other.
     */
    private int afsServiceStep; //系统跟踪标志
    private int isHasInvoice;   //是否有发票2有
    private String orderId; //订单号
    /**
     * Kept as text here, while ServiceTrackInfoDTOsBean stores its service number as an int.
     * Matching a progress entry to this record therefore needs a conversion, e.g. String.valueOf
     * on the entry's value.
     */
    private String afsServiceId;    //服务单号
    /**
     * Stored as text, not parsed. The sample form is year-month-day then hour:minute:second, so
     * any time comparison or sort must parse it first.
     */
    private String afsApplyTime;    //申请时间
    private String questionPic;  //服务单图片
    private AfterSaleReturnwareVOBean afterSaleReturnwareVO;    // 收货地址
    /**
     * Stays null until set, so code that iterates the wares must check for null as well as for an
     * empty list.
     */
    private List<ServiceDetailInfoDTOsBean> serviceDetailInfoDTOs;  //缺货部分产品信息
    /**
     * Same null rule as the wares list. The entries keep whatever order the setter received; this
     * class never sorts them.
     */
    private List<ServiceTrackInfoDTOsBean> serviceTrackInfoDTOs;    //进度

    public String getApproveNotes() {
        return approveNotes;
    }

    public void setApproveNotes(String approveNotes) {
        this.approveNotes = approveNotes;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public ServiceCustomerInfoDTOBean getServiceCustomerInfoDTO() {
        return serviceCustomerInfoDTO;
    }

    public void setServiceCustomerInfoDTO(ServiceCustomerInfoDTOBean serviceCustomerInfoDTO) {
        this.serviceCustomerInfoDTO = serviceCustomerInfoDTO;
    }

    public AfterSalePickwareVOBean getAfterSalePickwareVO() {
        return afterSalePickwareVO;
    }

    public void setAfterSalePickwareVO(AfterSalePickwareVOBean afterSalePickwareVO) {
        this.afterSalePickwareVO = afterSalePickwareVO;
    }

    public int getIsNeedDetectionReport() {
        return isNeedDetectionReport;
    }

    public void setIsNeedDetectionReport(int isNeedDetectionReport) {
        this.isNeedDetectionReport = isNeedDetectionReport;
    }

    public String getAfsServiceStepName() {
        return afsServiceStepName;
    }

    public void setAfsServiceStepName(String afsServiceStepName) {
        this.afsServiceStepName = afsServiceStepName;
    }

    public int getCustomerExpect() {
        return customerExpect;
    }

    public void setCustomerExpect(int customerExpect) {
        this.customerExpect = customerExpect;
    }

    public int getIsHasPackage() {
        return isHasPackage;
    }

    public void setIsHasPackage(int isHasPackage) {
        this.isHasPackage = isHasPackage;
    }

    public int getAfsServiceStep() {
        return afsServiceStep;
    }

    public void setAfsServiceStep(int afsServiceStep) {
        this.afsServiceStep = afsServiceStep;
    }

    public int getIsHasInvoice() {
        return isHasInvoice;
    }

    public void setIsHasInvoice(int isHasInvoice) {
        this.isHasInvoice = isHasInvoice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAfsServiceId() {
        return afsServiceId;
    }

    public void setAfsServiceId(String afsServiceId) {
        this.afsServiceId = afsServiceId;
    }

    public String getAfsApplyTime() {
        return afsApplyTime;
    }

    public void setAfsApplyTime(String afsApplyTime) {
        this.afsApplyTime = afsApplyTime;
    }

    public AfterSaleReturnwareVOBean getAfterSaleReturnwareVO() {
        return afterSaleReturnwareVO;
    }

    public void setAfterSaleReturnwareVO(AfterSaleReturnwareVOBean afterSaleReturnwareVO) {
        this.afterSaleReturnwareVO = afterSaleReturnwareVO;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public void setQuestionPic(String questionPic) {
        this.questionPic = questionPic;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public List<ServiceDetailInfoDTOsBean> getServiceDetailInfoDTOs() {
        return serviceDetailInfoDTOs;
    }

    public void setServiceDetailInfoDTOs(List<ServiceDetailInfoDTOsBean> serviceDetailInfoDTOs) {
        this.serviceDetailInfoDTOs = serviceDetailInfoDTOs;
    }

    /**
     * Returns the stored list itself, so edits made through the result are visible to every other
     * holder of this object.
     */
    public List<ServiceTrackInfoDTOsBean> getServiceTrackInfoDTOs() {
        return serviceTrackInfoDTOs;
    }

    public void setServiceTrackInfoDTOs(List<ServiceTrackInfoDTOsBean> serviceTrackInfoDTOs) {
        this.serviceTrackInfoDTOs = serviceTrackInfoDTOs;
    }

    /**
     * Contact block for the record. The landline-style customerTel and customerMobilePhone are
     * separate fields, so a screen that shows one number must choose between them and handle
     * either being null.
     */
    public static class ServiceCustomerInfoDTOBean {
        /**
         * 用户联系信息
         */
        private String customerTel;  //客户联系电话
        private String customerMobilePhone; //客户手机号码
        private String customerName;    //客户姓名
        private String customerPin; //客户PIN
        private String customerContactName; //联系人

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerContactName() {
            return customerContactName;
        }

        public void setCustomerContactName(String customerContactName) {
            this.customerContactName = customerContactName;
        }

        public String getCustomerMobilePhone() {
            return customerMobilePhone;
        }

        public void setCustomerMobilePhone(String customerMobilePhone) {
            this.customerMobilePhone = customerMobilePhone;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }


        public String getCustomerPin() {
            return customerPin;
        }

        public void setCustomerPin(String customerPin) {
            this.customerPin = customerPin;
        }
    }

    /**
     * Pickup location held as region codes from province down to village, plus one free-text
     * street address. Only pickwareAddress is readable text; turning the codes into place names
     * needs a lookup this class does not hold.
     */
    public static class AfterSalePickwareVOBean {
        /**
         * 维修地址
         * "pickwareProvince": 11,
         * "pickwareCity": 83,
         * "pickwareCounty": 255,
         * "pickwareType": 2,
         * "pickwareVillage": 44335
         */
        private int pickwareProvince;   //省
        private String pickwareAddress; //详细地址
        private int pickwareCity;   //市
        private int pickwareCounty; //县
        /**
         * Integer type code, stored as given; sample value 2.
         */
        private int pickwareType;   //取货地址类型
        private int pickwareVillage;    //乡镇、街道

        public int getPickwareType() {
            return pickwareType;
        }

        public void setPickwareType(int pickwareType) {
            this.pickwareType = pickwareType;
        }

        public int getPickwareProvince() {
            return pickwareProvince;
        }

        public void setPickwareProvince(int pickwareProvince) {
            this.pickwareProvince = pickwareProvince;
        }

        public int getPickwareCounty() {
            return pickwareCounty;
        }

        public void setPickwareCounty(int pickwareCounty) {
            this.pickwareCounty = pickwareCounty;
        }

        public int getPickwareVillage() {
            return pickwareVillage;
        }

        public void setPickwareVillage(int pickwareVillage) {
            this.pickwareVillage = pickwareVillage;
        }

        public int getPickwareCity() {
            return pickwareCity;
        }

        public void setPickwareCity(int pickwareCity) {
            this.pickwareCity = pickwareCity;
        }

        public String getPickwareAddress() {
            return pickwareAddress;
        }

        public void setPickwareAddress(String pickwareAddress) {
            this.pickwareAddress = pickwareAddress;
        }
    }

    /**
     * Same shape as the pickup block, using the returnware prefix. The sample shows a village code
     * of 0, and an unset int also reads as 0, so 0 cannot tell "sent as zero" apart from "not
     * sent".
     */
    public static class AfterSaleReturnwareVOBean {
        /**
         * returnwareProvince : 4
         * returnwareCity : 36
         * returnwareType : 1
         * returnwareCounty : 395
         * returnwareVillage : 0
         */
        //收货地址
        private String returnwareAddress;
        private int returnwareCity;
        private int returnwareCounty;
        private int returnwareProvince;
        private int returnwareType;
        private int returnwareVillage;

        public String getReturnwareAddress() {
            return returnwareAddress;
        }

        public void setReturnwareAddress(String returnwareAddress) {
            this.returnwareAddress = returnwareAddress;
        }

        public int getReturnwareProvince() {
            return returnwareProvince;
        }

        public void setReturnwareProvince(int returnwareProvince) {
            this.returnwareProvince = returnwareProvince;
        }

        public int getReturnwareType() {
            return returnwareType;
        }

        public void setReturnwareType(int returnwareType) {
            this.returnwareType = returnwareType;
        }

        public int getReturnwareCity() {
            return returnwareCity;
        }

        public void setReturnwareCity(int returnwareCity) {
            this.returnwareCity = returnwareCity;
        }

        public int getReturnwareCounty() {
            return returnwareCounty;
        }

        public void setReturnwareCounty(int returnwareCounty) {
            this.returnwareCounty = returnwareCounty;
        }

        public int getReturnwareVillage() {
            return returnwareVillage;
        }

        public void setReturnwareVillage(int returnwareVillage) {
            this.returnwareVillage = returnwareVillage;
        }
    }

    /**
     * One ware listed on the service record. wareId is a String even though the sample value is
     * all digits, so numeric comparisons need parsing first.
     */
    public static class ServiceDetailInfoDTOsBean {
        /**
         * afsDetailType : 1
         * wareId : 5112424
         * wareBrand : PRESSNAIL/派尔斯（PRESSNAIL）
         * wareName : PRESSNAIL派尔斯 新宝马7系蓝牙UVS电子钥匙 自制G12无线蓝牙遥控器 18款744
         */
        //服务单详情部分
        private int afsDetailType;
        private String wareId;  //商品ID
        private String wareBrand;   //商品品牌
        private String wareName;    // 商品名称

        public int getAfsDetailType() {
            return afsDetailType;
        }

        public void setAfsDetailType(int afsDetailType) {
            this.afsDetailType = afsDetailType;
        }

        public String getWareId() {
            return wareId;
        }

        public void setWareId(String wareId) {
            this.wareId = wareId;
        }

        public String getWareBrand() {
            return wareBrand;
        }

        public void setWareBrand(String wareBrand) {
            this.wareBrand = wareBrand;
        }

        public String getWareName() {
            return wareName;
        }

        public void setWareName(String wareName) {
            this.wareName = wareName;
        }
    }

    /**
     * One progress entry: title is the short heading and context is the longer text. In the
     * sample, title repeats the record's afsServiceStepName.
     */
    public static class ServiceTrackInfoDTOsBean {
        /**
         * createDate : 2018-07-24 16:15:39
         * context : 客户已成功填写物流
         * title : 客户已发货给商家
         */
        //进度
        private String createName;  //操作者
        /**
         * Text timestamp in the same form as afsApplyTime. Ordering entries by time requires
         * parsing it, because string order only matches time order while every value keeps that
         * exact layout.
         */
        private String createDate;  //操作时间
        private String context; //详细进度
        private String createPin;       //操作者PIN
        private String title;   //标题
        /**
         * An int here but a String on the outer record. Values that overflow int cannot be stored
         * in this field.
         */
        private int afsServiceId; //服务单号

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getCreatePin() {
            return createPin;
        }

        public void setCreatePin(String createPin) {
            this.createPin = createPin;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAfsServiceId() {
            return afsServiceId;
        }

        public void setAfsServiceId(int afsServiceId) {
            this.afsServiceId = afsServiceId;
        }
    }
}
