/*
 * ButterKnife binding for the FAQ screen: the constructor finds the WebView and the
 * pull-to-refresh frame by id and assigns them to the fragment's fields, and unbind sets both
 * fields and the fragment reference to null.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FAQActivityFragment_ViewBinding implements Unbinder {
  private FAQActivityFragment target;

  @UiThread
  public FAQActivityFragment_ViewBinding(FAQActivityFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a WebView, so the layout must contain this
    // view.
    target.wvFaqContent = Utils.findRequiredViewAsType(source, R.id.wv_faq_content, "field 'wvFaqContent'", WebView.class);
    // Same check for the refresh frame, which must be a PtrClassicFrameLayout.
    target.ptrFrameFaq = Utils.findRequiredViewAsType(source, R.id.ptr_frame_faq, "field 'ptrFrameFaq'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivityFragment target = this.target;
    // Guards against a second unbind, since the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvFaqContent = null;
    target.ptrFrameFaq = null;
  }
}
