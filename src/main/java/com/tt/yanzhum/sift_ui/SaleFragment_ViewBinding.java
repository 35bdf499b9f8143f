/*
 * Looks up the sale screen's five views by id when constructed and stores them in the fragment's
 * fields. unbind later clears those fields and the held fragment, so a binding can be unbound only
 * once.
 */
package com.tt.yanzhum.sift_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the sale page's view fields to the views found under source; it has no click handlers.
 */
public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  @UiThread
  public SaleFragment_ViewBinding(SaleFragment target, View source) {
    // The fragment is kept only so unbind can null its fields afterwards.
    this.target = target;

    // A missing id or a view of another type throws here, naming the field.
    target.wvSaleContent = Utils.findRequiredViewAsType(source, R.id.wv_sale_content, "field 'wvSaleContent'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ptrFrameSale = Utils.findRequiredViewAsType(source, R.id.ptr_frame_sale, "field 'ptrFrameSale'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views, so they are not held
    // after unbinding.
    target.wvSaleContent = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ptrFrameSale = null;
  }
}
