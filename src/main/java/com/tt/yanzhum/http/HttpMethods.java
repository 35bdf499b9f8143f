package com.tt.yanzhum.http;

import com.haowan.addressselector.utils.LogUtil;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single shared entry point for the app's HTTP calls. Each public method forwards one request map
 * to the matching ApiService call and subscribes the caller's observer through toSubscribe, so
 * scheduling is the same for every endpoint.
 */
public class HttpMethods {
    /**
     * Every ApiService path is resolved against this base. Retrofit requires a base URL used with
     * relative paths to end in a slash, so a value without one can make the build call fail.
     */
    public static final String BASE_URL = "https://api.shop.example";
    private static final int DEFAULT_TIMEOUT = 10;
    private ApiService apiService;
    private Retrofit retrofit;
    /**
     * Created eagerly during class initialisation, so the client and Retrofit service exist before
     * the first getInstance call. The JVM runs the constructor exactly once, so no locking is
     * needed.
     */
    private static final HttpMethods ourInstance = new HttpMethods();

    public static HttpMethods getInstance() {
        return ourInstance;
    }

    /**
     * Private so that ourInstance is the only instance and every request shares one OkHttpClient
     * with its connection pool and timeouts.
     */
    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Connect gets 10 seconds, but read and write each get 30, so a slow response is tolerated
        // longer than a slow connection setup. A request that hits one of these limits reaches the
        // observer's onError.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new ShopHost());

        // The Gson converter parses response bodies into the declared types, and the RxJava2
        // adapter lets ApiService methods return Observable. Without the adapter, ApiService
        // methods declared to return Observable could not be created.
        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        // The ApiService proxy is created once and reused; every public method below calls through
        // this one instance.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Every request is started on the io scheduler and its callbacks are delivered on the Android
     * main thread, so observers may touch views directly. Calling this subscribes at once, so each
     * call sends a new request. The returned Disposable is never kept; an observer that must stop
     * receiving results has to dispose through the Disposable it gets in onSubscribe.
     */
    private <T> void  toSubscribe(Observable<T> o, Observer<T> s){
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Unwraps an HttpResult into its data, turning any code other than 1 into an ApiException that
     * carries the code. None of the public methods in this class apply it, so their observers get
     * the raw HttpResult and must check the code themselves.
     */
    private class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

        @Override
        public T apply(@NonNull HttpResult<T> tHttpResult) throws Exception {
            // Only a code of exactly 1 counts as success; 0, negative values and every other code
            // take the error path. A success whose data is null still returns null here, and
            // RxJava 2 rejects a null from map with a NullPointerException.
            if(tHttpResult.getCode() != 1){
                throw new ApiException(tHttpResult.getCode());
            }
            return tHttpResult.getData();
        }
    }

