/*
 * Groups static helpers used across the app: order and rebate state codes, login checks and the
 * writing or clearing of the UserData profile, request signing and random strings, view sizing,
 * price text styling, version comparison and an analytics request. setUserInfo and cleanLoginInfo
 * cover the same UserData fields, so a field added to one needs handling in the other; isLogined
 * and getPageToken read the session token that cleanLoginInfo empties. The class holds no mutable
 * state, so the methods can be called in any order.
 */
package com.tt.yanzhum.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.MD5;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.my_ui.bean.LoginResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;

public class UtilsHelper {

    /**
     * Order and rebate codes reuse the same digits ("1" is a cancelled order but a rebate under
     * review), so a code only has meaning alongside its set.
     */
    public static final String Order_State_Cancelled = "1";
    public static final String Order_State_Completed = "4";
    public static final String Order_State_Loan = "0";
    public static final String Order_State_Paid = "2";
    public static final String Order_State_Refunded = "3";
    public static final String Rebate_State_Completed = "3";
    public static final String Rebate_State_Fail = "2";
    public static final String Rebate_State_Review = "1";
    public static final String Rebate_State_Upload = "0";

    //    签名用随机字符串的长度
    public static final int SignRandomStringLength = 4;

    /**
     * The session token that the page bridge of the app's web views hands to the page at pageUrl:
     * the user's token for the shop's own pages (the hosts the app opens there), "" for any other.
     */
    public static String getPageToken(Context context, String pageUrl) {
        // A null URL, or one without a host, gives a null host, which matches none of the three
        // hosts and yields "".
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        // Hosts are compared exactly, so any other subdomain gets "".
        if ("m.shop.example".equals(host) || "m.mall.example".equals(host) || "m.app.example".equals(host)) {
            return UserData.getInstance(context).getSessionToken();
        }
        return "";
    }

    /**
     * 返回true已经登录，false未登录
     *
     * @param context
     * @return
     */
    public static boolean isLogined(Context context) {
        // TextUtils.isEmpty treats a null token like an empty one, so a never-set or cleared token
        // counts as logged out.
        if (TextUtils.isEmpty(UserData.getInstance(context).getSessionToken())) {
            LogUtil.s(" TextUtils 1 " + UserData.getInstance(context).getSessionToken());
            return false;
        } else {
            LogUtil.s("  TextUtils 2 ");
            return true;
        }
    }

    /**
     * 设置用户信息
     *
     * @param context
     * @param userInfoBean
     */
    public static void setUserInfo(Context context, LoginResult.UserInfoBean userInfoBean) {
        LogUtil.s(" 回数据修改UserInfoBean  " + userInfoBean.getWeixin_openid_app());
        LogUtil.s(" 回数据修改UserInfoBean  " + userInfoBean.getWeixin_unionid());
        // Getter results are stored as given; only the values with + "" below are turned into
        // text, where a null reference would become the text "null".
        UserData.getInstance(context).setUserId(userInfoBean.getUser_id());

        UserData.getInstance(context).setPhoneNumber(userInfoBean.getPhone());

        UserData.getInstance(context).setActualName(userInfoBean.getName());

        UserData.getInstance(context).setNickName(userInfoBean.getNick_name());

        UserData.getInstance(context).setProfilePhoto(userInfoBean.getHead());
        UserData.getInstance(context).setIs_shop(userInfoBean.getIs_shop());
        // ProvinceHead takes the same head value as ProfilePhoto.
        UserData.getInstance(context).setProvinceHead(userInfoBean.getHead());

        UserData.getInstance(context).setMarketLeve(userInfoBean.market_level);

        UserData.getInstance(context).setMarketLeveIcon(userInfoBean.market_level_icon);

        UserData.getInstance(context).setMarketLeveTitle(userInfoBean.market_level_title);
        UserData.getInstance(context).setIs_buyer(userInfoBean.getIs_buyer());
        UserData.getInstance(context).setWeixin_unionid(userInfoBean.getWeixin_unionid());
        UserData.getInstance(context).setWeixin_openid(userInfoBean.getWeixin_openid_app());
        UserData.getInstance(context).setWeixinNickName(userInfoBean.getWeixin_nick());
        UserData.getInstance(context).setQq_unionid(userInfoBean.getQq_unionid());
        UserData.getInstance(context).setQq_openid(userInfoBean.getQq_openid());
        UserData.getInstance(context).setQqNickName(userInfoBean.getQq_nick());
        UserData.getInstance(context).setTaobao_unionid(userInfoBean.getTaobao_unionid());
        UserData.getInstance(context).setTaobao_openid(userInfoBean.getTaobao_openid());
        UserData.getInstance(context).setTaobaoNickName(userInfoBean.getTaobao_nick());
        UserData.getInstance(context).setTui_jian_ren_id(userInfoBean.getTui_jian_ren_id() + "");
        UserData.getInstance(context).setTui_jian_ren_NickName(userInfoBean.getTui_jian_ren_nickname() + "");
        UserData.getInstance(context).setTui_jian_ma(userInfoBean.getTui_jian_ma());
        UserData.getInstance(context).setUserIntegral(userInfoBean.getUser_scores() + "");

        // Ends by clearing the first-new-person flag, as cleanLoginInfo also does.
        UserData.getInstance(context).setFirst_New_People(false);

    }


