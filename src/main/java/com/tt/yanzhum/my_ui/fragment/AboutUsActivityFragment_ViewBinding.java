/*
 * Connects AboutUsActivityFragment's annotated fields to views in an inflated layout and routes
 * clicks to its onViewClicked. The constructor looks up each view by id and assigns it to the
 * fragment field. For each of the three clickable rows it also keeps its own reference and
 * installs a debouncing click listener. unbind clears the fragment fields, detaches those
 * listeners and drops the references, so one instance serves a single bind and unbind cycle.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class AboutUsActivityFragment_ViewBinding implements Unbinder {
    private AboutUsActivityFragment target;

    private View view7f0901f4;
    private View view7f0901f2;
    private View view7f0901f3;

    @UiThread
    public AboutUsActivityFragment_ViewBinding(final AboutUsActivityFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the id is absent from the layout or the view
        // is not a TextView.
        target.tvAboutUsVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_us_version, "field 'tvAboutUsVersion'", TextView.class);
        // The same view is cast into the fragment field and also kept in view7f0901f4, so unbind
        // can still remove its listener after the field is nulled.
        view = Utils.findRequiredView(source, R.id.rl_about_us_update, "field 'rlAboutUsUpdate' and method 'onViewClicked'");
        target.rlAboutUsUpdate = Utils.castView(view, R.id.rl_about_us_update, "field 'rlAboutUsUpdate'", RelativeLayout.class);
        view7f0901f4 = view;
        // The debouncing listener suppresses a rapid second tap, so one quick double tap does not
        // open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us_haomai, "field 'rlAboutUsHaomai' and method 'onViewClicked'");
        target.rlAboutUsHaomai = Utils.castView(view, R.id.rl_about_us_haomai, "field 'rlAboutUsHaomai'", RelativeLayout.class);
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us_help, "field 'rlAboutUsHelp' and method 'onViewClicked'");
        target.rlAboutUsHelp = Utils.castView(view, R.id.rl_about_us_help, "field 'rlAboutUsHelp'", RelativeLayout.class);
        view7f0901f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivityFragment target = this.target;
        // Clearing target first makes any repeated unbind throw instead of touching a released
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAboutUsVersion = null;
        target.rlAboutUsUpdate = null;
        target.rlAboutUsHaomai = null;
        target.rlAboutUsHelp = null;
        target.line1 = null;

        // Listeners are detached because each anonymous listener holds the fragment, and the views
        // would otherwise keep it reachable.
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
    }
}
