/*
 * Shows a static layout and reports a page view each time the fragment becomes visible.
 * onCreateView only inflates the layout without attaching it. onResume sends a "pv" event through
 * PublicRequestHttp, tagged with this class's name and two empty arguments.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.utils.PublicRequestHttp;

public class AboutHaoMaiActivityFragment extends BaseFragment {
    private static final String TAG = "AboutHaoMaiFragment";

    public AboutHaoMaiActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_about_hao_mai, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once per creation, so coming back to this screen records
        // another view.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "", "");
    }
}
