/*
 * Shows three third-party account rows, for WeChat, QQ and Taobao, whose state lives in UserData.
 * A row counts as bound when its stored unionid is non-empty, and setAccountInfo repaints every
 * row from UserData. Tapping a row's button starts authorization when the row is unbound, with
 * UMShareAPI for WeChat and QQ and AlibcLogin for Taobao, and a successful authorization calls
 * bindThirdAccount. When the row is bound, the tap asks for confirmation and then calls the unbind
 * endpoint. On server success both paths write UserData through saveAccount before repainting. The
 * params field holds the latest request's map and is also handed to failure reporting.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.CustomDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

/**
 * 第三方帐号：微信、QQ、淘宝各一行，显示已绑定的昵称；未绑定的先经第三方授权再绑定，已绑定的确认后解绑。
 */
public class BindThirdAccountActivityFragment extends BaseFragment {
    private static final String TAG = "BindThirdAccountFragment";
    @BindView(R.id.tv_bind_third_account_wechat)
    TextView tvBindThirdAccountWechat;
    @BindView(R.id.tv_bind_third_account_bind_wechat)
    TextView tvBindThirdAccountBindWechat;
    @BindView(R.id.tv_bind_third_account_qq)
    TextView tvBindThirdAccountQq;
    @BindView(R.id.tv_bind_third_account_bind_qq)
    TextView tvBindThirdAccountBindQq;
    @BindView(R.id.tv_bind_third_account_taobao)
    TextView tvBindThirdAccountTaobao;
    @BindView(R.id.tv_bind_third_account_bind_taobao)
    TextView tvBindThirdAccountBindTaobao;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Set in onCreateView and released in onDestroyView. The bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    Context mContext;
    /**
     * The latest bind or unbind request's parameters. It is rebuilt before each call and also
     * passed to PublicRequestHttp.getLqzqDate on failure.
     */
    private Map<String, String> params;

