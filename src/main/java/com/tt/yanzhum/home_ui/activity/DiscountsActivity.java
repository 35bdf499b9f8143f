/*
 * Lists messages of one type, chosen by the "messageType" extra and titled with the "name" extra,
 * in a paged list with pull-to-refresh and load-more. initView wires the views and adapter, and
 * initDate asks for page 1. onRefresh and onLoadMoreRequested both go through getLqzqDate with a
 * page number, and its observer fills the adapter: page 1 replaces the rows and chooses between
 * the list and the empty view, while later pages are appended. Failed requests are reported
 * through PublicRequestHttp.getLqzqDate with the latest params. onResume sends a "pv" record each
 * time the screen returns to the front.
 */
package com.tt.yanzhum.home_ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.YbBaseActivity;
import com.tt.yanzhum.home_ui.adapter.DiacountsAdapter;
import com.tt.yanzhum.home_ui.bean.YhcxBean2;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountsActivity extends YbBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView discounts_recycler;
    private SwipeRefreshLayout discounts_swipe;
    /**
     * Replaced on each successful response by that response's page, so after loading it holds the
     * latest page, not every row shown. onLoadMoreRequested uses its size to decide whether to
     * continue.
     */
    private List<YhcxBean2.DataBean.MessageListBean> communityList = new ArrayList<>();
    private DiacountsAdapter diacountsAdapter;
    /**
     * 1-based page index. Refresh resets it to 1, and each load-more step adds one.
     */
    private int pageNo = 1;
    private String messageType;
    private String name;

    /**
     * Rebuilt on every request and kept as a field so the failure paths can report the parameters
     * of the latest call.
     */
    private Map<String, String> params;
    private TextView message_title;
    private RelativeLayout no_date;

    @Override
    protected void initView() {

        Intent intent = getIntent();
        messageType = intent.getStringExtra("messageType");
        name = intent.getStringExtra("name");
        discounts_recycler = (RecyclerView) findViewById(R.id.discounts_recycler);
        discounts_swipe = (SwipeRefreshLayout) findViewById(R.id.discounts_swipe);
        discounts_swipe.setOnRefreshListener(this);
        // The activity is its own click listener; onClick finishes on this id.
        findViewById(R.id.yhcx_finish).setOnClickListener(this);
        message_title = (TextView) findViewById(R.id.message_title);
        no_date = (RelativeLayout) findViewById(R.id.no_date);
        message_title.setText(name);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        discounts_recycler.setLayoutManager(layoutManager);
        diacountsAdapter = new DiacountsAdapter(activity, communityList);
        discounts_recycler.setAdapter(diacountsAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(activity, "pv", getClass().getName(), "v1/portal/message/get", "", "systemMessage");
    }

    @Override
    protected int getSucceedId() {
        return R.layout.discounts_layout;
    }

    @Override
    public void onRefresh() {
        if (communityList != null) {
            // A fresh empty list means a load-more firing before the refresh response finds size 0
            // and disables load-more, instead of requesting page 2.
            communityList = new ArrayList<>();
        }
        // For example, after pages 1 to 3 have loaded pageNo is 3. Refresh sets it back to 1 and
        // requests page 1 again.
        pageNo = 1;
        getLqzqDate(pageNo);
    }

    @Override
    public void onLoadMoreRequested() {
        diacountsAdapter.setEnableLoadMore(true);
        // Continues only if the last response had rows. With a 10-row page 2 loaded, pageNo
        // becomes 3 and page 3 is requested. A short page also triggers another request; an empty
        // one turns load-more off.
        if (communityList != null && communityList.size() > 0) {
            pageNo++;
            getLqzqDate(pageNo);
        } else {
            // new Handler() binds to the calling thread's looper, so the disable runs after this
            // callback returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    diacountsAdapter.setEnableLoadMore(false);
                }
            });

        }
    }

    @Override
    protected void initDate() {
        getLqzqDate(pageNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yhcx_finish:
                finish();
                break;
        }
    }

    /**
     * Builds the request for the given page and sends it through HttpMethods2 with an observer
     * registered in compositeDisposable. The parameter shadows the field, and the observer
     * compares this captured value with 1.
     */
    private void getLqzqDate(final int pageNo) {

        DisposableObserver<YhcxBean2> mCancelObserver = new DisposableObserver<YhcxBean2>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull YhcxBean2 yhcxBean5) {
                // A code of 1 is the only success value; every other code goes to the failure
                // report with the server's message.
                if (yhcxBean5.code==1) {
                    // Reads messageList only after checking code, so a failure response with null
                    // data reaches the failure branch.
                    LogUtil.s("  优惠促销--date    " + yhcxBean5.data.messageList.size());
                    LogUtil.s("  优惠促销--date     " + yhcxBean5.code);
                    // communityList now holds just this page, used below either as the new data or
                    // as rows to append.
                    communityList = yhcxBean5.data.messageList;
                    // Page 1 covers both the first load and a refresh, so the adapter's rows are
                    // replaced and the empty view is decided only here.
                    if (pageNo == 1) {
                        //下拉刷新 设置新数据
                        if (communityList.size()!=0){

                            no_date.setVisibility(View.GONE);
                            discounts_swipe.setVisibility(View.VISIBLE);

                        }else {
                            no_date.setVisibility(View.VISIBLE);
                            discounts_swipe.setVisibility(View.GONE);

                        }
                        diacountsAdapter.setNewData(communityList);
                        // Load-more is re-enabled and the listener attached again after every
                        // first-page load, since an earlier empty result may have switched it off.
                        diacountsAdapter.setEnableLoadMore(true);
                        diacountsAdapter.setOnLoadMoreListener(DiscountsActivity.this);
                    } else {
                        //上拉加载 往后面添加数据
                        diacountsAdapter.addData(communityList);
                    }

                }else {
                    // Sends the current params and the server message to PublicRequestHttp; the
                    // list is left unchanged.
                    PublicRequestHttp.getLqzqDate(activity, "v1/portal/message/get",params,yhcxBean5.message);
                }


                // Runs after both success and failure codes, so the load-more footer and the
                // refresh spinner stop either way.
                diacountsAdapter.loadMoreComplete();
                discounts_swipe.setRefreshing(false);//结束刷新动画
            }

            @Override
            public void onError(@NonNull Throwable e) {
                discounts_swipe.setRefreshing(false);//结束刷新动画
                // Passes the exception message and the current params to the same failure handler
                // used for non-success codes.
                PublicRequestHttp.getLqzqDate(activity, "v1/portal/message/get",params,e.getMessage());
                LogUtil.s(" 优惠促销  onError  ");
                e.printStackTrace();
                LogUtil.s(" 优惠促销  onError  ");
            }

            @Override
            public void onComplete() {
            }
        };
        // Registered in compositeDisposable so it can be disposed together with the other
        // subscriptions held there.
        compositeDisposable.add(mCancelObserver);
        params = new HashMap<>();
        params.put("clientType", "android");
        params.put("token", UserData.getInstance(activity).getSessionToken());
        params.put("pageNo", "" + pageNo);
        // Page size is fixed at 10 for every request.
        params.put("pageSize", "10");
        params.put("messageType", messageType);
        HttpMethods2.getInstance().getMessageLb2Url(mCancelObserver, params);
    }
}
