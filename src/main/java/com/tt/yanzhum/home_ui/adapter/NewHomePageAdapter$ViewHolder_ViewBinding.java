/*
 * Resolves the eleven views of a recommended-product row by resource id, checking each against its
 * expected widget type, and assigns them to a NewHomePageAdapter.ViewHolder. unbind later nulls
 * those same fields. ButterKnife.bind in the holder's constructor creates this object, so a layout
 * missing any of these ids fails as soon as the row is first built.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.ShapeImageview;

public class NewHomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHomePageAdapter.ViewHolder target;

  /**
   * Every lookup is required. A missing id or a view of another class throws, with the quoted
   * field description in the message. The order of the lookups does not change the result.
   */
  @UiThread
  public NewHomePageAdapter$ViewHolder_ViewBinding(NewHomePageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ShapeImageview.class);
    target.homePageTitle = Utils.findRequiredViewAsType(source, R.id.home_page_title, "field 'homePageTitle'", TextView.class);
    target.homePageItem = Utils.findRequiredViewAsType(source, R.id.home_page_item, "field 'homePageItem'", RelativeLayout.class);
    target.textview_old = Utils.findRequiredViewAsType(source, R.id.textview_old, "field 'textview_old'", TextView.class);
    target.original_textview = Utils.findRequiredViewAsType(source, R.id.original_textview, "field 'original_textview'", TextView.class);
    target.jingnei_price = Utils.findRequiredViewAsType(source, R.id.jingnei_price, "field 'jingnei_price'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.jingshen_icon = Utils.findRequiredViewAsType(source, R.id.jingshen_icon, "field 'jingshen_icon'", ImageView.class);
    target.xianshi_price = Utils.findRequiredViewAsType(source, R.id.xianshi_price, "field 'xianshi_price'", ImageView.class);
    target.yanjifen_icon = Utils.findRequiredViewAsType(source, R.id.yanjifen_icon, "field 'yanjifen_icon'", TextView.class);
    target.yanjifen_rela = Utils.findRequiredViewAsType(source, R.id.yanjifen_rela, "field 'yanjifen_rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomePageAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.homePageIcon = null;
    target.homePageTitle = null;
    target.homePageItem = null;
    target.textview_old = null;
    target.original_textview = null;
    target.jingnei_price = null;
    target.rela = null;
    target.jingshen_icon = null;
    target.xianshi_price = null;
    target.yanjifen_icon = null;
    target.yanjifen_rela = null;
  }
}
