/*
 * Holds a second set of server addresses: three HTTP host roots, plus relative paths for portal
 * home data, categories, coupons, messages and after-sales requests. Paths here mostly use
 * "v1/portal/..." or a leading "/api/..." form. As in Constant, every field is a compile-time
 * constant copied into the classes that read it.
 */
package com.tt.yanzhum.app;

public class Constant2 {

  public static final String BASE_URL = "http://hapi.shop.example/";

    public static final String BASE_URL_TJ = "http://lapi.shop.example/";

    /**
     * Ends without a slash, the reverse of BASE_URL, which matches the paths below that begin with
     * "/".
     */
    public static final String BASE_URL_SHOU = "http://fapi.shop.example";

  public static final String CLASS_LEIMU_URL = "v1/portal/index/item/data/get";

  public static final String HOME_DATE = "v1/portal/index/data/get";

    public static final String HOME_JX = "v1/portal/index/selected/list";
    public static final String TUIJIAN_URL = "v1/portal/index/item/interest/goods/list";
    public static final String BlackList = "v1/portal/index/item/data/yzhk";
    public static final String baopin = "v1/portal/market/commission/activity/index";
    public static final String baopinList = "v1/portal/market/commission/activity/goods/list";

  public static final String ClientType = "android";

  public static final String V = "v1";

  public static final String Bao_Banner = "v1/portal/index/commission/banner";

  public static final String MESSAGE_URL = "v1/log/visit/route/data/send";//埋点

  public static final String SEND_ERROR = "v1/log/interface/invoke/error/send";//错误日志

   public static final String LQ_YHQ = "v1/portal/market/activity/coupon/draw";//领取优惠券

    public static final String LQZQ_URL = "v1/portal/market/activity/coupon/list";//领券中心

    public static final String WD_REMIND = "v1/portal/message/unread/message/get";//未读消息提醒

    public static final String MESSAGE_LB ="v1/portal/message/center/message/get";//消息中心

   public static final String MESSAGE_LB2 = "v1/portal/message/get";//老版消息列表

    public static final String HOME_TAB = "v1/portal/common/goods/category/list";//首页tab分类

  /**
   * A complete host root rather than a path, with no trailing slash.
   */
  public static final String SECKILL_URL = "http://yz.shop.example";//秒杀接口


    /**
     * Embeds the fixed query parameter wechatSellerId=0, so any extra parameter must be appended
     * with "&".
     */
    public static final String NewBlackList = "/api/userActivity/wechatSellerActivityList?wechatSellerId=0";


    public static final String TUIJIAN_LIST = "/api/hmTuijianCategory/list";//总分类列表


    public static final String TUIJIAN_SHOP = "/api/hmTuijianCategory/tjGoodsList";//商品列表

    public static final String SUBMIT = "/api/salesReturn/saveTheApplicationForm";//提交申请

    public static final String YHCX_URL ="v1/portal/message/cuxiao/message/get" ;//优惠促销

    /**
     * The after-sales paths all share the "/api/salesReturn/" prefix, including SUBMIT above.
     */
    public static final String AFTER_SALE ="/api/salesReturn/getRefundRequestInfo" ;//售后申请

    public static final String chuliOrder  ="/api/salesReturn/selectServiceList" ;//处理列表

    public static final String earningsDetails ="/api/salesReturn/accordingToIncome" ;//收益详情

    public static final String shuliDetails ="/api/salesReturn/getServiceDetailInfo" ;//售后详情

    public static final String cancleOrid ="/api/salesReturn/cancelServiceNumber" ;//取消售后单号

}
