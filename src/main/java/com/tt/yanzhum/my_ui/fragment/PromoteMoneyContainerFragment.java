/*
 * Hosts a three-tab pager (commission, commission orders, commission ranking) inside its own view.
 * `onCreateView` inflates the layout, attaches a `FragmentPagerAdapter` built on the child
 * fragment manager, and links the `TabLayout` to the pager. Tab titles come from `getPageTitle`.
 * The adapter creates each page fragment on first request and keeps it in a field of this
 * fragment.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tt.yanzhum.R;

/**
 * 推广佣金
 */
public class PromoteMoneyContainerFragment extends android.support.v4.app.Fragment {

    View mRootView;
    ViewPager mViewPager;
    SectionsPagerAdapter mSectionsPagerAdapter;
    Context mContext;

    /**
     * Lazily created page instances, filled by `getItem`; each stays null until its tab is first
     * requested.
     */
    PromoteMoneyActivityFragment promoteMoneyActivityFragment;
    PromoteOrdersActivityFragment promoteOrdersActivityFragment;
    PromoteRankingActivityFragment promoteRankingActivityFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_promote_money_container, container, false);
        // The pager uses the child fragment manager, so the page
        // fragments are owned by this fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
          /*加载内容*/
        mViewPager = (ViewPager) mRootView.findViewById(R.id.container);
        // The adapter must be set before `setupWithViewPager`, because the tab layout builds its
        // tabs from the adapter's count and titles.
        mViewPager.setAdapter(mSectionsPagerAdapter);
          /*设置tab和ViewPager联动*/
        TabLayout tabLayout = (TabLayout)mRootView.findViewById(R.id.tabl_promote_money_container);
        // The tabs take their labels from `getPageTitle`, and selecting a tab switches the pager
        // page, and vice versa.
        tabLayout.setupWithViewPager(mViewPager);

        return mRootView;
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the cached instance for a position, creating it on first use. Position 1, for
         * example, creates `PromoteOrdersActivityFragment` once and then returns that same object.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (promoteMoneyActivityFragment == null) {
                        promoteMoneyActivityFragment = new PromoteMoneyActivityFragment();
                    }
                    return promoteMoneyActivityFragment;
                case 1:
                    if (promoteOrdersActivityFragment == null) {
                        promoteOrdersActivityFragment = new PromoteOrdersActivityFragment();
                    }
                    return promoteOrdersActivityFragment;
                case 2:
                    if (promoteRankingActivityFragment == null) {
                        promoteRankingActivityFragment = new PromoteRankingActivityFragment();
                    }
                    return promoteRankingActivityFragment;
                // Any position outside 0–2 falls back to the commission page.
                default:
                    if (promoteMoneyActivityFragment == null) {
                        promoteMoneyActivityFragment = new PromoteMoneyActivityFragment();
                    }
                    return promoteMoneyActivityFragment;
            }
        }

        /**
         * This count must match the cases handled in `getItem` and `getPageTitle`.
         */
        @Override
        public int getCount() {
            //一共三个页面
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //通过重写这个方法，定义标题
            switch (position) {
                case 0:
                    return "佣金";
                case 1:
                    return "提成订单";
                case 2:
                    return "佣金排行";
            }
            // Positions without a case get no title, so their tab would show no label.
            return null;
        }
    }
}