    /**
     * 清除账户信息
     *
     * @param context
     */
    public static void cleanLoginInfo(Context context) {
        // Resets each field setUserInfo writes, plus the session token and its expiry, the
        // login-change flag and the cart count.
        UserData.getInstance(context).setFirst_New_People(false);
        UserData.getInstance(context).setUserId("");
        UserData.getInstance(context).setPhoneNumber("");
        // With the token emptied, isLogined returns false and getPageToken hands pages an empty
        // token.
        UserData.getInstance(context).setSessionToken("");
        UserData.getInstance(context).setSessionTokenExpiry(0);
        UserData.getInstance(context).setActualName("");
        UserData.getInstance(context).setNickName("");
        UserData.getInstance(context).setProfilePhoto("");
        UserData.getInstance(context).setIs_shop(0);
        // Unlike the other fields this is set to true, marking that the login state changed.
        UserData.getInstance(context).setIsLoginChange(true);
        UserData.getInstance(context).setIs_buyer(0);
        UserData.getInstance(context).setMarketLeveTitle("");
        UserData.getInstance(context).setMarketLeve(0);
        UserData.getInstance(context).setMarketLeveIcon("");
        UserData.getInstance(context).setWeixin_unionid("");
        UserData.getInstance(context).setWeixin_openid("");
        UserData.getInstance(context).setWeixinNickName("");
        UserData.getInstance(context).setQq_unionid("");
        UserData.getInstance(context).setQq_openid("");
        UserData.getInstance(context).setQqNickName("");
        UserData.getInstance(context).setTaobao_unionid("");
        UserData.getInstance(context).setTaobao_openid("");
        UserData.getInstance(context).setTaobaoNickName("");
        UserData.getInstance(context).setProvinceHead("");
        UserData.getInstance(context).setTui_jian_ren_id("");
        UserData.getInstance(context).setTui_jian_ren_NickName("");
        UserData.getInstance(context).setTui_jian_ma("");
        UserData.getInstance(context).setUserIntegral("");
        UserData.getInstance(context).setCartNum(0);///清除购物车数量。
    }


    /**
     * 获取app签名方法
     *
     * @param ps
     * @return
     */
    public static String getAppSign(Map<String, String> ps) {
        // Signs only the values, not the keys, joined in the iteration order of ps.values(), so
        // the same values in another order give another signature. A fixed salt is appended, then
        // the MD5 result is upper-cased; for values "a" and "b" the hashed input is "ab" followed
        // by the salt.
        String sign0 = "";
        for (int i = 0; i < ps.values().size(); i++) {
            sign0 = sign0 + ps.values().toArray()[i];
        }
        String sign = MD5.encryption(sign0 += "SIGN_SALT_PLACEHOLDER").toUpperCase();
        return sign;
    }

