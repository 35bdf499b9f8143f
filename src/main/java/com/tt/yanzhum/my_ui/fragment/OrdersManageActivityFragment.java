/*
 * Shows the signed-in user's orders as a tabbed, paged list with pull-to-refresh and
 * scroll-to-load-more, and routes taps on each order to payment, logistics, detail, re-buy or
 * kandan screens. The starting order type comes from the host activity's intent. Every list
 * request goes through getOrderList, which reads the shared fields page, isFirst and isPullRefresh
 * to decide whether a response replaces the list or is appended to it. Callers set those three
 * fields before each request. The adapter reads orderItemList directly, so each callback changes
 * that list and then notifies the adapter.
 */
package com.tt.yanzhum.my_ui.fragment;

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

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.StringUtils;
import com.app.fastcore.utils.VersionUtil;
import com.classic.common.MultipleStatusView;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.KandanListActivity;
import com.tt.yanzhum.my_ui.activity.LogisticsActivity;
import com.tt.yanzhum.my_ui.activity.LogisticsNewActivity;
import com.tt.yanzhum.my_ui.activity.OrderDetailActivity;
import com.tt.yanzhum.my_ui.adapter.OrdersAdapter;
import com.tt.yanzhum.my_ui.bean.OrderItem;
import com.tt.yanzhum.shopping_ui.activity.PayActivity;
import com.tt.yanzhum.shopping_ui.activity.ShoppingCartActivity;
import com.tt.yanzhum.utils.UtilsHelper;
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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 订单管理
 */
public class OrdersManageActivityFragment extends BaseFragment {

    /**
     * Tag for the Logger calls in this fragment.
     */
    private static final String TAG = "OrdersManageFragment";

    /**
     * 全部 1
     */
    public static final String ORDER_TYPE_ALL = "1";
    /**
     * 待付款 2
     */
    public static final String ORDER_TYPE_WAIT_PAY = "2";
    /**
     * 待收货 3
     */
    public static final String ORDER_TYPE_WAIT_RECEIVE = "3";
    /**
     * 已完成 4
     */
    public static final String ORDER_TYPE_COMPLETE = "4";
    /**
     * 已取消 5
     */
    public static final String ORDER_TYPE_CANCEL = "5";
    
    /**
     * Display names that must equal the tab captions in the layout exactly, because tab selection
     * is matched by comparing tab text against these strings.
     */
    public static final String ORDER_NAME_ALL = "全部";
    public static final String ORDER_NAME_WAIT_PAY = "待付款";
    public static final String ORDER_NAME_WAIT_RECEIVE = "待收货";
    public static final String ORDER_NAME_COMPLETE = "已完成";
    public static final String ORDER_NAME_CANCEL = "已取消";

    /**
     * 当前订单类型
     */
    String orderType;

    /**
     * 上下文
     */
    Context mContext;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View mRootView;
    /**
     * Holds the ButterKnife bindings made in onCreateView so onDestroyView can release them.
     */
    Unbinder unbinder;

    /**
     * The tab strip whose captions are mapped to and from the ORDER_TYPE codes.
     */
    @BindView(R.id.tab_orders_manage_main_tab)
    TabLayout tabOrdersManageMainTab;
    @BindView(R.id.tab_orders_manage_multiplestatusview)
    MultipleStatusView tabOrdersManageMultiplestatusview;

    /**
     * Wrapper that fires the load-more handler when the list is scrolled to its end.
     */
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout loadMoreListViewPtrFrame;

    /**
     * The order list; it shares orderItemList with ordersAdapter.
     */
    @BindView(R.id.lv_orders_manage_content)
    ListView lvOrdersManageContent;
    /**
     * Layout that the list shows in its place while the adapter holds no orders.
     */
    @BindView(android.R.id.empty)
    LinearLayout llEmptyView;

    /**
     * Built in init over the same orderItemList instance, so item positions in its callbacks index
     * straight into that list.
     */
    OrdersAdapter ordersAdapter;

    /**
     * 我的订单数据
     */
    List<OrderItem> orderItemList = new ArrayList<>();
    /**
     * One-based page number sent with each request: set to 1 on a first load, tab switch or pull
     * refresh, raised by one on load more, and lowered again if a load-more request fails.
     */
    int page = 1;
    /**
     * 是否是第一次进入页面
     */
    boolean isFirst = true;
    // Set by the first onResume, so only a return to the screen loads the unpaid orders again.
    private boolean resumedBefore;
    /**
     * 是否是下拉刷新
     */
    boolean isPullRefresh = false;

