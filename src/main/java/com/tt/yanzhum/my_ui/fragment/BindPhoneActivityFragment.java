/*
 * Runs a phone-binding screen that confirms a phone number with an SMS code, which can only be
 * requested after an image captcha is filled in. onCreate reads the caller's intent extras, and
 * fromActivity decides both the title and, on submit, whether the number is bound to a third-party
 * login or to the current session. Each onResume fetches a new captcha image under a fresh random
 * id held in result, and getVCode sends that same id with the SMS request. All requests go through
 * HttpMethods with observers added to compositeDisposable, and a successful bind finishes the host
 * activity.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.ToastUtils;
import com.app.fastcore.utils.ValidatorUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
import com.tt.yanzhum.my_ui.bean.LoginResult;
import com.tt.yanzhum.shopping_ui.bean.ImageBean;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.SendVcodeCountdown;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class BindPhoneActivityFragment extends BaseFragment {
    private final static String TAG = "BindPhoneActivityFragme";

    @BindView(R.id.tv_bind_phone_tip1)
    TextView tvBindPhoneTip1;
    @BindView(R.id.tv_bind_phone_tip2)
    TextView tvBindPhoneTip2;
    @BindView(R.id.edt_bind_phone_phone)
    EditText edtBindPhonePhone;
    @BindView(R.id.btn_bind_phone_vcode)
    Button btnBindPhoneVcode;
    @BindView(R.id.edt_bind_phone_vcode)
    EditText edtBindPhoneVcode;
    @BindView(R.id.btn_bind_phone_submit)
    Button btnBindPhoneSubmit;
    @BindView(R.id.textview_name)
    TextView textview_name;
    @BindView(R.id.edt_login_phone1)
    EditText edt_login_phone1;
    @BindView(R.id.btn_login_vcode1)
    ImageView btn_login_vcode1;
    /**
     * Built by whichever bind method ran last and read by that method's observer callbacks when
     * reporting a failure, so it is assigned before each bind request is sent.
     */
    private Map<String, String> params;
    String mPhone;
    String mVCode;
    String fromActivity;
    Context mContext;
    /**
     * Created on each successful SMS send, and cancelled in onDestroyView.
     */
    SendVcodeCountdown timeCountdown;
    /**
     * Random upper-case UUID sent as device_num with the captcha request and reused by getVCode,
     * so the typed captcha and the SMS request share the id of the image on screen.
     */
    private String result;
    View mRootView;
    Unbinder unbinder;
    String login_openid;//第三方登录特有信息
    String login_unionid;
    String login_nickName;
    String login_headpic;
    String login_loginMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Any of these extras is null when the caller did not supply it; bindPhoneWithLogin sends
        // empty strings in place of the null third-party values.
        fromActivity = getActivity().getIntent().getStringExtra("fromActivity");//来自哪个页面
        login_unionid = getActivity().getIntent().getStringExtra("unionid");
        login_openid = getActivity().getIntent().getStringExtra("openid");
        login_nickName = getActivity().getIntent().getStringExtra("nickName");
        login_headpic = getActivity().getIntent().getStringExtra("headpic");
        login_loginMode = getActivity().getIntent().getStringExtra("loginMode");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_bind_phone, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Only the exact value "login" gives the bind title; any other origin is shown as changing
        // a number, matching the branch submit takes.
        if (fromActivity.equals("login")) {
            textview_name.setText("绑定手机号码");
        } else {
            textview_name.setText("更改手机号码");
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view for this class before the captcha is loaded.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.sms/login", "");
        // Refetching on every resume replaces result, so a captcha typed before leaving the screen
        // belongs to the old id.
        getTuCode();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown was handed the code button directly, so it is cancelled here to stop it
        // updating that button after the view is gone.
        unbinder.unbind();
        if (timeCountdown != null) {
            timeCountdown.cancel();
        }
    }

    @OnClick({R.id.btn_bind_phone_vcode, R.id.btn_bind_phone_submit, R.id.btn_login_vcode1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_phone_vcode:
                // The SMS code can be requested only once the captcha box is non-empty; only
                // emptiness is checked here.
                if (edt_login_phone1.getText().toString().length() == 0) {
                    ToastUtils.show(getActivity(), "请输入图形验证码!");
                } else {
                    getVCode();
                }
                break;
            case R.id.btn_bind_phone_submit:
                submit();
                break;
            case R.id.btn_login_vcode1:
                getTuCode();
                break;
        }

    }

    /**
     * Generates a new device id in result, requests a captcha image for it, and shows the image in
     * btn_login_vcode1; failed responses and errors leave the previous image in place.
     */
    private void getTuCode() {
        Map<String, String> params = new TreeMap<>();
        result = UUID.randomUUID().toString().toUpperCase();
        params.put("device_num", result + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        DisposableObserver<HttpResult<ImageBean>> tuCodeObserver = new DisposableObserver<HttpResult<ImageBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResult<ImageBean> s) {
                LogUtil.s(" 获取验证码  登陆  " + s);
                if (s.isOk()) {
                    RequestOptions requestOptions = new RequestOptions()
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(BindPhoneActivityFragment.this.getActivity()).load(Base64.decode(s.getData().getImg(), Base64.NO_WRAP)).apply(requestOptions).into(btn_login_vcode1);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        HttpMethods.getInstance().getTuCode(tuCodeObserver, params);
        compositeDisposable.add(tuCodeObserver);
    }


    /**
     * Accepts 11 characters, or 13 that start with 86, because && binds tighter than ||. The 86
     * prefix is dropped only in the local copy used by ValidatorUtil, so the caller keeps and
     * later sends the 13-character form. Example: "86" followed by an 11-digit mobile number has
     * length 13, is cut to its last 11 characters and then validated, while a 12-character entry
     * falls to the final else. Each rejection shows a toast and returns false.
     */
    private boolean checkPhoneInfo(String s) {
        if (s.length() == 0) {
            Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (s.length() == 11 || s.startsWith("86") && s.length() == 13) {
            if (s.length() == 13) {
                s = s.substring(2);
            }
            if (ValidatorUtil.isPhoneNumber(s)) {
                return true;
            } else {
                Toast.makeText(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Rejects only an empty string; any non-empty code passes.
     */
    private boolean checkVCodeInfo(String s) {
        if (s.length() == 0) {
            Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void getVCode() {
        mPhone = edtBindPhonePhone.getText().toString();
        if (!checkPhoneInfo(mPhone)) return;

        // Seconds since the epoch, signed together with a 4-character random nonce.
        long time = System.currentTimeMillis() / 1000;
        String noneStr = UtilsHelper.getRandomString(4);


        // TreeMap keeps the keys in sorted order whatever order they are put in.
        final Map<String, String> params = new TreeMap<>();
        params.put("time", time + "");
        params.put("phone", mPhone);
        params.put("verifyCode", edt_login_phone1.getText().toString() + "");
        params.put("device_num", result);
        params.put("nonce_str", noneStr);
        // The sign is computed over the five entries put so far; client_type and version are added
        // afterwards and are not part of it, so moving them above this line would change the
        // signed input.
        params.put("sign", UtilsHelper.getAppSign(params));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        io.reactivex.observers.DisposableObserver<HttpResult<String>> vCodeObserver = new io.reactivex.observers.DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(HttpResult<String> s) {
                // Success here is code 1, while the bind calls below test isOk instead.
                if (s.getCode() == 1) {
                    Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // Counts down 60000 ms in 1000 ms ticks on the code button.
                    timeCountdown = new SendVcodeCountdown(60000, 1000, btnBindPhoneVcode);
                    timeCountdown.start();
                } else {
                    Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The failure is reported with null params because this request's map is local and
                // not the params field.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.sms/login", null, e.getMessage());
                Toast.makeText(mContext, "获取验证码失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        HttpMethods.getInstance().getVCode(vCodeObserver, params);
        compositeDisposable.add(vCodeObserver);
    }

    private void submit() {
        mPhone = edtBindPhonePhone.getText().toString();
        mVCode = edtBindPhoneVcode.getText().toString();

        // Short-circuit: the code is checked only after the phone passes, so at most one toast
        // appears.
        if (!checkPhoneInfo(mPhone) || !checkVCodeInfo(mVCode)) return;

        if (fromActivity.equals("login")) {
            bindPhoneWithLogin();
        } else {
            bindPhoneWithSetting();
        }
    }

    /**
     * Binds the number to the account of the stored session token, saves the number locally on
     * success and closes the activity.
     */
    private void bindPhoneWithSetting() {
        DisposableObserver<HttpResult<String>> bindObserver = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<String> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    // Only the locally stored number changes; the session token stays as it was.
                    UserData.getInstance(mContext).setPhoneNumber(mPhone);
                    MyToast.makeText(mContext, "绑定手机成功", true, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else {

                    // The server message is shown only when ResultHandleHelper.Handle returns
                    // false, and the failure is reported either way together with the params that
                    // were sent.
                    if (!ResultHandleHelper.Handle(mContext, s))
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/bindPhone", params, s.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/bindPhone", params, e.getMessage());
                Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "绑定手机失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");

            }
        };

        // A new map on each call replaces the field that the observer above reads when it reports
        // a failure.
        params = new Hashtable<>();
        params.put("phone", mPhone);
        params.put("code", mVCode);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type","android");
        params.put("version",VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getBindPhone(bindObserver, params);
        compositeDisposable.add(bindObserver);
    }

    //上传device_token
    public void upDeviceToken(String user_id) {
        // Sends MyApplication.deviceTokens under the given id; a response is only logged and
        // errors are ignored.
        HttpUtils.requestSendDeviceToken(user_id, MyApplication.deviceTokens, new HttpResponseListener<String>() {

            @Override
            public void onSuccess(String response) {
                Log.e("ddddd", response);
            }

            @Override
            public void onError(HttpStatus status) {

            }
        });
    }

    /**
     * Completes a third-party login by sending the phone, SMS code and third-party details, and on
     * success signs the user in.
     */
    private void bindPhoneWithLogin() {//登录时获取
        DisposableObserver<HttpResult<LoginResult>> bindObserver = new DisposableObserver<HttpResult<LoginResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<LoginResult> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    MyToast.makeText(mContext, "绑定手机成功", true, Toast.LENGTH_SHORT).show();
                    // On success it stores the new session token, passes the returned phone to
                    // upDeviceToken as the user id, saves the user info, flags the login change
                    // and returns RESULT_OK to the activity's caller before finishing.
                    UserData.getInstance(mContext).setSessionToken(s.getData().getToken());
                    LoginResult.UserInfoBean user_info = s.getData().getUser_info();
                    upDeviceToken(user_info.getPhone());
                    UtilsHelper.setUserInfo(mContext, user_info);
                    UserData.getInstance(mContext).setIsLoginChange(true);
                    getActivity().setResult(Activity.RESULT_OK, null);
                    getActivity().finish();
                } else {
                    // Unlike bindPhoneWithSetting, the failure is reported before the message is
                    // handled.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.login/regAndbindPhoneByThirdLogin", params, s.getMessage());
                    if (!ResultHandleHelper.Handle(mContext, s))
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.login/regAndbindPhoneByThirdLogin", params, e.getMessage());
                Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "绑定手机失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");

            }
        };

        // Hashtable rejects nulls, so a missing third-party extra such as unionid is sent empty.
        params = new Hashtable<>();
        params.put("phone", mPhone);
        params.put("code", mVCode);
        params.put("unionid", login_unionid == null ? "" : login_unionid);
        params.put("openid", login_openid == null ? "" : login_openid);
        params.put("nick_name", login_nickName == null ? "" : login_nickName);
        params.put("head", login_headpic == null ? "" : login_headpic);
        params.put("third_type", login_loginMode == null ? "" : login_loginMode);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type","android");
        params.put("version",VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getLoginBindPhone(bindObserver, params);
        compositeDisposable.add(bindObserver);
    }
}
