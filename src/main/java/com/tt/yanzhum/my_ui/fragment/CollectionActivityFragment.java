/*
 * Shows the collected goods in a ListView filtered by the selected tab, and keeps the tab texts
 * showing the count for each kind. The tag field, set from the selected tab, and the page counter
 * feed getCollectList. Tab changes, pull-to-refresh and load-more all reach it, and its observer
 * fills collectionList, the list CollectionAdapter reads. getCollectNum runs when the view is
 * created and again after each delete. Edit mode shows the checkboxes and the delete bar, and
 * deleting sends the checked sku ids through getCollectDel, which then reloads both the counts and
 * the list.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.CollectionAdapter;
import com.tt.yanzhum.my_ui.adapter.TrackExAdapter;
import com.tt.yanzhum.my_ui.bean.Collection;
import com.tt.yanzhum.my_ui.bean.CollectionNum;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 我的收藏: the collected goods, all of them or those on promotion (tabs with their counts), with
 * pull-to-refresh, paged load-more (10 a page) and an edit mode for deleting selected goods.
 */
public class CollectionActivityFragment extends BaseFragment {

    /**
     * Tag for the Logger output of a failed count request.
     */
    private static final String TAG = "CollectionFragment";
    /**
     * Tags of the two tabs, sent as "tag" with the list request.
     */
    static final String TAG_ALL = "all";
    static final String TAG_CUXIAO = "cuxiao";

