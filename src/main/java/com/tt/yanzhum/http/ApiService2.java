/*
 * Declares, as Retrofit methods, the HTTP calls the app makes to several mall hosts: home and
 * category data, coupons, flash-sale and step-count activities, messages, client logging,
 * recommendations, cash and purchase records, and after-sales service. Each method returns an
 * RxJava Observable, so a request is only made once a caller subscribes, and the Retrofit instance
 * needs an RxJava 2 call adapter. Every path is an absolute URL, which Retrofit uses in place of
 * its base URL. Form POSTs send a caller-built map as fields, GETs add @Query arguments to any
 * query already fixed in the URL, and the after-sales calls post a prepared RequestBody.
 */
package com.tt.yanzhum.http;

import com.tt.yanzhum.home_ui.bean.AfterSafe;
import com.tt.yanzhum.home_ui.bean.Baopin;
import com.tt.yanzhum.home_ui.bean.BaopinBanner;
import com.tt.yanzhum.home_ui.bean.BaopinList;
import com.tt.yanzhum.home_ui.bean.BlackBean;
import com.tt.yanzhum.home_ui.bean.ClassMuBean;
import com.tt.yanzhum.home_ui.bean.DiscountsCxBean;
import com.tt.yanzhum.home_ui.bean.HomeDate;
import com.tt.yanzhum.home_ui.bean.HomeJxDate;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.home_ui.bean.HomeWdBean;
import com.tt.yanzhum.home_ui.bean.HowPersionStepDetector;
import com.tt.yanzhum.home_ui.bean.JinduDetail;
import com.tt.yanzhum.home_ui.bean.LqBean;
import com.tt.yanzhum.home_ui.bean.LqyhqBean;
import com.tt.yanzhum.home_ui.bean.MessageLbBean;
import com.tt.yanzhum.home_ui.bean.NewBlackBean;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.home_ui.bean.NewRight;
import com.tt.yanzhum.home_ui.bean.Seckill;
import com.tt.yanzhum.home_ui.bean.SeckillTab;
import com.tt.yanzhum.home_ui.bean.TuiJianListData;
import com.tt.yanzhum.home_ui.bean.TuiJianShopData;
import com.tt.yanzhum.home_ui.bean.YhcxBean;
import com.tt.yanzhum.home_ui.bean.YhcxBean2;
import com.tt.yanzhum.my_ui.bean.Earnings;
import com.tt.yanzhum.my_ui.bean.NewSaterIng;
import com.tt.yanzhum.my_ui.bean.RunCurrenHistory;
import com.tt.yanzhum.my_ui.bean.RunShop;
import com.tt.yanzhum.my_ui.bean.RunShopNew;
import com.tt.yanzhum.my_ui.bean.SelfAfterBean;
import com.tt.yanzhum.my_ui.bean.TiXianData;
import com.tt.yanzhum.my_ui.bean.XiaoFeiData;
import com.tt.yanzhum.my_ui.bean.XiaoFeiDetailData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Response wrapping follows the host: hapi calls decode either straight into a bean or into
 * HttpResult, lapi calls into a bare bean, yz and api calls into HttpNewResult, and fapi calls
 * into HttpResult, so a caller must unwrap with the matching type.
 */
public interface ApiService2 {

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/index/item/interest/goods/list")
    Observable<ClassMuBean> getTuijianUrl(@FieldMap Map<String, String> params);

    /**
     * Because the Observable is typed to the body, a non-2xx status or an unreadable reply arrives
     * as an error signal rather than as an LqBean, so subscribers need an error handler.
     */
    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/market/activity/coupon/draw")
    Observable<LqBean> getLqyhqUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/index/item/data/get")
    Observable<NewHomeBean> getClassLeiMuUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/index/data/get")
    Observable<HomeDate> getHomeUrl(@FieldMap Map<String, String> params);

