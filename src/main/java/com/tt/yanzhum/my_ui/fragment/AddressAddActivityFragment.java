/*
 * Lets the user create a new shipping address or change an existing one, then sends it to the
 * server and closes the host activity when the server accepts it. onCreate picks the mode from the
 * "address" parcelable on the activity's intent. onCreateView binds the views, and init copies an
 * existing address into the form and the region codes. The region picker writes the four region
 * codes and the area text. saveAddress reads the form, validates it and sends either the add or
 * the edit request. Each request keeps its parameter map in params so that failure reporting can
 * include it, and registers its observer with the inherited compositeDisposable.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.StringUtils;
import com.app.fastcore.utils.ValidatorUtil;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.bean.City;
import com.haowan.addressselector.bean.County;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.bean.Street;
import com.haowan.addressselector.db.manager.AddressDictManager;
import com.haowan.addressselector.utils.LogUtil;
import com.haowan.addressselector.widget.BottomDialog;
import com.haowan.addressselector.widget.OnAddressSelectedListener;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;
import com.tt.yanzhum.utils.PublicRequestHttp;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

/**
 * 添加地址
 */
public class AddressAddActivityFragment extends BaseFragment {
    private static final String TAG = "AddressAddFragment";
    View rootView;
    @BindView(R.id.consignee_linear)
    LinearLayout consigneeLinear;
    @BindView(R.id.consignee_phone_linear)
    LinearLayout consigneePhoneLinear;
    @BindView(R.id.consignee_area_linear)
    LinearLayout consigneeAreaLinear;
    @BindView(R.id.consignee_details_address_linear)
    LinearLayout consigneeDetailsAddressLinear;
    @BindView(R.id.consignee_default_rela)
    RelativeLayout consigneeDefaultRela;
    @BindView(R.id.et_address_add_name)
    EditText etAddressAddName;
    @BindView(R.id.et_address_add_phone)
    EditText etAddressAddPhone;
    @BindView(R.id.et_address_add_area)
    EditText etAddressAddArea;
    @BindView(R.id.et_address_add_detail)
    EditText etAddressAddDetail;
    @BindView(R.id.cb_address_add_default)
    CheckBox cbAddressAddDefault;
    @BindView(R.id.btn_address_add_save)
    Button btnAddressAddSave;
    @BindView(R.id.add_rela)
    RelativeLayout add_rela;
    Unbinder unbinder;

    //选择器
    private BottomDialog dialog;

    Context mContext;
    ProgressDialog processDialog;
    /**
     * In edit mode init fills these from the passed address. saveAddress then overwrites them from
     * the text fields before every request.
     */
    String name;
    String phone;
    /**
     * 编辑页面用来获取收货地址的参数对象
     */
    ShippingAddress editShippingAddress;
    /**
     * 是否为编辑状态
     */
    boolean isEdit = false;
    /**
     * Set only by init in edit mode, as the address id turned into text. Only the edit request
     * sends it, as address_id.
     */
    String addressId;
    /**
     * The four region codes are sent as address1 to address4. A code of 0 means that level was not
     * chosen, or the stored street value could not be parsed. init sets them from the existing
     * address, and the picker callback sets them on each selection.
     */
    private int provinceCode;//地区编码
    private int cityCode;//地区编码
    private int countyCode;//地区编码
    private int streetCode;//地区编码

    String detail;
    /**
     * Holds 1 when the default checkbox is ticked and 0 otherwise, which is the same encoding init
     * reads from the existing address.
     */
    int isDefault;
    /**
     * Holds the parameter map of the latest request. The observer callbacks read this field when
     * reporting a failure, so it is assigned before each request starts.
     */
    private Map<String, String> params;
    private AddressDictManager addressDictManager;

    public AddressAddActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, used as the context for toasts, progress dialogs, UserData and the
        // region picker.
        mContext = getActivity();

        //判断当前是添加还是编辑
        editShippingAddress = getActivity().getIntent().getParcelableExtra("address");
        // A missing "address" extra means add mode. Any ShippingAddress passed in switches to edit
        // mode, and init later copies it into the form.
        if (editShippingAddress == null) {
            Logger.t(TAG).d("onCreate: editShippingAddress == null");
            isEdit = false;
        } else {
            Logger.t(TAG).d("onCreate: editShippingAddress != null");
            isEdit = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_address_add, container, false);
        // Binding must come before init and setBackGroundWhite, because both touch bound view
        // fields that stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, rootView);
        add_rela.setBackgroundColor(getResources().getColor(R.color.white));

