/*
 * Shows the user's promotion commission: four amounts fetched from the server, plus a link to the
 * withdrawal records and a button that opens the withdrawal web page. `onCreate` captures the
 * context. `onCreateView` inflates and binds the views, then starts the request if the network is
 * up. The response passes through an RxJava observer into `setPromotePriceInfo`, which fills the
 * text views. The observer is added to the inherited `compositeDisposable` alongside the
 * fragment's other subscriptions.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.ApplicationRecordActivity;
import com.tt.yanzhum.my_ui.bean.PromotePriceInfo;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

/**
 * 提成佣金
 */
public class PromoteMoneyActivityFragment extends BaseFragment {

    private static final String TAG = "PromoteMoneyFragment";
    /**
     * Set by `onCreateView` and released in `onDestroyView`, so each created view is unbound
     * exactly once.
     */
    Unbinder unbinder;

    /**
     * Rebuilt on every `getPromotePriceInfo` call rather than reused.
     */
    private Map<String, String> params;
    private Context mContext;
    private View rootView;

    @BindView(R.id.tv_promote_money_total_amount)
    TextView tvPromoteMoneyTotalAmount;
    @BindView(R.id.tv_promote_money_pending_account)
    TextView tvPromoteMoneyPendingAccount;
    @BindView(R.id.tv_promote_money_can_use)
    TextView tvPromoteMoneyCanUse;
    @BindView(R.id.tv_promote_money_can_withdraw)
    TextView tvPromoteMoneyCanWithdraw;
    @BindView(R.id.rl_promote_money_application_record)
    RelativeLayout rlPromoteMoneyApplicationRecord;
    @BindView(R.id.btn_promote_money_withdraw)
    Button btnPromoteMoneyWithdraw;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured here, before any view exists, because `onCreateView` and the
        // click handlers all read `mContext`.
        mContext = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_promote_money, container, false);
        // Binding must happen before the request below, because a quick response writes straight
        // into the bound text views.
        unbinder = ButterKnife.bind(this, rootView);

        // With no network the request is skipped, so the amount views keep whatever text the
        // layout gives them.
        if (UserData.getInstance(mContext).isNetWorkOk()) {
            getPromotePriceInfo();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view ("pv") report each time the fragment resumes, not only on first
        // display.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.yidaiyilu/myTuiGuangJin", "");
    }

    @OnClick({R.id.rl_promote_money_application_record, R.id.btn_promote_money_withdraw})
    public void onViewClicked(View view) {
        // Both bound click ids arrive at this one handler; the view id picks the action, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.rl_promote_money_application_record:
                //提现记录
                openApplicationRecord();
                break;
            case R.id.btn_promote_money_withdraw:
                //提现统计
                tiXian();
                break;
        }
    }

    private void openApplicationRecord() {
        Intent intent = new Intent(mContext, ApplicationRecordActivity.class);
        startActivity(intent);
    }

    private void tiXian() {
        // Records a click statistic using the inherited `pageName` before opening the withdrawal
        // page.
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click",pageName, "ApplyForMoney", "");
        Intent intent = new Intent(mContext, HuoDongActivity.class);
        intent.putExtra("activityName", "申请提现");//现在的活动名称
        // The web page receives the current session token as a query parameter, so it sees the
        // same login as the app.
        intent.putExtra("activityUrl", "https://m.shop.example/app_spread_cash.html?token=" + UserData.getInstance(mContext).getSessionToken());//活动的H5路径
        startActivity(intent);
    }

    /**
     * 获取头部佣金显示
     */
    private void getPromotePriceInfo() {
        // The observer only logs in `onStart`, `onError` and `onComplete`; only `onNext` changes
        // what the user sees.
        DisposableObserver<HttpResult<PromotePriceInfo>> observer = new DisposableObserver<HttpResult<PromotePriceInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<PromotePriceInfo> promotePriceInfoHttpResult) {
                Logger.t(TAG).d("onNext() called with: s = [" + promotePriceInfoHttpResult + "]");
                // A successful result fills the views; any other result goes to the shared result
                // handler, and the views are left unchanged.
                if (promotePriceInfoHttpResult.isOk()) {
                    setPromotePriceInfo(promotePriceInfoHttpResult.getData());
                } else {
                    ResultHandleHelper.Handle(mContext, promotePriceInfoHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network or parsing errors are only logged, so the displayed amounts stay as they
                // were.
                Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        // `Hashtable` throws `NullPointerException` on a null value, so the session token and app
        // version must both be non-null here.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getPromotePriceInfo(observer, params);
        // The subscription is registered with the inherited `compositeDisposable`, so it can be
        // disposed together with the fragment's other subscriptions.
        compositeDisposable.add(observer);
    }

    /**
     * 设置佣金数据
     */
    private void setPromotePriceInfo(PromotePriceInfo promotePriceInfo) {
        // Each amount gets a "¥" prefix. For example, a commission of 12.50 shows as "¥12.50", and
        // the value is otherwise shown unformatted.
        tvPromoteMoneyTotalAmount.setText("¥" + promotePriceInfo.getYong_jin());
        tvPromoteMoneyPendingAccount.setText("¥" + promotePriceInfo.getDai_dao_zhang());
        tvPromoteMoneyCanUse.setText("¥" + promotePriceInfo.getUsed_money());
        tvPromoteMoneyCanWithdraw.setText("¥" + promotePriceInfo.getCan_tixian());
    }
}
