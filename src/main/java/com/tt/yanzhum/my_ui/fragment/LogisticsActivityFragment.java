/*
 * Shows the logistics trail of a single order. The order id comes from the hosting activity's
 * intent in onCreate. onCreateView inflates and binds the layout, attaches an adapter over a
 * shared list, and fires one order-track request. The request observer shows a progress dialog
 * when it starts, fills the header text and list on a successful result, reports a failed result
 * or an error through PublicRequestHttp, and closes the dialog on error or completion. A copy
 * button puts the displayed order-number text on the clipboard.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.tt.yanzhum.my_ui.adapter.TrackAdapter;
import com.tt.yanzhum.my_ui.bean.OrderTrack;
import com.tt.yanzhum.utils.PublicRequestHttp;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 物流信息
 */
public class LogisticsActivityFragment extends BaseFragment {
    private static final String TAG = "LogisticsActivityFragme";
    @BindView(R.id.tv_logistics_order_id)
    TextView tvLogisticsOrderId;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_order_id_copy)
    Button tvLogisticsOrderIdCopy;
    @BindView(R.id.rl_logistics_top)
    RelativeLayout rlLogisticsTop;
    @BindView(R.id.tv_logistics_tip)
    TextView tvLogisticsTip;
    @BindView(R.id.vw_logistics_divider)
    View vwLogisticsDivider;
    @BindView(R.id.lv_logistics_content)
    ListView lvLogisticsContent;
    View rootView;
    Context mContext;
    String orderId;
    ClipboardManager clipboardManager;
    TrackAdapter trackAdapter;
    ProgressDialog progressDialog;
    Unbinder unbinder;

    /**
     * The adapter holds this same list instance, so setTrackInfo updates it in place rather than
     * replacing it.
     */
    List<OrderTrack.LogBean> logBeanList = new ArrayList<>();
    /**
     * 网络请求参数
     */
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The key "OrderId" must match the extra the launching activity sets; if it is absent,
        // orderId is null and is sent as order_id as-is.
        orderId = getActivity().getIntent().getStringExtra("OrderId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, sends "pv", this class's name and the order-track path to
        // PublicRequestHttp.getMessag_eDate.
        PublicRequestHttp.getMessag_eDate( getActivity(), "pv", this.getClass().getName(), "v4.order/orderTrack", "");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_logistics, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // init must run before getOrderTrack so the adapter exists when a result arrives.
        init();
        getOrderTrack();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_logistics_order_id_copy)
    public void onViewClicked() {
        // The ClipboardManager is fetched once, on the first tap, and reused afterwards.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // Copies the label text exactly as displayed, prefix included: for a third-party order id
        // of 123 the clipboard receives "订单编号：123".
        ClipData orderNumber = ClipData.newPlainText("OrderNumber", tvLogisticsOrderId.getText().toString());
        clipboardManager.setPrimaryClip(orderNumber);
        Toast.makeText(mContext, "订单编号已复制", Toast.LENGTH_SHORT).show();
    }

    private void init() {
        trackAdapter = new TrackAdapter(mContext, logBeanList);
        lvLogisticsContent.setAdapter(trackAdapter);
    }

    /**
     * 获取物流信息
     */
    private void getOrderTrack() {
        DisposableObserver<HttpResult<OrderTrack>> disposable = new DisposableObserver<HttpResult<OrderTrack>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                // ProgressDialog.show already displays the dialog; the dialog is stored so the
                // terminal callbacks can cancel it.
                progressDialog = ProgressDialog.show(mContext, "", "正在获取物流信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult< OrderTrack > s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                // A result that is not ok is logged with its server message and then handed to
                // ResultHandleHelper; the dialog stays open until onComplete or onError.
                if (s.isOk()) {
                    setTrackInfo(s.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderTrack",params , s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderTrack",params , e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("order_id", orderId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getOrderTrack(disposable, params);
        // The observer is added to the base class's compositeDisposable after the subscription is
        // made.
        compositeDisposable.add(disposable);
    }
    /**
     * 设置物流信息
     *
     * @param track 物流信息
     */
    private void setTrackInfo(OrderTrack track) {
        tvLogisticsOrderId.setText("订单编号：" + track.getThird_order_id());
        tvLogisticsCompany.setText("承运单位：" + track.getExpress());
        // The old entries are cleared first so a repeated load does not append duplicates.
        logBeanList.clear();
        // If getLog returns null, addAll throws and the exception is swallowed, which leaves the
        // list empty and skips notifyDataSetChanged.
        try {
            logBeanList.addAll(track.getLog());
            trackAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }
}
