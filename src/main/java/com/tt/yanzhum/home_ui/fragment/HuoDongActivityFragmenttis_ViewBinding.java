/*
 * Stores the HuoDongActivityFragmenttis' web view, pull-to-refresh frame and loading layout, found
 * by id under source, in its fields. unbind sets them back to null, and because no listeners were
 * attached, nothing else needs undoing.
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

public class HuoDongActivityFragmenttis_ViewBinding implements Unbinder {
  private HuoDongActivityFragmenttis target;

  @UiThread
  public HuoDongActivityFragmenttis_ViewBinding(HuoDongActivityFragmenttis target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException, naming the field, when the id is absent or the
    // view is not of the expected class.
    target.wvHuodongContent = Utils.findRequiredViewAsType(source, R.id.wv_huodong_content, "field 'wvHuodongContent'", WebView.class);
    target.ptrFrameHuodong = Utils.findRequiredViewAsType(source, R.id.ptr_frame_huodong, "field 'ptrFrameHuodong'", PtrClassicFrameLayout.class);
    target.loading_rela = Utils.findRequiredViewAsType(source, R.id.loading_rela, "field 'loading_rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongActivityFragmenttis target = this.target;
    // Only the first unbind passes this check; it nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvHuodongContent = null;
    target.ptrFrameHuodong = null;
    target.loading_rela = null;
  }
}
