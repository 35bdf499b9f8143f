/*
 * Hosts the app's main screen, which is a bottom tab bar that swaps six content fragments in one
 * container, plus several startup jobs. onCreate binds the views, starts a one-shot location fix,
 * builds the fragments, registers a step-counter listener and plays a two-second splash animation.
 * When the animation ends it posts message 100 to handlerMain, which hides the overlay and, for
 * logged-in users, asks the server whether to show a new-buyer dialog. Each onResume restores the
 * cart badge from UserData and checks for an app update. Accepting the update leads through a
 * storage-permission request to a download, which is installed only when its package name and
 * signatures match this app's.
 */
package com.tt.yanzhum.home_ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.fastcore.utils.VersionUtil;
import com.liqi.nohttputils.download.NohttpDownloadUtils;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.bean.Buyer;
import com.tt.yanzhum.home_ui.bean.CartNum;
import com.tt.yanzhum.home_ui.bean.UpDateBean;
import com.tt.yanzhum.home_ui.fragment.BaoPinFragment;
import com.tt.yanzhum.home_ui.fragment.HomePagesFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.http.ShopHost;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
import com.tt.yanzhum.my_ui.fragment.KandanListActivityFragment;
import com.tt.yanzhum.my_ui.fragment.MineFragment;
import com.tt.yanzhum.shopping_ui.fragment.ShoppingFragment;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.NewPeopleDialog;
import com.tt.yanzhum.widget.UpDateDialog;
import com.tt.yanzhum.widget.statues_bar.Sofia;
import com.tt.yanzhum.yimei.fragment.BeautyFragment;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the tab host and also as the listener that fragments call back through and that receives
 * step-counter sensor events. Each fragment is created once in initIndex and then shown or hidden,
 * never recreated, as the tabs change.
 */
public class MainActivity extends BaseActivity implements ShoppingFragment.OnFragmentInteractionListener, SensorEventListener {
    private static final String TAG = "MainActivity";
    /**
     * Intent extra key read by onNewIntent. Its values TAB_SHOUYE or "backHome" select the home
     * tab, and yanxuan selects the saleFragment tab.
     */
    public static final String ARG_TARGET_TAB = "targetTab";
    public static final String TAB_SHOUYE = "shouye";
    public static final String yanxuan = "yanxuan";
    //首页
    private HomePagesFragment homePageFragment;
    private BeautyFragment beautyFragment;
    private KandanListActivityFragment kandanListActivityFragment;
    private BaoPinFragment saleFragment;
    /**
     * 购物车
     */
    private ShoppingFragment shoppingFragment;

