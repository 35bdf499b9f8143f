/*
 * Shows two paged lists in one ListView under a TabLayout: tab position 0 loads Earnings records
 * through HttpMethods2, and any other position loads YanZhiBiRecord items through HttpMethods. The
 * initial load, tab switches, pull-to-refresh and scroll-to-end load-more all end in getShouYiList
 * or getOrderList, chosen by the selected tab position. The fields page, isFirst and isPullRefresh
 * are shared state that each trigger sets before its request. The response handlers read those
 * fields to decide whether to clear the list, close the refresh header or update the load-more
 * footer. Each request puts its own adapter on the ListView when it starts and registers its
 * observer in the inherited compositeDisposable.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.VersionUtil;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.ColoRecordDetailActivity;
import com.tt.yanzhum.my_ui.adapter.ColoRecordAdapter;
import com.tt.yanzhum.my_ui.adapter.ShouYiAdapter;
import com.tt.yanzhum.my_ui.bean.Earnings;
import com.tt.yanzhum.my_ui.bean.YanZhiBiRecord;
import com.tt.yanzhum.widget.KandanDialog;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineYanZhiBiFragment extends BaseFragment {
    private static final String TAG = "OrdersManageFragment";
    Context mContext;
    View mRootView;
    Unbinder unbinder;
    /**
     * The page number starts at 1. Tab switches and refreshes set it back to 1. Load-more raises
     * it, and a failed load lowers it again, so the next attempt asks for the same page.
     */
    int page = 1;
    /**
     * Together with isPullRefresh this picks one of three modes. isFirst means a first load,
     * isPullRefresh means a refresh, and both false means a load-more.
     */
    boolean isFirst = true;
    boolean isPullRefresh = false;
    ProgressDialog progressDialog;
    private KandanDialog kandanDialog;

    @BindView(R.id.tab_orders_manage_main_tab)
    TabLayout tabOrdersManageMainTab;
    @BindView(R.id.lv_orders_manage_content)
    ListView lvOrdersManageContent;
    @BindView(android.R.id.empty)
    LinearLayout llEmptyView;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout loadMoreListViewPtrFrame;
    @BindView(R.id.tab_orders_manage_multiplestatusview)
    MultipleStatusView tabOrdersManageMultiplestatusview;
    /**
     * Each tab has its own adapter and row list. Switching tabs swaps which adapter the ListView
     * shows.
     */
    ColoRecordAdapter ordersAdapter;
    ShouYiAdapter shouYiAdapter;

    public MineYanZhiBiFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mine_yanzhibi, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Hands the bound status view to the inherited multipleStatusView field, which onResume
        // checks. Tapping retry opens the system network settings rather than reloading.
        multipleStatusView = tabOrdersManageMultiplestatusview;
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetWorkUtil.openNetWorkSet(mContext);
            }
        });
        // init must run before the first request, because the request's onStart sets the adapter
        // on the bound ListView and its handlers use the refresh and load-more views set up there.
        // This first load runs with isFirst true and page 1.
        init();
        getShouYiList();

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaves the no-network state only when connectivity has come back, and then shows the
        // content already present instead of reloading.
        if (multipleStatusView != null && multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
            Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK");
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK 2");
                multipleStatusView.showContent();
            }
        }
    }

    private void init() {
        tabOrdersManageMainTab.setBackgroundColor(getResources().getColor(R.color.title_black));
        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Resets the footer with the same arguments that refreshes and tab switches use. Only
        // load-more responses pass the other combination.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
                isPullRefresh = false;
                isFirst = false;
                // The page is raised before the request is sent. A failed request on either tab
                // takes it back down.
                page++;

                // The selected tab position decides which list gets the next page.
                if (tabOrdersManageMainTab.getSelectedTabPosition() == 0) {
                    getShouYiList();
                } else {
                    getOrderList();
                }


            }
        });
        // Keeps the refresh header visible for at least 1000 ms, even when the response arrives
        // sooner.
        loadMoreListViewPtrFrame.setLoadingMinTime(1000);
        loadMoreListViewPtrFrame.autoRefresh(false);
        loadMoreListViewPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the ListView itself instead of the content view passed in, so pulling
                // down starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvOrdersManageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isFirst = false;
                isPullRefresh = true;
                // A refresh restarts from page 1 and resets the footer, so the next load-more
                // after a refresh asks for page 2.
                page = 1;
                loadMoreListViewContainer.loadMoreFinish(false, true);

                if (tabOrdersManageMainTab.getSelectedTabPosition() == 0) {
                    getShouYiList();
                } else {
                    getOrderList();
                }

            }
        });
        // The ListView shows this view whenever the current adapter has no rows.
        lvOrdersManageContent.setEmptyView(llEmptyView);
        ordersAdapter = new ColoRecordAdapter(getActivity());
        shouYiAdapter = new ShouYiAdapter(getActivity());
        lvOrdersManageContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Logger.t(TAG).d("onItemClick() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");

                // Only position 1 opens a detail screen and passes the item's id under the key
                // "id". The clicked position indexes ordersAdapter's list because that adapter is
                // the one on the ListView while this tab is selected.
                if (tabOrdersManageMainTab.getSelectedTabPosition() == 1) {
                    //收益没有点击事件
                    YanZhiBiRecord orderBean = ordersAdapter.contentList.get(position);
                    Intent intent = new Intent(mContext, ColoRecordDetailActivity.class);
                    intent.putExtra("id", orderBean.getId());
                    startActivity(intent);
                }

            }
        });
        tabOrdersManageMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch is treated as a first load: page 1, the list cleared on success and
                // the footer reset. setSelection(0) scrolls the shared ListView back to its top.
                isFirst = true;
                isPullRefresh = false;
                page = 1;
                loadMoreListViewContainer.loadMoreFinish(false, true);
                lvOrdersManageContent.setSelection(0);
                if (tab.getPosition() == 0) {
                    getShouYiList();
                } else {
                    getOrderList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Requests one page of Earnings for the current page value, with a fixed pageSize of 20. On
     * success it replaces or appends rows in shouYiAdapter according to the mode flags. On failure
     * it goes through finishFailedLoad.
     */
    private void getShouYiList() {


        DisposableObserver<HttpResult<Earnings>> listDisposableObserver = new DisposableObserver<HttpResult<Earnings>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
                // onStart runs when the request is subscribed, before any response arrives, so the
                // ListView shows this tab's adapter at once.
                lvOrdersManageContent.setAdapter(shouYiAdapter);
            }

            @Override
            public void onNext(@NonNull HttpResult<Earnings> response) {
                LogUtil.s("  我的订单  onNext ");
                if (response.isSuccess()) {
                    // A first load or refresh clears the old rows and then adds page 1. A
                    // load-more of page 3, for example, keeps the earlier rows and appends the new
                    // ones.
                    if (isFirst || isPullRefresh) {
                        shouYiAdapter.contentList.clear();
                    }
                    if (isPullRefresh) {
                        loadMoreListViewPtrFrame.refreshComplete();
                    }
                    // Only load-more responses change the footer. An empty or missing page gets
                    // the (true, false) arguments, while a non-empty page leaves the footer ready
                    // for the next page.
                    if (!isPullRefresh && !isFirst) {
                        if (response.getData() == null || response.getData().getList().size() == 0) {
                            loadMoreListViewContainer.loadMoreFinish(true, false);
                        } else {
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    }
                    // When data is null nothing is added, but the adapter is still notified, so a
                    // cleared list redraws as empty.
                    if (response.getData() != null) {
                        shouYiAdapter.contentList.addAll(response.getData().getList());
                    }
                    shouYiAdapter.notifyDataSetChanged();
                } else {
                    finishFailedLoad();
                    // Page and refresh state are restored before the unsuccessful result is handed
                    // to ResultHandleHelper.
                    ResultHandleHelper.Handle(getActivity(), response);
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
                finishFailedLoad();
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onComplete() {

            }
        };
        // Hashtable rejects null values, so a null user id or session token from UserData throws
        // NullPointerException here.
        Map<String, Object> params = new Hashtable<>();
        params.put("userId", UserData.getInstance(getActivity()).getUserId());
        params.put("type", 7);
        params.put("platform", "2");
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("pageNum", page);
        params.put("pageSize", "" + 20);

        // Serialises the map to a JSON object and posts it as an application/json body.
        Gson gson = new Gson();
        String jsonValue = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonValue);


        HttpMethods2.getInstance().postEarningsList(listDisposableObserver, body);
        compositeDisposable.add(listDisposableObserver);
    }

    /**
     * Requests one page of YanZhiBiRecord items, sending page, token, client type and app version
     * as string parameters. Handling mirrors getShouYiList, except that the data is the list
     * itself and failures show a toast instead of going through ResultHandleHelper.
     */
    private void getOrderList() {

        DisposableObserver<HttpNewResult<List<YanZhiBiRecord>>> listDisposableObserver = new DisposableObserver<HttpNewResult<List<YanZhiBiRecord>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                lvOrdersManageContent.setAdapter(ordersAdapter);
            }

            @Override
            public void onNext(@NonNull HttpNewResult<List<YanZhiBiRecord>> response) {
                if (response.isSuccess()) {
                    if (isFirst || isPullRefresh) {
                        ordersAdapter.contentList.clear();
                    }
                    if (isPullRefresh) {
                        loadMoreListViewPtrFrame.refreshComplete();
                    }
                    if (!isPullRefresh && !isFirst) {
                        if (response.getData() == null || response.getData().size() == 0) {
                            loadMoreListViewContainer.loadMoreFinish(true, false);
                        } else {
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    }
                    if (response.getData() != null) {
                        ordersAdapter.contentList.addAll(response.getData());
                    }
                    ordersAdapter.notifyDataSetChanged();
                } else {
                    // A response that is not successful ends any refresh or load-more and shows a
                    // message.
                    finishFailedLoad();
                    Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (isPullRefresh) {
                    loadMoreListViewPtrFrame.refreshComplete();
                }
                // Same rollback as finishFailedLoad: a failed load-more lowers page again so that
                // page is requested again next time.
                if (!isPullRefresh && !isFirst) {
                    page--;
                    loadMoreListViewContainer.loadMoreError(0, null);
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onComplete() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };
        // Hashtable rejects null values, so a null session token or app version throws
        // NullPointerException here.
        Map<String, String> params = new Hashtable<>();
        params.put("page", "" + page);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getColoRecordList(listDisposableObserver, params);
        compositeDisposable.add(listDisposableObserver);
    }

    /**
     * Undoes the state a failed request leaves behind. A refresh gets its header closed, and a
     * load-more gets page lowered and the footer's error state, while a first load changes
     * nothing. For example, load-more raises page from 2 to 3, the failure brings it back to 2,
     * and the next scroll asks for page 3 again.
     */
    private void finishFailedLoad() {
        if (isPullRefresh) {
            loadMoreListViewPtrFrame.refreshComplete();
        }
        if (!isPullRefresh && !isFirst) {
            page--;
            loadMoreListViewContainer.loadMoreError(0, null);
        }
    }
}
