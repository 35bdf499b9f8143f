/*
 * Attaches a PromoteListAdapter.ViewHolder to its row view by looking up the container layout and
 * three text views by id. unbind detaches them again and also forgets the holder, so the same
 * binding cannot be cleared a second time.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class PromoteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromoteListAdapter.ViewHolder target;

  @UiThread
  public PromoteListAdapter$ViewHolder_ViewBinding(PromoteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup must succeed, so a row layout lacking one of these ids fails at construction
    // with the field name in the message.
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.tv_promote_orders_name = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_name, "field 'tv_promote_orders_name'", TextView.class);
    target.tv_promote_orders_number = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_number, "field 'tv_promote_orders_number'", TextView.class);
    target.tv_promote_orders_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_promote_orders_beizhu, "field 'tv_promote_orders_beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteListAdapter.ViewHolder target = this.target;
    // Throws on a second call rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela = null;
    target.tv_promote_orders_name = null;
    target.tv_promote_orders_number = null;
    target.tv_promote_orders_beizhu = null;
  }
}
