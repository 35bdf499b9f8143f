/*
 * Connects an EarningsAdapter row holder to the time, name, amount and container views of one
 * inflated earnings row, and clears those fields again on unbind. The target field is the only
 * state; once unbind nulls it, a further unbind call throws.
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

public class EarningsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarningsAdapter.ViewHolder target;

  @UiThread
  public EarningsAdapter$ViewHolder_ViewBinding(EarningsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.administrative_textview_time = Utils.findRequiredViewAsType(source, R.id.administrative_textview_time, "field 'administrative_textview_time'", TextView.class);
    target.administrative_textview_nick_name = Utils.findRequiredViewAsType(source, R.id.administrative_textview_nick_name, "field 'administrative_textview_nick_name'", TextView.class);
    target.administrative_textview_price = Utils.findRequiredViewAsType(source, R.id.administrative_textview_price, "field 'administrative_textview_price'", TextView.class);
    target.item_rela = Utils.findRequiredViewAsType(source, R.id.item_rela, "field 'item_rela'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.administrative_textview_time = null;
    target.administrative_textview_nick_name = null;
    target.administrative_textview_price = null;
    target.item_rela = null;
  }
}
