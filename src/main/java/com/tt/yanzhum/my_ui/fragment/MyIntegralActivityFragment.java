/*
 * Shows the user's points total and a paged list of point records, fetched from the server one
 * page at a time. onCreateView binds the views and calls init, which wires pull-to-refresh and
 * scroll load-more to getUserIntegral; it then sends the first request straight away. Each
 * request's observer passes a successful result to setMyIntegralInfo, which replaces the list on a
 * first load or pull refresh and appends to it otherwise. The fields page, isFirst, isPullRefresh
 * and isHasMore are shared state: callers set the flags and page before calling getUserIntegral,
 * and the observer reads them to decide which widget to finish.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.MyIntegralAdapter;
import com.tt.yanzhum.my_ui.bean.MyIntegral;
import com.tt.yanzhum.utils.PublicRequestHttp;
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

public class MyIntegralActivityFragment extends BaseFragment {
    private static final String TAG = "MyIntegralFragment";

    @BindView(R.id.tv_my_integral_header_integral)
    TextView tv_my_integral_header_integral;
    @BindView(R.id.lv_my_integral_content)
    ListView lvMyIntegralContent;
    Unbinder unbinder;
    View mRootView;

    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout loadMoreListViewPtrFrame;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.mingxi_textview)
    TextView mingxi_textview;
    @BindView(R.id.no_date)
    LinearLayout no_date;
    Context mContext;

    MyIntegralAdapter myIntegralAdapter;

    private Map<String, String> params;

    /**
     * Page number sent with the next request. A pull refresh resets it to 1, each load-more raises
     * it by one, and a failed request outside a pull refresh lowers it by one again.
     */
    int page = 1;
    /**
     * isFirst stays true until the first response or error finishes. With isPullRefresh false it
     * marks the initial load, and with both flags false the request is a load-more.
     */
    boolean isFirst = true;
    boolean isPullRefresh = false;
    /**
     * Set from the last page received: true if that page held any records, false if it was null or
     * empty. Loading more therefore stops only after an empty page.
     */
    boolean isHasMore = true;

    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<MyIntegral.IntegralListBean> integralList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_my_integral, container, false);
        // Binding must come before init and the first request, because both use the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        rela.setBackgroundColor(getResources().getColor(R.color.white));
        mingxi_textview.setBackgroundColor(getResources().getColor(R.color.white));
        init();

        getUserIntegral();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",this.getClass().getName(),
                "v1/member/getUserIntegral",
                "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {

        loadMoreListViewPtrFrame.setLoadingMinTime(10);
        loadMoreListViewPtrFrame.autoRefresh(false);
        loadMoreListViewPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull refreshes only when the list itself is scrolled to its top; otherwise the
                // gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvMyIntegralContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isFirst = false;
                isPullRefresh = true;
                // Starting again from page 1 with isPullRefresh set makes setMyIntegralInfo clear
                // the old records before it adds the new page.
                page = 1;
                loadMoreListViewContainer.loadMoreFinish(false, true);
                getUserIntegral();
            }
        });

        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // The list is still empty at this point, so the first argument is always true here.
        loadMoreListViewContainer.loadMoreFinish(integralList.isEmpty(), false);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
                isPullRefresh = false;
                isFirst = false;
                // Example: after pages 1 and 2 have loaded, this request asks for page 3.
                page += 1;
                getUserIntegral();
            }
        });

        myIntegralAdapter = new MyIntegralAdapter(mContext, integralList);
        lvMyIntegralContent.setAdapter(myIntegralAdapter);
    }



    private void getUserIntegral() {
        Logger.t(TAG).d("getUserIntegral() called");
        DisposableObserver disposableObserver = new DisposableObserver<HttpResult<MyIntegral>>() {
            @Override
            protected void onStart() {
                super.onStart();

                Logger.t(TAG).d("onStart() called");
                if (isFirst) {

                }
            }

            @Override
            public void onNext(@NonNull HttpResult<MyIntegral> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");

                if (s.isOk()) {
                    setMyIntegralInfo(s.getData());
                } else {
                    if (!ResultHandleHelper.Handle(mContext, s)) {
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                // The first block clears isFirst, so the second block runs whenever isPullRefresh
                // is false, including after the initial load.
                if (isFirst || isPullRefresh) {
                    isFirst = false;
                    loadMoreListViewPtrFrame.refreshComplete();
                }
                if (!isPullRefresh && !isFirst) {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
                    page -= 1;
                    loadMoreListViewContainer.loadMoreFinish(integralList.isEmpty(), true);
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");

                if (isFirst || isPullRefresh) {
                    isFirst = false;
                    loadMoreListViewPtrFrame.refreshComplete();
                }
                if (!isPullRefresh && !isFirst) {
                    // isHasMore was just set by setMyIntegralInfo from this response, so an empty
                    // page tells the container there is nothing more to load.
                    loadMoreListViewContainer.loadMoreFinish(integralList.isEmpty(), isHasMore);
                }
            }
        };

        // A new map is built for each request. Hashtable rejects null values, so a null session
        // token or app version makes put throw NullPointerException before anything is sent.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getUserIntegral(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }



    private void setMyIntegralInfo(MyIntegral myIntegral) {

        // The points total is updated on every successful response, including load-more pages and
        // pages with no records.
        tv_my_integral_header_integral.setText(myIntegral.getUserScores());

        if (isFirst || isPullRefresh) {
            integralList.clear();
        }

        if (myIntegral.getIntegralList() != null && !myIntegral.getIntegralList().isEmpty()) {
            integralList.addAll(myIntegral.getIntegralList());

            isHasMore = true;
        } else {

            isHasMore = false;
        }

        // When no records are held, the pull-to-refresh frame is hidden and the no-data layout is
        // shown instead. While the frame is hidden it cannot be pulled.
        if (integralList.size() != 0) {
            LogUtil.s("  走啦1111 。。 ");
            no_date.setVisibility(View.GONE);
            loadMoreListViewPtrFrame.setVisibility(View.VISIBLE);
        } else {
            LogUtil.s("  走啦222 。。 ");
            loadMoreListViewPtrFrame.setVisibility(View.GONE);
            no_date.setVisibility(View.VISIBLE);
        }
        myIntegralAdapter.notifyDataSetChanged();

    }
}
