/*
 * Holds Butter Knife view bindings for ProductShareDialog. Each bound field is looked up by id in
 * the dialog's view tree and assigned, and unbind clears those fields. The dialog creates this
 * binding through ButterKnife.bind(this) in its init.
 */
package com.tt.yanzhum.widget.widget;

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
    // The dialog's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductShareDialog_ViewBinding(ProductShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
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
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above catch any later call.
    this.target = null;

    target.llProductShareContainer = null;
    target.ivProductShareImg = null;
    target.ivProductShareQrcode = null;
    target.tvProductShareTitle = null;
    target.tvProductSharePrice = null;
    target.btnProductShareSubmit = null;
  }
}
