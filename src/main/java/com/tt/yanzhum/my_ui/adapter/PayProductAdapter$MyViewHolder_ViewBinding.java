/*
 * Connects a PayProductAdapter.MyViewHolder to its row view: the constructor looks up the rounded
 * product image by id and stores it in the holder. unbind drops that reference and the holder
 * itself, so a second unbind fails.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class PayProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PayProductAdapter.MyViewHolder target;

  @UiThread
  public PayProductAdapter$MyViewHolder_ViewBinding(PayProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPayProductImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_product_img, "field 'ivPayProductImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayProductAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, and repeating it throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayProductImg = null;
  }
}
