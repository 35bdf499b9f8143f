/*
 * Fills the fragment's four @BindView fields from the inflated layout and sets them back to null
 * on unbind. findRequiredViewAsType throws when an id is missing or its view has another type, so
 * the layout must contain all four views. unbind may run only once per binding.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

public class ShouApplyIngFragment_ViewBinding implements Unbinder {
    private ShouApplyIngFragment target;

    @UiThread
    public ShouApplyIngFragment_ViewBinding(ShouApplyIngFragment target, View source) {
        this.target = target;

        target.gvhfHomepageContent = Utils.findRequiredViewAsType(source, R.id.gvhf_homepage_content, "field 'gvhfHomepageContent'", ListView.class);
        target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreListViewContainer.class);
        target.ptrFrameHomepage = Utils.findRequiredViewAsType(source, R.id.ptr_frame_homepage, "field 'ptrFrameHomepage'", PtrClassicRefreshLayout.class);
        target.no_date = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'no_date'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouApplyIngFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvhfHomepageContent = null;
        target.loadMoreGridViewContainer = null;
        target.ptrFrameHomepage = null;
        target.no_date = null;
    }
}
