/*
 * Binds MainActivity's bottom tab bar and content container to its annotated fields, and sends
 * clicks from six views to a single handler. The constructor looks up each required view under the
 * given root, casts it to the declared type, and stores it on the activity. For the five tab
 * layouts and the centre view, it also attaches a debouncing click listener and keeps the view
 * locally. unbind nulls every field and detaches each stored listener, and it may be called only
 * once.
 */
package com.tt.yanzhum.home_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The six clickable views are held here so that unbind can detach their listeners after the
   * activity's own fields have been cleared.
   */
  private View maintabMainbuyLayoutView;
  private View tabclassificationLayoutView;
  private View maintabFeaturedLayoutView;
  private View maintabShoppingLayoutView;
  private View maintabMineLayoutView;
  private View riRelaCenterView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws immediately if the id is missing from the layout or the view has
    // a different type, so a layout change that drops one of these views fails during binding
    // instead of at later use.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.maintabMainbuyIcon = Utils.findRequiredViewAsType(source, R.id.maintab_mainbuy_icon, "field 'maintabMainbuyIcon'", ImageView.class);
    target.maintabMainbuyTv = Utils.findRequiredViewAsType(source, R.id.maintab_mainbuy_tv, "field 'maintabMainbuyTv'", TextView.class);
    // Tab layouts are first found as plain views so the same reference can be cast into the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.maintab_mainbuy_layout, "field 'maintabMainbuyLayout' and method 'onViewClicked'");
    target.maintabMainbuyLayout = Utils.castView(view, R.id.maintab_mainbuy_layout, "field 'maintabMainbuyLayout'", LinearLayout.class);
    maintabMainbuyLayoutView = view;
    // Every tab passes the clicked view to the shared onViewClicked, which can distinguish tabs
    // only by that view; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The classification tab follows the same icon, text, and clickable-layout pattern as the
    // first tab.
    target.tabclassificationIcon = Utils.findRequiredViewAsType(source, R.id.tabclassification_icon, "field 'tabclassificationIcon'", ImageView.class);
    target.tabclassificationTv = Utils.findRequiredViewAsType(source, R.id.tabclassification_tv, "field 'tabclassificationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabclassification_layout, "field 'tabclassificationLayout' and method 'onViewClicked'");
    target.tabclassificationLayout = Utils.castView(view, R.id.tabclassification_layout, "field 'tabclassificationLayout'", LinearLayout.class);
    tabclassificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maintabFeaturedIcon = Utils.findRequiredViewAsType(source, R.id.maintab_featured_icon, "field 'maintabFeaturedIcon'", ImageView.class);
    target.maintabFeaturedTv = Utils.findRequiredViewAsType(source, R.id.maintab_featured_tv, "field 'maintabFeaturedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.maintab_featured_layout, "field 'maintabFeaturedLayout' and method 'onViewClicked'");
    target.maintabFeaturedLayout = Utils.castView(view, R.id.maintab_featured_layout, "field 'maintabFeaturedLayout'", LinearLayout.class);
    maintabFeaturedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maintabShoppingIcon = Utils.findRequiredViewAsType(source, R.id.maintab_shopping_icon, "field 'maintabShoppingIcon'", ImageView.class);
    target.maintabShoppingTv = Utils.findRequiredViewAsType(source, R.id.maintab_shopping_tv, "field 'maintabShoppingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.maintab_shopping_layout, "field 'maintabShoppingLayout' and method 'onViewClicked'");
    target.maintabShoppingLayout = Utils.castView(view, R.id.maintab_shopping_layout, "field 'maintabShoppingLayout'", LinearLayout.class);
    maintabShoppingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mine tab is bound the same way as the other tabs.
    target.maintabMineIcon = Utils.findRequiredViewAsType(source, R.id.maintab_mine_icon, "field 'maintabMineIcon'", ImageView.class);
    target.maintabMineTv = Utils.findRequiredViewAsType(source, R.id.maintab_mine_tv, "field 'maintabMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.maintab_mine_layout, "field 'maintabMineLayout' and method 'onViewClicked'");
    target.maintabMineLayout = Utils.castView(view, R.id.maintab_mine_layout, "field 'maintabMineLayout'", LinearLayout.class);
    maintabMineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This text view is bound as a field only and has no click handler.
    target.maintab_qing_tv = Utils.findRequiredViewAsType(source, R.id.maintab_qing_tv, "field 'maintab_qing_tv'", TextView.class);
    // The centre view is a RelativeLayout rather than a LinearLayout, but its clicks go to the
    // same handler as the tabs.
    view = Utils.findRequiredView(source, R.id.rela_center, "field 'rela_center' and method 'onViewClicked'");
    target.rela_center = Utils.castView(view, R.id.rela_center, "field 'rela_center'", RelativeLayout.class);
    // The stored field name differs from the bound field's name, but it refers to the same view as
    // rela_center.
    riRelaCenterView = view;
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
    MainActivity target = this.target;
    // Unbinding twice is rejected, since the target has already been cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases every bound view held by the activity.
    target.container = null;
    target.maintabMainbuyIcon = null;
    target.maintabMainbuyTv = null;
    target.maintabMainbuyLayout = null;
    target.tabclassificationIcon = null;
    target.tabclassificationTv = null;
    target.tabclassificationLayout = null;
    target.maintabFeaturedIcon = null;
    target.maintabFeaturedTv = null;
    target.maintabFeaturedLayout = null;
    target.maintabShoppingIcon = null;
    target.maintabShoppingTv = null;
    target.maintabShoppingLayout = null;
    target.maintabMineIcon = null;
    target.maintabMineTv = null;
    target.maintabMineLayout = null;
    target.maintab_qing_tv = null;
    target.rela_center = null;

    // Each listener is detached and its reference dropped, so none of the six views keeps a
    // handler that points to the activity.
    maintabMainbuyLayoutView.setOnClickListener(null);
    maintabMainbuyLayoutView = null;
    tabclassificationLayoutView.setOnClickListener(null);
    tabclassificationLayoutView = null;
    maintabFeaturedLayoutView.setOnClickListener(null);
    maintabFeaturedLayoutView = null;
    maintabShoppingLayoutView.setOnClickListener(null);
    maintabShoppingLayoutView = null;
    maintabMineLayoutView.setOnClickListener(null);
    maintabMineLayoutView = null;
    riRelaCenterView.setOnClickListener(null);
    riRelaCenterView = null;
  }
}
