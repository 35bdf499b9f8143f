/*
 * Connects a RunListAdapter.ViewHolder to the eight views of one step-ranking row by id. unbind
 * later nulls those fields so the holder drops its references to the row. Binding must come before
 * getView uses the holder, and each instance can be unbound only once.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RunListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value afterwards means the bindings were already released.
   */
  private RunListAdapter.ViewHolder target;

  @UiThread
  public RunListAdapter$ViewHolder_ViewBinding(RunListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nounIcon = Utils.findRequiredViewAsType(source, R.id.noun_icon, "field 'nounIcon'", ImageView.class);
    target.nounTextview = Utils.findRequiredViewAsType(source, R.id.noun_textview, "field 'nounTextview'", TextView.class);
    target.nounRela = Utils.findRequiredViewAsType(source, R.id.noun_rela, "field 'nounRela'", RelativeLayout.class);
    target.ivMineUserPic = Utils.findRequiredViewAsType(source, R.id.iv_mine_user_pic, "field 'ivMineUserPic'", CircleImageView.class);
    target.oldTextview = Utils.findRequiredViewAsType(source, R.id.old_textview, "field 'oldTextview'", TextView.class);
    target.item_rela = Utils.findRequiredViewAsType(source, R.id.item_rela, "field 'item_rela'", RelativeLayout.class);
    // These field names differ from their ids: sTvRunName comes from tv_run_name and sTvOldNumber
    // from tv_old_number. The id decides which view is found.
    target.sTvRunName = Utils.findRequiredViewAsType(source, R.id.tv_run_name, "field 'sTvRunName'", TextView.class);
    target.sTvOldNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_number, "field 'sTvOldNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunListAdapter.ViewHolder target = this.target;
    // Throws on a second unbind instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nounIcon = null;
    target.nounTextview = null;
    target.nounRela = null;
    target.ivMineUserPic = null;
    target.oldTextview = null;
    target.item_rela = null;
    target.sTvRunName = null;
    target.sTvOldNumber = null;
  }
}
