/*
 * Shows a two-column, paged grid of launch orders fetched from the server, filtered by one of
 * three tabs and ordered by one of three sort buttons, with pull-to-refresh, load-more and
 * tap-to-open-details. Each trigger (view creation, tab switch, sort click, refresh, load-more,
 * error retry) adjusts the shared fields page, orderType, sortType, orderByType and the
 * isFirst/isRefresh flags, then calls getLaunchOrderList, which builds the request from those
 * fields. The response observer reads the flags to choose between replacing and appending the
 * list, and changeLoadState resets them when the request completes or fails. The flags must
 * therefore be set before the request is started.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.VersionUtil;
import com.classic.common.MultipleStatusView;
import com.haowan.addressselector.utils.LogUtil;
import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.grid.BasicGridLayoutManager;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.KandanDetailsActivity;
import com.tt.yanzhum.home_ui.adapter.KandanListAdapter;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.LaunchOrderList;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.RecycleViewDivider;
import com.tt.yanzhum.widget.RecycleViewGridDivider;
import com.tt.yanzhum.widget.statues_bar.StatusView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class KandanListActivityFragment extends BaseFragment {
    /**
     * Views below are bound by ButterKnife in onCreateView and are only usable between that call
     * and the unbind in onDestroyView.
     */
    @BindView(R.id.kandan_multiplestatusview)
    MultipleStatusView kandanMultiplestatusview;
    @BindView(R.id.tv_kandan_sort_price)
    TextView tvKandanSortPrice;
    @BindView(R.id.tv_kandan_sort_composite)
    TextView tvKandanSortComposite;
    @BindView(R.id.tv_kandan_sort_sales)
    TextView tvKandanSortSales;
    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.tabs_kandan_tabs)
    TabLayout tabsKandanTabs;
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.relativeLayout3)
    RelativeLayout relativeLayout3;
    @BindView(R.id.cl_kandan_content)
    ConstraintLayout clKandanContent;
    /**
     * Released in onDestroyView, after which the bound view fields must not be touched.
     */
    Unbinder unbinder;
    private View mRootView;
    private KandanListAdapter kandanListAdapter;
    private BasicGridLayoutManager mGridLayoutManager;
    private Context mContext;

    /**
     * Tab tags, sent as the request's type parameter; getTabNameByType pairs each with the label
     * declared below it.
     */
    public static final String ORDER_TYPE_ALL = "1";
    public static final String ORDER_TYPE_ME_START = "2";
    public static final String ORDER_TYPE_ME_KAN = "3";
    public static final String ORDER_NAME_ALL = "全部";
    public static final String ORDER_NAME_ME_START = "我发起";
    public static final String ORDER_NAME_ME_KAN = "我在侃";

    /**
     * Sent as the start parameter. It is reset to 1 for first loads and refreshes, and set to the
     * current item count plus one on load-more, so 20 loaded items give start 21.
     */
    private int page = 1;
    /**
     * True while the pending request is a first load. onStart reads it to decide on the progress
     * dialog and onNext reads it to replace the list, then changeLoadState clears it.
     */
    boolean isFirst = true;
    /**
     * True while a pull-to-refresh request is pending; changeLoadState clears it together with the
     * swipe spinner.
     */
    boolean isRefresh = false;
    /**
     * The adapter is built on this same list object, so the list is changed in place and followed
     * by notifyDataSetChanged rather than reassigned.
     */
    private List<LaunchOrderList> launchOrderLists = new ArrayList<>();
    private String orderType;
    private ProgressDialog progressDialog;
    /**
     * Sent as orderField and orderDirection. The initial id/asc pair is used until a sort button
     * is pressed; sortComposite later sends id with an empty direction.
     */
    private String sortType = "id";
    private String orderByType = "asc";
    /**
     * Toggled on each price click; true means the last price request asked for descending order.
     */
    private boolean isPriceChecked = false;
    /**
     * Rebuilt on every request and kept as a field so the observer's failure reporting can pass
     * the request parameters along.
     */
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // The default type matches the first tab, which becomes selected when init adds it.
        orderType = ORDER_TYPE_ALL;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound toolbar and status views already exist here.
        super.onActivityCreated(savedInstanceState);
        //更改状态栏颜色
        toolbarTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.title_black));
        statusView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.title_black));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_kandan_list_activity, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Hands the bound status view to the inherited field that the retry listener and onResume
        // check.
        multipleStatusView = kandanMultiplestatusview;
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click through PublicRequestHttp first. Only the no-network and error
                // states act: one opens the system network settings, the other reruns the request
                // with the page, tab and sort values left from the failed call.
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v1/portal/message/center/message/get", "");
                if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
                    NetWorkUtil.openNetWorkSet(mContext);
                } else if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_ERROR) {
                    getLaunchOrderList();
                }
            }
        });
        // init must run first so the adapter and listeners exist before the first response
        // arrives. isFirst is still true, so this load shows the progress dialog and replaces the
        // list.
        init();
        getLaunchOrderList();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view on every resume. If the status view still shows no network but the
        // network is back, for example after returning from the settings screen opened by retry,
        // only the content view is restored and no request is made.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.goods/getSecondCategoryTag", "");
        if (multipleStatusView != null) {
            if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK && NetWorkUtil.isNetworkAvailable(mContext)) {
                multipleStatusView.showContent();
            }
        }
    }

    private void init() {
        // Each tab's tag is its order type, read back in onTabSelected. The listener is added only
        // after the tabs, so the automatic selection of the first added tab does not start a
        // second load.
        tabsKandanTabs.addTab(tabsKandanTabs.newTab().setText(ORDER_NAME_ALL).setTag(ORDER_TYPE_ALL));
        tabsKandanTabs.addTab(tabsKandanTabs.newTab().setText(ORDER_NAME_ME_START).setTag(ORDER_TYPE_ME_START));
        tabsKandanTabs.addTab(tabsKandanTabs.newTab().setText(ORDER_NAME_ME_KAN).setTag(ORDER_TYPE_ME_KAN));
        tabsKandanTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tab scrolls back to the top and starts a new first load, so its page
                // replaces the old list.
                ultimateRecyclerView.scrollVerticallyToPosition(0);
                // The cast holds because every tab added above carries a String tag.
                orderType = (String) tab.getTag();
                isFirst = true;
                page = 1;
                getLaunchOrderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The empty view keeps the header and load-more footer and appears when a first load or
        // refresh leaves the list empty.
        ultimateRecyclerView.setEmptyView(R.layout.view_ultimaterecyclerview_empty, UltimateRecyclerView.EMPTY_KEEP_HEADER_AND_LOARMORE);
        kandanListAdapter = new KandanListAdapter(mContext, launchOrderLists);
        ultimateRecyclerView.setHasFixedSize(true);
        // Two items per row.
        mGridLayoutManager = new BasicGridLayoutManager(mContext, 2, kandanListAdapter);
        ultimateRecyclerView.setLayoutManager(mGridLayoutManager);
        DividerItemDecoration vDivider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        vDivider.setDrawable(getResources().getDrawable(R.drawable.divider));
        DividerItemDecoration hDivider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        hDivider.setDrawable(getResources().getDrawable(R.drawable.divider));
        RecycleViewDivider vRV = new RecycleViewDivider(mContext, 0, R.drawable.divider);
        RecycleViewDivider hRV = new RecycleViewDivider(mContext, 1, R.drawable.divider);
        ultimateRecyclerView.addItemDecoration(new RecycleViewGridDivider(mContext, R.drawable.divider));

        // Custom footer view for the load-more state; load-more is enabled both before and after
        // the adapter is set.
        ultimateRecyclerView.setLoadMoreView(LayoutInflater.from(mContext).inflate(R.layout.custom_bottom_progressbar, null));
        ultimateRecyclerView.reenableLoadmore();
        ultimateRecyclerView.setAdapter(kandanListAdapter);
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh makes the next response clear the list and makes
                // changeLoadState stop the swipe spinner.
                isRefresh = true;
                page = 1;
                getLaunchOrderList();
            }
        });
        ultimateRecyclerView.reenableLoadmore();
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // The page is derived from the item count rather than incremented, so with 40
                // items shown start is sent as 41. Neither flag is set, so the response is
                // appended and changeLoadState re-arms load-more afterwards.
                page = launchOrderLists.size() + 1;
                getLaunchOrderList();

            }
        });

        ItemTouchListenerAdapter itemTouchListenerAdapter = new ItemTouchListenerAdapter(ultimateRecyclerView.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        if (position >= 0 && position < launchOrderLists.size()) {
                            return;
                        }
                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View clickedView, int position) {
                    }
                });
        kandanListAdapter.setClickListener(new KandanListAdapter.ClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position) {
                // Positions outside the list are ignored; a valid tap opens the details screen
                // with that order's payOrderId as an extra.
                if (position >= 0 && position < launchOrderLists.size()) {
                    Intent intent = new Intent(mContext, KandanDetailsActivity.class);
                    intent.putExtra("payOrderId", launchOrderLists.get(position).getPayOrderId());
                    startActivity(intent);
                }
            }

        });

        ultimateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setTabLayoutSelected(String type) {
        String tabName = getTabNameByType(type);
    }

    /**
     * Returns the tab label for an order type, or an empty string for any other value. A null type
     * throws NullPointerException, as any switch on a null String does.
     */
    private String getTabNameByType(String type) {
        String res = "";
        switch (type) {
            case ORDER_TYPE_ALL:
                res = ORDER_NAME_ALL;
                break;
            case ORDER_TYPE_ME_START:
                res = ORDER_NAME_ME_START;
                break;
            case ORDER_TYPE_ME_KAN:
                res = ORDER_NAME_ME_KAN;
                break;
            default:
                break;
        }
        return res;
    }

    private String getTypeByName(String name) {
        String res = "";
        switch (name) {
            case ORDER_NAME_ALL:
                res = ORDER_TYPE_ALL;
                break;
            case ORDER_TYPE_ME_START:
                res = ORDER_NAME_ME_START;
                break;
            case ORDER_TYPE_ME_KAN:
                res = ORDER_NAME_ME_KAN;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * 获取侃单列表
     */
    private void getLaunchOrderList() {
        // A new observer is created for every request and added to the inherited
        // compositeDisposable once the request has been issued.
        DisposableObserver<HttpResult<List<LaunchOrderList>>> disposableObserver = new DisposableObserver<HttpResult<List<LaunchOrderList>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // Shown only for a first load and only if no dialog has been created yet;
                // onComplete and onError dismiss it.
                if (isFirst && progressDialog == null) {
                    progressDialog = ProgressDialog.show(mContext, "", "正在获取...", false);
                }
                LogUtil.s("  侃单列表 onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<LaunchOrderList>> listHttpResult) {
                LogUtil.s("侃单列表：" + listHttpResult);
                if (listHttpResult.isSuccess()) {
                    // Only a first load (tab switch, sort change, initial) or a pull-to-refresh
                    // replaces the list, even with an empty or null page, so the list's empty view
                    // shows; any other successful response is a load-more page and is appended.
                    if (isFirst || isRefresh) {
                        launchOrderLists.clear();
                    }
                    if (listHttpResult.getData() != null) {
                        launchOrderLists.addAll(listHttpResult.getData());
                    }
                    // One full notification covers both the replace and the append case.
                    kandanListAdapter.notifyDataSetChanged();

                } else {
                    // A server-side failure reports the request params and message through
                    // PublicRequestHttp, then hands the result to ResultHandleHelper. The list is
                    // left unchanged.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/termCategoryTagSearch", params, listHttpResult.getMessage());

                    //fragment 请求故障
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport failure resets the flags and dismisses the dialog just as onComplete
                // does, then reports the error message with the request params. The list keeps its
                // previous contents.
                LogUtil.s("  二级类目商品  onError");
                e.printStackTrace();
                LogUtil.s("  二级类目商品  onError");
                changeLoadState();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/termCategoryTagSearch", params, e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtil.s("  侃单列表 onComplete ");
                // The flags are cleared here, after onNext has read them, so the replace-or-append
                // choice sees the values set when the request began.
                changeLoadState();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };
        //创建表单
        params = new Hashtable<>();
        // Hashtable rejects null values, so a null session token or app version throws
        // NullPointerException here before any request is sent.
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        //传page，length
        params.put("start", String.valueOf(page));
        // 20 rows are requested per page.
        params.put("length", String.valueOf(20));
        params.put("type", orderType);
        //排序字段
        params.put("orderField", sortType);
        params.put("orderDirection", orderByType);

        //传version，client_type
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        // 日志中不输出 token
        Map<String, String> logParams = new Hashtable<>(params);
        logParams.remove("token");
        Log.e("getLaunchOrderList: ", JSON.toJSONString(logParams));

        // Adding the observer to compositeDisposable lets it be disposed together with the
        // fragment's other requests.
        HttpMethods.getInstance().getLaunchOrderList(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * Called when a request completes or fails. For a load-more request, where neither flag is
     * set, load-more is disabled and re-enabled so the footer can trigger again, and exceptions
     * from that toggle are printed and ignored. A refresh stops the swipe spinner and clears
     * isRefresh, and a first load only clears isFirst.
     */
    private void changeLoadState() {
        if (!isFirst && !isRefresh) {
            try {
                ultimateRecyclerView.disableLoadmore();
                ultimateRecyclerView.reenableLoadmore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isRefresh) {
            ultimateRecyclerView.setRefreshing(false);
            isRefresh = false;
        }
        if (isFirst) {
            isFirst = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; views bound in onCreateView must not be used after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_kandan_sort_composite, R.id.tv_kandan_sort_sales, R.id.tv_kandan_sort_price})
    public void onViewClicked(View view) {
        // Each sort method restyles the buttons and sets the sort fields. The shared tail below
        // then restarts from page 1 as a first load, so the new order replaces the list.
        switch (view.getId()) {
            case R.id.tv_kandan_sort_composite:
                sortComposite();
                break;
            case R.id.tv_kandan_sort_sales:  //销量排序
                sortSales();
                break;
            case R.id.tv_kandan_sort_price:
                sortPrice();
                break;
        }
        isFirst = true;
        page = 1;
        getLaunchOrderList();
    }

    private void sortComposite() {
        Drawable drawable;
        // android6.0版本和以后的版本字体颜色与以前设置的方法是有区分的，需要分别处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvKandanSortComposite.setTextColor(getResources().getColor(R.color.color_text_red, null));
            tvKandanSortSales.setTextColor(getResources().getColor(R.color.color_text_black, null));
            tvKandanSortPrice.setTextColor(getResources().getColor(R.color.color_text_black, null));
            // The price button's icon goes back to the neutral image whenever another sort is
            // chosen.
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            tvKandanSortComposite.setTextColor(getResources().getColor(R.color.color_text_red));
            tvKandanSortSales.setTextColor(getResources().getColor(R.color.color_text_black));
            tvKandanSortPrice.setTextColor(getResources().getColor(R.color.color_text_black));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }

        //setCompoundDrawables 需要先设置图标边界
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvKandanSortPrice.setCompoundDrawables(null, null, drawable, null);
        // Composite order sends orderField id with an empty orderDirection.
        sortType = "id";
        orderByType = "";
    }

    private void sortSales() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvKandanSortComposite.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvKandanSortSales.setTextColor(getResources().getColor(R.color.color_text_red, getActivity().getTheme()));
            tvKandanSortPrice.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            tvKandanSortComposite.setTextColor(getResources().getColor(R.color.color_text_black));
            tvKandanSortSales.setTextColor(getResources().getColor(R.color.color_text_red));
            tvKandanSortPrice.setTextColor(getResources().getColor(R.color.color_text_black));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        //setCompoundDrawables 需要先设置图标边界
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvKandanSortPrice.setCompoundDrawables(null, null, drawable, null);
        // Sales order uses the respond_Count field with an empty direction. isPriceChecked is left
        // unchanged, so the next price click continues the toggle from its last state.
        sortType = "respond_Count";
        orderByType = "";
    }


    private void sortPrice() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvKandanSortComposite.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvKandanSortSales.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvKandanSortPrice.setTextColor(getResources().getColor(R.color.color_text_red, getActivity().getTheme()));
        } else {
            tvKandanSortComposite.setTextColor(getResources().getColor(R.color.color_text_black));
            tvKandanSortSales.setTextColor(getResources().getColor(R.color.color_text_black));
            tvKandanSortPrice.setTextColor(getResources().getColor(R.color.color_text_red));
        }
        // The icon is picked from the state before the flip below. On the first click (false) the
        // desc icon is shown and, after the flip, desc is sent. The second click shows asc and
        // sends asc, so the icon and the direction sent match in both cases.
        if (isPriceChecked) {
            // getDrawable with a Theme argument exists from API 21, while getColor with a Theme
            // needs API 23, which is why the two version checks differ.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_asc, getActivity().getTheme());
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_asc);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_desc, getActivity().getTheme());
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_desc);
            }
        }
        //setCompoundDrawables 需要先设置图标边界
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvKandanSortPrice.setCompoundDrawables(null, null, drawable, null);
        isPriceChecked = !isPriceChecked;
        sortType = "money";
        orderByType = isPriceChecked ? "desc" : "asc";
    }
}