        // init runs here rather than in onCreate because it writes into the bound EditTexts and
        // the CheckBox.
        init();
        setBackGroundWhite();
        return rootView;
    }

    private void setBackGroundWhite() {
        consigneeLinear.setBackgroundColor(getResources().getColor(R.color.white));
        consigneePhoneLinear.setBackgroundColor(getResources().getColor(R.color.white));
        consigneeAreaLinear.setBackgroundColor(getResources().getColor(R.color.white));
        consigneeDetailsAddressLinear.setBackgroundColor(getResources().getColor(R.color.white));
        consigneeDefaultRela.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first display, so returning to this screen reports
        // again. It passes the activity, "pv", this class name and the add endpoint path.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", (this.getClass().getName()), "v4.address/addAddress", "");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null (see the binding class), so nothing may
        // touch the views after this.
        unbinder.unbind();
    }

    @OnClick({R.id.et_address_add_area, R.id.btn_address_add_save, R.id.add_rela})
    public void onViewClicked(View view) {
        // The add_rela container and the save button both take the same save path. Tapping the
        // area field opens the region picker instead.
        switch (view.getId()) {
            case R.id.add_rela:
                saveAddress();
                break;
            case R.id.et_address_add_area:
                selectArea();
                break;
            case R.id.btn_address_add_save:
                saveAddress();
                break;
        }
    }

    /**
     * 选择区域
     */
    private void selectArea() {
        // The picker is built once and then reused, so its listener and colours are set only on
        // the first call. Later calls just show it again.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(mContext);
            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    // A level left null gives code 0 and adds no text. For example, picking only a
                    // province and a city gives countyCode 0, streetCode 0, and an area text of
                    // the province name followed by the city name.
                    provinceCode = province == null ? 0 : province.code;
                    cityCode = city == null ? 0 : city.code;
                    countyCode = county == null ? 0 : county.code;
                    streetCode = street == null ? 0 : street.code;
                    LogUtil.d("数据", "省份id=" + provinceCode);
                    LogUtil.d("数据", "城市id=" + cityCode);
                    LogUtil.d("数据", "乡镇id=" + countyCode);
                    LogUtil.d("数据", "街道id=" + streetCode);
                    String address = (province == null ? "" : province.name)
                            + (city == null ? "" : city.name)
                            + (county == null ? "" : county.name)
                            + (street == null ? "" : street.name);
                    etAddressAddArea.setText(address);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setTextSize(14.0F);
            dialog.setIndicatorBackgroundColor(R.color.yanzhu_fd3b81);
            dialog.setTextSelectedColor(R.color.yanzhu_fd3b81);
            dialog.setTextUnSelectedColor(R.color.color_text_black);
            dialog.show();

        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // All inputs are read fresh on every tap and overwrite what init loaded, so the request
        // sends what the form shows now.
        name = etAddressAddName.getText().toString();
        phone = etAddressAddPhone.getText().toString();
        detail = etAddressAddDetail.getText().toString();
        isDefault = cbAddressAddDefault.isChecked() ? 1 : 0;


        // The checks run in order, and only the first failing one shows a toast. The area is
        // checked only as text, so a prefilled area in edit mode passes without reopening the
        // picker.
        if (StringUtils.isBlank(name) || StringUtils.isBlank(phone)
                || StringUtils.isBlank(etAddressAddArea.getText().toString())
                || StringUtils.isBlank(detail)) {
            Toast.makeText(mContext, "请完整填写信息", Toast.LENGTH_SHORT).show();
        } else if (name.length() < 2 || name.length() > 20) {
            Toast.makeText(mContext, "收货人姓名长度2-20字符", Toast.LENGTH_SHORT).show();
        } else if (!ValidatorUtil.isPhoneNumber(phone)) {
            Toast.makeText(mContext, "请填写正确手机号", Toast.LENGTH_SHORT).show();
        } else if (detail.length() > 150) {
            Toast.makeText(mContext, "详细地址长度2-150字符", Toast.LENGTH_SHORT).show();

        } else {
            // isEdit is fixed in onCreate and chooses the endpoint.
            if (isEdit) {//如果是编辑
                getAddressEdit();
            } else {
                getAddressAdd();
            }
        }
    }

    private void init() {
        if (editShippingAddress != null) {
            //编辑
            addressId = editShippingAddress.getAddress_id() + "";
            name = editShippingAddress.getName();
            phone = editShippingAddress.getPhone();
            provinceCode = editShippingAddress.getAddress1();
            cityCode = editShippingAddress.getAddress2();
            countyCode = editShippingAddress.getAddress3();
            try {
                // Unlike the other three levels, the street code arrives as text. A null or
                // non-numeric value falls back to 0, the same value the picker uses when no street
                // is chosen.
                streetCode = Integer.parseInt(editShippingAddress.getAddress4());
            } catch (NumberFormatException e) {
                streetCode = 0;
            }
            detail = editShippingAddress.getDetail();
            isDefault = editShippingAddress.getIs_default();
            etAddressAddName.setText(name);
            etAddressAddPhone.setText(phone);
            // The names are joined with no separator, the same form the picker callback builds.
            etAddressAddArea.setText(editShippingAddress.getAddress1_name() + editShippingAddress.getAddress2_name() + editShippingAddress.getAddress3_name() + editShippingAddress.getAddress4_name());
            etAddressAddDetail.setText(detail);
            // Any value other than 1 leaves the box unticked.
            if (isDefault == 1) {
                cbAddressAddDefault.setChecked(true);
            } else {
                cbAddressAddDefault.setChecked(false);
            }
        }
    }

    /**
     * 添加地址
     */
    private void getAddressAdd() {
        //定义处理方式
        DisposableObserver<HttpResult<ShippingAddress>> observer = new DisposableObserver<HttpResult<ShippingAddress>>() {
            // Runs at subscription, before any result arrives. It stores the dialog in the shared
            // processDialog field so that onError or onComplete can dismiss it. The boolean
            // argument is the indeterminate flag.
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                //开启loading动画 ...
                processDialog = ProgressDialog.show(mContext, "", "正在添加...", false);
            }

            @Override
            public void onNext(@NonNull HttpResult<ShippingAddress> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                // On success the saved address from the response goes back to the caller under the
                // same "address" key that this screen reads in edit mode, and then the activity
                // closes.
                if (s.isOk()) {
                    //通信成功 ...
                    Toast.makeText(mContext, "添加完成", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("address", s.getData());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // When the server rejects the request, the endpoint, the parameters sent and
                    // the server message are reported first. ResultHandleHelper then handles the
                    // result. The loading dialog is left for onComplete to dismiss.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/addAddress", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // In RxJava onComplete does not follow onError, so the dialog must be dismissed
                // here as well.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/addAddress", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                //请求失败 ...
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Follows onNext on both the success and the rejected path, so this is where the
                // loading dialog closes after any server response.
                Logger.t(TAG).d("onComplete() called");
                //处理完成，隐藏loading ...
                if (processDialog != null)
                    processDialog.dismiss();
            }
        };
        //执行请求
        params = new Hashtable<>();
        // Hashtable throws NullPointerException on a null key or value, so every value put here
        // must be non-null. Numbers are turned into text with + "".
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("receive_name", name);
        params.put("receive_phone", phone);
        params.put("address1", provinceCode + "");
        params.put("address2", cityCode + "");
        params.put("address3", countyCode + "");
        params.put("address4", streetCode + "");
        params.put("detail", detail);
        params.put("is_default", isDefault + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // The map is fully built before the request starts, so the failure callbacks report
        // exactly what was sent. The observer is then added to the inherited compositeDisposable.
        HttpMethods.getInstance().getAddressAdd(observer, params);
        //把请求加入到CompositeDisposable中统一管理
        compositeDisposable.add(observer);
    }

    /**
     * 修改/编辑 地址
     */
    private void getAddressEdit() {
        //定义处理方式
        DisposableObserver<HttpResult<ShippingAddress>> observer = new DisposableObserver<HttpResult<ShippingAddress>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                //开启loading动画 ...
                processDialog = ProgressDialog.show(mContext, "", "正在修改...", false);
            }

            @Override
            public void onNext(@NonNull HttpResult<ShippingAddress> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                // Unlike add, the edit path returns RESULT_OK with no data, so the caller gets no
                // updated address in the result.
                if (s.isOk()) {
                    //通信成功 ...
                    Toast.makeText(mContext, "修改完成", Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    // This is the same failure reporting as the add path, but with the update
                    // endpoint path.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/updateAddress", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The dialog is dismissed here for the same reason as on the add path: onComplete
                // will not run after an error.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/updateAddress", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                //请求失败 ...
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                //处理完成，隐藏loading ...
                if (processDialog != null)
                    processDialog.dismiss();
            }
        };
        //执行请求
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // address_id names the record to change. The remaining fields match the add request one
        // for one.
        params.put("address_id", addressId);
        params.put("receive_name", name);
        params.put("receive_phone", phone);
        params.put("address1", provinceCode + "");
        params.put("address2", cityCode + "");
        params.put("address3", countyCode + "");
        params.put("address4", streetCode + "");
        params.put("detail", detail);
        params.put("is_default", isDefault + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddressEdit(observer, params);
        //把请求加入到CompositeDisposable中统一管理
        compositeDisposable.add(observer);
    }

}
