/*
 * Binds the order-product row's views to a SubmitOrderProductAdapter.ViewHolder and clears them
 * again. The constructor is reached through ButterKnife.bind from the holder. It looks up each of
 * the nine views by id within the row and assigns each one to the same-named holder field,
 * including a RoundedImageView for the product picture. unbind nulls the same fields. The stored
 * target is set once and cleared on the first unbind, so it also marks whether the binding is
 * still live.
 */
package com.tt.yanzhum.shopping_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class SubmitOrderProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; any later unbind then throws.
   */
  private SubmitOrderProductAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderProductAdapter$ViewHolder_ViewBinding(SubmitOrderProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type ends the constructor with
    // an exception naming the field. The row layout must therefore define all nine ids.
    target.rivSubmitOrderProductImg = Utils.findRequiredViewAsType(source, R.id.riv_submit_order_product_img, "field 'rivSubmitOrderProductImg'", RoundedImageView.class);
    target.tvSubmitOrderProductStatus = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_status, "field 'tvSubmitOrderProductStatus'", TextView.class);
    target.tvSubmitOrderProductStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_status2, "field 'tvSubmitOrderProductStatus2'", TextView.class);
    target.flSubmitOrderProductImgContainer = Utils.findRequiredViewAsType(source, R.id.fl_submit_order_product_img_container, "field 'flSubmitOrderProductImgContainer'", FrameLayout.class);
    target.tvSubmitOrderProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_title, "field 'tvSubmitOrderProductTitle'", TextView.class);
    target.tvSubmitOrderProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_specification, "field 'tvSubmitOrderProductSpecification'", TextView.class);
    target.tvSubmitOrderProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_price, "field 'tvSubmitOrderProductPrice'", TextView.class);
    target.tvSubmitOrderProductCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_count, "field 'tvSubmitOrderProductCount'", TextView.class);
    target.jingshen_icon = Utils.findRequiredViewAsType(source, R.id.jingshen_icon, "field 'jingshen_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderProductAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes unbind usable once; a repeat call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivSubmitOrderProductImg = null;
    target.tvSubmitOrderProductStatus = null;
    target.tvSubmitOrderProductStatus2 = null;
    target.flSubmitOrderProductImgContainer = null;
    target.tvSubmitOrderProductTitle = null;
    target.tvSubmitOrderProductSpecification = null;
    target.tvSubmitOrderProductPrice = null;
    target.tvSubmitOrderProductCount = null;
    target.jingshen_icon = null;
  }
}
