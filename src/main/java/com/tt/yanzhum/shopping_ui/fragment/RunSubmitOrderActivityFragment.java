/*
 * Shows and submits a sport-type order confirmation inside its host activity. onCreate takes the
 * SKU ids and an initial ConfirmOrder from the activity intent, and onCreateView renders that
 * order through setConfirmOrderInfo. Toggling the balance switch or picking a different coupon
 * calls getConfirmOrder, whose reply replaces confirmOrder and is rendered again. The submit
 * button runs orderSubmit and then getSubmitOrder, which opens a payment or pay-success screen.
 * The is_used_* flags and the shipping data kept in UserData are shared state: each request reads
 * them, and each render or address pick rewrites them.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.StringUtils;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.MainActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.AddressAddActivity;
import com.tt.yanzhum.my_ui.activity.AddressManagementActivity;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;
import com.tt.yanzhum.shopping_ui.activity.PayActivity;
import com.tt.yanzhum.shopping_ui.activity.PaySuccessActivity;
import com.tt.yanzhum.shopping_ui.activity.RunSubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.activity.SelectCouponActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.adapter.SubmitOrderProductAdapter;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.shopping_ui.bean.SubmitOrderResult;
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

//提交跑步订单
public class RunSubmitOrderActivityFragment extends BaseFragment {

    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Backing list of the product adapter; it is refilled in place so the adapter keeps pointing
     * at the same list.
     */
    List<ConfirmOrder.ProductDataBean> productArrBeanList = new ArrayList<>();
    ConfirmOrder confirmOrder;
    /**
     * An empty string means no coupon; onActivityResult compares the returned id with it to skip a
     * request when nothing changed.
     */
    String couponId = "";
    /**
     * Price lines from the latest ConfirmOrder; they feed both the price rows and the balance
     * amount shown in the full-balance confirmation dialog.
     */
    List<ConfirmOrder.ConfirmDetailBean> confirmDetailBeanList = new ArrayList<>();
    String skuIds;
    /**
     * Sent to the server as 1 or 0; setCouponAndPromotionInfo overwrites these from each reply, so
     * the server's answer wins over the user's last choice.
     */
    boolean is_used_coupon = false;
    boolean is_used_yongjin = false;
    boolean is_used_integral = false;
    private boolean check_coupon_integral = false;
    String fromActivity;
    /**
     * Shipping id read from UserData before the first render; the initial render compares the
     * reply's address id against it to decide whether to prompt for a new address.
     */
    String lastAddressId = "";
    Context mContext;
    @BindView(R.id.rl_track_bottom_container)
    RelativeLayout rlTrackBottomContainer;
    @BindView(R.id.tv_submit_order_area_name)
    TextView tvSubmitOrderAreaName;
    @BindView(R.id.tv_submit_order_area_phone)
    TextView tvSubmitOrderAreaPhone;
    @BindView(R.id.tv_submit_order_area_address)
    TextView tvSubmitOrderAreaAddress;
    @BindView(R.id.tv_submit_order_area_default)
    TextView tvSubmitOrderAreaDefault;
    @BindView(R.id.iv_submit_order_area_icon)
    ImageView ivSubmitOrderAreaIcon;
    @BindView(R.id.rl_submit_order_area_content)
    RelativeLayout rlSubmitOrderAreaContent;
    /**
     * Visible when no address is shown; selectArea uses its visibility to choose between the
     * add-address and address-management screens.
     */
    @BindView(R.id.rl_submit_order_area_tip)
    TextView rlSubmitOrderAreaTip;
    @BindView(R.id.ll_submit_area_select_container)
    LinearLayout llSubmitAreaSelectContainer;
    @BindView(R.id.lv_submit_order_product_list)
    ListView lvSubmitOrderProductList;
    @BindView(R.id.tv_submit_order_promotion_count)
    TextView tvSubmitOrderPromotionCount;
    /**
     * Disabled in onCreateView and enabled only once setConfirmOrderInfo has rendered an order.
     */
    @BindView(R.id.st_submit_order_promotion_switch)
    Switch stSubmitOrderPromotionSwitch;
    @BindView(R.id.ll_submit_order_promotion)
    LinearLayout llSubmitOrderPromotion;
    /**
     * Emptied and refilled with one row per price line on every render.
     */
    @BindView(R.id.ll_submit_order_bottom_price_container)
    LinearLayout llSubmitOrderBottomPriceContainer;
    /**
     * Holds text formatted by setPaymentAmount; onViewClicked parses it back to detect a zero
     * total.
     */
    @BindView(R.id.tv_submit_order_payment_amount)
    TextView tvSubmitOrderPaymentAmount;
    @BindView(R.id.tv_submit_order_submit)
    TextView tvSubmitOrderSubmit;

    //顶部地址选择，
    static final int REQUEST_ADDRESS = 1;
    //优惠选择
    static final int REQUEST_COUPON = 2;

    /**
     * Its result carries the address under the lowercase extra key "address", unlike
     * REQUEST_ADDRESS, which uses "Address".
     */
    static final int REQUEST_ADDRESS_ADD = 3;
    private static final String TAG = "SubmitOrderFragment";
    /**
     * Parameters of the most recent request; both requests overwrite it, and the failure reports
     * in the observers read whatever it holds when they run.
     */
    private Map<String, String> params;

    SubmitOrderProductAdapter submitOrderProductAdapter;

    /**
     * If the intent has no "confirmOrder" extra, confirmOrder stays null; setConfirmOrderInfo then
     * returns early and the balance switch stays disabled.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        skuIds = getActivity().getIntent().getStringExtra("SkuIds");
        fromActivity = getActivity().getIntent().getStringExtra("fromActivity");
        confirmOrder = getActivity().getIntent().getParcelableExtra("confirmOrder");
    }

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_submit_run_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        lastAddressId = UserData.getInstance(mContext).getShippingId();
        stSubmitOrderPromotionSwitch.setEnabled(false);
        setConfirmOrderInfo(confirmOrder, 0);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view tracking event each time the fragment resumes.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v3.order/confirmOrder", "", "selectAddress");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_submit_area_select_container, R.id.tv_submit_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_submit_area_select_container:
                selectArea();
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.order/confirmOrder", "", "selectAddress");
                break;
            case R.id.tv_submit_order_submit:
                // Ends up holding the value of the last detail line whose key starts with the
                // balance-deduction label, or 0 if no such line exists.
                double yongjin = 0;
                if (confirmDetailBeanList.size() != 0) {
                    for (int i = 0; i < confirmDetailBeanList.size(); i++) {
                        if ((confirmDetailBeanList.get(i).getKey()).startsWith("余额抵扣")) {
                            yongjin = confirmDetailBeanList.get(i).getValue();
                        }
                    }
                }

                // setPaymentAmount writes "  ¥ %.2f", so stripping the prefix leaves the bare
                // number: an amount of 0 gives "  ¥ 0.00", then "0.00", and opens the dialog,
                // while 12.5 gives "12.50" and submits directly.
                if (tvSubmitOrderPaymentAmount.getText().toString().replaceAll("  ¥ ", "").equals("0.00")) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    // The dialog states how much balance pays for the whole order, using the same
                    // prefix and two-decimal format as the payment amount.
                    String yongjinText = String.format(Locale.CHINA, "  ¥ %.2f", yongjin);

                    builder.setTitle("")
                            .setMessage("你本次全额使用余额" + yongjinText)
                            .setPositiveButton("确认", new CustomDialog.OnClickListener() {
                                @Override
                                public void onClick(View view, CustomDialog dialog, int which) {
                                    orderSubmit();
                                }
                            }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
                        @Override
                        public void onClick(View view, CustomDialog dialog, int which) {

                        }
                    }).show();
                } else {
                    orderSubmit();
                }
                break;
        }
    }

    /**
     * Attaches the adapter to the still-empty product list and installs the balance-switch
     * listener; it must run after ButterKnife.bind.
     */
    private void init() {
        submitOrderProductAdapter = new SubmitOrderProductAdapter(mContext, productArrBeanList);
        lvSubmitOrderProductList.setAdapter(submitOrderProductAdapter);
        // Sets the list height from its current children; it is called again after each refill in
        // setConfirmOrderInfo.
        UtilsHelper.setListViewHeightBasedOnChildren(lvSubmitOrderProductList);
        stSubmitOrderPromotionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.order/confirmOrder", "", "selectYongjin");
                // A Switch flips its checked state before calling the click listener, so isChecked
                // is the state the user just chose.
                boolean isChecked = stSubmitOrderPromotionSwitch.isChecked();
                if (confirmOrder == null) {
                    stSubmitOrderPromotionSwitch.setChecked(false);
                    return;
                }
                // Turning the switch on is refused and undone when the order reports no usable
                // balance; turning it off always goes through to a new request.
                if (isChecked && (confirmOrder.getMoney_yongjin() == null || confirmOrder.getMoney_yongjin().getValue() == 0)) {
                    Toast.makeText(mContext, "由于您暂无可用余额，因此无法抵现消费", Toast.LENGTH_SHORT).show();
                    stSubmitOrderPromotionSwitch.setChecked(false);
                } else {
                    is_used_yongjin = isChecked;
                    // Asks the server to recompute the order with the new balance choice; the
                    // reply is rendered with type 1, so the address prompt does not reappear.
                    getConfirmOrder(1);
                }
            }
        });
    }

    /**
     * Opens the add-address screen when no address is shown and the management screen otherwise,
     * then sends a click statistic.
     */
    private void selectArea() {

        if (rlSubmitOrderAreaTip.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(mContext, AddressAddActivity.class);
            startActivityForResult(intent, REQUEST_ADDRESS_ADD);
        } else {
            Intent intent = new Intent(mContext, AddressManagementActivity.class);
            startActivityForResult(intent, REQUEST_ADDRESS);
        }
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ChooseAddress", skuIds);
    }

    /**
     * Passes the current coupon id along with the SKU ids; the picked id comes back through
     * REQUEST_COUPON in onActivityResult.
     */
    private void selectCoupon() {
        Intent intent = new Intent(mContext, SelectCouponActivity.class);
        intent.putExtra("SkuIds", skuIds);
        intent.putExtra("CouponId", couponId);
        startActivityForResult(intent, REQUEST_COUPON);
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ChooseCoupon", skuIds);
    }

    /**
     * Submits only when an address block is visible and its address text is not empty; otherwise
     * it shows a toast asking the user to pick an address.
     */
    private void orderSubmit() {
        Logger.t(TAG).d("orderSubmit: ShippingId=" + UserData.getInstance(mContext).getShippingId());
        if (rlSubmitOrderAreaContent.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvSubmitOrderAreaAddress.getText().toString())) {
            UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "SubmitOrder", skuIds);
            getSubmitOrder();
        } else {
            Toast.makeText(mContext, "请先选择地址", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Handles results from the address-management, coupon and add-address screens; results that
     * are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // setAddressInfo shows the picked address and writes it to UserData; later
                    // requests read the new shipping id from there.
                    ShippingAddress address = data.getParcelableExtra("Address");
                    setAddressInfo(address);
                }
                break;
            case REQUEST_COUPON:
                if (resultCode == Activity.RESULT_OK) {
                    String tempCouponId = data.getStringExtra("CouponId");
                    Logger.t(TAG).d("onActivityResult: tempCouponId=" + tempCouponId);
                    // A missing id is normalized to "" so the emptiness check and equals
                    // comparison below both work.
                    if (tempCouponId == null) {
                        tempCouponId = "";
                    }
                    if (TextUtils.isEmpty(tempCouponId)) {
                        is_used_coupon = false;
                    } else {
                        is_used_coupon = true;
                    }
                    // Re-requests only on a real change; "" returned while couponId is "" triggers
                    // no request.
                    if (!tempCouponId.equals(couponId)) {
                        couponId = tempCouponId;
                        getConfirmOrder(0);
                    }
                }
                break;

            case REQUEST_ADDRESS_ADD: {
                if (resultCode == Activity.RESULT_OK) {
                    ShippingAddress address = data.getParcelableExtra("address");
                    Logger.t(TAG).d("onActivityResult: " + address);
                    setAddressInfo(address);
                }
                break;
            }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the request map from the current flags and from UserData, subscribes the observer
     * through HttpMethods, and registers it in compositeDisposable.
     */
    private void getConfirmOrder(int type) {
        DisposableObserver<HttpResult<ConfirmOrder>> observer = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Log.d(TAG, "onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> data) {
                LogUtil.s("  提交订单  成功   " + data.toString());
                if (data.isOk()) {
                    // The reply replaces the field, and type 1 keeps the address prompt from
                    // showing again.
                    confirmOrder = data.getData();
                    setConfirmOrderInfo(confirmOrder, 1);
                } else {
                    // On a non-ok result, the endpoint, params and message are reported before
                    // ResultHandleHelper handles the result.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, data.getMessage());
                    ResultHandleHelper.Handle(mContext, data);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());
                LogUtil.s("  失败   111  ");
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int which) {
                                // A retry rebuilds params, so it uses the flags as they stand when
                                // the user taps retry.
                                getConfirmOrder(0);
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CustomDialog dialog, int which) {

                    }
                }).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        // A fresh map for each request; the previous one stays only in observers that captured it
        // indirectly through the field.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuIds);
        params.put("buyType", "sport");
        // selected_coupon is sent only when a coupon is in use; otherwise the map has no such key.
        params.put("is_used_coupon", (is_used_coupon ? 1 : 0) + "");
        if (is_used_coupon) {
            params.put("selected_coupon", couponId);
        }
        params.put("is_used_yongjin", (is_used_yongjin ? 1 : 0) + "");
        params.put("is_used_integral", (is_used_integral ? 1 : 0) + "");
        // The shipping id and the four region ids come from UserData, which
        // saveShippingAddressInfo fills whenever an address is shown or picked.
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));


        HttpMethods.getInstance().getConfirmOrder(observer, params);

        // Registered so the subscription can be disposed together with the fragment's other
        // requests.
        compositeDisposable.add(observer);

    }

    /**
     * Submits the order with the same coupon, balance and points flags as the confirm request,
     * then navigates according to the returned order status.
     */
    private void getSubmitOrder() {
        DisposableObserver<HttpResult<SubmitOrderResult>> observer = new DisposableObserver<HttpResult<SubmitOrderResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<SubmitOrderResult> data) {
                LogUtil.s("  成功  111   " + data.toString());
                if (data.isOk()) {
                    String orderId = String.valueOf(data.getData().getOrder_id());
                    Intent intent;

                    // The status is turned into a string by concatenation, so both a number and a
                    // string 11 match; 11 opens the pay-success screen with payState 2, and any
                    // other status opens the payment screen.
                    if (("" + data.getData().getOrder_status()).equals("11")) {
                        intent = new Intent(mContext, PaySuccessActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("payState", 2);
                    } else {
                        intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderId", orderId);
                    }
                    startActivity(intent);
                    // Finishing the host activity removes the confirmation screen, so going back
                    // from payment does not return to it.
                    getActivity().finish();
                } else {
                    // On a rejected submit, the server message is shown centered, the app state is
                    // set to 3 and MainActivity is opened; the host activity is not finished on
                    // this path.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(getActivity(), data.getMessage(),
                                    Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            // The cast requires the host activity to be a RunSubmitOrderActivity.
                            RunSubmitOrderActivity activity = (RunSubmitOrderActivity) getActivity();
                            activity.getApp().state = 3;
                            Intent intent = new Intent(activity, MainActivity.class);
                            startActivity(intent);
                        }
                    });
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/submitOrder", params, data.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/submitOrder", params, e.getMessage());
                LogUtil.s("  失败   222  ");
                e.printStackTrace();
                LogUtil.s("  失败   444  ");
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int which) {
                                getSubmitOrder();
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CustomDialog dialog, int which) {

                    }
                }).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        // Unlike the confirm request, this one sends no sku_id and no address1–4 ids, and it adds
        // appType and the stored tui_jian_ma.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("appType", "yanzhu");
        params.put("buyType", "sport");
        params.put("is_used_coupon", (is_used_coupon ? 1 : 0) + "");
        if (is_used_coupon) {
            params.put("selected_coupon", couponId);
        }
        params.put("is_used_yongjin", (is_used_yongjin ? 1 : 0) + "");
        params.put("is_used_integral", (is_used_integral ? 1 : 0) + "");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("tui_jian_ma", UserData.getInstance(mContext).getTempTuiJianMa());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getSubmitOrder(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Renders the address from confirmOrder, which must be non-null; a missing address or a blank
     * name shows the tip, and a present address is also saved to UserData.
     */
    private void setAddressInfo() {
        if (confirmOrder.getAddress_arr() == null || StringUtils.isBlank(confirmOrder.getAddress_arr().getName())) {
            rlSubmitOrderAreaContent.setVisibility(View.GONE);
            rlSubmitOrderAreaTip.setVisibility(View.VISIBLE);
        } else {
            rlSubmitOrderAreaContent.setVisibility(View.VISIBLE);
            rlSubmitOrderAreaTip.setVisibility(View.GONE);
            tvSubmitOrderAreaName.setText(confirmOrder.getAddress_arr().getName());
            tvSubmitOrderAreaPhone.setText(confirmOrder.getAddress_arr().getPhone());
            // The four region names and the detail are joined with no separator.
            tvSubmitOrderAreaAddress.setText(
                    confirmOrder.getAddress_arr().getAddress1_name() +
                            confirmOrder.getAddress_arr().getAddress2_name() +
                            confirmOrder.getAddress_arr().getAddress3_name() +
                            confirmOrder.getAddress_arr().getAddress4_name() +
                            confirmOrder.getAddress_arr().getDetail()
            );

            // The default tag is shown only when is_default is exactly 1.
            if (confirmOrder.getAddress_arr().getIs_default() == 1) {
                tvSubmitOrderAreaDefault.setVisibility(View.VISIBLE);
            } else {
                tvSubmitOrderAreaDefault.setVisibility(View.GONE);
            }
            saveShippingAddressInfo(confirmOrder.getAddress_arr());
        }
    }

    /**
     * Same rendering for an address returned by another screen; null shows the tip, and a non-null
     * address is persisted through saveShippingAddressInfo.
     */
    private void setAddressInfo(ShippingAddress address) {
        if (address == null) {
            rlSubmitOrderAreaContent.setVisibility(View.GONE);
            rlSubmitOrderAreaTip.setVisibility(View.VISIBLE);
        } else {
            rlSubmitOrderAreaContent.setVisibility(View.VISIBLE);
            rlSubmitOrderAreaTip.setVisibility(View.GONE);
            tvSubmitOrderAreaName.setText(address.getName());
            tvSubmitOrderAreaPhone.setText(address.getPhone());
            tvSubmitOrderAreaAddress.setText(
                    address.getAddress1_name() +
                            address.getAddress2_name() +
                            address.getAddress3_name() +
                            address.getAddress4_name() +
                            address.getDetail()
            );
            if (address.getIs_default() == 1) {
                tvSubmitOrderAreaDefault.setVisibility(View.VISIBLE);
            } else {
                tvSubmitOrderAreaDefault.setVisibility(View.GONE);
            }
            saveShippingAddressInfo(address);
        }
    }

    /**
     * Aligns the switch and flags with what the server applied: if the user turned the balance on
     * but the reply has is_used_yongjin 0, the switch goes back off and the flag goes back to
     * false.
     */
    private void setCouponAndPromotionInfo() {
        setCouponInfo(confirmOrder.getKy_conpou());

        if (confirmOrder.getIs_used_yongjin() == 1) {
            if (!stSubmitOrderPromotionSwitch.isChecked()) {
                stSubmitOrderPromotionSwitch.setChecked(true);
            }
            // Shows the amount actually deducted, for example 3.5 as "已抵扣3.50元".
            tvSubmitOrderPromotionCount.setText(String.format(Locale.CHINA, "已抵扣%.2f元", confirmOrder.getUsed_yongjin()));
            if (!is_used_yongjin) {
                is_used_yongjin = true;
            }
        } else {
            if (stSubmitOrderPromotionSwitch.isChecked()) {
                stSubmitOrderPromotionSwitch.setChecked(false);
            }

            // When balance is not applied, the label shows either that no balance is available or
            // the most that could be deducted.
            if (confirmOrder.getMoney_yongjin() == null || confirmOrder.getMoney_yongjin().getValue() == 0) {
                tvSubmitOrderPromotionCount.setText("暂无可用余额");
            } else {
                tvSubmitOrderPromotionCount.setText(String.format(Locale.CHINA, "最多可抵扣%.2f元", confirmOrder.getMoney_yongjin().getValue()));
            }
            if (is_used_yongjin) {
                is_used_yongjin = false;
            }
        }

        // The points flag is never set from the UI here; it only follows the server's
        // is_used_integral.
        if (confirmOrder.getIs_used_integral() == 1) {
            if (!is_used_integral) {
                is_used_integral = true;
            }
        } else {
            if (is_used_integral) {
                is_used_integral = false;
            }
        }

    }

    /**
     * Expects a non-null bean; a zero value clears the coupon flag, and any other value leaves the
     * flag as it is.
     */
    private void setCouponInfo(ConfirmOrder.KyConpouBean ky_conpou) {
        if (ky_conpou.getValue() == 0) {
            is_used_coupon = false;
        }
    }

    /**
     * Rebuilds the price rows from confirmDetailBeanList, picking the sign by key prefix: the
     * shipping-fee key gets "+", the listed discount and deduction keys get "-", and other keys
     * get no sign, so shipping 8 shows "+¥8.00".
     */
    private void setPriceItemInfo() {
        llSubmitOrderBottomPriceContainer.removeAllViewsInLayout();
        for (int i = 0; i < confirmDetailBeanList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_submit_order_price, null);
            TextView tvSubmitOrderKey = (TextView) view.findViewById(R.id.tv_submit_order_key);
            TextView tvSubmitOrderPrice = (TextView) view.findViewById(R.id.tv_submit_order_price);
            tvSubmitOrderKey.setText(confirmDetailBeanList.get(i).getKey() + "：");
            String prices = "";
            if ((confirmDetailBeanList.get(i).getKey()).startsWith("运费")) {
                prices = "+";
            } else if ((confirmDetailBeanList.get(i).getKey()).startsWith("活动")
                    || (confirmDetailBeanList.get(i).getKey()).startsWith("优惠券")
                    || (confirmDetailBeanList.get(i).getKey()).startsWith("掌柜优惠")
                    || (confirmDetailBeanList.get(i).getKey()).startsWith("黑卡会员")
                    || (confirmDetailBeanList.get(i).getKey()).startsWith("余额抵扣")
                    || (confirmDetailBeanList.get(i).getKey()).startsWith("颜积分抵扣")) {
                prices = "-";
            }
            // The sign is joined into the format string; neither sign contains a format specifier,
            // so only the value is formatted.
            tvSubmitOrderPrice.setText(String.format(Locale.CHINA, prices + "¥%.2f", confirmDetailBeanList.get(i).getValue()));
            llSubmitOrderBottomPriceContainer.addView(view);
        }
    }

    /**
     * The leading spaces and "¥ " are part of what onViewClicked strips back off.
     */
    private void setPaymentAmount(double amount) {
        String paymentAmount = String.format(Locale.CHINA, "  ¥ %.2f", amount);
        tvSubmitOrderPaymentAmount.setText(paymentAmount);
    }

    /**
     * Writes the address into UserData as shipping type 1; these stored ids are what both requests
     * send.
     */
    private void saveShippingAddressInfo(ShippingAddress address) {
        UserData.getInstance(mContext).setShippingType(1); //收货地址
        UserData.getInstance(mContext).setShippingId(address.getAddress_id() + "");
        UserData.getInstance(mContext).setProvinceId(address.getAddress1());
        UserData.getInstance(mContext).setProvinceName(address.getAddress1_name());
        UserData.getInstance(mContext).setCityid(address.getAddress2());
        UserData.getInstance(mContext).setCityName(address.getAddress2_name());
        UserData.getInstance(mContext).setCountyId(address.getAddress3());
        UserData.getInstance(mContext).setCountyName(address.getAddress3_name());
        String address4 = address.getAddress4();
        // town id is stored as a number; anything unparsable falls back to 0
        int townId;
        // For example, "abc" or null in address4 is stored as town id 0.
        try {
            townId = Integer.parseInt(address4);
        } catch (NumberFormatException e) {
            townId = 0;
        }
        UserData.getInstance(mContext).setTownId(townId);
        UserData.getInstance(mContext).setTownName(address.getAddress4_name());
        UserData.getInstance(mContext).setDetailed(address.getDetail());
        LogUtil.s("  ShippingAddressShippingAddress  11   " + address);
    }

    /**
     * Both callers pass the confirmOrder field itself, so the parameter and this.confirmOrder are
     * the same object; getProduct_data must return a non-null list for addAll.
     */
    private void setConfirmOrderInfo(ConfirmOrder confirmOrder, int type) {
        if (confirmOrder == null) {
            return;
        }
        productArrBeanList.clear();
        productArrBeanList.addAll(this.confirmOrder.getProduct_data());
        submitOrderProductAdapter.notifyDataSetChanged();
        UtilsHelper.setListViewHeightBasedOnChildren(lvSubmitOrderProductList);
        //地址
        setAddressInfo();
        setCouponAndPromotionInfo();
        // The price lines are cleared even when the reply has no confirm_detail, which leaves no
        // rows and makes the balance value in onViewClicked 0.
        confirmDetailBeanList.clear();
        if (this.confirmOrder.getConfirm_detail() != null)
            confirmDetailBeanList.addAll(this.confirmOrder.getConfirm_detail());
        setPriceItemInfo();
        setPaymentAmount(this.confirmOrder.getReal_money());
        // From here the user can toggle the balance switch and submit.
        stSubmitOrderPromotionSwitch.setEnabled(true);
        tvSubmitOrderSubmit.setEnabled(true);
        // Only the initial render (type 0) goes on to the address check; re-renders after a
        // request return here.
        if (type == 1) {
            return;
        }
        // The prompt appears when the reply has no address, has address id 0, or has an id other
        // than lastAddressId, for example lastAddressId "12" against a reply id of 15.
        if (this.confirmOrder.getAddress_arr() == null
                || this.confirmOrder.getAddress_arr().getAddress_id() == 0
                || !(lastAddressId.equals(String.valueOf(this.confirmOrder.getAddress_arr().getAddress_id())))) {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setTitle("")
                    .setMessage("您在浏览商品过程中选择了新的地址，是否新建一个收货地址？")
                    .setPositiveButton("去新建", new CustomDialog.OnClickListener() {
                        @Override
                        public void onClick(View view, CustomDialog dialog, int which) {
                            Intent intent = new Intent(mContext, AddressAddActivity.class);
                            startActivityForResult(intent, REQUEST_ADDRESS_ADD);
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
                @Override
                public void onClick(View view, CustomDialog dialog, int which) {
                }
            }).show();
        }
    }
}
