/*
 * Drives the order confirmation screen. It takes the sku ids and an initial ConfirmOrder from the
 * host activity's intent, then shows the products, shipping address, coupon, balance, colo and
 * integral deductions, the price breakdown and the payable amount, and finally submits the order.
 * Each user choice (address, coupon, a switch, the asset dialog) updates the flag fields and calls
 * getConfirmOrder; its success handler replaces confirmOrder and redraws the screen through
 * setConfirmOrderInfo, which also sets the switches and the coupon, balance and integral flags to
 * what the server applied. The shipping address passes through the UserData singleton:
 * saveShippingAddressInfo writes the ids and both requests read them back. Submitting needs a
 * shown address, asks for confirmation when the payable amount is zero, then leaves for the
 * payment or payment-success screen.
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
import com.app.fastcore.utils.ToastUtils;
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
import com.tt.yanzhum.shopping_ui.activity.SelectCouponActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.adapter.SubmitOrderProductAdapter;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.shopping_ui.bean.SubmitOrderResult;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.ZichanDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 提交订单
 */

public class SubmitOrderActivityFragment extends BaseFragment {
    /**
     * Parameter map of the most recent confirm or submit request. Each request builds a new map
     * here, and the failure callbacks read this field when they run, so they report whatever map
     * was built last.
     */
    private Map<String, String> params;

    /**
     * Set to the host activity in onCreate and used as the context for every view, dialog, intent
     * and UserData call below.
     */
    Context mContext;

    View rootView;
    Unbinder unbinder;
    @BindView(R.id.rl_submit_order_area_tip)
    TextView rlSubmitOrderAreaTip;
    @BindView(R.id.ll_submit_area_select_container)
    LinearLayout llSubmitAreaSelectContainer;
    @BindView(R.id.tv_submit_order_area_name)
    TextView tvSubmitOrderAreaName;
    @BindView(R.id.tv_submit_order_area_phone)
    TextView tvSubmitOrderAreaPhone;
    @BindView(R.id.iv_submit_order_area_icon)
    ImageView ivSubmitOrderAreaIcon;
    @BindView(R.id.tv_submit_order_area_address)
    TextView tvSubmitOrderAreaAddress;
    @BindView(R.id.tv_submit_order_area_default)
    TextView tvSubmitOrderAreaDefault;
    @BindView(R.id.rl_submit_order_area_content)
    RelativeLayout rlSubmitOrderAreaContent;
    @BindView(R.id.lv_submit_order_product_list)
    ListView lvSubmitOrderProductList;
    @BindView(R.id.ll_submit_order_coupon)
    LinearLayout llSubmitOrderCoupon;
    @BindView(R.id.ll_submit_order_promotion)
    LinearLayout llSubmitOrderPromotion;
    @BindView(R.id.ll_submit_order_integral)
    LinearLayout llSubmitOrderIntegral;
    @BindView(R.id.ll_submit_order_bottom_price_container)
    LinearLayout llSubmitOrderBottomPriceContainer;
    @BindView(R.id.rl_track_bottom_container)
    RelativeLayout rlTrackBottomContainer;
    @BindView(R.id.tv_submit_order_submit)
    TextView tvSubmitOrderSubmit;
    @BindView(R.id.tv_submit_order_coupon_count)
    TextView tvSubmitOrderCouponCount;
    @BindView(R.id.tv_submit_order_promotion_count)
    TextView tvSubmitOrderPromotionCount;
    @BindView(R.id.tv_submit_order_integral_count)
    TextView tvSubmitOrderIntegralCount;
    @BindView(R.id.st_submit_order_promotion_switch)
    Switch stSubmitOrderPromotionSwitch;
    @BindView(R.id.st_submit_order_integral_switch)
    Switch stSubmitOrderIntegralSwitch;
    @BindView(R.id.tv_submit_order_payment_amount)
    TextView tvSubmitOrderPaymentAmount;
    @BindView(R.id.tv_submit_order_coupon_content)
    TextView tvSubmitOrderCouponContent;

