package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.tt.yanzhum.R;

/**
 * Loading dialog: a spinner with "加载中..." in a small centered box.
 */
public class CustomProgressDialog {

    /**
     * Builds the dialog without showing it; it cannot be closed by touching outside it.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        // Must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_progress);
        // Only outside touches are ignored; the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
