/*
 * Builds the home screen's top tab bar. Tab 0 is fixed and hosts HomeFragment below, and the
 * server's category tabs are added after it once the tab request answers. Tapping a category tab
 * does not switch the content; it opens LeiMuActivity for that category and moves the selection
 * back to tab 0. tabList is one list shared by the tab bar, HomeFragment and the intents, and tab
 * i + 1 stands for tabList entry i.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.LeiMuActivity;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.http.HttpMethods2;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 首页的主要部分：上面是首页的类目 tab（服务器的分类），第一个 tab "精选" 是首页（HomeFragment），
 * 点其它 tab 打开那个类目的首页（LeiMuActivity）。setPagerItme 按类目 id 切到那个类目的 tab，
 * 如票务页返回的 categoryid。
 */
public class MainActivityFragment extends BaseFragment {

    private TabLayout tabs;
    /**
     * Created once and only changed in place, because HomeFragment is given this same list object
     * before the reply arrives.
     */
    private List<HomeTabBean.DataBean> tabList = new ArrayList<>();
    private Map<String, String> params;

    /**
     * HomeFragment is added before the tab request starts, so it receives tabList while still
     * empty and sees the categories only when the reply fills that same list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_activity, container, false);
        tabs = rootView.findViewById(R.id.main_tabs);
        tabs.addTab(tabs.newTab().setText("精选"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is ignored here, which also makes the select() below harmless: selecting
                // tab 0 calls this method again and falls through. Since a category tab never
                // stays selected, tapping it again opens the category again.
                if (tab.getPosition() > 0) {
                    openCategory(tab.getPosition() - 1);
                    // 类目在自己的页面打开，首页保持"精选"
                    tabs.getTabAt(0).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getChildFragmentManager().beginTransaction()
                .replace(R.id.main_content, HomeFragment.newInstance(this, 0, tabList))
                .commit();
        getHomeTabDate();
        return rootView;
    }

    /**
     * 切到 id 为 categoryId 的类目；没有这个类目时不动。
     */
    public void setPagerItme(int categoryId) {
        // Example: with tabList ids 12 and 40, categoryId 40 matches at i = 1, so tab 2 is
        // selected and the listener opens LeiMuActivity at position 1. Before the tab reply
        // arrives the list is empty and nothing happens.
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).id == categoryId) {
                tabs.getTabAt(i + 1).select();
                return;
            }
        }
    }

    private void openCategory(int position) {
        Intent intent = new Intent(getActivity(), LeiMuActivity.class);
        intent.putExtra(LeiMuActivity.ARG_TITLE, tabList.get(position).showName);
        // Passes a copy of the list, so the activity's list does not follow later changes to
        // tabList.
        intent.putExtra(LeiMuActivity.ARG_LIST, new ArrayList<>(tabList));
        intent.putExtra(LeiMuActivity.ARG_POSITION, position);
        startActivity(intent);
    }

    private void getHomeTabDate() {
        DisposableObserver<HomeTabBean> subscriber = new DisposableObserver<HomeTabBean>() {
            @Override
            public void onNext(@NonNull HomeTabBean homeTabBean) {
                // A reply whose code is not 1, or that has no data, leaves the bar as it was.
                if (homeTabBean.code == 1 && homeTabBean.data != null) {
                    // HomeFragment 持有同一个 list，所以原地更新
                    tabList.clear();
                    tabList.addAll(homeTabBean.data);
                    for (HomeTabBean.DataBean bean : tabList) {
                        // The false argument adds the tab without selecting it, so loading the
                        // tabs does not fire onTabSelected and open a category.
                        tabs.addTab(tabs.newTab().setText(bean.showName), false);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  首页Tab--onError    " + e);
            }

            @Override
            public void onComplete() {
            }
        };
        // Added to the compositeDisposable inherited from BaseFragment, so this subscription can
        // be disposed together with the fragment's others.
        compositeDisposable.add(subscriber);
        params = homeTabParams();
        HttpMethods2.getInstance().getHemoTabUrl(subscriber, params);
    }

    /**
     * 首页类目 tab 请求的参数（票务页也用它列出同样的类目）。
     */
    public static Map<String, String> homeTabParams() {
        // A new Hashtable is built on each call, so one caller's changes never reach another's
        // map; all keys and values are constants, which Hashtable requires to be non-null.
        Map<String, String> params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("isNeedChild", "0");
        params.put("isShow", "1");
        params.put("level", "3");
        params.put("parentId", "151919");
        return params;
    }
}
