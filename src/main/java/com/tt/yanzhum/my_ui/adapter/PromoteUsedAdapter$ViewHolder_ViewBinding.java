/*
 * Connects a PromoteUsedAdapter.ViewHolder to the five child views of one order row by id, and
 * unbind clears those fields again. Binding has to happen before the holder is used, and unbinding
 * works once per instance.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class PromoteUsedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already released.
   */
  private PromoteUsedAdapter.ViewHolder target;

  @UiThread
  public PromoteUsedAdapter$ViewHolder_ViewBinding(PromoteUsedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the error names
    // the field.
    target.tvPromoteOrdersUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_used_time, "field 'tvPromoteOrdersUsedTime'", TextView.class);
    target.tvPromoteOrdersUsedNumber = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_used_number, "field 'tvPromoteOrdersUsedNumber'", TextView.class);
    target.llPromoteOrdersUsedItemOrder = Utils.findRequiredViewAsType(source, R.id.ll_promote_orders_used_item_order, "field 'llPromoteOrdersUsedItemOrder'", LinearLayout.class);
    target.tvPromoteOrdersUsedPrice = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_used_price, "field 'tvPromoteOrdersUsedPrice'", TextView.class);
    target.tvPromoteOrdersUsedReturn = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_used_return, "field 'tvPromoteOrdersUsedReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteUsedAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoteOrdersUsedTime = null;
    target.tvPromoteOrdersUsedNumber = null;
    target.llPromoteOrdersUsedItemOrder = null;
    target.tvPromoteOrdersUsedPrice = null;
    target.tvPromoteOrdersUsedReturn = null;
  }
}
