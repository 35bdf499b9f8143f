/*
 * Looks up the five views of a seckill list row by resource id and stores them in the matching
 * fields of a MiaoshaAdapter.ViewHolder1, then clears them again on unbind. The constructor must
 * run first. unbind may run only once, and after it the holder's view fields are null.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class MiaoshaAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private MiaoshaAdapter.ViewHolder1 target;

  @UiThread
  public MiaoshaAdapter$ViewHolder1_ViewBinding(MiaoshaAdapter.ViewHolder1 target, View source) {
    this.target = target;

    target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ImageView.class);
    target.homePageTitle = Utils.findRequiredViewAsType(source, R.id.home_page_title, "field 'homePageTitle'", TextView.class);
    target.homePageItem = Utils.findRequiredView(source, R.id.home_page_item, "field 'homePageItem'");
    target.textview_old = Utils.findRequiredViewAsType(source, R.id.textview_old, "field 'textview_old'", TextView.class);
    target.original_textview = Utils.findRequiredViewAsType(source, R.id.original_textview, "field 'original_textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoshaAdapter.ViewHolder1 target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageIcon = null;
    target.homePageTitle = null;
    target.homePageItem = null;
    target.textview_old = null;
    target.original_textview = null;
  }
}
