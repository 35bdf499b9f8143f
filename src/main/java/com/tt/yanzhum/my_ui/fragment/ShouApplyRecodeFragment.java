/*
 * Shows a paged list of after-sale application records from the server, with pull-to-refresh and
 * automatic load-more beneath it. Both gestures and the first load go through getOrderList. The
 * offset and isPullRefresh fields are set just before each request and read again in the reply, so
 * they tie a reply to the gesture that asked for it. A refresh reply replaces the contents of
 * orderItemList, while a load-more reply is appended to it. A page shorter than ten records
 * switches load-more off. Tapping a row opens one of two progress screens, chosen by the record's
 * self-support flag.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class ShouApplyRecodeFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.gvhf_homepage_content)
    ListView gvhfHomepageContent;
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreListViewContainer loadMoreGridViewContainer;
    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameHomepage;
    @BindView(R.id.no_date)
    LinearLayout no_date;

    private View view;
    /**
     * Set true by the refresh handler and false by the load-more handler just before each request.
     * onNext and onError read it when the reply arrives, so a reply is handled according to
     * whichever gesture fired most recently.
     */
    private boolean isPullRefresh = false;
    /**
     * Paging offset sent to the server, equal to the number of records already held. Refresh
     * resets it to 0, and load-more sets it to orderItemList.size(), so after two full pages it is
     * 20.
     */
    private int offset = 0;
    private OrdersAfterSaleIngAdapter ordersAfterSaleIngAdapter;
    /**
     * Passed to the adapter when the adapter is created and afterwards changed in place, with
     * clear and addAll followed by notifyDataSetChanged.
     */
    List<NewSaterIng> orderItemList = new ArrayList<>();
    /**
     * True until the first successful reply, which then runs the page-size check on the load-more
     * footer a second time.
     */
    private boolean first = true;

    public static ShouApplyRecodeFragment newInstance() {
        return new ShouApplyRecodeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.after_sale_layout, container, false);
        // Fills the @BindView fields through ShouApplyRecodeFragment_ViewBinding; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // The second argument is true here and false whenever a reply is short, so it acts as the
        // "more pages remain" flag; starting with true lets auto load-more fire.
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
                // Starting the next page at the current size continues right after the last record
                // held, e.g. offset 10 after one full page.
                offset = orderItemList.size();
                getOrderList("1");
            }
        });
        // Keeps the refresh header showing for at least 1000 ms, even when the reply comes back
        // sooner.
        ptrFrameHomepage.setLoadingMinTime(1000);
        ptrFrameHomepage.autoRefresh(false);
        ptrFrameHomepage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the ListView itself is scrolled to its top; it is
                // passed instead of the content view that the callback supplies.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        gvhfHomepageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isPullRefresh = true;
                offset = 0;
                // Turns load-more back on, because an earlier short page may have switched it off,
                // and a refreshed list can have more pages again.
                loadMoreGridViewContainer.loadMoreFinish(false, true);
                getOrderList("1");
            }
        });

        ordersAfterSaleIngAdapter = new OrdersAfterSaleIngAdapter(getActivity(), orderItemList);
        gvhfHomepageContent.setAdapter(ordersAfterSaleIngAdapter);
        // First load runs with isPullRefresh false and offset 0, so its reply is appended to the
        // empty list.
        getOrderList("1");

        gvhfHomepageContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes orderItemList directly. Both branches put the same four
                // extras and differ only in the activity started. The "list" extra carries the
                // whole record.
                if (orderItemList.get(position).getAfterSaleServiceOutline().isIsSelfSupport()) { // 是自营
                    Intent intent = new Intent();
                    intent.putExtra("afsServiceId", orderItemList.get(position).getAfterSaleServiceOutline().getAfsServiceId());
                    intent.putExtra("cancle", orderItemList.get(position).getAfterSaleServiceOutline().isCancel());
                    intent.putExtra("list", orderItemList.get(position));
                    intent.putExtra("isBoolen", orderItemList.get(position).getAfterSaleServiceOutline().isIsSelfSupport());
                    intent.setClass(getActivity(), SaterSeftJinDuActivity.class);
                    startActivity(intent);
                } else {  // 非自营
                    Intent intent = new Intent();
                    intent.putExtra("afsServiceId", orderItemList.get(position).getAfterSaleServiceOutline().getAfsServiceId());
                    intent.putExtra("cancle", orderItemList.get(position).getAfterSaleServiceOutline().isCancel());
                    intent.putExtra("list", orderItemList.get(position));
                    intent.putExtra("isBoolen", orderItemList.get(position).getAfterSaleServiceOutline().isIsSelfSupport());
                    intent.setClass(getActivity(), SaterJinDuActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Adapter-level callbacks: OnItemClick opens SaterJinDuActivity with no extras, and the
        // other three do nothing.
        ordersAfterSaleIngAdapter.setOnClickListener(new OrdersAfterSaleIngAdapter.OnClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                startActivity(new Intent(getActivity(), SaterJinDuActivity.class));
            }

            @Override
            public void OnKandanClick(View view, int position) {

            }

            @Override
            public void OnWuLiuClick(View view, int position) {

            }

            @Override
            public void OnOperateClick(View view, int position) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Builds a reply observer and a request map, then starts the call through
     * HttpMethods2.getShenqing. The observer is registered in compositeDisposable, which
     * BaseFragment provides.
     */
    private void getOrderList(String afsTab) {
        DisposableObserver<HttpResult<List<NewSaterIng>>> getOrderListObserver = new DisposableObserver<HttpResult<List<NewSaterIng>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<NewSaterIng>> listHttpResult) {
                LogUtil.s("  我的订单  onNext ");
                if (listHttpResult.isSuccess()) {
                    // Refresh path: stops the header and empties the list before the new page is
                    // appended below, so the list ends up equal to that page.
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                        orderItemList.clear();
                        // The same thresholds are used in every branch. An empty page or one with
                        // fewer than 10 records sets "more" to false, e.g. a 7-record page. A full
                        // page of 10 keeps it true.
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

                    // Only on the first successful reply, repeats the threshold check already
                    // applied above.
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
                    // After a refresh this fills the emptied list; after a load-more it grows the
                    // list, e.g. 10 + 7 = 17 records.
                    orderItemList.addAll(listHttpResult.getData());
                    ordersAfterSaleIngAdapter.notifyDataSetChanged();
                } else {
                    // Server-reported failure: ResultHandleHelper deals with the result. Then only
                    // the indicator for the current gesture is released, and the footer keeps
                    // "more" true so load-more can retry.
                    ResultHandleHelper.Handle(getActivity(), listHttpResult);
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                    } else {
                        loadMoreGridViewContainer.loadMoreFinish(false, true);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
                // A transport error releases the indicator the same way as a failed result, but no
                // message handling runs.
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
        // Hashtable rejects null values, so a null session token makes put throw
        // NullPointerException before any request is sent.
        Map<String, Object> map = new Hashtable<>();
        map.put("type", 1 + "");
        map.put("offset", offset + "");
        // pageSize 10 matches the threshold in onNext that decides whether more pages remain.
        map.put("pageSize", 10 + "");
        // The only value put as a Boolean instead of a String, which is why the map is typed
        // Map<String, Object>.
        map.put("isSelfSupport", false);
        map.put("token", UserData.getInstance(getActivity()).getSessionToken());
        map.put("client_type", "android");
        HttpMethods2.getInstance().getShenqing(getOrderListObserver, map);
        // The observer is added after the call is started, so the composite can dispose it
        // together with the fragment's other subscriptions.
        compositeDisposable.add(getOrderListObserver);
    }

}