    /**
     * Created the first time it is needed and reused after that.
     */
    private KandanDialog kandanDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved so the callbacks, statistics calls and request maps below can use the activity as
        // their context.
        mContext = getActivity();
        // Reads the order type the host activity was started with; a blank or missing extra falls
        // back to ORDER_TYPE_ALL, so orderType is never null when the string switches below run.
        orderType = getActivity().getIntent().getStringExtra("OrderType");
        if (StringUtils.isBlank(orderType)) {
            orderType = ORDER_TYPE_ALL;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        mRootView = inflater.inflate(R.layout.fragment_orders_manage, container, false);
        //fragment和布局中控件绑定
        unbinder = ButterKnife.bind(this, mRootView);
        // Hands the bound status view to the multipleStatusView field that onResume checks.
        multipleStatusView = tabOrdersManageMultiplestatusview;
        // The retry action opens the system network settings instead of resending a request.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetWorkUtil.openNetWorkSet(mContext);
            }
        });
        // init must run first, because getOrderList's callbacks use the adapter and load-more
        // container it sets up.
        init();
        // First load: isFirst is still true here, so the response replaces the list.
        getOrderList(orderType);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so no view fields stay tied to a view that has been
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumedBefore is false on the first resume, so the load that onCreateView starts is not
        // repeated.
        if (resumedBefore && orderType.equals(OrdersManageActivityFragment.ORDER_TYPE_WAIT_PAY)) {
            // Reloads page 1 as a first load, so the response replaces the list.
            isFirst = true;
            page = 1;
            // Re-enables load more, since an earlier end-of-list state belongs to the old data.
            loadMoreListViewContainer.loadMoreFinish(false, true);
            getOrderList(orderType);
        }
        resumedBefore = true;
        // If the status view is still in the no-network state but the network is now up, it
        // switches back to showing the content.
        if (null!=multipleStatusView&&multipleStatusView.getViewStatus()==MultipleStatusView.STATUS_NO_NETWORK) {
            Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK");
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK 2");
                multipleStatusView.showContent();
            }
        }
    }

    /**
     * Wires the load-more container, pull-to-refresh frame, adapter, item clicks and tabs. It must
     * run after ButterKnife binding.
     */
    private void init() {
        tabOrdersManageMainTab.setBackgroundColor(getResources().getColor(R.color.title_black));
        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts in the "not ended, has more" state so scrolling to the bottom can ask for page 2.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
                // Load-more mode: with both flags false, getOrderList's response is appended and
                // decides whether more pages exist. For example, page 2 returning 10 orders keeps
                // load more on, and an empty page 3 marks the end.
                isPullRefresh = false;
                isFirst = false;
                page++;
                getOrderList(orderType);
            }
        });
        // Keeps the refresh header visible for at least 1000 ms, even when the response arrives
        // sooner.
        loadMoreListViewPtrFrame.setLoadingMinTime(1000);
        loadMoreListViewPtrFrame.autoRefresh(false);
        loadMoreListViewPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the order list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvOrdersManageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-refresh mode: page 1 is fetched, replaces the list, and the callback closes
                // the refresh header.
                isFirst = false;
                isPullRefresh = true;
                page = 1;
                // Resets the end-of-list state, so load more works again after the list is
                // refreshed.
                loadMoreListViewContainer.loadMoreFinish(false, true);
                getOrderList(orderType);
            }
        });
        // With the empty view set, the list shows llEmptyView whenever orderItemList is empty.
        lvOrdersManageContent.setEmptyView(llEmptyView);
        ordersAdapter = new OrdersAdapter(getActivity(), orderItemList);
        // The adapter reports taps on parts of a row through these four callbacks. The position it
        // passes indexes orderItemList.
        ordersAdapter.setOnClickListener(new OrdersAdapter.OnClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                Logger.t(TAG).d("OnItemClick() called with: " + "v = [" + v + "], position = [" + position + "]");
                OrderItem orderItem = orderItemList.get(position);
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("OrderId", orderItem.getOrder_id());
                startActivity(intent);
                UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "OrderDetail", orderItem.getOrder_id());
            }

            @Override
            public void OnOperateClick(View v, int position) {
                Logger.t(TAG).d("OnOperateClick() called with: " + "v = [" + v + "], position = [" + position + "]");
                itemOperate(position);
            }

            @Override
            public void OnWuLiuClick(View v, int position) {
                Logger.t(TAG).d("OnWuLiuClick() called with: " + "v = [" + v + "], position = [" + position + "]");
                OrderItem orderItem = orderItemList.get(position);
                // Opens the express tracking URL when the order has a non-empty one; otherwise it
                // opens the logistics screen by order id.
                if (orderItem.getExpressUrl() != null && !orderItem.getExpressUrl().equals("")) {
                    Intent intent = new Intent(mContext, LogisticsNewActivity.class);
                    intent.putExtra("url", orderItem.getExpressUrl());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LogisticsActivity.class);
                    intent.putExtra("OrderId", orderItem.getOrder_id());
                    startActivity(intent);
                }
                UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "OperationButton", orderItem.getOrder_id());
            }

            // Starts a kandan request for this order; the dialog appears only if the server
            // accepts it.
            @Override
            public void OnKandanClick(View v, int position) {
                getStartKandan(position);
            }
        });
        lvOrdersManageContent.setAdapter(ordersAdapter);
        // A tap on the row itself also opens the order detail, the same as OnItemClick above.
        lvOrdersManageContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.t(TAG).d("onItemClick() called with: " + "parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
                OrderItem orderItem = orderItemList.get(position);
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("OrderId", orderItem.getOrder_id());
                startActivity(intent);
                UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "OrderDetail", orderItem.getOrder_id());
            }
        });
        // Selects the starting tab before the listener below is added, so this selection does not
        // start a second request on top of the one in onCreateView.
        setTabLayoutSelected(orderType);
        tabOrdersManageMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the caption back to a type code; a caption that matches no name gives an
                // empty type.
                orderType = getTypeByName(tab.getText().toString());
                isFirst = true;
                isPullRefresh = false;
                page = 1;
                // A tab switch counts as a first load: page 1 replaces the list and load more is
                // re-armed.
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // Scrolls back to the top so the new tab's data starts at its first row.
                lvOrdersManageContent.setSelection(0);
                getOrderList(orderType);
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
     * 展示发起看单弹框
     */
    private void showKandanDialog() {
        // The dialog instance is kept and shown again on later successful kandan requests.
        if (kandanDialog == null) {
            kandanDialog = new KandanDialog(getContext());
        }
        // The listener is set again on every show. It opens the kandan list and then dismisses
        // this dialog.
        kandanDialog.setOnGoKandanListListener(new KandanDialog.OnGoKandanListListener() {
            @Override
            public void OnGoKandanList() {
                startActivity(new Intent(getContext(), KandanListActivity.class));
                kandanDialog.cancel();
            }
        });
        kandanDialog.show();
    }

    /**
     * 设置选中的tab
     */
    private void setTabLayoutSelected(String orderType) {
        //根据OrderType,得到选中的tab的名字
        String tabName = getTabNameByType(orderType);
        // Selects the first tab whose caption equals the name for orderType. If no caption
        // matches, for example for an unknown type, the loop selects nothing.
        for (int i = 0; i < tabOrdersManageMainTab.getTabCount(); i++) {
            if (tabOrdersManageMainTab.getTabAt(i).getText().equals(tabName)) {
                tabOrdersManageMainTab.getTabAt(i).select();
                break;
            }
        }
    }

    /**
     * 得到选中的tab的名字
     */
    private String getTabNameByType(String orderType) {
        // An unknown type leaves the name empty, which matches no tab.
        String tabName = "";
        // A switch on a String throws NullPointerException for null. onCreate keeps orderType from
        // being null, but a caller passing null would hit this.
        switch (orderType) {
            case ORDER_TYPE_ALL:
                tabName = ORDER_NAME_ALL;
                break;
            case ORDER_TYPE_WAIT_PAY:
                tabName = ORDER_NAME_WAIT_PAY;
                break;
            case ORDER_TYPE_WAIT_RECEIVE:
                tabName = ORDER_NAME_WAIT_RECEIVE;
                break;
            case ORDER_TYPE_CANCEL:
                tabName = ORDER_NAME_CANCEL;
                break;
            case ORDER_TYPE_COMPLETE:
                tabName = ORDER_NAME_COMPLETE;
                break;
            default:
                break;
        }
        return tabName;
    }

    /**
     * 根据tab的名字得到OrderType
     */
    private String getTypeByName(String name) {
        // The reverse of getTabNameByType: an unknown caption gives an empty type, which
        // getOrderList would then send as is.
        String orderType = "";
        switch (name) {
            case ORDER_NAME_ALL:
                orderType = ORDER_TYPE_ALL;
                break;
            case ORDER_NAME_WAIT_PAY:
                orderType = ORDER_TYPE_WAIT_PAY;
                break;
            case ORDER_NAME_WAIT_RECEIVE:
                orderType = ORDER_TYPE_WAIT_RECEIVE;
                break;
            case ORDER_NAME_CANCEL:
                orderType = ORDER_TYPE_CANCEL;
                break;
            case ORDER_NAME_COMPLETE:
                orderType = ORDER_TYPE_COMPLETE;
            // ORDER_NAME_COMPLETE falls through into default, which only breaks, so the result
            // stays ORDER_TYPE_COMPLETE.
            default:
                break;
        }
        return orderType;
    }


    /**
     * item的操作按钮点击事件
     */
    private void itemOperate(int pos) {
        // Picks the action for the row's operate button from the order's numeric status. Only the
        // statuses tested below get their own branch; any other status opens the order detail.
        OrderItem orderItem = orderItemList.get(pos);
        // Status 0 is the unpaid state named in the comment below, so the button leads to payment
        // for this order id.
        if (orderItem.getStatus() == 0) {
            //待付款
            Intent intent = new Intent(mContext, PayActivity.class);
            intent.putExtra("orderId", orderItem.getOrder_id());
            startActivity(intent);
        } else if (orderItem.getStatus() == 11 || orderItem.getStatus() == 12) {
            //待收货 已完成
            if (orderItem.getExpressUrl() != null && !orderItem.getExpressUrl().equals("")) {
                Intent intent = new Intent(mContext, LogisticsNewActivity.class);
                intent.putExtra("url", orderItem.getExpressUrl());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                intent.putExtra("OrderId", orderItem.getOrder_id());
                startActivity(intent);
            }
        } else if (orderItem.getStatus() == 2
                || orderItem.getStatus() == 5
                || orderItem.getStatus() == 6) {
            //已取消，待确认取消，拒绝取消
            //多goodsId,sku_id+_+buy_num
            StringBuilder goodsId = new StringBuilder();
            // Joins each child order as sku_id, underscore, buy_num, with commas between children
            // and none after the last. For example, children (101, 2) and (205, 1) give
            // "101_2,205_1". An order with no children gives an empty string.
            for (int i = 0; i < orderItem.getChild_order().size(); i++) {
                goodsId.append(orderItem.getChild_order().get(i).getSku_id());
                goodsId.append("_");
                goodsId.append(orderItem.getChild_order().get(i).getBuy_num());
                if (i < orderItem.getChild_order().size() - 1) {
                    goodsId.append(",");
                }
            }
            // Re-buying adds all those items to the cart in one request. The cart opens only if
            // the server accepts.
            getBatchAddToCart(goodsId.toString());
        } else {
            // Any status not handled above falls back to the order detail screen.
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            LogUtil.s("  OrderDetailActivity order_id   " + orderItem.getOrder_id());
            intent.putExtra("OrderId", orderItem.getOrder_id());
            startActivity(intent);
        }
        // Sends the same click statistic for every branch, keyed by the order id.
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "OperationButton", orderItem.getOrder_id());
    }

    /**
     * 点击发起看单
     */
    private void getStartKandan(int position) {
        // Marked final because the observer below may run after this method returns.
        final OrderItem orderItem = orderItemList.get(position);
        //订单ID
        final String orderId = orderItem.getOrder_id();
        //商品ID 多goodsId,sku_id+_+buy_num
        StringBuilder goodsId = new StringBuilder();
        // Builds the goods list in the same sku_buy format that itemOperate uses for re-buying.
        for (int i = 0; i < orderItem.getChild_order().size(); i++) {
            goodsId.append(orderItem.getChild_order().get(i).getSku_id());
            goodsId.append("_");
            goodsId.append(orderItem.getChild_order().get(i).getBuy_num());
            if (i < orderItem.getChild_order().size() - 1) {
                goodsId.append(",");
            }
        }

        // The observer handles both outcomes. A server-accepted result shows the kandan dialog, a
        // server rejection goes to ResultHandleHelper, and a transport error shows a toast.
        DisposableObserver<HttpResult<Object>> subscriber = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  发起侃单：onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> result) {
                LogUtil.s("  发起侃单：Throwable  " + result);
                if (result.isSuccess()) {
                    showKandanDialog();
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext, "发起侃单失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        // Hashtable accepts no null keys or values, so the token, order id and version must all be
        // non-null here, or put throws.
        Map<String, String> map = new Hashtable<>();
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("orderId", orderId);
        map.put("goodsId", goodsId.toString());
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        LogUtil.s("  发起侃单：orderId  " + orderId);
        LogUtil.s("  发起侃单： goodsId " + goodsId.toString());
        // Sends the request. The observer is then added to compositeDisposable with the screen's
        // other requests.
        HttpMethods.getInstance().getStartKandan(subscriber, map);
        compositeDisposable.add(subscriber);
    }


    /**
     * 请求我的订单
     */
    private void getOrderList(String type) {
        // One observer per request; it reads isFirst and isPullRefresh when the response arrives,
        // not when the request was sent.
        DisposableObserver<HttpResult<List<OrderItem>>> subscriber = new DisposableObserver<HttpResult<List<OrderItem>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<OrderItem>> result) {
                LogUtil.s("  我的订单  onNext ");
                // A rejected result goes to ResultHandleHelper and leaves the list, the refresh
                // header and the load-more state as they are.
                if (result.isOk()) {
                    // First loads, tab switches and refreshes discard the old rows before the new
                    // page is added; load more keeps them.
                    if (isFirst || isPullRefresh) {
                        //第一次数据进入或者是下拉刷新重置数据
                        orderItemList.clear();
                    }
                    // Only a pull refresh opened the header, so only it closes it.
                    if (isPullRefresh) {
                        loadMoreListViewPtrFrame.refreshComplete();
                    }
                    // End-of-list detection runs only in load-more mode. A null or empty page
                    // means there are no more pages. The other modes re-armed load more before
                    // they sent their request.
                    if (!isPullRefresh && !isFirst) {
                        if (result.getData() != null && result.getData().size() != 0) {
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        } else {
                            loadMoreListViewContainer.loadMoreFinish(true, false);
                        }
                    }

                    // A null data list adds nothing, but the adapter is still notified, so a first
                    // load with no data shows the empty view.
                    if (result.getData() != null) {
                        orderItemList.addAll(result.getData());
                    }
                    // Needed after every change to orderItemList, because the adapter reads that
                    // list directly.
                    ordersAdapter.notifyDataSetChanged();
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
                // Closes the refresh header on failure too, so it does not stay open.
                if (isPullRefresh) {
                    loadMoreListViewPtrFrame.refreshComplete();
                }
                // In load-more mode, the page that failed is handed back so the next scroll asks
                // for it again. For example, if page 3 fails, page returns to 2, and the next load
                // more sends 3 again.
                if (!isPullRefresh && !isFirst) {
                    page--;
                    loadMoreListViewContainer.loadMoreError(0, null);
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                LogUtil.s("  我的订单 onComplete ");
            }
        };
        // Builds the request for the current page of the given type; all values must be non-null
        // for the Hashtable.
        Map<String, String> map = new Hashtable<>();
        map.put("type", type);
        map.put("page", page + "");
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        LogUtil.s("  我的订单  type  " + type);
        LogUtil.s("  我的订单  page  " + page);
        LogUtil.s("  我的订单  client_type  " + "android");
        LogUtil.s("  我的订单  version  " + VersionUtil.getAppVersion(mContext));
        // The response arrives in the observer above. Adding the observer to compositeDisposable
        // keeps it with the other requests of this screen.
        HttpMethods.getInstance().getMyOrders(subscriber, map);
        compositeDisposable.add(subscriber);
    }

    /**
     * 取消订单/拒绝变更->重购
     */
    private void getBatchAddToCart(String sku_id) {
        // Adds the comma-separated sku_buy list to the cart and opens the cart screen when the
        // server accepts it.
        DisposableObserver<HttpResult<Object>> subscriber = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> s) {
                Logger.t(TAG).d("onNext() called with: " + "s = [" + s + "]");
                // A rejected result is passed to ResultHandleHelper, and the user stays on this
                // screen.
                if (s.isOk()) {
                    Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                    startActivity(intent);
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.t(TAG).d("getCouponInfo onError() called with: " + "e = [" + e + "]");
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        Map<String, String> map = new Hashtable<>();
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("sku_id", sku_id);
        // Sends the channel from ChannelUtil with the request, under the "market_channal" key.
        map.put("market_channal", ChannelUtil.getChannel(mContext, null));
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCartProductAddBatch(subscriber, map);
        // Tracked in compositeDisposable like every other request in this fragment.
        compositeDisposable.add(subscriber);
    }

}
