/*
 * Connects a FenHongAdapter row holder to the source, time, name and money text views of one
 * inflated row, and clears them on unbind. The target field doubles as the flag that the binding
 * is still live.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class FenHongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenHongAdapter.ViewHolder target;

  @UiThread
  public FenHongAdapter$ViewHolder_ViewBinding(FenHongAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped view raises an error that names the quoted field.
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenHongAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_source = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_money = null;
  }
}
