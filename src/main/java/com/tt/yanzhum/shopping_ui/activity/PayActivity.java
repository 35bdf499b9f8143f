/*
 * Shows the payment-method screen and intercepts the back key. Instead of leaving, onBackPressed
 * shows a dialog warning that an unpaid order is cancelled after thirty minutes. The stay button
 * runs no code of its own. The leave button opens OrdersManageActivity and finishes this screen.
 */
package com.tt.yanzhum.shopping_ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.my_ui.activity.OrdersManageActivity;
import com.tt.yanzhum.widget.CustomDialog;

public class PayActivity extends BaseActivity {
    private static final String TAG = "PayActivity";
    public static final String ARG_ORDERID = "orderId";
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_pay, "支付方式");
        mContext = this;
    }

    @Override
    public void onBackPressed() {
        Logger.t(TAG).d("onBackPressed() called");
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("").setMessage("您的订单三十分钟内未支付将被取消，请您尽快完成支付");
        // The dialog is built and shown only while the activity is not finishing, since a dialog
        // needs a live window.
        if (!isFinishing()) {
            builder.setPositiveButton("继续支付", new CustomDialog.OnClickListener() {
                @Override
                public void onClick(View view, CustomDialog dialog, int which) {
//                代表点击了确定按钮
                }
            }).setNegativeButton("确定离开", new CustomDialog.OnClickListener() {
                @Override
                public void onClick(View view, CustomDialog dialog, int which) {
//                代表点击了取消按钮
                    Intent intent = new Intent(mContext, OrdersManageActivity.class);
                    // Passes OrderType "2" to the orders screen before finishing, so back from
                    // there does not return to payment.
                    intent.putExtra("OrderType","2");
                    startActivity(intent);
                    finish();
                }
            }).show();
        }
    }

    /**
     * Calls the default back handling directly, bypassing the dialog override above.
     */
    private void onGoOnBackPressed() {
        super.onBackPressed();
    }
}
