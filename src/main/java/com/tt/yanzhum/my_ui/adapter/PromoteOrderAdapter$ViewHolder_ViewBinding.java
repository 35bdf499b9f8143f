/*
 * Binds a PromoteOrderAdapter.ViewHolder to one row of order details. The constructor resolves
 * seven text views by id (prices, a return tip, the name, number, time and status) and stores each
 * in the matching holder field. unbind reverses this, nulling the seven fields and the stored
 * holder so that a repeat call is detected.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class PromoteOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromoteOrderAdapter.ViewHolder target;

  @UiThread
  public PromoteOrderAdapter$ViewHolder_ViewBinding(PromoteOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed as TextView, so a missing id or a view of another type
    // fails immediately with the field name in the message.
    target.tvPromoteOrdersPrice = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_price, "field 'tvPromoteOrdersPrice'", TextView.class);
    target.tvPromoteOrdersReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_return_price, "field 'tvPromoteOrdersReturnPrice'", TextView.class);
    target.tvPromoteOrdersReturnTip = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_return_tip, "field 'tvPromoteOrdersReturnTip'", TextView.class);
    target.tvPromoteOrdersName = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_name, "field 'tvPromoteOrdersName'", TextView.class);
    target.tvPromoteOrdersNumber = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_number, "field 'tvPromoteOrdersNumber'", TextView.class);
    target.tvPromoteOrdersTime = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_time, "field 'tvPromoteOrdersTime'", TextView.class);
    target.tvPromoteOrdersStatus = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_status, "field 'tvPromoteOrdersStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteOrderAdapter.ViewHolder target = this.target;
    // A null target signals an earlier unbind, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoteOrdersPrice = null;
    target.tvPromoteOrdersReturnPrice = null;
    target.tvPromoteOrdersReturnTip = null;
    target.tvPromoteOrdersName = null;
    target.tvPromoteOrdersNumber = null;
    target.tvPromoteOrdersTime = null;
    target.tvPromoteOrdersStatus = null;
  }
}