    @BindView(R.id.tbl_collection_main_tab)
    TabLayout tblCollectionMainTab;
    @BindView(R.id.lv_collection_content)
    ListView lvCollectionContent;
    @BindView(R.id.chb_collection_select_all)
    CheckBox chbCollectionSelectAll;
    @BindView(R.id.tv_collection_del)
    TextView tvCollectionDel;
    @BindView(R.id.rl_collection_bottom_container)
    RelativeLayout rlCollectionBottomContainer;
    @BindView(android.R.id.empty)
    LinearLayout empty;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.ptr_frame_collection)
    PtrClassicFrameLayout ptrFrameCollection;

    Context mContext;
    View mRootView;
    Unbinder unbinder;
    CollectionAdapter collectionAdapter;
    /**
     * Backing list shared with CollectionAdapter; item clicks index into it by position.
     */
    List<Collection> collectionList = new ArrayList<>();
    /**
     * Tab tag sent with each list request; only the tab listener changes it.
     */
    String tag = TAG_ALL;
    /**
     * The page the next list request asks for. Load-more raises it first, a failed later page
     * lowers it back, and reload sets it to 1.
     */
    int page = 1;
    /**
     * Parameters of the most recently built list or delete request. The failure reports in both
     * observers read this field when the answer comes.
     */
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_collection, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        // Counts and list are separate requests, so the tab texts and the list fill in
        // independently of each other.
        getCollectNum();
        getCollectList();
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
        // Reports a page view for the collection endpoint on every resume.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.goodsCollect/index", "");
    }

    private void init() {
        // Tab order matters, because getCollectNum writes the counts into tabs 0 and 1 by index.
        tblCollectionMainTab.addTab(tblCollectionMainTab.newTab().setText("全部").setTag(TAG_ALL));
        tblCollectionMainTab.addTab(tblCollectionMainTab.newTab().setText("特价").setTag(TAG_CUXIAO));
        // The listener is added after the tabs. Adding the first tab selects it, and that
        // selection therefore does not start a second list request on top of the one made in
        // onCreateView.
        tblCollectionMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tag = (String) tab.getTag();
                // Every tab switch starts that tab from page 1; reselecting the current tab does
                // nothing.
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ptrFrameCollection.setLoadingMinTime(1000);
        ptrFrameCollection.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the list itself, so a pull only starts a refresh when the list is scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvCollectionContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reload();
            }
        });
        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Puts the load-more footer in its starting state by passing not-empty and more-to-come,
        // as reload does.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Raised before the request and lowered again by the error handler if this page
                // fails. Example: page 3 fails, page returns to 2, and the next scroll asks for 3
                // again.
                page++;
                getCollectList();
            }
        });

        collectionAdapter = new CollectionAdapter(mContext, collectionList);
        // CollectionAdapter takes the same listener type as the footprint adapter. Each checkbox
        // change recomputes select-all from the whole list.
        collectionAdapter.setOnCheckedChangeListener(new TrackExAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chbCollectionSelectAll.setChecked(isAllChecked());
            }
        });
        lvCollectionContent.setAdapter(collectionAdapter);
        lvCollectionContent.setEmptyView(empty);
        lvCollectionContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // position is used directly as the index into collectionList, the list the adapter
                // shows.
                intent.putExtra("sku_id", collectionList.get(position).getSku_id());
                startActivity(intent);
            }
        });
        chbCollectionSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the click has toggled the box, so its new state is copied to every
                // good.
                for (Collection collection : collectionList) {
                    collection.setChecked(chbCollectionSelectAll.isChecked());
                }
                collectionAdapter.notifyDataSetChanged();
            }
        });
        // Hidden until edit mode is turned on from the menu.
        rlCollectionBottomContainer.setVisibility(View.GONE);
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
            boolean edit = !collectionAdapter.isEdit();
            collectionAdapter.setEdit(edit);
            collectionAdapter.notifyDataSetChanged();
            rlCollectionBottomContainer.setVisibility(edit ? View.VISIBLE : View.GONE);
            item.setTitle(edit ? "完成" : "编辑");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 删除: the selected goods, their sku ids joined by commas.
     */
    @OnClick(R.id.tv_collection_del)
    public void onViewClicked(View view) {
        StringBuilder skuIds = new StringBuilder();
        for (Collection collection : collectionList) {
            if (collection.isChecked()) {
                // Ids follow the list order. Example: checked goods 5 and 9 give "5,9".
                skuIds.append(skuIds.length() == 0 ? "" : ",").append(collection.getSku_id());
            }
        }
        // With nothing checked, only the toast is shown and no request is sent.
        if (skuIds.length() == 0) {
            Toast.makeText(mContext, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        getCollectDel(skuIds.toString());
    }

    private boolean isAllChecked() {
        for (Collection collection : collectionList) {
            if (!collection.isChecked()) {
                return false;
            }
        }
        // Reached only when no good is unchecked. An empty list gives false, so select-all stays
        // unticked with nothing shown.
        return !collectionList.isEmpty();
    }

    /**
     * Loads the current tab again from its first page.
     */
    private void reload() {
        page = 1;
        // Resets the footer so load-more can fire again after the previous list had reached its
        // end.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        getCollectList();
    }

    /**
     * 收藏数量: shown in the tab texts, e.g. "全部(29)".
     */
    private void getCollectNum() {
        DisposableObserver<HttpResult<CollectionNum>> observer = new DisposableObserver<HttpResult<CollectionNum>>() {
            @Override
            public void onNext(@NonNull HttpResult<CollectionNum> s) {
                if (s.isOk()) {
                    // Locale.CHINA fixes how %d formats the number. Example: all_num 29 and
                    // cuxiao_num 3 give "全部(29)" and "特价(3)".
                    tblCollectionMainTab.getTabAt(0).setText(String.format(Locale.CHINA, "全部(%d)", s.getData().getAll_num()));
                    tblCollectionMainTab.getTabAt(1).setText(String.format(Locale.CHINA, "特价(%d)", s.getData().getCuxiao_num()));
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed count request is only logged, and the tabs keep their previous texts.
                Logger.t(TAG).d("getCollectNum onError() called with: e = [" + e + "]");
            }

            @Override
            public void onComplete() {
            }
        };
        // A local map, so the count request leaves the shared params of the list and delete
        // requests untouched.
        Map<String, String> map = new Hashtable<>();
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCollectNumByTag(observer, map);
        compositeDisposable.add(observer);
    }

    /**
     * 收藏列表: page 1 replaces the list, later pages are appended; a page of fewer than 10 is
     * the last.
     */
    private void getCollectList() {
        // Captures the page this request is for, because page may change before the answer
        // arrives. The replace-or-append choice and the rollback use this copy.
        final int requested = page;
        DisposableObserver<HttpResult<List<Collection>>> observer = new DisposableObserver<HttpResult<List<Collection>>>() {
            @Override
            public void onNext(@NonNull HttpResult<List<Collection>> s) {
                // Stops the refresh header on every answer, whether ok or not.
                ptrFrameCollection.refreshComplete();
                if (s.isOk()) {
                    if (requested == 1) {
                        // Cleared only when the first page's answer arrives, so the old goods stay
                        // on screen during a reload or tab switch.
                        collectionList.clear();
                    }
                    // A null data field counts as an empty page, which also ends load-more because
                    // 0 is under 10.
                    List<Collection> data = s.getData() == null ? new ArrayList<Collection>() : s.getData();
                    collectionList.addAll(data);
                    collectionAdapter.notifyDataSetChanged();
                    chbCollectionSelectAll.setChecked(isAllChecked());
                    // Passes whether the list is empty and whether this page was full. Example: 10
                    // goods then 7 goods lets page 2 load and stops there.
                    loadMoreListViewContainer.loadMoreFinish(collectionList.isEmpty(), data.size() >= 10);
                } else {
                    // A non-ok answer is reported with the endpoint, the last built params and the
                    // server message, then passed to the shared result handler.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/index", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/index", params, e.getMessage());
                ptrFrameCollection.refreshComplete();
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
        // A new map for each request, also kept in params for the failure reports. Hashtable
        // refuses null values, so the token, tag and version must be non-null.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("tag", tag);
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCollectList(observer, params);
        // Kept in compositeDisposable from BaseFragment together with the fragment's other
        // requests.
        compositeDisposable.add(observer);
    }

    /**
     * 删除收藏: on success the counts and the current tab are loaded again.
     */
    private void getCollectDel(String skuIds) {
        DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            public void onNext(@NonNull HttpResult<String> s) {
                if (s.isOk()) {
                    MyToast.makeText(mContext, "删除成功", true, 0).show();
                    // Both the counts and the current tab's list are requested again, and the list
                    // restarts at page 1.
                    getCollectNum();
                    reload();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/del", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/del", params, e.getMessage());
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // The delete endpoint takes "sku_ids", as the product page sends it.
        params.put("sku_ids", skuIds);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCollectDel(observer, params);
        compositeDisposable.add(observer);
    }
}
