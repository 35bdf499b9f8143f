/*
 * Lets the user record where earnings are paid, either an Alipay account or a bank card, along
 * with phone, verification code, full name and ID number. When the view is created, it asks the
 * server for the saved record of each type. Responses are cached in alipay and bankCard, and
 * written into the form only when their type matches selectType. Switching tabs swaps the visible
 * rows, updates selectType and replays the cached record. The code button validates the phone and
 * requests a signed SMS code while a countdown locks the button; submit checks the required
 * fields, and saveBankInfo posts them and shows a dialog on success.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ValidatorUtil;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.my_ui.activity.MyWagesActivity;
import com.tt.yanzhum.my_ui.bean.BankCardInfo;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.SendVcodeCountdown;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

public class ReceiveWagesInfoActivityFragment extends BaseFragment {
    private static final String TAG = "ReceiveWagesInfoActivit";
    @BindView(R.id.tabl_receive_wages_info)
    TabLayout tablReceiveWagesInfo;
    @BindView(R.id.edt_receive_wages_info_phone)
    EditText edtReceiveWagesInfoPhone;
    @BindView(R.id.edt_receive_wages_info_vcode)
    EditText edtReceiveWagesInfoVcode;
    @BindView(R.id.btn_receive_wages_info_get_vcode)
    Button btnReceiveWagesInfoGetVcode;
    @BindView(R.id.edt_receive_wages_info_name)
    EditText edtReceiveWagesInfoName;
    @BindView(R.id.edt_receive_wages_info_idcard)
    EditText edtReceiveWagesInfoIdcard;
    @BindView(R.id.edt_receive_wages_info_open_bank)
    EditText edtReceiveWagesInfoOpenBank;
    @BindView(R.id.edt_receive_wages_info_bank_card_number)
    EditText edtReceiveWagesInfoBankCardNumber;
    @BindView(R.id.edt_receive_wages_info_alipay)
    EditText edtReceiveWagesInfoAlipay;
    @BindView(R.id.chb_receive_wages_info_default)
    CheckBox chbReceiveWagesInfoDefault;
    @BindView(R.id.btn_receive_wages_info_submit)
    Button btnReceiveWagesInfoSubmit;
    @BindView(R.id.ll_receive_wages_info_open_bank)
    LinearLayout llReceiveWagesInfoOpenBank;
    @BindView(R.id.ll_receive_wages_info_bank_card_number)
    LinearLayout llReceiveWagesInfoBankCardNumber;
    @BindView(R.id.ll_receive_wages_info_alipay)
    LinearLayout llReceiveWagesInfoAlipay;
    @BindView(R.id.yj_img)
    ImageView yj_img;
    static final String BankCard = "1";//银行卡
    static final String Alipay = "2";//支付宝

    /**
     * Kept from onCreateView so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;

    /**
     * Set from getActivity() in onCreate; used for toasts, dialogs, intents, user data and app
     * version.
     */
    Context mContext;

    View mRootView;
    String selectType = Alipay;//当前选择的收益类型
    boolean isAlipayDefault = true;//是否设置支付宝为默认支付方式（http中值未1，反之为0）
    /**
     * Shared by getBankInfo and saveBankInfo, which each reassign it; the error-log calls in their
     * observers read whatever map it holds when they run.
     */
    private Map<String, String> params;
    SendVcodeCountdown timeCountdown;//获取验证码计时
    /**
     * Snapshot of the form taken by submit (phone also by getVcode); saveBankInfo builds its
     * request from these fields, not from the views.
     */
    String phone;
    String vcode;
    String name;
    String idcard;
    String alipayName;
    String bankNumber;
    String bankName;
    /**
     * Last record returned for each type, null until a response of that type arrives; the tab
     * listener passes them to showInfo.
     */
    BankCardInfo alipay;
    BankCardInfo bankCard;

    public ReceiveWagesInfoActivityFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_receive_wages_info, container, false);
        // Binding must come before the next lines, which touch bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        // The ID number field starts masked; yj_img toggles it in init.
        edtReceiveWagesInfoIdcard.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        init();
        // Both types are fetched at once. selectType starts as Alipay, so only the Alipay record
        // fills the form; the bank record is cached until its tab is selected.
        getBankInfo(BankCard);
        getBankInfo(Alipay);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Null if no code was ever requested.
        if (timeCountdown != null) {
            timeCountdown.cancel();
        }
    }

    /**
     * One handler for the code button, the default checkbox and submit, dispatched by view id.
     */
    @OnClick({R.id.btn_receive_wages_info_get_vcode, R.id.btn_receive_wages_info_submit, R.id.chb_receive_wages_info_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receive_wages_info_get_vcode://获取验证码
                getVcode();
                break;
            case R.id.chb_receive_wages_info_default://设置默认
                setDefault();

                break;
            case R.id.btn_receive_wages_info_submit://确认提交

                submit();

                break;
        }
    }

    /**
     * Each resume reports a page-view event with the class name and the bank-info endpoint.
     */
    @Override
    public void onResume() {
        super.onResume();
        //页面生命周期PV数据
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),
                "v4.bankcard/getBankInfo","");
    }
    /**
     * True while the ID field is in its starting masked state; flipped on every eye-icon click.
     */
    private boolean is_show = true;
    private void init() {
        // Alternates the ID field between two input types and swaps the icon to match is_show.
        yj_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_show) {
                    edtReceiveWagesInfoIdcard.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    is_show = !is_show;
                    yj_img.setImageResource(R.drawable.yj_img_no);
                } else {
                    edtReceiveWagesInfoIdcard.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    is_show = !is_show;
                    yj_img.setImageResource(R.drawable.yj_img_off);
                }
            }
        });
        // Initial layout matches selectType = Alipay and tab position 0: only the Alipay row
        // shows, and the checkbox reflects isAlipayDefault.
        llReceiveWagesInfoAlipay.setVisibility(View.VISIBLE);
        llReceiveWagesInfoBankCardNumber.setVisibility(View.GONE);
        llReceiveWagesInfoOpenBank.setVisibility(View.GONE);
        chbReceiveWagesInfoDefault.setChecked(isAlipayDefault);
        tablReceiveWagesInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 means Alipay and any other position means bank card. The checkbox is
                // first preset from isAlipayDefault (negated for bank), then showInfo overrides it
                // with the cached record's is_default when that record exists.
                if (tab.getPosition() == 0) {//选择支付宝
                    llReceiveWagesInfoAlipay.setVisibility(View.VISIBLE);
                    llReceiveWagesInfoBankCardNumber.setVisibility(View.GONE);
                    llReceiveWagesInfoOpenBank.setVisibility(View.GONE);
                    chbReceiveWagesInfoDefault.setChecked(isAlipayDefault);
                    selectType = Alipay;
                    showInfo(alipay);
                } else {//选择银行卡
                    llReceiveWagesInfoAlipay.setVisibility(View.GONE);
                    llReceiveWagesInfoBankCardNumber.setVisibility(View.VISIBLE);
                    llReceiveWagesInfoOpenBank.setVisibility(View.VISIBLE);
                    chbReceiveWagesInfoDefault.setChecked(!isAlipayDefault);
                    selectType = BankCard;
                    showInfo(bankCard);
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

    //设置默认支付方式
    private void setDefault() {
        // Any click marks the current tab's type as default, whether it checked or unchecked the
        // box; submit later recomputes the flag from the checkbox state.
        if (selectType.equals(BankCard)) {//如果当前选择的是银行卡则设置银行卡为默认支付方式，反之亦然
            isAlipayDefault = false;
        } else {
            isAlipayDefault = true;
        }
    }

    //提交信息
    private void submit() {
        phone = edtReceiveWagesInfoPhone.getText().toString();
        vcode = edtReceiveWagesInfoVcode.getText().toString();
        name = edtReceiveWagesInfoName.getText().toString();
        idcard = edtReceiveWagesInfoIdcard.getText().toString();
        alipayName = edtReceiveWagesInfoAlipay.getText().toString();
        bankNumber = edtReceiveWagesInfoBankCardNumber.getText().toString();
        bankName = edtReceiveWagesInfoOpenBank.getText().toString();
        // The checkbox is read relative to the tab. Alipay tab checked: true == true, so true.
        // Bank tab checked: true == false, so false. Bank tab unchecked: false == false, so true.
        isAlipayDefault = chbReceiveWagesInfoDefault.isChecked() == selectType.equals(Alipay);

        // The four shared fields are required for both types; the type-specific fields are checked
        // afterwards. Any empty one shows the same toast and aborts.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vcode)
                || TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)) {
            Toast.makeText(mContext, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectType.equals(BankCard)) {
            if (TextUtils.isEmpty(bankNumber)
                    || TextUtils.isEmpty(bankName)) {
                Toast.makeText(mContext, "请填写完整信息", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (TextUtils.isEmpty(alipayName)) {
                Toast.makeText(mContext, "请填写完整信息", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Reached only when every field required for the selected type is non-empty.
        saveBankInfo();
    }

    //获取收益账户信息
    private void getBankInfo(final String type) {
        // Fetches the saved record for one type code. A successful response with data is cached by
        // its own type, not by the requested one. A failed result is logged and passed to
        // ResultHandleHelper.
        DisposableObserver<HttpResult<BankCardInfo>> observer = new DisposableObserver<HttpResult<BankCardInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(@NonNull HttpResult<BankCardInfo> result) {
                if (result.isOk()) {
                    if (result.getData() != null) {
                        // A record without a type is ignored: it is neither cached nor shown.
                        if (result.getData().getType() == null) {
                            return;
                        }
                        // Any type other than "1" is cached as the Alipay record.
                        if (result.getData().getType().equals(BankCard)) {
                            bankCard = result.getData();
                        } else {
                            alipay = result.getData();
                        }

                        // showInfo fills the form only if this type equals the tab selected when
                        // the response arrives.
                        showInfo(result.getData());
                    }
                } else {
                    //http请求日志错误记录
                    PublicRequestHttp.getLqzqDate(ReceiveWagesInfoActivityFragment.this.getActivity(),"v4.bankcard/getBankInfo",params,result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            // A transport failure is only logged; the form keeps whatever it already shows.
            @Override
            public void onError(@NonNull Throwable e) {
                //http请求日志错误记录
                PublicRequestHttp.getLqzqDate(ReceiveWagesInfoActivityFragment.this.getActivity(),"v4.bankcard/getBankInfo",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // Built after the observer but before the call, and stored in the shared params field.
        params = new Hashtable<>();
        params.put("type", type);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getBankInfo(observer, params);
        // Registered with compositeDisposable from BaseFragment so the request can be disposed
        // along with the fragment's others.
        compositeDisposable.add(observer);
    }

    private void showInfo(BankCardInfo info) {

        // Skips null records and records for the other tab. A non-matching record still stays
        // cached for the tab listener.
        if (info != null && info.getType().equals(selectType)) {
            edtReceiveWagesInfoName.setText(info.getFullname());
            edtReceiveWagesInfoIdcard.setText(info.getIdcard());
            // The phone is overwritten only when the record has one, so a number the user typed is
            // kept otherwise.
            if(!TextUtils.isEmpty(info.getPhone())){
                edtReceiveWagesInfoPhone.setText(info.getPhone());
            }
            // Server is_default 1 checks the box; any other value unchecks it.
            chbReceiveWagesInfoDefault.setChecked(info.getIs_default() == 1);
            if (info.getType().equals(BankCard)) {
                edtReceiveWagesInfoBankCardNumber.setText(info.getCard_num());
                edtReceiveWagesInfoOpenBank.setText(info.getOpening_bank());
            } else {
                // For Alipay records, card_num holds the Alipay account, shown in the Alipay
                // field.
                edtReceiveWagesInfoAlipay.setText(info.getCard_num());


            }
        }


    }

    //保存信息
    private void saveBankInfo() {
        // Posts the snapshot taken by submit. On success it shows a dialog; a failed result is
        // logged and handed to ResultHandleHelper; a transport error is logged and shown as a
        // retry toast.
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(@NonNull HttpResult<Object> result) {
                if (result.isOk()) {

                    // The positive button leads to the wages screen, or to login first when the
                    // user is not logged in. The negative button closes the host activity.
                    new CustomDialog.Builder(mContext)
                            .setTitle("")
                            .setMessage("提交成功")
                            .setPositiveButton("查看关怀奖，工资", new CustomDialog.OnClickListener() {
                                @Override
                                public void onClick(View view, CustomDialog dialog, int id) {

                                    if (!UtilsHelper.isLogined(mContext)) {
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);

                                    } else {

                                        Intent intent = new Intent(mContext, MyWagesActivity.class);
                                        startActivity(intent);
                                        // Records a click statistic for the wages entry, only on
                                        // the logged-in path.
                                        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "Wages", "");
                                    }
                                }


                            })
                            .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                                @Override
                                public void onClick(View view, CustomDialog dialog, int id) {
                                    // Closes the host activity rather than just the dialog.
                                    getActivity().finish();
                                }
                            })
                            .show();
                } else {
                    //http请求日志错误记录
                    PublicRequestHttp.getLqzqDate(ReceiveWagesInfoActivityFragment.this.getActivity(),"v4.bankcard/updateBankInfo",params,result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                //http请求日志错误记录
                PublicRequestHttp.getLqzqDate(ReceiveWagesInfoActivityFragment.this.getActivity(),"v4.bankcard/updateBankInfo",params,e.getMessage());
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("type", selectType);
        // card_num carries the bank card number for type "1" and the Alipay account otherwise.
        // opening_bank is sent for both types, holding whatever the bank field contained.
        params.put("card_num", selectType.equals(BankCard) ? bankNumber : alipayName);
        params.put("fullname", name);
        params.put("opening_bank", bankName);
        params.put("idcard", idcard);
        // Converts the tab-relative flag back to the selected type. Bank tab with isAlipayDefault
        // false sends "1"; Alipay tab with isAlipayDefault true sends "1"; every other combination
        // sends "0".
        String isDefault = "0";
        if (selectType.equals(BankCard)) {
            isDefault = isAlipayDefault ? "0" : "1";
        } else {
            isDefault = isAlipayDefault ? "1" : "0";
        }
        params.put("is_default", isDefault);
        params.put("phone", phone);
        params.put("code", vcode);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // The verification code is sent with the record in the same request.
        HttpMethods.getInstance().getUpdateBankInfo(observer, params);
        compositeDisposable.add(observer);
    }


    //获取验证码
    private void getVcode() {
        phone = edtReceiveWagesInfoPhone.getText().toString();
        if (!checkPhoneInfo(phone)) {
            return;
        }
        // The countdown starts before the request is sent, so the button is locked for 60 s (60 *
        // 1000 ms, ticking every 1000 ms) even if the request fails; a rejected response ends it
        // early. onDestroyView cancels it to stop updates to an unbound button.
        timeCountdown = new SendVcodeCountdown(60 * 1000L, 1000L, btnReceiveWagesInfoGetVcode);
        timeCountdown.start();
        // Timestamp in whole seconds, not milliseconds.
        long time = System.currentTimeMillis() / 1000;
        String nonce_str = UtilsHelper.getRandomString(4);
        // A TreeMap keeps keys sorted, so the signed entries iterate as nonce_str, phone, time.
        Map<String, String> params = new TreeMap<String, String>();

        params.put("time", time + "");
        params.put("phone", phone);
        params.put("nonce_str", nonce_str);
        // The signature covers only time, phone and nonce_str; client_type, version and sign are
        // added after it is computed.
        String sign = UtilsHelper.getAppSign(params);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("sign", sign);
        DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            // Per-request flag; each click creates a new observer, so it starts false every time.
            boolean rejected = false;

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<String> result) {
                // Logs the raw result before the code check below.
                LogUtil.s(" 获取验证码  "+result);
                // A non-1 code is logged, shown to the user and ends the countdown. The "code
                // sent" toast from onComplete is then skipped.
                if (result.getCode() != 1) {
                    rejected = true;
                    //http请求日志错误记录
                    PublicRequestHttp.getLqzqDate(ReceiveWagesInfoActivityFragment.this.getActivity(),"v4.sms/login",null,result.getMessage());
                    Toast.makeText(mContext, TextUtils.isEmpty(result.getMessage()) ? "获取验证码失败请重试" : result.getMessage(), Toast.LENGTH_SHORT).show();
                    if (timeCountdown != null) {
                        timeCountdown.cancel();
                        timeCountdown.onFinish();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                //http请求日志错误记录
                PublicRequestHttp.getLqzqDate(ReceiveWagesInfoActivityFragment.this.getActivity(),"v4.sms/login",null,e.getMessage());
                // A transport error only logs and toasts; the countdown started earlier is not
                // cancelled here.
                Logger.t(TAG).d("onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "获取验证码失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // onComplete follows onNext; only the rejected flag decides whether the success
                // toast appears.
                Logger.t(TAG).d("onComplete() called");

                if (!rejected) {
                    Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                }

            }
        };
        HttpMethods.getInstance().getVCode(observer, params);
        compositeDisposable.add(observer);

    }

    //验证手机号码
    private boolean checkPhoneInfo(String phone) {

        // Accepts 11 characters, or 13 characters beginning with 86. In the 13-character case the
        // first two are dropped, so "86" followed by 11 digits is checked by ValidatorUtil as
        // those 11 digits. Each failure toasts and returns false, so getVcode stops before
        // starting the countdown.
        if (phone.length() == 0) {

            Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        //检测手机号长度
        if (phone.length() != 11 && (phone.length() != 13 || !phone.startsWith("86"))) {
            // Reached for any length other than 11 or 13, and for 13 characters not starting with
            // "86". For example, 12 characters fails here.
            Toast.makeText(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        //检测手机号格式
        if (!ValidatorUtil.isPhoneNumber((phone.length() == 13) ? phone.substring(2) : phone)) {
            Toast.makeText(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return false;

        }
        // Only now does getVcode start the countdown and send the request.
        return true;
    }


}
