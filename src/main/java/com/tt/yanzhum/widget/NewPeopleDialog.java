/*
 * Shows a centered dialog with a transparent background from new_people_layout, with two tap
 * targets reported through onClickDialog: rela1 confirms and imageview cancels. The view is built
 * once in the constructor. The window animation, gravity and size from dimension resources are
 * applied in show, after the window exists. The dialog never dismisses itself, so the listener
 * handles both taps.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tt.yanzhum.R;
import com.tt.yanzhum.utils.oneClick.AntiShake;

public class NewPeopleDialog extends Dialog {
    /**
     * cancle is reached only from the imageview tap, onClickConfirm only from rela1.
     */
    public interface onClickDialog {
        void onClickConfirm();
        void cancle();
    }



    private ImageView imageview;
    private RelativeLayout rela1;
    private View mView;
    onClickDialog onClickListener;

    public NewPeopleDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
    }


    private void setCustomDialog() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.new_people_layout,
                null);
        rela1 = (RelativeLayout) mView.findViewById(R.id.rela1);
        imageview = (ImageView) mView.findViewById(R.id.imageview);
        // The null checks let the layout leave out either view; the matching callback then never
        // fires.
        if (rela1 != null){
            rela1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that AntiShake flags as repeats are dropped, so a quick double tap
                    // confirms once; the cancel image has no such guard.
                    if (AntiShake.check(view.getId())) {     //判断是否多次点击
                        return;
                    }
                    if (onClickListener != null){
                        onClickListener.onClickConfirm();
                    }
                }
            });
        }
        if (imageview != null){
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null){
                        onClickListener.cancle();
                    }
                }
            });
        }
        // 透明背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);
    }

    public void setMyClickListener(onClickDialog onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void show() {
        // Runs on every show, so the animation, centering and dimension-based size are reapplied
        // each time the dialog appears.
        super.show();
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.DialogBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) getContext().getResources().getDimension(R.dimen.x1075);
        params.height =  (int) getContext().getResources().getDimension(R.dimen.y1451);
        window.setAttributes(params);
    }
}
