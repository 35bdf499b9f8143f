/*
 * Shows the text decoded from a scan, passed in the text extra, and lets the user copy it or open
 * it. onCreate sets the layout, binds the annotated views, adjusts the status bar icons and calls
 * initView. initView fills the title and result view and adds a long-press copy. Clicks on the
 * back view, the result text and the copy button all arrive at onViewClicked, which picks the
 * action by view id.
 */
package com.tt.yanzhum.home_ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fastcore.utils.ToastUtils;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.utils.SettingCh;

public class SaoResult extends BaseActivity {



    @BindView(R.id.titlebar_back)
    LinearLayout titlebarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;
    @BindView(R.id.copy_button)
    Button copy_button;
    @BindView(R.id.textview_relust)
    TextView textview_relust;

    private String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saomiao_result);
        ButterKnife.bind(this);
        SettingCh.changStatusIconCollor(this, true);
        initView();
    }

    private void initView() {
        // A missing extra gives null, which the TextView shows as empty text.
        text = getIntent().getStringExtra("text");
        titlebarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Alpha 0 makes the white title bar background fully transparent while the drawable stays
        // in place.
        titlebarLayout.getBackground().setAlpha(0);
        title.setText("扫描结果");
        textview_relust.setText(text);
        textview_relust.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(textview_relust.getText().toString());
                ToastUtils.showToast(SaoResult.this, "复制成功!");
                // Returning true marks the long press as handled, so no click is delivered when
                // the finger lifts.
                return true;
            }
        });

    }


    @OnClick({R.id.titlebar_back, R.id.textview_relust, R.id.copy_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.textview_relust:
                // Any text that contains http anywhere is treated as a link and handed to the
                // system viewer; other text does nothing on tap.
                if (textview_relust.getText().toString().contains("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(textview_relust.getText().toString()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app can view this text; the text stays shown on this screen.
                    }
                }
                break;

            case R.id.copy_button:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(textview_relust.getText().toString());
                ToastUtils.showToast(SaoResult.this, "复制成功!");
                break;
        }
    }
}
