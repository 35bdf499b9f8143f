/*
 * Builds the steps page from four requests. onCreate sets up a two-column goods grid and a ranking
 * list, then starts submitSteps, getRunShopList and getRunList together. getMySteps is chained
 * after submitSteps and runs when that request completes or fails, so the total is fetched only
 * after the submit has finished either way. The goods and ranking lists are held by reference in
 * their adapters and are filled through addList. A click on a goods cell reads runShopList by
 * position.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.activity.RunDetailsActivity;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.my_ui.adapter.RunListAdapter;
import com.tt.yanzhum.my_ui.adapter.RunShopAdapter;
import com.tt.yanzhum.my_ui.bean.RunCurrenHistory;
import com.tt.yanzhum.my_ui.bean.RunShop;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 店主社群
 * </pre>
 * The steps activity: donates the count MainActivity's step counter kept, then shows the user's own donated
 * steps, the goods that steps can be exchanged for (each opens its details, bought as "sport") and the ranking
 * of the walkers (first page).
 */
public class RunActivity extends BaseActivity {

    TextView tvRunMySteps;
    /**
     * The click handler reads the SKU id from this list by position. That relies on the adapter's
     * addList filling this same list object, so positions in the grid match indexes here.
     */
    List<RunShop> runShopList = new ArrayList<>();
    /**
     * Passed to runListAdapter, which the ranking ListView displays.
     */
    List<RunCurrenHistory> runList = new ArrayList<>();
    RunShopAdapter runShopAdapter;
    RunListAdapter runListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_run, "店主社群");
        tvRunMySteps = (TextView) findViewById(R.id.tv_run_my_steps);
        RecyclerView rvRunShop = (RecyclerView) findViewById(R.id.rv_run_shop);
        // Two columns, so goods fill the grid two per row.
        rvRunShop.setLayoutManager(new GridLayoutManager(this, 2));
        runShopAdapter = new RunShopAdapter(this, runShopList);
        runShopAdapter.setOnItemClickListener(new RunShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(activity, RunDetailsActivity.class);
                intent.putExtra(RunDetailsActivity.ARG_RunSkuId, runShopList.get(position).getSkuId());
                intent.putExtra(RunDetailsActivity.ARG_BUYTYPE, "sport");
                startActivity(intent);
            }
        });
        rvRunShop.setAdapter(runShopAdapter);
        runListAdapter = new RunListAdapter(this, runList);
        ((ListView) findViewById(R.id.lv_run_list)).setAdapter(runListAdapter);

        // These three requests run in parallel. Only the own-steps request waits, because it is
        // started from submitSteps' callbacks.
        submitSteps();
        getRunShopList();
        getRunList();
    }

    private void submitSteps() {
        // onNext ignores the reply, so even a refused submit still leads to getMySteps through
        // onComplete.
        DisposableObserver<HttpNewResult<String>> observer = new DisposableObserver<HttpNewResult<String>>() {
            @Override
            public void onNext(HttpNewResult<String> result) {
            }

            @Override
            public void onError(Throwable e) {
                // getMySteps is called from both onError and onComplete. An RxJava observer
                // receives at most one of them, so it runs once per submit.
                getMySteps();
            }

            @Override
            public void onComplete() {
                getMySteps();
            }
        };
        Map<String, String> params = new Hashtable<>();
        params.put("token", UserData.getInstance(activity).getSessionToken());
        // The step count stored in UserData is sent as text, e.g. 3520 becomes "3520". Nothing
        // here resets it after sending.
        params.put("steps", String.valueOf(UserData.getInstance(activity).getStepDetectorNumber()));
        HttpMethods2.getInstance().submitStepDetector(observer, params);
        compositeDisposable.add(observer);
    }

    private void getMySteps() {
        DisposableObserver<HttpNewResult<RunCurrenHistory>> observer = new DisposableObserver<HttpNewResult<RunCurrenHistory>>() {
            @Override
            public void onNext(HttpNewResult<RunCurrenHistory> result) {
                // A failed or empty reply leaves the label as it was. Errors are silent in this
                // request and in both list requests.
                if (result.isSuccess() && result.getData() != null) {
                    // A total of 12000 shows as "我已捐赠12000步".
                    tvRunMySteps.setText("我已捐赠" + result.getData().getTotalSteps() + "步");
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        HttpMethods2.getInstance().submitCurrentHistory(observer, UserData.getInstance(activity).getSessionToken());
        compositeDisposable.add(observer);
    }

    private void getRunShopList() {
        DisposableObserver<HttpNewResult<List<RunShop>>> observer = new DisposableObserver<HttpNewResult<List<RunShop>>>() {
            @Override
            public void onNext(HttpNewResult<List<RunShop>> result) {
                if (result.isSuccess() && result.getData() != null) {
                    // Goods are handed to addList once per page creation. Nothing on this page
                    // clears earlier rows.
                    runShopAdapter.addList(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        HttpMethods2.getInstance().submitShoplist(observer);
        compositeDisposable.add(observer);
    }

    private void getRunList() {
        DisposableObserver<HttpNewResult<List<RunCurrenHistory>>> observer = new DisposableObserver<HttpNewResult<List<RunCurrenHistory>>>() {
            @Override
            public void onNext(HttpNewResult<List<RunCurrenHistory>> result) {
                if (result.isSuccess() && result.getData() != null) {
                    runListAdapter.addList(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // The ranking is requested once with the argument "0"; no further pages are loaded here.
        HttpMethods2.getInstance().submitlist(observer, "0");
        compositeDisposable.add(observer);
    }
}
