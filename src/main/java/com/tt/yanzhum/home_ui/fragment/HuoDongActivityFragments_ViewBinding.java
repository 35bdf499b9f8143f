/*
 * Finds the HuoDongActivityFragments' web view, pull-to-refresh frame and go_open layout under
 * source and stores them in its fields; unbind nulls the same three again. No click handlers are
 * attached, so there are no listeners to remove.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HuoDongActivityFragments_ViewBinding implements Unbinder {
  private HuoDongActivityFragments target;

  @UiThread
  public HuoDongActivityFragments_ViewBinding(HuoDongActivityFragments target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type.
    target.wvHuodongContent = Utils.findRequiredViewAsType(source, R.id.wv_huodong_content, "field 'wvHuodongContent'", WebView.class);
    target.ptrFrameHuodong = Utils.findRequiredViewAsType(source, R.id.ptr_frame_huodong, "field 'ptrFrameHuodong'", PtrClassicFrameLayout.class);
    target.go_open = Utils.findRequiredViewAsType(source, R.id.go_open, "field 'go_open'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongActivityFragments target = this.target;
    // target is cleared before the fields, so a repeated unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvHuodongContent = null;
    target.ptrFrameHuodong = null;
    target.go_open = null;
  }
}
