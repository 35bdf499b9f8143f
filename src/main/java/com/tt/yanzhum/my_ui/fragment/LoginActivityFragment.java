/*
 * Drives a login screen that offers SMS-code login behind an image captcha, plus third-party login
 * through UMShareAPI for WEIXIN and QQ and through AlibcLogin for the taobao mode. getTuCode
 * fetches a captcha image tied to a fresh random device id kept in result. getVCode sends that id,
 * the typed captcha and the phone number, with a signature, to request an SMS code. submit then
 * logs in with the phone captured by getVCode and the typed code. Third-party results go to
 * thirdPartyLogin, which either loads the user profile with the returned token or opens
 * BindPhoneActivity for a result; successful logins set RESULT_OK on the host activity and finish
 * it.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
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

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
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
import com.tt.yanzhum.home_ui.activity.PrivacyActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.http.subscribers.ProgressSubscriber;
import com.tt.yanzhum.http.subscribers.SubscriberOnNextListener;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
import com.tt.yanzhum.my_ui.activity.BindPhoneActivity;
import com.tt.yanzhum.my_ui.bean.LoginResult;
import com.tt.yanzhum.my_ui.bean.LoginThirdPartyResult;
import com.tt.yanzhum.shopping_ui.bean.ImageBean;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.SendVcodeCountdown;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ThirdPartyLoginDialog;
import com.tt.yanzhum.widget.UserAgreementDialog;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 登录页面
 */