    //第三方授权，成功后绑定
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Any platform other than WeChat is taken as QQ. Only these two start this listener,
            // from onViewClicked.
            String mode = SHARE_MEDIA.WEIXIN.equals(platform) ? LoginActivityFragment.LOGIN_WEIXIN : LoginActivityFragment.LOGIN_QQ;
            // Passes unionid, openid, name and iconurl from the authorization result as the bind
            // arguments.
            bindThirdAccount(data.get("unionid"), data.get("openid"), data.get("name"), data.get("iconurl"), mode);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logger.t(TAG).d("onError() called with: platform = [" + platform + "], t = [" + t + "]");
            // An error message containing "2008" gets the not-installed toast. Every other error
            // gets the generic authorization failure.
            if (t.getMessage().contains("2008")) {
                Toast.makeText(mContext.getApplicationContext(), "您还没有安装应用", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext.getApplicationContext(), "授权已取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bind_third_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The rows are painted from UserData as soon as the views are bound, before any user
        // action.
        setAccountInfo();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view on every resume, not only on first display.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.user/bindThirdAccount", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The annotated views must not be touched after this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_bind_third_account_bind_wechat, R.id.tv_bind_third_account_bind_qq, R.id.tv_bind_third_account_bind_taobao})
    public void onViewClicked(View view) {
        // Each case reads the current UserData value, so a bind or unbind saved earlier decides
        // which branch runs on the next tap.
        switch (view.getId()) {
            case R.id.tv_bind_third_account_bind_wechat:
                if (isBound(UserData.getInstance(mContext).getWeixin_unionid())) {
                    unbindThirdAccount(LoginActivityFragment.LOGIN_WEIXIN, "微信");
                } else {
                    // WeChat and QQ go through getPlatformInfo with the shared umAuthListener,
                    // whose onComplete continues the bind.
                    UMShareAPI.get(mContext.getApplicationContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.tv_bind_third_account_bind_qq:
                if (isBound(UserData.getInstance(mContext).getQq_unionid())) {
                    unbindThirdAccount(LoginActivityFragment.LOGIN_QQ, "QQ");
                } else {
                    UMShareAPI.get(mContext.getApplicationContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
                }
                break;
            case R.id.tv_bind_third_account_bind_taobao:
                if (isBound(UserData.getInstance(mContext).getTaobao_unionid())) {
                    unbindThirdAccount(LoginActivityFragment.LOGIN_TAOBAO, "淘宝");
                } else {
                    // Taobao has its own login flow, and its success feeds the same
                    // bindThirdAccount call.
                    alibcLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bound means a non-empty unionid. Null and "" both count as unbound, which is why unbinding
     * saves empty strings.
     */
    private static boolean isBound(String unionid) {
        return !TextUtils.isEmpty(unionid);
    }

    /**
     * 更新界面：已绑定显示昵称和"解绑"，未绑定显示"未绑定"和"绑定"
     */
    private void setAccountInfo() {
        UserData userData = UserData.getInstance(mContext);
        setRow(tvBindThirdAccountWechat, tvBindThirdAccountBindWechat, userData.getWeixin_unionid(), userData.getWeixinNickName());
        setRow(tvBindThirdAccountQq, tvBindThirdAccountBindQq, userData.getQq_unionid(), userData.getQqNickName());
        setRow(tvBindThirdAccountTaobao, tvBindThirdAccountBindTaobao, userData.getTaobao_unionid(), userData.getTaobaoNickName());
    }

    /**
     * Shared by all three rows. The name view shows the nickname when bound, and the button names
     * the action a tap will take.
     */
    private void setRow(TextView name, TextView button, String unionid, String nickName) {
        if (isBound(unionid)) {
            name.setText(nickName);
            button.setText("解绑");
        } else {
            name.setText("未绑定");
            button.setText("绑定");
        }
    }

    private void alibcLogin() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                Session session = AlibcLogin.getInstance().getSession();
                // The Taobao session's openSid fills the unionid slot and openId the openid slot,
                // so isBound later checks the saved openSid.
                bindThirdAccount(session.openSid, session.openId, session.nick, session.avatarUrl, LoginActivityFragment.LOGIN_TAOBAO);
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.t(TAG).d("onFailure() called with: code = [" + code + "], msg = [" + msg + "]");
                Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 绑定第三方账号，成功后记下帐号信息
     */
    private void bindThirdAccount(final String unionid, final String openid, final String nickName, String head, final String thirdType) {
        // The captured arguments are saved only after the server accepts the bind, so a failed
        // request leaves UserData unchanged. head is sent but not stored.
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            public void onNext(@NonNull HttpResult<Object> s) {
                if (s.isOk()) {
                    // saveAccount must come first, because setAccountInfo reads back from
                    // UserData. Reversed, the row would still show the old state.
                    saveAccount(thirdType, unionid, openid, nickName);
                    setAccountInfo();
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Reports the failure with the endpoint, params and server message before the
                    // usual result handling.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/bindThirdAccount", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/bindThirdAccount", params, e.getMessage());
                Toast.makeText(mContext, "绑定失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        // Built fresh per request. It is also the map the callbacks report on failure.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("unionid", unionid);
        params.put("openid", openid);
        params.put("nick_name", nickName);
        params.put("head", head);
        // The same LoginActivityFragment constant that saveAccount uses to pick which UserData
        // fields to write.
        params.put("third_type", thirdType);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getBindThirdAccount(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 确认后解绑第三方账号，成功后清掉帐号信息
     */
    private void unbindThirdAccount(final String thirdType, String platformName) {
        // Nothing is sent unless the positive button is pressed. The cancel button passes no
        // listener, so it makes no request.
        new CustomDialog.Builder(mContext).setTitle("").setMessage("确定要解绑" + platformName + "帐号吗").setPositiveButton("确定",
                new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CustomDialog dlg, int which) {
                        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
                            @Override
                            public void onNext(@NonNull HttpResult<Object> s) {
                                if (s.isOk()) {
                                    // Empty strings, not null, clear the three stored values, and
                                    // isBound then reads them as unbound.
                                    saveAccount(thirdType, "", "", "");
                                    setAccountInfo();
                                    Toast.makeText(mContext, "解绑成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/unbindThirdAccount", params, s.getMessage());
                                    ResultHandleHelper.Handle(mContext, s);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/unbindThirdAccount", params, e.getMessage());
                                Toast.makeText(mContext, "解绑失败，请重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                            }
                        };
                        // Unbinding sends only the token, the type and client info, with no
                        // account ids.
                        params = new Hashtable<>();
                        params.put("token", UserData.getInstance(mContext).getSessionToken());
                        params.put("third_type", thirdType);
                        params.put("client_type", "android");
                        params.put("version", VersionUtil.getAppVersion(mContext));
                        HttpMethods.getInstance().getUnbindThirdAccount(observer, params);
                        compositeDisposable.add(observer);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Picks the UserData fields by thirdType. WeChat and QQ match by constant, and any other
     * value, which callers here give only as LOGIN_TAOBAO, writes the Taobao fields.
     */
    private void saveAccount(String thirdType, String unionid, String openid, String nickName) {
        UserData userData = UserData.getInstance(mContext);
        if (LoginActivityFragment.LOGIN_WEIXIN.equals(thirdType)) {
            userData.setWeixin_unionid(unionid);
            userData.setWeixin_openid(openid);
            userData.setWeixinNickName(nickName);
        } else if (LoginActivityFragment.LOGIN_QQ.equals(thirdType)) {
            userData.setQq_unionid(unionid);
            userData.setQq_openid(openid);
            userData.setQqNickName(nickName);
        } else {
            userData.setTaobao_unionid(unionid);
            userData.setTaobao_openid(openid);
            userData.setTaobaoNickName(nickName);
        }
    }
}
