package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.tt.yanzhum.R;

/**
 * Shows the user agreement page of the shop's site in a dialog, closed by its button.
 */
public class UserAgreementDialog extends Dialog {

    /**
     * The agreement page among the shop site's app pages (see Constant).
     */
    private static final String AGREEMENT_URL = "http://m.shop.example/app_agreement.html";

    public UserAgreementDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_agreement);
        WebView webView = (WebView) findViewById(R.id.user_agreement_content);
        // The page starts loading when the dialog is built, not when it is shown.
        webView.loadUrl(AGREEMENT_URL);
        findViewById(R.id.user_agreement_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Nine tenths of the screen width: 972 px on a 1080 px screen.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 9 / 10;
        window.setAttributes(params);
    }
}
