/*
 * Singleton gateway that turns calls from the app's screens into HTTP requests through one shared
 * Retrofit client and the ApiService2 interface. Every request method takes an Observer plus
 * request arguments, asks apiService for the matching Observable, and hands both to toSubscribe.
 * toSubscribe runs the call on the IO scheduler and delivers results on the Android main thread.
 * Observers receive either bare beans, HttpResult wrappers or HttpNewResult wrappers, so checking
 * the server's result code is left to each caller. The instance is built once, when the class
 * initializes, and every request shares its timeouts and ShopHost interceptor.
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
import com.tt.yanzhum.my_ui.bean.SelfAfterBean;
import com.tt.yanzhum.my_ui.bean.TiXianData;
import com.tt.yanzhum.my_ui.bean.XiaoFeiData;
import com.tt.yanzhum.my_ui.bean.XiaoFeiDetailData;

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
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMethods2 {

    /**
     * Root URL that the relative paths declared in ApiService2 are resolved against.
     */
    public static final String BASE_URL = "https://api.mallservice.example";

    //超时时间 秒
    private static final int DEFAULT_TIMEOUT = 15;

    /**
     * Returns the eagerly built instance; class initialization runs once, so every caller gets the
     * same object and the same client.
     */
    public static HttpMethods2 getInstance() {
        return ourInstance;
    }

    /**
     * Built once in the constructor; apiService is created from it.
     */
    private Retrofit retrofit;

    /**
     * Retrofit-generated implementation of ApiService2; its Observables are cold, so no request is
     * sent until toSubscribe subscribes.
     */
    private ApiService2 apiService;

    //构造方法 单例
    private HttpMethods2() {
        // One builder produces the single OkHttpClient that all requests from this class go
        // through.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置请求时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Reads and writes may take 30 seconds, twice the 15-second connect timeout.
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // As an application interceptor, ShopHost sees every call made through this client before
        // it goes to the network.
        builder.addInterceptor(new ShopHost());
        //获取retrofit实例
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        // Requires the converter and call adapter registered above: Gson turns JSON bodies into
        // the bean types, and the RxJava2 adapter lets the interface methods return Observable.
        apiService = retrofit.create(ApiService2.class);
    }
    /**
     * Static initializers run in textual order, but BASE_URL and DEFAULT_TIMEOUT are compile-time
     * constants, so their values are already in place when this constructor runs during class
     * initialization.
     */
    private static final HttpMethods2 ourInstance = new HttpMethods2();

    /**
     * Unwraps an HttpResult for use with Observable.map: a code of 1 yields the data, and any
     * other code becomes an ApiException carrying that code. For example, a response with code
     * 1010 ends the stream with ApiException(1010) instead of emitting data.
     */
    private class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

        @Override
        public T apply(@NonNull HttpResult<T> httpResult) throws Exception {
            // HttpResult treats 1 as success, whereas HttpNewResult.isSuccess treats errcode 0 as
            // success.
            if (httpResult.getCode() == 1) {
                return httpResult.getData();
            } else {
                throw new ApiException(httpResult.getCode());
            }
        }
    }
    /**
     * The request is subscribed on an IO thread so the network call stays off the UI thread.
     * Results are observed on the main thread so observers can update views directly. Disposal
     * also happens on IO, so cancelling the underlying call does not block the UI.
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 获取活动的数据
     */
    public void getHemoUrl(Observer<HomeDate> subscriber,
                                    Map<String,String> params) {
        // The observer gets the bare HomeDate bean, so any status carried inside it must be
        // checked by the caller.
        toSubscribe(apiService.getHomeUrl(params), subscriber);
    }

    /**
     * 获取首页banner
     */
    public void getBannerUrl(Observer<HttpResult<BaopinBanner>> subscriber,
                           Map<String,String> params) {
        // The whole HttpResult envelope is passed through, so the observer must check getCode
        // before using getData.
        toSubscribe(apiService.getBannerUrl(params), subscriber);
    }

    /**
     * 获取精选的数据
     */
    public void getHemoJxUrl(Observer<HomeJxDate> subscriber,
                           Map<String,String> params) {
        toSubscribe(apiService.getHomeJxUrl(params), subscriber);
    }

    /**
     * 获取售后退款的数据
     */
    public void getSafeStaus(Observer<HttpResult<AfterSafe>> subscriber,
                             Map<String,Object> params) {
        // Unlike the home requests, this takes a Map of Object values, so the caller may put
        // non-string values in the parameters.
        toSubscribe(apiService.getSafeStaus(params), subscriber);
    }
    /**
     * 提交申请
     */
    public void getTijiao(Observer<HttpResult<String>> subscriber,
                          String url,
                          Boolean token,
                          RequestBody body) {
        // url and token are forwarded unchanged to ApiService2, and the caller builds the
        // RequestBody, so its content type and encoding are set there.
        toSubscribe(apiService.getTiJiao(url,token,body), subscriber);
    }
    /**
     * 获取进度的数据
     */
    public void postDetails(Observer<HttpResult<JinduDetail>> subscriber,
                            String url,
                            Boolean token,RequestBody body) {
        // Same url, token and body shape as getTijiao; only the response type differs.
        toSubscribe(apiService.postDetails(url,token,body), subscriber);
    }
    /**
     * 获取售后详情的数据
     */
    public void postSeftDetails(Observer<HttpResult<SelfAfterBean>> subscriber,
                                String url,
                                Boolean token,RequestBody body) {
        toSubscribe(apiService.postSeftDetails(url,token,body), subscriber);
    }
    /**
     * 获取收益的数据
     */
    public void postEarningsList(Observer<HttpResult<Earnings>> subscriber,
                                RequestBody body) {
        // Takes no url or token, unlike the neighbouring post methods; only the body varies per
        // call.
        toSubscribe(apiService.postEarningsList(body), subscriber);
    }
    /**
     * 获取取消的数据
     */
    public void postCancle(Observer<HttpResult<Boolean>> subscriber,
                                 String url,
                                 Boolean token,
                                 RequestBody body) {
        // The Boolean in the envelope is the server's answer; the request's success still has to
        // be read from getCode.
        toSubscribe(apiService.postCancle(url,token,body), subscriber);
    }

    /**
     * 获取售后申请列表
     */
    public void getShenqing(Observer<HttpResult<List<NewSaterIng>>> subscriber,
                             Map<String,Object> params) {
        // Returns the full HttpResult with a list; an empty list and a failed request differ only
        // in the code.
        toSubscribe(apiService.getShenqing(params), subscriber);
    }
    /**
     * 获取自定义控件数据
     */
    public void getHemoTabUrl(Observer<HomeTabBean> subscriber,
                           Map<String,String> params) {
        toSubscribe(apiService.getHomeTabUrl(params), subscriber);
    }
    /**
     * 获取首页右边的数据
     */
    public void getHemoTabUrls(Observer<HttpResult<List<NewRight>>> subscriber,
                           Map<String,String> params) {
        // The same Map-based call shape as getHemoTabUrl, but the list arrives inside an
        // HttpResult envelope instead of a bare bean.
        toSubscribe(apiService.getHomeTabUrls(params), subscriber);
    }
    /**
     * 获取为您推荐的数据
     */
    public void getTuijianUrl(Observer<ClassMuBean> subscriber,
                           Map<String,String> params) {
        toSubscribe(apiService.getTuijianUrl(params), subscriber);
    }
    /**
     * 获取爆品广场的数据
     */
    public void getSeckillUrl(Observer<HttpNewResult<List<Seckill>>> subscriber,
                              String lng) {
        // Only the longitude string is sent here; no latitude or paging is passed.
        toSubscribe(apiService.getSeckillUrl(lng), subscriber);
    }
    /**
     * 获取RunShop列表
     */
    public void getRunShopUrl(Observer<HttpNewResult<List<RunShop>>> subscriber) {
        // The only request without any argument besides the observer, apart from submitShoplist
        // and getNewBlackList.
        toSubscribe(apiService.getRunShopUrl(), subscriber);
    }
    /**
     * 获取爆品广场的数据
     */
    public void getSeckillTitleUrl(Observer<HttpNewResult<List<SeckillTab>>> subscriber,
                              String lng,
                              String lat) {
        // Two-argument overload; the four-argument one below adds pageIndex for paged loading.
        toSubscribe(apiService.getSeckillTitleUrl(lng,lat), subscriber);
    }
    /**
     * 获取爆品广场的数据
     */
    public void getSeckillTitleUrl(Observer<HttpNewResult<List<SeckillTab>>> subscriber,
                                   String lng,
                                   String lat,
                                   String pageIndex) {
        // Same response type as the overload above, with the page index forwarded as a string.
        toSubscribe(apiService.getSeckillTitleUrl(lng,lat,pageIndex), subscriber);
    }

    /**
     * 获取领取红包
     */
    public void getLqzqUrl(Observer<DiscountsCxBean> subscriber,
                                   Map<String,String> params) {
        // The observer gets DiscountsCxBean directly, with no HttpResult or HttpNewResult wrapper.
        toSubscribe(apiService.getLqzqUrl(params), subscriber);
    }


    /**
     * 获取未读消息，优惠券，常用，足迹，浏览数量接口
     */
    public void getWdRemindUrl(Observer<HomeWdBean> subscriber,
                               Map<String,String> params) {
        toSubscribe(apiService.getWdRemindUrl(params), subscriber);
    }


    /**
     * 首页的消息
     */
    public void getMessageLbUrl(Observer<MessageLbBean> subscriber,
                                         Map<String,String> params) {
        // Bare bean response; the caller reads any status fields from MessageLbBean itself.
        toSubscribe(apiService.getMessageLbUrl(params), subscriber);
    }

    /**
     * 获取用户优惠券
     */
    public void getYhcxUrl(Observer<YhcxBean> subscriber,
                            Map<String,String> params) {
        toSubscribe(apiService.getYhcxUrl(params), subscriber);
    }

    /**
     * 获取首页分类模块 根据位置信息
     */
    public void getClassLeiMuUrl(Observer<NewHomeBean> subscriber,
                                 Map<String,String> params) {
        toSubscribe(apiService.getClassLeiMuUrl(params), subscriber);
    }

    /**
     * 获取用户优惠券
     */
    public void getMessageLb2Url(Observer<YhcxBean2> subscriber,
                           Map<String,String> params) {
        // Shares the YhcxBean family with getYhcxUrl but goes through a separate ApiService2
        // method and returns YhcxBean2.
        toSubscribe(apiService.getMessageLb2Url(params), subscriber);
    }

    /**
     * 领取用户优惠券
     */
    public void getLqyhqUrl(Observer<LqBean> subscriber,
                           Map<String,String> params) {
        toSubscribe(apiService.getLqyhqUrl(params), subscriber);
    }
    /**
     * 发送图片码值
     */
    public void getSendErrorUrl(Observer<LqyhqBean> subscriber,
                            Map<String,Object> params) {
        // Parameters are a Map of Object values, like getSafeStaus, rather than String values.
        toSubscribe(apiService.getSendErrorUrl(params), subscriber);
    }
    /**
     * 提交时期数据
     */
    public void submitStepDetector(Observer<HttpNewResult<String>> subscriber, Map<String, String> params){
        // Results come in HttpNewResult, where isSuccess means errcode equals 0.
        toSubscribe(apiService.submitStepDetector(params),subscriber);
    }
    /**
     * 获取当前头像
     */
    public void submitHowPersion(Observer<HttpNewResult<HowPersionStepDetector>> subscriber,
                                 String UserName){
        // The user name is the only request argument; the same single-string shape is used by
        // submitlist and submitCurrentHistory.
        toSubscribe(apiService.submitHowPersion(UserName),subscriber);
    }
    /**
     * 获取历史记录
     */
    public void submitlist(Observer<HttpNewResult<List<RunCurrenHistory>>> subscriber,
                                 String UserName){
        toSubscribe(apiService.submitlist(UserName),subscriber);
    }
    /**
     * 获取排行版
     */
    public void submitShoplist(Observer<HttpNewResult<List<RunShop>>> subscriber){
        // Same response type as getRunShopUrl, but through a different ApiService2 method.
        toSubscribe(apiService.submitShoplist(),subscriber);
    }
    /**
     * 获取当前历史记录
     */
    public void submitCurrentHistory(Observer<HttpNewResult<RunCurrenHistory>> subscriber,
                           String UserName){
        toSubscribe(apiService.submitCurrentHistory(UserName),subscriber);
    }

    /**
     * 获取消息小圆圈的数据
     */
    public void getMessage_Url(Observer<LqyhqBean> subscriber,
                                       Map<String,String> params) {
        // Same LqyhqBean response type as getSendErrorUrl, but with String-valued parameters.
        toSubscribe(apiService.getMessage_Url(params), subscriber);
    }


    /**
     * 获取爆品详情
     */
    public void getBaopin(Observer<HttpResult<Baopin>> subscriber,
                              Map<String,String> params) {
        toSubscribe(apiService.getBaopin(params), subscriber);
    }


    /**
     * 获取暴品列表数据
     */
    public void getBaopinList(Observer<HttpResult<BaopinList>> subscriber,
                          Map<String,String> params) {
        toSubscribe(apiService.getBaopinList(params), subscriber);
    }


    /**
     * 获取限时秒杀的数据
     */
    public void getBlackList(Observer<HttpResult<BlackBean>> subscriber,
                             Map<String,String> params) {
        // Goes through the getBlackList endpoint and returns the older HttpResult envelope, while
        // getNewBlackList below uses HttpNewResult.
        toSubscribe(apiService.getBlackList(params), subscriber);
    }

    /**
     * 获取暴品广场
     */
    public void getNewBlackList(Observer<HttpNewResult<List<NewBlackBean>>> subscriber) {
        // Takes no parameters; the observer reads errcode and data from HttpNewResult.
        toSubscribe(apiService.getNewBlackList(), subscriber);
    }

    /**
     * 获取为您推荐列表
     */
    public void getTuijiaList(Observer<HttpNewResult<List<TuiJianListData>>> subscriber,
                              String type,
                              final String id,
                              final String page,
                              final String size) {
        // Passes id first and type second to ApiService2.getTuijianList, so that interface's
        // declared parameter order must match this call.
        toSubscribe(apiService.getTuijianList(id, type, page, size), subscriber);
    }

    /**
     * 获取为您推荐更多商品
     */
    public void getTuijiaShop(Observer<HttpNewResult<List<TuiJianShopData>>> subscriber,
                              String type,
                              final String id,
                              final String page,
                              final String size) {
        // Same argument order as getTuijiaList: id, then type, page and size.
        toSubscribe(apiService.getTuijianShop(id, type, page, size), subscriber);
    }

    /**
     * 获取消费记录
     */
    public void getXiaoFei(Observer<HttpNewResult<List<XiaoFeiData>>> subscriber,
                              String type,
                              final String id,
                              final String page,
                              final String size) {
        // Here type is passed before id, the reverse of the two recommendation calls above; page
        // and size are sent as strings.
        toSubscribe(apiService.getXiaoFei(type, id, page, size), subscriber);
    }

    /**
     * 获取消费记录详情
     */
    public void getXiaoFeiDetail(Observer<HttpNewResult<List<XiaoFeiDetailData>>> subscriber,
                              String type,
                              final String id,
                              final String state) {
        // Detail calls replace page and size with a state string and reuse XiaoFeiDetailData.
        toSubscribe(apiService.getXiaoFeiDetail(type, id, state), subscriber);
    }

    /**
     * 获取提现记录
     */
    public void getTiXian(Observer<HttpNewResult<List<TiXianData>>> subscriber,
                              String type,
                              final String id,
                              final String page,
                              final String size) {
        // Same argument order and paging shape as getXiaoFei.
        toSubscribe(apiService.getTiXian(type, id, page, size), subscriber);
    }

    /**
     * 获取提现记录详情
     */
    public void getTiXianDetail(Observer<HttpNewResult<List<XiaoFeiDetailData>>> subscriber,
                                 String type,
                                 final String id,
                                 final String state) {
        // Reuses the consumption-detail bean type for withdrawal details, so both screens parse
        // the same fields.
        toSubscribe(apiService.getTiXianDetail(type, id, state), subscriber);
    }
}
