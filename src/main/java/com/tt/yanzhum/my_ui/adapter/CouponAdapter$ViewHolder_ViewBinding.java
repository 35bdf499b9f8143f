/*
 * Connects a CouponAdapter row holder to the views of one inflated coupon row, and later
 * disconnects it. The constructor looks up each of the eight child views by id in the source view
 * and stores it in the matching holder field. unbind then nulls those same fields. The target
 * reference is the only state and marks whether the binding is still live, so unbind may run once
 * per construction.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field text names the
    // field in the error raised otherwise.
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
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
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
