/*
 * Shows a fixed-size, centered dialog from kandan_dialog_layout and passes taps on its go_kandan
 * button to an optional OnGoKandanListListener. Every constructor goes through init, which sets
 * the content, sizes the window and wires the button, so the listener can be attached at any time
 * before the tap. The dialog never dismisses itself on that tap; the listener decides what happens
 * next.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.haowan.addressselector.utils.Dev;
import com.tt.yanzhum.R;

public class KandanDialog extends Dialog {
    private static final String TAG = "KandanDialog";
    Context mContext;
    /**
     * Refers to this dialog from init until onStop sets it to null.
     */
    KandanDialog instance;
    Button goKandan;
    OnGoKandanListListener onGoKandanListListener;

    public KandanDialog(@NonNull Context context) {
        // Without an explicit theme the bottom_dialog2 style is used.
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);
    }

    public KandanDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected KandanDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }

    private void init(Context context) {
        setContentView(R.layout.kandan_dialog_layout);
        instance = this;
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Dev.dp2px turns 325 and 380 into the width and height handed to the window attributes,
        // and the window is then centered.
        attr.width = Dev.dp2px(context, 325);
        attr.height = Dev.dp2px(context, 380);
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);
        goKandan = (Button) findViewById(R.id.go_kandan);
        goKandan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set is ignored instead of failing.
                if (onGoKandanListListener != null) {
                    onGoKandanListListener.OnGoKandanList();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public OnGoKandanListListener goKandanListListener() {
        return onGoKandanListListener;
    }


    public void setOnGoKandanListListener(
            OnGoKandanListListener onGoKandanListListener) {
        this.onGoKandanListListener = onGoKandanListListener;
    }


    /**
     * Implemented by the caller to react to a go_kandan tap.
     */
    public interface OnGoKandanListListener {
        public void OnGoKandanList();

    }


}
