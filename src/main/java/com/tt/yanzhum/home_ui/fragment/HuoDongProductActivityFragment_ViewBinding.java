/*
 * Finds the views of a fragment's layout by resource id, stores them in the fragment's fields, and
 * sends clicks on the three sort labels to the fragment's onViewClicked. The constructor performs
 * every lookup at once, so the given root must already hold each id. Unbind later clears the same
 * fields and detaches the listeners. Between these calls the binding keeps the fragment and the
 * three clickable views, and unbind succeeds only once.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.MarqueeTextView;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Unbinder 表示（注解 view） 内部的解绑接口。
 * 实现类必须实现unbind() 方法
 * @UiThread 标记是否只能在ui线程调度使用
 */

public class HuoDongProductActivityFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to reject a second call.
   */
  private HuoDongProductActivityFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the same holds for the
   * next two fields.
   */
  private View viewSortComposite;

  private View viewSortSales;

  private View viewSortPrice;

  /**
   * Runs on the UI thread with source as the inflated root; a missing id or a view of the wrong
   * class makes the lookup throw IllegalStateException carrying the description string.
   */
  @UiThread
  public HuoDongProductActivityFragment_ViewBinding(final HuoDongProductActivityFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_huo_dong_sort_composite, "field 'tvHuoDongSortComposite' and method 'onViewClicked'");
    target.tvHuoDongSortComposite = Utils.castView(view, R.id.tv_huo_dong_sort_composite, "field 'tvHuoDongSortComposite'", TextView.class);
    viewSortComposite = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a fast
    // double tap yields a single call; all three labels call the same onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huo_dong_sort_sales, "field 'tvHuoDongSortSales' and method 'onViewClicked'");
    target.tvHuoDongSortSales = Utils.castView(view, R.id.tv_huo_dong_sort_sales, "field 'tvHuoDongSortSales'", TextView.class);
    viewSortSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huo_dong_sort_price, "field 'tvHuoDongSortPrice' and method 'onViewClicked'");
    target.tvHuoDongSortPrice = Utils.castView(view, R.id.tv_huo_dong_sort_price, "field 'tvHuoDongSortPrice'", TextView.class);
    viewSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and need no field in the
    // binding.
    target.rlHuoDongProductSortContainer = Utils.findRequiredViewAsType(source, R.id.rl_huo_dong_product_sort_container, "field 'rlHuoDongProductSortContainer'", RelativeLayout.class);
    target.ivHuoDongNotice = Utils.findRequiredViewAsType(source, R.id.iv_huo_dong_notice, "field 'ivHuoDongNotice'", ImageView.class);
    target.llHuoDongNotice = Utils.findRequiredViewAsType(source, R.id.ll_huo_dong_notice, "field 'llHuoDongNotice'", LinearLayout.class);
    target.gvHuoDongContent = Utils.findRequiredViewAsType(source, R.id.gv_huo_dong_content, "field 'gvHuoDongContent'", GridViewWithHeaderAndFooter.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreGridViewContainer.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.fabHuoDongProductBackTop = Utils.findRequiredViewAsType(source, R.id.fab_huo_dong_product_back_top, "field 'fabHuoDongProductBackTop'", FloatingActionButton.class);
    target.tvHuoDongTip = Utils.findRequiredViewAsType(source, R.id.tv_huo_dong_tip, "field 'tvHuoDongTip'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongProductActivityFragment target = this.target;
    // A second unbind fails here instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of the views through the fragment shows up as a
    // NullPointerException.
    target.tvHuoDongSortComposite = null;
    target.tvHuoDongSortSales = null;
    target.tvHuoDongSortPrice = null;
    target.rlHuoDongProductSortContainer = null;
    target.ivHuoDongNotice = null;
    target.llHuoDongNotice = null;
    target.gvHuoDongContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrame = null;
    target.fabHuoDongProductBackTop = null;
    target.tvHuoDongTip = null;

    // Each anonymous listener holds the fragment, so the listeners are removed before the
    // references are dropped; otherwise the views would keep the fragment reachable.
    viewSortComposite.setOnClickListener(null);
    viewSortComposite = null;
    viewSortSales.setOnClickListener(null);
    viewSortSales = null;
    viewSortPrice.setOnClickListener(null);
    viewSortPrice = null;
  }
}
