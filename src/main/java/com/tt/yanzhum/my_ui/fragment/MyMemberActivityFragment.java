/*
 * Shows the user's membership items in an unbought tab and a bought tab, loaded page by page from
 * the server. The selected tab sets memberState, which is sent as the request's type. Switching
 * tabs cancels the request in flight and reloads page 1, pull-to-refresh reloads page 1 of the
 * current tab, and scrolling to the end fetches the next page. Each request's observer passes a
 * successful result to setUserMemberInfo, which replaces or appends list items and writes the
 * per-tab counts into the tab labels. The flags isFirst and isPullRefresh, set before each call,
 * tell the observer whether to show a progress dialog and which widget to finish.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.MyMemberAdapter;
import com.tt.yanzhum.my_ui.bean.MyMember;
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

public class MyMemberActivityFragment extends BaseFragment {

    private static final String TAG = "MyMemberFragment";

    @BindView(R.id.ptr_frame_my_member)
    PtrClassicFrameLayout ptrFrameMyMember;
    @BindView(R.id.ll_my_member_title)
    LinearLayout llMyMemberTitle;
    @BindView(R.id.tbl_my_member_main_tab)
    TabLayout tblMyMemberMainTab;
    @BindView(R.id.lv_my_member_content)
    ListView lvMyMemberContent;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    Unbinder unbinder;
    View mRootView;

    Context mContext;

    private Map<String, String> params;

    /**
     * Values for the type parameter: "0" for unbought and "1" for bought. memberState starts as
     * unbought, so the first load asks for that tab.
     */
    private static final String MEMBER_STATE_UNBUY = "0";//未买
    private static final String MEMBER_STATE_BUY = "1";//已买
    private String memberState=MEMBER_STATE_UNBUY;

    MyMemberAdapter myMemberAdapter;

    List<MyMember.MemberItem> myMemberList = new ArrayList<>();

    int page = 1;
    /**
     * isFirst marks a load that shows the progress dialog and replaces the list. It is true for
     * the initial load and after each tab switch, and it is cleared when that request finishes.
     */
    boolean isFirst = true;
    boolean isPullRefresh = false;
    ProgressDialog progressDialog;
    /**
     * Observer of the most recent request, kept so that a tab switch can dispose of it before
     * starting a new one.
     */
    DisposableObserver memberListObserver;
    @BindView(android.R.id.empty)
    LinearLayout empty;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_my_member, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        init();

        getUserMemberList(memberState);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",this.getClass().getName(),
                "v4.user/vipNumer",
                "");
    }

    private void init() {

        tblMyMemberMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab label that begins with the unbought prefix maps to "0", and every other
                // label maps to "1". setUserMemberInfo keeps that prefix when it adds counts, so
                // this check still matches afterwards.
                if(tab.getText().toString().startsWith("未购买")){
                    memberState=MEMBER_STATE_UNBUY;
                }else {
                    memberState=MEMBER_STATE_BUY;
                }

                if (memberListObserver != null) {
                    // Disposing stops the old request's callbacks from reaching the newly selected
                    // tab's list. Because the old onComplete will then not run, the dialog is
                    // cancelled here by hand.
                    memberListObserver.dispose();
                }
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                // Scrolls back to the first row. The old items stay visible until the new tab's
                // first response clears them.
                lvMyMemberContent.setSelection(0);
                // Flags set as for a first load, so the dialog is shown and setUserMemberInfo
                // clears the list.
                isFirst = true;
                isPullRefresh = false;
                page = 1;
                getUserMemberList(memberState);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A pull refreshes only when the list is scrolled to its top.
        ptrFrameMyMember.setLoadingMinTime(1000);
        ptrFrameMyMember.autoRefresh(false);
        ptrFrameMyMember.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvMyMemberContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isFirst = false;
                isPullRefresh = true;
                page = 1;
                getUserMemberList(memberState);
            }
        });

        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // The container is given these same values here and after every request, whatever the
        // response held.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
                isPullRefresh = false;
                isFirst = false;
                page +=1;
                getUserMemberList(memberState);
            }
        });

        myMemberAdapter = new MyMemberAdapter(mContext, myMemberList);
        lvMyMemberContent.setAdapter(myMemberAdapter);
        lvMyMemberContent.setEmptyView(empty);
        lvMyMemberContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Inside this anonymous listener, this.getClass() is the listener's class, not the
                // fragment's.
                PublicRequestHttp.getMessag_eDate(getActivity(),"click",
                        this.getClass().getName(),
                        "v4.user/vipNumer",
                        "","data");
            }
        });

    }

    /**
     * 获取会员列表
     */
    private void getUserMemberList(String memberState) {

        DisposableObserver disposableObserver = new DisposableObserver<HttpResult<MyMember>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                if (isFirst) {
                    // Only first loads, initial or after a tab switch, show a blocking dialog.
                    // Pull-to-refresh and load-more rely on their own indicators.
                    progressDialog = ProgressDialog.show(mContext, "", "正在获取会员信息...", false);
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(@NonNull HttpResult<MyMember> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    setUserMemberInfo(s.getData());
                } else {
                    // A failed response is reported with the endpoint, the current params map and
                    // the server message before the usual handling.
                    PublicRequestHttp.getLqzqDate(getActivity(),
                            "v4.user/vipNumer",
                            params,
                            s.getMessage());
                    if (!ResultHandleHelper.Handle(mContext, s)) {

                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),
                        "v4.user/vipNumer",
                        params,
                        e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");


                if (progressDialog != null) {
                    progressDialog.cancel();
                }

                // The first block clears isFirst, so the second block also runs after an initial
                // or tab-switch load. page keeps its raised value after a failed load-more.
                if (isFirst || isPullRefresh) {
                    isFirst = false;
                    ptrFrameMyMember.refreshComplete();
                }
                if (!isPullRefresh && !isFirst) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }

            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                if (isFirst || isPullRefresh) {
                    isFirst = false;
                    ptrFrameMyMember.refreshComplete();
                }
                if (!isPullRefresh && !isFirst) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
            }
        };

        // Hashtable rejects null values, so a null session token or app version throws
        // NullPointerException here. The map is kept in params so that failure reports can include
        // it.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("type", memberState);
        params.put("page", String.valueOf(page));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        // Stored before the request starts so that a tab switch during the request can dispose of
        // it.
        memberListObserver = disposableObserver;
        HttpMethods.getInstance().getUserMember(disposableObserver, params);
        compositeDisposable.add(disposableObserver);

    }

    /**
     * 设置会员信息
     *
     * @param myMembers 会员信息
     */
    private void setUserMemberInfo(MyMember myMembers) {
        Logger.t(TAG).d("setUserMemberInfo() called with: myMembers = [" + myMembers + "]");

        // Only first loads and pull refreshes replace the list; load-more pages are appended.
        if (isFirst || isPullRefresh) {
            myMemberList.clear();
        }
        if (myMembers != null) {
            // The first two tabs get their prefixes with getNo() and getYes() in full-width
            // brackets. getTabAt returns null if either tab is missing, and that would throw here.
            tblMyMemberMainTab.getTabAt(0).setText("未购买（"+myMembers.getNo()+"）");
            tblMyMemberMainTab.getTabAt(1).setText("已购买（"+myMembers.getYes()+"）");
        }
        // A null member list adds nothing but still refreshes the adapter. The ListView shows its
        // empty view whenever the list holds no items.
        if (myMembers != null && myMembers.getMemberList() != null) {
            myMemberList.addAll(myMembers.getMemberList());
        }

        myMemberAdapter.notifyDataSetChanged();
    }
}
