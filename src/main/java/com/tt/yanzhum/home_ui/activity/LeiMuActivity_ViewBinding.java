/*
 * Connects LeiMuActivity's annotated fields to views in its layout and wires the back area's click
 * to onViewClicked. Binding happens in the constructor. unbind reverses it by clearing the fields
 * and detaching the listener, and it may run only once.
 */
package com.tt.yanzhum.home_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class LeiMuActivity_ViewBinding implements Unbinder {
  private LeiMuActivity target;

  private View titlebarBackView;

  @UiThread
  public LeiMuActivity_ViewBinding(LeiMuActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeiMuActivity_ViewBinding(final LeiMuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the description naming the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", LinearLayout.class);
    // Kept so unbind can remove the listener later.
    titlebarBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which prevents a
    // double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeiMuActivity target = this.target;
    // A second unbind call fails here, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBack = null;
    target.title = null;
    target.titlebarLayout = null;

    // Detaching the listener drops its reference to the activity.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
