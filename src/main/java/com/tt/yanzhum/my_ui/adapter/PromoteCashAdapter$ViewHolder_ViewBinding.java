/*
 * Wires a PromoteCashAdapter.ViewHolder to its row: the constructor finds the record time, money,
 * approval status and approval tip text views by id and assigns them to the holder. unbind clears
 * all four along with the stored holder.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class PromoteCashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromoteCashAdapter.ViewHolder target;

  @UiThread
  public PromoteCashAdapter$ViewHolder_ViewBinding(PromoteCashAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here, naming the field
    // in the error message.
    target.tvApplicationRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_application_record_time, "field 'tvApplicationRecordTime'", TextView.class);
    target.tvApplicationRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_application_record_money, "field 'tvApplicationRecordMoney'", TextView.class);
    target.tvApplicationApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_application_approval_status, "field 'tvApplicationApprovalStatus'", TextView.class);
    target.tvApplicationApprovalTip = Utils.findRequiredViewAsType(source, R.id.tv_application_approval_tip, "field 'tvApplicationApprovalTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteCashAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplicationRecordTime = null;
    target.tvApplicationRecordMoney = null;
    target.tvApplicationApprovalStatus = null;
    target.tvApplicationApprovalTip = null;
  }
}
