package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tt.yanzhum.R;

/**
 * Centered message dialog with an optional title, a message or a view of the caller's (setView)
 * and up to two buttons, made through Builder.
 * A button click closes the dialog and then calls its listener with the button's which value
 * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE). An empty title is not shown; a button
 * that was never set is not shown.
 */
public class CustomDialog extends Dialog {

    public interface OnClickListener {
        /**
         * which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, matching the button
         * pressed.
         */
        void onClick(View view, CustomDialog dialog, int which);
    }

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public void show() {
        // The width below is set after super.show(), on the window the dialog now shows in.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Four fifths of the screen width.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        // Example: on a screen 1080 px wide the dialog is 864 px wide; its height follows its
        // content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Shows this view between the title and the buttons, below the message if one is set.
         */
        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Builds the dialog from the values set so far and shows it.
         */
        public CustomDialog show() {
            // Each call makes a new dialog. The Builder keeps its values, so it can show again.
            final CustomDialog dialog = new CustomDialog(context);
            // requestWindowFeature must come before setContentView; Android throws if content is
            // already set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);

            TextView titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
            TextView messageView = (TextView) dialog.findViewById(R.id.custom_dialog_message);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            // A null or empty message hides its text view, leaving only the title, the content
            // view and the buttons.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }
            // The view must have no parent yet, since ViewGroup.addView throws otherwise. That
            // includes a view already shown by an earlier show() of this Builder.
            if (contentView != null) {
                ((ViewGroup) dialog.findViewById(R.id.custom_dialog_content)).addView(contentView);
            }
            bindButton(dialog, (TextView) dialog.findViewById(R.id.custom_dialog_positive),
                    positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) dialog.findViewById(R.id.custom_dialog_negative),
                    negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.show();
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, TextView button, String text,
                                final OnClickListener listener, final int which) {
            // Only a null text hides a button; an empty string still shows an empty one. A text
            // with a null listener gives a button that only closes the dialog.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing comes first, so a listener cannot keep the dialog open.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v, dialog, which);
                    }
                }
            });
        }
    }
}
