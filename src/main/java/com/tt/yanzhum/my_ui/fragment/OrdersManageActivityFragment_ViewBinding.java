/*
 * Binds the orders-management fragment's six views (tab bar, list, empty view, load-more
 * container, pull-to-refresh frame and multi-status view) from an inflated layout into the
 * fragment's fields, and clears them again. The constructor fills all the fields at once. `unbind`
 * nulls the same set and may run only once.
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

/**
 * Holds the fragment between binding and unbinding; `unbind` sets this to null to mark the binding
 * as cleared.
 */
public class OrdersManageActivityFragment_ViewBinding implements Unbinder {
  private OrdersManageActivityFragment target;

  @UiThread public OrdersManageActivityFragment_ViewBinding(OrdersManageActivityFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or has another type. The quoted string
    // names the field in that error.
    target.tabOrdersManageMainTab = Utils.findRequiredViewAsType(source, R.id.tab_orders_manage_main_tab, "field 'tabOrdersManageMainTab'", TabLayout.class);
    target.lvOrdersManageContent = Utils.findRequiredViewAsType(source, R.id.lv_orders_manage_content, "field 'lvOrdersManageContent'", ListView.class);
    // The empty view uses the framework id `android.R.id.empty`, not an app id.
    target.llEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'llEmptyView'", LinearLayout.class);
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.loadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'loadMoreListViewPtrFrame'", PtrClassicFrameLayout.class);
    target.tabOrdersManageMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.tab_orders_manage_multiplestatusview, "field 'tabOrdersManageMultiplestatusview'", MultipleStatusView.class);
  }

  @Override @CallSuper public void unbind() {
    OrdersManageActivityFragment target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrdersManageMainTab = null;
    target.lvOrdersManageContent = null;
    target.llEmptyView = null;
    target.loadMoreListViewContainer = null;
    target.loadMoreListViewPtrFrame = null;
    target.tabOrdersManageMultiplestatusview = null;
  }
}