    /**
     * Sku ids from the "SkuIds" intent extra; sent as sku_id to the confirm request and handed to
     * the coupon screen and the statistics calls.
     */
    String skuIds;
    String fromActivity;
    /**
     * Backing list of the product adapter; setConfirmOrderInfo clears and refills this same
     * instance, so the adapter never needs a new list.
     */
    List<ConfirmOrder.ProductDataBean> productArrBeanList = new ArrayList<>();
    SubmitOrderProductAdapter submitOrderProductAdapter;
    /**
     * Latest order snapshot, first from the "confirmOrder" intent extra and then from each
     * successful confirm response. The click handlers return early while it is null.
     */
    ConfirmOrder confirmOrder;
    private static final String TAG = "SubmitOrderFragment";
    /**
     * Id of the chosen coupon, with "" meaning none; compared with the coupon screen's result to
     * decide whether a new confirm request is needed.
     */
    String couponId = "";
    /**
     * Request codes for startActivityForResult; onActivityResult routes results by them.
     */
    static final int REQUEST_ADDRESS = 1;
    static final int REQUEST_COUPON = 2;
    static final int REQUEST_ADDRESS_ADD = 3;
    /**
     * Price breakdown lines from confirm_detail. They are drawn by setPriceItemInfo and searched
     * again on submit for the balance deduction amount.
     */
    List<ConfirmOrder.ConfirmDetailBean> confirmDetailBeanList = new ArrayList<>();
    /**
     * Choice flags sent to the server as "1" or "0". After each response, setCouponInfo and
     * setCouponAndPromotionInfo overwrite the coupon, balance and integral flags; the colo flag
     * changes only through the asset dialog.
     */
    boolean is_used_coupon = false;
    boolean is_used_colo = false;
    boolean is_used_yongjin = false;
    boolean is_used_integral = false;
    /**
     * Shipping id stored in UserData when the view is created. The initial render compares it with
     * the server's address to decide whether to offer creating an address.
     */
    String lastAddressId = "";
    private boolean check_coupon_integral = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // All three extras come from the host activity's intent. A null confirmOrder leaves the
        // screen unfilled, because setConfirmOrderInfo returns at once on null.
        skuIds = getActivity().getIntent().getStringExtra("SkuIds");
        fromActivity = getActivity().getIntent().getStringExtra("fromActivity");
        confirmOrder = getActivity().getIntent().getParcelableExtra("confirmOrder");
        Logger.t(TAG).d("onCreate: skuIds=" + skuIds);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before init, because init uses the bound list view and switches.
        rootView = inflater.inflate(R.layout.fragment_submit_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        // Read before setConfirmOrderInfo runs, because rendering the address calls
        // saveShippingAddressInfo, which overwrites the stored shipping id. Read afterwards, it
        // would always equal the server's id and the address dialog would never show.
        lastAddressId = UserData.getInstance(mContext).getShippingId();
        // The promotion switch stays disabled until order data has been drawn; setConfirmOrderInfo
        // enables it again.
        stSubmitOrderPromotionSwitch.setEnabled(false);
        setConfirmOrderInfo(confirmOrder, 0);
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event each time the fragment resumes.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v3.order/confirmOrder", "", "selectAddress");

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * One handler for four clickable areas: address, coupon, the asset (balance or colo) dialog,
     * and the submit button. Each branch also sends a click event.
     */
    @OnClick({R.id.ll_submit_area_select_container, R.id.ll_submit_order_coupon, R.id.ll_submit_order_promotion, R.id.tv_submit_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_submit_area_select_container:
                selectArea();
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.order/confirmOrder", "", "selectAddress");
                break;
            case R.id.ll_submit_order_coupon:
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.order/confirmOrder", "", "selectCoupon");
                // A coupon and integral cannot both be used. While the integral flag is set the
                // coupon screen is not opened; the integral switch applies the same rule the other
                // way.
                if (is_used_integral) {
                    ToastUtils.showToast(getActivity(), "优惠券和颜积分不能同时使用!");
                } else {
                    selectCoupon();
                }
                break;
            case R.id.ll_submit_order_promotion:
                // With no order data the dialog is not shown. A missing amount is shown as 0.
                if (confirmOrder == null) break;
                // The dialog is pre-filled with the available balance and colo amounts and the
                // current choice, so it opens showing what is applied now.
                ZichanDialog.Builder builder = new ZichanDialog.Builder(mContext);
                builder.setYue("" + (confirmOrder.getMoney_yongjin() == null ? 0 : confirmOrder.getMoney_yongjin().getValue()));
                builder.setYanzhibi("" + (confirmOrder.getMoney_colo() == null ? 0 : confirmOrder.getMoney_colo().getValue()));
                builder.setChecked(is_used_yongjin, is_used_colo);
                builder.setPositiveButton("确定", new ZichanDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, ZichanDialog dialog, int which) {// which: 1余额 2颜值币，其他为都不使用
                                // Choice 1 selects balance and choice 2 selects colo. Each is
                                // accepted only when its available amount is non-zero and always
                                // clears the other flag, so at most one of the two is requested. A
                                // refused choice only shows a toast and sends nothing.
                                if (which == 1) {
                                    if (confirmOrder.getMoney_yongjin() != null && confirmOrder.getMoney_yongjin().getValue() != 0) {
                                        is_used_yongjin = true;
                                        is_used_colo = false;
                                        getConfirmOrder(1);
                                    } else {
                                        Toast.makeText(mContext, "由于您暂无可用余额，因此无法抵现消费", Toast.LENGTH_SHORT).show();
                                    }
                                } else if(which == 2){
                                    if (confirmOrder.getMoney_colo() != null && confirmOrder.getMoney_colo().getValue() != 0) {
                                        is_used_yongjin = false;
                                        is_used_colo = true;
                                        getConfirmOrder(1);
                                    } else {
                                        Toast.makeText(mContext, "由于您暂无可用颜值币，因此无法抵现消费", Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    // Any other choice turns off both balance and colo and asks
                                    // the server for new figures.
                                    is_used_yongjin = false;
                                    is_used_colo = false;
                                    getConfirmOrder(1);
                                }
                            }
                        })
                        .setNegativeButton("取消", new ZichanDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, ZichanDialog dialog, int which) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_submit_order_submit:
                // Amount of the last breakdown line whose key starts with "余额抵扣"; it stays 0 when
                // there is no such line. Example: lines [商品总额 100, 余额抵扣 100] give balance 100 and
                // a payable text of "  ¥ 0.00".
                double balance = 0;
                if (confirmDetailBeanList.size() != 0) {
                    for (int i = 0; i < confirmDetailBeanList.size(); i++) {
                        if (confirmDetailBeanList.get(i).getKey().startsWith("余额抵扣")) {
                            balance = confirmDetailBeanList.get(i).getValue();
                        }
                    }
                }

                // Strips the "  ¥ " prefix that setPaymentAmount writes and compares the rest with
                // "0.00". "  ¥ 0.00" leads to a confirmation dialog showing the balance used; "  ¥
                // 12.50" submits straight away. The prefix here must stay in step with
                // setPaymentAmount's format.
                if (tvSubmitOrderPaymentAmount.getText().toString().replaceAll("  ¥ ", "").equals("0.00")) {
                    CustomDialog.Builder builderr = new CustomDialog.Builder(mContext);
                    String strr = String.format(Locale.CHINA, "  ¥ %.2f", balance);
                    builderr
                            .setTitle("")
                            .setMessage("你本次全额使用余额" + strr)
                            .setPositiveButton("确认", new CustomDialog.OnClickListener() {
                                @Override
                                public void onClick(View view, CustomDialog dialog, int which) {
                                    // The order is sent only on confirm; cancel closes the dialog
                                    // without a request.
                                    orderSubmit();
                                }
                            })
                            .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                                @Override
                                public void onClick(View view, CustomDialog dialog, int which) {

                                }
                            })
                            .show();
                } else {
                    orderSubmit();
                }

                break;
        }
    }

    private void init() {
        // The adapter wraps the shared product list. The list height is computed from its children
        // here and again after each refill in setConfirmOrderInfo.
        submitOrderProductAdapter = new SubmitOrderProductAdapter(mContext, productArrBeanList);
        lvSubmitOrderProductList.setAdapter(submitOrderProductAdapter);
        UtilsHelper.setListViewHeightBasedOnChildren(lvSubmitOrderProductList);

        // A click listener rather than a checked-change listener is used, so calls to setChecked
        // in setCouponAndPromotionInfo do not start new requests. Only a user tap does.
        stSubmitOrderPromotionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.order/confirmOrder", "", "selectYongjin");
                // On a click the switch has already toggled, so this is the state the user asked
                // for.
                boolean isChecked = stSubmitOrderPromotionSwitch.isChecked();

                // With no order data the toggle is undone and no request is sent.
                if (confirmOrder == null) {
                    stSubmitOrderPromotionSwitch.setChecked(false);
                    return;
                }
                // Turning balance on needs a non-zero available amount; turning it off is always
                // allowed.
                if (isChecked) {
                    if (confirmOrder.getMoney_yongjin() == null || confirmOrder.getMoney_yongjin().getValue() == 0) {
                        Toast.makeText(mContext, "由于您暂无可用余额，因此无法抵现消费", Toast.LENGTH_SHORT).show();
                        stSubmitOrderPromotionSwitch.setChecked(false);
                        return;
                    }
                }
                // The flag is updated before the request because getConfirmOrder reads it when
                // building the parameters. The response then sets the switch to what the server
                // applied.
                is_used_yongjin = isChecked;
                getConfirmOrder(1);
            }
        });

        stSubmitOrderIntegralSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a coupon is applied the integral switch is turned back off and nothing is
                // sent.
                if (is_used_coupon) {
                    stSubmitOrderIntegralSwitch.setChecked(false);
                    ToastUtils.showToast(getActivity(), "优惠券和颜积分不能同时使用!");
                } else {
                    Logger.t(TAG).d("stSubmitOrderIntegralSwitch onClick() called with: v = [" + view + "]");
                    PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.order/confirmOrder", "", "selectIntegral");
                    boolean isChecked = stSubmitOrderIntegralSwitch.isChecked();
                    if (confirmOrder == null) {
                        stSubmitOrderIntegralSwitch.setChecked(false);
                        return;
                    }
                    // As with balance, turning integral on needs a non-zero available amount;
                    // turning it off always goes through.
                    if (isChecked) {
                        if (confirmOrder.getUser_integral() == null || confirmOrder.getUser_integral().getValue() == 0) {
                            Toast.makeText(mContext, "由于您暂无可用颜积分，因此无法抵现消费", Toast.LENGTH_SHORT).show();
                            stSubmitOrderIntegralSwitch.setChecked(false);
                            return;
                        }
                    }
                    is_used_integral = isChecked;
                    getConfirmOrder(1);
                }
            }
        });
    }


    /**
     * 选择地址
     */
    private void selectArea() {
        // A visible tip means no address is shown, so the add-address screen opens with
        // REQUEST_ADDRESS_ADD. Otherwise the address management screen opens with REQUEST_ADDRESS.
        // The two results use different extra keys in onActivityResult.
        if (rlSubmitOrderAreaTip.getVisibility() == View.VISIBLE) {
            startActivityForResult(new Intent(mContext, AddressAddActivity.class), REQUEST_ADDRESS_ADD);
        } else {
            startActivityForResult(new Intent(mContext, AddressManagementActivity.class), REQUEST_ADDRESS);
        }
        // compositeDisposable and pageName come from BaseFragment.
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ChooseAddress", skuIds);
    }

    /**
     * 选择优惠券
     */
    private void selectCoupon() {
        Intent intent = new Intent(mContext, SelectCouponActivity.class);
        // The current couponId is passed so the selection screen knows which coupon is chosen now.
        intent.putExtra("SkuIds", skuIds);
        intent.putExtra("CouponId", couponId);
        startActivityForResult(intent, REQUEST_COUPON);
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ChooseCoupon", skuIds);
    }

    /**
     * 提交订单
     */
    private void orderSubmit() {
        Logger.t(TAG).d("orderSubmit: ShippingId=" + UserData.getInstance(mContext).getShippingId());
        // Submitting needs the address block to be visible and its address text to be non-empty.
        // The address actually sent is the shipping id in UserData.
        if (rlSubmitOrderAreaContent.getVisibility()!=View.VISIBLE || TextUtils.isEmpty(tvSubmitOrderAreaAddress.getText().toString())) {
            Toast.makeText(mContext, "请先选择地址", Toast.LENGTH_SHORT).show();
            return;
        }
            UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "SubmitOrder", skuIds);
            getSubmitOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK; a cancelled screen leaves the state unchanged.
        switch (requestCode) {
            case REQUEST_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // Address management returns its result under "Address". Showing it also saves
                    // it to UserData for later requests.
                    ShippingAddress address = data.getParcelableExtra("Address");
                    setAddressInfo(address);
                }
                break;
            case REQUEST_COUPON:
                if (resultCode == Activity.RESULT_OK) {
                    String tempCouponId = data.getStringExtra("CouponId");
                    Logger.t(TAG).d("onActivityResult: tempCouponId=" + tempCouponId);
                    // A missing result counts as no coupon. The flag follows the result, and a
                    // request is sent only when the id changed. Example: couponId "" and result ""
                    // sends nothing; couponId "" and result "88" stores "88" and requests new
                    // figures with the coupon.
                    if (tempCouponId == null) tempCouponId = "";
                    if (TextUtils.isEmpty(tempCouponId)) {
                        is_used_coupon = false;
                    } else {
                        is_used_coupon = true;
                    }
                    if (!tempCouponId.equals(couponId)) {
                        couponId = tempCouponId;
                        getConfirmOrder(0);
                    }
                }
                break;
            case REQUEST_ADDRESS_ADD:
                if (resultCode == Activity.RESULT_OK) {
                    // The add-address screen returns its result under the lower-case key
                    // "address".
                    ShippingAddress newAddress = data.getParcelableExtra("address");
                    Logger.t(TAG).d("onActivityResult: " + newAddress);
                    setAddressInfo(newAddress);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 根据sku获取订单结构信息
     */
    private void getConfirmOrder(final int typ) {

        // Asks the server to recalculate the order from the current flags, the coupon and the
        // address stored in UserData. On success the response replaces confirmOrder and the screen
        // is redrawn with source 1, which skips the new-address dialog. A failed result is
        // reported and handled by ResultHandleHelper. A transport error is reported and offers a
        // retry dialog.
        DisposableObserver<HttpResult<ConfirmOrder>> disposableObserver =
                new DisposableObserver<HttpResult<ConfirmOrder>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.d(TAG, "onStart() called");
                    }

                    @Override
                    public void onNext(@NonNull HttpResult<ConfirmOrder> httpResult) {
                        LogUtil.s("  提交订单  成功   " + httpResult.toString());
                        // The redraw reads the field, which is why the response is stored before
                        // setConfirmOrderInfo is called.
                        if (httpResult.isOk()) {
                            confirmOrder = httpResult.getData();
                            setConfirmOrderInfo(confirmOrder, 1);
                        } else {
                            PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, httpResult.getMessage());
                            
                            ResultHandleHelper.Handle(mContext, httpResult);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());
                        LogUtil.s("  失败   111  ");
                        // Retry calls getConfirmOrder again, which rebuilds the parameters from
                        // the flags as they are at that moment.
                        new CustomDialog.Builder(mContext)
                                .setTitle("")
                                .setMessage("请求失败请是否重试")
                                .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog dialog, int which) {
                                        getConfirmOrder(0);
                                    }
                                })
                                .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog dialog, int which) {

                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onComplete() {
                        Logger.t(TAG).d("onComplete() called");
                    }
                };

        // The parameters are rebuilt on every call. Booleans are sent as "1" or "0", and
        // selected_coupon is added only when the coupon flag is set. The four region ids come from
        // UserData, where saveShippingAddressInfo put them, and are turned into strings with +"".
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuIds);
        params.put("is_used_coupon", (is_used_coupon ? 1 : 0) + "");
        if (is_used_coupon) params.put("selected_coupon", couponId);
        params.put("is_used_colo", (is_used_colo ? 1 : 0) + "");
        params.put("is_used_yongjin", ((is_used_yongjin) ? 1 : 0) + "");
        params.put("is_used_integral", ((is_used_integral) ? 1 : 0) + "");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("address1", UserData.getInstance(mContext).getProvinceId()+"");
        params.put("address2", UserData.getInstance(mContext).getCityId()+"");
        params.put("address3", UserData.getInstance(mContext).getCountyId()+"");
        params.put("address4", UserData.getInstance(mContext).getTownId()+"");
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        LogUtil.s("  提交订单  1   " + ((is_used_yongjin) ? 1 : 0));
        LogUtil.s("  提交订单  2   " + ((is_used_integral) ? 1 : 0));
        LogUtil.s("  提交订单  3   " + UserData.getInstance(mContext).getShippingId());
        LogUtil.s("  提交订单  4   " + UserData.getInstance(mContext).getProvinceId());
        LogUtil.s("  提交订单  5   " + UserData.getInstance(mContext).getCityId());
        LogUtil.s("  提交订单  6   " + UserData.getInstance(mContext).getCountyId());
        LogUtil.s("  提交订单  7   " + UserData.getInstance(mContext).getTownId());
        LogUtil.s("  提交订单  8   ");
        LogUtil.s("  提交订单  9   " + couponId);
        LogUtil.s("  提交订单  10   " + skuIds);
        LogUtil.s("  提交订单  11   " + (is_used_coupon ? 1 : 0));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // The observer is passed to HttpMethods and then registered in the inherited
        // compositeDisposable.
        HttpMethods.getInstance().getConfirmOrder(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 提交订单
     */
    private void getSubmitOrder() {

        // Places the order with the current flags and the stored shipping id. On success it opens
        // the payment-success screen or the payment screen and then finishes the host activity. A
        // failed result shows the server message, sets the application state to 3 and opens
        // MainActivity. A transport error offers a retry.
        DisposableObserver<HttpResult<SubmitOrderResult>> disposableObserver =
                new DisposableObserver<HttpResult<SubmitOrderResult>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Logger.t(TAG).d("onStart() called");
                    }

                    @Override
                    public void onNext(@NonNull HttpResult<SubmitOrderResult> confirmOrderHttpResult) {
                        LogUtil.s("  成功  111   " + confirmOrderHttpResult.toString());
                        if (confirmOrderHttpResult.isOk()) {
                            Intent intent;
                            // The order id is sent to either screen as a string.
                            String order_id = String.valueOf(confirmOrderHttpResult.getData().getOrder_id());
                            // The status is compared as text: an order status of "11" goes to
                            // PaySuccessActivity with payState 2, and any other status goes to
                            // PayActivity.
                            if ((confirmOrderHttpResult.getData().getOrder_status() + "").equals("11")) {
                                intent = new Intent(mContext, PaySuccessActivity.class);
                                intent.putExtra("orderId", order_id);
                                intent.putExtra("payState", 2);
                            } else {
                                // 跳转支付页面
                                intent = new Intent(mContext, PayActivity.class);
                                intent.putExtra("orderId", order_id);
                            }
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            // The toast and the navigation are posted to the UI thread of the host
                            // activity.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast toast = Toast.makeText(getActivity(),
                                            confirmOrderHttpResult.getMessage(), Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    // The cast requires the host to be a SubmitOrderActivity,
                                    // whose getApp() gives the object whose state field is set
                                    // here.
                                    SubmitOrderActivity activity = (SubmitOrderActivity) getActivity();
                                    activity.getApp().state = 3;
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                }
                            });

                            PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/submitOrder", params, confirmOrderHttpResult.getMessage());


                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/submitOrder", params, e.getMessage());
                        LogUtil.s("  失败   222  ");

                        e.printStackTrace();
                        LogUtil.s("  失败   444  ");

                        new CustomDialog.Builder(mContext)
                                .setTitle("")
                                .setMessage("请求失败请是否重试")
                                .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog dialog, int which) {
                                        getSubmitOrder();
                                    }
                                })
                                .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog dialog, int which) {

                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onComplete() {
                        Logger.t(TAG).d("onComplete() called");
                    }
                };

        // Unlike the confirm request, this one adds appType and tui_jian_ma and sends the address
        // only as address_id, with no sku_id and no region ids.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("appType", "yanzhu");
        params.put("is_used_coupon", (is_used_coupon ? 1 : 0) + "");
        if (is_used_coupon) params.put("selected_coupon", couponId);
        params.put("is_used_yongjin", ((is_used_yongjin) ? 1 : 0) + "");
        params.put("is_used_colo", ((is_used_colo) ? 1 : 0) + "");
        params.put("is_used_integral", ((is_used_integral) ? 1 : 0) + "");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("tui_jian_ma", UserData.getInstance(mContext).getTempTuiJianMa());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  提交订单  is_used_yongjin  " + ((is_used_yongjin) ? 1 : 0));
        LogUtil.s("  提交订单  is_used_integral   " + ((is_used_integral) ? 1 : 0));
        LogUtil.s("  提交订单  address_id   " + UserData.getInstance(mContext).getShippingId());
        LogUtil.s("  提交订单  market_channal  " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s("  提交订单  tui_jian_ma  " + UserData.getInstance(mContext).getTempTuiJianMa());
        LogUtil.s("  提交订单  token   ");
        LogUtil.s("  提交订单  selected_coupon  " + couponId);
        LogUtil.s("  提交订单  is_used_coupon  " + (is_used_coupon ? 1 : 0));

        HttpMethods.getInstance().getSubmitOrder(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 设置地址信息
     */
    private void setAddressInfo() {
        // Draws the address from the server's order data. A missing address or a blank name shows
        // the tip instead. Otherwise the fields are filled, the four region names and the detail
        // are joined without separators, and the address is saved to UserData.
        if (confirmOrder.getAddress_arr() == null || StringUtils.isBlank(confirmOrder.getAddress_arr().getName())) {
            rlSubmitOrderAreaContent.setVisibility(View.GONE);
            rlSubmitOrderAreaTip.setVisibility(View.VISIBLE);
        } else {
            rlSubmitOrderAreaContent.setVisibility(View.VISIBLE);
            rlSubmitOrderAreaTip.setVisibility(View.GONE);

            tvSubmitOrderAreaName.setText(confirmOrder.getAddress_arr().getName());
            tvSubmitOrderAreaPhone.setText(confirmOrder.getAddress_arr().getPhone());
            tvSubmitOrderAreaAddress.setText(
                    confirmOrder.getAddress_arr().getAddress1_name() +
                            confirmOrder.getAddress_arr().getAddress2_name() +
                            confirmOrder.getAddress_arr().getAddress3_name() +
                            confirmOrder.getAddress_arr().getAddress4_name() +
                            confirmOrder.getAddress_arr().getDetail()
            );
            if (confirmOrder.getAddress_arr().getIs_default() == 1)
                tvSubmitOrderAreaDefault.setVisibility(View.VISIBLE); //为默认地址才显示
            else tvSubmitOrderAreaDefault.setVisibility(View.GONE);
            saveShippingAddressInfo(confirmOrder.getAddress_arr());

        }
    }

    /**
     * 设置地址信息
     *
     * @param address 地址管理或新增地址返回的地址
     */
    private void setAddressInfo(ShippingAddress address) {
        // Draws an address returned by the address screens and saves it, so the next confirm or
        // submit request uses it. A null address shows the tip, and orderSubmit then refuses to
        // submit.
        if (address != null) {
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
            if (address.getIs_default()== 1)
                tvSubmitOrderAreaDefault.setVisibility(View.VISIBLE); //为默认地址才显示
            else tvSubmitOrderAreaDefault.setVisibility(View.GONE);
            saveShippingAddressInfo(address);
        } else {
            rlSubmitOrderAreaContent.setVisibility(View.GONE);
            rlSubmitOrderAreaTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置优惠券和自动折扣信息
     */
    private void setCouponAndPromotionInfo() {
        // The coupon is handled first, then balance, colo and integral. Colo shares the promotion
        // text view with balance, so its text replaces the balance text when both are reported.
        setCouponInfo(confirmOrder.getKy_conpou());
        // The server reports whether it applied balance. If so, the switch is turned on without a
        // click event and the deducted amount is shown, e.g. 12.5 gives "余额抵扣￥12.50元".
        if (confirmOrder.getIs_used_yongjin() == 1) {

            if (!stSubmitOrderPromotionSwitch.isChecked())
                stSubmitOrderPromotionSwitch.setChecked(true);
            String promotionCount = String.format(Locale.CHINA, "余额抵扣￥%.2f元", confirmOrder.getUsed_yongjin());
            tvSubmitOrderPromotionCount.setText(promotionCount);
            tvSubmitOrderPromotionCount.setVisibility(View.VISIBLE);
            // This brings the local flags in line with what the server actually applied. The next
            // request sends these flags, so a mismatch would undo the server's choice. It sets the
            // balance flag when the server used balance but the local flag was off.
            if (!is_used_yongjin) is_used_yongjin = true;
        } else {
            // The count view is hidden here, but its text is still filled in. Example: an
            // available value of 35.5 gives "最多可抵35.50元".
            if (stSubmitOrderPromotionSwitch.isChecked())
                stSubmitOrderPromotionSwitch.setChecked(false);
            tvSubmitOrderPromotionCount.setVisibility(View.GONE);
            if (confirmOrder.getMoney_yongjin() == null || confirmOrder.getMoney_yongjin().getValue() == 0) tvSubmitOrderPromotionCount.setText("暂无可用余额");
            else
                tvSubmitOrderPromotionCount.setText(String.format(Locale.CHINA, "最多可抵%.2f元",
                        confirmOrder.getMoney_yongjin().getValue()));
            // The server did not apply balance, so the balance flag is cleared when it is still
            // set locally. The flags sent on the next request then follow the server response.
            if (is_used_yongjin) is_used_yongjin = false;
        }

        //颜值币抵生效
        if (confirmOrder.getIs_used_colo() == 1) {
            // Applied colo reuses the promotion count view and clears the balance flag. The
            // balance switch is left as the balance branch above set it.
            String promotionCount = String.format(Locale.CHINA, "颜值币抵扣￥%.2f元", confirmOrder.getUsed_colo());
            tvSubmitOrderPromotionCount.setText(promotionCount);
            tvSubmitOrderPromotionCount.setVisibility(View.VISIBLE);
            if (is_used_yongjin) is_used_yongjin = false;
        }
        // 颜积分抵生效
        if (confirmOrder.getIs_used_integral() == 1) {
            // The integral switch and flag follow the server in the same way as balance. Integral
            // amounts are formatted with %d, e.g. 200 gives "已使用200积分".
            if (!stSubmitOrderIntegralSwitch.isChecked())
                stSubmitOrderIntegralSwitch.setChecked(true);
            String integralCount = String.format(Locale.CHINA, "已使用%d积分", confirmOrder.getUsed_integral());
            tvSubmitOrderIntegralCount.setText(integralCount);
            if (!is_used_integral) is_used_integral = true;
        } else {
            if (stSubmitOrderIntegralSwitch.isChecked())
                stSubmitOrderIntegralSwitch.setChecked(false);
            // When integral is not applied, the text shows either that there are too few points or
            // the most that can be used.
            if (confirmOrder.getUser_integral().getValue() == 0) tvSubmitOrderIntegralCount.setText("积分不足");
            else
                tvSubmitOrderIntegralCount.setText(String.format(Locale.CHINA, "最多可使用%d积分",
                        confirmOrder.getUser_integral().getValue()));
            if (is_used_integral) is_used_integral = false;
        }
    }

    /**
     * 设置优惠券信息
     *
     * @param kyConpou 优惠券
     */
    private void setCouponInfo(ConfirmOrder.KyConpouBean kyConpou) {
        // The value is the number of usable coupons, and a coupon_id of 0 means none is chosen.
        // Value 0 gives "无可用"; value 3 with id 0 gives "3张可选"; a non-zero id gives "已选1张" and a
        // money of 5 gives "-￥5.00". The coupon flag follows these cases.
        if (kyConpou.getValue() == 0) {
            tvSubmitOrderCouponCount.setVisibility(View.INVISIBLE);
            tvSubmitOrderCouponContent.setText("无可用");
            is_used_coupon = false;
        } else {
            tvSubmitOrderCouponCount.setVisibility(View.VISIBLE);
            if (kyConpou.getCoupon_id() == 0) {
                tvSubmitOrderCouponCount.setText(kyConpou.getValue() + "张可选");
                tvSubmitOrderCouponContent.setText("选择优惠券");
                is_used_coupon = false;
            } else {
                tvSubmitOrderCouponCount.setText("已选1张");
                tvSubmitOrderCouponContent.setText(String.format(Locale.CHINA, "-￥%.2f", kyConpou.getCoupon_money()));
                is_used_coupon = true;
            }
        }
    }

    /**
     * 设置价格分项信息
     */
    private void setPriceItemInfo() {
        // Rebuilds the breakdown rows from confirmDetailBeanList, one inflated row per line. The
        // sign depends on the key prefix: freight gets "+", the listed discount keys get "-", and
        // any other key gets no sign. Examples: 运费 8 gives "+¥8.00", 优惠券 10 gives "-¥10.00", 商品总额
        // 99.9 gives "¥99.90".
        llSubmitOrderBottomPriceContainer.removeAllViewsInLayout();
        for (int i = 0; i < confirmDetailBeanList.size(); i++) {
            View priceItem =
                    LayoutInflater.from(mContext).inflate(R.layout.view_submit_order_price, null);
            TextView key = priceItem.findViewById(R.id.tv_submit_order_key);
            TextView value = priceItem.findViewById(R.id.tv_submit_order_price);
            key.setText(confirmDetailBeanList.get(i).getKey() + "：");
            String symbol = "";
            if (confirmDetailBeanList.get(i).getKey().startsWith("运费")) {
                symbol = "+";
            } else if (confirmDetailBeanList.get(i).getKey().startsWith("活动") ||
                    confirmDetailBeanList.get(i).getKey().startsWith("优惠券") ||
                    confirmDetailBeanList.get(i).getKey().startsWith("掌柜优惠") ||
                    confirmDetailBeanList.get(i).getKey().startsWith("黑卡会员") ||
                    confirmDetailBeanList.get(i).getKey().startsWith("余额抵扣") ||
                    confirmDetailBeanList.get(i).getKey().startsWith("颜值币抵扣") ||
                    confirmDetailBeanList.get(i).getKey().startsWith("颜积分抵扣")
            ) {
                symbol = "-";
            }
            String valueStr = String.format(Locale.CHINA, symbol + "¥%.2f", confirmDetailBeanList.get(i).getValue());
            value.setText(valueStr);
            llSubmitOrderBottomPriceContainer.addView(priceItem);
        }
    }

    /**
     * 设置底部支付金额
     *
     * @param realMoney 真实价格
     */
    private void setPaymentAmount(double realMoney) {
        // The two leading spaces and "¥ " are the exact prefix the submit handler strips before
        // comparing with "0.00".
        String str = String.format(Locale.CHINA, "  ¥ %.2f", realMoney);
        tvSubmitOrderPaymentAmount.setText(str);
    }

    /**
     * 存储默认收货地址
     *
     * @param address 收货地址
     */
    private void saveShippingAddressInfo(ShippingAddress address) {
        // Writes the address into the UserData singleton: shipping type 1, the address id as the
        // shipping id, and the ids and names of the four region levels plus the detail.
        // getConfirmOrder and getSubmitOrder read these values back, so this is how a chosen
        // address reaches the server.
        UserData.getInstance(mContext)
                .setShippingType(1);
        UserData.getInstance(mContext).setShippingId(address.getAddress_id() + "");
        UserData.getInstance(mContext)
                .setProvinceId(address.getAddress1());
        UserData.getInstance(mContext)
                .setProvinceName(address.getAddress1_name());
        UserData.getInstance(mContext).setCityid(address.getAddress2());
        UserData.getInstance(mContext).setCityName(address.getAddress2_name());
        UserData.getInstance(mContext).setCountyId(address.getAddress3());
        UserData.getInstance(mContext)
                .setCountyName(address.getAddress3_name());
        // 乡镇id为空或无法解析时记为0
        int townId;
        try {
            townId = Integer.parseInt(address.getAddress4());
        } catch (NumberFormatException e) {
            townId = 0;
        }
        UserData.getInstance(mContext).setTownId(townId);
        UserData.getInstance(mContext)
                .setTownName(address.getAddress4_name());
        UserData.getInstance(mContext).setDetailed(address.getDetail());
        LogUtil.s("  ShippingAddressShippingAddress  11   " + address);
    }

    /**
     * @param source 来源
     *               0 初次进入页面
     *               1 重新获取订单信息后
     */
    private void setConfirmOrderInfo(ConfirmOrder confirmOrder, int source) {
        // Both callers pass the confirmOrder field itself, so this null check also covers the
        // reads of this.confirmOrder below.
        if (confirmOrder == null) return;
        productArrBeanList.clear();
        productArrBeanList.addAll(this.confirmOrder.getProduct_data());
        submitOrderProductAdapter.notifyDataSetChanged();
        UtilsHelper.setListViewHeightBasedOnChildren(lvSubmitOrderProductList);

        // Order of steps: address, then coupon and promotion (which also reset the flags), then
        // the breakdown list and its rows, then the payable amount. After that the switch and the
        // submit button are enabled.
        setAddressInfo();
        setCouponAndPromotionInfo();
        confirmDetailBeanList.clear();
        if (this.confirmOrder.getConfirm_detail() != null) {
            confirmDetailBeanList.addAll(this.confirmOrder.getConfirm_detail());
        }
        setPriceItemInfo();
        setPaymentAmount(this.confirmOrder.getReal_money());
        stSubmitOrderPromotionSwitch.setEnabled(true);
        tvSubmitOrderSubmit.setEnabled(true);
        // Only on the initial render (source 0), the dialog offers to create an address when the
        // server sent none, sent address id 0, or sent an id different from lastAddressId.
        // Example: stored "12" and server id 15 shows the dialog; server id 12 does not. "去新建"
        // opens the add-address screen with REQUEST_ADDRESS_ADD.
        if (source != 1 && (this.confirmOrder.getAddress_arr() == null || this.confirmOrder.getAddress_arr().getAddress_id() == 0 || !lastAddressId.equals(String.valueOf(this.confirmOrder.getAddress_arr().getAddress_id())))) {
            new CustomDialog.Builder(mContext)
                    .setTitle("")
                    .setMessage("您在浏览商品过程中选择了新的地址，是否新建一个收货地址？")
                    .setPositiveButton("去新建", new CustomDialog.OnClickListener() {
                        @Override
                        public void onClick(View view, CustomDialog dialog, int which) {
                            Intent intent = new Intent(mContext, AddressAddActivity.class);
                            startActivityForResult(intent, REQUEST_ADDRESS_ADD);
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                        @Override
                        public void onClick(View view, CustomDialog dialog, int which) {

                        }
                    })
                    .show();
        }
    }

}
