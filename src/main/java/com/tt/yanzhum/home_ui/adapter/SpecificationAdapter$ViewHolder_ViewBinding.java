/*
 * Fills the title TextView and the TagCloudView fields of SpecificationAdapter.ViewHolder from a
 * row view, and clears them on unbind.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import me.next.tagview.TagCloudView;

public class SpecificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecificationAdapter.ViewHolder target;

  @UiThread
  public SpecificationAdapter$ViewHolder_ViewBinding(SpecificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the quoted field name in the message.
    target.tvSpecificationItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_specification_item_title, "field 'tvSpecificationItemTitle'", TextView.class);
    target.cltagSpecificationItemContent = Utils.findRequiredViewAsType(source, R.id.cltag_specification_item_content, "field 'cltagSpecificationItemContent'", TagCloudView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationAdapter.ViewHolder target = this.target;
    // unbind may be called only once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecificationItemTitle = null;
    target.cltagSpecificationItemContent = null;
  }
}
