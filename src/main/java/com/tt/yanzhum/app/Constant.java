/*
 * Collects the shop client's server addresses as string constants: two API host roots, a set of
 * full mobile-page URLs on one web host, and many relative endpoint paths grouped by feature such
 * as home, product detail, cart, address, order, login, user, promotion and bargaining. Most paths
 * take a dotted version prefix such as "v4.goods/...", but some use "v1/...", "api/..." or a
 * leading slash, so the prefix style differs from group to group. Every field is a static final
 * String set from a literal, which makes it a compile-time constant that javac copies into each
 * class that reads it. Changing a value therefore requires recompiling those classes.
 */
package com.tt.yanzhum.app;

/**
 * Holds no instance state; every member is read through the class name.
 */
public class  Constant {
    public static final String domainName = "https://api.shop.example";

    /**
     * A second API host root that differs from domainName only in its host label; none of the
     * paths below records which of the two hosts it belongs to.
     */
    public static final String domainName2 = "https://japi.shop.example";

    /**
     * Full page URLs on the mobile web host that need no base prefix. MyUrl and MyGroupBuy hold
     * the identical string but are separate constants, so editing one leaves the other at the old
     * value.
     */
    public static final String MyUrl="http://m.shop.example/appping/ping_user.html";
    public static final String CWDZ="http://m.shop.example/apppackage/package_owner.html";
    public static final String QRCODE1="http://m.shop.example/app_spread_ewm.html";
    public static final String QRCODE2="http://m.shop.example/app_package_ewm.html";
    public static final String GYJ="http://m.shop.example/app_commission.html";
    public static final String MyGroupBuy="http://m.shop.example/appping/ping_user.html";
    public static final String ApplyCash="http://m.shop.example/app_spread_cash.html";
    /**
     * These three differ only in the trailing digit, 1 to 3, and use https where the pages above
     * use http.
     */
    public static  final  String  tablayout_url1="https://m.shop.example/goods_introduce1.html";
    public static  final  String  tablayout_url2="https://m.shop.example/goods_introduce2.html";
    public static  final  String  tablayout_url3="https://m.shop.example/goods_introduce3.html";

    /**
     * Also a complete https page URL that is used as is, with no host root joined to it.
     */
    public static final  String  ZRTQ="https://m.shop.example/blackcard.html";

    /**
     * Path of the statistics endpoint, relative like the feature paths below it.
     */
    public static final String  StatisticalAnalysis = "v4.InterfaceLog/statistic_event";

    /**
     * Bare version labels only; each path below spells its version inside its own string ("v4." or
     * "v1/"), so changing V or V1 changes no path.
     */
    public static final String V="v4";
    public static final String V1="v1";
    /**
     * Holds the same "android" value as Constant2.ClientType, but the two are separate constants,
     * so editing one leaves the other unchanged.
     */
    public static final String ClientType = "android";

    public static final String EventType_PageView = "pv";
    public static final String EventType_Click = "click";

    /**
     * Home-screen paths written with a lowercase "v4.goods/"; the product-detail group further
     * down writes "v4.Goods/" with a capital G.
     */
    public static final String HomeBanner = "v4.goods/getBanner";
    public static final String HomeCategory = "v4.goods/getIndexCategory";
    public static final String HomeActivityBanner = "v4.goods/getActivityBanner";
    public static final String RecommendGoods = "v4.goods/recommendGood";
    public static final String SecondCategory = "v4.goods/getSecondCategoryTag";
    public static final String SecondCategoryGoods = "v4.goods/termCategoryTagSearch";
    public static final String SearchGoods = "v4.goods/searchGoods";
    public static final String HotWords = "v4.goods/getHotWords";

    /**
     * ShareQRCode and Qrcode hold the same path as separate constants, so a change to one is not
     * seen through the other.
     */
    public static final String ShareQRCode = "v4.index/qrcode";
    public static final String Qrcode="v4.index/qrcode";
    /**
     * Each of these flows has a pay path and a matching path with the Complete suffix; the package
     * flow sits under ShopPayment rather than Payment.
     */
    public static final String GroupBuyPay="v4.Payment/group_orderPay";//拼团流程
    public static final String GroupBuyPayComplete="v4.Payment/group_orderPayComplete";
    public static final String DaPacks="v4.ShopPayment/shop_orderPay";//打包流程
    public static final String DaPacksComplete="v4.ShopPayment/shop_orderPayComplete";

    public static final String ProductDetails = "v4.Goods/detail";

    /**
     * Uses the Activity controller, unlike the Goods paths around it.
     */
    public static final String ProductDetailsActivity="v4.Activity/detailactivity";

