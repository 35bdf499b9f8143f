/*
 * Builds a centered Toast from the toast_view layout with the given text, an optional image and a
 * duration; the caller still has to call show() on the returned Toast.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tt.yanzhum.R;

/**
 * 自定义Toast
 */

public class MyToast {
    /**
     * @param imageAvailable 是否显示图片
     */
    public static Toast makeText(Context context, CharSequence s, boolean imageAvailable, int i) {
        // 新建Toast
        Toast toast = new Toast(context);
        // 给Toast添加布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_view, null);
        // 显示的文字
        TextView toast_text = (TextView) view.findViewById(R.id.toast_text);
        toast_text.setText(s);
        // When false, toast_img keeps whatever visibility the layout gives it.
        if (imageAvailable) {
            // 显示图片
            ImageView toast_img = view.findViewById(R.id.toast_img);
            toast_img.setVisibility(View.VISIBLE);
        }
        // 设置Toast的布局、位置和时长
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The value of i goes straight to setDuration, so callers pass Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(i);
        return toast;
    }
}
