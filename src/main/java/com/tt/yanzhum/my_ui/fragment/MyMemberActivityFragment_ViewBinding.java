/*
 * Binds views from a member fragment's layout into the fields of MyMemberActivityFragment, and
 * clears them on unbind. The constructor looks up each view by id in the given root and casts it
 * with Butter Knife's findRequiredViewAsType, which fails with the quoted field description if the
 * view is missing or of another type.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyMemberActivityFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * released.
     */
    private MyMemberActivityFragment target;

    @UiThread
    public MyMemberActivityFragment_ViewBinding(MyMemberActivityFragment target, View source) {
        this.target = target;

        target.tblMyMemberMainTab = Utils.findRequiredViewAsType(source, R.id.tbl_my_member_main_tab, "field 'tblMyMemberMainTab'", TabLayout.class);
        target.llMyMemberTitle = Utils.findRequiredViewAsType(source, R.id.ll_my_member_title, "field 'llMyMemberTitle'", LinearLayout.class);
        target.lvMyMemberContent = Utils.findRequiredViewAsType(source, R.id.lv_my_member_content, "field 'lvMyMemberContent'", ListView.class);
        target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.ptrFrameMyMember = Utils.findRequiredViewAsType(source, R.id.ptr_frame_my_member, "field 'ptrFrameMyMember'", PtrClassicFrameLayout.class);
        // Uses the platform id android.R.id.empty, so the layout must give the empty-state
        // container that framework id.
        target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMemberActivityFragment target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tblMyMemberMainTab = null;
        target.llMyMemberTitle = null;
        target.lvMyMemberContent = null;
        target.loadMoreListViewContainer = null;
        target.ptrFrameMyMember = null;
        target.empty = null;
    }
}
