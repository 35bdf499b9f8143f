/*
 * Binds the views of YanzhuHomePagesAdapter.ViewHolder1 with ButterKnife. The constructor looks up
 * each of the holder's thirteen views by id in the source view and assigns it to the matching
 * field. unbind later clears those fields, and the holder is kept in target between the two calls.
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

public class YanzhuHomePagesAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private YanzhuHomePagesAdapter.ViewHolder1 target;

  @UiThread
  public YanzhuHomePagesAdapter$ViewHolder1_ViewBinding(
      YanzhuHomePagesAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
    // view has a different type; the quoted field name goes into that message, and one failing
    // lookup stops the whole binding.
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
    target.xianshi_price = Utils.findRequiredViewAsType(source, R.id.xianshi_price, "field 'xianshi_price'", ImageView.class);
    target.jingshen_icon = Utils.findRequiredViewAsType(source, R.id.jingshen_icon, "field 'jingshen_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanzhuHomePagesAdapter.ViewHolder1 target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views once unbound.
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
    target.xianshi_price = null;
    target.jingshen_icon = null;
  }
}
