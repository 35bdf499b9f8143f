/*
 * Wires PrivacyHuoDongActivityFragment to its layout. The constructor looks up four views under
 * source, stores them in the fragment's fields and routes clicks on the back and share images to
 * the fragment's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PrivacyHuoDongActivityFragment_ViewBinding implements Unbinder {
  private PrivacyHuoDongActivityFragment target;

  private View imageviewBackView;
  private View imageviewShareView;

  @UiThread
  public PrivacyHuoDongActivityFragment_ViewBinding(final PrivacyHuoDongActivityFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing under source, and castView fails when the view
    // is not an ImageView. A layout change therefore shows up at bind time rather than as a null
    // later.
    View view;
    view = Utils.findRequiredView(source, R.id.imageview_back, "field 'imageviewBack' and method 'onViewClicked'");
    target.imageviewBack = Utils.castView(view, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
    imageviewBackView = view;
    // DebouncingOnClickListener lets quick repeated taps through as a single click. The view is
    // kept in a field so that unbind can remove this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_share, "field 'imageviewShare' and method 'onViewClicked'");
    target.imageviewShare = Utils.castView(view, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
    imageviewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wvHuodongContent = Utils.findRequiredViewAsType(source, R.id.wv_huodong_content, "field 'wvHuodongContent'", WebView.class);
    target.ptrFrameHuodong = Utils.findRequiredViewAsType(source, R.id.ptr_frame_huodong, "field 'ptrFrameHuodong'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyHuoDongActivityFragment target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewBack = null;
    target.imageviewShare = null;
    target.wvHuodongContent = null;
    target.ptrFrameHuodong = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it through them.
    imageviewBackView.setOnClickListener(null);
    imageviewBackView = null;
    imageviewShareView.setOnClickListener(null);
    imageviewShareView = null;
  }
}
