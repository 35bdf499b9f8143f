/*
 * Binds the four text views of MyIntegralAdapter.ViewHolder from a row view and nulls them on
 * unbind, which can run once per binding.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class MyIntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyIntegralAdapter.ViewHolder target;

  @UiThread
  public MyIntegralAdapter$ViewHolder_ViewBinding(MyIntegralAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any id missing from the source view, or bound to a view that is not a TextView, throws
    // IllegalStateException carrying the quoted field name.
    target.tvMyIntegralType = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_type, "field 'tvMyIntegralType'", TextView.class);
    target.tvMyIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_balance, "field 'tvMyIntegralBalance'", TextView.class);
    target.tvMyIntegralTime = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_time, "field 'tvMyIntegralTime'", TextView.class);
    target.tvMyIntegralOperating = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_operating, "field 'tvMyIntegralOperating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are cleared means a later unbind hits the check above and
    // throws.
    this.target = null;

    target.tvMyIntegralType = null;
    target.tvMyIntegralBalance = null;
    target.tvMyIntegralTime = null;
    target.tvMyIntegralOperating = null;
  }
}
