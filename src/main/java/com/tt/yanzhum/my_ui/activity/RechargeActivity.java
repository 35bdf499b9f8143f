/*
 * Tops up the balance with Alipay in two steps. recharge sends the entered amount to the server
 * and asks for pay info. alipay then hands the returned order string to the Alipay SDK on a worker
 * thread and posts the outcome back to the UI thread. A paid recharge shows a toast and closes the
 * page, and a failure shows a toast. The balance text is set once from the intent extra and is not
 * refreshed here.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.shopping_ui.bean.OrderPayInfo;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

/**
 * 充值: shows the balance passed in as "yue"; the amount entered is paid with Alipay, using the order string
 * the shop answers for the recharge. A paid recharge closes the page, so the balance page reloads its balance.
 */
public class RechargeActivity extends BaseActivity {

    /**
     * Sent as payment_type, so this page only ever asks the server for Alipay pay info.
     */
    private static final String ALIPAY = "1";

    EditText edtRechargeMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_recharge, "充值");
        TextView tvBalance = (TextView) findViewById(R.id.tv_recharge_balance);
        tvBalance.setText("当前余额：¥" + getIntent().getStringExtra("yue"));
        edtRechargeMoney = (EditText) findViewById(R.id.edt_recharge_money);
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
    }

    private void recharge() {
        String money = edtRechargeMoney.getText().toString().trim();
        // Only emptiness is checked here. Whether the amount is acceptable is up to the server,
        // whose message then appears in the toast in onNext.
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(activity, "请输入充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        DisposableObserver<HttpResult<OrderPayInfo>> observer = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> result) {
                // isOk gates the payment. When it is false, the server's message is shown and
                // Alipay is never opened.
                if (result.isOk()) {
                    alipay(result.getData().getOrderStr());
                } else {
                    Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(activity, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        Map<String, String> params = new Hashtable<>();
        params.put("token", UserData.getInstance(activity).getSessionToken());
        params.put("money", money);
        // For an entry of 50 the request carries money "50", payment_type "1", client_type
        // "android", plus the session token and app version.
        params.put("payment_type", ALIPAY);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(activity));
        HttpMethods.getInstance().getRechargePayInfo(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Alipay is called off the main thread; its resultStatus "9000" means paid, "8000" still waiting.
     */
    private void alipay(final String orderStr) {
        // payV2 waits until the Alipay flow ends, so it runs on a new thread. Its result is handed
        // back through runOnUiThread because toasts and finish must run on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the "resultStatus" entry of the returned map is read. The second argument
                // asks the SDK to show its loading indicator.
                final String resultStatus = new PayTask(activity).payV2(orderStr, true).get("resultStatus");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "9000" toasts success and finishes the page. "8000" shows nothing and
                        // leaves the page open. Any other value, including a missing status
                        // (null), shows 充值失败.
                        if ("9000".equals(resultStatus)) {
                            Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (!"8000".equals(resultStatus)) {
                            Toast.makeText(activity, "充值失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
