/*
 * Builds the dialog through Builder. The setters only store text, the starting choice and the
 * button listeners. show() inflates the layout, fills two check boxes, links them so at most one
 * stays checked, wires both buttons and shows the window at four fifths of the screen width. The
 * choice is read from the boxes at the moment the positive button is tapped, not from the values
 * given to setChecked.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tt.yanzhum.R;

/**
 * Asks which asset pays part of an order: the balance or the colo coins, at most one of them.
 * The positive button reports the choice as which: 1 balance, 2 colo coins, 0 neither. A button
 * click closes the dialog before its listener runs.
 */
public class ZichanDialog extends Dialog {

    /**
     * These are the which values passed to the listeners; USE_NONE also goes to the negative
     * listener.
     */
    private static final int USE_NONE = 0;
    private static final int USE_YUE = 1;
    private static final int USE_YANZHIBI = 2;

    public interface OnClickListener {
        void onClick(View view, ZichanDialog dialog, int which);
    }

    /**
     * Private, so dialogs come only from Builder.show().
     */
    private ZichanDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static class Builder {
        private final Context context;
        private String yue;
        private String yanzhibi;
        private boolean useYue;
        private boolean useYanzhibi;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The available balance, shown as given.
         */
        public Builder setYue(String yue) {
            this.yue = yue;
            return this;
        }

        /**
         * The available colo coins, shown as given.
         */
        public Builder setYanzhibi(String yanzhibi) {
            this.yanzhibi = yanzhibi;
            return this;
        }

        /**
         * The current choice; with both true the balance wins.
         */
        public Builder setChecked(boolean useYue, boolean useYanzhibi) {
            this.useYue = useYue;
            // Example: setChecked(true, true) stores useYue true and useYanzhibi false, so the two
            // boxes never start both checked.
            this.useYanzhibi = useYanzhibi && !useYue;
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

        public ZichanDialog show() {
            final ZichanDialog dialog = new ZichanDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_zichan);

            final CheckBox yueBox = (CheckBox) dialog.findViewById(R.id.zichan_yue);
            final CheckBox yanzhibiBox = (CheckBox) dialog.findViewById(R.id.zichan_yanzhibi);
            // The amounts are placed into the fixed label text exactly as given, with no
            // formatting.
            yueBox.setText("余额抵扣（可用 ¥" + yue + "）");
            yanzhibiBox.setText("颜值币抵扣（可用 " + yanzhibi + "）");
            // Set before the listeners below are attached, so the starting state triggers none of
            // them.
            yueBox.setChecked(useYue);
            yanzhibiBox.setChecked(useYanzhibi);
            // Only one asset can be used: checking one clears the other.
            yueBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Clearing the other box fires its listener with isChecked false, which
                        // does nothing, so the pair cannot loop.
                        yanzhibiBox.setChecked(false);
                    }
                }
            });
            yanzhibiBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        yueBox.setChecked(false);
                    }
                }
            });

            TextView positive = (TextView) dialog.findViewById(R.id.zichan_positive);
            TextView negative = (TextView) dialog.findViewById(R.id.zichan_negative);
            positive.setText(positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first and then the listener runs. The boxes keep their state, so
                    // which can still be read after dismissing.
                    dialog.dismiss();
                    // The balance is tested first: a checked yue box gives 1, otherwise a checked
                    // colo coins box gives 2, and neither gives 0.
                    int which = yueBox.isChecked() ? USE_YUE : yanzhibiBox.isChecked() ? USE_YANZHIBI : USE_NONE;
                    if (positiveListener != null) {
                        positiveListener.onClick(v, dialog, which);
                    }
                }
            });
            negative.setText(negativeText);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative button always reports USE_NONE, whatever the boxes show.
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(v, dialog, USE_NONE);
                    }
                }
            });
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is set on the window after it is shown: a 1080 px wide screen gives 864
            // px.
            params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(params);
            return dialog;
        }
    }
}