    public static final String ProductDetailsService = "v4.Goods/detailgetservice";
    public static final String ProductDetailsCoupon = "v4.Goods/detailgetcoupon";
    public static final String ProductDetailsRecommended = ".Goods/gooddetailrecommended";
    public static final String ProductDetailsRetrieveCoupon = "v4.Goods/detailsetcoupon";
    public static final String ProductSpecification = "v4.Goods/detailgetselected";
    public static final String ProductInventory = "v4.Goods/detailshavegood";

    public static final String FootPrintsAdd = "v4.footprint/add";
    public static final String FootPrintsList = "v4.footprint/index";
    public static final String FootPrintsDel = "v4.footprint/del";
    public static final String FootPrintsClear = "v4.footprint/clear";

    /**
     * Cart paths, all under "v4.cart/"; CartNum's last segment names a user-id lookup.
     */
    public static final String CartAdd = "v4.cart/addCart";
    public static final String CartList = "v4.cart/getCart";
    public static final String CartToCollect = "v4.cart/addProductCollect";
    public static final String CartDel = "v4.cart/delUserCart";
    public static final String CartQuantityChange = "v4.cart/updateBuyNum";
    public static final String CartCalculate = "v4.cart/updateChecked";
    public static final String CartAddBatch = "v4.cart/batchAddShopCart";
    public static final String CartNum = "v4.cart/getCartNumsByUserId";

    public static final String AddressList = "v4.address/addressList";
    public static final String AddressAdd = "v4.address/addAddress";
    public static final String AddressEdit = "v4.address/updateAddress";
    public static final String AddressDel = "v4.address/delAddress";
    public static final String AddressDefault = "v4.address/setDefault";

    public static final String ConfirmOrder = "v4.order/confirmOrder";
    public static final String SubmitOrder = "v4.order/submitOrder";
    public static final String OrderCancel = "v4.order/cancel";
    public static final String OrderCanUseCoupon = "v4.order/selectCoupon";
    public static final String OrderUseCoupon = "v4.order/orderCoupon";
    public static final String OrderUsePromote = "v4.order/orderBounty";
    public static final String OrderPayInfo = "v4.order/orderPay";
    public static final String OrderPayResult = "v4.order/orderPayComplete";

    public static final String CouponList = "v4.Coupon/couponList";

    /**
     * The three SMS code paths differ only in their final segment: login, regist and normal.
     */
    public static final String CheckUpdate = "v4.index/newAndroidVersionCompatible";
    public static final String GetLoginVcode = "v4.sms/login";
    public static final String GetRegistVcode = "v4.sms/regist";
    public static final String GetNormalVcode = "v4.sms/normal";
    public static final String LoginWithPass = "v4.login/loginWithPass";
    public static final String LoginWithVcode = "v4.login/loginWithSMS";
    public static final String LoginThirdParty = "v4.login/loginWithThirdparty";
    public static final String LoginBindPhone = "v4.login/regAndbindPhoneByThirdLogin";
    public static final String LoginWithToken = "v4.login/loginWithToken";
    public static final String LoginOut = "v4.login/loginOut";

    /**
     * UserIntegral and UseYongJin switch to the slash-separated "v1/member/" form instead of the
     * dotted "v4." prefix used by their neighbours.
     */
    public static final String UserInformation = "v4.user/information";
    public static final String UserMember = "v4.user/vipNumer";
    public static final String UserIntegral = "v1/member/getUserIntegral";
    public static final String UseYongJin = "v1/member/getUserYongJin";
    public static final String UpdateNickName = "v4.user/updateNickname";
    public static final String BindPhone = "v4.user/bindPhone";
    public static final String BindReferrals = "v4.user/bindTuiJianRen";
    public static final String NewUserCoupon = "v4.Coupon/couponBag";

    public static final String StartPage = "v4.index/startover";

    public static final String CollectList = "v4.goodsCollect/index";
    public static final String CollectNumByTag = "v4.goodsCollect/getNumByTag";
    public static final String CollectAdd = "v4.goodsCollect/add";
    public static final String CollectDel = "v4.goodsCollect/del";
    public static final String CollectClear = "v4.goodsCollect/clear";

    public static final String OrderDetail = "v4.order/orderDetail";
    public static final String OrderTrack = "v4.order/orderTrack";

    /**
     * The share paths also use "v1/member/", and the group-buy QR path uses "v1/weChatMsg/".
     */
    public static final String GetUserShare = "v1/member/getUserShare";
    public static final String AddUserShare = "v1/member/addUserShare";
    public static final String DelUserShare = "v1/member/deleteUserShare";

    public static final String ShareGroupBuyQRCode = "v1/weChatMsg/sendQRCode";

    public static final String MineTopImageUrl = "v4.Index/getMyBg";
    public static final String BeautyTopImageUrl = "v4.Index/getQsBg";

