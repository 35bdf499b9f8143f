/*
 * Builds a centered Toast from the toast_view layout, holding a text and an optional image, with
 * the given duration. The caller must call show() on the result.
 */
package com.tt.yanzhum.widget.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tt.yanzhum.R;

public class MyToast {
    public static Toast makeText(Context context, CharSequence text, boolean isShowImg , int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout params on the root view are not applied. The image
        // is made visible only when isShowImg is true; otherwise it keeps the layout's own
        // visibility.
        View view = inflater.inflate(R.layout.toast_view, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_text);
        tv.setText(text);
        if (isShowImg){
            ImageView img = (ImageView) view.findViewById(R.id.toast_img);
            img.setVisibility(View.VISIBLE);
        }
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }
}
