/*
 * Shows a paged list of after-sale orders with pull-to-refresh and scroll-triggered loading, and
 * when an item's operate action is tapped it fetches a status record and then opens
 * SaterSelectActivity. A pull-to-refresh resets page to 1 and sets isPullRefresh, so the reply
 * replaces the list; a load-more raises page and the reply appends to it. Both gestures go through
 * getOrderList, whose observer compares the returned page's size with the limit of 10 to decide
 * whether further pages may exist. Views are bound in onCreateView and wired in onActivityCreated,
 * so the widgets are used only after binding.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.bean.AfterSafe;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.SaterSelectActivity;
import com.tt.yanzhum.my_ui.adapter.OrdersAfterSaleAdapter;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 售后申请
 */
public class ShouApplyFragment extends BaseFragment {

    /**
     * ButterKnife binding handle from onCreateView; it must be released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.gvhf_homepage_content)
    ListView gvhfHomepageContent;

    @BindView(R.id.no_date)
    LinearLayout no_date;

    @BindView(R.id.load_more_grid_view_container)
    LoadMoreListViewContainer loadMoreGridViewContainer;
    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameHomepage;

    private View view;

    /**
     * The adapter holds this same list instance, and replies clear or append to it in place, so
     * assigning a new list would leave the adapter showing stale rows.
     */
    List<AfterSafeList> orderItemList = new ArrayList<>();
    private OrdersAfterSaleAdapter ordersAfterSaleAdapter;

    /**
     * Tells the shared observer which gesture started the request: true clears the list and ends
     * the refresh header, false appends and rolls page back on failure.
     */
    private boolean isPullRefresh = false;

    /**
     * 1-based page number sent with each request: incremented before a load-more, reset to 1 on
     * refresh and decremented when a load-more fails.
     */
    private int page = 1;

    /**
     * Cleared after the first successful reply; on that reply the has-more decision is made a
     * second time with the same size test.
     */
    private boolean first = true;


