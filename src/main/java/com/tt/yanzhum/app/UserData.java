/*
 * Keeps the signed-in user's profile, login credentials, shipping region, linked account
 * identifiers and a few app-wide flags in one process-wide instance, storing most values through
 * SharedPreferencesUtil. Values go to one of two preference files: PREF_FILE for install-level
 * items (first-start flag, new-user flag, channel code, push device token) and PREF_FILE_USER for
 * user-tied items, while the step count uses a file named after its own key. Getters follow three
 * patterns: some re-read storage on every call, some read storage only while the field still holds
 * an empty or sentinel value and then serve the cached field, and a few live only in memory and
 * reset when the process restarts. Persisting setters assign the field before writing, so a cached
 * getter sees the new value whatever the write reports.
 */
package com.tt.yanzhum.app;

import android.content.Context;
import android.text.TextUtils;

import com.app.fastcore.utils.SharedPreferencesUtil;
import com.app.fastcore.utils.StringUtils;
import com.tt.yanzhum.home_ui.bean.StartPage;

/**
 *
 * 描述：用户信息
 *
 **/
public class UserData {

    /**
     * Created lazily by getInstance and kept for the rest of the process; nothing in this class
     * resets it.
     */
    private static UserData sSingleton;
    /**
     * Always the application context taken in the constructor; every SharedPreferencesUtil call in
     * this class passes it.
     */
    private Context mContext;

    /**
     * Install-level preference file, used only for the first-start flag, the new-user flag,
     * channelCode and deviceToken.
     */
    private static final String PREF_FILE = "pref_haomai";
    /**
     * User-level preference file; every other key in this class is stored here except the step
     * count.
     */
    private static final String PREF_FILE_USER = "pref_haomai_user";
    private static final String KEY_IS_FIRST_START = "isFirstStart";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";

    private static final String KEY_TUI_JIAN_MA = "tui_jian_ma";
    private static final String KEY_RECENTLY_SEARCH = "recentlySearch";
    private static final String KEY_START_PAGE="startPage";
    /**
     * Used by the step count accessors as both the preference file name and the key inside that
     * file.
     */
    private static final String KEY_JUANZENGBUSHU="juanzengbushu";
    /**
     * Write-through mirror only: getIs_buyer overwrites it from storage (key is_buy, default 0) on
     * every call.
     */
    private int is_buyer;//是否是买手
    private static final String is_buy = "is_buy";
    private static final String KEY_TUI_JIAN_REN_ID = "tui_jian_ren_id";
    private static final String KEY_TUI_JIAN_REN_NICK_NAME = "tui_jian_ren_NickName";
    private static final String KEY_TAOBAO_OPENID = "taobao_openid";
    private static final String KEY_TAOBAO_UNION_ID = "taobao_unionid";
    private static final String KEY_TAOBAO_NICK_NAME = "taobaoNickName";
    private static final String KEY_QQ_UNION_ID = "qq_unionid";
    private static final String KEY_QQ_OPEN_ID = "qq_openid";
    private static final String KEY_QQ_NICK_NAME = "qqNickName";
    private static final String KEY_WEIXIN_OPEN_ID = "weixin_openid";
    private static final String KEY_WEIXIN_UNION_ID = "weixin_unionid";
    private static final String KEY_WEIXIN_NICK_NAME = "weixinNickName";
    private static final String KEY_USER_ID = "userId";

    private static final String KEY_CART_NUM = "cartNum";
    /**
     * Stored in PREF_FILE and backed by no field, so each read and write goes straight to storage.
     */
    private static final String First_New_People="first_new_people";
    private static final String KEY_ADDRESS_TYPE="shippingType";
    private static final String KEY_ADDRESS_ID="shippingId";
    private static final String KEY_ADDRESS_PROVINCEID="provinceId";
    private static final String KEY_ADDRESS_PROVINCENAME="provinceName";
    private static final String KEY_ADDRESS_COUNTYID="countyId";
    private static final String KEY_ADDRESS_COUNTYNAME="countyName";
    private static final String KEY_ADDRESS_TOWNID="townId";
    private static final String KEY_ADDRESS_TOWNNAME="townName";
    private static final String KEY_ADDRESS_DETAILED="detailed";
    private static final String KEY_ADDRESS_CITYID="cityId";
    private static final String KEY_ADDRESS_CITYNAME="cityName";
    /**
     * Used by getIs_shop and setIs_shop rather than by any address accessor.
     */
    private static final String KEY_ADDRESS_IS_SHOP="is_shop";
    private static final String KEY_PHONENUMBER = "phoneNumber";
    private static final String KEY_NICK_NAME = "nickName";
    private static final String KEY_SESSIONTOKEN = "sessionToken";
    private static final String KEY_SESSIONTOKENEXPIRY = "sessionTokenExpiry";
    //-----------------------------------------------------
    private static final String profilePhoto_key = "profilePhoto";
    private static final String actualName_key = "actualName";
    private static final String channelCode_key = "channelCode";
    private static final String recentlyViewed_key = "recentlyViewed";
    private static final String allBuyCount_key = "allBuyCount";
    private static final String locationLongitude_key = "locationLongitude";
    private static final String locationLatitude_key = "locationLatitude";
    private static final String locationCity_key = "locationCity";
    private static final String locationStreet_key = "locationStreet";
    private static final String MarketLevel = "market_level";
    private static final String MarketLevelIcon = "market_level_icon";
    private static final String headTitle="head_title";
    private static final String MarkeyLevelTitle = "markey_level_title";


