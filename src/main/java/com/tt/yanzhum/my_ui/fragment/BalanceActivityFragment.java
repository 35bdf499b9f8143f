/*
 * Shows the user's promotion earnings. When the view is created, it binds the amount labels, the
 * order list and a placeholder image. It then sends two independent requests through the
 * HttpMethods singleton: one for the four amount figures and one for the first page of promotion
 * orders. Each request has its own DisposableObserver, which is added to the inherited
 * compositeDisposable, and both replies write straight into the bound views. The only state the
 * two replies share is priceInfoLoaded, which stops the order-list reply from overwriting amounts
 * the price reply already set. Taps on the three amount panels open detail screens, and the
 * withdrawal button opens a web page; each tap also sends a click statistic.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.my_ui.activity.PromoteMoneyActivity;
import com.tt.yanzhum.my_ui.activity.RebateActivity;
import com.tt.yanzhum.my_ui.activity.TdjjActivity;
import com.tt.yanzhum.my_ui.adapter.BalanceAdapter;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;
import com.tt.yanzhum.my_ui.bean.PromotePriceInfo;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BalanceActivityFragment extends BaseFragment implements View.OnClickListener {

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

    private Map<String, String> params;
    /**
     * Set to true only by a successful price reply and read only by the order-list reply. init
     * resets it, so a view created again after the old one is destroyed starts from false, even
     * though the fragment instance and this field outlive the view.
     */
    private boolean priceInfoLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android calls onCreate before onCreateView, so mContext is already set when init builds
        // the layout manager and the request parameters from it.
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event every time the fragment resumes, including on return from any
        // screen opened by the click handlers below, so one visit can produce several events.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.yidaiyilu/myTuiGuangJin", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.content_fragment_balance, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // init must run after mRootView is assigned, because every findViewById call in it goes
        // through that field.
        init();
        return mRootView;
    }

    private void init() {
        balance_recycler = (RecyclerView) mRootView.findViewById(R.id.balance_recycler);
        tv_balance = (TextView) mRootView.findViewById(R.id.tv_balance);
        null_iv = (ImageView) mRootView.findViewById(R.id.null_iv);//空

        mRootView.findViewById(R.id.sq_tx).setOnClickListener(this);
        mRootView.findViewById(R.id.balance_rebate).setOnClickListener(this);
        mRootView.findViewById(R.id.balance_commission).setOnClickListener(this);
        mRootView.findViewById(R.id.balance_tdjj).setOnClickListener(this);
        mRootView.findViewById(R.id.sq_tx).setOnClickListener(this);

        tv_mine_promotion_money = (TextView) mRootView.findViewById(R.id.tv_mine_promotion_money);
        iv_mine_wages_img = (TextView) mRootView.findViewById(R.id.iv_mine_wages_img);
        tdjj_price = (TextView) mRootView.findViewById(R.id.tdjj_price);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        balance_recycler.setLayoutManager(linearLayoutManager);
        // The two requests run independently and their responses can arrive in either order. When
        // the order list is empty, the zero amounts are shown only until the price reply arrives.
        priceInfoLoaded = false;
        getPromotePriceInfo();//推广价格
        getPromoteOrderList();

    }

    /**
     * 推广价格
     */
    private void getPromotePriceInfo() {
        DisposableObserver disposableObserver = new DisposableObserver<HttpResult<PromotePriceInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<PromotePriceInfo> promotePriceInfoHttpResult) {
                // Only a reply with isOk() touches the labels. A failed result, or a call that
                // ends in onError, leaves them as the layout or the order-list reply left them.
                if (promotePriceInfoHttpResult.isOk()) {
                    priceInfoLoaded = true;
                    // The labels are paired with getters by position in this block, not by name:
                    // tv_balance gets getYu_e, iv_mine_wages_img gets getYong_jin, tdjj_price gets
                    // getWages and tv_mine_promotion_money gets getFanli. A value of 12.5 is shown
                    // as "¥12.5", because no number formatting is applied.
                    tv_balance.setText("¥" + promotePriceInfoHttpResult.getData().getYu_e());
                    iv_mine_wages_img.setText("¥" + promotePriceInfoHttpResult.getData().getYong_jin());
                    tdjj_price.setText("¥" + promotePriceInfoHttpResult.getData().getWages());
                    tv_mine_promotion_money.setText("¥" + promotePriceInfoHttpResult.getData().getFanli());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // A new map is built per request but stored in the shared params field, so the next
        // request overwrites it. Hashtable rejects null values, so put throws NullPointerException
        // if the session token or the app version is null.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("type", "0");
        params.put("page", "1");
        params.put("Status", "1");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getPromotePriceInfo(disposableObserver, params);
        // Registering the observer with compositeDisposable keeps it with the fragment's other
        // subscriptions, so they can be disposed together.
        compositeDisposable.add(disposableObserver);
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
                if (bean.isOk()) {
                    List<PromoteOrder> data = bean.getData();
                    // A null list and an empty list both count as "no orders". The placeholder
                    // image is shown, the list is hidden, and all four amount labels are reset to
                    // ¥0.00 unless the price request has already set them.
                    if (data != null && data.size() > 0) {
                        // Each successful non-empty reply builds a new BalanceAdapter over the
                        // returned list, replacing whatever adapter the RecyclerView had.
                        BalanceAdapter balanceAdapter = new BalanceAdapter(data);
                        balance_recycler.setAdapter(balanceAdapter);
                        null_iv.setVisibility(View.GONE);
                        balance_recycler.setVisibility(View.VISIBLE);
                    } else {
                        null_iv.setVisibility(View.VISIBLE);
                        balance_recycler.setVisibility(View.GONE);
                        if (!priceInfoLoaded) {
                            tv_mine_promotion_money.setText("¥0.00");
                            iv_mine_wages_img.setText("¥0.00");
                            tdjj_price.setText("¥0.00");
                            tv_balance.setText("¥0.00");
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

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
        // Three of the cases open a detail screen and then log a click with the same
        // "PromotionMoney" label. Only sq_tx takes a separate path, and any other id falls through
        // to default and does nothing.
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

    /**
     * Logs an "ApplyForMoney" click, then opens HuoDongActivity with a title extra meaning "apply
     * for withdrawal" and a page address. The session token is read at click time and appended as
     * the token query parameter, so the page always receives the current token.
     */
    private void tiXian() {
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ApplyForMoney", "");
        Intent intent = new Intent(mContext, HuoDongActivity.class);
        intent.putExtra("activityName", "申请提现");
        intent.putExtra("activityUrl", "https://m.shop.example/app_spread_cash.html?token=" + UserData.getInstance(mContext).getSessionToken());
        startActivity(intent);
    }


}
