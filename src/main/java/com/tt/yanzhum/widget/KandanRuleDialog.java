/*
 * Shows a centered rules dialog from kandan_rule_dialog_layout with a go_kandan button whose taps
 * go to an optional OnGoKandanListListener. All three constructors run init, which sets the
 * content, sizes the window and wires the button, so the listener may be set before or after
 * construction. A tap does not close the dialog; the listener must dismiss it if needed.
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

public class KandanRuleDialog extends Dialog {
    private static final String TAG = "KandanRuleDialog";
    Context mContext;
    /**
     * Holds this dialog from init until onStop clears it to null.
     */
    KandanRuleDialog instance;
    Button goKandan;
    OnGoKandanListListener onGoKandanListListener;

    public KandanRuleDialog(@NonNull Context context) {
        // The default theme is bottom_dialog2, the same one the other constructors replace with
        // their own.
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);
    }

    public KandanRuleDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected KandanRuleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
        setContentView(R.layout.kandan_rule_dialog_layout);
        instance = this;
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Dev.dp2px converts 319 and 427 into the window's width and height, which are applied
        // before the window is centered.
        attr.width = Dev.dp2px(context, 319);
        attr.height = Dev.dp2px(context, 427);
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);
        goKandan = (Button) findViewById(R.id.go_kandan);
        goKandan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set does nothing.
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
     * Callback the caller supplies to respond when go_kandan is tapped.
     */
    public interface OnGoKandanListListener {
        public void OnGoKandanList();

    }


}
