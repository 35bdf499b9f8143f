package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tt.yanzhum.R;

/**
 * New-version dialog. Its button only calls the listener; the dialog stays open while the new
 * version downloads and shows the download progress given to setProgress (0 to 100), and the
 * caller dismisses it when done.
 */
public class UpDateDialog extends Dialog {

    public interface onClickDialog {
        void onClickConfirm();
    }

    private onClickDialog onClickListener;
    private TextView confirm;
    private MainUpDateView progressView;

    public UpDateDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        confirm = (TextView) findViewById(R.id.update_dialog_confirm);
        progressView = (MainUpDateView) findViewById(R.id.update_dialog_progress);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is dismissed here; closing is left to the caller.
                if (onClickListener != null) {
                    onClickListener.onClickConfirm();
                }
            }
        });
    }

    public void setMyClickListener(onClickDialog onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Shows the download progress in place of the button.
     */
    public void setProgress(int progress) {
        // After the first progress the button stays hidden; nothing here shows it again.
        confirm.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // The value is passed on unchanged; 0 to 100 is expected.
        progressView.setProgress(progress);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Four fifths of the screen width: 864 px on a 1080 px screen. The height stays as the
        // layout and style give it.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        window.setAttributes(params);
    }
}
