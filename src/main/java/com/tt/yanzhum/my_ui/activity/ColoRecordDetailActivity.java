/*
 * Loads and renders the details of one consumption record. onCreate reads the record id from the
 * intent, sets up the layout, then calls getOrderList, which sends id, session token, client type
 * and app version through HttpMethods.getColoRecordDetail. On success each returned group becomes
 * a title view whose child rows show title and value pairs, all appended to ll_content; a failed
 * request shows a retry toast.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.my_ui.bean.ColoRecordDetail;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 消费记录详情
 */
public class ColoRecordDetailActivity extends BaseActivity {

    private static final String TAG = "OrderDetailActivity";

    public static final String ARG_ORDERID = "OrderId";//订单ID

    /**
     * Record id from the intent extra named id; it is 0 when the extra is missing and is sent to
     * the server as is.
     */
    int id;
    LinearLayout ll_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the request is made, since getOrderList sends this id.
        id = getIntent().getIntExtra("id", 0);

        init(R.layout.activity_colo_record_detail, "消费详情");
        ll_content = (LinearLayout) findViewById(R.id.ll_content);

        // Must follow the findViewById above, because the success callback writes into ll_content.
        getOrderList();
    }

    /**
     * 详情
     */
    private void getOrderList() {
        DisposableObserver disposableObserver = new DisposableObserver<HttpNewResult<List<ColoRecordDetail>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpNewResult<List<ColoRecordDetail>> listHttpResult) {
                // A response that is not successful leaves the current views untouched and shows
                // no message.
                if (listHttpResult.isSuccess()) {
                    List<ColoRecordDetail> coloRecordDetailList = listHttpResult.getData();

                    // Clearing first makes a repeated response replace the list instead of
                    // appending duplicate groups.
                    ll_content.removeAllViews();

                    for (ColoRecordDetail coloRecordDetail : coloRecordDetailList) {
                        // Inflated with a null parent, so layout_ attributes on the item's root
                        // view are not applied when it is added to ll_content.
                        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_detail_title, null);
                        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                        // Concatenating an empty string turns a null title into the text null
                        // instead of throwing.
                        tv_title.setText(coloRecordDetail.getTitle() + "");
                        LinearLayout ll_child = (LinearLayout) inflate.findViewById(R.id.ll_child);
                        // Example: two groups with three and one entries produce two title blocks
                        // holding three rows and one row.
                        for (ColoRecordDetail.ListBean listBean : coloRecordDetail.getList()) {
                            View childInflate = LayoutInflater.from(activity).inflate(R.layout.layout_detail_child, null);
                            TextView tv_left = (TextView) childInflate.findViewById(R.id.tv_left);
                            TextView tv_right = (TextView) childInflate.findViewById(R.id.tv_right);
                            tv_left.setText(listBean.getTitle() + "");
                            tv_right.setText(listBean.getValue() + "");
                            ll_child.addView(childInflate);
                        }
                        ll_content.addView(inflate);

                    }
                }


            }

            // Network and parsing failures end here; the printed stack trace and a toast are the
            // only handling.
            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Toast.makeText(ColoRecordDetailActivity.this, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };

        // Values are converted to strings because the request takes a string map; Hashtable
        // rejects null values, so a null session token would throw here.
        Map<String, String> params = new Hashtable<>();
        params.put("id", id + "");
        params.put("token", UserData.getInstance(activity).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(activity));
        HttpMethods.getInstance().getColoRecordDetail(disposableObserver, params);
        // Adds the subscription to the inherited compositeDisposable; when it is cleared depends
        // on the base class.
        compositeDisposable.add(disposableObserver);
    }
}
