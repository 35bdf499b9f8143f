/*
 * Declares the HTTP endpoints the app calls: login and SMS codes, home page content, user profile
 * and wallet, orders and addresses, cart, favourites and browsing history, group buys, commission
 * records and product details. Retrofit builds the implementation from the annotations, and each
 * method maps to one form-encoded POST that returns an RxJava Observable. With Retrofit's RxJava
 * adapter, a request is sent only when the Observable is subscribed, and each new subscription
 * sends it again. Most responses are decoded into HttpResult or HttpNewResult around a bean, but
 * qrcode and getCheckUpdate decode straight into their beans.
 */
package com.tt.yanzhum.http;

import com.tt.yanzhum.home_ui.bean.ActivityBanner;
import com.tt.yanzhum.home_ui.bean.Banner;
import com.tt.yanzhum.home_ui.bean.Buyer;
import com.tt.yanzhum.home_ui.bean.CartNum;
import com.tt.yanzhum.home_ui.bean.Category;
import com.tt.yanzhum.home_ui.bean.ChcekUpdate;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.HotWord;
import com.tt.yanzhum.home_ui.bean.HuoDongProduct;
import com.tt.yanzhum.home_ui.bean.Inventory;
import com.tt.yanzhum.home_ui.bean.LaunchOrderDetail;
import com.tt.yanzhum.home_ui.bean.NewNei;
import com.tt.yanzhum.home_ui.bean.NewUserCoupon;
import com.tt.yanzhum.home_ui.bean.ProductDetailActivity;
import com.tt.yanzhum.home_ui.bean.ProductDetailCoupon;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.SecondCategory;
import com.tt.yanzhum.home_ui.bean.ShareGroupBuy;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.home_ui.bean.Specification;
import com.tt.yanzhum.home_ui.bean.StartPage;
import com.tt.yanzhum.my_ui.bean.ActivityLink;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;
import com.tt.yanzhum.my_ui.bean.BankCardInfo;
import com.tt.yanzhum.my_ui.bean.BlackNum;
import com.tt.yanzhum.my_ui.bean.Collection;
import com.tt.yanzhum.my_ui.bean.CollectionNum;
import com.tt.yanzhum.my_ui.bean.ColoRecordDetail;
import com.tt.yanzhum.my_ui.bean.Coupon;
import com.tt.yanzhum.my_ui.bean.Funs;
import com.tt.yanzhum.my_ui.bean.HomeCategoryBg;
import com.tt.yanzhum.my_ui.bean.IsVip;
import com.tt.yanzhum.my_ui.bean.LaunchOrderList;
import com.tt.yanzhum.my_ui.bean.LoginResult;
import com.tt.yanzhum.my_ui.bean.LoginThirdPartyResult;
import com.tt.yanzhum.my_ui.bean.MineOrderInfo;
import com.tt.yanzhum.my_ui.bean.MinePromoteInfo;
import com.tt.yanzhum.my_ui.bean.MineTopImage;
import com.tt.yanzhum.my_ui.bean.MyIntegral;
import com.tt.yanzhum.my_ui.bean.MyMember;
import com.tt.yanzhum.my_ui.bean.MyShare;
import com.tt.yanzhum.my_ui.bean.MyWages;
import com.tt.yanzhum.my_ui.bean.MyYanZhiBi;
import com.tt.yanzhum.my_ui.bean.OrderDetail;
import com.tt.yanzhum.my_ui.bean.OrderItem;
import com.tt.yanzhum.my_ui.bean.OrderTrack;
import com.tt.yanzhum.my_ui.bean.PromoteCashListItem;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;
import com.tt.yanzhum.my_ui.bean.PromoteOrderNum;
import com.tt.yanzhum.my_ui.bean.PromotePriceInfo;
import com.tt.yanzhum.my_ui.bean.PromoteRankResult;
import com.tt.yanzhum.my_ui.bean.PromoteUsed;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;
import com.tt.yanzhum.my_ui.bean.YanZhiBiRecord;
import com.tt.yanzhum.my_ui.bean.yandao;
import com.tt.yanzhum.shopping_ui.bean.AppPayResult;
import com.tt.yanzhum.shopping_ui.bean.CalculateResult;
import com.tt.yanzhum.shopping_ui.bean.CartProducts;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.shopping_ui.bean.ImageBean;
import com.tt.yanzhum.shopping_ui.bean.OrderCanUseCoupon;
import com.tt.yanzhum.shopping_ui.bean.OrderOfferResult;
import com.tt.yanzhum.shopping_ui.bean.OrderPayInfo;
import com.tt.yanzhum.shopping_ui.bean.QrCode;
import com.tt.yanzhum.shopping_ui.bean.SubmitOrderResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 登 录
     */

    @FormUrlEncoded
    @POST("v4.sms/login")
    Observable<HttpResult<String>> getVCode(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("v4.sms/normal")
    Observable<HttpResult<String>> getVCode(@Field("phone") String phone, @Field("time") String time, @Field("nonce_str") String nonce_str, @Field("sign") String sign);


    /**
     * 登 录
     */

    @FormUrlEncoded
    @POST("v4.login/loginWithSMS")
    Observable<HttpResult<LoginResult>> loginSMS(@FieldMap Map<String, String> maps);

    /**
     * 退 出 登 录
     */

    @FormUrlEncoded
    @POST("v4.login/loginOut")
    Observable<HttpResult<Object>> logout(@FieldMap Map<String, String> maps);

    /**
     * Token login
     */

    @FormUrlEncoded
    @POST("v4.login/loginWithToken")
    Observable<HttpResult<LoginResult>> loginWithToken(@FieldMap Map<String, String> maps);

    /**
     * third party login
     */

    @FormUrlEncoded
    @POST("v4.login/loginWithThirdparty")
    Observable<HttpResult<LoginThirdPartyResult>> loginThirdParty(@FieldMap Map<String, String> maps);

    /**
     * 获取普通验证码
     */

    @FormUrlEncoded
    @POST("v4.sms/normal")
    Observable<HttpResult<String>> getNormalVCode(@FieldMap Map<String, String> maps);

    /**
     * 第三方登陆之前绑定手机号
     */

    @FormUrlEncoded
    @POST("v4.login/regAndbindPhoneByThirdLogin")
    Observable<HttpResult<LoginResult>> getLoginBindPhone(@FieldMap Map<String, String> maps);

    /**
     * 获取分享二维码
     */
    @FormUrlEncoded
    @POST("v4.index/qrcode")
    Observable<HttpResult<ShareQRCode>> getShareQRCode(@FieldMap Map<String, String> qrMaps);

    /**
     * 首 页
     */

    /**
     * 获取 首页－发送二维码图片
     *
     * @param qrMaps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.index/qrcode")
    Observable<QrCode> qrcode(@FieldMap Map<String, String> qrMaps);

    /**
     * 获取 首页－版本更新
     *
     * @param qrMaps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.index/newAndroidVersionCompatible")
    Observable<ChcekUpdate> getCheckUpdate(@FieldMap Map<String, String> qrMaps);


    /**
     * 获取 首页－启动界面
     *
     * @param qrMaps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.index/startover")
    Observable<HttpResult<StartPage>> getStartPage(@FieldMap Map<String, String> qrMaps);

    /**
     * 获取 首页－按钮背景（商品列表）
     */

    @FormUrlEncoded
    @POST("v4.Index/getIconBg")
    Observable<HttpResult<HomeCategoryBg>> getHomeCategoryBg(@FieldMap Map<String, String> maps);


    /**
     * 获取 首页－热搜词（商品列表）
     */

    @FormUrlEncoded
    @POST("v4.goods/getHotWords")
    Observable<HttpResult<List<HotWord>>> getHotWords(@FieldMap Map<String, String> maps);


    /**
     * 获取 首页－广告（商品列表）
     */

    @FormUrlEncoded
    @POST("v4.goods/getBanner")
    Observable<HttpResult<List<Banner>>> getHomeBanner(@FieldMap Map<String, String> maps);

    /**
     * 获取 首页－分类（商品列表）
     */

    @FormUrlEncoded
    @POST("v4.goods/getIndexCategory")
    Observable<HttpResult<List<Category>>> getHomeCategory(@FieldMap Map<String, String> maps);


    /**
     * 获取 首页－活动（商品列表）
     */

    @FormUrlEncoded
    @POST("v4.goods/getActivityBanner")
    Observable<HttpResult<List<ActivityBanner>>> getHomeActivityBanner(@FieldMap Map<String, String> maps);


    /**
     * 获取 首页－商品列表图片顶部（商品列表）
     */
    @FormUrlEncoded
    @POST("v4.Index/getQsBg")
    Observable<HttpResult<MineTopImage>> getBeantyTop(@FieldMap Map<String, String> maps);


    /**
     * 我 的
     */

    /**
     * 获取 我的－获取我的会员信息
     */
    @FormUrlEncoded
    @POST("v4.user/vipNumer")
    Observable<HttpResult<MyMember>> getUserMember(@FieldMap Map<String, String> maps);


    /**
     * 获取 我的－获取我的信息
     */
    @FormUrlEncoded
    @POST("v4.user/information")
    Observable<HttpResult<LoginResult.UserInfoBean>> getUserInformation(@FieldMap Map<String, String> maps);


    /**
     * 获取 我的－获取我的背景图
     */
    @FormUrlEncoded
    @POST("v4.Index/getMyBg")
    Observable<HttpResult<MineTopImage>> getMineTop(@FieldMap Map<String, String> maps);


    /**
     * 上传头像
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/uploadAvatar")
    Observable<HttpResult<String>> updateImage(@FieldMap Map<String, String> maps);

    /**
     * 判断是否是会员
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/getIsVip")
    Observable<HttpResult<IsVip>> getIsVip(@FieldMap Map<String, String> maps);

    /**
     * 判断是否是买手
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/getIsBuyer")
    Observable<HttpResult<Buyer>> getBuyer(@FieldMap Map<String, String> maps);

    /**
     * 我的钱包 获取会员黑钱值
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/getUserColo")
    Observable<HttpNewResult<MyYanZhiBi>> getUserColo(@FieldMap Map<String, String> maps);

    /**
     * 我的钱包 获取会员黑钱记录列表
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/getColoRecordList")
    Observable<HttpNewResult<List<YanZhiBiRecord>>> getColoRecordList(@FieldMap Map<String, String> maps);

    /**
     * 我的钱包 获取会员黑钱记录详情
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/getColoRecordDetail")
    Observable<HttpNewResult<List<ColoRecordDetail>>> getColoRecordDetail(@FieldMap Map<String, String> maps);

    /**
     * 获取订单状态列表
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.order/getNumByDaiFuKuanAndDaiShouHuo")
    Observable<HttpResult<MineOrderInfo>> getMineOrderInfo(@FieldMap Map<String, String> maps);

    /**
     * 我的 获取绑定银行卡信息
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.bankcard/getBankInfo")
    Observable<HttpResult<BankCardInfo>> getBankInfo(@FieldMap Map<String, String> maps);

    /**
     * 我的 绑定手机号
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.user/bindPhone")
    Observable<HttpResult<String>> getBindPhone(@FieldMap Map<String, String> maps);

    /**
     * 我的 更换昵称
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.user/updateNickname")
    Observable<HttpResult<String>> getUpdateNickName(@FieldMap Map<String, String> maps);

    /**
     * 我的 更新银行卡信息
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.bankcard/updateBankInfo")
    Observable<HttpResult<Object>> getUpdateBankInfo(@FieldMap Map<String, String> maps);


    /**
     * 我的 获取我的订单
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.order/myOrder")
    Observable<HttpResult<List<OrderItem>>> getMyOrders(@FieldMap Map<String, String> maps);


    /**
     * 我的 售后任务
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.order/saledList")
    Observable<HttpResult<List<AfterSafeList>>> getSafeTerMyOrders(@FieldMap Map<String, String> maps);


    /**
     * 我的 订单物流信息
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.order/orderTrack")
    Observable<HttpResult<OrderTrack>> getOrderTrack(@FieldMap Map<String, String> maps);


    /**
     * 我的 取消订单
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.order/cancel")
    Observable<HttpResult<List<String>>> getOrderCancel(@FieldMap Map<String, String> maps);


    /**
     * 我的 订单详情
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.order/orderDetail")
    Observable<HttpResult<OrderDetail>> getOrderDetail(@FieldMap Map<String, String> maps);


    /**
     * 我的 获取地址列表
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.address/addressList")
    Observable<HttpResult<List<ShippingAddress>>> getAddressList(@FieldMap Map<String, String> maps);


    /**
     * 我的 删除地址
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.address/delAddress")
    Observable<HttpResult<Object>> getAddressDel(@FieldMap Map<String, String> maps);


    /**
     * 我的 设为默认地址
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.address/setDefault")
    Observable<HttpResult<ShippingAddress>> getAddressDefault(@FieldMap Map<String, String> maps);


    /**
     * 我的 添加地址
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.address/addAddress")
    Observable<HttpResult<ShippingAddress>> getAddressAdd(@FieldMap Map<String, String> maps);


    /**
     * 我的 编辑地址
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.address/updateAddress")
    Observable<HttpResult<ShippingAddress>> getAddressEdit(@FieldMap Map<String, String> maps);


    /**
     * 我的 获取（我的+关注＋粉丝)代购码
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.Index/getVipUserNums")
    Observable<HttpResult<BlackNum>> getBlackNum(@FieldMap Map<String, String> maps);


    /**
     * 我的 署名获取(我的+关注＋粉丝)代购码
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/getFansNums")
    Observable<HttpResult<BlackNum>> getFunsNum(@FieldMap Map<String, String> maps);


    /**
     * 我的 获取钱包工资
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.user/getMywages")
    Observable<HttpResult<MyWages>> getWages(@FieldMap Map<String, String> maps);


    /**
     * 我的 获取组员 - 己关注
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.User/getFansList")
    Observable<HttpResult<List<Funs>>> getFunsItem(@FieldMap Map<String, String> maps);


    /**
     * 获取我的优惠券
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.Coupon/couponList")
    Observable<HttpResult<Coupon>> getCouponList(@FieldMap Map<String, String> maps);


    /**
     * 绑定推荐人
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.user/bindTuiJianRen")
    Observable<HttpResult<String>> getBindReferrals(@FieldMap Map<String, String> maps);


    /**
     * 删除购物车商品
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/delUserCart")
    Observable<HttpResult<CalculateResult>> getCartProductDel(@FieldMap Map<String, String> maps);


    /**
     * 获取购物车商品数量
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/getCartNumsByUserId")
    Observable<HttpResult<CartNum>> getCartNum(@FieldMap Map<String, String> maps);


    /**
     * 添加单件商品入购物车
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/addCart")
    Observable<HttpResult<List<String>>> getCartProductAdd(@FieldMap Map<String, String> maps);


    /**
     * 购物车批量加入商品
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/batchAddShopCart")
    Observable<HttpResult<Object>> getCartProductAddBatch(@FieldMap Map<String, String> maps);


    /**
     * 获取购物车中商品列表
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/getCart")
    Observable<HttpResult<CartProducts>> getCartList(@FieldMap Map<String, String> maps);


    /**
     * 购物车中商品计算
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/updateChecked")
    Observable<HttpResult<CalculateResult>> getCartCalculate(@FieldMap Map<String, String> maps);

    /**
     * 购物车中更改商品数量
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/updateBuyNum")
    Observable<HttpResult<CalculateResult>> getCartQuantityChange(@FieldMap Map<String, String> maps);


    /**
     * 购物车中加入收藏
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.cart/addProductCollect")
    Observable<HttpResult<CalculateResult>> getCartToCollect(@FieldMap Map<String, String> maps);


    /**
     * 确定订单
     *
     * @param maps
     * @return
     */
    @Headers("appType:yanzhu")
    @FormUrlEncoded
    @POST("v4.order/confirmOrder")
    Observable<HttpResult<ConfirmOrder>> getConfirmOrder(@FieldMap Map<String, String> maps);


    /**
     * 提交订单
     *
     * @param maps
     * @return
     */
    @Headers("appType:yanzhu")
    @FormUrlEncoded
    @POST("v4.order/submitOrder")
    Observable<HttpResult<SubmitOrderResult>> getSubmitOrder(@FieldMap Map<String, String> maps);


    /**
     * 获取支付订单信息
     *
     * @param maps
     * @return
     */

    @FormUrlEncoded
    @POST("v4.order/orderPay")
    Observable<HttpResult<OrderPayInfo>> getOrderPayInfo(@FieldMap Map<String, String> maps);


    /**
     * 获取支付之后的调用支付接口
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.order/orderPayComplete")
    Observable<HttpResult<AppPayResult>> getOrderPayResult(@FieldMap Map<String, String> maps);


    /**
     * 绑定第三方账号
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.user/bindThirdAccount")
    Observable<HttpResult<Object>> getBindThirdAccount(@FieldMap Map<String, String> maps);


    /**
     * 第三方解绑
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.user/unbindThirdAccount")
    Observable<HttpResult<Object>> getUnbindThirdAccount(@FieldMap Map<String, String> maps);


    /**
     * 获取商品列表－推荐商品
     */
    @FormUrlEncoded
    @POST("v4.goods/recommendGood")
    Observable<HttpResult<List<HomeTuiJian>>> getRecommendGoods(@FieldMap Map<String, String> maps);

    /**
     * 点击次数统计接口
     */
    @FormUrlEncoded
    @POST("v4.InterfaceLog/statistic_event")
    Observable<HttpResult<Object>> getStatisticalAnalysis(@FieldMap Map<String, String> maps);

    /**
     * 获取图片验证码
     */
    @FormUrlEncoded
    @POST("v4.Login/verifyImage")
    Observable<HttpResult<ImageBean>> getTuCode(@FieldMap Map<String, String> maps);


    /**
     * 获取收藏数量信息
     */
    @FormUrlEncoded
    @POST("v4.goodsCollect/getNumByTag")
    Observable<HttpResult<CollectionNum>> getCollectNumByTag(@FieldMap Map<String, String> maps);


    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("v4.goodsCollect/index")
    Observable<HttpResult<List<Collection>>> getCollectList(@FieldMap Map<String, String> maps);


    /**
     * 清空收藏
     */
    @FormUrlEncoded
    @POST("v4.goodsCollect/clear")
    Observable<HttpResult<String>> getCollectClear(@FieldMap Map<String, String> maps);

    /**
     * 清除足迹
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.footprint/clear")
    Observable<HttpResult<Object>> getFootPrintsClear(@FieldMap Map<String, String> maps);

    /**
     * 删除一条足迹
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.footprint/del")
    Observable<HttpResult<Object>> getFootPrintsDel(@FieldMap Map<String, String> maps);

    /**
     * 获取足迹集合
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.footprint/index")
    Observable<HttpResult<List<Collection>>> getFootPrintsList(@FieldMap Map<String, String> maps);

    /**
     * 添加一条足迹
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v4.footprint/add")
    Observable<HttpResult<String>> getFootPrintsAdd(@FieldMap Map<String, String> maps);


    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("v4.goodsCollect/del")
    Observable<HttpResult<String>> getCollectDel(@FieldMap Map<String, String> maps);


    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("v4.goodsCollect/add")
    Observable<HttpResult<String>> getCollectAdd(@FieldMap Map<String, String> maps);


    /**
     * 购买优惠劵新用户
     */
    @FormUrlEncoded
    @POST("v4.Coupon/couponBag")
    Observable<HttpResult<NewUserCoupon>> getNewUserCoupon(@FieldMap Map<String, String> maps);


    /**
     * 分组查商品
     */
    @FormUrlEncoded
    @POST("v4.goods/termCategoryTagSearch")
    Observable<HttpResult<List<HomeTuiJian>>> getSecondCategoryGoods(@FieldMap Map<String, String> maps);


    /**
     * 获取分组二级分类
     */
    @FormUrlEncoded
    @POST("v4.goods/getSecondCategoryTag")
    Observable<HttpResult<List<SecondCategory>>> getSecondCategory(@FieldMap Map<String, String> maps);

    /**
     * 搜索全部商品
     */
    @FormUrlEncoded
    @POST("v4.goods/searchGoods")
    Observable<HttpResult<List<HomeTuiJian>>> getSearchGoods(@FieldMap Map<String, String> maps);


    /**
     * 品牌商品
     */
    @FormUrlEncoded
    @POST("v4.activity/activityShow")
    Observable<HttpResult<NewNei>> getPinpai(@FieldMap Map<String, String> maps);

    /**
     * 其他活动商品
     */
    @FormUrlEncoded
    @POST("v4.activity/activityLink")
    Observable<HttpResult<ActivityLink>> getActivityLink(@FieldMap Map<String, String> maps);

    /**
     * 发起拼团
     */
    @FormUrlEncoded
    @POST("v4.Bargain/launchOrder")
    Observable<HttpResult<Object>> getLaunchOrder(@FieldMap Map<String, String> maps);

    /**
     * 参与拼团
     */
    @FormUrlEncoded
    @POST("v4.Bargain/respondOrder")
    Observable<HttpResult<Object>> getRespondOrder(@FieldMap Map<String, String> maps);

    /**
     * 获取当前用户拼团活动订单
     */
    @FormUrlEncoded
    @POST("v4.Bargain/launchOrderList")
    Observable<HttpResult<List<LaunchOrderList>>> getLaunchOrderList(@FieldMap Map<String, String> maps);

    /**
     * 获取拼团活动订单详情
     */
    @FormUrlEncoded
    @POST("v4.Bargain/launchOrderDetail")
    Observable<HttpResult<LaunchOrderDetail>> getLaunchOrderDetail(@FieldMap Map<String, String> maps);


    /**
     * 使用优惠券接口
     */
    @FormUrlEncoded
    @POST("v4.order/selectCoupon")
    Observable<HttpResult<OrderCanUseCoupon>> getOrderCanUseCoupon(@FieldMap Map<String, String> maps);


    /**
     * 获得佣金使用详情
     */
    @FormUrlEncoded
    @POST("v4.yidaiyilu/usedHistory")
    Observable<HttpResult<List<PromoteUsed>>> getPromoteUsedList(@FieldMap Map<String, String> maps);


    /**
     * 获得佣金使用详情
     */
    @FormUrlEncoded
    @POST("https://service.example/v1/member/getUserYongJin")
    Observable<HttpResult<List<PromoteUsed>>> getPromoteUsedList2(@FieldMap Map<String, String> maps);

    /**
     * 个人品味提现记录
     */
    @FormUrlEncoded
    @POST("v4.yidaiyilu/tiXianJiLu")
    Observable<HttpResult<List<PromoteCashListItem>>> getPromoteCashList(@FieldMap Map<String, String> maps);

    /**
     * 个人品味佣金记录
     */
    @FormUrlEncoded
    @POST("v4.yidaiyilu/myTuiGuangJin")
    Observable<HttpResult<PromotePriceInfo>> getPromotePriceInfo(@FieldMap Map<String, String> maps);


    /**
     * 个人品味佣金记录
     */
    @FormUrlEncoded
    @POST("v4.yidaiyilu/myTuiGuangJin")
    Observable<HttpResult<yandao>> getPromotePriceInfos(@FieldMap Map<String, String> maps);


    /**
     * 获取推广订单数量
     */
    @FormUrlEncoded
    @POST("v4.yidaiyilu/getNumsByStatus")
    Observable<HttpResult<PromoteOrderNum>> getPromoteOrderNum(@FieldMap Map<String, String> maps);


    /**
     * 我的 获取推广订单详情
     */
    @FormUrlEncoded
    @POST("v4.yidaiyilu/orderList")
    Observable<HttpResult<List<PromoteOrder>>> getPromoteOrderList(@FieldMap Map<String, String> maps);


    /**
     * 获取引流页信息
     */
    @FormUrlEncoded
    @POST("v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum")
    Observable<HttpResult<MinePromoteInfo>> getMinePromoteInfo(@FieldMap Map<String, String> maps);


    /**
     * 手动选择使用佣金
     */
    @FormUrlEncoded
    @POST("v4.order/orderBounty")
    Observable<HttpResult<OrderOfferResult>> getOrderUsePromote(@FieldMap Map<String, String> maps);


    /**
     * 优惠券-手动选择优惠券
     */
    @FormUrlEncoded
    @POST("v4.order/orderCoupon")
    Observable<HttpResult<OrderOfferResult>> getOrderUseCoupon(@FieldMap Map<String, String> maps);


    /**
     * 充值-黑钱
     */
    @Headers("appType:buss")
    @FormUrlEncoded
    @POST("v4.Order/recharge")
    Observable<HttpResult<OrderPayInfo>> getRechargePayInfo(@FieldMap Map<String, String> maps);


    /**
     * 获取活动商品
     */
    @FormUrlEncoded
    @POST("v4.goods/benefitNameGood")
    Observable<HttpResult<HuoDongProduct>> getHuoDongGoods(@FieldMap Map<String, String> maps);

    /**
     * 商城支付跳转获取信息
     */
    @FormUrlEncoded
    @POST("v4.ShopPayment/shop_orderPay")
    Observable<HttpResult<OrderPayInfo>> getDaPacks(@FieldMap Map<String, String> maps);

    /**
     * 商城支付之后的调用支付接口
     */
    @FormUrlEncoded
    @POST("v4.ShopPayment/shop_orderPayComplete")
    Observable<HttpResult<AppPayResult>> getgetDaPacksComplete(@FieldMap Map<String, String> maps);


    /**
     * 用户分享统计分享接口返回订单金额
     */
    @FormUrlEncoded
    @POST("https://service.example/v1/member/addUserShare")
    Observable<HttpResult<Object>> getAddUserShare(@FieldMap Map<String, String> maps);

    /**
     * 分享锁统计退回的
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/v1/member/getUserShare")
    Observable<HttpResult<List<MyShare>>> getGetUserShare(@FieldMap Map<String, String> maps);

    /**
     * 分享锁统计删除的
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/v1/member/deleteUserShare")
    Observable<HttpResult<Object>> getDelUserShare(@FieldMap Map<String, String> maps);


    //提交团购订单后支付所需的信息
    @FormUrlEncoded
    @POST("v4.Payment/group_orderPay")
    Observable<HttpResult<OrderPayInfo>> getGroupBuyPay(@FieldMap Map<String, String> maps);

    //支付之后的调用支付接口
    @FormUrlEncoded
    @POST("v4.Payment/group_orderPayComplete")
    Observable<HttpResult<AppPayResult>> getGroupBuyPayComplete(@FieldMap Map<String, String> maps);

    //佣金排行
    @FormUrlEncoded
    @POST("https://service.example/v1/yongJin/getYongJinRank")
    Observable<HttpResult<PromoteRankResult>> getPromoteRank(@FieldMap Map<String, String> maps);

    //积分
    @FormUrlEncoded
    @POST("https://service.example/v1/member/getUserIntegral")
    Observable<HttpResult<MyIntegral>> getUserIntegral(@FieldMap Map<String, String> maps);


    //周榜
    @FormUrlEncoded
    @POST("v4.top/getTuiGuangJinTopByWeek")
    Observable<HttpResult<PromoteRankResult>> getPromoteRankByWeek(@FieldMap Map<String, String> maps);

    //月榜
    @FormUrlEncoded
    @POST("v4.top/getTuiGuangJinTopByMonth")
    Observable<HttpResult<PromoteRankResult>> getPromoteRankByMonth(@FieldMap Map<String, String> maps);

    //发送团购二维码到微信
    @FormUrlEncoded
    @POST("https://service.example/v1/weChatMsg/sendQRCode")
    Observable<HttpResult<ShareGroupBuy>> getShareGroupBuyQRCode(@FieldMap Map<String, String> maps);

    //获取商品详情
    @FormUrlEncoded
    @POST("v4.Goods/detail")
    Observable<HttpResult<ProductDetails>> getProductDetails(@FieldMap Map<String, String> maps);

    //查看商品规格
    @FormUrlEncoded
    @POST("v4.Goods/detailgetselected")
    Observable<HttpResult<List<Specification>>> getProductSpecification(@FieldMap Map<String, String> maps);

    //查看商品库存
    @FormUrlEncoded
    @POST("v4.Goods/detailshavegood")
    Observable<HttpResult<Inventory>> getProductInventory(@FieldMap Map<String, String> maps);

    //查看商品服务
    @FormUrlEncoded
    @POST("v4.Goods/detailgetservice")
    Observable<HttpResult<List<String>>> getProductDetailsService(@FieldMap Map<String, String> maps);

    //查看商品优惠券
    @FormUrlEncoded
    @POST("v4.Goods/detailgetcoupon")
    Observable<HttpResult<List<ProductDetailCoupon>>> getProductDetailsCoupon(@FieldMap Map<String, String> maps);

    //领取优惠券
    @FormUrlEncoded
    @POST("v4.Goods/detailsetcoupon")
    Observable<HttpResult<String>> getProductDetailsReceiveCoupon(@FieldMap Map<String, String> maps);

    //查看推荐商品
    @FormUrlEncoded
    @POST(".Goods/gooddetailrecommended")
    Observable<HttpResult<List<HomeTuiJian>>> getProductDetailsRecommended(@FieldMap Map<String, String> maps);

    //查看拼商品单活动
    @FormUrlEncoded
    @POST("v4.Activity/detailactivity")
    Observable<HttpResult<ProductDetailActivity>> getProductDetailsActivity(@FieldMap Map<String, String> maps);


}
