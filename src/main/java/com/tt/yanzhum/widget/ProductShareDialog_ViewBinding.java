/*
 * Implements the ButterKnife binding for ProductShareDialog by copying the six views from a source
 * view into the dialog's fields, and unbind clears them again. ButterKnife.bind(dialog) goes
 * through the one-argument constructor, which uses the dialog window's decor view as the source.
 */
package com.tt.yanzhum.widget;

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

public class ProductShareDialog_ViewBinding implements Unbinder {
  private ProductShareDialog target;

  @UiThread
  public ProductShareDialog_ViewBinding(ProductShareDialog target) {
    // The decor view holds the content set by setContentView, so the dialog's layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductShareDialog_ViewBinding(ProductShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has a different view
    // type, so a layout change breaks binding at once rather than leaving a null field.
    target.llProductShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_share_container, "field 'llProductShareContainer'", LinearLayout.class);
    target.ivProductShareImg = Utils.findRequiredViewAsType(source, R.id.iv_product_share_img, "field 'ivProductShareImg'", ImageView.class);
    target.ivProductShareQrcode = Utils.findRequiredViewAsType(source, R.id.iv_product_share_qrcode, "field 'ivProductShareQrcode'", ImageView.class);
    target.tvProductShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_share_title, "field 'tvProductShareTitle'", TextView.class);
    target.tvProductSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_share_price, "field 'tvProductSharePrice'", TextView.class);
    target.btnProductShareSubmit = Utils.findRequiredViewAsType(source, R.id.btn_product_share_submit, "field 'btnProductShareSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductShareDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProductShareContainer = null;
    target.ivProductShareImg = null;
    target.ivProductShareQrcode = null;
    target.tvProductShareTitle = null;
    target.tvProductSharePrice = null;
    target.btnProductShareSubmit = null;
  }
}