@RuntimePermissions
public class LoginActivityFragment extends BaseFragment {
    private static final String TAG = "LoginActivityFragment";
    /**
     * These values are sent as third_type and passed to BindPhoneActivity as loginMode; alibcLogin
     * passes the literal "taobao", which equals LOGIN_TAOBAO.
     */
    public static final String LOGIN_WEIXIN = "weixin";
    public static final String LOGIN_QQ = "qq";
    public static final String LOGIN_TAOBAO = "taobao";
    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.edt_login_phone1)
    EditText edtLoginPhone1;
    @BindView(R.id.btn_login_vcode1)
    ImageView btnLoginVcode1;
    @BindView(R.id.edt_login_vcode)
    EditText edtLoginVcode;
    @BindView(R.id.btn_login_vcode)
    Button btnLoginVcode;
    /**
     * Set only by getVCode, and submit sends this value rather than re-reading the phone field, so
     * the login uses the number that was typed when the SMS code was requested.
     */
    private String mPhone = "";
    private String mVCode;
    /**
     * Shared by thirdPartyLogin and getUserInformation, and each of them replaces it with a new
     * Hashtable before filling it.
     */
    private Map<String, String> params;
    /**
     * A new countdown is created on each successful SMS request and drives btnLoginVcode;
     * onDestroyView cancels the last one.
     */
    SendVcodeCountdown timeCountdown;
    LoginActivityFragment instance;
    Context mContext;
    View rootView;
    @BindView(R.id.tv_login_protocol)
    TextView tvLoginProtocol;
    private String type;
    //第三方登录
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.t(TAG).d("开始第三方登录 onStart() called with: platform = [" + platform + "]");
            Toast.makeText(mContext, "开始第三方登录", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The mode is "weixin" for SHARE_MEDIA.WEIXIN and "qq" for any other platform.
            String loginMode = LOGIN_QQ;
            if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                loginMode = LOGIN_WEIXIN;
            } else {
                loginMode = LOGIN_QQ;
            }
            if (loginMode.equals(LOGIN_QQ)) {
                // The unionid, openid, name and iconurl entries are forwarded; an absent key
                // yields null, and thirdPartyLogin turns null unionid, name and head into empty
                // strings.
                thirdPartyLogin(data.get("unionid"), data.get("openid"), data.get("name"), data.get("iconurl"), loginMode);
            } else {
                thirdPartyLogin(data.get("unionid"), data.get("openid"), data.get("name"), data.get("iconurl"), loginMode);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logger.t(TAG).d("onError() called with: platform = [" + platform + "], action = [" + action + "], t = [" + t + "]");
            // Error messages containing "2008" get their own toast; every other authorization
            // error gets the generic failure toast.
            if (t.getMessage().contains("2008")) {
                Toast.makeText(mContext.getApplicationContext(), "您还没有安装应用", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext.getApplicationContext(), "登录授权失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext.getApplicationContext(), "登录授权已取消", Toast.LENGTH_SHORT).show();
        }
    };
    private PushAgent mPushAgent;
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        // Reports a "pv" event on each resume, tagged with this fragment's class name.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.login/loginWithThirdparty", "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity serves as the context for toasts, dialogs and requests; it is
        // captured in onCreate, so it is set before onCreateView runs init.
        mContext = getActivity();
        instance = this;
        mPushAgent = PushAgent.getInstance(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Views are bound before init, because init and its helpers read the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the countdown stops it from ticking against btnLoginVcode after the view that
        // holds it is gone.
        unbinder.unbind();
        if (timeCountdown != null) {
            timeCountdown.cancel();
        }
    }

    @OnClick({R.id.tv_login_other_login_mode, R.id.btn_login_vcode, R.id.btn_login_vcode1, R.id.btn_login_submit, R.id.iv_login_wechat_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_other_login_mode://切换第三方登录方式
                type = "kUMessageAliasTypeTaoBao";
                otherLogin();
                break;
            case R.id.btn_login_vcode: //获取手机验证码
                // Only the captcha field is checked here; getVCode validates the phone number
                // itself before anything is sent.
                if (edtLoginPhone1.getText().toString().trim().length() == 0) {
                    ToastUtils.show(getActivity(), "请输入图形验证码!");
                    return;
                } else {
                    getVCode();
                }
                break;
            // Tapping the captcha image loads a new one, which also replaces the device id in
            // result.
            case R.id.btn_login_vcode1:
                getTuCode();
                break;
            case R.id.iv_login_wechat_img: //微信第三方登录
                type = "kUMessageAliasTypeWeiXin";
                wechatLogin();
                break;
            case R.id.btn_login_submit: //提交，登录
                type = "kUMessageAliasTypeHaomai";
                submit();
                break;
            default:
                break;
        }
    }

    private void init() {
        initTextView();
        // Loading the first captcha here gives result a device id before any SMS code can be
        // requested.
        getTuCode();
        rootView.findViewById(R.id.tv_login_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call goes through the permission dispatcher, so callCustomerService runs
                // only once CALL_PHONE is granted; otherwise the denied or never-ask handler runs.
                LoginActivityFragmentPermissionsDispatcher.callCustomerServiceWithCheck(LoginActivityFragment.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required, or the dispatcher never learns the user's answer and the pending
        // call is never made.
        LoginActivityFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initTextView() {
        //注册协议的设置
        String protocolText = getString(R.string.login_text_view_protocol_tip);
        SpannableString protocolStyleText = new SpannableString(protocolText);
        int tipColor = 0;
        // On API 23 and above the theme-aware getColor overload is used; older versions fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tipColor = getResources().getColor(R.color.color_text_black, getActivity().getTheme());
        } else {
            tipColor = getResources().getColor(R.color.color_text_black);
        }
        ForegroundColorSpan tipSpan = new ForegroundColorSpan(tipColor);
        //用户协议提示类型的字
        protocolStyleText.setSpan(tipSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicking the trailing link opens PrivacyActivity with the policy page URL, a title and
        // the "hide" extra.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yanzhu_fd3b81));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("activityUrl", "http://static.sample-app.example/privacy/policy.html");
                intent.putExtra("hide", "hide");
                intent.putExtra("activityName", "隐私政策");
                startActivity(intent);
            }
        };
        // The privacy link covers the last six characters; for a 30-character string that is
        // indices 24 to 29.
        protocolStyleText.setSpan(clickableSpan, protocolText.length() - 6, protocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginProtocol.setText(protocolStyleText);
        // LinkMovementMethod is what makes ClickableSpan taps reach onClick; without it the spans
        // only change colour.
        tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //用户协议，只弹出对话框
        ClickableSpan useProtocolClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.yanzhu_fd3b81));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                new UserAgreementDialog(mContext).show();
            }
        };
        LogUtil.s("   tips 3 " + protocolText);
        // The agreement span runs from length-15 up to, but not including, length-7; for a
        // 30-character string that is indices 15 to 22, which leaves index 23 unlinked between it
        // and the privacy span.
        protocolStyleText.setSpan(useProtocolClickableSpan, protocolText.length() - 15, protocolText.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set again after the last span is added, so the view is given the string with
        // all three spans.
        tvLoginProtocol.setText(protocolStyleText);
        tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    //图形验证码对应的设备标识
    private String result;

    //提交
    private void submit() {
        // All three fields are checked only for emptiness; the typed captcha is not part of the
        // login request, and the phone format was checked earlier by getVCode.
        String phone = edtLoginPhone.getText().toString().trim();
        String verifyCode = edtLoginPhone1.getText().toString();
        mVCode = edtLoginVcode.getText().toString();
        if (phone.equals("")) {
            ToastUtils.showToast(mContext, "手机号不能为空");
            return;
        }
        if (verifyCode.equals("")) {
            ToastUtils.showToast(mContext, "图形验证码不能为空");
            return;
        }
        if (mVCode.equals("")) {
            ToastUtils.showToast(mContext, "验证码不能为空");
            return;
        }
        // On success the token is stored, the device token is uploaded for the user's phone, the
        // user info is saved and the login-changed flag is set. Only then does the host finish
        // with RESULT_OK; any non-ok result goes to ResultHandleHelper.
        SubscriberOnNextListener<HttpResult<LoginResult>> loginWithVcodeOnNext = new SubscriberOnNextListener<HttpResult<LoginResult>>() {
            @Override
            public void onNext(HttpResult<LoginResult> loginResultInfo) {
                if (loginResultInfo.isOk()) {
                    MyToast.makeText(mContext, "登录成功", true, Toast.LENGTH_SHORT).show();
                    UserData.getInstance(mContext).setSessionToken(loginResultInfo.getData().getToken());
                    LoginResult.UserInfoBean user_info = loginResultInfo.getData().getUser_info();
                    upDeviceToken(user_info.getPhone()); //登录成功后把手机友盟Token传给服务器
                    UtilsHelper.setUserInfo(mContext, user_info);
                    UserData.getInstance(mContext).setIsLoginChange(true);
                    getActivity().setResult(Activity.RESULT_OK, null);
                    getActivity().finish();
                } else {
                    ResultHandleHelper.Handle(mContext, loginResultInfo);
                }
            }
        };
        ProgressSubscriber<HttpResult<LoginResult>> registerSubscriber = new ProgressSubscriber(loginWithVcodeOnNext, mContext);
        Map<String, String> params = new Hashtable<>();
        // mPhone stays "" if getVCode never got past its phone check, so login depends on an SMS
        // code having been requested first.
        params.put("phone", mPhone);
        params.put("code", mVCode);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("channel", MyApplication.channel);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().LoginWithVcode(registerSubscriber, params);
    }


    /**
     * Sends the phone together with MyApplication.deviceTokens; both callbacks are empty, so the
     * result of this upload never affects the login flow.
     */
    public void upDeviceToken(String mPhone1) {
        HttpUtils.requestSendDeviceToken(mPhone1, MyApplication.deviceTokens, new HttpResponseListener<String>() {
            @Override
            public void onError(HttpStatus status) {

            }

            @Override
            public void onSuccess(String status) {
            }
        });
    }

    private void wechatLogin() {
        // The outcome arrives asynchronously in umAuthListener.
        UMShareAPI.get(mContext.getApplicationContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private void otherLogin() {
        // The dialog reports the chosen mode: "qq" starts the QQ platform flow, and any other
        // value starts AlibcLogin and records a TaoBaoLogin click event.
        ThirdPartyLoginDialog dialog = new ThirdPartyLoginDialog(mContext);
        dialog.setSelectListenter(new ThirdPartyLoginDialog.LoginModeSelect() {
            @Override
            public void OnLoginModeSelect(String mode) {
                if (mode.equals(LOGIN_QQ)) {
                    UMShareAPI.get(mContext.getApplicationContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    alibcLogin();
                    UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "TaoBaoLogin", "");
                }
            }
        });
        dialog.show();
    }

    /**
     * 第三方登录结果获取
     *
     * @param unionid
     * @param mOpenid
     * @param nickName
     * @param userHeadPic
     * @param loginMode
     */
    private void thirdPartyLogin(String unionid, String mOpenid, String nickName, String userHeadPic, String
            loginMode) {
        // With is_bind == 1 the returned token becomes the session token and getUserInformation
        // completes the login. With any other value, BindPhoneActivity receives the third-party
        // identity, and onActivityResult finishes this screen once it returns RESULT_OK.
        DisposableObserver<HttpResult<LoginThirdPartyResult>> observer = new DisposableObserver<HttpResult<LoginThirdPartyResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<LoginThirdPartyResult> result) {
                if (result.isOk()) {
                    //0未绑定 1绑定
                    if (result.getData().getIs_bind() == 1) {
                        UserData.getInstance(mContext).setSessionToken(result.getData().getToken());
                        getUserInformation();
                    } else {
                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                        intent.putExtra("fromActivity", "login");
                        intent.putExtra("unionid", unionid);
                        intent.putExtra("openid", mOpenid);
                        intent.putExtra("nickName", nickName);
                        intent.putExtra("headpic", userHeadPic);
                        intent.putExtra("loginMode", loginMode);
                        // REQUEST_CODE_BIND_PHONE is the value onActivityResult matches to close
                        // this screen after binding.
                        startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
                    }
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "登录失败请重新操作", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        // Hashtable rejects null values, which is why unionid, nick_name and head are replaced
        // with "" when absent.
        params = new Hashtable<>();
        params.put("unionid", unionid == null ? "" : unionid);
        params.put("openid", mOpenid);
        params.put("nick_name", nickName == null ? "" : nickName);
        params.put("head", userHeadPic == null ? "" : userHeadPic);
        params.put("third_type", loginMode);
        params.put("channel", MyApplication.channel);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().loginThirdParty(observer, params);
        // The observer is kept in compositeDisposable alongside the other request observers of
        // this fragment.
        compositeDisposable.add(observer);
    }

    /**
     * Accepts an 11-character number, or 13 characters starting with "86"; in the latter case the
     * first two characters are dropped, leaving 11, before ValidatorUtil checks the format. A
     * 12-character input, or 13 characters not starting with "86", fails at once.
     */
    private boolean checkPhoneInfo(String info) {
        if (info.length() == 0) {
            Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (info.length() != 11 && !(info.length() == 13 && info.startsWith("86"))) {
            Toast.makeText(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            String phone = info.length() == 13 ? info.substring(2) : info;
            if (ValidatorUtil.isPhoneNumber(phone)) {
                return true;
            } else {
                Toast.makeText(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Returns false with a toast on an empty code and true for any non-empty text.
     */
    private boolean checkVCodeInfo(String info) {
        if (info.length() == 0) {
            Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //图形验证码
    private void getTuCode() {
        // A TreeMap keeps the keys sorted, matching the map type getVCode uses for its request.
        TreeMap<String, String> map = new TreeMap<>();
        // Each call makes a new uppercase random UUID; the server ties the image to it, and
        // getVCode later sends the same value as device_num.
        result = UUID.randomUUID().toString().toUpperCase();
        map.put("device_num", result + "");
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        DisposableObserver<HttpResult<ImageBean>> observer = new DisposableObserver<HttpResult<ImageBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResult<ImageBean> vcodeResultInfo) {
                if (vcodeResultInfo.isOk()) {
                    // Memory and disk caching are both skipped, so every response is decoded and
                    // shown fresh rather than an earlier captcha being reused.
                    RequestOptions
                            options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // The image arrives as a Base64 string with no line breaks; the decoded bytes
                    // go straight into the captcha ImageView. A non-ok result or an error leaves
                    // the old image in place.
                    Glide.with(getActivity())
                            .load(Base64.decode(vcodeResultInfo.getData().getImg(), Base64.NO_WRAP))
                            .apply(options)
                            .into(btnLoginVcode1);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }
        };
        HttpMethods.getInstance().getTuCode(observer, map);
        compositeDisposable.add(observer);
    }

    private void getVCode() {
        // Read without trim, and checkPhoneInfo judges this exact text, so surrounding spaces
        // change its length and cause rejection.
        mPhone = edtLoginPhone.getText().toString();
        if (!checkPhoneInfo(mPhone)) {
            return;
        }
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "GetCode", "");
        // The timestamp is in seconds since the epoch, not milliseconds.
        long nowtime = (System.currentTimeMillis() / 1000);
        String nonce_str = UtilsHelper.getRandomString(4);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("time", nowtime + "");
        map.put("phone", mPhone);
        map.put("verifyCode", edtLoginPhone1.getText().toString());
        map.put("device_num", result);
        map.put("nonce_str", nonce_str);
        // The sign is computed over time, phone, verifyCode, device_num and nonce_str only.
        // client_type and version are added afterwards and are not covered, so any key added
        // before this line would change the signature.
        map.put("sign", UtilsHelper.getAppSign(map));
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResult<String> vcodeResultInfo) {
                // Success is judged by getCode() == 1 here, not by isOk as in the other handlers.
                if (vcodeResultInfo.getCode() == 1) {
                    Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // A 60000 ms countdown with 1000 ms ticks gives 60 ticks on btnLoginVcode.
                    timeCountdown = new SendVcodeCountdown(60000, 1000, btnLoginVcode);
                    timeCountdown.start();
                } else {
                    // A rejected request loads a new captcha, which also replaces result, so the
                    // next attempt needs the newly shown image.
                    getTuCode();
                    Toast.makeText(mContext, vcodeResultInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures also refresh the captcha before the retry toast.
                getTuCode();
                Toast.makeText(mContext, "获取验证码失败请重试", Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().getVCode(observer, map);
        compositeDisposable.add(observer);
    }

    public static final int REQUEST_CODE_BIND_PHONE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.t(TAG).d("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Only a RESULT_OK from the bind-phone screen closes login; any other result leaves the
        // user here to try again.
        if (requestCode == REQUEST_CODE_BIND_PHONE && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, null);
            getActivity().finish();
        }
    }

    private void alibcLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // showLogin reports asynchronously; on success the current session supplies the identity
        // for the server login.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                Toast.makeText(mContext, "登录成功 ", Toast.LENGTH_LONG).show();
                //获取淘宝用户信息
                Session session = AlibcLogin.getInstance().getSession();
                // session.openSid fills the unionid slot and session.openId the openid slot, with
                // nick and avatarUrl as name and head.
                thirdPartyLogin(session.openSid, session.openId, session.nick, session.avatarUrl, "taobao");
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.t(TAG).d("onFailure() called with: code = [" + code + "], msg = [" + msg + "]");
                Toast.makeText(mContext, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callCustomerService() {
        Logger.t(TAG).d("callCustomerService() called");
        // ACTION_CALL dials directly rather than opening the dialer, which is why the CALL_PHONE
        // permission gate is needed.
        Intent openPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "123456"));
        openPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openPhone);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDeniedForCallPhone() {
        Toast.makeText(mContext, "拨打电话的权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showNeverAskForCallPhone() {
        new CustomDialog.Builder(mContext)
                .setTitle("")
                .setMessage("拨打电话需要在设置-应用-权限中开启电话权限，以保证功能的正常使用")
                .setPositiveButton("去开启", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View contentView, CustomDialog customDialog, int positiveBtnId) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details page in system settings, where the user can
                        // grant the phone permission after "never ask again".
                        Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
            @Override
            public void onClick(View contentView, CustomDialog customDialog, int positiveBtnId) {

            }
        }).show();
    }

    /**
     * 获取用户信息
     */
    private void getUserInformation() {
        // Uses the session token stored by thirdPartyLogin. On success it saves the user info,
        // uploads the device token, sets the login-changed flag and finishes with RESULT_OK,
        // mirroring the end of submit.
        DisposableObserver<HttpResult<LoginResult.UserInfoBean>> observer = new DisposableObserver<HttpResult<LoginResult.UserInfoBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<LoginResult.UserInfoBean> loginResultHttpResult) {
                if (loginResultHttpResult.isOk()) {
                    loginResultHttpResult.getData().getUser_id();
                    UtilsHelper.setUserInfo(mContext, loginResultHttpResult.getData());
                    upDeviceToken(loginResultHttpResult.getData().getPhone());
                    UserData.getInstance(mContext).setIsLoginChange(true);
                    MyToast.makeText(mContext, "登录成功", true, Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK, null);
                    getActivity().finish();
                } else {
                    ResultHandleHelper.Handle(mContext, loginResultHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "请求失败请重新操作", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // Only whether the token is present is logged; the token itself is masked.
        LogUtil.s("  第三方登录2  token  " + (UserData.getInstance(mContext).getSessionToken() != null ? "***" : "null"));
        HttpMethods.getInstance().getUserInformation(observer, params);
        compositeDisposable.add(observer);
    }

}
