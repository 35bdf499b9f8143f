/*
 * Lets the user pick at most one coupon for an order and returns the chosen coupon id to the
 * launching activity. onCreate reads the SKU ids and any earlier coupon choice from the activity's
 * intent. onCreateView binds the views, wires the tabs and the list, then requests the usable and
 * unusable coupons for those SKUs. The response is kept in orderCanUseCoupon, labels both tabs
 * with counts, re-marks the earlier choice and fills the shared couponList. Switching tabs refills
 * couponList from orderCanUseCoupon; clicks on the usable tab toggle one selection and keep
 * couponId in step, and the submit button sends couponId back with RESULT_OK.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.shopping_ui.adapter.SelectCouponAdapter;
import com.tt.yanzhum.shopping_ui.bean.OrderCanUseCoupon;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 选择优惠券界面
 */
public class SelectCouponActivityFragment extends BaseFragment {
    /**
     * The hosting activity, captured in onCreate; used for the adapter, the progress dialog,
     * toasts and the request parameters.
     */
    Context mContext;
    View rootView;
    Unbinder unbinder;
    @BindView(R.id.tbl_select_coupon_main_tab)
    TabLayout tblSelectCouponMainTab;
    @BindView(R.id.lv_select_coupon_content)
    ListView lvSelectCouponContent;
    @BindView(R.id.btn_select_coupon_submit)
    Button btnSelectCouponSubmit;
    SelectCouponAdapter selectCouponAdapter;

    /**
     * Sent as the "sku_id" request parameter, exactly as received in the "SkuIds" extra.
     */
    String skuIds;
    /**
     * The current choice. It starts as the "CouponId" extra (null if absent), becomes "" when the
     * user deselects, and is what submit returns.
     */
    String couponId;
    /**
     * Stays null until a successful response, which is why the tab listener checks it before
     * reading either group.
     */
    OrderCanUseCoupon orderCanUseCoupon;
    /**
     * True while the usable tab is shown. It gates item clicks and is passed to the adapter on
     * each tab switch.
     */
    boolean isCanSelect = true;

    /**
     * The adapter is built on this one instance, so every refill goes through clear and addAll
     * rather than assigning a new list, or the adapter would keep showing stale rows.
     */
    List<OrderCanUseCoupon.CouponArrBean> couponList = new ArrayList<>();

