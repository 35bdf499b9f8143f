/*
 * Shows one order's details: it reads the order id from the host activity's intent, fetches the
 * order, and fills in the product list, address, price rows, payment info and a set of panels
 * chosen by the order status. The fetched OrderDetail is kept in a field that rendering, the
 * re-buy action and the payment countdown all read later, so those steps depend on a fetch having
 * succeeded first. Clicks lead to logistics, contact, payment, a cancel request or a batch re-add
 * to the cart. A successful cancel and an expired payment countdown both fetch the order again,
 * and the page re-renders from the new data. The three network calls share one params field, which
 * each call replaces before it sends.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.ContactUsActivity;
import com.tt.yanzhum.my_ui.activity.LogisticsActivity;
import com.tt.yanzhum.my_ui.adapter.OrderDetailProductAdapter;
import com.tt.yanzhum.my_ui.bean.OrderDetail;
import com.tt.yanzhum.shopping_ui.activity.PayActivity;
import com.tt.yanzhum.shopping_ui.activity.ShoppingCartActivity;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lifecycle order matters here: onCreate captures the context and order id, onCreateView binds
 * views, wires the list and starts the first fetch, and onDestroyView unbinds and stops the
 * countdown.
 */
public class OrderDetailActivityFragment extends BaseFragment {

