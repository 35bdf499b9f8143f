/*
 * Connects the eleven view fields of a PaySuccessRecommendAdapters.ViewHolder to child views of
 * one row, and can disconnect them later. The constructor looks up each resource id under source,
 * and every field except view1 is cast to its declared type. ButterKnife's Utils helpers throw if
 * an id is missing or a cast fails, and the quoted field name goes into that error. unbind clears
 * the stored target and then every field, and it refuses to run a second time.
 */
package com.tt.yanzhum.shopping_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class PaySuccessRecommendAdapters$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. It becomes null on unbind, and that null is what marks the binding as
   * cleared.
   */
  private PaySuccessRecommendAdapters.ViewHolder target;

  @UiThread
  public PaySuccessRecommendAdapters$ViewHolder_ViewBinding(PaySuccessRecommendAdapters.ViewHolder target,
      View source) {
    this.target = target;

    // homePageIcon only needs to be an ImageView, so any ImageView subclass placed at
    // home_page_icon satisfies the cast.
    target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ImageView.class);
    target.homePageTitle = Utils.findRequiredViewAsType(source, R.id.home_page_title, "field 'homePageTitle'", TextView.class);
    target.homePageItem = Utils.findRequiredViewAsType(source, R.id.home_page_item, "field 'homePageItem'", RelativeLayout.class);
    target.textview_old = Utils.findRequiredViewAsType(source, R.id.textview_old, "field 'textview_old'", TextView.class);
    target.original_textview = Utils.findRequiredViewAsType(source, R.id.original_textview, "field 'original_textview'", TextView.class);
    target.jingnei_price = Utils.findRequiredViewAsType(source, R.id.jingnei_price, "field 'jingnei_price'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    // view1 is looked up as a plain View with no cast, so any widget type with that id is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.yanjifen_rela = Utils.findRequiredViewAsType(source, R.id.yanjifen_rela, "field 'yanjifen_rela'", RelativeLayout.class);
    target.jing_icon = Utils.findRequiredViewAsType(source, R.id.jing_icon, "field 'jing_icon'", ImageView.class);
    target.xianshi_price = Utils.findRequiredViewAsType(source, R.id.xianshi_price, "field 'xianshi_price'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessRecommendAdapters.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.homePageIcon = null;
    target.homePageTitle = null;
    target.homePageItem = null;
    target.textview_old = null;
    target.original_textview = null;
    target.jingnei_price = null;
    target.rela = null;
    target.view1 = null;
    target.yanjifen_rela = null;
    target.jing_icon = null;
    target.xianshi_price = null;
  }
}
