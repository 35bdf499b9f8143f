/*
 * Loads an order's amount and products, lets the user pick one of two payment methods, fetches
 * that method's payment parameters and launches the matching SDK. It then asks the server to
 * confirm the result before opening the success page. Alipay runs on a worker thread and returns
 * through mAlipayHandler. WeChat returns through onWXPayResult, reachable via the static instance
 * set in onCreate and cleared in onDestroyView. The three requests share the params field, which
 * each one replaces before sending, and every observer is added to compositeDisposable.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.app.fastcore.utils.ToastUtils;
import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.PayProductAdapter;
import com.tt.yanzhum.my_ui.bean.OrderDetail;
import com.tt.yanzhum.shopping_ui.activity.PayActivity;
import com.tt.yanzhum.shopping_ui.activity.PaySuccessActivity;
import com.tt.yanzhum.shopping_ui.bean.AppPayResult;
import com.tt.yanzhum.shopping_ui.bean.OrderPayInfo;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.CustomDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付方式：订单金额和商品，选择微信或支付宝支付
 */
public class PayActivityFragment extends BaseFragment {
    private static final String TAG = "PayActivityFragment";
    /**
     * Marks a Message from the Alipay worker thread; handleMessage ignores any other what.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * These codes are sent as payment_type and also pick which SDK to launch. payType always holds
     * one of them.
     */
    private static final String ALIPAY = "1";
    private static final String WEIXINPAY = "2";

