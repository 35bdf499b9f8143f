/*
 * Looks up the three text views of MyMemberAdapter.ViewHolder in a row view and later releases
 * them through unbind.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class MyMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMemberAdapter.ViewHolder target;

  @UiThread
  public MyMemberAdapter$ViewHolder_ViewBinding(MyMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the field, so the
    // row layout must match all three bindings.
    target.tvMyMemberItemNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_member_item_nick_name, "field 'tvMyMemberItemNickName'", TextView.class);
    target.tvMyMemberItemMemberId = Utils.findRequiredViewAsType(source, R.id.tv_my_member_item_member_id, "field 'tvMyMemberItemMemberId'", TextView.class);
    target.tvMyMemberItemTime = Utils.findRequiredViewAsType(source, R.id.tv_my_member_item_time, "field 'tvMyMemberItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberAdapter.ViewHolder target = this.target;
    // unbind works only once: the cleared target makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyMemberItemNickName = null;
    target.tvMyMemberItemMemberId = null;
    target.tvMyMemberItemTime = null;
  }
}
