/*
 * Wires MineBlackActivity's views into its fields and sends clicks on activity_image3 and go_open
 * to onViewClicked. unbind reverses this, and the two stored views are kept only so their
 * listeners can be cleared.
 */
package com.tt.yanzhum.home_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class MineBlackActivity_ViewBinding implements Unbinder {
  private MineBlackActivity target;

  private View activityImage3View;

  private View goOpenView;

  @UiThread
  public MineBlackActivity_ViewBinding(MineBlackActivity target) {
    // Without a source view, lookups search the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBlackActivity_ViewBinding(final MineBlackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and names the field or
    // method in its message.
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    view = Utils.findRequiredView(source, R.id.activity_image3, "field 'activityImage3' and method 'onViewClicked'");
    target.activityImage3 = Utils.castView(view, R.id.activity_image3, "field 'activityImage3'", ImageView.class);
    activityImage3View = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_open, "method 'onViewClicked'");
    goOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBlackActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela = null;
    target.bottomLine = null;
    target.activityImage3 = null;
    target.recyclerview = null;

    activityImage3View.setOnClickListener(null);
    activityImage3View = null;
    goOpenView.setOnClickListener(null);
    goOpenView = null;
  }
}
