/*
 * Connects the coupon fragment's tab layout, list view and empty-view container to its fields by
 * id, failing if any is missing or has the wrong type. unbind clears those three fields again. It
 * may be called once; a second call throws because target is already null.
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

public class CouponManagementActivityFragment_ViewBinding implements Unbinder {
  private CouponManagementActivityFragment target;

  @UiThread
  public CouponManagementActivityFragment_ViewBinding(CouponManagementActivityFragment target,
                                                      View source) {
    this.target = target;

    target.tblCouponManagementMainTab = Utils.findRequiredViewAsType(source, R.id.tbl_coupon_management_main_tab, "field 'tblCouponManagementMainTab'", TabLayout.class);
    target.lvCouponManagementContent = Utils.findRequiredViewAsType(source, R.id.lv_coupon_management_content, "field 'lvCouponManagementContent'", ListView.class);
    // android.R.id.empty is a platform id, so the layout must give the empty container exactly
    // that id.
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponManagementActivityFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblCouponManagementMainTab = null;
    target.lvCouponManagementContent = null;
    target.empty = null;
  }
}
