/*
 * Lists the user's coupons under three tabs, loading each state from the server and opening a
 * coupon's activity page when an entry is tapped. onCreateView binds the views, init sets up the
 * adapter and tab listener, and the first request loads state 1. Each tab selection requests state
 * 1, 2 or 3, chosen by the tab label's prefix. A successful response rewrites the three tab labels
 * with their counts and refills the shared couponList that the adapter displays. Both request
 * methods store their parameters in the shared params field, which their failure callbacks pass on
 * for logging.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.tt.yanzhum.my_ui.adapter.CouponAdapter;
import com.tt.yanzhum.my_ui.bean.ActivityLink;
import com.tt.yanzhum.my_ui.bean.Coupon;
import com.tt.yanzhum.utils.PublicRequestHttp;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 优惠券Fragment
 */
public class CouponManagementActivityFragment extends BaseFragment {
    /**
     * Tag passed to Logger for every log line of this fragment.
     */
    private static final String TAG = "CouponManageFragment";

    @BindView(R.id.lv_coupon_management_content)
    ListView lvCouponManagementContent;
    @BindView(R.id.tbl_coupon_management_main_tab)
    TabLayout tblCouponManagementMainTab;
    @BindView(android.R.id.empty)
    LinearLayout empty;

    Context mContext;
    View rootView;
    CouponAdapter couponAdapter;
    /**
     * The same list instance is handed to the adapter; it is cleared and refilled in place so the
     * adapter sees the new contents without being rebuilt.
     */
    List<Coupon.UserCouponBean> couponList;
    /**
     * Overwritten by every request; a failure callback reports whatever params holds at that
     * moment, which is the set built by the most recent request.
     */
    private Map<String, String> params;
    /**
     * Returned by binding in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    ProgressDialog progressDialog;
    /**
     * Sent as the page parameter; nothing in this class changes it from 1.
     */
    int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate so the adapter, toasts and requests have a context once the view is
        // built.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupon_management, container, false);
        // Binding must precede init, which uses the bound list view, tab layout and empty view.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        // Loads state 1 before any tab selection has happened.
        getCouponList("1");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view for this screen on every resume, passing the class name and the
        // coupon list endpoint.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.Coupon/couponList", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder exists only after onCreateView has run.
        unbinder.unbind();
    }

    private void init() {
        couponList = new ArrayList<>();
        couponAdapter = new CouponAdapter(mContext, couponList);
        couponAdapter.setOnClickListener(new CouponAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The tapped position indexes the current couponList contents, and the coupon id
                // is turned into a string by concatenation.
                getActivityUrl("" + couponList.get(position).getId());
            }
        });
        lvCouponManagementContent.setAdapter(couponAdapter);
        // The empty view shows while couponList has no entries.
        lvCouponManagementContent.setEmptyView(empty);

        tblCouponManagementMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.t(TAG).d("onTabSelected() called with: tab = [" + tab + "]");
                // Matched by prefix because setCouponInfo appends counts: after a response with
                // three unused coupons the first label reads 未使用(3), which still starts with 未使用,
                // so selecting it requests state 1.
                if (tab.getText().toString().startsWith("未使用")) {
                    getCouponList("1");
                } else if (tab.getText().toString().startsWith("已使用")) {
                    getCouponList("2");
                } else if (tab.getText().toString().startsWith("已过期")) {
                    getCouponList("3");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取优惠券信息
     */
    private void getCouponList(String state) {
        // A new observer per request; it is added to compositeDisposable after the call is made.
        DisposableObserver<HttpResult<Coupon>> couponInfoSubscriber = new DisposableObserver<HttpResult<Coupon>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<Coupon> data) {
                Logger.t(TAG).d("onNext() called with: s = [" + data + "]");
                if (data.isOk()) {
                    Coupon coupon = data.getData();
                    setCouponInfo(coupon);
                } else {
                    // The helper handles some result cases itself; the server message is shown
                    // only when it returns false.
                    if (!ResultHandleHelper.Handle(mContext, data)) {
                        Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Failed results are also reported together with the current params and the
                    // server message.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Coupon/couponList", params, data.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Coupon/couponList", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                // Network or parsing errors always produce a generic retry toast, unlike the
                // activity link request, which only logs.
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        // A fresh map each call replaces the previous request's parameters in the shared field.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("state", state);
        params.put("page", String.valueOf(page));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCouponList(couponInfoSubscriber, params);
        compositeDisposable.add(couponInfoSubscriber);
    }

    /**
     * 显示优惠券信息
     *
     * @param coupon 优惠券内容
     */
    private void setCouponInfo(Coupon coupon) {
        // Expects at least three tabs; each count is formatted with Locale.CHINA, so a count of 0
        // for used coupons gives 已使用(0).
        tblCouponManagementMainTab.getTabAt(0).setText(String.format(Locale.CHINA, "未使用(%d)", coupon.getState1_count()));
        tblCouponManagementMainTab.getTabAt(1).setText(String.format(Locale.CHINA, "已使用(%d)", coupon.getState2_count()));
        tblCouponManagementMainTab.getTabAt(2).setText(String.format(Locale.CHINA, "已过期(%d)", coupon.getState3_count()));
        // Clearing before addAll means the list shows only the latest response, never an
        // accumulation across tabs.
        couponList.clear();
        couponList.addAll(coupon.getUser_coupon());
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 请求活动地址
     */
    private void getActivityUrl(String coupon_id) {
        DisposableObserver<HttpResult<ActivityLink>> activityInfoSubscriber = new DisposableObserver<HttpResult<ActivityLink>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<ActivityLink> data) {
                Logger.t(TAG).d("onNext() called with: s = [" + data + "]");
                // On success the returned URL is passed under the activityUrl extra to
                // HuoDongActivity.
                if (data.isOk()) {
                    Intent intent = new Intent(mContext, HuoDongActivity.class);
                    intent.putExtra("activityUrl", data.getData().getActivity_url());
                    startActivity(intent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.activity/activityLink", params, data.getMessage());
                    if (!ResultHandleHelper.Handle(mContext, data)) {
                        Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.activity/activityLink", params, e.getMessage());
                // Errors here are reported and logged but show no toast to the user.
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        // Reuses the shared params field, so a later coupon list failure would report these
        // parameters only if no new list request has been built since.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("coupon_id", coupon_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getActivityLink(activityInfoSubscriber, params);
        compositeDisposable.add(activityInfoSubscriber);
    }
}
