/*
 * Shows a two-pane product category browser: a left list of categories and a right panel of
 * sub-categories for the selected one. onCreateView inflates the layout, binds the views, starts
 * the left-list request and then installs the toolbar. When the left list arrives, its first entry
 * drives one right-panel request, and each later tap on a left item issues another one that
 * replaces the right adapter. Both requests rebuild the shared params map and register their
 * observers in the inherited compositeDisposable. onResume and the search click only send tracking
 * calls, and the search click also opens SearchActivity.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.home_ui.adapter.ClassLeftAdapter;
import com.tt.yanzhum.home_ui.adapter.ClassRightAdapter;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.home_ui.bean.NewRight;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ClassFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout line;
    private RecyclerView class_recycler_left, class_recycler_right;
    private ClassLeftAdapter classLeftAdapter;
    private ClassRightAdapter classRightAdapter;
    /**
     * Shared by both requests and replaced with a new Hashtable on each call; since Hashtable
     * rejects nulls, every value put into it must be non-null.
     */
    private Map<String, String> params;
    private View inflate;
    private TextView tv_toolbar_search;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in a field because initView and initToolbar look up their children
        // from it after this returns.
        inflate = inflater.inflate(R.layout.class_layout, container, false);

        // initView must run before initDate because the response callbacks set adapters on the
        // recycler views it assigns.
        initView();
        initDate();
        initToolbar();
        return inflate;
    }

    public Toolbar initToolbar() {
        // The host must be an AppCompatActivity or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        Toolbar mToolbar = inflate.findViewById(R.id.toolbar);
        activity.setSupportActionBar(mToolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//设置Toolbar上显示返回按钮
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon forwards to the activity's back handling rather than popping
                // this fragment directly.
                getActivity().onBackPressed();
            }
        });
        return mToolbar;
    }


    private void initView() {
        line = inflate.findViewById(R.id.line);
        line.setBackgroundColor(getResources().getColor(R.color.title_black));
        class_recycler_left = inflate.findViewById(R.id.class_recycler_left);
        tv_toolbar_search = inflate.findViewById(R.id.tv_toolbar_search);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        class_recycler_left.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager_two = new LinearLayoutManager(getActivity());
        class_recycler_right = inflate.findViewById(R.id.class_recycler_right);
        class_recycler_right.setBackgroundColor(getResources().getColor(R.color.title_black));
        class_recycler_right.setLayoutManager(linearLayoutManager_two);
        tv_toolbar_search.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Two tracking calls per resume, each passing an event kind, this class's name, an
        // endpoint path and a label.
        PublicRequestHttp.getMessag_eDate(activity, "pv", getClass().getName(), "v1/portal/common/goods/category/list", "", "index");

        PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v1/common/bottom/menu", "", "categories");

    }

    private void initDate() {
        getHomeTabDate();
    }

    private void getHomeTabDate() {
        // Left-list observer: code 1 is treated as success and anything else is reported along
        // with the response message.
        DisposableObserver<HomeTabBean> subscriber = new DisposableObserver<HomeTabBean>() {
            @Override
            public void onNext(@NonNull HomeTabBean homeTabBean) {
                LogUtil.s("  分类--date    " + homeTabBean.data);
                if (homeTabBean.code == 1) {
                    List<HomeTabBean.DataBean> data = homeTabBean.data;
                    // A new adapter is built for each successful response, so the selection
                    // position starts fresh each time.
                    classLeftAdapter = new ClassLeftAdapter(getActivity(), ClassFragment.this, data);
                    class_recycler_left.setAdapter(classLeftAdapter);
                    // The right panel is filled once from the first category; an empty data list
                    // leaves it unloaded.
                    if (!data.isEmpty()) {
                        getHomeRightTabDate("" + data.get(0).id);
                    }
                    classLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Marks the tapped row, redraws the whole left list, and then asks for
                            // that category's children. A new request is started on every tap. If
                            // responses overlap, whichever arrives last sets the right adapter.
                            classLeftAdapter.setSelectPos(position);
                            classLeftAdapter.notifyDataSetChanged();
                            // The id becomes a string by concatenation, for example id 42 gives
                            // "42", which is then sent as parentId.
                            getHomeRightTabDate("" + data.get(position).id);

                        }
                    });
                } else {
                    // The error report reads the params field when the callback fires, so it sends
                    // whichever map was built most recently.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/common/goods/category/list", params, homeTabBean.message);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/common/goods/category/list", params, e.getMessage());
                LogUtil.s("  分类--onError    ");
                e.printStackTrace();
                LogUtil.s("  分类--onError    ");
            }

            @Override
            public void onComplete() {
                LogUtil.s("  首页Tab--onComplete    ");
            }

            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  分类--onStart    ");
            }
        };
        // Registered before the request starts, so the observer is held in the inherited
        // disposable set for the whole call.
        compositeDisposable.add(subscriber);
        params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("isNeedChild", "0");
        params.put("isShow", "1");
        // The left list requests level 3 categories without children under a fixed parent id.
        params.put("level", "3");
        params.put("parentId", "151919");
        HttpMethods2.getInstance().getHemoTabUrl(subscriber, params);
    }


    private void getHomeRightTabDate(String parentId) {
        DisposableObserver<HttpResult<List<NewRight>>> subscriber = new DisposableObserver<HttpResult<List<NewRight>>>() {
            @Override
            public void onNext(@NonNull HttpResult<List<NewRight>> homeTabBean) {
                // A result that is not OK leaves the current right adapter in place and is not
                // reported, unlike the left-list failure path.
                if (homeTabBean.isOk()) {
                    List<NewRight> data = homeTabBean.getData();
                    classRightAdapter = new ClassRightAdapter(getActivity(), data);
                    class_recycler_right.setAdapter(classRightAdapter);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  分类--onError    ");
                e.printStackTrace();
                LogUtil.s("  分类--onError    ");
            }

            @Override
            public void onComplete() {
                LogUtil.s("  首页Tab--onComplete    ");
            }

            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  分类--onStart    ");
            }
        };
        compositeDisposable.add(subscriber);
        params = new Hashtable<>();
        params.put("clientType", "android");
        // The right panel asks for level 4 entries with children included, filtered by the
        // category id the caller passes in.
        params.put("isNeedChild", "1");
        params.put("isShow", "1");
        params.put("level", "4");
        params.put("parentId", parentId);
        HttpMethods2.getInstance().getHemoTabUrls(subscriber, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the search text view is registered with this listener, so any other id falls
        // through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.tv_toolbar_search:
                // The tracking call is made before startActivity, so it goes out even if launching
                // the search screen fails.
                PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/goods/category/search", "", "search");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }
}
