/*
 * Attaches a LogisticsActivityFragment's header texts, copy button, tip, divider and track list to
 * its fields, and sends taps on the copy button to the fragment's onViewClicked(). The constructor
 * runs once on the inflated layout, and unbind runs once when the view is destroyed. A lookup
 * fails immediately when an id is missing or a view has the wrong class.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class LogisticsActivityFragment_ViewBinding implements Unbinder {
  private LogisticsActivityFragment target;

  /**
   * Keeps the copy button so unbind can detach its listener.
   */
  private View view2131232229;

  @UiThread
  public LogisticsActivityFragment_ViewBinding(final LogisticsActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvLogisticsOrderId = Utils.findRequiredViewAsType(source, R.id.tv_logistics_order_id, "field 'tvLogisticsOrderId'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    // Looked up as a plain View and then cast, because the button is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_logistics_order_id_copy, "field 'tvLogisticsOrderIdCopy' and method 'onViewClicked'");
    target.tvLogisticsOrderIdCopy = Utils.castView(view, R.id.tv_logistics_order_id_copy, "field 'tvLogisticsOrderIdCopy'", Button.class);
    view2131232229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is not passed on to the fragment.
        target.onViewClicked();
      }
    });
    target.rlLogisticsTop = Utils.findRequiredViewAsType(source, R.id.rl_logistics_top, "field 'rlLogisticsTop'", RelativeLayout.class);
    target.tvLogisticsTip = Utils.findRequiredViewAsType(source, R.id.tv_logistics_tip, "field 'tvLogisticsTip'", TextView.class);
    // The divider is stored as a plain View, so no cast check is made for it.
    target.vwLogisticsDivider = Utils.findRequiredView(source, R.id.vw_logistics_divider, "field 'vwLogisticsDivider'");
    target.lvLogisticsContent = Utils.findRequiredViewAsType(source, R.id.lv_logistics_content, "field 'lvLogisticsContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivityFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsOrderId = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsOrderIdCopy = null;
    target.rlLogisticsTop = null;
    target.tvLogisticsTip = null;
    target.vwLogisticsDivider = null;
    target.lvLogisticsContent = null;

    // Removing the listener ends the button's link, through the captured target, back to the
    // fragment.
    view2131232229.setOnClickListener(null);
    view2131232229 = null;
  }
}
