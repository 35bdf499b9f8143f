/*
 * Looks up the status bar view, recycler view, multi-state container and title text in an inflated
 * root and stores them on the fragment's fields; unbind sets the same fields back to null. The
 * constructor must run on an inflated layout, and each binding may be unbound once.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.statues_bar.StatusView;

public class BaoPinFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; nulling it marks this binding as cleared.
   */
  private BaoPinFragment target;

  @UiThread
  public BaoPinFragment_ViewBinding(final BaoPinFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not of the requested class, so the
    // layout must contain all four views.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    target.baopinMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.baopin_multiplestatusview, "field 'baopinMultiplestatusview'", MultipleStatusView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoPinFragment target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.ultimateRecyclerView = null;
    target.baopinMultiplestatusview = null;
    target.title = null;
  }
}
