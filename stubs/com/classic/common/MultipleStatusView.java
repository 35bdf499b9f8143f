// Replacement for the MultipleStatusView library: a layout whose own children (from XML) are the
// content, and which shows instead, one at a time, a loading, empty, error or no-network view (made
// in code); the content children get their own visibility back on showContent. A tap on the empty,
// error or no-network view goes to the retry listener.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private int viewStatus = STATUS_CONTENT;
    private View statusView;
    /** Visibility of each content child while a status view hides them. */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    /**
     * Here the attributes reach only RelativeLayout; the library also reads its own XML attributes
     * that set custom loading, empty, error and no-network layouts, which this stub never looks
     * at, so each status view is always the built-in one made in show.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    public void showLoading() {
        show(STATUS_LOADING, "加载中...");
    }

    public void showEmpty() {
        show(STATUS_EMPTY, "暂无数据，点击重试");
    }

    public void showError() {
        show(STATUS_ERROR, "加载失败，点击重试");
    }

    public void showNoNetwork() {
        show(STATUS_NO_NETWORK, "网络未连接，点击设置网络");
    }

    private void show(int status, String text) {
        viewStatus = status;
        if (statusView != null) {
            removeView(statusView);
            statusView = null;
        }
        if (status == STATUS_CONTENT) {
            for (Map.Entry<View, Integer> entry : contentVisibility.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            contentVisibility.clear();
            return;
        }
        if (contentVisibility.isEmpty()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                contentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        if (status == STATUS_LOADING) {
            box.addView(new ProgressBar(getContext()));
        } else {
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(0xFF666666);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        box.addView(label);
        statusView = box;
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
