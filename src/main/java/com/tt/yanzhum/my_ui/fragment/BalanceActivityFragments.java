/*
 * Shows promotion earnings split into two tabs, for credited and not-yet-credited amounts. The
 * overall balance label is filled once from the host activity's "yue" intent extra. Selecting a
 * tab sets the status field, swaps between the two child fragments in the dao_fragment container,
 * and requests the total for that status. The reply reads status again when it arrives and writes
 * the matching caption and amount into the bottom bar. Failed requests are reported through
 * PublicRequestHttp.getLqzqDate, together with the most recently built params map. The options
 * menu opens the promotion ranking screen, and the panel and withdrawal taps work like the
 * single-list balance screen.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.HuoDongTiActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.PromoteMoneyActivity;
import com.tt.yanzhum.my_ui.activity.PromoteRankingActivity;
import com.tt.yanzhum.my_ui.activity.RebateActivity;
import com.tt.yanzhum.my_ui.activity.TdjjActivity;
import com.tt.yanzhum.my_ui.adapter.BalanceAdapter;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;
import com.tt.yanzhum.my_ui.bean.yandao;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BalanceActivityFragments extends BaseFragment implements View.OnClickListener {

    View mRootView;
    Unbinder unbinder;
    private Intent intent;
    Context mContext;
    private TextView tv_balance;
    private ImageView null_iv;
    private RecyclerView balance_recycler;
    private TextView tv_mine_promotion_money;
    private TextView iv_mine_wages_img;
    private TextView tdjj_price;
    private RelativeLayout bottom_rela;
    private RelativeLayout rela;


    private Map<String, String> params;


    /**
     * Holds the child fragment currently shown in dao_fragment. switchContent compares the target
     * against it to skip a switch to the fragment already visible.
     */
    private Fragment mFragment = null;
    private NewPayDaoFragment newPayDaoFragment;
    private NewPayDaosFragment newPayDaosFragment;
    private TabLayout tabs_baopin_tabs;
    private TextView bottom_textview;
    private TextView bottom_textview1;
    /**
     * "2" goes with tab 0 and "1" with tab 1. The default matches tab 0, which TabLayout selects
     * when it is added first.
     */
    private String status = "2";//状态
    /**
     * Read from the host activity's intent in onCreate. If the extra is absent, the value is null
     * and the label shows "¥null", because string concatenation turns null into "null".
     */
    private String yue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        yue = getActivity().getIntent().getStringExtra("yue");
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.yidaiyilu/myTuiGuangJin", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.content_fragment_balances, container, false);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected would
        // never be invoked.
        setHasOptionsMenu(true);
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        return mRootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_set_m, menu);
        // A menu item with a custom action view does not pass taps to onOptionsItemSelected on its
        // own, so the listener forwards them by hand. The menu resource must give action_edit an
        // action view; otherwise getActionView returns null and the next line throws.
        final MenuItem item = menu.findItem(R.id.action_edit);

        item.getActionView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击跳转到推广排行界面
        startActivity(new Intent(getActivity(), PromoteRankingActivity.class));
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        bottom_textview = (TextView) mRootView.findViewById(R.id.bottom_textview);
        bottom_textview1 = (TextView) mRootView.findViewById(R.id.bottom_textview1);
        bottom_rela = (RelativeLayout) mRootView.findViewById(R.id.bottom_rela);
        rela = (RelativeLayout) mRootView.findViewById(R.id.rela);
        tabs_baopin_tabs = (TabLayout) mRootView.findViewById(R.id.tabs_baopin_tabs);
        tabs_baopin_tabs.setBackgroundColor(getResources().getColor(R.color.white));
        rela.setBackgroundColor(getResources().getColor(R.color.white));
        bottom_rela.setBackgroundColor(getResources().getColor(R.color.white));
        balance_recycler = (RecyclerView) mRootView.findViewById(R.id.balance_recycler);
        tv_balance = (TextView) mRootView.findViewById(R.id.tv_balance);
        // Set once here. Tab switches only update the bottom bar, never this label.
        tv_balance.setText("¥" + yue);
        null_iv = (ImageView) mRootView.findViewById(R.id.null_iv);//空

        mRootView.findViewById(R.id.sq_tx).setOnClickListener(this);
        mRootView.findViewById(R.id.balance_rebate).setOnClickListener(this);
        mRootView.findViewById(R.id.balance_commission).setOnClickListener(this);
        mRootView.findViewById(R.id.balance_tdjj).setOnClickListener(this);
        mRootView.findViewById(R.id.sq_tx).setOnClickListener(this);

        tv_mine_promotion_money = (TextView) mRootView.findViewById(R.id.tv_mine_promotion_money);
        iv_mine_wages_img = (TextView) mRootView.findViewById(R.id.iv_mine_wages_img);
        tdjj_price = (TextView) mRootView.findViewById(R.id.tdjj_price);


        // The trailing indexes are the positions the tab listener switches on. Reordering these
        // calls would swap which status each tab requests.
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("已到账")); //0
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("未到账")); //1
        // The listener is attached after both tabs exist, so the automatic selection of the first
        // added tab does not fire it. For that reason, the initial request is made explicitly at
        // the end of init.
        tabs_baopin_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // status has to be set before getPromotePriceInfo runs, because that
                        // method copies the field into the request parameters.
                        status = "2";
                        switchContent(mFragment, newPayDaoFragment);
                        getPromotePriceInfo();//推广价格
                        break;
                    case 1:
                        status = "1";
                        switchContent(mFragment, newPayDaosFragment);
                        getPromotePriceInfo();//推广价格
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // Both child fragments must exist before any tab callback, because switchContent receives
        // the fields created here.
        initFragment();

        getPromotePriceInfo();//推广价格

    }

    /**
     * 推广价格
     */
    private void getPromotePriceInfo() {
        DisposableObserver disposableObserver = new DisposableObserver<HttpResult<yandao>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<yandao> promotePriceInfoHttpResult) {
                if (promotePriceInfoHttpResult.isOk()) {
                    // The branch uses status as it is when the reply arrives, not when the request
                    // was sent. If the user changes tabs before an older reply lands, that reply
                    // is captioned for the newly selected tab.
                    if (status.equals("2")) {
                        bottom_textview.setText("已到账金额");
                        // Produces text such as "￥ 12.5", with a full-width currency sign and a
                        // space, unlike the "¥" used for the top balance.
                        bottom_textview1.setText("￥ " + promotePriceInfoHttpResult.getData().getYi_dao_zhang());
                    } else {
                        bottom_textview.setText("未到账金额");
                        bottom_textview1.setText("￥ " + promotePriceInfoHttpResult.getData().getDai_dao_zhang());
                    }
                } else {
                    // params is read at failure time, so the logged map is whichever one
                    // getPromotePriceInfo built most recently. The failed result is then passed to
                    // ResultHandleHelper.Handle.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/myTuiGuangJin", params, promotePriceInfoHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, promotePriceInfoHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport error is only logged, and the bottom bar keeps its previous caption
                // and amount.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/myTuiGuangJin", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("type", "1");
        // Sends "2" or "1" from the current tab, which is how one endpoint returns the credited or
        // not-yet-credited total.
        params.put("status", status);
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getPromotePriceInfos(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * Both children are created up front, but only the first is attached, using replace. The
     * second is added on the first switch to tab 1, and mFragment records which one is visible.
     */
    private void initFragment() {
        newPayDaoFragment = NewPayDaoFragment.newInstance();
        newPayDaosFragment = NewPayDaosFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.dao_fragment, newPayDaoFragment).commit();//默认添加第一个fragment
        mFragment = newPayDaoFragment;
    }

    /**
     * Returns without doing anything when the target is already current. Otherwise it updates
     * mFragment first and then commits a hide/add or a hide/show. Example: the first visit to tab
     * 1 hides newPayDaoFragment and adds newPayDaosFragment. Returning to tab 0 finds
     * newPayDaoFragment already added, so it is only shown again, and both children keep their
     * state.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mFragment != to) {
            mFragment = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {//若没有被添加，先隐藏当前fragment，添加要显示的，否则直接隐藏当前显示要显示的
                transaction.hide(from).add(R.id.dao_fragment, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * 推广单列表
     */
    private void getPromoteOrderList() {
        DisposableObserver disposableObserver = new DisposableObserver<HttpResult<List<PromoteOrder>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<PromoteOrder>> bean) {
                LogUtil.s(" 余额数据 22 Balance " + bean);
                if (bean.isOk()) {
                    List<PromoteOrder> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        BalanceAdapter balanceAdapter = new BalanceAdapter(data);
                        balance_recycler.setAdapter(balanceAdapter);
                        balance_recycler.setVisibility(View.VISIBLE);
                    } else {
                        balance_recycler.setVisibility(View.GONE);
                        tv_mine_promotion_money.setText("¥0.00");
                        iv_mine_wages_img.setText("¥0.00");
                        tdjj_price.setText("¥0.00");
                        tv_balance.setText("¥0.00");
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/orderList", params, bean.getMessage());

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/orderList", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("page", "1");
        params.put("type", "0");
        params.put("status", "0");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));
        HttpMethods.getInstance().getPromoteOrderList(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    @Override
    public void onClick(View v) {
        // Each panel case opens its detail screen and logs a click with the same "PromotionMoney"
        // label, while sq_tx goes to tiXian.
        switch (v.getId()) {
            case R.id.balance_commission:
                intent = new Intent(mContext, PromoteMoneyActivity.class);
                startActivity(intent);
                UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "PromotionMoney", "");

                break;
            case R.id.balance_rebate:
                intent = new Intent(mContext, RebateActivity.class);
                startActivity(intent);
                UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "PromotionMoney", "");
                break;
            case R.id.balance_tdjj:
                intent = new Intent(mContext, TdjjActivity.class);
                startActivity(intent);
                UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "PromotionMoney", "");
                break;
            case R.id.sq_tx:
                tiXian();
                break;
            default:
                break;
        }

    }

    //申请提现
    private void tiXian() {
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ApplyForMoney", "");
        // Unlike the single-list screen, this one opens HuoDongTiActivity and adds a "hide" extra.
        Intent intent = new Intent(mContext, HuoDongTiActivity.class);
        intent.putExtra("activityName", "申请提现");
        intent.putExtra("hide", "hide");
        String phoneNumber = UserData.getInstance(mContext).getPhoneNumber();

        // The session token and the phone number are both read at click time and appended as query
        // parameters. A null phone number appears as the text "null" in the address.
        intent.putExtra("activityUrl", "https://m.shop.example/app_spread_cash.html?token=" + UserData.getInstance(mContext).getSessionToken() + "&userIdIphone=" + phoneNumber);
        startActivity(intent);
    }


}