    /**
     * Shares its URL with getHomeTabUrls; here the reply is decoded as a whole HomeTabBean, while
     * the next method reads the same endpoint as an HttpResult holding a list of NewRight, so both
     * only work while the server's JSON fits both models.
     */
    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/common/goods/category/list")
    Observable<HomeTabBean> getHomeTabUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/common/goods/category/list")
    Observable<HttpResult<List<NewRight>>> getHomeTabUrls(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/index/commission/banner")
    Observable<HttpResult<BaopinBanner>> getBannerUrl(@FieldMap Map<String, String> params);
    /**
     * The yzhk item data comes back inside the HttpResult wrapper as a BlackBean; getNewBlackList
     * below fetches a NewBlackBean list from a different host instead.
     */
    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/index/item/data/yzhk")
    Observable<HttpResult<BlackBean>> getBlackList(@FieldMap Map<String, String> params);
    /**
     * Takes no arguments: the seller id is fixed at 0 in the query string, so every call requests
     * the same list.
     */
    @GET("http://yz.mall-service.example/api/userActivity/wechatSellerActivityList?wechatSellerId=0")
    Observable<HttpNewResult<List<NewBlackBean>>> getNewBlackList();

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/market/commission/activity/index")
    Observable<HttpResult<Baopin>> getBaopin(@FieldMap Map<String, String> params);

    /**
     * The first page of ten is fixed in the URL and type and appType are appended after it, e.g.
     * type "1" and appType "2" give a query of start=0&length=10&type=1&appType=2.
     */
    @GET("http://yz.mall-service.example/api/hmActivitySeckill/hmActivitySeckill/list?start=0&length=10")
    Observable<HttpNewResult<List<SeckillTab>>> getSeckillTitleUrl(@Query("type") String type, @Query("appType") String appType);

    @GET("http://yz.mall-service.example/api/hmActivitySeckill/hmActivitySeckill/list?start=0&length=10")
    Observable<HttpNewResult<List<SeckillTab>>> getSeckillTitleUrl(@Query("type") String type, @Query("appType") String appType, @Query("categoryId") String categoryId);

    /**
     * Same path as getRunShopUrlNew and submitShoplist; only this one pins paging to the first ten
     * rows and reads them as RunShop.
     */
    @GET("http://yz.mall-service.example/api/userActivitySportsSku/list?start=0&length=10")
    Observable<HttpNewResult<List<RunShop>>> getRunShopUrl();

    /**
     * Sends no paging parameters and decodes the list as RunShopNew rather than RunShop.
     */
    @GET("http://yz.mall-service.example/api/userActivitySportsSku/list")
    Observable<HttpNewResult<List<RunShopNew>>> getRunShopUrlNew();

    /**
     * Paging is fixed at start 0 and length 10, so for any activityUuid only its first ten seckill
     * goods can be fetched through this method.
     */
    @GET("http://yz.mall-service.example/api/hmActivitySeckill/hmgoodsSeckill/list?start=0&length=10")
    Observable<HttpNewResult<List<Seckill>>> getSeckillUrl(@Query("activityUuid") String activityUuid);

    /**
     * Posts the form to the commission activity goods list and unwraps the page from HttpResult as
     * a BaopinList; getBaopin fetches the activity itself from the neighbouring index path.
     */
    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/market/commission/activity/goods/list")
    Observable<HttpResult<BaopinList>> getBaopinList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/index/selected/list")
    Observable<HomeJxDate> getHomeJxUrl(@FieldMap Map<String, String> params);

    /**
     * Posts to the logging host; the reply is read as LqyhqBean, the same type getSendErrorUrl
     * uses.
     */
    @FormUrlEncoded
    @POST("http://lapi.mall-service.example/v1/log/visit/route/data/send")
    Observable<LqyhqBean> getMessage_Url(@FieldMap Map<String, String> params);

    /**
     * Takes Map<String, Object>, so values of any type can be passed; each is turned into form
     * text by Retrofit's string conversion, by default toString(), e.g. an Integer 500 is sent as
     * "500".
     */
    @FormUrlEncoded
    @POST("http://lapi.mall-service.example/v1/log/interface/invoke/error/send")
    Observable<LqyhqBean> getSendErrorUrl(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/market/activity/coupon/list")
    Observable<DiscountsCxBean> getLqzqUrl(@FieldMap Map<String, String> params);

    /**
     * One of four message-host calls, each posting the same kind of form map but decoding into its
     * own bean: MessageLbBean here, then YhcxBean2, YhcxBean and HomeWdBean.
     */
    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/message/center/message/get")
    Observable<MessageLbBean> getMessageLbUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/message/get")
    Observable<YhcxBean2> getMessageLb2Url(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/message/cuxiao/message/get")
    Observable<YhcxBean> getYhcxUrl(@FieldMap Map<String, String> params);

    /**
     * Reads the unread-message path and decodes the reply as a HomeWdBean without any wrapper.
     */
    @FormUrlEncoded
    @POST("http://hapi.mall-service.example/v1/portal/message/unread/message/get")
    Observable<HomeWdBean> getWdRemindUrl(@FieldMap Map<String, String> params);

    //提交计步器的步数
    @FormUrlEncoded
    @POST("http://yz.mall-service.example/api/userActivitySports/addSteps")
    Observable<HttpNewResult<String>> submitStepDetector(@FieldMap Map<String, String> params);

    //获取计步记录列表
    @GET("http://yz.mall-service.example/api/userActivitySports/list?length=10")
    Observable<HttpNewResult<List<RunCurrenHistory>>> submitlist(@Query("start") String start);

    //获取计步活动商品列表
    @GET("http://yz.mall-service.example/api/userActivitySportsSku/list")
    Observable<HttpNewResult<List<RunShop>>> submitShoplist();

    //获取当前计步数据
    @GET("http://yz.mall-service.example/api/userActivitySports/view")
    Observable<HttpNewResult<RunCurrenHistory>> submitCurrentHistory(@Query("token") String token);

    //获取计步领取商品列表
    @GET("http://yz.mall-service.example/api/userActivitySportsGetGoods/list?length=10")
    Observable<HttpNewResult<HowPersionStepDetector>> submitHowPersion(@Query("length") String length);

    //推荐分类列表
    @GET("http://yz.mall-service.example/api/hmTuijianCategory/list")
    Observable<HttpNewResult<List<TuiJianListData>>> getTuijianList(@Query("length") String length, @Query("start") String start, @Query("categoryId") String categoryId, @Query("id") String id);

    //推荐商品列表
    @GET("http://yz.mall-service.example/api/hmTuijianCategory/tjGoodsList")
    Observable<HttpNewResult<List<TuiJianShopData>>> getTuijianShop(@Query("length") String length, @Query("start") String start, @Query("id") String id, @Query("categoryId") String categoryId);


    //提现记录
    @GET("https://api.mall-service.example/v4.User/getCashRecordList")
    Observable<HttpNewResult<List<TiXianData>>> getTiXian(@Query("token") String token, @Query("client_type") String client_type, @Query("page") String page, @Query("limit") String limit);

    //提现详情
    @GET("https://api.mall-service.example/v4.User/getCashRecordDetail")
    Observable<HttpNewResult<List<XiaoFeiDetailData>>> getTiXianDetail(@Query("token") String token, @Query("client_type") String client_type, @Query("id") String id);

    //消费
    @GET("https://api.mall-service.example/v4.User/getBuyRecordList")
    Observable<HttpNewResult<List<XiaoFeiData>>> getXiaoFei(@Query("token") String token, @Query("client_type") String client_type, @Query("page") String page, @Query("limit") String limit);

    //消费详情
    @GET("https://api.mall-service.example/v4.User/getBuyRecordDetail")
    Observable<HttpNewResult<List<XiaoFeiDetailData>>> getXiaoFeiDetail(@Query("token") String token, @Query("client_type") String client_type, @Query("id") String id);
    //账单流水接口

    @POST("http://fapi.mall-service.example/api/salesReturn/accordingToIncome")
    Observable<HttpResult<Earnings>> postEarningsList(@Body RequestBody ranges);
    //保存申请
    @POST("http://fapi.mall-service.example/api/salesReturn/saveTheApplicationForm")
    Observable<HttpResult<String>> getTiJiao(@Query("token") String token, @Query("isSelfSupport") Boolean isSelfSupport, @Body RequestBody ranges);
    //售后进度详情
    @POST("http://fapi.mall-service.example/api/salesReturn/getServiceDetailInfo")
    Observable<HttpResult<JinduDetail>> postDetails(@Query("token") String token, @Query("isSelfSupport") Boolean isSelfSupport, @Body RequestBody ranges);
    //取消售后
    @POST("http://fapi.mall-service.example/api/salesReturn/cancelServiceNumber")
    Observable<HttpResult<Boolean>> postCancle(@Query("token") String token, @Query("isSelfSupport") Boolean isSelfSupport, @Body RequestBody ranges);
    //自营售后详情
    @POST("http://fapi.mall-service.example/api/salesReturn/getServiceDetailInfo")
    Observable<HttpResult<SelfAfterBean>> postSeftDetails(@Query("token") String token, @Query("isSelfSupport") Boolean isSelfSupport, @Body RequestBody ranges);

    /**
     * Unlike the other after-sales calls, which post a RequestBody with token and isSelfSupport in
     * the query, this one sends everything as form fields from an Object-valued map.
     */
    @FormUrlEncoded
    @POST("http://fapi.mall-service.example/api/salesReturn/selectServiceList")
    Observable<HttpResult<List<NewSaterIng>>> getShenqing(@FieldMap Map<String, Object> params);

    /**
     * Uses the same form encoding as getShenqing; the refund request info is unwrapped from
     * HttpResult as an AfterSafe.
     */
    @FormUrlEncoded
    @POST("http://fapi.mall-service.example/api/salesReturn/getRefundRequestInfo")
    Observable<HttpResult<AfterSafe>> getSafeStaus(@FieldMap Map<String, Object> params);

}
