/*
 * Fills the view fields of one OrderDetailProductAdapter row holder and later releases them.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * name and assigns all six fields. unbind sets them back to null and works once per binding.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class OrderDetailProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailProductAdapter.ViewHolder target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type. ButterKnife's
   * Utils throws, naming the quoted field, if list_item_submit_order_product lacks an id or the
   * type differs.
   */
  @UiThread
  public OrderDetailProductAdapter$ViewHolder_ViewBinding(OrderDetailProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rivSubmitOrderProductImg = Utils.findRequiredViewAsType(source, R.id.riv_submit_order_product_img, "field 'rivSubmitOrderProductImg'", RoundedImageView.class);
    target.tvSubmitOrderProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_title, "field 'tvSubmitOrderProductTitle'", TextView.class);
    target.tvSubmitOrderProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_specification, "field 'tvSubmitOrderProductSpecification'", TextView.class);
    target.tvSubmitOrderProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_price, "field 'tvSubmitOrderProductPrice'", TextView.class);
    target.tvSubmitOrderProductCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_product_count, "field 'tvSubmitOrderProductCount'", TextView.class);
    target.jingshen_icon = Utils.findRequiredViewAsType(source, R.id.jingshen_icon, "field 'jingshen_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductAdapter.ViewHolder target = this.target;
    // The target reference acts as a used-once marker. It is cleared before the fields, so a
    // second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivSubmitOrderProductImg = null;
    target.tvSubmitOrderProductTitle = null;
    target.tvSubmitOrderProductSpecification = null;
    target.tvSubmitOrderProductPrice = null;
    target.tvSubmitOrderProductCount = null;
    target.jingshen_icon = null;
  }
}