    /**
     * 获取验证码
     * @param subscriber subscriber
     * @param phone 电话
     * @param sign 类型
     */
    public void getVCode(Observer<HttpResult<String>> subscriber, String phone, String sign, String getValueKey, String getValue){
        // The fields are passed as separate arguments here, while the overload below sends a
        // caller-built map; the map form depends on the caller supplying every key the endpoint
        // needs.
        toSubscribe(apiService.getVCode(phone, sign, getValueKey, getValue), subscriber);
    }
    public void getVCode(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getVCode(body), subscriber);
    }

    public void getTuCode(Observer<HttpResult<ImageBean>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getTuCode(body), subscriber);
    }

    public void getNormalVCode(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getNormalVCode(body), subscriber);
    }

    /**
     * 登陆
     * @param subscriber subscriber
     * @param body body
     */
    public void LoginWithVcode(Observer<HttpResult<LoginResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.loginSMS(body),subscriber);
    }

    /**
     * 修改用户信息
     * @param subscriber subscriber
     * @param body body
     */
    public void UploadImage(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.updateImage(body),subscriber);
    }

    /**
     * token登陆
     * @param subscriber subscriber
     * @param body body
     */
    public void loginWithToken(Observer<HttpResult<LoginResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.loginWithToken(body),subscriber);
    }

    /**
     * 第三方登陆
     * @param subscriber subscriber
     * @param body body
     */
    public void loginThirdParty(Observer<HttpResult<LoginThirdPartyResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.loginThirdParty(body),subscriber);
    }

    /**
     * 退出登陆
     * @param subscriber subscriber
     * @param body body
     */
    public void logout(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.logout(body),subscriber);
    }

    /**
     * 获取二维码
     * @param subscriber subscriber
     * @param body body
     */
    public void getQrcode(Observer<QrCode> subscriber, Map<String, String> body){
        // Unlike most endpoints, this observer takes a bare QrCode with no HttpResult wrapper, so
        // the response has no code field for the caller to check.
        toSubscribe(apiService.qrcode(body),subscriber);
    }

    /**
     * 更新用户名
     * @param subscriber subscriber
     * @param body body
     */
    public void getUpdateNickName(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getUpdateNickName(body),subscriber);
    }

    /**
     * 绑定手机号
     * @param subscriber subscriber
     * @param body body
     */
    public void getBindPhone(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getBindPhone(body),subscriber);
    }

    /**
     * 登陆时绑定手机号
     * @param subscriber subscriber
     * @param body body
     */
    public void getLoginBindPhone(Observer<HttpResult<LoginResult>> subscriber,Map<String, String> body){
        toSubscribe(apiService.getLoginBindPhone(body),subscriber);
    }
    
    /**
     * 绑定第三方微信账号
     * @param subscriber subscriber
     * @param body body
     */
    public void getBindThirdAccount(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getBindThirdAccount(body),subscriber);
    }
    
    /**
     * 解绑定第三方微信账号
     * @param subscriber subscriber
     * @param body body
     */
    public void getUnbindThirdAccount(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getUnbindThirdAccount(body),subscriber);
    }

    /**
     * 获取用户信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getUserInformation(Observer<HttpResult<LoginResult.UserInfoBean>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getUserInformation(body),subscriber);
    }
    
    /**
     * 获取充值支付信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getRechargePayInfo(Observer<HttpResult<OrderPayInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getRechargePayInfo(body),subscriber);
    }
    
    /**
     * 绑定推荐人
     * @param subscriber subscriber
     * @param body body
     */
    public void getBindReferrals(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getBindReferrals(body),subscriber);
    }

    /**
     * 获取商品信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getProductDetails(Observer<HttpResult<ProductDetails>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductDetails(body),subscriber);
    }
    
    public void getProductDetailsActivity(Observer<HttpResult<ProductDetailActivity>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductDetailsActivity(body),subscriber);
    }
    
    public void getProductDetailsCoupon(Observer<HttpResult<List<ProductDetailCoupon>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductDetailsCoupon(body),subscriber);
    }
    
    public void getProductDetailsService(Observer<HttpResult<List<String>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductDetailsService(body),subscriber);
    }
    
    public void getProductDetailsRecommended(Observer<HttpResult<List<HomeTuiJian>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductDetailsRecommended(body),subscriber);
    }
    
    public void getProductDetailsReceiveCoupon(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductDetailsReceiveCoupon(body),subscriber);
    }

    /**
     * 商品详情库存信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getProductInventory(Observer<HttpResult<Inventory>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductInventory(body),subscriber);
    }

    /**
     * 商品详情 规格
     * @param subscriber subscriber
     * @param body body
     */
    public void getProductSpecification(Observer<HttpResult<List<Specification>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getProductSpecification(body),subscriber);
    }

    /**
     * 购物车列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartList(Observer<HttpResult<CartProducts>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartList(body),subscriber);
    }

    /**
     * 购物车添加
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartProductAdd(Observer<HttpResult<List<String>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartProductAdd(body),subscriber);
    }

    /**
     * 收藏页面 加入购物车
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartProductAddBatch(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartProductAddBatch(body),subscriber);
    }

    /**
     * 购物车商品数量加减
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartQuantityChange(Observer<HttpResult<CalculateResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartQuantityChange(body),subscriber);
    }

    /**
     * 删除购物车商品
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartProductDel(Observer<HttpResult<CalculateResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartProductDel(body),subscriber);
    }

    /**
     * 批量删除加入收藏
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartToCollect(Observer<HttpResult<CalculateResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartToCollect(body),subscriber);
    }

    /**
     * 选中状态改变即计算
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartCalculate(Observer<HttpResult<CalculateResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartCalculate(body),subscriber);
    }

    /**
     * 确认订单
     * @param subscriber subscriber
     * @param body body
     */
    public void getConfirmOrder(Observer<HttpResult<ConfirmOrder>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getConfirmOrder(body),subscriber);
    }

    /**
     * 提交订单
     * @param subscriber subscriber
     * @param body body
     */
    public void getSubmitOrder(Observer<HttpResult<SubmitOrderResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getSubmitOrder(body),subscriber);
    }

    /**
     * 获取订单可用优惠券
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderCanUseCoupon(Observer<HttpResult<OrderCanUseCoupon>> subscriber,Map<String, String> body){
        toSubscribe(apiService.getOrderCanUseCoupon(body),subscriber);
    }

    /**
     * 订单使用优惠券
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderUseCoupon(Observer<HttpResult<OrderOfferResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getOrderUseCoupon(body),subscriber);
    }

    /**
     * 订单使用涨价
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderUsePromote(Observer<HttpResult<OrderOfferResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getOrderUsePromote(body),subscriber);
    }

    /**
     * 地址列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getAddressList(Observer<HttpResult<List<ShippingAddress>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getAddressList(body),subscriber);
    }

    /**
     * 设置默认地址
     * @param subscriber subscriber
     * @param body body
     */
    public void getAddressDefault(Observer<HttpResult<ShippingAddress>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getAddressDefault(body),subscriber);
    }

    /**
     * 添加地址
     * @param subscriber subscriber
     * @param body body
     */
    public void getAddressAdd(Observer<HttpResult<ShippingAddress>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getAddressAdd(body),subscriber);
    }

    /**
     * 修改地址信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getAddressEdit(Observer<HttpResult<ShippingAddress>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getAddressEdit(body),subscriber);
    }

    /**
     * 删除地址
     * @param subscriber subscriber
     * @param body body
     */
    public void getAddressDel(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getAddressDel(body),subscriber);
    }

    /**
     * 获取订单支付信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderPayInfo(Observer<HttpResult<OrderPayInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getOrderPayInfo(body),subscriber);
    }

    /**
     * 获取订单支付结果
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderPayResult(Observer<HttpResult<AppPayResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getOrderPayResult(body),subscriber);
    }

    /**
     * 订单详情
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderDetail(Observer<HttpResult<OrderDetail>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getOrderDetail(body),subscriber);
    }
    
    /**
     * 颜值币记录列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getColoRecordList(Observer<HttpNewResult<List<YanZhiBiRecord>>> subscriber, Map<String, String> body){
        // This endpoint and the detail and balance endpoints below return HttpNewResult instead of
        // HttpResult, so observers for them must read that type's fields, not HttpResult's.
        toSubscribe(apiService.getColoRecordList(body),subscriber);
    }
    
    /**
     * yanzhubidetail
     * @param subscriber subscriber
     * @param body body
     */
    public void getColoRecordDetail(Observer<HttpNewResult<List<ColoRecordDetail>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getColoRecordDetail(body),subscriber);
    }

    /**
     * 我的全部订单
     * @param subscriber subscriber
     * @param body body
     */
    public void getMyOrders(Observer<HttpResult<List<OrderItem>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getMyOrders(body),subscriber);
    }

    /**
     * 我的售后订单
     * @param subscriber subscriber
     * @param body body
     */
    public void getSafeTerMyOrders(Observer<HttpResult<List<AfterSafeList>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getSafeTerMyOrders(body),subscriber);
    }

    /**
     * 取消订单
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderCancel(Observer<HttpResult<List<String>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getOrderCancel(body),subscriber);
    }

    /**
     * 物流轨迹
     * @param subscriber subscriber
     * @param body body
     */
    public void getOrderTrack(Observer<HttpResult<OrderTrack>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getOrderTrack(body),subscriber);
    }

    /**
     * 我的全部订单按钮和数字
     * @param subscriber subscriber
     * @param body body
     */
    public void getMineOrderInfo(Observer<HttpResult<MineOrderInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getMineOrderInfo(body),subscriber);
    }

    /**
     * 是否是vip
     * @param subscriber subscriber
     * @param body body
     */
    public void getIsVip(Observer<HttpResult<IsVip>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getIsVip(body),subscriber);
    }

    /**
     * 查询优惠券
     * @param subscriber subscriber
     * @param body body
     */
    public void getCouponList(Observer<HttpResult<Coupon>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCouponList(body),subscriber);
    }

    /**
     * 获取活动链接
     * @param subscriber subscriber
     * @param body body
     */
    public void getActivityLink(Observer<HttpResult<ActivityLink>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getActivityLink(body),subscriber);
    }

    /**
     * 我的关注、浏览、收藏
     * @param subscriber subscriber
     * @param body body
     */
    public void getCollectList(Observer<HttpResult<List<Collection>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCollectList(body),subscriber);
    }

    /**
     * 添加我的关注、浏览、收藏
     * @param subscriber subscriber
     * @param body body
     */
    public void getCollectAdd(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCollectAdd(body),subscriber);
    }

    /**
     * 删除
     * @param subscriber subscriber
     * @param body body
     */
    public void getCollectDel(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCollectDel(body),subscriber);
    }

    /**
     * 清空
     * @param subscriber subscriber
     * @param body body
     */
    public void getCollectClear(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCollectClear(body),subscriber);
    }

    /**
     * 我的关注、浏览、常用、收藏、粉丝条目数量
     * @param subscriber subscriber
     * @param body body
     */
    public void getCollectNumByTag(Observer<HttpResult<CollectionNum>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCollectNumByTag(body),subscriber);
    }

    /**
     * 添加足迹
     * @param subscriber subscriber
     * @param body body
     */
    public void getFootPrintsAdd(Observer<HttpResult<String>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getFootPrintsAdd(body),subscriber);
    }
    public void getFootPrintsList(Observer<HttpResult<List<Collection>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getFootPrintsList(body),subscriber);
    }

    /**
     * 删除足迹
     * @param subscriber subscriber
     * @param body body
     */
    public void getFootPrintsDel(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getFootPrintsDel(body),subscriber);
    }

    /**
     * 清空足迹
     * @param subscriber subscriber
     * @param body body
     */
    public void getFootPrintsClear(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getFootPrintsClear(body),subscriber);
    }

    /**
     * 首页推荐
     * @param subscriber subscriber
     * @param body body
     */
    public void getRecommendGoods(Observer<HttpResult<List<HomeTuiJian>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getRecommendGoods(body),subscriber);
    }
    
    /**
     * 首页调查
     * @param subscriber subscriber
     * @param body body
     */
    public void getPinpai(Observer<HttpResult<NewNei>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPinpai(body),subscriber);
    }
    
    /**
     * 首页tab活动
     * @param subscriber subscriber
     * @param body body
     */
    public void getHuoDongGoods(Observer<HttpResult<HuoDongProduct>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getHuoDongGoods(body),subscriber);
    }

    /**
     * 获取热词
     * @param subscriber subscriber
     * @param body body
     */
    public void getHotWords(Observer<HttpResult<List<HotWord>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getHotWords(body),subscriber);
    }

    /**
     * 搜索商品
     * @param subscriber subscriber
     * @param body body
     */
    public void getSearchGoods(Observer<HttpResult<List<HomeTuiJian>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getSearchGoods(body),subscriber);
    }

    /**
     * 获取首页banner
     * @param subscriber subscriber
     * @param body body
     */
    public void getHomeBanner(Observer<HttpResult<List<Banner>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getHomeBanner(body),subscriber);
    }

    /**
     * 获取首页category
     * @param subscriber subscriber
     * @param body body
     */
    public void getHomeCategory(Observer<HttpResult<List<Category>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getHomeCategory(body),subscriber);
    }

    /**
     * 获取首页activity
     * @param subscriber subscriber
     * @param body body
     */
    public void getHomeActivityBanner(Observer<HttpResult<List<ActivityBanner>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getHomeActivityBanner(body),subscriber);
        // Logs the observer's toString after the request has been started; the log happens whether
        // the request later succeeds or fails.
        LogUtil.s("      subscriber   "+subscriber.toString());
    }

    /**
     * 点击category获取二级分类信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getSecondCategory(Observer<HttpResult<List<SecondCategory>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getSecondCategory(body),subscriber);
    }

    /**
     * 获取二级分类商品信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getSecondCategoryGoods(Observer<HttpResult<List<HomeTuiJian>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getSecondCategoryGoods(body),subscriber);
    }

    /**
     * 获取我的推广首页信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getMinePromoteInfo(Observer<HttpResult<MinePromoteInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getMinePromoteInfo(body),subscriber);
    }

    /**
     * 我的关注、常用数量
     * @param subscriber subscriber
     * @param body body
     */
    public void getBlackNum(Observer<HttpResult<BlackNum>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getBlackNum(body),subscriber);
    }

    /**
     * 我的粉丝数量
     * @param subscriber subscriber
     * @param body body
     */
    public void getFunsNum(Observer<HttpResult<BlackNum>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getFunsNum(body),subscriber);
    }

    /**
     * 我的图片信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getMineTop(Observer<HttpResult<MineTopImage>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getMineTop(body),subscriber);
    }

    /**
     * 获取类别背景图片
     * @param subscriber subscriber
     * @param body body
     */
    public void getHomeCategoryBg(Observer<HttpResult<HomeCategoryBg>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getHomeCategoryBg(body),subscriber);
    }

    /**
     * 预约页面 左上方的跳转
     * @param subscriber subscriber
     * @param body body
     */
    public void getBeantyTop(Observer<HttpResult<MineTopImage>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getBeantyTop(body),subscriber);
    }

    /**
     * 预约接口
     * @param subscriber subscriber
     * @param body body
     */
    public void getBuyer(Observer<HttpResult<Buyer>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getBuyer(body),subscriber);
    }

    /**
     * 获取总金额信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromotePriceInfo(Observer<HttpResult<PromotePriceInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromotePriceInfo(body),subscriber);
    }
    
    /**
     * 获取总金额信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromotePriceInfos(Observer<HttpResult<yandao>> subscriber, Map<String, String> body){
        // The data type is yandao rather than PromotePriceInfo, so despite the shared description
        // the two calls parse different responses.
        toSubscribe(apiService.getPromotePriceInfos(body),subscriber);
    }

    /**
     * 获取提现列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteCashList(Observer<HttpResult<List<PromoteCashListItem>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromoteCashList(body),subscriber);
    }

    /**
     * 获取推广详情列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteOrderList(Observer<HttpResult<List<PromoteOrder>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromoteOrderList(body),subscriber);
    }

    /**
     * 获取已涨情况列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteUsedList(Observer<HttpResult<List<PromoteUsed>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromoteUsedList(body),subscriber);
    }

    /**
     * 获取本周收益排名
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteRankByWeek(Observer<HttpResult<PromoteRankResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromoteRankByWeek(body),subscriber);
    }

    /**
     * 获取本月收益排名
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteRankByMonth(Observer<HttpResult<PromoteRankResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromoteRankByMonth(body),subscriber);
    }

    /**
     * 获取推广订单统计数字
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteOrderNum(Observer<HttpResult<PromoteOrderNum>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromoteOrderNum(body),subscriber);
    }
   
    /**
     * 更新版本检查
     * @param subscriber subscriber
     * @param body body
     */
    public void getCheckUpdate(Observer<ChcekUpdate> subscriber, Map<String, String> body){
        // Like getQrcode, the update check returns its bean directly with no HttpResult wrapper.
        toSubscribe(apiService.getCheckUpdate(body),subscriber);
    }

    /**
     * 首页启动页
     * @param subscriber subscriber
     * @param body body
     */
    public void getStartPage(Observer<HttpResult<StartPage>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getStartPage(body),subscriber);
    }

    /**
     * 生成分享二维码
     * @param subscriber subscriber
     * @param body body
     */
    public void getShareQRCode(Observer<HttpResult<ShareQRCode>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getShareQRCode(body),subscriber);
    }

    /**
     * 微信支付统计、分析，
     * @param subscriber subscriber
     * @param body body
     */
    public void getStatisticalAnalysis(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getStatisticalAnalysis(body),subscriber);
    }

    /**
     * 用户积分
     * @param subscriber subscriber
     * @param body body
     */
    public void getUserIntegral(Observer<HttpResult<MyIntegral>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getUserIntegral(body),subscriber);
    }
    
    /**
     * 用户燕彩
     * @param subscriber subscriber
     * @param body body
     */
    public void getUserColo(Observer<HttpNewResult<MyYanZhiBi>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getUserColo(body),subscriber);
    }

    /**
     * 已上浏览
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteUsedList2(Observer<HttpResult<List<PromoteUsed>>> subscriber, Map<String, String> body){
        // Returns the same element type as getPromoteUsedList but calls a separate service method,
        // so the two lists can differ.
        toSubscribe(apiService.getPromoteUsedList2(body),subscriber);
    }

    /**
     * 获取收益排名
     * @param subscriber subscriber
     * @param body body
     */
    public void getPromoteRank(Observer<HttpResult<PromoteRankResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getPromoteRank(body),subscriber);
    }
    
    /**
     * 获取购物车数量
     * @param subscriber subscriber
     * @param body body
     */
    public void getCartNum(Observer<HttpResult<CartNum>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getCartNum(body),subscriber);
    }

    /**
     * 更新银行卡信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getUpdateBankInfo(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getUpdateBankInfo(body),subscriber);
    }

    /**
     * 获取银行卡信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getBankInfo(Observer<HttpResult<BankCardInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getBankInfo(body),subscriber);
    }

    /**
     * 工资
     * @param subscriber subscriber
     * @param body body
     */
    public void getWages(Observer<HttpResult<MyWages>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getWages(body),subscriber);
    }
    
    /**
     * 添加用户分享码
     * @param subscriber subscriber
     * @param body body
     */
    public void getAddUserShare(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getAddUserShare(body),subscriber);
    }

    /**
     * 我的粉丝列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getFunsItem(Observer<HttpResult<List<Funs>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getFunsItem(body),subscriber);
    }

    /**
     * 我的分享
     * @param subscriber subscriber
     * @param body body
     */
    public void getGetUserShare(Observer<HttpResult<List<MyShare>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getGetUserShare(body),subscriber);
    }

    /**
     * 删除分享
     * @param subscriber subscriber
     * @param body body
     */
    public void getDelUserShare(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getDelUserShare(body),subscriber);
    }

    /**
     * 会员信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getUserMember(Observer<HttpResult<MyMember>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getUserMember(body),subscriber);
    }
    
    /**
     * 拼团 提交订单   返回支付信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getGroupBuyPay(Observer<HttpResult<OrderPayInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getGroupBuyPay(body),subscriber);
    }
    
    /**
     * 拼团 微信支付完成，跳转至拼团完成页
     * @param subscriber subscriber
     * @param body body
     */
    public void getGroupBuyPayComplete(Observer<HttpResult<AppPayResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getGroupBuyPayComplete(body),subscriber);
    }
    
    /**
     * 评论礼包 提交订单   返回支付信息
     * @param subscriber subscriber
     * @param body body
     */
    public void getDaPacks(Observer<HttpResult<OrderPayInfo>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getDaPacks(body),subscriber);
    }
    
    /**
     * 评论礼包 微信支付完成，跳转至拼团完成页
     * @param subscriber subscriber
     * @param body body
     */
    public void getgetDaPacksComplete(Observer<HttpResult<AppPayResult>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getgetDaPacksComplete(body),subscriber);
    }
    
    /**
     * 拼团  现获取用户是否有新手专享券
     * @param subscriber subscriber
     * @param body body
     */
    public void getNewUserCoupon(Observer<HttpResult<NewUserCoupon>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getNewUserCoupon(body),subscriber);
    }
    
    /**
     * 拼团分享二维码
     * @param subscriber subscriber
     * @param body body
     */
    public void getShareGroupBuyQRCode(Observer<HttpResult<ShareGroupBuy>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getShareGroupBuyQRCode(body),subscriber);
    }
    
    /**
     * 发起砍单
     * @param subscriber subscriber
     * @param body body
     */
    public void getStartKandan(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        // The public name differs from the service call: this method sends getLaunchOrder, so a
        // search for getStartKandan in ApiService finds nothing.
        toSubscribe(apiService.getLaunchOrder(body),subscriber);
    }
    
    /**
     * 砍单订单列表
     * @param subscriber subscriber
     * @param body body
     */
    public void getLaunchOrderList(Observer<HttpResult<List<LaunchOrderList>>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getLaunchOrderList(body),subscriber);
    }
    
    /**
     * 砍单页面详情，可跳转至发起砍价页面
     * @param subscriber subscriber
     * @param body body
     */
    public void getLaunchOrderDetail(Observer<HttpResult<LaunchOrderDetail>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getLaunchOrderDetail(body),subscriber);
    }
    
    /**
     * 响应砍单
     * @param subscriber subscriber
     * @param body body
     */
    public void getRespondOrder(Observer<HttpResult<Object>> subscriber, Map<String, String> body){
        toSubscribe(apiService.getRespondOrder(body),subscriber);
    }
}
