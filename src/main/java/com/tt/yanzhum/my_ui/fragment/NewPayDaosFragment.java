/*
 * Shows a paged grid of PromoteOrder items fetched from the server. Pull-to-refresh reloads page
 * one, and scroll-triggered load-more appends the next page. Both paths set isPullRefresh and
 * page, then call getPromoteOrderList. Its single observer reads those fields to decide whether to
 * clear the list, which indicator to stop and whether more pages remain. A separate VIP query
 * toggles the no_date layout, whose button opens MineBlackActivity. Butter Knife binds the views
 * in onCreateView and unbinds them in onDestroyView. Each request observer is added to
 * compositeDisposable.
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

public class NewPayDaosFragment extends BaseFragment {
    @BindView(R.id.gvhf_homepage_content)
    GridViewWithHeaderAndFooter gvhfHomepageContent;
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameHomepage;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View view;
    List<PromoteOrder> orderItemList = new ArrayList<>();
    private PromoteListAdapter ordersAfterSaleAdapter;
    /**
     * Tells the shared response handler where the current request came from: true for
     * pull-to-refresh, false for load-more or the initial load. It decides whether the list is
     * cleared and which indicator is stopped.
     */
    private boolean isPullRefresh = false;
    /**
     * One-based page number sent with each request. Load-more increments it before requesting,
     * refresh resets it to 1, and a failed load-more decrements it. For example, a failed request
     * for page 3 returns it to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * True until the first successful list response is handled, which lets that response reapply
     * the load-more state.
     */
    private boolean first = true;
    @BindView(R.id.no_date)
    RelativeLayout no_date;
    @BindView(R.id.open_black_button)
    Button open_black_button;


    public static NewPayDaosFragment newInstance() {
        return new NewPayDaosFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pay_dao_layout, container, false);
        // Binding must happen here, before onActivityCreated touches any of the annotated fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs asynchronously. The no_date visibility it sets is seen by the first list response
        // only if the VIP reply arrives first.
        getIsVip();
        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // This is the same state that is set after a full page of ten items, so automatic
        // load-more stays armed from the start.
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
                page += 1;
                getPromoteOrderList();
            }
        });
        // The library keeps the refresh header shown for at least 1000 ms, even when the reply
        // comes back sooner.
        ptrFrameHomepage.setLoadingMinTime(1000);
        ptrFrameHomepage.autoRefresh(false);
        ptrFrameHomepage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the grid itself is scrolled to its top, so the
                // check uses the grid rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfHomepageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isPullRefresh = true;
                // Resets paging and re-arms load-more so a refreshed list can page forward again
                // from page 1.
                page = 1;
                loadMoreGridViewContainer.loadMoreFinish(false, true);
                getPromoteOrderList();
            }
        });
        ordersAfterSaleAdapter = new PromoteListAdapter(getActivity(), orderItemList);
        gvhfHomepageContent.setAdapter(ordersAfterSaleAdapter);
        // Initial load with isPullRefresh false and page 1. It takes the load-more branch, and the
        // list is not cleared because it is still empty.
        getPromoteOrderList();
        open_black_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), MineBlackActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getIsVip() {
        DisposableObserver observer = new DisposableObserver<HttpResult<IsVip>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onNext(@NonNull HttpResult<IsVip> resultsResponseModel) {
                if (resultsResponseModel.isSuccess()) {
                    // A value of 1 hides no_date, and any other value shows it. A network error
                    // leaves the visibility unchanged.
                    if(resultsResponseModel.getData().getIs_vip()==1){
                        no_date.setVisibility(View.GONE);
                    }else{
                        no_date.setVisibility(View.VISIBLE);
                    }

                } else {
                    ResultHandleHelper.Handle(getActivity(), resultsResponseModel);
                }
            }
        };
        Hashtable<String, String> map = new Hashtable<>();
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(getActivity()));
        map.put("token", UserData.getInstance(getActivity()).getSessionToken());
        HttpMethods.getInstance().getIsVip(observer, map);
        compositeDisposable.add(observer);
    }
    private void getPromoteOrderList() {
        DisposableObserver observer = new DisposableObserver<HttpResult<List<PromoteOrder>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On a failed refresh only the header is stopped. On a failed load-more the page
                // increment is undone and load-more is re-armed for a retry.
                if (isPullRefresh) {
                    ptrFrameHomepage.refreshComplete();
                } else {
                    page -= 1;
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onNext(@NonNull HttpResult<List<PromoteOrder>> resultsResponseModel) {
                LogUtil.s("  PromoteOrder onNext " + resultsResponseModel);
                if (resultsResponseModel.isOk()) {
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                        // Clearing before the addAll below makes a refresh replace the list
                        // instead of extending it.
                        orderItemList.clear();
                        if (resultsResponseModel.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        }else if (resultsResponseModel.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    } else {
                        if (resultsResponseModel.getData().size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);//没有数据了
                        } else if (resultsResponseModel.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    }
                    // The first successful response recomputes the state set above. If it is empty
                    // while no_date is visible, load-more stays armed instead of being closed.
                    if(first){
                        if (resultsResponseModel.getData().size() == 0) {
                            if(no_date.getVisibility()==View.VISIBLE){
                                loadMoreGridViewContainer.loadMoreFinish(false, true);
                            }else{
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            }
                        } else if (resultsResponseModel.getData().size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    }
                    first=false;
                    // Items are appended after the paging state is set. The adapter wraps this
                    // same list, so notifying it is enough to redraw.
                    orderItemList.addAll(resultsResponseModel.getData());
                    ordersAfterSaleAdapter.notifyDataSetChanged();
                } else {
                    // A response that is not OK still stops whichever indicator started the
                    // request, and ResultHandleHelper then handles the result.
                    if (isPullRefresh) {
                        ptrFrameHomepage.refreshComplete();
                    } else {
                        loadMoreGridViewContainer.loadMoreFinish(false, true);
                    }
                    ResultHandleHelper.Handle(getActivity(), resultsResponseModel);
                }
            }
        };
        // The page is sent as a decimal string, and type and status are fixed at "1" for every
        // request.
        Map<String, String> ma = new Hashtable<>();
        ma.put("token", UserData.getInstance(getActivity()).getSessionToken());
        ma.put("page", String.valueOf(page));
        ma.put("type", "1");
        ma.put("status", String.valueOf("1"));
        ma.put("client_type", "android");
        ma.put("version", VersionUtil.getAppVersion(getActivity()));
        HttpMethods.getInstance().getPromoteOrderList(observer, ma);
        compositeDisposable.add(observer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Calling unbind a second time throws.
        unbinder.unbind();
    }
}
