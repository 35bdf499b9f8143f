/*
 * Lets the user enter a new nickname and saves it through the server. onCreateView binds the
 * EditText and turns on the options menu, so the save item appears. Choosing save reads and trims
 * the text and rejects blank input; otherwise getUpdateNickName builds the request map and starts
 * the call. The observer shows a progress dialog while the call runs. On success it stores the
 * nickname in UserData and closes the host activity; on failure it reports the request and shows a
 * message. nickName, params and progressDialog are fields so these callbacks can use the values
 * set before the call.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.StringUtils;
import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.MyToast;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

public class EditNickNameActivityFragment extends BaseFragment {
    Context mContext;
    Unbinder unbinder;
    View rootView;
    private static final String TAG="EditNickNameFragment";
    /**
     * Set in onOptionsItemSelected before the request starts; onNext later stores this same value,
     * so a later edit to the box does not change what gets saved.
     */
    String nickName;
    @BindView(R.id.edt_edit_nick_name_new_nick)
    EditText edtEditNickNameNewNick;

    /**
     * Replaced with a fresh map on every save; the failure callbacks send this map along with the
     * error, so they report the request that actually failed.
     */
    private Map<String, String> params;
    /**
     * Created in the observer's onStart and dismissed in onNext or onError; onComplete leaves it
     * alone.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, used as the context for toasts, the dialog and UserData.
        mContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_nick_name, container, false);
        // Binding must happen before edtEditNickNameNewNick is read; the Unbinder is kept so
        // onDestroyView can clear the reference.
        unbinder = ButterKnife.bind(this, rootView);
        // Without this, onCreateOptionsMenu is never called and the save action does not appear.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the EditText field to null; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page view for this screen, tagged with the same endpoint name the update request
        // uses.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv",getClass().getName(),"v4.user/updateNickname","");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        /**
         * 设置标题栏图标
         */
        inflater.inflate(R.menu.menu_edit_nick_name, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_saves:
                // Trimming turns whitespace-only input such as "   " into "", which isBlank then
                // rejects, so no request is sent.
                nickName=edtEditNickNameNewNick.getText().toString().trim();
                if (StringUtils.isBlank(nickName)){
                    Toast.makeText(mContext, "请正确填写昵称", Toast.LENGTH_SHORT).show();
                }else {
                    getUpdateNickName();
                }
                break;
        }
        // The super result is returned for every item, the save action included.
        return super.onOptionsItemSelected(item);
    }

    private void getUpdateNickName() {
        DisposableObserver<HttpResult<String>> disposableObserver=new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                progressDialog=ProgressDialog.show(mContext,"","正在修改昵称...");
                progressDialog.show();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResult<String> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                // The nickname is stored locally only after the server confirms the change.
                if (s.isOk()){
                    UserData.getInstance(mContext).setNickName(nickName);
                    MyToast.makeText(mContext,"修改昵称成功",true,0).show();;
                    getActivity().finish();
                }else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/updateNickname",params,s.getMessage());
                    // Handle is tried first, and the raw server message is shown only when it
                    // returns false.
                    if (!ResultHandleHelper.Handle(mContext, s)) {
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // A transport-level failure is reported like a server rejection, but the user sees
                // a fixed retry message instead of the error text.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/updateNickname",params,e.getMessage());
                Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "修改昵称失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        // A Hashtable throws NullPointerException on a null value, so a null session token or app
        // version fails here, before any request is made.
        params  = new Hashtable<>();
        params.put("token",UserData.getInstance(mContext).getSessionToken());
        params.put("nickname",nickName);
        params.put("client_type","android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getUpdateNickName(disposableObserver,params);
        // The observer is added to the inherited compositeDisposable.
        compositeDisposable.add(disposableObserver);
    }

}
