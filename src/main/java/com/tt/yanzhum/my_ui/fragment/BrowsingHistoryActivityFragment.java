/*
 * Shows the browsing footprints in an ExpandableListView whose groups are days and whose children
 * are goods. getFootPrintsList is where every load ends up: the first request from onCreateView,
 * pull-to-refresh through reload, and load-more through the page counter. Its observer rebuilds
 * groupList and contentList, which TrackExAdapter reads directly. The edit menu item turns on the
 * checkboxes and the bottom bar, and the delete button sends the checked sku ids to
 * getFootPrintsDel, which calls reload on success. The page field and the params map are shared by
 * these calls, and init must run before any request so the adapter and views exist when answers
 * arrive.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.TrackExAdapter;
import com.tt.yanzhum.my_ui.bean.Collection;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.MyToast;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 浏览足迹: the goods looked at, grouped by the day shown in create_time_alias (e.g. "今天"), with
 * pull-to-refresh, paged load-more (10 a page) and an edit mode for deleting selected goods.
 */
public class BrowsingHistoryActivityFragment extends BaseFragment {

    @BindView(R.id.elv_track_content)
    ExpandableListView elvTrackContent;
    @BindView(R.id.chb_track_select_all)
    CheckBox chbTrackSelectAll;
    @BindView(R.id.tv_track_del)
    TextView tvTrackDel;
    @BindView(R.id.rl_track_bottom_container)
    RelativeLayout rlTrackBottomContainer;
    @BindView(android.R.id.empty)
    LinearLayout empty;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    /**
     * The hosting activity, taken in onCreate and used as the Context for the adapter, intents,
     * toasts and the session lookup.
     */
    Context mContext;
    View mRootView;
    Unbinder unbinder;
    TrackExAdapter trackExAdapter;
    /**
     * Days in the order the server lists them, and the goods of each day.
     */
    List<String> groupList = new ArrayList<>();
    /**
     * Keys are the same strings held in groupList. A HashMap keeps no order, so the display order
     * comes from groupList alone. Every day in groupList has a list here because the list observer
     * fills both together.
     */
    Map<String, List<Collection>> contentList = new HashMap<>();
    /**
     * The page the next list request asks for. 1 means a fresh load; load-more raises it before
     * requesting, and a failed later page lowers it back.
     */
    int page = 1;
    /**
     * Parameters of the most recently built request, list or delete. The failure reports in both
     * observers read this field when the answer comes, not a copy taken when the request was sent.
     */
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Needed so that onCreateOptionsMenu is called and the edit item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_browsing_history, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // init must come first, because it creates the adapter and wires the list that the first
        // request's observer uses.
        init();
        getFootPrintsList();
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
        // Reports a page view with the class name and the footprint endpoint each time the
        // fragment comes to the front, not only when it is first created.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.footprint/index", "");
    }

    private void init() {
        // Keeps the refresh header shown for at least 1000 ms even when the answer comes back
        // sooner.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the list itself rather than the content view handed in, so a pull only
                // starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, elvTrackContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reload();
            }
        });
        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Puts the load-more footer in its starting state by passing not-empty and more-to-come.
        // reload makes the same call before each fresh first page.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page is raised before the request, and if that page fails the error handler
                // lowers it again. Example: page 2 fails, page goes back to 1, and the next
                // load-more asks for 2 again.
                page++;
                getFootPrintsList();
            }
        });

        trackExAdapter = new TrackExAdapter(mContext, groupList, contentList);
        trackExAdapter.setOnCheckedChangeListener(new TrackExAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any single checkbox change recomputes select-all from every good, so it ends up
                // ticked only when all goods are checked.
                chbTrackSelectAll.setChecked(isAllChecked());
            }
        });
        elvTrackContent.setAdapter(trackExAdapter);
        elvTrackContent.setGroupIndicator(null);
        elvTrackContent.setEmptyView(empty);
        // The days stay open: a tap on a day's title does not fold it.
        elvTrackContent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        elvTrackContent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child is the good at childPosition within the day at groupPosition; its
                // sku_id opens the product page.
                Collection item = (Collection) trackExAdapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", item.getSku_id());
                startActivity(intent);
                return true;
            }
        });
        chbTrackSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on click, after the box has already toggled, so isChecked gives the new
                // state, which is copied to every good of every day.
                for (List<Collection> day : contentList.values()) {
                    for (Collection collection : day) {
                        collection.setChecked(chbTrackSelectAll.isChecked());
                    }
                }
                trackExAdapter.notifyDataSetChanged();
            }
        });
        // Hidden until edit mode is turned on from the menu.
        rlTrackBottomContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * 编辑/完成: switches the selection checkboxes and the delete bar on and off.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // The adapter's edit flag holds the mode; the bar's visibility and the menu title
            // follow from it.
            boolean edit = !trackExAdapter.isEdit();
            trackExAdapter.setEdit(edit);
            trackExAdapter.notifyDataSetChanged();
            rlTrackBottomContainer.setVisibility(edit ? View.VISIBLE : View.GONE);
            item.setTitle(edit ? "完成" : "编辑");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 删除: the selected goods, their sku ids joined by commas.
     */
    @OnClick(R.id.tv_track_del)
    public void onViewClicked(View view) {
        StringBuilder skuIds = new StringBuilder();
        // Walks the days in groupList order so the ids come out in the order shown. Example:
        // checked goods 11 under 今天 and 12 under 昨天 give "11,12".
        for (String day : groupList) {
            for (Collection collection : contentList.get(day)) {
                if (collection.isChecked()) {
                    skuIds.append(skuIds.length() == 0 ? "" : ",").append(collection.getSku_id());
                }
            }
        }
        // With nothing checked, only the toast is shown and no request is sent.
        if (skuIds.length() == 0) {
            Toast.makeText(mContext, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        getFootPrintsDel(skuIds.toString());
    }

    private boolean isAllChecked() {
        for (List<Collection> day : contentList.values()) {
            for (Collection collection : day) {
                if (!collection.isChecked()) {
                    return false;
                }
            }
        }
        // Reached only when no good is unchecked. An empty list returns false, so select-all is
        // not ticked when there is nothing in it.
        return !groupList.isEmpty();
    }

    private void reload() {
        page = 1;
        // Resets the footer before the new first page arrives, so load-more can fire again after
        // the list had reached its end.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        getFootPrintsList();
    }

    /**
     * 足迹列表: page 1 replaces the list, later pages are added to their days; a page of fewer
     * than 10 is the last.
     */
    private void getFootPrintsList() {
        // Captures the page this request is for. Another load-more can raise page before the
        // answer comes, so the observer decides between replace and append, and whether to roll
        // back, from this copy.
        final int requested = page;
        DisposableObserver<HttpResult<List<Collection>>> observer = new DisposableObserver<HttpResult<List<Collection>>>() {
            @Override
            public void onNext(@NonNull HttpResult<List<Collection>> s) {
                // Stops the refresh header on every answer, whether ok or not.
                ptrFrame.refreshComplete();
                if (s.isOk()) {
                    if (requested == 1) {
                        // Cleared only when the first page's answer arrives, so the old list stays
                        // on screen during a reload.
                        groupList.clear();
                        contentList.clear();
                    }
                    // A null data field counts as an empty page, which also ends load-more because
                    // 0 is under 10.
                    List<Collection> data = s.getData() == null ? new ArrayList<Collection>() : s.getData();
                    for (Collection collection : data) {
                        String day = collection.getCreate_time_alias();
                        // A day seen for the first time opens a new group at the end, and later
                        // goods of the same day join that group, even from a later page. Example:
                        // aliases 今天, 今天, 昨天 give groups [今天, 昨天] holding 2 and 1 goods; a next
                        // page that starts with 昨天 adds to the existing 昨天 group.
                        if (!contentList.containsKey(day)) {
                            groupList.add(day);
                            contentList.put(day, new ArrayList<Collection>());
                        }
                        contentList.get(day).add(collection);
                    }
                    trackExAdapter.notifyDataSetChanged();
                    // Every group is expanded after each load, including groups that came with a
                    // later page.
                    for (int i = 0; i < groupList.size(); i++) {
                        elvTrackContent.expandGroup(i);
                    }
                    // Recomputed because the set of goods has just changed.
                    chbTrackSelectAll.setChecked(isAllChecked());
                    // Passes whether the list is empty and whether this page was full. A page of
                    // exactly 10 lets load-more ask again; for example, 10 goods then 4 goods ends
                    // after page 2.
                    loadMoreListViewContainer.loadMoreFinish(groupList.isEmpty(), data.size() >= 10);
                } else {
                    // A non-ok answer is reported with the endpoint, the last built params and the
                    // server message, then passed to the shared result handler.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.footprint/index", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.footprint/index", params, e.getMessage());
                ptrFrame.refreshComplete();
                // A failed later page is undone and the footer shows the error; a failed first
                // page only shows the toast.
                if (requested > 1) {
                    page--;
                    loadMoreListViewContainer.loadMoreError(0, null);
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        // A new map for each request, stored in params for the failure reports. Hashtable refuses
        // null values, so the session token and version must be non-null here.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getFootPrintsList(observer, params);
        // Kept in compositeDisposable from BaseFragment together with the fragment's other
        // requests.
        compositeDisposable.add(observer);
    }

    /**
     * 删除足迹: on success the list is loaded again from its first page.
     */
    private void getFootPrintsDel(String skuIds) {
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            public void onNext(@NonNull HttpResult<Object> s) {
                if (s.isOk()) {
                    MyToast.makeText(mContext, "删除成功", true, 0).show();
                    // The whole list is fetched again from page 1 rather than goods being removed
                    // locally, so groups emptied by the delete disappear.
                    reload();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.footprint/del", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.footprint/del", params, e.getMessage());
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_ids", skuIds);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getFootPrintsDel(observer, params);
        compositeDisposable.add(observer);
    }
}
