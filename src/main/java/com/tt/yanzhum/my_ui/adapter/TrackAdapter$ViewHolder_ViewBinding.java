/*
 * Binds the six views of one TrackAdapter row to a TrackAdapter.ViewHolder and releases them on
 * unbind.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class TrackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackAdapter.ViewHolder target;

  @UiThread
  public TrackAdapter$ViewHolder_ViewBinding(TrackAdapter.ViewHolder target, View source) {
    this.target = target;

    // The two connector views are looked up as plain View, so any view type in the layout fits
    // them. The others are cast to the named widget class, and a missing or mismatched view throws
    // with the quoted field name.
    target.vwLogisticsItemTipUp = Utils.findRequiredView(source, R.id.vw_logistics_item_tip_up, "field 'vwLogisticsItemTipUp'");
    target.ivLogisticsItemTipImg = Utils.findRequiredViewAsType(source, R.id.iv_logistics_item_tip_img, "field 'ivLogisticsItemTipImg'", ImageView.class);
    target.vwLogisticsItemTipDown = Utils.findRequiredView(source, R.id.vw_logistics_item_tip_down, "field 'vwLogisticsItemTipDown'");
    target.llLogisticsItemTipContainer = Utils.findRequiredViewAsType(source, R.id.ll_logistics_item_tip_container, "field 'llLogisticsItemTipContainer'", LinearLayout.class);
    target.tvLogisticsItemText = Utils.findRequiredViewAsType(source, R.id.tv_logistics_item_text, "field 'tvLogisticsItemText'", TextView.class);
    target.tvLogisticsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_item_time, "field 'tvLogisticsItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackAdapter.ViewHolder target = this.target;
    // unbind may run once per binding. The first call clears target, and any later call throws
    // here before it touches a field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwLogisticsItemTipUp = null;
    target.ivLogisticsItemTipImg = null;
    target.vwLogisticsItemTipDown = null;
    target.llLogisticsItemTipContainer = null;
    target.tvLogisticsItemText = null;
    target.tvLogisticsItemTime = null;
  }
}