    public SelectCouponActivityFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the context and the intent extras come from the host activity, so this fragment
        // depends on being attached when onCreate runs.
        mContext = getActivity();
        skuIds = getActivity().getIntent().getStringExtra("SkuIds");
        couponId = getActivity().getIntent().getStringExtra("CouponId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_coupon, container, false);
        // Binding has to come first because init and the response handler use the bound tab
        // layout, list and button.
        unbinder = ButterKnife.bind(this, rootView);
        tblSelectCouponMainTab.setBackgroundColor(getResources().getColor(R.color.white));
        // init builds the adapter before the request starts, so onNext always finds
        // selectCouponAdapter ready to notify.
        init();
        getOrderCanUseCoupon();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view on every resume, not only on first creation.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.order/selectCoupon", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binding object created in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_select_coupon_submit)
    public void onViewClicked() {
        Intent resultIntent = new Intent();
        // If the user changed nothing, this hands back the same value the caller passed in.
        resultIntent.putExtra("CouponId", couponId);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    private void init() {
        //设置Indicator的宽度
        UtilsHelper.setIndicator(mContext, tblSelectCouponMainTab, 20, 20);
        // Only selection matters; unselect and reselect leave the list unchanged.
        tblSelectCouponMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared first so rows from the previous tab never mix with the new one.
                couponList.clear();
                // Matches on the prefix because onNext rewrites the label with a count, for
                // example "可用优惠券(3)", which still starts with "可用".
                if (tab.getText().toString().startsWith("可用")) {//可用优惠券
                    isCanSelect = true;
                    if (orderCanUseCoupon != null && orderCanUseCoupon.getUsable() != null) {
                        if (orderCanUseCoupon.getUsable().getCoupon_arr() != null) {
                            couponList.addAll(orderCanUseCoupon.getUsable().getCoupon_arr());
                        }
                    }
                    btnSelectCouponSubmit.setVisibility(View.VISIBLE);
                } else {//不可用优惠券
                    isCanSelect = false;
                    if (orderCanUseCoupon != null && orderCanUseCoupon.getUn_usable() != null) {
                        if (orderCanUseCoupon.getUn_usable().getCoupon_arr() != null) {
                            couponList.addAll(orderCanUseCoupon.getUn_usable().getCoupon_arr());
                        }
                    }
                    btnSelectCouponSubmit.setVisibility(View.GONE);
                }
                // The adapter is told the mode before redrawing, so rows on the unusable tab
                // render as not selectable.
                selectCouponAdapter.setCanSelect(isCanSelect);
                selectCouponAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        selectCouponAdapter = new SelectCouponAdapter(mContext, couponList);
        selectCouponAdapter.setCanSelect(isCanSelect);
        lvSelectCouponContent.setAdapter(selectCouponAdapter);

        // Clicks build a single-choice selection over couponList.
        lvSelectCouponContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.t(TAG).d("onItemClick() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
                // Rows on the unusable tab ignore clicks, so couponId cannot pick up an unusable
                // coupon.
                if (!isCanSelect) {
                    return;
                }
                // Example with three rows where row 0 is selected and row 2 is clicked: row 2
                // becomes selected and couponId takes its id, while rows 0 and 1 are cleared.
                // Clicking row 2 again clears it and sets couponId to "".
                for (int i = 0; i < couponList.size(); i++) {
                    if (i == position) {
                        if (couponList.get(i).isSelected()) {
                            couponList.get(i).setSelected(false);
                            couponId = "";
                        } else {
                            couponList.get(i).setSelected(true);
                            couponId = couponList.get(i).getCoupon_id() + "";
                        }
                    } else {
                        couponList.get(i).setSelected(false);
                    }
                }
                selectCouponAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getOrderCanUseCoupon() {

        DisposableObserver<HttpResult<OrderCanUseCoupon>> disposableObserver = new DisposableObserver<HttpResult<OrderCanUseCoupon>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                // The dialog shown here is closed by onError (dismiss) or onComplete (cancel).
                progressDialog = ProgressDialog.show(mContext, "", "正在获取优惠券信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<OrderCanUseCoupon> result) {
                Logger.t(TAG).d("onNext() called with: s = [" + result + "]");
                if (result.isOk()) {
                    orderCanUseCoupon = result.getData();
                    // Tab 0 is the usable tab and tab 1 the unusable one; a usable count of 3
                    // gives the label "可用优惠券(3)".
                    tblSelectCouponMainTab.getTabAt(0).setText("可用优惠券(" + orderCanUseCoupon.getUsable().getNum() + ")");
                    tblSelectCouponMainTab.getTabAt(1).setText("不可用优惠券(" + orderCanUseCoupon.getUn_usable().getNum() + ")");

                    // Re-marks the coupon chosen earlier. The id is compared as text, so coupon id
                    // 57 matches a couponId of "57", while a null couponId matches nothing.
                    for (int i = 0; i < orderCanUseCoupon.getUsable().getCoupon_arr().size(); i++) {
                        if (String.valueOf(orderCanUseCoupon.getUsable().getCoupon_arr().get(i).getCoupon_id()).equals(couponId)) {
                            orderCanUseCoupon.getUsable().getCoupon_arr().get(i).setSelected(true);
                            break;
                        }
                    }

                    // Shows the usable group, matching the initial isCanSelect of true.
                    couponList.clear();
                    couponList.addAll(orderCanUseCoupon.getUsable().getCoupon_arr());
                    selectCouponAdapter.notifyDataSetChanged();
                } else {
                    // On a failed result the failure is reported together with the request params,
                    // then the helper handles the message.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/selectCoupon", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Reports the exception with the same params, closes the dialog and asks the user
                // to retry.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/selectCoupon", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "更新优惠信息失败请重新操作", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        };

        // compositeDisposable is inherited from BaseFragment.
        compositeDisposable.add(disposableObserver);
        // The params are assigned to the field before the request, because onNext and onError read
        // this field when they report.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuIds);
        params.put("client_type", "android");//  接口类型
        params.put("version", VersionUtil.getAppVersion(mContext));///	  版本
        // The response arrives through disposableObserver's onNext, then onComplete or onError.
        HttpMethods.getInstance().getOrderCanUseCoupon(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * Shared between getOrderCanUseCoupon and its observer callbacks.
     */
    private Map<String, String> params;//请求参数Hashtable
    ProgressDialog progressDialog;
    private static final String TAG = "SelectCouponActivityFra";
}
