/*
 * Android Handler that drives one progress dialog through messages: what 1 shows it and what 2
 * dismisses it. Other message codes are ignored. A cancel by the user is passed on to the listener
 * given at construction.
 */
package com.tt.yanzhum.http.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 请求进行中的等待框：消息 1 显示，消息 2 关闭；用户取消时通知 ProgressCancelListener
 */
public class ProgressDialogHandler extends Handler {

    private static final int SHOW_PROGRESS_DIALOG = 1;
    private static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final ProgressCancelListener mProgressCancelListener;
    /**
     * Non-null only while a dialog is showing; the show and dismiss branches depend on this.
     */
    private ProgressDialog pd;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
    }

    @Override
    public void handleMessage(Message msg) {
        // The null check stops a repeated show message from opening a second dialog.
        if (msg.what == SHOW_PROGRESS_DIALOG && pd == null) {
            pd = new ProgressDialog(context);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mProgressCancelListener.onCancelProgress();
                }
            });
            pd.show();
        } else if (msg.what == DISMISS_PROGRESS_DIALOG && pd != null) {
            pd.dismiss();
            // Clearing the field lets the next show message build a fresh dialog.
            pd = null;
        }
    }
}