    public static ShouApplyFragment newInstance() {
        return new ShouApplyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.after_sale_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // Marks the list as not empty and with more to load, so auto load-more can fire once the
        // user scrolls to the end.
        loadMoreGridViewContainer.loadMoreFinish(false, true);

        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
                // The page is advanced before the request, so the reply handlers roll it back on
                // failure.
                page++;
                getOrderList("1");
            }
        });

        // The refresh header stays visible for at least 1000 ms even when the reply arrives
        // sooner.
        ptrFrameHomepage.setLoadingMinTime(1000);
        ptrFrameHomepage.autoRefresh(false);
        ptrFrameHomepage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfHomepageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isPullRefresh = true;
                page = 1;
                // Re-enables load-more before refetching page 1, since an earlier short page may
                // have switched it off.
                loadMoreGridViewContainer.loadMoreFinish(false, true);
                getOrderList("1");
            }
        });

        ordersAfterSaleAdapter = new OrdersAfterSaleAdapter(getActivity(), orderItemList);
        gvhfHomepageContent.setAdapter(ordersAfterSaleAdapter);

        // Initial load with isPullRefresh still false, so page 1 is appended to the empty list
        // rather than going through the refresh branch.
        getOrderList("1");

        ordersAfterSaleAdapter.setOnClickListener(new OrdersAfterSaleAdapter.OnClickListener() {
            @Override
            public void OnItemClick(View v, int pos) {

            }

            @Override
            public void OnKandanClick(View v, int pos) {

            }

            @Override
            public void OnOperateClick(View v, int pos) {
                // pos indexes orderItemList directly, relying on the adapter showing that list in
                // the same order.
                afterOne(orderItemList.get(pos));
            }

            @Override
            public void OnWuLiuClick(View v, int pos) {

            }
        });
    }


    /**
     * The observer ends whichever indicator is active, then either appends the page or, on
     * failure, delegates to ResultHandleHelper and restores state for a retry.
     */
    private void getOrderList(String type) {

        DisposableObserver<HttpResult<List<AfterSafeList>>> httpResultObserver = new DisposableObserver<HttpResult<List<AfterSafeList>>>() {
            @Override
            protected void onStart() {
                super.onStart();

                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<AfterSafeList>> listHttpResult) {

                LogUtil.s("  我的订单  onNext ");

                if (listHttpResult.isSuccess()) {
                    // Old rows are cleared only after a successful refresh reply, so a failed
                    // refresh leaves the current list on screen.
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                        orderItemList.clear();
                        // Example: a reply of 10 items leaves has-more true and another page can
                        // load; a reply of 7 or 0 items sets it false, which stops further
                        // load-more requests.
                        if (listHttpResult.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else if (listHttpResult.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {

                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    } else {
                        if (listHttpResult.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else if (listHttpResult.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    }

                    if (first) {
                        if (listHttpResult.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else if (listHttpResult.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    }

                    first = false;

                    // On a refresh this runs after the clear, so the list then holds only page 1.
                    orderItemList.addAll(listHttpResult.getData());

                    ordersAfterSaleAdapter.notifyDataSetChanged();

                } else {
                    ResultHandleHelper.Handle(getActivity(), listHttpResult);
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                    } else {
                        // Same rollback as onError: the page number is restored and has-more stays
                        // true so scrolling retries that page.
                        page--;
                        loadMoreGridViewContainer.loadMoreFinish(false, true);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
                // On failure only the active indicator is reset; a failed load-more leaves hasMore
                // true, so scrolling can retry. The page counter is rolled back, so the retry
                // asks for the same page number.
                if (isPullRefresh) {
                    ptrFrameHomepage.refreshComplete();
                } else {
                    page--;
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // Hashtable throws NullPointerException on a null value, so a null session token fails
        // here before any request is sent.
        Map<String, String> params = new Hashtable<>();
        params.put("type", "1");
        params.put("page", page + "");
        // This limit matches the threshold of 10 that the observer uses to decide whether another
        // page may exist.
        params.put("limit", "10");
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("client_type", "android");

        LogUtil.s("  我的订单  type  " + type);
        LogUtil.s("  我的订单  page  " + page);
        LogUtil.s("  我的订单  token  ***");
        LogUtil.s("  我的订单  client_type  " + "android");
        LogUtil.s("  我的订单  version  " + VersionUtil.getAppVersion(getActivity()));

        HttpMethods.getInstance().getSafeTerMyOrders(httpResultObserver, params);
        // Added to the compositeDisposable inherited from BaseFragment alongside other requests.
        compositeDisposable.add(httpResultObserver);
    }

    /**
     * Looks up the status for one order item and, on success, starts SaterSelectActivity with the
     * returned data under "list" and the item under "orderItem".
     */
    private void afterOne(AfterSafeList orderItem) {

        io.reactivex.observers.DisposableObserver<HttpResult<AfterSafe>> httpResultObserver = new DisposableObserver<HttpResult<AfterSafe>>() {
            @Override
            protected void onStart() {
                super.onStart();

                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<AfterSafe> stringHttpResult) {

                LogUtil.s("  我的订单  onNext ");

                if (stringHttpResult.isSuccess()) {

                    Intent intent = new Intent();
                    intent.putExtra("list", stringHttpResult.getData());
                    intent.putExtra("orderItem", orderItem);
                    intent.setClass(getActivity(), SaterSelectActivity.class);
                    startActivity(intent);

                } else {
                    ResultHandleHelper.Handle(getActivity(), stringHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
            }

            @Override
            public void onComplete() {

            }
        };
        // isSelfSupport is sent as a Boolean value, not as a string
        Map params = new Hashtable<>();
        // Example: with third_parent_order_id 0, the item's order_id and sku_id are sent with
        // isSelfSupport true; with a positive third_parent_order_id, that id and jd_sku_id are
        // sent with false.
        if (orderItem.getThird_parent_order_id() > 0) {
            params.put("jdOrderId", orderItem.getThird_parent_order_id() + "");
            params.put("skuId", orderItem.getJd_sku_id() + "");
            params.put("isSelfSupport", false);
        } else {
            params.put("jdOrderId", orderItem.getOrder_id() + "");
            params.put("skuId", orderItem.getSku_id() + "");
            params.put("isSelfSupport", true);
        }
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));

        // Sent through HttpMethods2, not the HttpMethods instance that the list request uses.
        HttpMethods2.getInstance().getSafeStaus(httpResultObserver, params);
        compositeDisposable.add(httpResultObserver);
    }


    /**
     * For what 1000, msg.obj must be a Bundle holding serializable "list" and "orderItem" entries,
     * which are forwarded as the same extras afterOne uses; any other what is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                Bundle bundle = (Bundle) msg.obj;
                Intent intent = new Intent();
                intent.putExtra("list", bundle.getSerializable("list"));
                intent.putExtra("orderItem", bundle.getSerializable("orderItem"));
                intent.setClass(getActivity(), SaterSelectActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
