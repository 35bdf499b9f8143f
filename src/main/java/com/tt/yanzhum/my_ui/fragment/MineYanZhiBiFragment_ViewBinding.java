/*
 * Binds MineYanZhiBiFragment's six view fields to the views with matching ids in the inflated
 * layout, and clears them again later. ButterKnife.bind in the fragment's onCreateView creates
 * this object, the fragment keeps it as its Unbinder, and onDestroyView calls unbind.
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

import com.classic.common.MultipleStatusView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MineYanZhiBiFragment_ViewBinding implements Unbinder {
  private MineYanZhiBiFragment target;

  @UiThread
  public MineYanZhiBiFragment_ViewBinding(MineYanZhiBiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.tabOrdersManageMainTab = Utils.findRequiredViewAsType(source, R.id.tab_orders_manage_main_tab, "field 'tabOrdersManageMainTab'", TabLayout.class);
    target.lvOrdersManageContent = Utils.findRequiredViewAsType(source, R.id.lv_orders_manage_content, "field 'lvOrdersManageContent'", ListView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'llEmptyView'", LinearLayout.class);
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.loadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'loadMoreListViewPtrFrame'", PtrClassicFrameLayout.class);
    target.tabOrdersManageMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.tab_orders_manage_multiplestatusview, "field 'tabOrdersManageMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineYanZhiBiFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.tabOrdersManageMainTab = null;
    target.lvOrdersManageContent = null;
    target.llEmptyView = null;
    target.loadMoreListViewContainer = null;
    target.loadMoreListViewPtrFrame = null;
    target.tabOrdersManageMultiplestatusview = null;
  }
}