    public static final String HomeCategoryBg = "v4.Index/getIconBg";

    /**
     * Promotion paths sharing the "v4.yidaiyilu/" prefix.
     */
    public static final String PromoteOrderNum = "v4.yidaiyilu/getNumsByStatus";
    public static final String PromoteOrderList = "v4.yidaiyilu/orderList";
    public static final String MinePromoteInfo = "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum";
    public static final String PromoteCashList = "v4.yidaiyilu/tiXianJiLu";
    public static final String PromoteUsedList = "v4.yidaiyilu/usedHistory";
    public static final String ApplyPromoteCash = "v4.yidaiyilu/shenQingTiXian";

    /**
     * PromoteRank is the only rank path in "v1/" form; the week and month ranks use "v4.top/".
     */
    public static final String PromoteRank = "v1/yongJin/getYongJinRank";
    public static final String PromoteRankByWeek = "v4.top/getTuiGuangJinTopByWeek";
    public static final String PromoteRankByMonth = "v4.top/getTuiGuangJinTopByMonth";

    public static final String PromotePriceInfo = "v4.yidaiyilu/myTuiGuangJin";
    public static final String MineOrderInfo = "v4.order/getNumByDaiFuKuanAndDaiShouHuo";

    public static final String BankInfo = "v4.bankcard/getBankInfo";
    public static final String UpdateBankInfo = "v4.bankcard/updateBankInfo";

    public static final String RechargePayInfo = "v4.Order/recharge";

    /**
     * Field names here mix styles (HuoDongGoods, pinpai, Funs_num). FunsNum and Funs_num differ
     * only in case and an underscore yet hold different paths, so the exact field name matters.
     */
    public static final  String HuoDongGoods="v4.goods/benefitNameGood";

    public static final  String pinpai="v4.activity/activityShow";

    public static final  String ActivityLink="v4.activity/activityLink";
    public static final  String Buyer="v4.User/getIsBuyer";


    public static final  String FunsNum="v4.User/getFansNums";
    public static final  String IsVip="v4.User/getIsVip";
    public static final  String Funs_num = "v4.User/getFansList";
    public static final  String BlackNum="v4.Index/getVipUserNums";

    public static  final  String MyOrders="v4.order/myOrder";


    public static final  String MySafeOrders="v4.order/saledList";

    public static  final String XIAOFEI="/v4.User/getBuyRecordList";
    public static  final String XIAOFEIDETAIL="/v4.User/getBuyRecordDetail";

    public static  final String TIXIAN="/v4.User/getCashRecordList";
    public static  final String TIXIANDETAIL="/v4.User/getCashRecordDetail";

    public static final String Wages = "v4.user/getMywages";//我的工资

    public static  final  String getUserColo="v4.User/getUserColo";//查询用户返利金
    public static  final  String  getColoRecordList="v4.User/getColoRecordList";//查询用户返利记录
    public static  final  String  getColoRecordDetail="v4.User/getColoRecordDetail";//查询用户返利记录详情

    /**
     * These sports-activity paths start with "api/" and carry no version label, like Constant2's
     * "/api/" paths but without the leading slash.
     */
    public static  final  String  submitStepDetector="api/userActivitySports/addSteps";//提交步数
    public static  final  String  submitHowPersion="api/userActivitySportsGetGoods/list";//查询多少人贰了这个商品后
    /**
     * Already carries the query string "?length=10", so any further parameter must follow "&", not
     * "?". Adding page=2, for example, gives "api/userActivitySports/list?length=10&page=2".
     */
    public static  final  String  submitpaihang="api/userActivitySports/list?length=10";//查询当前的挑战者
    public static  final  String  submitlist="api/userActivitySportsSku/list";//查询商品SKU列表
    public static  final  String  submitCurrentHistory="api/userActivitySports/view";//查询自己的挑战者

    public static final  String identifyingImage="v4.Login/verifyImage";//验证码

    /**
     * Third-party account bind and unbind paths under "v4.user/".
     */
    public static final  String UnbindThirdAccount="v4.user/unbindThirdAccount";
    public static final  String BindThirdAccount ="v4.user/bindThirdAccount";

//砍价
   public static final  String launchOrder="v4.Bargain/launchOrder";//发起砍价
    /**
     * All four bargaining paths, including launchOrder just above, share the "v4.Bargain/" prefix.
     */
    public static final  String respondOrder="v4.Bargain/respondOrder";//砍价
  public static final  String  launchOrderDetail="v4.Bargain/launchOrderDetail";//砍价详情
    public static final  String  launchOrderList="v4.Bargain/launchOrderList";//砍价列表

    public static  final  String  headImage="v4.User/uploadAvatar";//修改头像
}
