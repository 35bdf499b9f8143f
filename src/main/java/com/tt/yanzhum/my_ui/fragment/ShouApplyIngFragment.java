/*
 * Shows the user's after-sale requests as a paged list, ten per request, inside a pull-to-refresh
 * frame with automatic load-more at the list end. Pull-to-refresh and the "cancle_success" local
 * broadcast set isPullRefresh and reset offset to zero, while load-more clears isPullRefresh and
 * sets offset to the current list size. getOrderList sends the request, and its observer reads
 * those two fields to decide whether to replace or extend orderItemList and which indicator to
 * finish. orderItemList is both the adapter's data and the source of the next offset. Tapping a
 * row opens one of two progress screens, chosen by the item's self-support flag.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.SaterJinDuActivity;
import com.tt.yanzhum.my_ui.activity.SaterSeftJinDuActivity;
import com.tt.yanzhum.my_ui.adapter.OrdersAfterSaleIngAdapter;
import com.tt.yanzhum.my_ui.bean.NewSaterIng;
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

public class ShouApplyIngFragment extends BaseFragment {
    @BindView(R.id.gvhf_homepage_content)
    ListView gvhfHomepageContent;
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreListViewContainer loadMoreGridViewContainer;
    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameHomepage;
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;

    @BindView(R.id.no_date)
    LinearLayout no_date;
    /**
     * True for a pull refresh or broadcast reload, false for load-more and for the first load,
     * which appends to the still empty list.
     */
    private boolean isPullRefresh = false;
    /**
     * Number of items already shown, sent as the "offset" request parameter.
     */
    private int offset = 0;
    /**
     * Changed only through clear and addAll followed by notifyDataSetChanged, so the adapter built
     * on it sees every change.
     */
    List<NewSaterIng> orderItemList = new ArrayList<>();
    private OrdersAfterSaleIngAdapter ordersAfterSaleIngAdapter;
    Unbinder unbinder;
    private View view;
    /**
     * Stays true only until the first successful reply, so the extra page-size check in onNext
     * runs once.
     */
    private boolean first = true;

    public static ShouApplyIngFragment newInstance() {
        return new ShouApplyIngFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.after_sale_layout, container, false);
        // Fills the @BindView fields through ShouApplyIngFragment_ViewBinding; the returned
        // Unbinder clears them in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before rigsterBbroadcast, which registers the receiver with this manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        rigsterBbroadcast();
        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // The second argument tells whether more pages remain; the observer passes false after a
        // short page, so this starts with load-more enabled.
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
                // Continues after what is loaded: with 20 items shown, the request asks for offset
                // 20.
                offset = orderItemList.size();
                getOrderList("1");

            }
        });
        // Keeps the refresh header visible for at least 1000 ms, even when the reply is faster.
        ptrFrameHomepage.setLoadingMinTime(1000);
        ptrFrameHomepage.autoRefresh(false);
        ptrFrameHomepage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfHomepageContent,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                isPullRefresh = true;
                offset = 0;
                // Re-enables load-more, which an earlier short page may have turned off.
                loadMoreGridViewContainer.loadMoreFinish(false, true);
                getOrderList("1");

            }
        });
        ordersAfterSaleIngAdapter = new OrdersAfterSaleIngAdapter(getActivity(),
                orderItemList);
        gvhfHomepageContent.setAdapter(ordersAfterSaleIngAdapter);
        // First load: offset is 0 and isPullRefresh false, so the reply is appended and no
        // refreshComplete is called.
        getOrderList("1");
        gvhfHomepageContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both branches send the same extras and differ only in the target activity; the
                // whole item goes in as "list", so NewSaterIng must be Serializable or Parcelable
                // for putExtra to compile.
                if (orderItemList.get(i).getAfterSaleServiceOutline().isIsSelfSupport
                        ()) {
                    Intent intent = new Intent();
                    intent.putExtra("afsServiceId", orderItemList.get(i).getAfterSaleServiceOutline()
                            .getAfsServiceId());
                    intent.putExtra("cancle", orderItemList.get(i).getAfterSaleServiceOutline()
                            .isCancel());
                    intent.putExtra("list", orderItemList.get(i));
                    intent.putExtra("isBoolen", orderItemList.get(i).getAfterSaleServiceOutline()
                            .isIsSelfSupport());
                    intent.setClass(getActivity(), SaterSeftJinDuActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("afsServiceId", orderItemList.get(i).getAfterSaleServiceOutline()
                            .getAfsServiceId());
                    intent.putExtra("cancle", orderItemList.get(i).getAfterSaleServiceOutline()
                            .isCancel());
                    intent.putExtra("list", orderItemList.get(i));
                    intent.putExtra("isBoolen", orderItemList.get(i).getAfterSaleServiceOutline()
                            .isIsSelfSupport());
                    intent.setClass(getActivity(), SaterJinDuActivity.class);
                    startActivity(intent);
                }
            }
        });
        ordersAfterSaleIngAdapter.setOnClickListener(new OrdersAfterSaleIngAdapter.OnClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
            }

            @Override
            public void OnOperateClick(View view, int position) {
                // Opens SaterJinDuActivity without extras, whatever the position.
                startActivity(new Intent(getActivity(), SaterJinDuActivity.class));
            }

            @Override
            public void OnKandanClick(View view, int position) {

            }

            @Override
            public void OnWuLiuClick(View view, int position) {

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        localBroadcastManager.unregisterReceiver(localReceiver);
        // Sets the bound views to null, so nothing may touch them after this; a second unbind
        // throws.
        unbinder.unbind();
    }

    /**
     * Requests one page at the current offset; the observer both updates the list and finishes
     * whichever indicator started the request.
     */
    private void getOrderList(String type) {
        DisposableObserver<HttpResult<List<NewSaterIng>>> observer
                = new DisposableObserver<HttpResult<List<NewSaterIng>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResult<List<NewSaterIng>> orders) {
                LogUtil.s("  我的订单  onNext ");
                if (orders.isSuccess()) {
                    // A refresh reply replaces the list: it is cleared here and the new page is
                    // added below.
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                        orderItemList.clear();
                        if (orders.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            // Fewer than pageSize (10) items means the last page: 7 items turns
                            // load-more off, 10 leaves it on, and if exactly 10 remained the next
                            // request returns 0 and turns it off then.
                            if (orders.getData().size() < 10) {
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            } else {
                                loadMoreGridViewContainer.loadMoreFinish(false, true);
                            }
                        }

                    } else {
                        if (orders.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            if (orders.getData().size() < 10) {
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            } else {
                                loadMoreGridViewContainer.loadMoreFinish(false, true);
                            }
                        }
                    }
                    // Repeats the same page-size check for the first reply, which reaches here
                    // with isPullRefresh false.
                    if (first) {
                        if (orders.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            if (orders.getData().size() < 10) {
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            } else {
                                loadMoreGridViewContainer.loadMoreFinish(false, true);
                            }
                        }
                    }
                    first = false;

                    // With 20 items shown and 10 returned, the list becomes 30 and the next
                    // load-more asks for offset 30.
                    orderItemList.addAll(orders.getData());
                    ordersAfterSaleIngAdapter.notifyDataSetChanged();
                } else {
                    // For a reply that is not a success the list stays as it is, and the refresh or
                    // load-more indicator is finished here.
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                    } else {
                        loadMoreGridViewContainer.loadMoreFinish(false, true);
                    }
                    // The failed reply is passed to ResultHandleHelper with the activity as
                    // context.
                    ResultHandleHelper.Handle(getActivity(), orders);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
                // On a network or parsing error the list is unchanged; load-more is reported as
                // having more so the user can retry.
                if (isPullRefresh) {
                    ptrFrameHomepage.refreshComplete();
                } else {
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }

            }

            @Override
            public void onComplete() {

            }
        };

        // Hashtable rejects null values, so a null session token throws NullPointerException at
        // its put.
        Map<String, Object> map = new Hashtable<>();
        map.put("type", "0");
        map.put("offset", "" + offset);
        map.put("pageSize", "10");
        // Sent as a Boolean, while every other value is a String.
        map.put("isSelfSupport", false);
        map.put("token", UserData.getInstance(getActivity()).getSessionToken());
        map.put("client_type", "android");

        HttpMethods2.getInstance().getShenqing(observer, map);
        // Tracks the observer in the inherited compositeDisposable after the request has been
        // issued.
        compositeDisposable.add(observer);
    }

    /**
     * 注册广播
     */
    public void rigsterBbroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cancle_success");
        localReceiver = new LocalReceiver();
        // Registered in onActivityCreated and removed in onDestroyView, so a broadcast does not
        // reach view fields that unbind has set to null.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Reloads from offset 0 like a pull refresh, but without starting the refresh header; the
     * reply still calls refreshComplete because isPullRefresh is set.
     */
    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            isPullRefresh = true;
            offset = 0;
            loadMoreGridViewContainer.loadMoreFinish(false, true);
            getOrderList("1");

        }
    }
}
