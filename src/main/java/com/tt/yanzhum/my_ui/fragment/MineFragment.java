/*
 * Builds the account tab of a paged screen: it inflates the page, wires every entry and shortcut,
 * and refreshes the header and counters each time the page becomes visible. Visibility drives the
 * flow: onResume (only while the user-visible hint is set) and setUserVisibleHint(true) both call
 * onShow, then fetch the logged-in balances and the header background. onShow picks the logged-in
 * or logged-out state from UtilsHelper.isLogined and starts the per-user requests; each request
 * method fills a parameter map, sends it through HttpMethods, registers its observer with
 * compositeDisposable, and writes results straight into the views bound in init and initView. Most
 * click handlers first report a click event through PublicRequestHttp and send logged-out users to
 * LoginActivity. A share path turns a fetched ShareQRCode into a ShareDialog and asks for storage
 * permission before a poster view is built.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.ToastUtils;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.ChatActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.MineBlackActivity;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.BalancesNewActivity;
import com.tt.yanzhum.my_ui.activity.BrowsingHistoryActivity;
import com.tt.yanzhum.my_ui.activity.CollectionActivity;
import com.tt.yanzhum.my_ui.activity.ContactUsActivity;
import com.tt.yanzhum.my_ui.activity.CouponManagementActivity;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.my_ui.activity.MineYanZhiBiActivity;
import com.tt.yanzhum.my_ui.activity.MyIntegralActivity;
import com.tt.yanzhum.my_ui.activity.OrdersManageActivity;
import com.tt.yanzhum.my_ui.activity.RunActivity;
import com.tt.yanzhum.my_ui.activity.SettingActivity;
import com.tt.yanzhum.my_ui.activity.TdjjActivity;
import com.tt.yanzhum.my_ui.bean.BlackNum;
import com.tt.yanzhum.my_ui.bean.IsVip;
import com.tt.yanzhum.my_ui.bean.MineOrderInfo;
import com.tt.yanzhum.my_ui.bean.MinePromoteInfo;
import com.tt.yanzhum.my_ui.bean.MineTopImage;
import com.tt.yanzhum.my_ui.bean.MyIntegral;
import com.tt.yanzhum.my_ui.bean.MyYanZhiBi;
import com.tt.yanzhum.my_ui.bean.PromotePriceInfo;
import com.tt.yanzhum.shopping_ui.adapter.PaySuccessRecommendAdapter;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.tt.yanzhum.widget.flex.FlexibleLayouts;
import com.tt.yanzhum.widget.flex.OnReadyPullListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements View.OnClickListener so that the nine grid cells and the three balance rows share the
 * single onClick switch at the end; every other clickable view gets its own anonymous listener.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag passed to Logger.t in the request callbacks of getUserIntegral, getYanZhiBi and
     * getShareQRCode.
     */
    private static final String TAG = "MineFragment";
    /**
     * Set from getActivity in onCreate, or looked up again in setUserVisibleHint, which a pager
     * can call before onCreate; every request, intent and UserData lookup in this class goes
     * through it.
     */
    private Context mContext;

    /**
     * Root view inflated in onCreateView; init and initView look up every child from it, so they
     * can only run after the inflate.
     */
    private View fragmentView;

    /**
     * Fragement一些属性（字符串标识，固定写法）
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Fragement属性命名
     */
    private String mParam1;
    private String mParam2;

    //对滑动控件"弹性"滑动（上拉下拉）
    private FlexibleLayouts mFlexibleLayout;
    /**
     * Filled by getBlackNum with the server count placed inside a fixed sentence.
     */
    private TextView black_textview;
    /**
     * Shows the count from getFunsNum when logged in and "0" when logged out.
     */
    private TextView fensi_id_textview;
    //滑动的scrollview
    private ScrollView scrollView;

    /**
     * Bound to the pending-payment and pending-receipt order texts in initView; setMineOrderInfo
     * writes the counts from getOrderInfo, or 0 for both when it gets null.
     */
    Badge badgePayment, badgeReceive;

    /**
     * Both rows route their clicks through onClick, which opens BalancesNewActivity and
     * MyIntegralActivity respectively.
     */
    private LinearLayout layoutMaoyuan, layoutLink;

    private TextView link_tv;  //维塔币

    private TextView cwdz; //成为vip店主

    private TextView maoyuan_tv;  //猫元

    private TextView tv_yanzhibi;  //燕之币

    /**
     * Last value from a successful getPromotePriceInfo; sent as the "yue" extra by the
     * ll_mine_maoyuan and rela2_two clicks, so it is null until that request has succeeded at
     * least once.
     */
    private String yue;

    /**
     * Set by onShow: the VIP-owner text when logged out, null when logged in. The cwdz click
     * compares against the same literal to choose between the VIP page and TdjjActivity.
     */
    private String vipName;


    /**
     * Alpha of the top bar background, taken from the scroll offset in the scroll listener and
     * clamped to 0..255.
     */
    private int alpha;

    /**
     * Shared by the cwdz and rela_tequan handlers, which overwrite it on each click; the other
     * handlers build local intents.
     */
    private Intent intent;

    private LinearLayout line1;
    private LinearLayout line2;
    private LinearLayout line3;
    private LinearLayout zrtq;
    private RelativeLayout rela1;


    private ImageView up_imageview;

    private RelativeLayout bottom_texview_rela;
    private RelativeLayout gone_rela;
    private RelativeLayout top_layout;
    private RelativeLayout rela_tequan;
    private View view_fensi;

    private TextView yan_id_textview;

    private RelativeLayout rela1_one;
    private ImageView zrtq_img;
    private TextView zrtq_tv;
    private RelativeLayout rela1_two;
    private RelativeLayout rela1_three;
    private RelativeLayout rela2_one;
    private RelativeLayout rela2_two;
    private RelativeLayout rela2_three;
    private RelativeLayout rela3_one;
    private RelativeLayout rela3_two;
    private RelativeLayout rela3_three;

    /**
     * Copied from UserData each time onShow runs for a logged-in user.
     */
    private int is_shop ;
    private int market_level;

    ProgressDialog progressDialog;
    PaySuccessRecommendAdapter tuiJianAdapter;
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    /**
     * Sent as the page parameter by getUserIntegral; starts at 1.
     */
    int page = 1;
    boolean isFirst = true;
    boolean isPullRefresh = false;
    /**
     * Set by setMinePromoteInfo: true only when the server reports is_buyer equal to 1, false when
     * logged out or when null is passed.
     */
    boolean is_buyer = false;

    //收到1000时隐藏gone_rela
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // INVISIBLE rather than GONE keeps the space gone_rela occupies, so the views laid out
            // around it do not shift.
            if (message.what == 1000) {
                gone_rela.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Fragement初始化
     * @param param1 参数1
     * @param param2 参数2
     */
    public static MineFragment newInstance(String param1, String param2) {
        // The strings go into the arguments Bundle rather than fields so they survive the system
        // recreating the fragment; onCreate reads them back from the same keys.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Capturing the activity here lets the request callbacks use mContext later;
        // setUserVisibleHint repeats this lookup because it can run before onCreate.
        mContext = getActivity();
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself; init
        // binds all views and listeners before the view is handed back.
        fragmentView = inflater.inflate(R.layout.fragment_mine_new, container, false);

        init();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager can resume every page it holds; only the visible page refreshes here, and a
        // hidden page refreshes later through setUserVisibleHint(true). Together the two entry
        // points cover both returning from another activity and switching tabs.
        if (!getUserVisibleHint()) {
            return;
        }

        onShow();
        // The three balance requests send the session token, so they run only when logged in; the
        // header background request sends no token and runs either way.
        if (UtilsHelper.isLogined(mContext)) {
            getYanZhiBi();
            getUserIntegral();
            getPromotePriceInfo();
        }

        getTopHeadImage();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 设置是否使用 UserVisibleHint（）回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive while the fragment is not yet attached, when getActivity still
            // returns null; then nothing is refreshed here.
            if (mContext == null) {
                mContext = getActivity();
            }
            if (mContext == null) {
                return;
            }
            onShow();
            if (UtilsHelper.isLogined(mContext)) {
                getYanZhiBi();
                getUserIntegral();
                getPromotePriceInfo();
            }
            getTopHeadImage();
        }
    }

    /**
     * Refreshes the header from UserData and starts the per-user requests. Logged in: name, ID,
     * tui_jian_ma, market-level title and icon, then getMinePromoteInfo, getOrderInfo and
     * getIsVip. Logged out: fixed placeholder texts, zero balances, the default avatar, and the
     * two null setters reset is_buyer and both badges. Either way it then loads the avatar from
     * the stored province head path and requests the black-card count; the fans count is requested
     * only when logged in.
     */
    private void onShow() {
        //判断用户识是否登录，已经登陆根据用户信息相关api获取用户信息，否则使用默认头像
        if (UtilsHelper.isLogined(mContext)) {
            //用户昵称
            tvUserName.setText(UserData.getInstance(mContext).getNickName());
            // The nickname is set first and replaced by the phone number when it is empty, so a
            // user without a nickname still sees an identifier.
            if (TextUtils.isEmpty(UserData.getInstance(mContext).getNickName())){
                tvUserName.setText(UserData.getInstance(mContext).getPhoneNumber());
            }
            //用户id
            tvUserNumber.setText("ID:  " + UserData.getInstance(mContext).getUserId());
            tvUserNumber.setVisibility(View.VISIBLE);
            zrtq.setVisibility(View.VISIBLE);
            // A null vipName empties the cwdz text and makes its click open TdjjActivity, because
            // the string comparison in that handler then fails.
            vipName=null;
            cwdz.setText(vipName);

             // yan_id_textview shows the stored tui_jian_ma here and "0" in the logged-out branch.
             yan_id_textview.setText(UserData.getInstance(mContext).getTui_jian_ma());

            // Both values are read fresh from UserData on every show rather than kept from an
            // earlier login.
            is_shop = UserData.getInstance(mContext).getIs_shop();
            market_level = UserData.getInstance(mContext).market_level;
            LogUtil.s("  is_shopis_shop  "+is_shop);

            String markey_level_icon = UserData.getInstance(mContext).getMarketLeveIcon();

            String markey_level_title = UserData.getInstance(mContext).getMarketLeveTitle();
            LogUtil.s("  markey_level_title   "+markey_level_title);

            // A title never stored (the getter's empty string) falls back to the default member label.
            if (TextUtils.isEmpty(markey_level_title)){
                zrtq_tv.setText("普通会员");
            }else {
                zrtq_tv.setText(""+markey_level_title);
            }

            // An empty icon path is turned into null because Picasso rejects an empty path string;
            // with a null path Picasso makes no request and just shows the placeholder.
            Picasso.with(mContext).load(TextUtils.isEmpty(markey_level_icon) ? null : markey_level_icon).placeholder(R.drawable.bg_mine_user_picture)
                    .error(R.drawable.bg_mine_user_picture).into(zrtq_img);

            //根据用户的id获取猫元余额
            getMinePromoteInfo();
            //获取代付款和待收货的数量
            getOrderInfo();

            // getIsVip shows or hides vip_title from the server answer; the logged-out branch
            // hides it with INVISIBLE instead.
            getIsVip();
        } else {
            vip_title.setVisibility(View.INVISIBLE);

            zrtq.setVisibility(View.INVISIBLE);

            tvUserName.setText("请登录");

            tvUserNumber.setVisibility(View.GONE);


            yan_id_textview.setText("0");
            vipName="成为VIP店主>";
            cwdz.setText(vipName);


            civUserHead.setImageResource(R.drawable.bg_mine_user_picture);

            // Passing null resets is_buyer to false and both order badges to 0, so values from a
            // previous login do not remain on screen.
            setMinePromoteInfo(null);
            setMineOrderInfo(null);
            tv_yanzhibi.setText("￥"+ 0);
            maoyuan_tv.setText("￥"+ 0);
            link_tv.setText("0");
        }

        // Runs in both states; setImageview strips quote characters from the stored path, and
        // Glide falls back to the default avatar drawable when the path is null or fails to load.
        setImageview(UserData.getInstance(getActivity()).getProvinceHead());



        // The black-card count request carries no token, so it is sent whether or not the user is
        // logged in.
        getBlackNum();

        if (UtilsHelper.isLogined(mContext)) {

            getFunsNum();
        }else {
            fensi_id_textview.setText("0");
        }
    }

    /**
     * Asks whether the current token belongs to a VIP and shows vip_title only when is_vip equals
     * 1; any other value hides it with GONE. A failed result goes to ResultHandleHelper, and a
     * network error changes nothing. It builds its own local map, leaving the shared params field
     * untouched.
     */
    private void getIsVip(){
        DisposableObserver<HttpResult<IsVip>> observer = new DisposableObserver<HttpResult<IsVip>>(){
            @Override
            protected void onStart() {
                super.onStart();
            }
            @Override
            public void onNext(@NonNull HttpResult<IsVip> result) {
                if (result.isSuccess()) {
                    if (result.getData().getIs_vip()==1){ //是vip
                        vip_title.setVisibility(View.VISIBLE);
                    }else {
                        vip_title.setVisibility(View.GONE);
                    }
                } else {
                    ResultHandleHelper.Handle(getActivity(), result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        Hashtable<String, String> params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        HttpMethods.getInstance().getIsVip(observer,params);
        // Every request method in this class registers its observer with the inherited
        // compositeDisposable right after sending.
        compositeDisposable.add(observer);
    }

    /**
     * Removes the "&quot;" entity first and then any literal double quotes. Example:
     * "&quot;a.png&quot;" becomes "a.png". A null input returns "".
     */
    public static String stringReplace(String content){

        String conString = "";
        String replace = "";
        if (content!=null){
            conString = content.replace("&quot;","");
        }


        if (conString!=null){

            replace = conString.replace("\"","");
        }
        return replace;
    }
    /**
     * Loads a stored avatar path into civUserHead after stringReplace removes quotes and quote
     * entities; one default drawable serves as placeholder, fallback and error image, so a missing
     * or broken path shows the default avatar.
     */
    public void setImageview(String imagePath){

        //Glide加载图片简单用法
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_mine_user_picture)
                .fallback(R.drawable.bg_mine_user_picture)
                .error(R.drawable.bg_mine_user_picture);

        Glide.with(getActivity()).load(stringReplace(imagePath)).apply(options).into(civUserHead);

    }


    TextView topBarTitle;
    RelativeLayout topHeadLayout;

    ImageView topBarSetting; //设置
    /**
     * Visible only when getIsVip reports is_vip 1; GONE for other values and INVISIBLE while
     * logged out.
     */
    private ImageView vip_title; //vip标志

    /**
     * Shared by most request methods: each replaces it with a fresh map before sending, and the
     * failure callbacks pass it to PublicRequestHttp.getLqzqDate when they run, so they log
     * whatever map the field holds at that moment.
     */
    private Map<String, String> params;


    /**
     * TargetApi M matches View.setOnScrollChangeListener, which exists only from API 23. init
     * binds the top bar, scroll effects, settings and VIP entries, then calls initView for the
     * user header, balance rows, shortcuts and order row; all of it depends on fragmentView
     * already being inflated.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void init(){

        top_layout = fragmentView.findViewById(R.id.top_layout);
        top_layout.setBackgroundColor(getResources().getColor(R.color.white));
        // The top bar starts fully transparent over a white background, and the "mine" title
        // starts invisible; the scroll listener raises both as the content scrolls.
        top_layout.getBackground().setAlpha(0);

        final ImageView top_black_setting = fragmentView.findViewById(R.id.top_black_setting);
        // This settings icon is shown only while the page is scrolled away from the top;
        // topBarSetting does the same job at offset 0, and the scroll listener swaps the two.
        top_black_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userSet");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    startActivity(intent);
                }
            }
        });

        //顶部"我的"标题TextView
        final TextView mine_textview = fragmentView.findViewById(R.id.mine_textview);
        mine_textview.setAlpha(0);

        fensi_id_textview = fragmentView.findViewById(R.id.fensi_id_textview);
        topBarSetting = fragmentView.findViewById(R.id.top_bar_setting);


        mFlexibleLayout = fragmentView.findViewById(R.id.ffv);

        up_imageview = fragmentView.findViewById(R.id.up_imageview);

        black_textview = fragmentView.findViewById(R.id.black_textview);
        view_fensi = fragmentView.findViewById(R.id.view_fensi);
         view_fensi.setBackgroundColor(getResources().getColor(R.color.white));


        yan_id_textview = fragmentView.findViewById(R.id.yan_id_textview);

        scrollView = fragmentView.findViewById(R.id.scrollView);

        gone_rela = fragmentView.findViewById(R.id.gone_rela);

        bottom_texview_rela = fragmentView.findViewById(R.id.bottom_texview_rela);
        bottom_texview_rela.setBackgroundColor(getResources().getColor(R.color.white));

        gone_rela.setBackgroundColor(getResources().getColor(R.color.white));

        // The stretchable header is up_imageview, the background that getTopHeadImage fills;
        // isReady returns true only when the scroll view is at offset 0.
        mFlexibleLayout.setHeader(up_imageview).setReadyListener(new OnReadyPullListener() {
            @Override
            public boolean isReady() {
                return scrollView.getScrollY() == 0;
            }
        });

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, final int i2, int i3, int i4) {
                if (i2 == 0) {
                    top_layout.setVisibility(View.INVISIBLE);
                    alpha = i2;
                    top_layout.getBackground().mutate().setAlpha(alpha);
                    mine_textview.setAlpha(0);
                    top_black_setting.setVisibility(View.GONE);
                    topBarSetting.setVisibility(View.VISIBLE);
                }else {
                    top_layout.setVisibility(View.VISIBLE);
                    alpha = i2;

                    if (i2>255){
                        alpha = 255;
                        mine_textview.setAlpha(1f);
                    }

                    float bfb =  (float)alpha/ 255.0f;

                    mine_textview.setAlpha(bfb);

                    top_layout.getBackground().mutate().setAlpha(alpha);
                    top_black_setting.setVisibility(View.VISIBLE);
                    topBarSetting.setVisibility(View.GONE);
                }
            }
        });

        rela_tequan = fragmentView.findViewById(R.id.rela_tequan);


        topBarLayout = fragmentView.findViewById(R.id.top_bar_layout);
        topBarTitle = fragmentView.findViewById(R.id.top_bar_title);
        //点击设置click事件
        topBarSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userSet");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    startActivity(intent);
                }
            }
        });


        //Fragmet的头部view
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_mine_header, null);


        line1 = fragmentView.findViewById(R.id.line1);
        rela1 = fragmentView.findViewById(R.id.rela1);
        line2 = fragmentView.findViewById(R.id.line2);
        line3 = fragmentView.findViewById(R.id.line3);

        // The three separators and the top strip get the same title_black colour from code, on top
        // of whatever the layout sets.
        line1.setBackgroundColor(getResources().getColor(R.color.title_black));
        line2.setBackgroundColor(getResources().getColor(R.color.title_black));
        line3.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela1.setBackgroundColor(getResources().getColor(R.color.title_black));

        maoyuan_tv = fragmentView.findViewById(R.id.maoyuan_tv);
        zrtq = fragmentView.findViewById(R.id.zrtq);
        cwdz = fragmentView.findViewById(R.id.cwdz);
        vip_title = fragmentView.findViewById(R.id.vip_title);

        topHeadLayout = fragmentView.findViewById(R.id.mine_top_layout);
        zrtq_tv = fragmentView.findViewById(R.id.zrtq_tv);
        zrtq_img = fragmentView.findViewById(R.id.zrtq_img);



        rela1_one = fragmentView.findViewById(R.id.rela1_one);
        rela1_two = fragmentView.findViewById(R.id.rela1_two);
        rela1_three = fragmentView.findViewById(R.id.rela1_three);
        rela2_one = fragmentView.findViewById(R.id.rela2_one);
        rela2_two = fragmentView.findViewById(R.id.rela2_two);
        rela2_three = fragmentView.findViewById(R.id.rela2_three);
        rela3_one = fragmentView.findViewById(R.id.rela3_one);
        rela3_two = fragmentView.findViewById(R.id.rela3_two);
        rela3_three = fragmentView.findViewById(R.id.rela3_three);

        // All nine grid cells share this fragment's onClick, which checks login once before
        // switching on the view id.
        rela1_one.setOnClickListener(this);
        rela1_two.setOnClickListener(this);
        rela1_three.setOnClickListener(this);
        rela2_one.setOnClickListener(this);
        rela2_two.setOnClickListener(this);
        rela2_three.setOnClickListener(this);
        rela3_one.setOnClickListener(this);
        rela3_two.setOnClickListener(this);
        rela3_three.setOnClickListener(this);


        // Chooses by vipName: the logged-out text opens the VIP-owner web page in HuoDongActivity,
        // and anything else, including the null set for logged-in users, opens TdjjActivity.
        cwdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userVIP");
                // The literal is the receiver of equals, so a null vipName simply compares false
                // instead of throwing.
                if("成为VIP店主>".equals(vipName)){
                    intent = new Intent(mContext, HuoDongActivity.class);
                    intent.putExtra("activityName","成为VIP店主");
                    intent.putExtra("activityUrl","http://m.shop.example/apppackage/package_owner.html");
                    startActivity(intent);
                }else {
                    intent = new Intent(mContext, TdjjActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Logged-out users go to LoginActivity; logged-in users open MineBlackActivity.
        rela_tequan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(mContext, MineBlackActivity.class);
                    startActivity(intent);
                }
            }
        });
            // init
            initView(fragmentView);



    }


    //顶部topBar布局
    RelativeLayout topBarLayout;
    //Fragment头部view
    View headerView;



    //用户头像
    CircleImageView civUserHead;
    //用户昵称
    TextView tvUserName;
    //用户id
    TextView tvUserNumber;
    //待付款TextView，待收货TextView
    TextView tvOrderPayment, tvOrderReceive;
    //已完成，退款/售后TextView
    TextView  tvOrderFinish, tvOrderRefunds;
    //漂浮button
    FloatingActionButton fabBackTop;

    /**
     * Binds the user header, balance rows, shortcut texts and order row; called once from init.
     * The name, ID and avatar all end in userInfoClick; the order entries open
     * OrdersManageActivity, three of them with an OrderType extra, while refunds open
     * ContactUsActivity.
     */
    private void initView(View view) {
        tvUserName = view.findViewById(R.id.tv_mine_user_name);
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userView");
                userInfoClick();
            }
        });
        tvUserNumber = view.findViewById(R.id.tv_mine_user_member_no);
        tvUserNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userView");
                userInfoClick();
            }
        });
        civUserHead = view.findViewById(R.id.iv_mine_user_pic);
        civUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userView");
                userInfoClick();
            }
        });


        // The balance rows go through onClick; their value texts are filled by getYanZhiBi
        // (tv_yanzhibi), getPromotePriceInfo (maoyuan_tv) and getUserIntegral (link_tv).
        view.findViewById(R.id.ll_mine_yanzhibi).setOnClickListener(this);

        layoutMaoyuan = view.findViewById(R.id.ll_mine_maoyuan);
        layoutMaoyuan.setOnClickListener(this);
        layoutLink = view.findViewById(R.id.ll_mine_link);
        layoutLink.setOnClickListener(this);

        //优惠卷
        TextView tvMineCoupon = view.findViewById(R.id.tv_mine_coupon);
        tvMineCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userCoupon");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CouponManagementActivity.class);
                    startActivity(intent);
                }
            }
        });
        //关注
        TextView tvMineCollect = view.findViewById(R.id.tv_mine_collect);
        tvMineCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userCollect");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CollectionActivity.class);
                    startActivity(intent);
                }

            }
        });
        //浏览
        TextView tvMineTrack = view.findViewById(R.id.tv_mine_track);
        tvMineTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userFootmark");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BrowsingHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });

        //常见问题
        TextView tvMineFaq = view.findViewById(R.id.tv_mine_faq);
        tvMineFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the neighbouring entries this one reports no click event, and it starts
                // ChatActivity through the host activity.
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);

                    getActivity().startActivity(intent);
                }
            }
        });
        //全部订单
        TextView tvOrderAll = view.findViewById(R.id.tv_mine_order_all);
        tvOrderAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","orderAll");
                //判断用户是否登录
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrdersManageActivity.class);
                    startActivity(intent);
                }
            }
        });