    /**
     * 我的
     */
    private MineFragment mineFragment;
    /**
     * The fragment now shown in the container. switchContent compares against it to skip redundant
     * transactions and hides it when another tab is chosen.
     */
    private Fragment mCurrent = null;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.maintab_mainbuy_icon)
    ImageView maintabMainbuyIcon;
    @BindView(R.id.maintab_mainbuy_tv)
    TextView maintabMainbuyTv;
    @BindView(R.id.maintab_mainbuy_layout)
    LinearLayout maintabMainbuyLayout;
    @BindView(R.id.maintab_featured_icon)
    ImageView maintabFeaturedIcon;
    @BindView(R.id.maintab_featured_tv)
    TextView maintabFeaturedTv;
    @BindView(R.id.maintab_featured_layout)
    LinearLayout maintabFeaturedLayout;
    @BindView(R.id.maintab_shopping_icon)
    ImageView maintabShoppingIcon;
    @BindView(R.id.maintab_shopping_tv)
    TextView maintabShoppingTv;
    @BindView(R.id.maintab_shopping_layout)
    LinearLayout maintabShoppingLayout;
    @BindView(R.id.maintab_mine_icon)
    ImageView maintabMineIcon;
    @BindView(R.id.maintab_mine_tv)
    TextView maintabMineTv;
    @BindView(R.id.maintab_mine_layout)
    LinearLayout maintabMineLayout;
    /**
     * Set by checkUpDate from the server's download address and read later by downloadApk, so an
     * update must be checked before any download starts.
     */
    private String url = "";
    private String fileName = "";
    private UpDateDialog updateDialog = null;
    /**
     * Computed once when the activity object is built: the external storage root path with
     * "/download" appended, used as the download target folder.
     */
    private String downloadFile = Environment.getExternalStorageDirectory().getPath() + "/download";
    /**
     * Red count bubble anchored to the shopping tab. It is created in onCreate, so onResume, which
     * runs after onCreate, can always use it.
     */
    Badge badgeNum;
    /**
     * Full-screen splash overlay that holds the animated imageView. It is hidden when message 100
     * arrives.
     */
    private RelativeLayout rela;
    private ImageView imageView;
    @BindView(R.id.rela_center)
    RelativeLayout rela_center;
    private Activity mContext;
    @BindView(R.id.tabclassification_icon)
    ImageView tabclassificationIcon;
    @BindView(R.id.tabclassification_tv)
    TextView tabclassificationTv;
    @BindView(R.id.tabclassification_layout)
    LinearLayout tabclassificationLayout;
    @BindView(R.id.maintab_qing_tv)
    TextView maintab_qing_tv;
    private LocationManager locationManager;
    private String locationProvider;

    /**
     * Sensor
     */
    SensorManager sensorManager;
    private HandlerThread myHandlerThread;
    private Handler handler;
    private Map<String, String> params;
    /**
     * Created on the main thread while the activity is built, so handleMessage runs on the UI
     * thread and may touch views. onDestroy nulls this field, and the animation listener checks
     * for null before posting.
     */
    Handler handlerMain = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 comes from the end of the splash animation in onCreate. The new-buyer
            // check runs only for logged-in users, because the request needs a session token.
            if (msg.what == 100) {
                rela.setVisibility(View.GONE);
                if (UtilsHelper.isLogined(mContext)) {
                    getFunsNum();
                }
            } else if (msg.what == 200) {
                initIndex();
            }
        }
    };

    /**
     * Asks the server whether the logged-in user has bought before. If is_buyer is 0 it shows a
     * one-time promotional dialog and records the flag in UserData.
     */
    private void getFunsNum() {
        DisposableObserver<HttpResult<Buyer>> apiSubscriber = new DisposableObserver<HttpResult<Buyer>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Buyer> buyerHttpResult) {
                //请求成功
                if (buyerHttpResult.isSuccess()) {
                    // Only an is_buyer value of exactly 0 triggers the dialog; any other value
                    // does nothing. Confirming opens HuoDongActivity with a fixed activity page,
                    // while cancelling just closes the dialog.
                    if (buyerHttpResult.getData().getIs_buyer() == 0) {
                        final NewPeopleDialog newPeopleDialog = new NewPeopleDialog(MainActivity.this);
                        // The dialog can only be closed through its own buttons, not by tapping
                        // outside it.
                        newPeopleDialog.setCanceledOnTouchOutside(false);
                        newPeopleDialog.setMyClickListener(new NewPeopleDialog.onClickDialog() {
                            @Override
                            public void onClickConfirm() {
                                newPeopleDialog.cancel();
                                Intent intent = new Intent(mContext, HuoDongActivity.class);
                                intent.putExtra("hide", "hide");
                                intent.putExtra("activityUrl", "https://m.mall.example/app_active2.html?activity_id=106");
                                startActivity(intent);
                            }

                            @Override
                            public void cancle() {
                                newPeopleDialog.cancel();
                            }
                        });
                        newPeopleDialog.show();
                        UserData.getInstance(MainActivity.this).setFirst_New_People(true);
                    }
                } else {
                    // On a failed result, the endpoint name, the request params and the server
                    // message are passed to PublicRequestHttp.getLqzqDate, and then
                    // ResultHandleHelper handles the failed result.
                    PublicRequestHttp.getLqzqDate(MainActivity.this, "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, buyerHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, buyerHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable tr) {

                // params is a field shared with getCartNum. It is read when this callback runs, so
                // it holds whichever map was built most recently.
                PublicRequestHttp.getLqzqDate(MainActivity.this, "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, tr.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        // The map is rebuilt on every call with the client type, app version, app type and session
        // token that getBuyer sends.
        params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("appType", "yanzhu");
        params.put("token", UserData.getInstance(MainActivity.this).getSessionToken());
        HttpMethods.getInstance().getBuyer(apiSubscriber, params);
        // Adding the observer to compositeDisposable lets onDestroy's clear() drop it, so a late
        // response is not delivered to a finished activity.
        compositeDisposable.add(apiSubscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Binding must come before the QBadgeView setup below, because that setup reads
        // maintabShoppingLayout, which ButterKnife fills in here.
        ButterKnife.bind(this);
        startLocation();
        // Colours the status bar title_black and then sets its alpha to 0 on the next line, so the
        // bar ends up fully transparent.
        Sofia.with(this).statusBarBackground(ContextCompat.getColor(this, R.color.title_black)).invasionStatusBar();
        Sofia.with(this).statusBarBackgroundAlpha(0);
        mContext = this;
        // The fragments must exist before any tab click or onNewIntent calls switchContent with
        // them.
        initIndex();
        getStepDetector();
        badgeNum = new QBadgeView(this).bindTarget(maintabShoppingLayout)
                .setBadgeBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81))
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(20, 0, true)
                .setBadgeNumber(0);
        rela = (RelativeLayout) findViewById(R.id.rela);
        imageView = (ImageView) findViewById(R.id.imageview);

        // The overlay starts visible with a transparent background, so only the image shows while
        // it animates.
        rela.setVisibility(View.VISIBLE);
        rela.setBackgroundResource(R.color.main_00000000);
        // Over 2000 ms the image grows to three times its size on both axes while its alpha goes
        // from 1 to 0, all three animations running together.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "scaleX", 3f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "scaleY", 3f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "alpha", 1, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator1).with(animator2);
        animatorSet.setDuration(2000);
        //动画监听
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If onDestroy has already nulled handlerMain, no message is sent, so nothing
                // touches the views of a destroyed activity.
                if (handlerMain != null) {
                    handlerMain.sendEmptyMessage(100);
                }
            }
        }); //开始动画
        animatorSet.start();
    }

    /**
     * Creates all six tab fragments but adds only the home fragment, using replace, which also
     * removes anything already in the container. The others are added lazily by switchContent the
     * first time they are chosen.
     */
    private void initIndex() {
        homePageFragment = new HomePagesFragment();
        kandanListActivityFragment = new KandanListActivityFragment();
        beautyFragment = new BeautyFragment();
        saleFragment = new BaoPinFragment();
        shoppingFragment = new ShoppingFragment();
        mineFragment = new MineFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homePageFragment).commit();
        mCurrent = homePageFragment;
    }

    /**
     * Each tab helper sets the pressed or normal icon and colours the label #FD3B81 when current
     * or #666666 otherwise. Callers switch one tab on and the others off.
     */
    private void tabMaintabMainbuy(boolean isCurrent) {
        maintabMainbuyIcon.setImageResource(isCurrent ? R.drawable.ic_maintab_mainbuy_press
                : R.drawable.ic_maintab_mainbuy_normal);
        maintabMainbuyTv.setTextColor(Color.parseColor(isCurrent ? "#FD3B81" : "#666666"));
    }

    private void tabTabclassification(boolean isCurrent) {
        tabclassificationIcon.setImageResource(isCurrent ? R.drawable.tabclassification
                : R.drawable.tabclassification_nor);
        tabclassificationTv.setTextColor(Color.parseColor(isCurrent ? "#FD3B81" : "#666666"));
    }

    private void tabMaintabFeatured(boolean isCurrent) {
        maintabFeaturedIcon.setImageResource(isCurrent ? R.drawable.ic_maintab_featured_press
                : R.drawable.ic_maintab_featured_normal);
        maintabFeaturedTv.setTextColor(Color.parseColor(isCurrent ? "#FD3B81" : "#666666"));
    }

    private void tabMaintabShopping(boolean isCurrent) {
        maintabShoppingIcon.setImageResource(isCurrent ? R.drawable.ic_maintab_shopping_press
                : R.drawable.ic_maintab_shopping_normal);
        maintabShoppingTv.setTextColor(Color.parseColor(isCurrent ? "#FD3B81" : "#666666"));
    }

    private void tabMaintabMine(boolean isCurrent) {
        maintabMineIcon.setImageResource(isCurrent ? R.drawable.ic_maintab_mine_press
                : R.drawable.ic_maintab_mine_normal);
        maintabMineTv.setTextColor(Color.parseColor(isCurrent ? "#FD3B81" : "#666666"));
    }

    /**
     * The centre tab has no icon swap, so only its label colour changes.
     */
    private void tabMaintabBe(boolean isCurrent) {
        maintab_qing_tv.setTextColor(Color.parseColor(isCurrent ? "#FD3B81" : "#666666"));
    }

    /**
     * Switches tabs with hide and show instead of replace, so each fragment keeps its views and
     * state across switches. If to is already current, nothing happens.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mCurrent != to) {
            mCurrent = to;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // A fragment is added to the container only the first time it is shown; after that it
            // is only shown again. Adding it twice would throw, because a fragment can be added
            // only once.
            if (!to.isAdded()) { // 先判断是否被add过
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, for example when onNewIntent arrives while the activity is in
                // the background.
                transaction.hide(from).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the cart count cached by getCartNum, so the badge is correct without a network
        // round trip. The count is only as fresh as the last fetch.
        badgeNum.setBadgeNumber(UserData.getInstance(mContext).getCartNum());
        // Runs on every resume. The dialog code guards against opening a second update dialog on
        // the same activity.
        checkUpDate();//检测app版本更新
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling handlerMain makes the animation listener skip its message if the animation ends
        // after destruction.
        if (handler != null) {
            handler = null;
        }
        if (handlerMain != null) {
            handlerMain = null;
        }
        // Unregisters the step listener registered in addCountStepListener, so sensor events stop
        // reaching this activity.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Static, so the flag is shared by every MainActivity instance. It is set on the UI thread and
     * reset from the Timer thread.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the default back behaviour never runs. Leaving
        // the app requires the double press in exitBy2Click.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); //调用双击退出函数
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // First press: set the flag, show the toast and schedule a reset. For example, a press at
        // 0 ms followed by one at 1500 ms finishes the activity, but a second press at 2500 ms
        // finds the flag cleared and starts the cycle again.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Each first press creates a new Timer, which resets the flag on its own background
            // thread after 2000 ms.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出

                }
            }, 2000); // 2秒后重置退出标记

        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A null or unknown targetTab leaves the current tab unchanged. TAB_SHOUYE and "backHome"
        // both lead to the home fragment.
        String targetTab = intent.getStringExtra(ARG_TARGET_TAB);
        if (targetTab != null && targetTab.equals(TAB_SHOUYE)) {//首页
            switchContent(mCurrent, homePageFragment);
            tabMaintabMainbuy(true);
            tabTabclassification(false);
            tabMaintabFeatured(false);
            tabMaintabShopping(false);
            tabMaintabMine(false);
        } else if (targetTab != null && targetTab.equals(yanxuan)) {
            switchContent(mCurrent, saleFragment);
            tabMaintabMainbuy(false);
            tabTabclassification(false);
            tabMaintabFeatured(true);
            tabMaintabShopping(false);
            tabMaintabMine(false);
        } else if (targetTab != null && targetTab.equals("backHome")) {
            switchContent(mCurrent, homePageFragment);
            tabMaintabMainbuy(true);
            tabTabclassification(false);
            tabMaintabFeatured(false);
            tabMaintabShopping(false);
            tabMaintabMine(false);
        }
        super.onNewIntent(intent);
    }

    /**
     * ButterKnife routes taps on all six tab areas here. Each case switches the fragment and then
     * updates every tab's icon and label so exactly one appears selected.
     */
    @OnClick({R.id.maintab_mainbuy_layout, R.id.maintab_featured_layout, R.id.maintab_shopping_layout
            , R.id.rela_center, R.id.maintab_mine_layout, R.id.tabclassification_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.maintab_mainbuy_layout:
                switchContent(mCurrent, homePageFragment);
                tabMaintabMainbuy(true);
                tabTabclassification(false);
                tabMaintabFeatured(false);
                tabMaintabShopping(false);
                tabMaintabMine(false);
                tabMaintabBe(false);
                break;
            case R.id.maintab_featured_layout:
                switchContent(mCurrent, saleFragment);
                tabMaintabMainbuy(false);
                tabTabclassification(false);
                tabMaintabFeatured(true);
                tabMaintabShopping(false);
                tabMaintabMine(false);
                tabMaintabBe(false);
                break;
            case R.id.maintab_shopping_layout:
                switchContent(mCurrent, shoppingFragment);
                tabMaintabMainbuy(false);
                tabTabclassification(false);
                tabMaintabFeatured(false);
                tabMaintabShopping(true);
                tabMaintabBe(false);
                tabMaintabMine(false);
                break;
            case R.id.tabclassification_layout:
                switchContent(mCurrent, kandanListActivityFragment);
                tabMaintabMainbuy(false);
                tabTabclassification(true);
                tabMaintabFeatured(false);
                tabMaintabShopping(false);
                tabMaintabMine(false);
                tabMaintabBe(false);
                break;
            case R.id.rela_center:
                switchContent(mCurrent, beautyFragment);
                tabMaintabMainbuy(false);
                tabTabclassification(false);
                tabMaintabFeatured(false);
                tabMaintabShopping(false);
                tabMaintabBe(true);
                tabMaintabMine(false);
                break;
            case R.id.maintab_mine_layout:
                switchContent(mCurrent, mineFragment);
                tabMaintabMainbuy(false);
                tabTabclassification(false);
                tabMaintabFeatured(false);
                tabMaintabShopping(false);
                tabMaintabBe(false);
                tabMaintabMine(true);
                break;
        }
    }

    /**
     * Fetches the cart item count, shows it on the badge and caches it in UserData for onResume. A
     * missing or negative count is shown as 0.
     */
    private void getCartNum() {
        DisposableObserver<HttpResult<CartNum>> apiSubscriber = new DisposableObserver<HttpResult<CartNum>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<CartNum> buyerHttpResult) {

                if (buyerHttpResult.isOk()) {
                    int num = 0;
                    // Guards against missing data or a negative count. For example, nums = 3 puts
                    // 3 on the badge, while nums = -1 or null data leaves num at 0.
                    if (buyerHttpResult.getData() != null && buyerHttpResult.getData().getNums() >= 0) {
                        num = buyerHttpResult.getData().getNums();
                    }
                    badgeNum.setBadgeNumber(num);
                    UserData.getInstance(mContext).setCartNum(num);
                } else {
                    // Non-ok results are reported through PublicRequestHttp.getLqzqDate with the
                    // endpoint name and the shared params.
                    PublicRequestHttp.getLqzqDate(mContext, "v4.cart/getCartNumsByUserId", params, buyerHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable tr) {
                tr.printStackTrace();
                PublicRequestHttp.getLqzqDate(mContext, "v4.cart/getCartNumsByUserId", params, tr.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // The map is rebuilt with the token, client type and version before the request. The error
        // callbacks read this same field later.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCartNum(apiSubscriber, params);
        compositeDisposable.add(apiSubscriber);
    }

    @Override
    public void onFragmentInteraction(int num) {
        getCartNum();
    }

    //检查app更新
    private void checkUpDate() {
        // Sends the current version code and MyApplication.channel. Only a reply whose appToUpdate
        // is exactly "yes" opens the update dialog, and errors are ignored silently.
        HttpUtils.requestUpDate(VersionUtil.getAppVersionCode(this), MyApplication.channel,
                new HttpResponseListener<UpDateBean>() {

                    @Override
                    public void onSuccess(UpDateBean resultData) {
                        if (resultData != null) {
                            if (TextUtils.equals("yes", resultData.getAppToUpdate())) {
                                url = resultData.getAppDownloadUrl();
                                // Takes the text after the last slash as the local file name. For
                                // example, ".../files/app.apk" gives "app.apk", and a URL with no
                                // slash gives the whole string, because lastIndexOf returns -1 and
                                // adding 1 makes the start index 0.
                                fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                updateDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(HttpStatus httpStatus) {
                    }
                });
    }

    private void updateDialog() {
        // Because the dialog is created at most once per activity, later onResume checks that also
        // answer "yes" do not stack a second dialog on top.
        if (updateDialog == null) {
            updateDialog = new UpDateDialog(this);
            // The dialog cannot be dismissed with back. The only listener set is confirm, which
            // goes on to the permission request.
            updateDialog.setCancelable(false);
            updateDialog.setMyClickListener(new UpDateDialog.onClickDialog() {

                @Override
                public void onClickConfirm() {
                    requestPermission();
                }
            });
            updateDialog.show();
        }
    }

    private void requestPermission() {
        // Request code 1 is used for the storage permissions. The system's answer comes back
        // through onRequestPermissionsResult, which must forward it to MPermissionUtils for either
        // callback to fire.
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},

                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        downloadApk();
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(MainActivity.this);
                    }
                });
    }


    /**
     * 下载新版本
     */
    private void downloadApk() {
        // ShopHost.url is applied to the stored url, and the file is saved into downloadFile under
        // fileName. Progress, errors and completion come back through the listener, and satart
        // launches the download.
        NohttpDownloadUtils.getNohttpDownloadBuild()
                .addDownloadParameter(ShopHost.url(url), fileName)
                .setRange(true)
                .setDeleteOld(true)
                .setFileFolder(downloadFile)
                .setReadTimeout(40)
                .setConnectTimeout(40)
                .setRetryCount(3)
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadError(int what, Exception exception) {
                        Toast.makeText(MainActivity.this, "下载失败!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                        Toast.makeText(MainActivity.this, "开始下载!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int what, int progress, long fileCount, long speed) {
                        // Progress values go straight into the update dialog, which stays open
                        // during the download because it cannot be cancelled.
                        updateDialog.setProgress(progress);
                    }

                    @Override
                    public void onFinish(int what, String filePath) {
                        File apkFile = new File(filePath);
                        // The downloaded file is checked before installing. If its package name or
                        // signatures differ from this app's, it is deleted and reported as a
                        // failed download.
                        if (!isSignedLikeThisApp(apkFile)) {
                            apkFile.delete();
                            Toast.makeText(MainActivity.this, "下载失败!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(MainActivity.this, "下载成功!", Toast.LENGTH_SHORT).show();
                        // The dialog is dismissed only after a verified download. On error or a
                        // rejected file it stays up, showing the progress it had reached.
                        updateDialog.dismiss();
                        install(MainActivity.this, apkFile);
                    }

                    @Override
                    public void onCancel(int what) {

                    }
                }).satart(MainActivity.this);
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, uses this
     * app's package name, and its signature set equals the installed app's. For example, {A} vs
     * {A} passes, but {A} vs {A, B} fails, because the sets are compared whole.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo returns null for a file that cannot be parsed as a package, which
        // is handled like a mismatch.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null
                    && new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * APP安装
     * 适配 android N 延伸到 安卓6 7
     *
     * @param context 上下文
     * @param file    文件
     */
    public void install(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority string must match the provider declared in the manifest; otherwise
            // getUriForFile throws.
            Uri apkUri = FileProvider.getUriForFile(context, "com.tt.yanzhum.fileProvider", file);//在AndroidManifest中的android:authorities值
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(install);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The override writes nothing into outState and does not call super. As a result, the
     * framework does not save fragment and view state here for a recreated activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        //把申请结果传给MPermissionUtils
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to MPermissionUtils is what triggers the granted or denied callback given in
        // requestPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //启动高德定位服务
    public void startLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);

        //单次定位时取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(5000);
        //允许模拟位置
        mLocationOption.setMockEnable(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * Created in startLocation and destroyed by the listener after the first result, so each
     * activity makes a single fix.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //定位监听
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //定位成功回调信息，设置相关消息
                if (aMapLocation.getErrorCode() == 0) {
                    Logger.t(TAG).d("onLocationChanged: aMapLocation.getAddress()=" + aMapLocation.getAddress());
                    Logger.t(TAG).d("onLocationChanged: aMapLocation.getCountry()=" + aMapLocation.getCountry());
                    Logger.t(TAG).d("onLocationChanged: aMapLocation.getProvince()=" + aMapLocation.getProvince());
                    Logger.t(TAG).d("onLocationChanged: aMapLocation.getCity()=" + aMapLocation.getCity());
                    Logger.t(TAG).d("onLocationChanged: aMapLocation.getDistrict()=" + aMapLocation.getDistrict());
                    Logger.t(TAG).d("onLocationChanged: aMapLocation.getStreet()=" + aMapLocation.getStreet());
                    MyApplication.address_name = aMapLocation.getCity();
                    MyApplication.current_address = aMapLocation.getCity();
                    MyApplication.address_province = aMapLocation.getProvince();
                }
            }
            //停止定位
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    };


    /**
     * 获取步数统计器
     */
    private void getStepDetector() {
        // Any previous manager reference is dropped before a fresh one is fetched from the system
        // service.
        if (sensorManager != null) {
            sensorManager = null;
        }
        // 获取传感器管理器的实例
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // android4.4以后可以使用计步传感器
        int VERSION_CODES = Build.VERSION.SDK_INT;
        // The step-counter sensor type exists only from API 19. Older devices register no listener
        // and never update the step count.
        if (VERSION_CODES >= 19) {
            addCountStepListener();
        }
    }

    /**
     * 添加传感器监听
     */
    private void addCountStepListener() {
        // Devices without a step-counter sensor return null, and in that case no listener is
        // registered.
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (detectorSensor != null) {
            sensorManager.registerListener(MainActivity.this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // TYPE_STEP_COUNTER reports the total steps since the last device reboot as a float in
        // values[0]. Casting to int drops the fractional part before the value is stored in
        // UserData.
        float step = event.values[0];
        UserData.getInstance(MainActivity.this).setStepDetectorNumber((int) step);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    // 获取MainActivity
    public MainActivity getMain() {
        // Returns this activity instance.
        return MainActivity.this;
    }

}
