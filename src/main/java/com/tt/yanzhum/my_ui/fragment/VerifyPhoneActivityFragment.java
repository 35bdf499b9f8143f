/*
 * Shows the phone-verification screen inside its host activity. onCreateView inflates the layout
 * and binds its widgets through ButterKnife. Clicks on the code button, the submit button and the
 * customer-service text all reach onViewClicked, which picks a private handler by view id.
 * Submitting opens BindPhoneActivity, marked as coming from settings, and closes the host. The
 * bound view fields hold views only between onCreateView and onDestroyView and are null outside
 * that span.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.my_ui.activity.BindPhoneActivity;
import com.tt.yanzhum.utils.PublicRequestHttp;

/**
 * A placeholder fragment containing a simple view.
 */
public class VerifyPhoneActivityFragment extends BaseFragment {
    private static final String TAG = "VerifyPhoneFragment";
    View rootView;
    /**
     * Set in onCreate from getActivity(), so submit can build its intent from it later.
     */
    Context mContext;
    @BindView(R.id.tv_verify_phone_phone)
    TextView tvVerifyPhonePhone;
    @BindView(R.id.edt_verify_phone_vcode)
    EditText edtVerifyPhoneVcode;
    @BindView(R.id.btn_verify_phone_vcode)
    Button btnVerifyPhoneVcode;
    @BindView(R.id.btn_verify_phone_submit)
    Button btnVerifyPhoneSubmit;
    @BindView(R.id.tv_verify_phone_customer_service)
    TextView tvVerifyPhoneCustomerService;
    Unbinder unbinder;

    public VerifyPhoneActivityFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and passes "pv", this class's name and two empty strings to
        // PublicRequestHttp.getMessag_eDate.
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"","");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_verify_phone, container, false);
        // Binding must follow inflation, because the binder looks up each annotated id in rootView
        // and throws if one is missing.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the binder throws IllegalStateException if
        // unbind runs a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_verify_phone_vcode, R.id.btn_verify_phone_submit, R.id.tv_verify_phone_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify_phone_vcode:
                getVcode();
                break;
            case R.id.btn_verify_phone_submit:
                submit();
                break;
            case R.id.tv_verify_phone_customer_service:
                customerService();
                break;
        }
    }

    /**
     * 联系客服
     */
    private void customerService() {

    }

    /**
     * 获取验证码
     */
    private void getVcode() {

    }

    /**
     * 提交
     */
    private void submit() {
        // Flags BindPhoneActivity as opened from settings, then finishes the host so back
        // navigation skips this screen.
        startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra(BindPhoneActivity.ARG_FROM_ACTIVITY, BindPhoneActivity.FROM_ACTIVITY_SETTING));
        getActivity().finish();
    }
}
