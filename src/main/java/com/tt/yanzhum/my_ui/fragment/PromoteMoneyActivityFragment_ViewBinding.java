/*
 * Binds the commission fragment's four amount text views, record row and withdraw button, and
 * attaches click listeners to the row and the button. The two clickable views are kept in fields
 * so `unbind` can remove their listeners after nulling the fragment's fields.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class PromoteMoneyActivityFragment_ViewBinding implements Unbinder {
  private PromoteMoneyActivityFragment target;

  /**
   * Kept only so `unbind` can detach this view's click listener.
   */
  private View view2131231834;

  private View view2131230929;

  @UiThread public PromoteMoneyActivityFragment_ViewBinding(final PromoteMoneyActivityFragment target, View source) {
    this.target = target;

    View view;
    target.tvPromoteMoneyTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_promote_money_total_amount, "field 'tvPromoteMoneyTotalAmount'", TextView.class);
    target.tvPromoteMoneyPendingAccount = Utils.findRequiredViewAsType(source, R.id.tv_promote_money_pending_account, "field 'tvPromoteMoneyPendingAccount'", TextView.class);
    target.tvPromoteMoneyCanUse = Utils.findRequiredViewAsType(source, R.id.tv_promote_money_can_use, "field 'tvPromoteMoneyCanUse'", TextView.class);
    target.tvPromoteMoneyCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_promote_money_can_withdraw, "field 'tvPromoteMoneyCanWithdraw'", TextView.class);
    // The view is fetched untyped first because it is needed both as a field value and as a
    // listener host; `castView` then checks the type.
    view = Utils.findRequiredView(source, R.id.rl_promote_money_application_record, "field 'rlPromoteMoneyApplicationRecord' and method 'onViewClicked'");
    target.rlPromoteMoneyApplicationRecord = Utils.castView(view, R.id.rl_promote_money_application_record, "field 'rlPromoteMoneyApplicationRecord'", RelativeLayout.class);
    view2131231834 = view;
    // The debouncing listener forwards clicks to `onViewClicked` and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_promote_money_withdraw, "field 'btnPromoteMoneyWithdraw' and method 'onViewClicked'");
    target.btnPromoteMoneyWithdraw = Utils.castView(view, R.id.btn_promote_money_withdraw, "field 'btnPromoteMoneyWithdraw'", Button.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    PromoteMoneyActivityFragment target = this.target;
    // Unbinding twice throws, matching the other generated bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoteMoneyTotalAmount = null;
    target.tvPromoteMoneyPendingAccount = null;
    target.tvPromoteMoneyCanUse = null;
    target.tvPromoteMoneyCanWithdraw = null;
    target.rlPromoteMoneyApplicationRecord = null;
    target.btnPromoteMoneyWithdraw = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // fragment.
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
