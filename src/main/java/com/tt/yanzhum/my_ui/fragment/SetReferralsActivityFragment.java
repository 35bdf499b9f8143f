/*
 * Lets the user enter a referrer ID and binds it to their account through a server request.
 * onCreateView inflates the layout, turns on the options menu and binds the views. Choosing the
 * save action calls submit, which reads the text field, rejects empty input with a toast, records
 * a click event, builds the request parameters and sends them with an observer held in the
 * inherited compositeDisposable. On success the ID is stored in UserData and the hosting activity
 * closes; on a failed result or an error the failure is logged with the same parameters and a
 * message is shown.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

/**
 * 设置推荐人的Fragment。
 */
public class SetReferralsActivityFragment extends BaseFragment {

    /**
     * Tag under which the observer's Logger calls are grouped.
     */
    private static final String TAG = "SetReferralsFragment";
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.edt_set_referrals_member_no)
    EditText edtSetReferralsMemberNo;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView releases it, so the bound
     * views are only usable between those two callbacks.
     */
    Unbinder unbinder;
    Context mContext;
    /**
     * Text of the latest submit, kept as a field so onNext saves exactly the ID that was sent.
     */
    String referrals;
    View rootView;
    /**
     * Parameters of the latest submit, read again by the observer's failure logging.
     */
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_referrals, container, false);
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计访问每个页面
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.user/bindTuiJianRen", "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_set_referrals, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item submits; every item still reaches super for default handling.
        if (item.getItemId() == R.id.action_save) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only emptiness is rejected: "" shows the toast and returns false, while whitespace such as "
     * " passes.
     */
    private boolean checkReferralsInfo(String referrals) {
        //推荐人不能为空
        if (referrals.length() == 0) {
            Toast.makeText(mContext, "请正确填写推荐人ID", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void submit() {
        referrals = edtSetReferralsMemberNo.getText().toString();
        //检查输入的信息的合法性。
        if (!checkReferralsInfo(referrals)) {
            return;
        }
        // Records the click with the entered ID before the request goes out; pageName and
        // compositeDisposable are inherited from BaseFragment.
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "SaveRecommend", referrals);
        //这里提交给服务器数据
        final DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<String> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    // Saves the ID held in the referrals field, which is the text sent with this
                    // request.
                    UserData.getInstance(mContext).setTui_jian_ren_id(referrals);
                    MyToast.makeText(mContext, "绑定推荐人成功", true, 0).show();
                    getActivity().finish();
                } else {
                    //请求失败日志记录
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/bindTuiJianRen", params, s.getMessage());

                    // Handle reports whether it dealt with the failed result; only when it did not
                    // is the server message shown as a toast.
                    if (!ResultHandleHelper.Handle(mContext, s)) {
                        //如果没有处理，那么显示错误信息。
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                //请求失败日志记录
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/bindTuiJianRen", params, e.getMessage());
                Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "绑定推荐人，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        // Built after the observer but before the request, so the observer's failure logging sees
        // this submit's map; Hashtable rejects null values, so a null session token makes put
        // throw NullPointerException.
        params = new Hashtable<>();
        params.put("tuijianma", referrals);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getBindReferrals(observer, params);
        // Holding the observer in compositeDisposable means clearing that container disposes it
        // and stops its callbacks.
        compositeDisposable.add(observer);
    }
}
