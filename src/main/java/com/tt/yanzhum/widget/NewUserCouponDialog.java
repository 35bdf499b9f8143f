/*
 * Shows a new-user coupon image in a full-width dialog and turns a tap on it into navigation
 * chosen by the coupon's type. The caller sets a NewUserCoupon before showing, and onStart loads
 * its image with Picasso. A tap on the image logs a pv event, opens DetailsActivity for type "2"
 * or HuoDongActivity otherwise, and then dismisses. The close button only dismisses.
 */
package com.tt.yanzhum.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.haowan.addressselector.utils.Dev;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.bean.NewUserCoupon;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.disposables.CompositeDisposable;

public class NewUserCouponDialog extends Dialog {
    private static final String TAG = "ProductSpecification";
    /**
     * Kept as an Activity so activities can be started on it directly from the tap handler.
     */
    private Activity mContext;
    private Intent intent;

    ImageView ivContent;
    /**
     * Read both in onStart and at tap time, so it must be set before show for the image to load;
     * changing it later affects the next tap, and the picture only on the next start.
     */
    NewUserCoupon newUserCoupon;

    public NewUserCoupon getNewUserCoupon() {
        return newUserCoupon;
    }

    public void setNewUserCoupon(NewUserCoupon newUserCoupon) {
        this.newUserCoupon = newUserCoupon;
    }
    public  String pageName;
    public CompositeDisposable compositeDisposable;

    /**
     * This constructor and the theme constructor create compositeDisposable and pageName; with
     * the protected one they stay null.
     */
    public NewUserCouponDialog(@NonNull Activity context) {
        super(context, R.style.bottom_dialog2);
        compositeDisposable = new CompositeDisposable();
        mContext = context;
        pageName = getClass().getName();
        init(context);
    }

    public NewUserCouponDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        compositeDisposable = new CompositeDisposable();
        mContext = context;
        pageName = getClass().getName();
        init(context);
    }

    /**
     * Only mContext and the views are set up here.
     */
    protected NewUserCouponDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.view_new_user_coupon_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Spans the full screen width, with the height from Dev.dp2px(context, 350), centered.
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = Dev.dp2px(context, 350);
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);
        findViewById(R.id.iv_new_user_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls Dialog's own dismiss, bypassing any dismiss override in a subclass.
                NewUserCouponDialog.super.dismiss();
            }
        });
        ivContent = (ImageView) findViewById(R.id.iv_new_user_coupon_content);
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent on every tap, even when no coupon is set; the name passed is the anonymous
                // listener's class, not pageName.
                PublicRequestHttp.getMessag_eDate(mContext, "pv",
                        this.getClass().getName(), "v4.Coupon/couponBag", "", "data");
                if (null != newUserCoupon) {
                    // Type "2" opens DetailsActivity with data_id as a string sku_id extra, then
                    // records a "Goods" click statistic with pageName and compositeDisposable.
                    if (newUserCoupon.type.equals("2")) {
                        intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("sku_id", "" + newUserCoupon.data_id);
                        mContext.startActivity(intent);
                        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "Goods", newUserCoupon.data_id + "");
                    } else {
                        intent = new Intent(mContext, HuoDongActivity.class);
                        intent.putExtra("activityUrl", newUserCoupon.getH5_url());
                        mContext.startActivity(intent);
                    }
                }
                // Dismisses after every tap, whether or not a coupon was set.
                NewUserCouponDialog.super.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no coupon or an empty image URL, the ImageView keeps its layout drawable; otherwise
        // ic_default shows while loading and if loading fails.
        if (null != newUserCoupon && !TextUtils.isEmpty(newUserCoupon.getImg_url())) {
            Picasso.with(mContext).load(newUserCoupon.getImg_url()).placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default).into(ivContent);
        }
    }
}
