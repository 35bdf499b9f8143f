/*
 * Shows a centered popup with a single coupon image for a new user. The coupon must be set through
 * setNewUserCoupon before the dialog is shown, because onStart loads its image and the click
 * handler reads it. Tapping the image opens either a product detail screen or an activity web
 * page, depending on the coupon type, and then dismisses the dialog. The close button only
 * dismisses.
 */
package com.tt.yanzhum.widget.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.disposables.CompositeDisposable;

public class NewUserCouponDialog extends Dialog {
    private static final String TAG = "ProductSpecification";
    ImageView ivContent;
    private Activity mContext;
    public String pageName;
    public CompositeDisposable compositeDisposable;
    /**
     * Null until setNewUserCoupon is called; while null, onStart loads no image and a tap on the
     * image only dismisses.
     */
    NewUserCoupon newUserCoupon;
    private Intent intent;

    public NewUserCoupon getNewUserCoupon() {
        return newUserCoupon;
    }

    public void setNewUserCoupon(NewUserCoupon newUserCoupon) {
        this.newUserCoupon = newUserCoupon;
    }

    /**
     * This constructor and the theme constructor set pageName; the protected one leaves it null and
     * the statistics call on click then receives a null page name.
     */
    public NewUserCouponDialog(@NonNull Activity context) {
        super(context, R.style.bottom_dialog2);
        compositeDisposable = new CompositeDisposable();
        mContext=context;
        pageName = this.getClass().getName();
        init(context);

    }

    public NewUserCouponDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        compositeDisposable = new CompositeDisposable();
        mContext=context;
        pageName = this.getClass().getName();
        init(context);
    }

    protected NewUserCouponDialog(@NonNull Activity context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context;
        init(context);
    }
    private void init(Context context) {
        setContentView(R.layout.view_new_user_coupon_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width fills the screen, while height is fixed at 350 dp converted to pixels, whatever
        // the image's own size.
        lp.height = Dev.dp2px(context,350);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        findViewById(R.id.iv_new_user_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified super call reaches Dialog.dismiss from inside the anonymous
                // listener, so an override of dismiss in a subclass would not run here.
                NewUserCouponDialog.super.dismiss();
            }
        });
        ivContent=findViewById(R.id.iv_new_user_coupon_content);
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newUserCoupon!=null){
                    // Only the exact string "2" routes to the product detail screen with the
                    // coupon's data_id as sku_id; every other type opens the activity page with
                    // the coupon's H5 URL.
                    if (newUserCoupon.type.equals("2")){
                        intent=new Intent(mContext, DetailsActivity.class);
                        // Appending "" turns data_id into a String extra, whatever its declared
                        // type.
                        intent.putExtra("sku_id",newUserCoupon.data_id+"");
                        mContext.startActivity(intent);
                        // A click statistic is sent only for the goods branch; the activity-page
                        // branch reports nothing.
                        UtilsHelper.getStatisticalAnalysis(mContext,compositeDisposable,"click",pageName,"Goods",newUserCoupon.data_id+"");
                    }else {
                        intent = new Intent(mContext, HuoDongActivity.class);
                        intent.putExtra("activityUrl",newUserCoupon.getH5_url());
                        mContext.startActivity(intent);
                    }
                }
                // Dismissal runs after either branch and also when no coupon is set.
                NewUserCouponDialog.super.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so the image is reloaded from the current coupon; an empty
        // image URL leaves the view as it was.
        if (newUserCoupon!=null&& !TextUtils.isEmpty(newUserCoupon.getImg_url())){
            Picasso.with(mContext)
                    .load(newUserCoupon.getImg_url())
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(ivContent);
        }
    }

}