    /**
     * 生成随机字符串
     *
     * @param length 随机字符串的长度
     * @return
     */
    public static String getRandomString(int length) {
        // 62 characters, so nextInt(62) yields 0 to 61 and every character is reachable with equal
        // chance; a length of 0 or less returns "".
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            //产生随机数
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 适配listview高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each row reports the height it
        // wants; every row is built once here just to sum them.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams param = listView.getLayoutParams();
        // Adds one divider between each pair of rows: 3 rows of 100 px with 2 px dividers give 300
        // + 2 × 2 = 304.
        param.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(param);
    }

    /* 重设Tabs之间的间隔(通过反射设置layout_weight的值)
    * tabs
    * leftDip
    * rightDip
    * */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField searches only the runtime class of tabs, so tabs must be an instance
        // whose own class declares mTabStrip; lookup failures are only printed.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels by screen density, truncating: density 2.75 and 10 dip give 27
        // px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among tabs; padding is zeroed first so
            // only the margins set the gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    //得到分辨率
    public static DisplayMetrics getDisplayMetrics(Context c) {
        // c must be an Activity, since it is cast to read the window's default display.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /*
 * 设置商品金额显示
 * */
    public static Spannable setPriceStyle(String price) {
        Spannable spanText = new SpannableStringBuilder(price);
        // For "¥12.50", ¥ sits at 0 and the dot at 3, so "¥" is 14 normal, "12" is 16 bold and
        // ".50" is 14 normal, sizes in dip. Without a dot the integer part runs to the end and the
        // decimal span is empty; without ¥, indexOf gives -1 and the integer part starts at 0.
        int dotIndex = price.indexOf(".");
        if (dotIndex < 0) {
            dotIndex = price.length();
        }
        spanText.setSpan(new AbsoluteSizeSpan(14, true), 0, price.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), price.indexOf("¥") + 1, dotIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(14, true), dotIndex, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.NORMAL), 0, price.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), price.indexOf("¥") + 1, dotIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.NORMAL), dotIndex, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanText;
    }

    /**
     * 判断是否需要更新
     *
     * @param curVersion
     * @param newVersion
     * @return
     */
    public static boolean isNeedUpdate(String curVersion, String newVersion) {
        try {
            // Compares numeric segments left to right over newVersion's segments, and the first
            // that differs decides: "1.2.3" against "1.3.0" returns true at the second segment,
            // and equal versions return false.
            String[] curversions = curVersion.split("\\.");
            String[] newversions = newVersion.split("\\.");
            for (int i = 0; i < newversions.length; i++) {
                LogUtil.s("  update更新啦 newVersions  " + Integer.parseInt(newversions[i]));
                LogUtil.s("  update更新啦 currentVersions  " + Integer.parseInt(curversions[i]));
                if (Integer.parseInt(newversions[i]) > Integer.parseInt(curversions[i])) {
                    return true;
                }
                if (Integer.parseInt(newversions[i]) < Integer.parseInt(curversions[i])) {
                    return false;
                }
            }
        } catch (Exception ex) {

        }
        // A non-numeric segment, or newVersion having more segments than curVersion ("1.2" against
        // "1.2.1"), throws inside the try and ends here with false.
        return false;
    }

    /*
   * 埋点
   * */
    public static void getStatisticalAnalysis(Context act, CompositeDisposable compositeDisposable, String eventType, String view, String position, String dataId) {
        // The observer ignores every result and error, so the event is sent without feedback.
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResult<Object> resultBean) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };

        // Hashtable rejects null values, so every argument and read value must be non-null or put
        // throws before the request is sent.
        Map<String, String> params = new Hashtable<>();
        params.put("token", UserData.getInstance(act).getSessionToken());
        params.put("device_num", UserData.getInstance(act).getDeviceToken());
        params.put("market", ChannelUtil.getChannel(act, null));
        params.put("channel", "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(act));
        params.put("event_type", eventType);
        params.put("view", view);
        params.put("position", position);
        params.put("data_id", dataId);
        HttpMethods.getInstance().getStatisticalAnalysis(observer, params);
        // The observer joins the caller's container after the request is issued, so clearing that
        // container disposes it along with the caller's other work.
        compositeDisposable.add(observer);
    }
}
