/*
 * Links TargetFragment's recyclerview field to the view with that id for ButterKnife, and sets it
 * back to null on unbind.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.xrecyclerview.XRecyclerView;

public class TargetFragment_ViewBinding implements Unbinder {
  private TargetFragment target;

  @UiThread
  public TargetFragment_ViewBinding(TargetFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetFragment target = this.target;
    // target is cleared before the field, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
