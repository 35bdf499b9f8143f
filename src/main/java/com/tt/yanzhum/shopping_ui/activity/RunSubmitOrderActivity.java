/*
 * Shows the order-confirmation screen with the activity_submit_run_order layout and asks for
 * confirmation before the back key leaves. The keys name intent extras for the SKU ids, the source
 * screen and the confirm-order data. FROM_ACTIVITY_PRODUCT and FROM_ACTIVITY_SHOPPING are the
 * source values.
 */
package com.tt.yanzhum.shopping_ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.widget.CustomDialog;

public class RunSubmitOrderActivity extends BaseActivity {
    private static final String TAG = "SubmitOrderActivity";
    public static final String ARG_SkuIds = "SkuIds";
    public static final String ARG_FROM_ACTIVITY = "fromActivity";
    public static final String ARG_CONFIRM_ORDER = "confirmOrder";

    public static final String FROM_ACTIVITY_PRODUCT = "product";
    public static final String FROM_ACTIVITY_SHOPPING = "shopping";
    Context mContext;

    /**
     * Casts the application object; this throws ClassCastException if the running application is
     * not a MyApplication.
     */
    public MyApplication getApp(){
        return (MyApplication) getApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_submit_run_order, "确认订单");
        mContext = this;
    }

    @Override
    public void onBackPressed() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("").setMessage("优惠不等人，请三思～");
        // Here the positive button leaves and the negative one stays, the reverse of PayActivity's
        // dialog, so back only closes the screen through a dialog choice.
        if (!isFinishing()) {
            builder.setPositiveButton("狠心离去", new CustomDialog.OnClickListener() {
                @Override
                public void onClick(View view, CustomDialog dialog, int which) {
//                代表点击了确定按钮
                    RunSubmitOrderActivity.this.finish();
                }
            }).setNegativeButton("再考虑下", new CustomDialog.OnClickListener() {
                @Override
                public void onClick(View view, CustomDialog dialog, int which) {
//                代表点击了取消按钮

                }
            }).show();
        }
    }
}
