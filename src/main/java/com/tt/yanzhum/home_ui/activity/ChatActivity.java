/*
 * Shows a chat screen whose white title bar carries fixed title text, and its back button closes
 * the screen. ButterKnife.bind fills the annotated fields through ChatActivity_ViewBinding, which
 * also routes back clicks to onViewClicked.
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

public class ChatActivity extends BaseActivity {


    @BindView(R.id.titlebar_back)
    LinearLayout titlebarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must come after setContentView, because the views are looked up in the layout just set.
        // Until this runs, title and titlebarLayout are null, so the two lines below depend on it.
        ButterKnife.bind(this);
        SettingCh.changStatusIconCollor(this, true);

        title.setText("客服小颜");
        titlebarLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }



    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
