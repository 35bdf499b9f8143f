/*
 * Shows the signed-in user's earnings in a list. onCreate binds a ListView to an adapter that
 * holds earningsList by reference and then calls getEarningsList once. getEarningsList posts a
 * single JSON request for page 1 of 20 items. When the reply comes, it refills that same list and
 * notifies the adapter, so the empty view shows until a successful reply with rows arrives.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.my_ui.adapter.EarningsAdapter;
import com.tt.yanzhum.my_ui.bean.Earnings;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的收益: the user's earnings records (from whom, when, how much), first 20, from the earnings list.
 */
public class MineEarningsActivity extends BaseActivity {

    /**
     * Shared with earningsAdapter, so it is cleared and refilled in place rather than replaced. A
     * new list object would leave the adapter showing the old one.
     */
    List<Earnings.ListBean> earningsList = new ArrayList<>();
    EarningsAdapter earningsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_mine_earnings, "我的收益");
        ListView lvMineEarnings = (ListView) findViewById(R.id.lv_mine_earnings);
        // While the list has no rows, the ListView shows the empty-text view instead.
        lvMineEarnings.setEmptyView(findViewById(R.id.tv_mine_earnings_empty));
        earningsAdapter = new EarningsAdapter(this, earningsList);
        lvMineEarnings.setAdapter(earningsAdapter);
        // The list loads only here, when the page is created; nothing on this page reloads it
        // later.
        getEarningsList();
    }

    private void getEarningsList() {
        DisposableObserver<HttpResult<Earnings>> observer = new DisposableObserver<HttpResult<Earnings>>() {
            @Override
            public void onNext(@NonNull HttpResult<Earnings> response) {
                if (response.isSuccess()) {
                    // A successful reply replaces all old rows. If data or its list is null, the
                    // list is left empty and the empty view returns.
                    earningsList.clear();
                    if (response.getData() != null && response.getData().getList() != null) {
                        earningsList.addAll(response.getData().getList());
                    }
                    earningsAdapter.notifyDataSetChanged();
                } else {
                    // On a refused reply the current rows stay as they were, and only the server's
                    // message is shown.
                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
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
        Map<String, Object> params = new Hashtable<>();
        params.put("userId", UserData.getInstance(activity).getUserId());
        params.put("platform", "2");
        params.put("token", UserData.getInstance(activity).getSessionToken());
        params.put("pageNum", 1);
        // pageSize is put in as a string while pageNum is a number, so Gson writes them
        // differently, e.g. "pageNum":1 and "pageSize":"20".
        params.put("pageSize", "" + 20);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        HttpMethods2.getInstance().postEarningsList(observer, body);
        // Held in compositeDisposable together with the activity's other request observers.
        compositeDisposable.add(observer);
    }
}
