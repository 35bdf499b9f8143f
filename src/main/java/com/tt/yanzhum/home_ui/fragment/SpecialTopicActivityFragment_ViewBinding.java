/*
 * Wires four views found under a source view into fields of a SpecialTopicActivityFragment, then
 * clears them on unbind. The constructor must run first, and unbind may run only once per binding.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.ScrollCallbackWebView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SpecialTopicActivityFragment_ViewBinding implements Unbinder {
  private SpecialTopicActivityFragment target;

  @UiThread
  public SpecialTopicActivityFragment_ViewBinding(SpecialTopicActivityFragment target,
      View source) {
    this.target = target;

    // Each lookup uses the id to find the view and casts it to the given class, failing if it is
    // absent or of another type. The quoted text names the field in that error.
    target.ptrFrameSpecialTopic = Utils.findRequiredViewAsType(source, R.id.ptr_frame_special_topic, "field 'ptrFrameSpecialTopic'", PtrClassicFrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wvSpecialTopicContent = Utils.findRequiredViewAsType(source, R.id.wv_special_topic_content, "field 'wvSpecialTopicContent'", ScrollCallbackWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTopicActivityFragment target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views.
    target.ptrFrameSpecialTopic = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.wvSpecialTopicContent = null;
  }
}
