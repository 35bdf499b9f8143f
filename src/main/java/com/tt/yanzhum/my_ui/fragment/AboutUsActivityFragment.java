/*
 * Shows the app version and three tappable rows that open other screens. onCreate keeps the host
 * activity as mContext. onCreateView then inflates the layout, binds views with ButterKnife and
 * fills the version text, and onDestroyView releases those bindings. Taps on all three rows arrive
 * in onViewClicked, which switches on the view id: two rows open PrivacyActivity with a page
 * address, a "hide" flag and a title, and the third opens FAQActivity. onResume reports a page
 * view that carries a request path argument.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.PrivacyActivity;
import com.tt.yanzhum.my_ui.activity.FAQActivity;
import com.tt.yanzhum.utils.PublicRequestHttp;

import java.util.Map;

/**
 * 关于我们
 */
public class AboutUsActivityFragment extends BaseFragment {
    private static final String TAG = "AboutUsActivityFragment";


    @BindView(R.id.tv_about_us_version)
    TextView tvAboutUsVersion;
    @BindView(R.id.rl_about_us_update)
    RelativeLayout rlAboutUsUpdate;
    @BindView(R.id.rl_about_us_haomai)
    RelativeLayout rlAboutUsHaomai;
    @BindView(R.id.rl_about_us_help)
    RelativeLayout rlAboutUsHelp;

    View mRootView;//获取到view树

    //参数
    private Map<String, String> params;

    //页面跳转
    private Intent intent;

    Context mContext;

    Unbinder unbinder;
    @BindView(R.id.line1)
    LinearLayout line1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, which runs before onCreateView, so the Intent built there already
        // has a non-null context.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //找到view
        mRootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        intent = new Intent(mContext, HuoDongActivity.class);
        // Binding must happen before line1 is used or init runs, since the annotated fields stay
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, mRootView);
        line1.setBackgroundColor(getResources().getColor(R.color.white));
        init();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.index/newAndroidVersionCompatible", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners. A second call throws IllegalStateException,
        // so this must run exactly once per onCreateView.
        unbinder.unbind();
    }

    /**
     * One handler serves all three rows. An id not listed in the switch does nothing.
     */
    @OnClick({R.id.rl_about_us_update, R.id.rl_about_us_haomai, R.id.rl_about_us_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The braces give each case its own local intent, which shadows the field of the same
            // name.
            case R.id.rl_about_us_update: {//隐私政策
                Intent intent = new Intent(mContext, PrivacyActivity.class);

                intent.putExtra("activityUrl", "http://static.app.example/privacy.html");
                intent.putExtra("hide", "hide");
                intent.putExtra("activityName", "隐私政策");
                startActivity(intent);
                break;
            }
            case R.id.rl_about_us_haomai: {//特别声明
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("activityUrl", "https://m.app.example/statement.html");
                intent.putExtra("hide", "hide");
                intent.putExtra("activityName", "特别声明");
                startActivity(intent);
                break;
            }
            case R.id.rl_about_us_help:
                aboutHelp();
                break;
        }
    }


    private void init() {
        // The label is the fixed prefix followed by whatever VersionUtil.getAppVersion returns for
        // this context.
        tvAboutUsVersion.setText("当前版本Android " + VersionUtil.getAppVersion(mContext));
    }


    /**
     * 帮助
     */
    private void aboutHelp() {
        startActivity(new Intent(mContext, FAQActivity.class));
    }
}
