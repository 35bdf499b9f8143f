/*
 * Shows the user's wages as a header with the total and a RecyclerView list, and refreshes it on a
 * swipe. onCreateView inflates the layout, binds the views with ButterKnife, builds the list in
 * init and sends the first request through getMyWages. A pull-to-refresh resets page to 1 and
 * repeats that request. getMyWages stores its request parameters in the shared params field and
 * hands an observer to HttpMethods. The observer shows and closes a progress dialog, fills the
 * header and list or shows the empty view, and reports failures. The observer is added to
 * compositeDisposable, and the bindings are released in onDestroyView.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.ReceiveWagesInfoActivity;
import com.tt.yanzhum.my_ui.adapter.MyWagesAdapter;
import com.tt.yanzhum.my_ui.bean.MyWages;
import com.tt.yanzhum.utils.PublicRequestHttp;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 我的工资
 */
public class MyWagesActivityFragment extends BaseFragment {
    /**
     * Tag passed to Logger.t for this fragment's debug lines.
     */
    private static final String TAG = "MyWagesActivityFragment";
    @BindView(R.id.tv_my_wages_info)
    TextView tvMyWagesInfo;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls the
     * four bound TextViews.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_my_integral_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_my_integral_header_integral)
    TextView tvHeaderIntegral;
    @BindView(R.id.tv_my_integral_header_card)
    TextView tvHeaderCard;
    /**
     * Built once in init over wagesListBeen; later results are handed to it through setNewData.
     */
    MyWagesAdapter myIntegralAdapter;


    //下拉刷新，recyclerview
    private SwipeRefreshLayout swipe_gz;
    /**
     * Found by hand in init, not bound by ButterKnife.
     */
    private RecyclerView recycler_gz;
    /**
     * Empty-state view. It is shown in place of swipe_gz when a successful response carries an
     * empty wages list.
     */
    private LinearLayout null_ll;

    Context mContext;
    ProgressDialog progressDialog;
    /**
     * Page number sent with each request. In this class it is only reset to 1 by a refresh and
     * decremented by onError.
     */
    int page = 1;

    /**
     * Initial empty list given to the adapter. onNext reassigns this field to the server's list
     * rather than filling it in place.
     */
    List<MyWages.WagesListBean> wagesListBeen = new ArrayList<>();
    View mRootView;
    /**
     * Parameters of the latest request, kept in a field so that the failure reports in onNext and
     * onError can send them along with the endpoint name.
     */
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity, used as the Context for the progress dialog, the toasts and the
        // Intent.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_wages, container, false);
        // Looked up before binding because null_ll has no @BindView field.
        null_ll = (LinearLayout) mRootView.findViewById(R.id.null_ll);
        unbinder = ButterKnife.bind(this, mRootView);
        // init runs first so that swipe_gz and the adapter exist before any observer callback
        // touches them.
        init();
        getMyWages();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume records a page-view event with the class name and the wages endpoint.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.user/getMywages", "", "getMywages");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        swipe_gz = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_gz);
        // A swipe goes back to page 1 and reloads; the spinner is stopped in onNext or onError.
        swipe_gz.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMyWages();
            }
        });
        recycler_gz = (RecyclerView) mRootView.findViewById(R.id.recycler_gz);
        LinearLayoutManager liner = new LinearLayoutManager(activity);
        recycler_gz.setLayoutManager(liner);

        myIntegralAdapter = new MyWagesAdapter(wagesListBeen);
        recycler_gz.setAdapter(myIntegralAdapter);

    }


    private void getMyWages() {

        Logger.t(TAG).d("getUserIntegral() called");
        DisposableObserver<HttpResult<MyWages>> disposableObserver = new DisposableObserver<HttpResult<MyWages>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                // Shows a non-cancelable dialog when the subscription starts; onComplete or
                // onError cancels it.
                progressDialog = ProgressDialog.show(mContext, "", "正在获取工资信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<MyWages> result) {
                // Stops the swipe spinner for both OK and failed responses, so a refresh never
                // keeps spinning after a reply arrives.
                swipe_gz.setRefreshing(false);
                LogUtil.s("  工资数据 " + result);
                if (result.isOk()) {

                    tvHeaderTitle.setText("总额：");
                    // With null data only the header title changes; the total, the list and the
                    // card link keep their previous state.
                    if (result.getData()!=null) {
                        MyWages data = result.getData();
                        // Prefixes the total with a yuan sign, so a total of 120.5 is displayed as
                        // ¥120.5.
                        String myInt = "¥"+data.getWagesTotal();
                        tvHeaderIntegral.setText(myInt + "");
                        wagesListBeen = data.getWagesList();
                        LogUtil.s("  工资数据工资数据 " + wagesListBeen.size());
                        // A non-empty list replaces the adapter data and shows the list. An empty
                        // list hides swipe_gz and shows null_ll, and leaves the adapter's old rows
                        // in place.
                        if (wagesListBeen.size() > 0) {
                            myIntegralAdapter.setNewData(wagesListBeen);
                            null_ll.setVisibility(View.GONE);
                            swipe_gz.setVisibility(View.VISIBLE);
                        } else {
                            null_ll.setVisibility(View.VISIBLE);
                            swipe_gz.setVisibility(View.GONE);
                        }

                        // The card link appears only after a successful response with data. Its
                        // click records a click event and opens the same info screen as
                        // tvMyWagesInfo.
                        tvHeaderCard.setVisibility(View.VISIBLE);
                        tvHeaderCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Inside this anonymous listener, getClass() names the listener's
                                // class rather than the fragment's.
                                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v4.user/getMywages", "", "getMywages");
                                startReceiveWagesInfo();
                            }
                        });
                    }
                } else {

                    // Reports the endpoint, params and message to getLqzqDate. ResultHandleHelper
                    // then gets the first chance at the result, and the message is toasted only
                    // when it returns false.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/getMywages", params, result.getMessage());
                    if (!ResultHandleHelper.Handle(mContext, result)) {
                        Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                swipe_gz.setRefreshing(false);

                PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/getMywages", params, e.getMessage());
                // progressDialog stays null if onStart never ran.
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                page--;
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        };

        // A new Hashtable is built for each call. Hashtable rejects null values, so a null token
        // or version throws NullPointerException here.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getWages(disposableObserver, params);
        // Registered with the fragment's compositeDisposable so that it can be disposed together
        // with the fragment's other subscriptions.
        compositeDisposable.add(disposableObserver);
    }

    /**
     * The click is wired through the ViewBinding's debouncing listener, not through a listener set
     * in init.
     */
    @OnClick(R.id.tv_my_wages_info)
    public void onViewClicked() {
        startReceiveWagesInfo();
    }

    /**
     * Shared by the info text click and the header card click.
     */
    private void startReceiveWagesInfo() {
        //领取薪资说明
        startActivity(new Intent(mContext, ReceiveWagesInfoActivity.class));
    }


}