    private static final String TAG = "OrderDetailFragment";
    Context mContext;
    View mRootView;
    @BindView(R.id.tv_order_detail_status_tip)
    TextView tvOrderDetailStatusTip;
    @BindView(R.id.iv_order_detail_status_img)
    ImageView ivOrderDetailStatusImg;
    @BindView(R.id.tv_order_detail_wait_pay_time)
    TextView tvOrderDetailWaitPayTime;
    @BindView(R.id.iv_order_detail_logistics_tip)
    ImageView ivOrderDetailLogisticsTip;
    @BindView(R.id.tv_order_detail_logistics_content)
    TextView tvOrderDetailLogisticsContent;
    @BindView(R.id.tv_order_detail_logistics_time)
    TextView tvOrderDetailLogisticsTime;
    @BindView(R.id.rl_order_detail_logistics_container)
    RelativeLayout rlOrderDetailLogisticsContainer;
    @BindView(R.id.iv_order_detail_area_icon)
    ImageView ivOrderDetailAreaIcon;
    @BindView(R.id.tv_order_detail_area_name)
    TextView tvOrderDetailAreaName;
    @BindView(R.id.tv_order_detail_area_phone)
    TextView tvOrderDetailAreaPhone;
    @BindView(R.id.tv_order_detail_area_address)
    TextView tvOrderDetailAreaAddress;
    @BindView(R.id.rl_order_detail_area_content)
    RelativeLayout rlOrderDetailAreaContent;
    @BindView(R.id.ll_order_detail_area_container)
    LinearLayout llOrderDetailAreaContainer;
    @BindView(R.id.tv_order_detail_wait_pay_tip)
    TextView tvOrderDetailWaitPayTip;
    @BindView(R.id.ll_order_detail_bottom_price_container)
    LinearLayout llOrderDetailBottomPriceContainer;
    @BindView(R.id.tv_order_detail_order_number)
    TextView tvOrderDetailOrderNumber;
    @BindView(R.id.tv_order_detail_order_time)
    TextView tvOrderDetailOrderTime;
    @BindView(R.id.tv_order_detail_pay_type)
    TextView tvOrderDetailPayType;
    @BindView(R.id.tv_order_detail_total_pay)
    TextView tvOrderDetailTotalPay;
    @BindView(R.id.ll_order_detail_wait_pay_container)
    LinearLayout llOrderDetailWaitPayContainer;
    @BindView(R.id.btn_order_detail_see_logistics)
    Button btnOrderDetailSeeLogistics;
    @BindView(R.id.btn_order_detail_after_sale)
    Button btnOrderDetailAfterSale;
    @BindView(R.id.btn_order_detail_bug_again)
    Button btnOrderDetailBugAgain;
    @BindView(R.id.btn_order_detail_order_cancel)
    Button btnOrderDetailOrderCancel;
    @BindView(R.id.btn_order_detail_goto_pay)
    Button btnOrderDetailGotoPay;
    @BindView(R.id.ll_order_detail_complete_container)
    LinearLayout llOrderDetailCompleteContainer;
    @BindView(R.id.ll_order_detail_wait_receive)
    LinearLayout llOrderDetailWaitReceive;
    @BindView(R.id.rl_track_bottom_container)
    RelativeLayout rlTrackBottomContainer;
    @BindView(R.id.btn_order_detail_order_number_copy)
    Button btnOrderDetailOrderNumberCopy;
    @BindView(R.id.lv_order_detail_product_list)
    ListView lvOrderDetailProductList;
    Unbinder unbinder;
    /**
     * The adapter is built on this exact list instance, so the code refills it with clear/addAll
     * instead of reassigning it. Item clicks index into the same list the adapter shows.
     */
    List<OrderDetail.ChildOrderBean> productList = new ArrayList<>();
    /**
     * Rebuilt from the response's confirm_detail on every render. setPriceItemInfo turns each
     * entry into one inflated row.
     */
    List<OrderDetail.ConfirmDetailBean> priceList = new ArrayList<>();
    OrderDetailProductAdapter orderDetailProductAdapter;
    String orderId;
    /**
     * Null until the first successful fetch. setAddressInfo, bugAgain and orderCountDown read this
     * field rather than a parameter.
     */
    OrderDetail orderDetail;
    /**
     * Only created for an unexpired wait-pay order. onDestroyView cancels it so ticks stop writing
     * to views that have been unbound.
     */
    CountDownTimer countDownTimer;
    /**
     * Replaced by each request builder. The observers' error reporting reads the field when the
     * callback runs, so it passes whichever map was built most recently.
     */
    private Map<String, String> params;

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event on every resume, not only on first display, so returning from
        // payment or logistics counts again.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.order/orderDetail", "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the adapter, dialogs, toasts and intents. It is taken from getActivity at
        // creation and is not refreshed later.
        mContext = getActivity();
        // orderId stays null if the activity or its intent yields nothing, since the exception is
        // swallowed. The detail request then omits order_id.
        try {
            orderId = getActivity().getIntent().getStringExtra("OrderId");
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // Binding must happen before init, because init uses the bound list view, and before any
        // response handler touches the bound text views.
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        // Each time the view is created a new detail request is started, so recreating the view
        // fetches the order again.
        getOrderDetail();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields. The timer is cancelled next so a pending onTick
        // or onFinish does not write to those cleared fields.
        unbinder.unbind();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void init() {
        orderDetailProductAdapter = new OrderDetailProductAdapter(mContext, productList);
        lvOrderDetailProductList.setAdapter(orderDetailProductAdapter);
        // Runs once here on the empty list, and again in setOrderDetailInfo after the rows change,
        // so the helper always works from the current row count.
        UtilsHelper.setListViewHeightBasedOnChildren(lvOrderDetailProductList);
        lvOrderDetailProductList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The position maps straight to productList because the adapter was built on that
                // same list. The click is logged with the item's sku before the product page
                // opens.
                OrderDetail.ChildOrderBean bean = productList.get(position);
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v4.order/orderDetail", "" + bean.getSku_id(), "orderDetail");
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The product page receives the sku under the key "sku_id".
                intent.putExtra("sku_id", bean.getSku_id());
                startActivity(intent);
            }
        });
    }

    private void getOrderDetail() {
        DisposableObserver<HttpResult<OrderDetail>> observer = new DisposableObserver<HttpResult<OrderDetail>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<OrderDetail> s) {
                Log.d(TAG, "onNext() called with: s = [" + s + "]");
                // Only a response reporting OK is rendered. Anything else is logged with the
                // params and message, then passed to ResultHandleHelper for the app's shared error
                // handling.
                if (s.isOk()) {
                    try {
                        // The field is assigned before rendering because setAddressInfo and
                        // orderCountDown read the field, not the argument.
                        orderDetail = s.getData();
                        // Any exception thrown while rendering is caught and dropped, so views set
                        // before the throw keep their new values and the rest keep their old ones.
                        setOrderDetailInfo(orderDetail);
                    } catch (Exception e) {
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderDetail", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }


            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/orderDetail", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                // A transport failure opens a dialog. Retry calls getOrderDetail again, which
                // builds a new observer and params; the cancel button only closes the dialog.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int position) {
                                getOrderDetail();
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CustomDialog dialog, int position) {

                    }
                }).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        // A fresh map per request. Hashtable throws on null values, so order_id is added only when
        // the intent supplied one.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        if (orderId != null) {
            params.put("order_id", orderId);
        }
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // The request is issued before the observer is added to compositeDisposable, which
        // BaseFragment provides.
        HttpMethods.getInstance().getOrderDetail(observer, params);
        compositeDisposable.add(observer);
    }


    private void setOrderDetailInfo(OrderDetail orderDetail) {
        // Products are refreshed first, then the list height is remeasured so the new rows fit.
        productList.clear();
        productList.addAll(orderDetail.getChild_order());
        orderDetailProductAdapter.notifyDataSetChanged();
        UtilsHelper.setListViewHeightBasedOnChildren(lvOrderDetailProductList);
        setAddressInfo();
        priceList.clear();
        // Price rows are copied in before setPriceItemInfo, which reads priceList rather than the
        // response.
        priceList.addAll(orderDetail.getConfirm_detail());
        setPriceItemInfo();
        // The shown order number is the response's third_order_id, not the intent's orderId.
        // copyOrderNumber later copies this displayed text.
        tvOrderDetailOrderNumber.setText(orderDetail.getThird_order_id());
        tvOrderDetailOrderTime.setText(orderDetail.getCreate_time());
        //1:微信支付 2:支付宝支付 其他：在线支付
        if (orderDetail.getPayment() == 1) {
            tvOrderDetailPayType.setText("微信支付");
        } else if (orderDetail.getPayment() == 2) {
            tvOrderDetailPayType.setText("支付宝支付");
        } else {
            tvOrderDetailPayType.setText("在线支付");
        }
        // The total is set for every status here. The cancelled branch later overwrites it with
        // zero.
        tvOrderDetailTotalPay.setText("¥" + orderDetail.getPay_goods_price());
        // Each branch sets the same group of views: status icon and text, the wait-pay time and
        // tip, the logistics row, the bottom action bar, and which of the three button groups is
        // visible. A status not matched by any branch leaves these views as the layout or the last
        // render left them.
        if (orderDetail.getStatus().equals("0")) { //待付款
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_wait_pay);
            tvOrderDetailStatusTip.setText("待付款");
            tvOrderDetailWaitPayTime.setVisibility(View.VISIBLE);
            tvOrderDetailWaitPayTip.setVisibility(View.VISIBLE);
            // Only this status starts the countdown. orderCountDown may still hide the time label
            // if the payment window has already passed.
            orderCountDown();
            rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            rlTrackBottomContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitPayContainer.setVisibility(View.VISIBLE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("8")) { //已付款待确认
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_wait_received);
            tvOrderDetailStatusTip.setText("已付款待确认");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            // Here the whole bottom bar is hidden, so no action buttons are reachable for this
            // status.
            rlTrackBottomContainer.setVisibility(View.GONE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("11")) { //待发货
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_wait_received);
            tvOrderDetailStatusTip.setText("待发货");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            rlTrackBottomContainer.setVisibility(View.GONE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("12")) { //待收货
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_wait_received);
            tvOrderDetailStatusTip.setText("待收货");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            // The logistics row shows only the first track entry's content and time. A null or
            // empty track hides the row, so clicking it cannot open logistics.
            if (orderDetail.getTrack() != null && orderDetail.getTrack().size() > 0) {
                rlOrderDetailLogisticsContainer.setVisibility(View.VISIBLE);
                tvOrderDetailLogisticsContent.setText(orderDetail.getTrack().get(0).getContent());
                tvOrderDetailLogisticsTime.setText(orderDetail.getTrack().get(0).getTime());
            } else {
                rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            }
            rlTrackBottomContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            // The wait-receive button group is shown only in this branch.
            llOrderDetailWaitReceive.setVisibility(View.VISIBLE);
        } else if (orderDetail.getStatus().equals("2")) { //已完成
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_complete);
            tvOrderDetailStatusTip.setText("已完成");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            if (orderDetail.getTrack() != null && orderDetail.getTrack().size() > 0) {
                rlOrderDetailLogisticsContainer.setVisibility(View.VISIBLE);
                tvOrderDetailLogisticsContent.setText(orderDetail.getTrack().get(0).getContent());
                tvOrderDetailLogisticsTime.setText(orderDetail.getTrack().get(0).getTime());
            } else {
                rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            }
            rlTrackBottomContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            // The complete-group buttons are shown for finished, return-in-progress and cancelled
            // orders. Statuses 14, 15, 17 and 18 hide the whole bottom bar instead.
            llOrderDetailCompleteContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("5")) { //退货退款中
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_wait_received);
            tvOrderDetailStatusTip.setText("退货退款中");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            rlTrackBottomContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("6")) { //已取消订单
            // Cancelled orders show a zero total, which overrides the pay_goods_price set above.
            tvOrderDetailTotalPay.setText("¥0.00");
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_complete);
            tvOrderDetailStatusTip.setText("已取消");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            rlTrackBottomContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.VISIBLE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("14")) { //申请退换货
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_wait_received);
            tvOrderDetailStatusTip.setText("申请退换货");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            if (orderDetail.getTrack() != null && orderDetail.getTrack().size() > 0) {
                rlOrderDetailLogisticsContainer.setVisibility(View.VISIBLE);
                tvOrderDetailLogisticsContent.setText(orderDetail.getTrack().get(0).getContent());
                tvOrderDetailLogisticsTime.setText(orderDetail.getTrack().get(0).getTime());
            } else {
                rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            }
            // For this and the following three statuses the logistics row may still show, but the
            // bottom bar stays hidden.
            rlTrackBottomContainer.setVisibility(View.GONE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("15")) { //已退换货
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_complete);
            tvOrderDetailStatusTip.setText("已退换货");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            if (orderDetail.getTrack() != null && orderDetail.getTrack().size() > 0) {
                rlOrderDetailLogisticsContainer.setVisibility(View.VISIBLE);
                tvOrderDetailLogisticsContent.setText(orderDetail.getTrack().get(0).getContent());
                tvOrderDetailLogisticsTime.setText(orderDetail.getTrack().get(0).getTime());
            } else {
                rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            }
            rlTrackBottomContainer.setVisibility(View.GONE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("17")) { //退款中
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_wait_received);
            tvOrderDetailStatusTip.setText("退款中");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            if (orderDetail.getTrack() != null && orderDetail.getTrack().size() > 0) {
                rlOrderDetailLogisticsContainer.setVisibility(View.VISIBLE);
                tvOrderDetailLogisticsContent.setText(orderDetail.getTrack().get(0).getContent());
                tvOrderDetailLogisticsTime.setText(orderDetail.getTrack().get(0).getTime());
            } else {
                rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            }
            rlTrackBottomContainer.setVisibility(View.GONE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("18")) { //已退款
            ivOrderDetailStatusImg.setImageResource(R.drawable.ic_order_detail_status_complete);
            tvOrderDetailStatusTip.setText("已退款");
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            tvOrderDetailWaitPayTip.setVisibility(View.GONE);
            if (orderDetail.getTrack() != null && orderDetail.getTrack().size() > 0) {
                rlOrderDetailLogisticsContainer.setVisibility(View.VISIBLE);
                tvOrderDetailLogisticsContent.setText(orderDetail.getTrack().get(0).getContent());
                tvOrderDetailLogisticsTime.setText(orderDetail.getTrack().get(0).getTime());
            } else {
                rlOrderDetailLogisticsContainer.setVisibility(View.GONE);
            }
            rlTrackBottomContainer.setVisibility(View.GONE);
            llOrderDetailWaitPayContainer.setVisibility(View.GONE);
            llOrderDetailCompleteContainer.setVisibility(View.GONE);
            llOrderDetailWaitReceive.setVisibility(View.GONE);
        }
    }

    private void setAddressInfo() {
        // Reads the orderDetail field. getAddress_iformation is called once per text view, and a
        // null result throws into onNext's catch.
        tvOrderDetailAreaName.setText(orderDetail.getAddress_iformation().getName());
        tvOrderDetailAreaPhone.setText(orderDetail.getAddress_iformation().getPhone());
        tvOrderDetailAreaAddress.setText(orderDetail.getAddress_iformation().getAddress());
    }

    private void setPriceItemInfo() {
        // Clears earlier rows first so a refresh after cancel or countdown does not stack
        // duplicate price lines.
        llOrderDetailBottomPriceContainer.removeAllViewsInLayout();
        for (int i = 0; i < priceList.size(); i++) {
            // Rows are inflated with a null parent and then appended by addView in list order, so
            // rows appear in the order the server sent confirm_detail.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_submit_order_price, null);
            TextView name = (TextView) view.findViewById(R.id.tv_submit_order_key);
            TextView value = (TextView) view.findViewById(R.id.tv_submit_order_price);
            name.setText(priceList.get(i).getKey() + "：");
            // The sign comes from the key prefix: a key starting with the first prefix gets "+",
            // one starting with any of the six later prefixes gets "-", and any other key gets no
            // sign. For example, key "运费" with value "8" shows "运费：" and "+¥8". A key matching
            // none shows just "¥" plus its value.
            value.setText((priceList.get(i).getKey().startsWith("运费") ? "+" : (priceList.get(i).getKey().startsWith("活动")
                    || priceList.get(i).getKey().startsWith("优惠券")
                    || priceList.get(i).getKey().startsWith("掌柜优惠")
                    || priceList.get(i).getKey().startsWith("黑卡会员")
                    || priceList.get(i).getKey().startsWith("余额抵扣")
                    || priceList.get(i).getKey().startsWith("颜积分抵扣")) ? "-" : "") + "¥" + priceList.get(i).getValue());
            llOrderDetailBottomPriceContainer.addView(view);
        }
    }

    @OnClick({R.id.rl_order_detail_logistics_container, R.id.btn_order_detail_after_sale,
            R.id.btn_order_detail_order_cancel, R.id.btn_order_detail_order_number_copy,
            R.id.btn_order_detail_see_logistics, R.id.btn_order_detail_bug_again,
            R.id.btn_order_detail_goto_pay})
    public void onViewClicked(View view) {
        // Every bound click is logged as one generic event before the switch, so the event alone
        // does not say which button was pressed.
        PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v4.order/orderDetail", "", "orderDetail");
        switch (view.getId()) {
            // The logistics row and the see-logistics button fall through to the same action.
            case R.id.rl_order_detail_logistics_container:
            case R.id.btn_order_detail_see_logistics: //查看物流
                showLogistics();
                break;
            case R.id.btn_order_detail_after_sale: //联系客服
                afterSale();
                break;
            case R.id.btn_order_detail_order_cancel: //取消订单
                cancelOrder();
                break;
            case R.id.btn_order_detail_order_number_copy: //订单编号复制
                copyOrderNumber();
                break;
            case R.id.btn_order_detail_bug_again: //再次购买
                bugAgain();
                break;
            case R.id.btn_order_detail_goto_pay: //点击支付
                gotoPay();
                break;
        }
    }

    private void showLogistics() {
        Intent intentWeb = new Intent(mContext, LogisticsActivity.class);
        // Passes the id under "OrderId", the same key this fragment reads in onCreate, while
        // gotoPay uses "orderId".
        intentWeb.putExtra("OrderId", orderId);
        startActivity(intentWeb);
        // The statistics call goes through compositeDisposable, using pageName from the base class
        // as the page label.
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "Logistics", orderId);
    }

    ClipboardManager clipboardManager;

    private void copyOrderNumber() {
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "copy", orderId);
        // The clipboard service is looked up on the first copy and reused afterwards.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // Copies whatever the order-number view currently shows, so before a successful fetch this
        // is the layout's initial text.
        ClipData mClipData = ClipData.newPlainText("OrderNumber", tvOrderDetailOrderNumber.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "订单编号已复制", Toast.LENGTH_SHORT).show();
    }

    private void cancelOrder() {
        // Nothing is sent until the user confirms. Only the positive button issues the cancel
        // request and its statistics event; the negative button just closes the dialog.
        new CustomDialog.Builder(mContext)
                .setTitle("")
                .setMessage("优惠不等人，请三思~")
                .setPositiveButton("确定取消", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CustomDialog dialog, int position) {
                        getCancelOrder();
                        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "cancel", orderId);
                    }
                }).setNegativeButton("再考虑一下", new CustomDialog.OnClickListener() {
            @Override
            public void onClick(View view, CustomDialog dialog, int position) {

            }
        }).show();
    }

    private void gotoPay() {
        Intent intentWeb = new Intent(mContext, PayActivity.class);
        // Payment receives the intent's order id under the lowercase key "orderId".
        intentWeb.putExtra("orderId", orderId);
        startActivity(intentWeb);
    }


    private void afterSale() {
        // Opens the contact screen with no order data attached.
        startActivity(new Intent(mContext, ContactUsActivity.class));
    }

    private void bugAgain() {
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ReBuy", orderId);
        StringBuilder sbSkuIdAndNum = new StringBuilder();
        // Builds "sku_num" pairs joined by commas with no trailing comma. For example, sku 101
        // with num 2 and sku 205 with num 1 give "101_2,205_1". An empty child list produces an
        // empty string, which is still sent.
        for (int i = 0; i < orderDetail.getChild_order().size(); i++) {
            sbSkuIdAndNum.append(orderDetail.getChild_order().get(i).getSku_id());
            sbSkuIdAndNum.append("_");
            sbSkuIdAndNum.append(orderDetail.getChild_order().get(i).getNum());
            if (i < (orderDetail.getChild_order().size() - 1)) {
                sbSkuIdAndNum.append(",");
            }
        }
        // The string goes into the cart request's "sku_id" parameter, and the cart opens only if
        // that request succeeds.
        getBatchAddToCart(sbSkuIdAndNum.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; this fragment adds no handling of its own for returned
        // results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getCancelOrder() {
        DisposableObserver<HttpResult<List<String>>> observer = new DisposableObserver<HttpResult<List<String>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<String>> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    // After a successful cancel the detail is fetched again, so the status branch,
                    // totals and buttons redraw from the server's new state.
                    Toast.makeText(mContext, "订单已成功取消，重新获取订单信息", Toast.LENGTH_SHORT).show();
                    getOrderDetail();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/cancel", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }


            @Override
            public void onError(@NonNull Throwable e) {
                // A transport failure during cancel is only logged. No dialog or toast tells the
                // user.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/cancel", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // Unlike getOrderDetail, order_id is put without a null check. Hashtable throws on a null
        // value, so this call relies on the intent having supplied an id.
        params.put("order_id", orderId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getOrderCancel(observer, params);
        compositeDisposable.add(observer);
    }

    private void getBatchAddToCart(String sbSkuIdAndNum) {
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    // A successful batch add opens the shopping cart screen with no extras.
                    Intent intentWeb = new Intent(mContext, ShoppingCartActivity.class);
                    startActivity(intentWeb);
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/batchAddShopCart", params, s.getMessage());
                }
            }


            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/batchAddShopCart", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                // A transport failure shows a short retry toast but does not resend on its own;
                // the user must press the button again.
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", sbSkuIdAndNum);
        // Unlike the other two requests, this one also sends the install channel under
        // "market_channal".
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCartProductAddBatch(observer, params);
        compositeDisposable.add(observer);
    }

    private void orderCountDown() {
        // payment window: 30 minutes after the order was created
        long difference = ((orderDetail.getUnix_create_time() * 1000L) + (30 * 60 * 1000)) - System.currentTimeMillis();
        // An expired window hides the time label and starts no timer. The tip text shown by the
        // status branch stays visible.
        if (difference <= 0) {
            tvOrderDetailWaitPayTime.setVisibility(View.GONE);
            return;
        }
        countDownTimer = new CountDownTimer(difference, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds. For example,
                // 125,500 ms gives minute 2 and (125,500 − 120,000) / 1000 = 5 seconds, shown as 2
                // minutes 5 seconds.
                long minute = millisUntilFinished / (1000 * 60);
                long second = (millisUntilFinished - (minute * 1000 * 60)) / 1000;
                // Skips the text update once the host activity is finishing.
                if (!getActivity().isFinishing()) {
                    tvOrderDetailWaitPayTime.setText(String.format(Locale.CHINA, "剩余：%d分%d秒", minute, second));
                }
            }

            @Override
            public void onFinish() {
                Logger.t(TAG).d("onFinish() called");
                // Shows zero explicitly, since the last tick may have fired about a second before
                // the end.
                tvOrderDetailWaitPayTime.setText(String.format(Locale.CHINA, "剩余：%d分%d秒", 0, 0));
                // Waits 2000 ms and then fetches the order again, so the page shows whatever
                // status the server now reports once the payment window has closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderDetail();
                    }
                }, 2000);
            }
        };
        countDownTimer.start();
    }
}
