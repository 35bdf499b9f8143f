/*
 * Shows the balance screen by inflating fragment_mine_balance_activity, with no bound views, no
 * data and no listeners.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;

/**
 * 我的余额。
 */
public class MineBalanceActivityFragment extends BaseFragment {


    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public MineBalanceActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_balance_activity, container, false);
    }
}
