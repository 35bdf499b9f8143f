/*
 * Connects a HomePagesAdapter.ViewHolder to the eleven views of one inflated row. The constructor
 * finds each view by id in the source view and stores it in the holder, and unbind releases them.
 * Each binding is used once: it must be constructed before unbind, and a second unbind call fails.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class HomePagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePagesAdapter.ViewHolder target;

  @UiThread
  public HomePagesAdapter$ViewHolder_ViewBinding(HomePagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id here is required: a missing view, or one of another class, makes the lookup fail
    // during construction, with the quoted field name in the error. k_buttons and go_buy are
    // looked up the same way, so the row layout must contain them as well.
    target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ImageView.class);
    target.homePageTitle = Utils.findRequiredViewAsType(source, R.id.home_page_title, "field 'homePageTitle'", TextView.class);
    target.homePagePrice = Utils.findRequiredViewAsType(source, R.id.home_page_price, "field 'homePagePrice'", TextView.class);
    target.ads = Utils.findRequiredViewAsType(source, R.id.ads, "field 'ads'", TextView.class);
    target.k_buttons = Utils.findRequiredViewAsType(source, R.id.k_buttons, "field 'k_buttons'", Button.class);
    target.homePageItem = Utils.findRequiredViewAsType(source, R.id.home_page_item, "field 'homePageItem'", LinearLayout.class);
    target.textview_old = Utils.findRequiredViewAsType(source, R.id.textview_old, "field 'textview_old'", TextView.class);
    target.original_textview = Utils.findRequiredViewAsType(source, R.id.original_textview, "field 'original_textview'", TextView.class);
    target.home_page_price2 = Utils.findRequiredViewAsType(source, R.id.home_page_price2, "field 'home_page_price2'", TextView.class);
    target.go_buy = Utils.findRequiredViewAsType(source, R.id.go_buy, "field 'go_buy'", ImageView.class);
    target.jingnei_price = Utils.findRequiredViewAsType(source, R.id.jingnei_price, "field 'jingnei_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagesAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageIcon = null;
    target.homePageTitle = null;
    target.homePagePrice = null;
    target.ads = null;
    target.k_buttons = null;
    target.homePageItem = null;
    target.textview_old = null;
    target.original_textview = null;
    target.home_page_price2 = null;
    target.go_buy = null;
    target.jingnei_price = null;
  }
}