    private String channelCode;

    private String actualName;
    private String phoneNumber;
    private String sessionToken;
    private String nickName;
    private String profilePhoto;
    /**
     * -1 means "not loaded yet": getSessionTokenExpiry reads storage only while the field still
     * equals -1.
     */
    private long sessionTokenExpiry = -1;
    /**
     * -1 means "not loaded yet"; getCityId reads storage only while the field equals -1.
     */
    private int cityId = -1;
    /**
     * -1 means "not loaded yet"; when storage has no value, getAllBuyCount falls back to 99
     * instead of -1.
     */
    private long allBuyCount = -1;
    private String cityName;
    private String userIntegral;
    // 是否因登陆状态改变而刷新页面
    private boolean isLoginChange;
    private String recentlyViewed;
    private String recentlySearch;
    private double locationLongitude;
    private double locationLatitude;
    private String locationCity;
    private String locationStreet;
    /**
     * Held only in memory: stamped with the current wall-clock milliseconds by setIsLoginChange,
     * and 0 until that happens.
     */
    private long loginChangeTime;
    /**
     * Starts true to match the storage default, and isFirstStart overwrites it from PREF_FILE on
     * every call.
     */
    private boolean isFirstStart = true;
    /**
     * Memory only: true at process start until setNetWorkOk changes it.
     */
    private boolean isNetWorkOk = true;
    private String userId;
    private String deviceToken;
    /**
     * 0 doubles as the "not loaded yet" marker for getCartNum, so a real count of 0 causes a
     * storage read on each call.
     */
    private int cartNum = 0;
    private String weixin_unionid;
    private String weixin_openid;
    private String weixinNickName;
    private String taobao_unionid;
    private String taobao_openid;
    private String taobaoNickName;
    private String qq_unionid;
    private String qq_openid;
    private String qqNickName;
    private String tui_jian_ren_NickName;
    private String tui_jian_ren_id;
    private String tui_jian_ma;
    /**
     * Memory only and never persisted; starts as an empty string in each new process.
     */
    private String tempTuiJianMa = "";
    private int shippingType;
    private String shippingId;
    private int provinceId;
    private String provinceName;
    private int countyId;
    private String countyName;
    private int townId;
    private String townName;
    private String detailed;
    /**
     * Replaced with whatever storage holds on every getStartPage call.
     */
    private StartPage startPage;
    /**
     * Mirror of the persisted step count; getStepDetectorNumber reloads it on each call.
     */
    private int mStepDetectorNumber;

    /**
     * These public fields are overwritten by their getters on each call, so reading them directly
     * gives the value from the last get or set, not necessarily what storage holds.
     */
    public String market_level_icon;
    public int market_level;
    private String head;
    public String markey_level_title;
    /**
     * Starts at 0 and also serves as the storage default in getIs_shop.
     */
    private int is_shop;

    /**
     * Reads from the file named KEY_JUANZENGBUSHU under the same key on every call; returns -1
     * when nothing has been stored yet.
     */
    public int getStepDetectorNumber() {
        mStepDetectorNumber= SharedPreferencesUtil.getInt(mContext, KEY_JUANZENGBUSHU,KEY_JUANZENGBUSHU,-1);
        return mStepDetectorNumber;
    }

    /**
     * Updates the field and persists it to the step count file; the field alone is never consulted
     * by the getter.
     */
    public void setStepDetectorNumber(int mStepDetectorNumber) {
        this.mStepDetectorNumber = mStepDetectorNumber;
        SharedPreferencesUtil.putInt(mContext, KEY_JUANZENGBUSHU, KEY_JUANZENGBUSHU, mStepDetectorNumber);
    }

    /**
     * Private so instances come only from getInstance; keeping the application context stops the
     * singleton from holding on to whichever Activity or Service called first.
     */
    private UserData(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two instances. The
     * context argument matters only on that first call; later calls ignore it and return the
     * existing instance.
     */
    public synchronized static UserData getInstance(Context context) {
        if (sSingleton == null) {
            sSingleton = new UserData(context);
        }
        return sSingleton;
    }


    /**
     * Always re-reads storage, so a value written by setIs_buyer in another process or by direct
     * preference access is picked up; default 0.
     */
    public int getIs_buyer() {
        is_buyer= SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,is_buy,0);
        return is_buyer;
    }

