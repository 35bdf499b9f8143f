/*
 * Shows three rebate amounts: total, pending and available. onCreateView inflates the layout, and
 * init finds the three text views and starts one request. The reply either fills each view with a
 * "¥" prefix or, when the result is not ok or the request errors, passes the request parameters
 * and the message to PublicRequestHttp. onResume separately reports a page view each time the page
 * resumes.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.my_ui.bean.PromotePriceInfo;
import com.tt.yanzhum.utils.PublicRequestHttp;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

/**
 * 返利
 */
public class Revate1ActivityFragment extends BaseFragment {

    /**
     * Root view, set in onCreateView and searched by init.
     */
    private View              inflate;
    private TextView          tv_promote_money_total_amount;
    private TextView          tv_promote_money_pending_account;
    private TextView          tv_promote_money_can_use;
    /**
     * Rebuilt for each request and kept as a field so the failure callbacks can pass on the same
     * parameters.
     */
    private Map<String,String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.revate1_falayot, container, false);
        // Must come after the inflate, because init searches the inflated root.
        init();
        return inflate;
    }

    private void init() {
        tv_promote_money_total_amount = inflate.findViewById(R.id.tv_promote_money_total_amount);
        tv_promote_money_pending_account = inflate.findViewById(R.id.tv_promote_money_pending_account);
        tv_promote_money_can_use = inflate.findViewById(R.id.tv_promote_money_can_use);
        // Runs on each view creation, so the amounts reload whenever the pager recreates this
        // page's view.
        getPromoteOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, unlike the data request, which runs only when the view is created.
        PublicRequestHttp.getMessag_eDate(Revate1ActivityFragment.this.getActivity(), "pv",Revate1ActivityFragment.this.getClass().getName(),"v4.yidaiyilu/myTuiGuangJin","");

    }

    private void getPromoteOrderList() {
        DisposableObserver<HttpResult<PromotePriceInfo>> disposableObserver = new DisposableObserver<HttpResult<PromotePriceInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<PromotePriceInfo> httpResult) {
                // When the result is not ok, no text is set and the views keep their layout
                // defaults.
                if(httpResult.isOk()){
                    PromotePriceInfo promotePriceInfo = httpResult.getData();
                    // For example, a fanli of "12.5" shows as "¥12.5".
                    tv_promote_money_total_amount.setText("¥"+promotePriceInfo.getFanli());
                    tv_promote_money_pending_account.setText("¥"+promotePriceInfo.getDai_dao_zhang());
                    tv_promote_money_can_use.setText("¥"+promotePriceInfo.yi_dao_zhang);
                }else{
                    PublicRequestHttp. getLqzqDate(Revate1ActivityFragment.this.getActivity(),"v4.yidaiyilu/myTuiGuangJin",params,httpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp. getLqzqDate(Revate1ActivityFragment.this.getActivity(),"v4.yidaiyilu/myTuiGuangJin",params,e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        };
        // Filled before the request starts, so the callbacks that read this field later see this
        // request's map; page, type and status are fixed values.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("page", "1");
        params.put("type", "2");
        params.put("status", "1");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));
        HttpMethods.getInstance().getPromotePriceInfo(disposableObserver, params);
        // Added to the inherited CompositeDisposable, so disposing that composite also disposes
        // this request.
        compositeDisposable.add(disposableObserver);
    }
}
