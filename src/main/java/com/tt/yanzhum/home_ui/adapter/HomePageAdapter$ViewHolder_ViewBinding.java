/*
 * Connects a HomePageAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * each field by id in the source view and stores it, and unbind later clears them. The constructor
 * must run before unbind, and unbind works only once per instance.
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

public class HomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.ViewHolder target;

  @UiThread
  public HomePageAdapter$ViewHolder_ViewBinding(HomePageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing or the view is not of the stated
    // type; the quoted field name appears in that error.
    target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ImageView.class);
    target.homePageTitle = Utils.findRequiredViewAsType(source, R.id.home_page_title, "field 'homePageTitle'", TextView.class);
    target.homePageItem = Utils.findRequiredViewAsType(source, R.id.home_page_item, "field 'homePageItem'", RelativeLayout.class);
    target.textview_old = Utils.findRequiredViewAsType(source, R.id.textview_old, "field 'textview_old'", TextView.class);
    target.original_textview = Utils.findRequiredViewAsType(source, R.id.original_textview, "field 'original_textview'", TextView.class);
    target.jingnei_price = Utils.findRequiredViewAsType(source, R.id.jingnei_price, "field 'jingnei_price'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageIcon = null;
    target.homePageTitle = null;
    target.homePageItem = null;
    target.textview_old = null;
    target.original_textview = null;
    target.jingnei_price = null;
    target.rela = null;
  }
}
