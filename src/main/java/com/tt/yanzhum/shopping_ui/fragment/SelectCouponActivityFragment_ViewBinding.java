/*
 * Connects SelectCouponActivityFragment's tab layout, coupon list and submit button to the views
 * in the inflated root. A debouncing listener passes submit clicks to onViewClicked. unbind clears
 * those fields and the listener, and a second call throws IllegalStateException.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class SelectCouponActivityFragment_ViewBinding implements Unbinder {
  private SelectCouponActivityFragment target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view2131230936;

  @UiThread
  public SelectCouponActivityFragment_ViewBinding(final SelectCouponActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.tblSelectCouponMainTab = Utils.findRequiredViewAsType(source, R.id.tbl_select_coupon_main_tab, "field 'tblSelectCouponMainTab'", TabLayout.class);
    target.lvSelectCouponContent = Utils.findRequiredViewAsType(source, R.id.lv_select_coupon_content, "field 'lvSelectCouponContent'", ListView.class);
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_select_coupon_submit, "field 'btnSelectCouponSubmit' and method 'onViewClicked'");
    target.btnSelectCouponSubmit = Utils.castView(view, R.id.btn_select_coupon_submit, "field 'btnSelectCouponSubmit'", Button.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivityFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblSelectCouponMainTab = null;
    target.lvSelectCouponContent = null;
    target.btnSelectCouponSubmit = null;

    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
