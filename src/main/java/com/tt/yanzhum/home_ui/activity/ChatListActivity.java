/*
 * Shows a chat-list screen titled with the name of a Target passed in the "tar" intent extra. It
 * draws under a light status bar on API 23 and up. The Target is kept in a public static field, so
 * other code can read the most recently opened one; nothing here clears it when the screen closes.
 * The back button finishes the screen.
 */
package com.tt.yanzhum.home_ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.bean.Target;

public class ChatListActivity extends BaseActivity {

    public static Target target;
    @BindView(R.id.titlebar_back)
    LinearLayout titlebarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard. Older devices
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        // Requires the starting intent to carry a Serializable Target under "tar". If it is
        // missing, target is null and the getTargetName call below throws.
        target = (Target) getIntent().getSerializableExtra("tar");

        title.setText(target.getTargetName());
        titlebarLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }



    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
