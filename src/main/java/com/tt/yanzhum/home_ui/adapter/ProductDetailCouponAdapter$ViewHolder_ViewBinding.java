/*
 * Resolves the eight views of a coupon row by resource id, checking each against its expected
 * widget type, and assigns them to a ProductDetailCouponAdapter.ViewHolder. unbind later nulls
 * them. ButterKnife.bind in the holder's constructor creates this object, so every id must be
 * present in the coupon row layout.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class ProductDetailCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailCouponAdapter.ViewHolder target;

  /**
   * Each lookup is required. A missing id or a view of the wrong class throws with the quoted
   * field description, before the holder's constructor goes on to use tvCouponItemToUse.
   */
  @UiThread
  public ProductDetailCouponAdapter$ViewHolder_ViewBinding(ProductDetailCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCouponItemOfferDegree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_offer_degree, "field 'tvCouponItemOfferDegree'", TextView.class);
    target.tvCouponItemOfferCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_offer_condition, "field 'tvCouponItemOfferCondition'", TextView.class);
    target.tvCouponItemOfferType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_offer_type, "field 'tvCouponItemOfferType'", TextView.class);
    target.tvCouponItemOfferContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_offer_content, "field 'tvCouponItemOfferContent'", TextView.class);
    target.tvCouponItemOfferTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_offer_time, "field 'tvCouponItemOfferTime'", TextView.class);
    target.tvCouponItemToUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_to_use, "field 'tvCouponItemToUse'", TextView.class);
    target.ivCouponItemUsed = Utils.findRequiredViewAsType(source, R.id.iv_coupon_item_used, "field 'ivCouponItemUsed'", ImageView.class);
    target.llCouponItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_coupon_item_container, "field 'llCouponItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailCouponAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponItemOfferDegree = null;
    target.tvCouponItemOfferCondition = null;
    target.tvCouponItemOfferType = null;
    target.tvCouponItemOfferContent = null;
    target.tvCouponItemOfferTime = null;
    target.tvCouponItemToUse = null;
    target.ivCouponItemUsed = null;
    target.llCouponItemContainer = null;
  }
}
