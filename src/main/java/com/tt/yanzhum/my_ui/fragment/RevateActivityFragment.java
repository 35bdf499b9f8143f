/*
 * Hosts two rebate pages, a summary and an order list, in a ViewPager with tabs. onCreateView
 * inflates the layout, binds it with ButterKnife and then calls init. init attaches a pager
 * adapter and links a TabLayout, which takes its tab titles from the adapter. The adapter creates
 * each page fragment on first request and caches it in this fragment's fields.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;

/**
 * 返利
 */
public class RevateActivityFragment extends Fragment {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Set in init by findViewById, not by the ButterKnife binding.
     */
    ViewPager mViewPager;

    Revate1ActivityFragment        revate1ActivityFragment;
    RevateOrderActivityFragment revateOrderActivityFragment;


    private View  inflate;
    /**
     * Unbinder returned by ButterKnife.bind.
     */
    private Unbinder bind;
    private Activity activity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.content_fragment_revate, container, false);
        // Binding runs before init, so any bound fields are ready when init runs.
        bind = ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        // The adapter uses this fragment's child fragment manager, so the pages are kept by this
        // fragment and not by the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager = inflate.findViewById(R.id.revate_container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabl_promote_money_container = inflate.findViewById(R.id.tabl_promote_money_container);
        // Creates one tab for each page, titled by getPageTitle, and keeps the selected tab and
        // the shown page in step.
        tabl_promote_money_container.setupWithViewPager(mViewPager);
    }


    /**
     * Declared as an inner class so getItem can read and fill the outer fragment's cached page
     * fields.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Returns the cached page for a position, creating it if needed; any position other than 1
         * gets the summary page.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    if (revate1ActivityFragment == null) {
                        revate1ActivityFragment = new Revate1ActivityFragment();
                    }
                    fragment = revate1ActivityFragment;
                    break;
                case 1:
                    if (revateOrderActivityFragment == null) {
                        revateOrderActivityFragment = new RevateOrderActivityFragment();
                    }
                    fragment = revateOrderActivityFragment;
                    break;
                default:
                    if (revate1ActivityFragment == null) {
                        revate1ActivityFragment = new Revate1ActivityFragment();
                    }
                    fragment = revate1ActivityFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the cases handled in getItem and getPageTitle; the pager asks only for
            // positions 0 and 1.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "返利";
                case 1:
                    return "返利订单";
            }
            // Any position without a case has no title.
            return null;
        }
    }
}
