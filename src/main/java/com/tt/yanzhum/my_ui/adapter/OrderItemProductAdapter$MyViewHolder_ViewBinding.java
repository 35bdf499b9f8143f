/*
 * Fills the single image field of an OrderItemProductAdapter holder and later releases it.
 * ButterKnife.bind, called from MyViewHolder's constructor, finds this class by the holder's
 * binary name. unbind clears the field and works once per binding.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class OrderItemProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderItemProductAdapter.MyViewHolder target;

  /**
   * Throws through ButterKnife's Utils if list_item_pay_product has no iv_pay_product_img or that
   * view is not a RoundedImageView.
   */
  @UiThread
  public OrderItemProductAdapter$MyViewHolder_ViewBinding(OrderItemProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPayProductImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_product_img, "field 'ivPayProductImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemProductAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayProductImg = null;
  }
}
