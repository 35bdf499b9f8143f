/*
 * Shows a paged grid of promote orders fetched with type 1 and status 2, with pull-to-refresh and
 * automatic load-more. It also shows a no_date view to users who are not VIP, and a button that
 * opens MineBlackActivity. onActivityCreated checks VIP status, sets up the load-more container
 * and the refresh frame, attaches the adapter and requests the first page. getPromoteOrderList
 * sends the current page. Its observer appends the rows to orderItemList, decides from the row
 * count whether more can load, and uses isPullRefresh to pick between clearing the list with
 * ending the spinner and plain appending. Both observers go into compositeDisposable.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.MineBlackActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.PromoteListAdapter;
import com.tt.yanzhum.my_ui.bean.IsVip;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class NewPayDaoFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView and used as the ButterKnife binding source.
     */
    private View view;


    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameHomepage;
    @BindView(R.id.gvhf_homepage_content)
    GridViewWithHeaderAndFooter gvhfHomepageContent;
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @BindView(R.id.no_date)
    RelativeLayout no_date;
    @BindView(R.id.open_black_button)
    Button open_black_button;
    /**
     * Set in onCreateView and unbound in onDestroyView.
     */
    Unbinder unbinder;
    private PromoteListAdapter ordersAfterSaleAdapter;
    /**
     * Backing list shared with the adapter. The observer clears and extends it in place, then
     * calls notifyDataSetChanged.
     */
    List<PromoteOrder> orderItemList = new ArrayList<>();
    /**
     * Set true by a pull-to-refresh and false by load-more; the observer reads it to decide
     * whether to clear the list and finish the refresh spinner.
     */
    private boolean isPullRefresh = false;
    private int page = 1;
    /**
     * Stays true until the first successful list response, which gets its own load-more decision
     * that also reads no_date's visibility.
     */
    private boolean first = true;

    /**
     * Takes no arguments; the fragment needs no Bundle.
     */
    public static NewPayDaoFragment newInstance() {
        NewPayDaoFragment orderingPayFragmrnt = new NewPayDaoFragment();
        return orderingPayFragmrnt;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pay_dao_layout, container, false);
        // The bound fields are used from onActivityCreated, which runs after this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sent before the first list request. Both replies arrive on their own, so no_date's
        // visibility may or may not be set when the first list response reads it.
        getIsVip();

        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // Every (false, true) call here re-enables load-more. A (false, false) call stops it; per
        // the code's own comment, the footer then stays visible but no longer animates or calls
        // back.
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
                // Advances before the request; onError rolls page back, so a failed page is
                // requested again on the next load.
                page++;
                getPromoteOrderList();
            }

        });

        // A refresh keeps its header shown for at least 1000 ms.
        ptrFrameHomepage.setLoadingMinTime(1000);
        ptrFrameHomepage.autoRefresh(false);
        ptrFrameHomepage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down starts a refresh only when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfHomepageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isPullRefresh = true;
                // A refresh returns to page 1 and re-enables load-more before requesting, so an
                // earlier end-of-list state is dropped.
                page = 1;
                loadMoreGridViewContainer.loadMoreFinish(false, true);
                getPromoteOrderList();
            }
        });

        // The adapter wraps orderItemList itself, so in-place changes plus notifyDataSetChanged
        // update the grid.
        ordersAfterSaleAdapter = new PromoteListAdapter(getActivity(), orderItemList);
        gvhfHomepageContent.setAdapter(ordersAfterSaleAdapter);

        //获取订单列表数据
        getPromoteOrderList();

        open_black_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开通黑卡
                Intent intent = new Intent(getActivity(), MineBlackActivity.class);
                startActivity(intent);
            }
        });
    }



    private void getIsVip() {
        DisposableObserver<HttpResult<IsVip>> disposableObserver = new DisposableObserver<HttpResult<IsVip>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResult<IsVip> isVipHttpResult) {
                if (isVipHttpResult.isSuccess()) {
                    // An is_vip value of 1 hides no_date, and any other value shows it. A failed
                    // response goes to ResultHandleHelper and leaves the visibility unchanged.
                    if (isVipHttpResult.getData().getIs_vip() == 1) {
                        no_date.setVisibility(View.GONE);
                    } else {
                        no_date.setVisibility(View.VISIBLE);
                    }
                } else {
                    ResultHandleHelper.Handle(getActivity(), isVipHttpResult);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };
        // Only the client type, app version and session token are sent; Hashtable throws on a null
        // value.
        Hashtable<String, String> params = new Hashtable<>(); //get参数放入params,
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        HttpMethods.getInstance().getIsVip(disposableObserver, params);

        compositeDisposable.add(disposableObserver);

    }

    private void getPromoteOrderList() {
        //订单分享 数据
        DisposableObserver<HttpResult<List<PromoteOrder>>> disposableObserver = new DisposableObserver<HttpResult<List<PromoteOrder>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResult<List<PromoteOrder>> result) {
                LogUtil.s("  PromoteOrder onNext " + result);
                if (result.isOk()) {

                    // On a refresh, the old rows are cleared before the new page is appended, and
                    // the spinner is finished.
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                        orderItemList.clear();

                        // Fewer than 10 rows, including none, turns load-more off; 10 or more
                        // keeps it on. For example, 7 rows give (false, false) and 10 rows give
                        // (false, true).
                        if (result.getData().size() == 0) {
                            //这样设置会一直显示加载更多但是不再执行加载动画和回调。
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else if (result.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    } else {
                        // Load-more pages follow the same 10-row rule without clearing the list.
                        if (result.getData().size() == 0) {
                            //这样设置会一直显示加载更多但是不再执行加载动画和回调。
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else if (result.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    }

                    // The first success overrides the rule above only for zero rows: load-more
                    // stays on while no_date is visible and is turned off otherwise.
                    if (first) {
                        if (result.getData().size() == 0) {
                            if(no_date.getVisibility()==View.VISIBLE){
                                loadMoreGridViewContainer.loadMoreFinish(false, true);
                            }else{
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            }

                        } else if (result.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    }
                    // Cleared after any successful response, even an empty one, so the special
                    // case runs only once per fragment instance.
                    first = false;

                    orderItemList.addAll(result.getData());//获得数据列表后放进去刷新adapter

                    ordersAfterSaleAdapter.notifyDataSetChanged();

                } else {
                    // A failed response ends whichever indicator was active. On the load-more path
                    // it re-enables load-more so the user can retry.
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                    } else {
                        loadMoreGridViewContainer.loadMoreFinish(false, true);
                    }
                    ResultHandleHelper.Handle(getActivity(), result);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // A failed refresh only ends the spinner and keeps the rows already shown.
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
        // type and status are the same for every request; only page changes between calls.
        Map<String, String> params = new Hashtable<>(); //get参数放入params,
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("type", "1");
        params.put("status", String.valueOf("2"));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));

        HttpMethods.getInstance().getPromoteOrderList(disposableObserver, params);

        // Registered so that it can be disposed along with the fragment's other subscriptions.
        compositeDisposable.add(disposableObserver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings when the view is destroyed.
        unbinder.unbind();
    }
}