    /**
     * WXPayEntryActivity hands the WeChat pay result to the open pay page through this.
     */
    public static PayActivityFragment instance;

    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.ll_pay_product_container)
    LinearLayout llPayProductContainer;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.chb_pay_weixin)
    CheckBox chbPayWeixin;
    @BindView(R.id.chb_pay_zhifubao)
    CheckBox chbPayZhifubao;
    @BindView(R.id.btn_pay_to_pay)
    Button btnPayToPay;
    @BindView(R.id.rv_pay_product_content)
    RecyclerView rvPayProductContent;
    @BindView(R.id.ll_pay_weixin_container)
    LinearLayout llPayWeixinContainer;
    @BindView(R.id.ll_pay_zhifubao_container)
    LinearLayout llPayZhifubaoContainer;

    Context mContext;
    View rootView;
    Unbinder unbinder;
    /**
     * Opened in getPayResult's onStart and dismissed in onError or onComplete. It is null until
     * the first confirmation.
     */
    ProgressDialog progressDialog;
    /**
     * Created on the first WeChat payment and reused after that. It is unregistered in
     * onDestroyView.
     */
    private IWXAPI wxApi;
    /**
     * Rebuilt by each request just before sending. The observers' logging reads this field when
     * the callback runs, not a copy.
     */
    private Map<String, String> params;

    String orderId;
    /**
     * Defaults to WeChat. init also calls setPayType with it so the checkboxes match.
     */
    String payType = WEIXINPAY;
    /**
     * The same list object payProductAdapter holds, so it is cleared and refilled in place, never
     * replaced.
     */
    List<OrderDetail.ChildOrderBean> productList = new ArrayList<>();
    PayProductAdapter payProductAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The order id must be in the intent: it goes into a Hashtable when requests are built,
        // and a Hashtable throws on a null value.
        orderId = getActivity().getIntent().getStringExtra(PayActivity.ARG_ORDERID);
        // Set here and cleared in onDestroyView, so the WeChat callback reaches this fragment only
        // between those two points.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        // Views must be bound before init configures the RecyclerView and checkboxes, and before
        // any response tries to fill them.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        // The order detail request starts as soon as the view exists; its response fills price,
        // count and products.
        getOrderDetail();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.order/orderPay", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
        // wxApi exists only if a WeChat payment was started.
        if (wxApi != null)
            wxApi.unregisterApp();
        // Clearing the static reference keeps the WeChat callback from reaching a fragment whose
        // views are gone.
        instance = null;
    }

    private void init() {
        // Products scroll horizontally in a single row.
        rvPayProductContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        payProductAdapter = new PayProductAdapter(mContext, productList);
        rvPayProductContent.setAdapter(payProductAdapter);
        setPayType(WEIXINPAY);
    }

    /**
     * Tapping either whole container row, not just its checkbox, switches the method. The pay
     * button uses whatever payType holds at that moment.
     */
    @OnClick({R.id.btn_pay_to_pay, R.id.ll_pay_weixin_container, R.id.ll_pay_zhifubao_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_weixin_container:
                setPayType(WEIXINPAY);
                break;
            case R.id.ll_pay_zhifubao_container:
                setPayType(ALIPAY);
                break;
            case R.id.btn_pay_to_pay:
                getPayInfo(orderId, payType);
                break;
        }
    }

    /**
     * 选择支付方式，两个选项只勾选一个
     */
    private void setPayType(String type) {
        // For example, ALIPAY ("1") checks chbPayZhifubao and unchecks chbPayWeixin. payType is
        // stored first, so a pay tap right after uses the new method.
        payType = type;
        chbPayWeixin.setChecked(WEIXINPAY.equals(type));
        chbPayZhifubao.setChecked(ALIPAY.equals(type));
    }

    /**
     * 获取订单金额和商品
     */
    private void getOrderDetail() {
        DisposableObserver<HttpResult<OrderDetail>> disposableObserver = new DisposableObserver<HttpResult<OrderDetail>>() {
            @Override
            public void onNext(@NonNull HttpResult<OrderDetail> result) {
                // On a failed result the message is logged with the request params and passed to
                // ResultHandleHelper, and the page keeps its empty values.
                if (result.isOk()) {
                    setOrderInfo(result.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderDetail", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderDetail", params, e.getMessage());
                Toast.makeText(mContext, "获取订单信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        // The map is built after the observer but before the call, so the observer's logging sees
        // this map.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("order_id", orderId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getOrderDetail(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    private void setOrderInfo(OrderDetail orderDetail) {
        // A null body leaves whatever was shown before.
        if (orderDetail == null) return;
        // The price is shown as the server returns it, prefixed with ¥ and a space, with no
        // reformatting.
        tvPayPrice.setText("¥ " + orderDetail.getPay_goods_price());
        productList.clear();
        // count sums each child order's num, so children with 2 and 3 give "共5件商品". With no child
        // orders the count is 0.
        int count = 0;
        if (orderDetail.getChild_order() != null) {
            productList.addAll(orderDetail.getChild_order());
            for (OrderDetail.ChildOrderBean product : orderDetail.getChild_order()) {
                count += product.getNum();
            }
        }
        tvPayCount.setText(String.format(Locale.CHINA, "共%d件商品", count));
        // The list was changed in place, so the adapter sharing it only needs a refresh.
        payProductAdapter.notifyDataSetChanged();
    }

    /**
     * 获取订单支付信息，调起微信或支付宝
     */
    private void getPayInfo(final String orderNumber, final String type) {
        DisposableObserver<HttpResult<OrderPayInfo>> disposableObserver = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> object) {
                if (object.isOk()) {
                    // type is the method captured when the request was made, not payType now, so
                    // switching after tapping pay does not change which SDK opens.
                    if (type.equals(WEIXINPAY)) {
                        PayReq req = new PayReq();
                        req.appId = object.getData().getAppid();
                        req.partnerId = object.getData().getPartnerid();
                        req.prepayId = object.getData().getPrepayid();
                        req.nonceStr = object.getData().getNoncestr();
                        // The long timestamp is turned into a string by concatenating it with "".
                        req.timeStamp = object.getData().getTimestamp() + "";
                        req.packageValue = "Sign=WXPay";
                        req.sign = object.getData().getSign();
                        // orderType 1: WXPayEntryActivity hands the result back to this page
                        req.extData = "{oid=\"" + orderNumber + "\",orderType=\"1\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();
                        Logger.t(TAG).d("onNext: req=" + req.toString());
                        // Created and registered once before the first sendReq; later WeChat
                        // payments reuse it.
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        }
                        // sendReq only hands off to WeChat. The outcome arrives later through
                        // onWXPayResult.
                        wxApi.sendReq(req);
                    } else {
                        // Passed unchanged to payV2.
                        final String payInfo = object.getData().getOrderStr();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the user finishes in Alipay, which is why it
                                // runs on a new thread. The true argument lets the SDK show its
                                // loading view.
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(payInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map goes back to the main thread through
                                // mAlipayHandler, since this worker thread must not touch the UI.
                                mAlipayHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    }
                } else {
                    // Failures are logged under the orderPay endpoint name, matching the request
                    // just made.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderPay", params, object.getMessage());
                    ResultHandleHelper.Handle(mContext, object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderPay", params, e.getMessage());
                Toast.makeText(mContext, "获取支付信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("payment_type", type);
        params.put("order_id", orderNumber);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getOrderPayInfo(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 支付宝支付结果Handle
     */
    @SuppressLint("HandlerLeak")
    private Handler mAlipayHandler = new Handler() {
        // The Handler is built with the no-argument constructor, so messages run on the looper of
        // the thread that created the fragment.
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only resultStatus is read. "9000" triggers server confirmation with code "9000",
                // "8000" does nothing, and any other value shows 支付失败.
                String resultStatus = payResult.getResultStatus();
                // 9000 代表支付成功，由服务端确认
                if (TextUtils.equals(resultStatus, "9000")) {
                    getPayResult(orderId, ALIPAY, resultStatus);
                } else if (!TextUtils.equals(resultStatus, "8000")) {
                    // 8000 代表支付结果确认中，不提示
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * 微信支付结果
     */
    public void onWXPayResult(String orderNumber, int resultCode) {
        // 0 goes to the server for confirmation with code "0". -1 and -2 each get their own toast,
        // and any other code gets a generic failure toast.
        if (resultCode == 0) {
            // orderNumber comes from the caller, not from orderId, so confirmation uses the order
            // that the WeChat result reports.
            getPayResult(orderNumber, WEIXINPAY, resultCode + "");
        } else if (resultCode == -1) {
            ToastUtils.showToast(mContext, "支付错误");
        } else if (resultCode == -2) {
            ToastUtils.showToast(mContext, "支付取消");
        } else {
            ToastUtils.showToast(mContext, "支付失败");
        }
    }

    /**
     * 向服务端确认支付结果，成功进入支付成功页
     */
    private void getPayResult(final String orderNumber, final String type, final String code) {
        DisposableObserver<HttpResult<AppPayResult>> disposableObserver = new DisposableObserver<HttpResult<AppPayResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The dialog opens when the observer subscribes, before the request goes out.
                progressDialog = ProgressDialog.show(mContext, "", "正在获取支付结果...");
            }

            @Override
            public void onNext(@NonNull HttpResult<AppPayResult> object) {
                if (object.isOk()) {
                    // Status 0 means unpaid even though the SDK reported success. The user stays
                    // on this page and can pay again.
                    if (object.getData().getStatus() == 0) {
                        new CustomDialog.Builder(mContext)
                                .setTitle("")
                                .setMessage("支付失败请重新支付")
                                .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View v, CustomDialog dialog, int which) {
                                    }
                                })
                                .show();
                    } else {
                        // Any nonzero status counts as paid. The success page gets the order id
                        // and state 1, and this activity finishes so that Back does not return to
                        // payment.
                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        intent.putExtra(PaySuccessActivity.ARG_ORDER_ID, orderNumber);
                        intent.putExtra(PaySuccessActivity.ARG_PAY_STATE, 1);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    // A failed confirmation logs under the orderPayComplete endpoint name and
                    // passes the result to ResultHandleHelper.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderPayComplete", params, object.getMessage());
                    ResultHandleHelper.Handle(mContext, object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderPayComplete", params, e.getMessage());
                // RxJava does not call onComplete after onError, so the dialog is dismissed here
                // as well.
                if (progressDialog != null)
                    progressDialog.dismiss();
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败是否重试")
                        .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {
                                // Retrying repeats the confirmation with the same order, type and
                                // code, using a fresh params map and observer.
                                getPayResult(orderNumber, type, code);
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {
                            }
                        })
                        .show();
            }

            @Override
            public void onComplete() {
                // Dismissed on normal completion, whether the status was paid or unpaid.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // code carries the SDK status as received: "9000" from Alipay or "0" from WeChat.
        params.put("code", code);
        params.put("order_id", orderNumber);
        params.put("payment_type", type);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getOrderPayResult(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }
}
