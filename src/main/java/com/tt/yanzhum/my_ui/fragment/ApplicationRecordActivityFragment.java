/*
 * A withdrawal-record list driven by one page counter. onCreateView wires a load-more ListView to
 * an adapter that shares cashList, then requests page 1. Each load-more raises page before the
 * same request runs. The observer appends the returned page, refreshes the adapter and tells the
 * container whether the list is empty and whether more may follow. On failure it rolls page back,
 * so the next load-more asks for the same page again.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.PromoteCashAdapter;
import com.tt.yanzhum.my_ui.bean.PromoteCashListItem;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 申请记录: the user's withdrawal applications of promotion money (time, amount, review state),
 * 10 a page with load-more.
 */
public class ApplicationRecordActivityFragment extends BaseFragment {

    Context mContext;
    LoadMoreListViewContainer loadMoreListViewContainer;
    PromoteCashAdapter promoteCashAdapter;
    /**
     * Shared with promoteCashAdapter by reference. New rows appear by appending here and then
     * calling notifyDataSetChanged, so this list must not be replaced by another instance.
     */
    List<PromoteCashListItem> cashList = new ArrayList<>();
    /**
     * The 1-based page of the latest request. It is raised before a load-more and lowered again if
     * that request fails.
     */
    int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_application_record, container, false);
        ListView lvContent = (ListView) rootView.findViewById(R.id.lv_application_record_content);
        loadMoreListViewContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_list_view_container);
        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Puts the container in a not-empty, has-more state before any data arrives, matching the
        // argument order used when a page returns.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Raised before the call so the request sends the next page. onError undoes it.
                page++;
                getPromoteCashList();
            }
        });
        promoteCashAdapter = new PromoteCashAdapter(mContext, cashList);
        lvContent.setAdapter(promoteCashAdapter);
        lvContent.setEmptyView(rootView.findViewById(android.R.id.empty));
        getPromoteCashList();
        return rootView;
    }

    /**
     * 提现记录: each page is appended; a page of fewer than 10 is the last.
     */
    private void getPromoteCashList() {
        DisposableObserver<HttpResult<List<PromoteCashListItem>>> observer = new DisposableObserver<HttpResult<List<PromoteCashListItem>>>() {
            @Override
            public void onNext(@NonNull HttpResult<List<PromoteCashListItem>> s) {
                if (s.isOk()) {
                    // A null data payload is treated as an empty page, which also ends paging.
                    List<PromoteCashListItem> data = s.getData() == null ? new ArrayList<PromoteCashListItem>() : s.getData();
                    cashList.addAll(data);
                    promoteCashAdapter.notifyDataSetChanged();
                    // Only a full page of 10 counts as "more may follow". With 25 records the
                    // pages bring 10, 10 and 5, and the 5 stops load-more. With 20 records a third
                    // request returns 0 and then stops.
                    loadMoreListViewContainer.loadMoreFinish(cashList.isEmpty(), data.size() >= 10);
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Page 1 is not a load-more, so there is nothing to roll back. Later pages step
                // back: a failed page 3 leaves page at 2, and the next load-more raises it to 3
                // again.
                if (page > 1) {
                    page--;
                    loadMoreListViewContainer.loadMoreError(0, null);
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        Map<String, String> params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getPromoteCashList(observer, params);
        // Added to the base class's compositeDisposable alongside this fragment's other requests.
        compositeDisposable.add(observer);
    }
}
