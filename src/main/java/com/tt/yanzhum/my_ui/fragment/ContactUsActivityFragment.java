/*
 * Shows an after-sales screen whose tab bar switches between three child fragments placed in the
 * R.id.fragments container. onCreateView inflates the layout, then initView builds the tabs and
 * their listener, then initFragment adds the first child, so content appears before any tab event.
 * On each selection the listener removes whichever of the other two children exist, clears all
 * three fields and adds a fresh instance for the chosen tab, so every switch rebuilds that tab's
 * content. switchContent is a separate path that hides and shows children instead of removing
 * them.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;

public class ContactUsActivityFragment extends BaseFragment {
    private TabLayout tablayout;
    private View view;
    /**
     * Last fragment passed to switchContent; a repeated switch to the same fragment is skipped by
     * comparing against it.
     */
    private Fragment mFragment = null;
    /**
     * These three hold the child currently added for each tab, or null; the tab listener reads
     * them to decide what to remove.
     */
    private ShouApplyFragment shouApplyFragment;
    private ShouApplyIngFragment shouApplyIngFragment;
    private ShouApplyRecodeFragment shouApplyRecodeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initView because that method looks up the tab bar inside this view.
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        initView();
        initFragment();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        tablayout = view.findViewById(R.id.tabs_baopin_tabs);
        tablayout.setBackgroundColor(getResources().getColor(R.color.title_black));
        // Tab order matters: the listener maps positions 0, 1 and 2 to the apply, in-progress and
        // record children.
        tablayout.addTab(tablayout.newTab().setText("售后申请"));
        tablayout.addTab(tablayout.newTab().setText("处理中"));
        tablayout.addTab(tablayout.newTab().setText("申请记录"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: with the first child showing and position 1 selected, the next branch
                // removes that first child, finds no record child, and adds a new in-progress
                // child.
                if (tab.getPosition() == 0) {
                    if (shouApplyIngFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(shouApplyIngFragment).commit();
                    }
                    if (shouApplyRecodeFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(shouApplyRecodeFragment).commit();
                    }
                    // All three fields are cleared before the new instance is made, so afterwards
                    // only the selected tab's field is non-null.
                    shouApplyFragment = null;
                    shouApplyIngFragment = null;
                    shouApplyRecodeFragment = null;
                    shouApplyFragment = ShouApplyFragment.newInstance();
                    getChildFragmentManager().beginTransaction().add(R.id.fragments, shouApplyFragment).commit();
                } else if (tab.getPosition() == 1) {
                    if (shouApplyFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(shouApplyFragment).commit();
                    }
                    if (shouApplyRecodeFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(shouApplyRecodeFragment).commit();
                    }
                    shouApplyFragment = null;
                    shouApplyIngFragment = null;
                    shouApplyRecodeFragment = null;
                    shouApplyIngFragment = ShouApplyIngFragment.newInstance();
                    getChildFragmentManager().beginTransaction().add(R.id.fragments, shouApplyIngFragment).commit();
                } else if (tab.getPosition() == 2) {
                    if (shouApplyFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(shouApplyFragment).commit();
                    }
                    if (shouApplyIngFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(shouApplyIngFragment).commit();
                    }
                    shouApplyFragment = null;
                    shouApplyIngFragment = null;
                    shouApplyRecodeFragment = null;
                    shouApplyRecodeFragment = ShouApplyRecodeFragment.newInstance();
                    getChildFragmentManager().beginTransaction().add(R.id.fragments, shouApplyRecodeFragment).commit();
                }
            }

            // Nothing happens on unselect; the removal is done by the next selection instead.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so its child is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Needed because the first tab is already selected when the listener is attached, so no
     * selection event adds its content.
     */
    private void initFragment() {
        shouApplyFragment = ShouApplyFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.fragments, shouApplyFragment).commit();
    }

    /**
     * Hides from, then adds to on first use or shows it if already added, all in one transaction;
     * from stays attached but hidden.
     */
    public void switchContent(Fragment from, Fragment to) {
        // A repeat call with the same target builds no transaction.
        if (mFragment != to) {
            mFragment = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                // 隐藏当前的fragment，add下一个到Activity中
                transaction.hide(from).add(R.id.fragments, to).commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(from).show(to).commit();
            }
        }
    }
}
