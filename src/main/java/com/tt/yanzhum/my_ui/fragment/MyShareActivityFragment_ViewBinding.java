/*
 * Binds the views of MyShareActivityFragment's layout into its fields and routes clicks on the
 * delete text to the fragment's onViewClicked. The constructor looks up each view by id under
 * source and fails if a view is missing or of the wrong type. unbind reverses the work: it nulls
 * every bound field and detaches the click listener. unbind may run only once per binding.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyShareActivityFragment_ViewBinding implements Unbinder {
    private MyShareActivityFragment target;

    /**
     * Keeps the delete view in its own field so unbind can still remove its click listener after
     * the fragment's tvShareDel field has been nulled.
     */
    private View view2131232372;

    @UiThread
    public MyShareActivityFragment_ViewBinding(final MyShareActivityFragment target, View source) {
        this.target = target;

        View view;
        target.lvShareContent = Utils.findRequiredViewAsType(source, R.id.lv_share_content, "field 'lvShareContent'", ListView.class);
        target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.ptrFrameShare = Utils.findRequiredViewAsType(source, R.id.ptr_frame_share, "field 'ptrFrameShare'", PtrClassicFrameLayout.class);
        // Looks up the framework id android.R.id.empty rather than an app id, so the layout must
        // give this LinearLayout that id.
        target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
        target.chbShareSelectAll = Utils.findRequiredViewAsType(source, R.id.chb_share_select_all, "field 'chbShareSelectAll'", CheckBox.class);
        // The view is found as a plain View first because it needs both the field cast and the
        // click listener; the message names both in case the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_share_del, "field 'tvShareDel' and method 'onViewClicked'");
        target.tvShareDel = Utils.castView(view, R.id.tv_share_del, "field 'tvShareDel'", TextView.class);
        view2131232372 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so rapid taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlShareBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_share_bottom_container, "field 'rlShareBottomContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShareActivityFragment target = this.target;
        // target is cleared on the first unbind, so a second call finds it null and throws instead
        // of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvShareContent = null;
        target.loadMoreListViewContainer = null;
        target.ptrFrameShare = null;
        target.empty = null;
        target.chbShareSelectAll = null;
        target.tvShareDel = null;
        target.rlShareBottomContainer = null;

        view2131232372.setOnClickListener(null);
        view2131232372 = null;
    }
}