    public void setIs_buyer(int is_buyer) {
        this.is_buyer = is_buyer;
        SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER, is_buy, is_buyer);
    }


    /**
     * 获取买手店名字
     */
    public String getMarketLeveTitle() {
        // Re-read on every call with an empty string default; the public field is refreshed as a
        // side effect.
        markey_level_title = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,MarkeyLevelTitle, "");
        return markey_level_title;
    }
    /**
     * 设置买手店名字
     */
    public void setMarketLeveTitle(String markey_level_title) {
        this.markey_level_title=markey_level_title;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER,MarkeyLevelTitle,markey_level_title);
    }
    /**
     * 获取买手等级
     *
     */
    public int getMarketLeve() {
        // Re-read on every call; 0 when no level has been stored.
        market_level = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,MarketLevel, 0);
        return market_level;
    }
    /**
     * 设置买手等级
     */
    public void setMarketLeve(int market_level) {
        this.market_level = market_level;

        SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER,MarketLevel, market_level);
    }
    /**
     * 获取买手等级图标地址
     */
    public String getMarketLeveIcon() {
        // Re-read on every call; empty string when no icon address has been stored.
        market_level_icon = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,MarketLevelIcon, "");
        return market_level_icon;
    }
    /**
     * 设置买手等级图标
     */
    public void setMarketLeveIcon(String market_level_icon) {
        this.market_level_icon=market_level_icon;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER,MarketLevelIcon,market_level_icon);
    }

    /**
     * 获取默认地址方式
     */
    public int getShippingType() {
        // Re-read on every call; -1 signals that no shipping type has been stored yet.
        shippingType = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,KEY_ADDRESS_TYPE, -1);
        return shippingType;
    }
    /**
     * 设置默认地址方式
     */
    public void setShippingType(int shippingType) {
        this.shippingType = shippingType;
        SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER,KEY_ADDRESS_TYPE, shippingType);
    }

    /**
     * 获取默认地址的id
     */
    public String getShippingId() {
        // Re-read on every call; empty string when no default address id has been stored.
        shippingId = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_ADDRESS_ID, "");
        return shippingId;
    }
    /**
     * 设置默认地址的id
     */
    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER,KEY_ADDRESS_ID, shippingId);
    }
    /**
     * 保存城市ID
     */
    public boolean setCityid(int cityId) {
        // Returns whatever SharedPreferencesUtil.putInt reports; the field is assigned first so
        // getCityId sees the new id even if that write reports failure.
        this.cityId = cityId;
        return SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER,KEY_ADDRESS_CITYID, cityId);
    }
    /**
     * 获取城市ID
     */
    public int getCityId() {
        // Lazy load keyed on -1. Example: on a fresh install the field is -1 and storage has
        // nothing, so -1 is returned and storage is read again on the next call; after
        // setCityid(5) the field is 5 and storage is not consulted again in this process.
        if (cityId == -1) {
            cityId = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,KEY_ADDRESS_CITYID, -1);
        }
        return cityId;
    }

    /**
     * 加载用户是否是买手店
     * @return
     */
    public int getIs_shop(){
        // The current field is passed as the default, so on the first call an absent key yields 0,
        // and afterwards an absent key yields the last value set or read.
        is_shop = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,KEY_ADDRESS_IS_SHOP,is_shop);
        return is_shop;
    }

    /**
     * 用户是否为买手
     * @param is_shop  0是买家  1是买手
     * @return
     */
    public boolean setIs_shop(int is_shop){
        // Assigns the field before writing, so getIs_shop falls back to this value if the key
        // cannot be read later.
        this.is_shop=is_shop;
        return SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER, KEY_ADDRESS_IS_SHOP, is_shop);
    }

    /**
     * 获取城市名称
     *
     * @return
     */
    public String getCityName() {
        // Reads storage only while the cached name is blank, so once a name is set or loaded,
        // later changes made directly in storage are not seen.
        if (StringUtils.isBlank(cityName)) {
            cityName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_ADDRESS_CITYNAME, "");
        }
        return cityName;
    }

    /**
     * 设置城市名称
     *
     * @param cityName
     * @return
     */
    public boolean setCityName(String cityName) {
        this.cityName = cityName;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER,KEY_ADDRESS_CITYNAME, cityName);
    }

    /**
     * 获取省pro
     *
     * @return
     */
    public   String  getProvinceHead() {
        // Stored under head_title in the user file and re-read on every call; empty string when
        // unset.
        head=SharedPreferencesUtil.getString(mContext,PREF_FILE_USER,headTitle,"");
        return  head;
    }

    /**
     * 设置省pro
     *
     * @param head
     */
    public void setProvinceHead( String   head) {
        this.head =head;
        SharedPreferencesUtil.putString(mContext,PREF_FILE_USER,headTitle,head);
    }

    /**
     * 获取省ID
     *
     * @return
     */
    public int getProvinceId() {
        // Re-read on every call; -1 when no province id has been stored. The county and town ids
        // below follow the same rule.
        provinceId = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,KEY_ADDRESS_PROVINCEID, -1);
        return provinceId;
    }

    /**
     * 设置省的ID
     *
     * @param provinceId
     */
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER, KEY_ADDRESS_PROVINCEID, provinceId);
    }

    /**
     * 获取省名字
     *
     * @return
     */
    public String getProvinceName() {
        // Re-read on every call; empty string when unset, as with the county, town and detailed
        // address names below.
        provinceName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_ADDRESS_PROVINCENAME,"");
        return provinceName;
    }

    /**
     * 设置省名字
     *
     * @param provinceName
     */
    public void setProvinceName(String provinceName) {
        this.provinceName=provinceName;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_ADDRESS_PROVINCENAME, provinceName);
    }
    /**
     * 获取区ID
     *
     * @return
     */
    public int getCountyId() {
        // Default -1 distinguishes "never stored" from any real county id.
        countyId = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,KEY_ADDRESS_COUNTYID, -1);
        return countyId;
    }
    /**
     * 设置区的ID
     *
     * @param countyId
     */
    public void setCountyId(int countyId) {
        this.countyId=countyId;
        SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER, KEY_ADDRESS_COUNTYID, countyId);
    }
    /**
     * 获取区名字
     *
     * @return
     */
    public String getCountyName() {
        countyName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_ADDRESS_COUNTYNAME,"");
        return countyName;
    }
    /**
     * 设置区名字
     *
     * @param countyName
     */
    public void setCountyName(String countyName) {
        this.countyName=countyName;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_ADDRESS_COUNTYNAME, countyName);
    }
    /**
     * 获取街道ID
     *
     * @return
     */
    public int getTownId() {
        // Default -1 distinguishes "never stored" from any real town id.
        townId = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER,KEY_ADDRESS_TOWNID, -1);
        return townId;
    }
    /**
     * 设置街道ID
     *
     * @param townId
     */
    public void setTownId(int townId) {
        this.townId=townId;
        SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER, KEY_ADDRESS_TOWNID, townId);
    }
    /**
     * 获取街道名字
     *
     * @return
     */
    public String getTownName() {
        townName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_ADDRESS_TOWNNAME,"");
        return townName;
    }
    /**
     * 设置街道名字
     *
     * @param townName
     */
    public void setTownName(String townName) {
        this.townName=townName;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_ADDRESS_TOWNNAME, townName);
    }
    /**
     * 获取具体街道地址
     *
     * @return
     */
    public String getDetailed() {
        // Re-read on every call; the field only mirrors the last read or write.
        detailed = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_ADDRESS_DETAILED,"");
        return detailed;
    }
    /**
     * 设置具体街道地址
     *
     * @param detailed
     */
    public void setDetailed(String detailed) {
        this.detailed=detailed;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_ADDRESS_DETAILED, detailed);
    }
    /**
     * 获取手机号(登陆后)
     *
     * @return
     */
    public   String getPhoneNumber() {
        // Lazy load: storage is read only while the cached number is blank, then the field is
        // served for the rest of the process.
        if (StringUtils.isBlank(phoneNumber)) {
            phoneNumber=SharedPreferencesUtil.getString(mContext,PREF_FILE_USER,KEY_PHONENUMBER,"");
        }
        return  phoneNumber;
    }
    /**
     * 手机号(登陆后)
     *
     * @return
     */
    public boolean setPhoneNumber(String phoneNumber) {
        // Returns the result reported by SharedPreferencesUtil.putString; the in-memory copy is
        // already updated either way.
        this.phoneNumber = phoneNumber;
        return SharedPreferencesUtil.putString(mContext,PREF_FILE_USER,KEY_PHONENUMBER,phoneNumber);
    }
    /**
     * 获取凭证(登陆后)
     *
     * @return
     */
    public String getSessionToken() {
        // Lazy load like the phone number; after setSessionToken the new token is served from
        // memory without another storage read.
        if (StringUtils.isBlank(sessionToken)) {
            sessionToken=SharedPreferencesUtil.getString(mContext,PREF_FILE_USER,KEY_SESSIONTOKEN,"");
        }
        return sessionToken;
    }
    /**
     * 凭证(登陆后)
     *
     * @return
     */
    public boolean setSessionToken(String sessionToken) {
        // Passing an empty string makes getSessionToken fall back to storage on each call, which
        // then returns the stored empty value.
        this.sessionToken = sessionToken;
        return SharedPreferencesUtil.putString(mContext,PREF_FILE_USER,KEY_SESSIONTOKEN,sessionToken);
    }
    /**
     * 获取凭证期限(登陆后)
     *
     * @return
     */
    public long getSessionTokenExpiry() {
        // Reads storage only while the field is -1; a stored -1, or no stored value, keeps the
        // field at -1 and triggers a read on every call.
        if (sessionTokenExpiry == -1) {
            sessionTokenExpiry=SharedPreferencesUtil.getLong(mContext,PREF_FILE_USER,KEY_SESSIONTOKENEXPIRY,-1);
        }
        return sessionTokenExpiry;
    }
    /**
     * 凭证期限(登陆后)
     *
     * @return
     */
    public boolean setSessionTokenExpiry(long sessionTokenExpiry) {
        // Stored as a long in the user file; the field is set first so the getter returns it
        // without a read.
        this.sessionTokenExpiry = sessionTokenExpiry;
        return SharedPreferencesUtil.putLong(mContext,PREF_FILE_USER,KEY_SESSIONTOKENEXPIRY,sessionTokenExpiry);
    }
    /**
     * 获取用户姓名(登陆后)
     *
     * @return
     */
    public String getActualName() {
        // Lazy load from the user file under actualName; empty string when never stored.
        if (StringUtils.isBlank(actualName)) {
            actualName=SharedPreferencesUtil.getString(mContext,PREF_FILE_USER,actualName_key,"");
        }
        return actualName;
    }
    /**
     * 用户姓名(登陆后)
     *
     * @return
     */
    public boolean setActualName(String actualName) {
        this.actualName = actualName;
        return SharedPreferencesUtil.putString(mContext,PREF_FILE_USER,actualName_key,actualName);
    }
    /**
     * 获取用户昵称
     *
     * @return
     */
    public String getNickName() {
        // Lazy load: storage is consulted only while the cached nickname is blank.
        if (StringUtils.isBlank(nickName)) {
            nickName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_NICK_NAME, "");
        }
        return nickName;
    }
    /**
     * 用户昵称
     *
     * @return
     */
    public boolean setNickName(String nickName) {
        this.nickName = nickName;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER,KEY_NICK_NAME, nickName);
    }
    /**
     * 获取用户头像
     *
     * @return
     */
    public String getProfilePhoto() {
        // Lazy load of the stored photo value under the profilePhoto key.
        if (StringUtils.isBlank(profilePhoto)) {
            profilePhoto =SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,profilePhoto_key,"");
        }
        return profilePhoto;
    }
    /**
     * 用户头像
     *
     * @return
     */
    public boolean setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER,profilePhoto_key,profilePhoto);
    }
    /**
     * 获取渠道code
     *
     * @return
     */
    public String getChannelCode() {
        // Stored in the install-level file PREF_FILE, like deviceToken, rather than in the user
        // file.
        if (StringUtils.isBlank(channelCode)) {
            channelCode=SharedPreferencesUtil.getString(mContext,PREF_FILE,channelCode_key,"");
        }
        return  channelCode;
    }
    /**
     * 渠道code
     *
     * @return
     */
    public boolean setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return SharedPreferencesUtil.putString(mContext,PREF_FILE,channelCode_key,channelCode);
    }
    /**
     * 用户积分
     *
     * @return
     */
    public String getUserIntegral() {
        // The key is the inline literal userIntegral, with no constant; getter and setter must
        // keep using the same literal.
        if (StringUtils.isBlank(userIntegral)) { // 为空
            userIntegral = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, "userIntegral", "");
        }

        return userIntegral;
    }

    /**
     * Persists under the same inline literal key read by getUserIntegral.
     */
    public boolean setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;

        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, "userIntegral", userIntegral);
    }

    /**
     * 设置登陆状态是否改变
     *
     * @param isLoginChange
     */
    public void setIsLoginChange(boolean isLoginChange) {
        // Also stamps loginChangeTime with the current time, so passing false records a time as
        // well; callers can compare the stamp to decide whether a refresh is stale.
        this.isLoginChange = isLoginChange;
        setLoginChangeTime(System.currentTimeMillis());
    }

    /**
     * 判断登陆状态是否改变
     *
     * @return
     */
    public boolean getIsLoginChange() {
        // Memory only: false in every new process until setIsLoginChange is called.
        return isLoginChange;
    }

    public long getLoginChangeTime() {
        return loginChangeTime;
    }

    /**
     * Overwritten by the next setIsLoginChange, which always stamps the current time.
     */
    public void setLoginChangeTime(long loginChangeTime) {
        this.loginChangeTime = loginChangeTime;
    }

    /**
     * 浏览记录
     *
     * @return
     */
    public String getRecentlyViewed() {
        // Lazy load of the stored viewing history string; empty string when nothing is stored.
        if (StringUtils.isBlank(recentlyViewed)) {
            recentlyViewed=SharedPreferencesUtil.getString(mContext,PREF_FILE_USER,recentlyViewed_key,"");
        }
        return recentlyViewed;
    }

    public boolean setRecentlyViewed(String recentlyViewed) {
        this.recentlyViewed = recentlyViewed;
        return SharedPreferencesUtil.putString(mContext,PREF_FILE_USER,recentlyViewed_key,recentlyViewed);
    }

    /**
     * 立即再买的时限
     *
     * @return
     */
    public long getAllBuyCount() {
        // Lazy load with sentinel -1 and storage default 99. Example: on first run the field is -1
        // and nothing is stored, so 99 is returned and cached; after setAllBuyCount(3) the field
        // is 3 and storage is not read again.
        if (allBuyCount == -1) {
            allBuyCount =SharedPreferencesUtil.getLong(mContext,PREF_FILE_USER,allBuyCount_key,99);
        }
        return allBuyCount;
    }

    public boolean setAllBuyCount(long allBuyCount) {
        this.allBuyCount = allBuyCount;
        return SharedPreferencesUtil.putLong(mContext,PREF_FILE_USER,allBuyCount_key,allBuyCount);
    }

    /**
     * 定位 经度
     *
     * @return
     */
    public double getLocationLongitude() {
        // Memory only: 0.0 in each new process until setLocationLongitude is called.
        return locationLongitude;
    }

    public boolean setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
        // Always returns true, since nothing is written to storage.
        return true;
    }

    /**
     * 定位 纬度
     *
     * @return
     */
    public double getLocationLatitude() {
        // Memory only, like the longitude: 0.0 until set in this process.
        return locationLatitude;
    }

    public boolean setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
        // Always returns true; the value is kept only in the field.
        return true;
    }

    /**
     * 定位 城市
     *
     * @return
     */
    public String getLocationCity() {
        // Unlike the coordinates, the city is persisted and loaded lazily while the field is
        // blank.
        if (StringUtils.isBlank(locationCity)) {
            locationCity=SharedPreferencesUtil.getString(mContext,PREF_FILE_USER,locationCity_key,"");
        }
        return locationCity;
    }

    public boolean setLocationCity(String locationCity) {
        this.locationCity = locationCity;
        return SharedPreferencesUtil.putString(mContext,PREF_FILE_USER,locationCity_key,locationCity);
    }

    /**
     * 定位 街道
     *
     * @return
     */
    public String getLocationStreet() {
        // Persisted and loaded lazily while the field is blank, the same as the location city.
        if (StringUtils.isBlank(locationStreet)) {
            locationStreet=SharedPreferencesUtil.getString(mContext,PREF_FILE_USER,locationStreet_key,"");
        }
        return locationStreet;
    }

    public boolean setLocationStreet(String locationStreet) {
        this.locationStreet =locationStreet;
        return SharedPreferencesUtil.putString(mContext,PREF_FILE_USER,locationStreet_key,locationStreet);
    }

    /**
     * 最近搜索
     *
     * @return
     */
    public String getRecentlySearch() {
        // TextUtils.isEmpty treats null and zero-length strings as empty, so either triggers a
        // storage read.
        if (TextUtils.isEmpty(recentlySearch)) {  //为空
            recentlySearch = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_RECENTLY_SEARCH, "");
        }
        return recentlySearch;
    }

    public boolean setRecentlySearch(String recentlySearch) {
        this.recentlySearch = recentlySearch;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_RECENTLY_SEARCH, recentlySearch);
    }

    /**
     * 是否是第一次启动
     *
     * @return
     */
    public boolean isFirstStart() {
        // Always re-reads PREF_FILE; returns true on a fresh install until setFirstStart(false) is
        // stored.
        isFirstStart = SharedPreferencesUtil.getBoolean(mContext, PREF_FILE,KEY_IS_FIRST_START,true);
        return isFirstStart;
    }
    /**
     * 设置是否是注册新用户
     *
     * @param isFirst
     */
    public void setFirst_New_People(boolean isFirst) {
        // Writes straight to PREF_FILE with no in-memory copy.
        SharedPreferencesUtil.putBoolean(mContext, PREF_FILE, First_New_People, isFirst);
    }
    /**
     * 是否是注册新用户
     *
     * @return
     */
    public boolean isFirst_New_People() {
       // Returns false when the flag has never been stored.
       return SharedPreferencesUtil.getBoolean(mContext, PREF_FILE, First_New_People,false);
    }

    /**
     * 设置是否是第一次启动
     *
     * @param isFirstStart
     */
    public void setFirstStart(boolean isFirstStart) {
        // Updates the field and writes PREF_FILE; isFirstStart ignores the field and reads storage
        // anyway.
        this.isFirstStart = isFirstStart;
        SharedPreferencesUtil.putBoolean(mContext, PREF_FILE, KEY_IS_FIRST_START,
                isFirstStart);
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public String getUserId() {
        // Re-read on every call, so the returned id always reflects the stored value; empty string
        // when nobody has been stored.
        userId = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER,KEY_USER_ID, "");
        return userId;
    }

    /**
     * 设置用户Id
     *
     * @param userId
     */
    public void setUserId(String userId) {
        // The field is only a mirror; getUserId replaces it from storage on the next call.
        this.userId = userId;
        SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_USER_ID, userId);
    }

    /**
     * 获取微信union_id
     *
     * @return
     */
    public String getWeixin_unionid() {
        // This and the other linked account getters below share one pattern: read storage only
        // while the field is null or empty, then serve the cached field.
        if (TextUtils.isEmpty(weixin_unionid)) {
            weixin_unionid = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_WEIXIN_UNION_ID, "");
        }
        return weixin_unionid;
    }

    /**
     * 设置微信union_id
     *
     * @param weixin_unionid
     */
    public boolean setWeixin_unionid(String weixin_unionid) {
        this.weixin_unionid = weixin_unionid;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_WEIXIN_UNION_ID, weixin_unionid);
    }

    /**
     * 获取微信open_id
     *
     * @return
     */
    public String getWeixin_openid() {
        // Lazy load under the weixin_openid key; empty string when nothing is stored.
        if (TextUtils.isEmpty(weixin_openid)) {
            weixin_openid = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_WEIXIN_OPEN_ID, "");
        }
        return weixin_openid;
    }

    /**
     * 设置微信open_id
     *
     * @param weixin_openid
     */
    public boolean setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_WEIXIN_OPEN_ID, weixin_openid);
    }

    /**
     * 获取微信昵称
     *
     * @return
     */
    public String getWeixinNickName() {
        // Lazy load under the weixinNickName key.
        if (TextUtils.isEmpty(weixinNickName)) {
            weixinNickName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_WEIXIN_NICK_NAME, "");
        }
        return weixinNickName;
    }

    /**
     * 设置微信昵称
     *
     * @param weixinNickName
     */
    public boolean setWeixinNickName(String weixinNickName) {
        this.weixinNickName = weixinNickName;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_WEIXIN_NICK_NAME, weixinNickName);
    }

    /**
     * 获取淘宝union_id
     *
     * @return
     */
    public String getTaobao_unionid() {
        // Lazy load under the taobao_unionid key.
        if (TextUtils.isEmpty(taobao_unionid)) {
            taobao_unionid = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_TAOBAO_UNION_ID, "");
        }
        return taobao_unionid;
    }

    /**
     * 设置淘宝union_id
     *
     * @param taobao_unionid
     */
    public boolean setTaobao_unionid(String taobao_unionid) {
        this.taobao_unionid = taobao_unionid;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_TAOBAO_UNION_ID, taobao_unionid);
    }

    /**
     * 获取淘宝open_id
     *
     * @return
     */
    public String getTaobao_openid() {
        // Lazy load under the taobao_openid key.
        if (TextUtils.isEmpty(taobao_openid)) {
            taobao_openid = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_TAOBAO_OPENID, "");
        }
        return taobao_openid;
    }

    /**
     * 设置淘宝open_id
     *
     * @param taobao_openid
     */
    public boolean setTaobao_openid(String taobao_openid) {
        this.taobao_openid = taobao_openid;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_TAOBAO_OPENID, taobao_openid);
    }

    /**
     * 获取淘宝昵称
     *
     * @return
     */
    public String getTaobaoNickName() {
        // Lazy load under the taobaoNickName key.
        if (TextUtils.isEmpty(taobaoNickName)) {
            taobaoNickName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_TAOBAO_NICK_NAME, "");
        }
        return taobaoNickName;
    }

    /**
     * 设置淘宝昵称
     *
     * @param taobaoNickName
     */
    public boolean setTaobaoNickName(String taobaoNickName) {
        this.taobaoNickName = taobaoNickName;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_TAOBAO_NICK_NAME, taobaoNickName);
    }

    /**
     * 获取QQunion_id
     *
     * @return
     */
    public String getQq_unionid() {
        // Lazy load under the qq_unionid key.
        if (TextUtils.isEmpty(qq_unionid)) {
            qq_unionid = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_QQ_UNION_ID, "");
        }
        return qq_unionid;
    }

    /**
     * 设置QQunion_id
     *
     * @param qq_unionid
     */
    public boolean setQq_unionid(String qq_unionid) {
        this.qq_unionid = qq_unionid;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_QQ_UNION_ID, qq_unionid);
    }

    /**
     * 获取QQopen_id
     *
     * @return
     */
    public String getQq_openid() {
        // Lazy load under the qq_openid key.
        if (TextUtils.isEmpty(qq_openid)) {
            qq_openid = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_QQ_OPEN_ID, "");
        }
        return qq_openid;
    }

    /**
     * 设置QQopen_id
     *
     * @param qq_openid
     */
    public boolean setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_QQ_OPEN_ID, qq_openid);
    }


    /**
     * 获取QQ昵称
     *
     * @return
     */
    public String getQqNickName() {
        // Lazy load under the qqNickName key.
        if (TextUtils.isEmpty(qqNickName)) {
            qqNickName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_QQ_NICK_NAME, "");
        }
        return qqNickName;
    }

    /**
     * 设置QQ昵称
     *
     * @param qqNickName
     */
    public boolean setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_QQ_NICK_NAME, qqNickName);
    }

    /**
     * 获取推荐人ID
     *
     * @return
     */
    public String getTui_jian_ren_id() {
        // Lazy load under the tui_jian_ren_id key; empty string when nothing is stored.
        if (TextUtils.isEmpty(tui_jian_ren_id)) {
            tui_jian_ren_id = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_TUI_JIAN_REN_ID, "");
        }
        return tui_jian_ren_id;
    }

    /**
     * 设置推荐人ID
     *
     * @param tui_jian_ren_id
     */
    public boolean setTui_jian_ren_id(String tui_jian_ren_id) {
        this.tui_jian_ren_id = tui_jian_ren_id;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_TUI_JIAN_REN_ID, tui_jian_ren_id);
    }

    /**
     * 获取推荐人昵称
     *
     * @return
     */
    public String getTui_jian_ren_NickName() {
        // Lazy load under the tui_jian_ren_NickName key.
        if (TextUtils.isEmpty(tui_jian_ren_NickName)) {
            tui_jian_ren_NickName = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_TUI_JIAN_REN_NICK_NAME, "");
        }
        return tui_jian_ren_NickName;
    }

    /**
     * 设置推荐人昵称
     *
     * @param tui_jian_ren_NickName
     */
    public boolean setTui_jian_ren_NickName(String tui_jian_ren_NickName) {
        this.tui_jian_ren_NickName = tui_jian_ren_NickName;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_TUI_JIAN_REN_NICK_NAME, tui_jian_ren_NickName);
    }

    /**
     * 获取推荐码
     *
     * @return
     */
    public String getTui_jian_ma() {
        // Lazy load of the persisted tui_jian_ma, which is separate from the memory-only
        // tempTuiJianMa.
        if (TextUtils.isEmpty(tui_jian_ma)) {
            tui_jian_ma = SharedPreferencesUtil.getString(mContext, PREF_FILE_USER, KEY_TUI_JIAN_MA, "");
        }
        return tui_jian_ma;
    }

    /**
     * 设置推荐码
     *
     * @param tui_jian_ma
     */
    public boolean setTui_jian_ma(String tui_jian_ma) {
        this.tui_jian_ma = tui_jian_ma;
        return SharedPreferencesUtil.putString(mContext, PREF_FILE_USER, KEY_TUI_JIAN_MA, tui_jian_ma);
    }

    /**
     * 获取开始界面
     *
     * @return
     */
    public StartPage getStartPage() {
        // Re-read on every call; a new StartPage is constructed on each call as the default
        // returned when nothing is stored.
        startPage = SharedPreferencesUtil.getSerializable(mContext, PREF_FILE_USER, KEY_START_PAGE, new StartPage());
        return startPage;
    }

    /**
     * 设置开始界面数据的包装类
     */
    public boolean setStartPage(StartPage startPage) {
        this.startPage = startPage;
        // Writes through SharedPreferencesUtil.saveSerializable and returns its result;
        // getStartPage reads the stored copy rather than this field.
        return SharedPreferencesUtil.saveSerializable(mContext, PREF_FILE_USER, KEY_START_PAGE, startPage);
    }

    /**
     * 网络是否OK
     *
     * @return
     */
    public boolean isNetWorkOk() {
        // Memory only: whatever setNetWorkOk last set, or true at process start.
        return isNetWorkOk;
    }

    public void setNetWorkOk(boolean isNetWorkOk) {
        this.isNetWorkOk = isNetWorkOk;
    }

    /**
     * 推送设备标识
     *
     * @return
     */
    public String getDeviceToken() {
        // Lazy load from the install-level file PREF_FILE, so the token is kept apart from the
        // user file.
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = SharedPreferencesUtil.getString(mContext, PREF_FILE, KEY_DEVICE_TOKEN, "");
        }
        return deviceToken;
    }

    public boolean setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        // Stored in PREF_FILE alongside the first-start flag and channel code.
        return SharedPreferencesUtil.putString(mContext, PREF_FILE, KEY_DEVICE_TOKEN, deviceToken);
    }

    /**
     * 获取购物车中商品数量
     *
     * @return
     */
    public int getCartNum() {
        // 0 is both the sentinel and the storage default. Example: after setCartNum(0) the next
        // call reads storage, gets 0 and returns 0, so the result is unchanged at the cost of one
        // read.
        if (cartNum == 0) {
            cartNum = SharedPreferencesUtil.getInt(mContext, PREF_FILE_USER, KEY_CART_NUM, 0);
        }
        return cartNum;
    }

    public boolean setCartNum(int cartNum) {
        this.cartNum = cartNum;
        // Assigns the field before writing so getCartNum returns the new count without a read when
        // it is non-zero.
        return SharedPreferencesUtil.putInt(mContext, PREF_FILE_USER, KEY_CART_NUM, cartNum);
    }

    /**
     * 临时保存推荐码
     *
     * @return
     */
    public String getTempTuiJianMa() {
        // Null guard: after setTempTuiJianMa(null) this returns an empty string and stores it back
        // in the field.
        if (tempTuiJianMa == null) {
            tempTuiJianMa = "";
        }
        return tempTuiJianMa;
    }

    public void setTempTuiJianMa(String tempTuiJianMa) {
        // Memory only: the value is lost when the process ends and is never written to storage.
        this.tempTuiJianMa = tempTuiJianMa;
    }


}
