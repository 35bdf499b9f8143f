/*
 * Displays a titled screen whose title text comes from the "title" intent extra, with a white
 * title bar and a back button that closes it. Views are bound after the layout is set, and the
 * title is also copied into a static field shared across all instances.
 */
package com.tt.yanzhum.home_ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.utils.SettingCh;

public class LeiMuActivity extends BaseActivity {

    public static final String ARG_TITLE = "title";
    public static final String ARG_LIST = "list";
    public static final String ARG_POSITION = "position";

    @BindView(R.id.titlebar_back)
    LinearLayout titlebarBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;

    /**
     * Static, so it holds the title of the most recently created instance and is overwritten by
     * each onCreate.
     */
    public static String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra(ARG_TITLE);
        setContentView(R.layout.activity_lei_mu);
        // Binding must follow setContentView because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        SettingCh.changStatusIconCollor(this, true);

        title.setText(getIntent().getStringExtra(ARG_TITLE));


        titlebarLayout.setBackgroundColor(Color.parseColor("#ffffff"));


    }

    /**
     * Bound to the title bar's back area; finishing returns to the previous screen.
     */
    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }


}
