/*
 * Connects a PaySuccessActivityFragment to four views from its layout, each found by id,
 * type-checked and stored in a fragment field. No click listeners are set, so unbind only has to
 * clear those fields. unbind works once and throws IllegalStateException on a second call.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PaySuccessActivityFragment_ViewBinding implements Unbinder {
  private PaySuccessActivityFragment target;

  @UiThread
  public PaySuccessActivityFragment_ViewBinding(PaySuccessActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so a
    // mismatched layout fails here rather than later.
    target.gvhfPaySuccessContent = Utils.findRequiredViewAsType(source, R.id.gvhf_pay_success_content, "field 'gvhfPaySuccessContent'", GridViewWithHeaderAndFooter.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreGridViewContainer.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.fabPaySuccessBackTop = Utils.findRequiredViewAsType(source, R.id.fab_pay_success_back_top, "field 'fabPaySuccessBackTop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivityFragment target = this.target;
    // A null target means an earlier unbind already ran, so this call has nothing left to release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvhfPaySuccessContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrame = null;
    target.fabPaySuccessBackTop = null;
  }
}