//        yanzhibi
        tv_yanzhibi = view.findViewById(R.id.tv_yanzhibi);
        link_tv = view.findViewById(R.id.link_tv);


        //待付款，待收货，已完成，售后/退款TextView
        tvOrderPayment = view.findViewById(R.id.tv_mine_order_payment);
        tvOrderReceive = view.findViewById(R.id.tv_mine_order_receive);
        tvOrderFinish = view.findViewById(R.id.tv_mine_order_finish);
        tvOrderRefunds = view.findViewById(R.id.tv_mine_order_refunds);
        //上述四个TextView点击click事件
        //---------------------------
        //待付款
        tvOrderPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","orderObligation");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrdersManageActivity.class);
                    // OrderType is passed as a string: "2" here, "3" for pending receipt and "4"
                    // for finished, while the all-orders entry sends no OrderType at all.
                    intent.putExtra("OrderType", "2");
                    startActivity(intent);
                }
            }
        });
        //待收货
        tvOrderReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","orderReceived");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrdersManageActivity.class);
                    intent.putExtra("OrderType", "3");
                    startActivity(intent);
                }
            }
        });
        //已完成
        tvOrderFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","orderComplete");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrdersManageActivity.class);
                    intent.putExtra("OrderType", "4");
                    startActivity(intent);
                }
            }
        });
        //退款，售后
        tvOrderRefunds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","orderRefund");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ContactUsActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Each badge sits at the top-right corner of its order text, nudged by the dp offset, and
        // starts at 0 until getOrderInfo returns counts.
        badgePayment = new QBadgeView(mContext).setBadgeBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81)).bindTarget(tvOrderPayment).
                setBadgeGravity(Gravity.TOP | Gravity.END).setGravityOffset(0, -3, true).setBadgeNumber(0);
        badgeReceive = new QBadgeView(mContext).setBadgeBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81)).bindTarget(tvOrderReceive).
                setBadgeGravity(Gravity.TOP | Gravity.END).setGravityOffset(0, -3, true).setBadgeNumber(0);




        //拼团
        TextView tvMineGroupBuy = view.findViewById(R.id.tv_mine_group_buy);
        tvMineGroupBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(),
                        "v3.user/information","","userPin");
                //判断用户是否登录
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // HuoDongActivity gets the group-buy page with an empty activityName and the
                    // state extra "mine".
                    Intent intent = new Intent(mContext, HuoDongActivity.class);
                    intent.putExtra("activityUrl", "http://m.shop.example/appping/ping_user.html");
                    intent.putExtra("activityName", "");
                    intent.putExtra("state", "mine");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shared by the name, ID and avatar: logged in opens SettingActivity, otherwise LoginActivity.
     */
    private void userInfoClick() {
        //判断用户是否登录
        if (UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, SettingActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 获取用户维塔猫元余额
     */

    private void getMinePromoteInfo(){

        // Requests the promote info with the session token; when isOk the data goes to
        // setMinePromoteInfo. A failed result is logged with the endpoint string and params and
        // then handed to ResultHandleHelper; a network error is only logged.
        DisposableObserver<HttpResult<MinePromoteInfo>> observer = new DisposableObserver<HttpResult<MinePromoteInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<MinePromoteInfo> result) {
                LogUtil.s("   我的会员 "+result);
                if (result.isOk()) {

                    setMinePromoteInfo(result.getData());

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getMinePromoteInfo(observer,params);
        compositeDisposable.add(observer);
    }

    /**
     * 获取黑卡会员人数
     */

    private void getBlackNum(){

         // Needs no token. On success the count from getNums is placed into a fixed sentence in
         // black_textview; failures are logged and a failed result also goes to
         // ResultHandleHelper.
         DisposableObserver<HttpResult<BlackNum>> observer = new DisposableObserver<HttpResult<BlackNum>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<BlackNum> result) {
                LogUtil.s("   我的会员 "+result);
                if (result.isSuccess()) {
                    black_textview.setText("已有"+result.getData().getNums()+"人成为黑卡会员");
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getBlackNum(observer,params);
        compositeDisposable.add(observer);
    }

    /**
     * 获取粉丝数
     */

    private void getFunsNum(){

        // Reuses the BlackNum result type: its getNums value is written as text into
        // fensi_id_textview. Only the logged-in path of onShow calls this, and it sends the
        // session token.
        DisposableObserver<HttpResult<BlackNum>> observer = new DisposableObserver<HttpResult<BlackNum>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<BlackNum> result) {
                LogUtil.s("   我的会员 "+result);
                if (result.isSuccess()) {
                    fensi_id_textview.setText(""+result.getData().getNums());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());

        HttpMethods.getInstance().getFunsNum(observer,params);
        compositeDisposable.add(observer);
    }


    /**
     * 获取我的页面顶部背景图片
     *
     */
    private void getTopHeadImage() {

        // Loads the server-provided background into up_imageview with a fixed appType parameter;
        // Glide shows ic_baopin while loading and when the image fails. The data comes from
        // isSuccess, while several sibling requests test isOk.
        DisposableObserver<HttpResult<MineTopImage>> observer = new DisposableObserver<HttpResult<MineTopImage>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<MineTopImage> s) {
                if (s.isSuccess()) {
                    //图片加载
                    Glide.with(mContext)
                            .load(s.getData().getImg())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_baopin)
                                    .error(R.drawable.ic_baopin))
                            .into(up_imageview);


                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, e.getMessage());
            }

            @Override
            public void onComplete() {


            }
        };

        params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("appType", "yanzhu");

        HttpMethods.getInstance().getMineTop(observer, params);
        compositeDisposable.add(observer);
    }


    /**
     * Only is_buyer is kept from the result: getIs_buyer 1 makes it true, any other value false,
     * and a null result also gives false.
     */
    private void setMinePromoteInfo(MinePromoteInfo minePromoteInfo) {

        if (minePromoteInfo == null) {
            is_buyer = false;
        } else {
            this.is_buyer = minePromoteInfo.getIs_buyer() == 1;
            minePromoteInfo.getYu_e();
        }
    }

    /* 获取代付款和待收货的数量*/
    private void getOrderInfo() {
        // Requests the pending-payment and pending-receipt counts with the session token and
        // passes the data to setMineOrderInfo when isOk; failures are logged and a failed result
        // also goes to ResultHandleHelper.
        DisposableObserver<HttpResult<MineOrderInfo>> observer = new DisposableObserver<HttpResult<MineOrderInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<MineOrderInfo> result) {
                if (result.isOk()) {
                    setMineOrderInfo(result.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/getNumByDaiFuKuanAndDaiShouHuo", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/getNumByDaiFuKuanAndDaiShouHuo", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getMineOrderInfo(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * null sets both badges to 0; otherwise daizhifu goes to the payment badge and daishouhuo to
     * the receipt badge.
     */
    private void setMineOrderInfo(MineOrderInfo orderInfoEntity) {
        if (orderInfoEntity == null) {
            badgePayment.setBadgeNumber(0);
            badgeReceive.setBadgeNumber(0);
        } else {
            badgePayment.setBadgeNumber(orderInfoEntity.getDaizhifu());
            badgeReceive.setBadgeNumber(orderInfoEntity.getDaishouhuo());
        }
    }

    /**
     * 用户维塔币
     */
    private void getUserIntegral() {
        // Writes getUserScores into link_tv on success. A failed result is logged, and its server
        // message is shown as a toast only when ResultHandleHelper.Handle returns false. A network
        // error shows a generic retry toast.
        DisposableObserver<HttpResult<MyIntegral>> observer = new DisposableObserver<HttpResult<MyIntegral>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<MyIntegral> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    link_tv.setText(s.getData().getUserScores());

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/getUserIntegral", params, s.getMessage());
                    if (!ResultHandleHelper.Handle(mContext, s)) {
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/getUserIntegral", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");

            }

        };
        // The request carries the token, the page field, the client type and the app version.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getUserIntegral(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 燕之币
     */
    private void getYanZhiBi() {
        DisposableObserver<HttpNewResult<MyYanZhiBi>> observer = new DisposableObserver<HttpNewResult<MyYanZhiBi>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpNewResult<MyYanZhiBi> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isSuccess()) {
                    // The value is parsed as a double and printed with two decimals: "12.5" shows
                    // as "￥12.50" and "3" as "￥3.00". String.format uses the default locale, so
                    // the decimal separator follows the device; a value Double.valueOf cannot
                    // parse throws NumberFormatException.
                    tv_yanzhibi.setText("￥" + String.format("%.2f", Double.valueOf(s.getData().getColo())));
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/getUserIntegral", params, s.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/getUserIntegral", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");

            }

        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getUserColo(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Requests the balance with fixed type 0, page 1 and Status 1. On success the raw string is
     * stored in yue for the balance clicks and shown after the currency sign without reformatting;
     * failures are only logged.
     */
    private void getPromotePriceInfo() {
        DisposableObserver<HttpResult<PromotePriceInfo>> observer = new DisposableObserver<HttpResult<PromotePriceInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<PromotePriceInfo> result) {
                if (result.isOk()) {
                    yue = result.getData().getYu_e();
                    maoyuan_tv.setText("￥" + result.getData().getYu_e());

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/myTuiGuangJin", params, result.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/myTuiGuangJin", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("type", "0");
        params.put("page", "1");
        params.put("Status", "1");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getPromotePriceInfo(observer, params);
        compositeDisposable.add(observer);

    }

    /**
     * Fetches share data for one SKU with type 2, adding tui_jian_ma only when the user is logged
     * in and has one, then opens the share dialog through share2(ShareQRCode). A network error
     * shows a toast; a failed result is only logged.
     */
    private void getShareQRCode(String sku_id) {
        DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> result) {
                if (result.isOk()) {
                    share2(result.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, result.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, e.getMessage());
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        params = new Hashtable<>();
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", sku_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(observer, params);
        compositeDisposable.add(observer);
    }

    ShareDialog shareDialog;

    /**
     * Builds a fresh ShareDialog on each call, so the listeners capture the current shareQRCode. A
     * successful share records it through getAddUserShare and closes the dialog; the download
     * action closes it and then asks for storage permission.
     */
    private void share2(final ShareQRCode shareQRCode) {
        shareDialog = null;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA media) {
                    //分享回调接口
                    getAddUserShare(shareQRCode.getSku_id());
                    shareDialog.cancel();
                }
            });
            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();
                    requestPermission(shareQRCode);
                }
            });
        }
        String icon = shareQRCode.getImg_sm();
        // Example: share_href "p?id=5" becomes "p?id=5&is_share=1", then
        // "p?id=5&is_share=1&tui_jian_ma=AB" for a logged-in user whose code is AB. The result is
        // kept in qrCodeUrl for the poster built after the permission grant.
        String shareUrl = shareQRCode.getShare_href()+"&is_share=1";
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            shareUrl = shareUrl + "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        qrCodeUrl = shareUrl;
        shareDialog.setShareInfo(shareQRCode.getSku_name(), shareQRCode.getSku_name(), shareUrl, icon);
        // Type 1 shares the link; the bitmap variant of share2 switches to type 2 when it has an
        // image.
        shareDialog.setShareType(1);
        shareDialog.show();


    }

    /**
     * Asks for both storage permissions under request code 1; onRequestPermissionsResult forwards
     * to MPermissionUtils so that one of these callbacks fires. On grant the ShareQRCode is copied
     * into a ProductDetails with a one-image list and handed to a new ShareView together with
     * qrCodeUrl. getPrice must be a numeric string, since Double.valueOf throws
     * NumberFormatException otherwise.
     */
    private void requestPermission(final ShareQRCode shareQRCode) {
        MPermissionUtils.requestPermissionsResult(
                MineFragment.this, 1,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {// 声明一个授权结果回调对象
                    @Override
                    public void onPermissionGranted() {

                        ShareView shareView = new ShareView(getContext());
                        ProductDetails productDetails = new ProductDetails();
                        productDetails.setSku_name(shareQRCode.getSku_name());
                        productDetails.setPrice(Double.valueOf(shareQRCode.getPrice()));
                        List<String> list = new ArrayList<>();
                        list.clear();
                        list.add(shareQRCode.getImg_sm());
                        productDetails.setImages(list);
                        shareView.setInfo(productDetails, qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        // 授权失败回调
                        MPermissionUtils.showTipsDialog(mContext);
                    }
                });
    }

    /**
     * Last share URL built by share2(ShareQRCode); empty until then, and read by the
     * permission-grant callback.
     */
    private String qrCodeUrl = "";

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        /* 接收授权结果，这里也要添加到基类调用 */
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The MPermissionUtils call comes first so its listener gets the result; the super call
        // keeps the base class handling too.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created on the first shareImage call and reused after that; each call resets its SKU,
     * activity, listener and product fields.
     */
    ProductShareDialog productShareDialog;

    /**
     * Returns at once for null. Fills the product poster dialog from shareQRCode, showing the
     * price after a currency sign; when the user shares, the poster bitmap goes to the bitmap
     * variant of share2 with the SKU name as both title and content.
     */
    private void shareImage(final ShareQRCode shareQRCode) {
        if (shareQRCode == null) return;
        if (productShareDialog == null) productShareDialog = new ProductShareDialog(mContext);
        productShareDialog.setSkuId(shareQRCode.getSku_id());
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(final Bitmap bitmap) {
                share2(bitmap, shareQRCode.getSku_id(), shareQRCode.getSku_name(), shareQRCode.getSku_name(),
                        shareQRCode.getImg_sm(), shareQRCode.getShare_href());
            }
        });
        productShareDialog.setProductUrl(shareQRCode.getShare_href());
        productShareDialog.setProductImgUrl(shareQRCode.getImg_sm());
        productShareDialog.setProductQRUrl(shareQRCode.getQrcode());
        productShareDialog.setProductTitle(shareQRCode.getSku_name());
        productShareDialog.setProductPrice("￥" + shareQRCode.getPrice());
        productShareDialog.show();
    }

    /**
     * Reuses shareDialog if one exists and replaces its success listener, which here only records
     * the share and does not close the dialog. The URL gets the same is_share and tui_jian_ma
     * suffixes as in share2(ShareQRCode). A non-null bitmap selects type 2 with that image; null
     * falls back to type 1.
     */
    private void share2(final Bitmap bmp, final String sku_id, String title, String content, String icon, String shareUrl) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.setmActivity(getActivity());
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA media) {
                //分享回调接口
                getAddUserShare(sku_id);
            }
        });
        shareUrl = shareUrl +"&is_share=1";
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            shareUrl = shareUrl + "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        shareDialog.setShareInfo(title, content, shareUrl, icon);
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    /**
     * 添加分享记录
     */

    private void getAddUserShare(final String sku_id) {
        // Records a share of sku_id with the token and the install channel from ChannelUtil.
        // Success shows a MyToast, a network error a plain toast, and a failed result is only
        // logged.
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> result) {
                if (result.isOk()) {

                    MyToast.makeText(mContext, "添加分享记录成功", true, 0).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, result.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, e.getMessage());
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", sku_id);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getAddUserShare(observer, params);
        compositeDisposable.add(observer);
    }



    /**
     * A single login check guards every case, so a logged-out tap on any of the twelve views
     * registered here opens LoginActivity and nothing else. Once past it, each id opens its own
     * screen.
     */
    @Override
    public void onClick(View view) {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.ll_mine_link:
                startActivity(new Intent(mContext, MyIntegralActivity.class));

                break;
            // Passes yue from the last successful getPromotePriceInfo; it is still null if none
            // has arrived.
            case R.id.ll_mine_maoyuan:
                Intent intent = new Intent(mContext, BalancesNewActivity.class);
                intent.putExtra("yue", yue);
                startActivity(intent);

                break;
            case R.id.ll_mine_yanzhibi:
                startActivity(new Intent(mContext, MineYanZhiBiActivity.class));
                break;
            case R.id.rela1_one: //店主社群

                startActivity(new Intent(mContext, RunActivity.class));
                break;
            // Sends the extra "hide" along with the activity page; rela2_three opens the same page
            // without that extra.
            case R.id.rela1_two: //猫头鹰

                Intent intent1 = new Intent(mContext, HuoDongActivity.class);
                intent1.putExtra("hide","hide");
                intent1.putExtra("activityUrl", "https://m.shop.example/app_active2.html?activity_id=106");
                startActivity(intent1);

                break;
            case R.id.rela1_three: //优惠

                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                startActivity(new Intent(mContext, CouponManagementActivity.class));

                break;
            case R.id.rela2_one: //猫元

                // Shows a toast instead of opening a page.
                ToastUtils.showToast(getActivity(), "我在来的路上...");

                break;
            case R.id.rela2_two:  //代理退款

                // Opens the same balance screen with the same yue extra as the ll_mine_maoyuan
                // row.
                Intent intent2 = new Intent(mContext, BalancesNewActivity.class);
                intent2.putExtra("yue", yue);
                startActivity(intent2);

                break;
            case R.id.rela2_three:  //VIP销售借贷

                Intent intent3 = new Intent(mContext, HuoDongActivity.class);
                intent3.putExtra("activityUrl", "https://m.shop.example/app_active2.html?activity_id=106");
                startActivity(intent3);

                break;
            case R.id.rela3_one: //收藏

                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, CollectionActivity.class));

                break;
            case R.id.rela3_two://最近历史

                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                startActivity(new Intent(mContext, BrowsingHistoryActivity.class));
                break;
            case R.id.rela3_three: //在线客服

                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Like the FAQ text in initView, this starts ChatActivity through the host
                // activity.
                Intent intent5 = new Intent(getActivity(), ChatActivity.class);
                getActivity().startActivity(intent5);

                break;

        }
                    }
    }
