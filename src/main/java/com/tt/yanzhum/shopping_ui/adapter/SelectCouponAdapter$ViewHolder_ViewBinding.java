/*
 * Binds the coupon row's views to a SelectCouponAdapter.ViewHolder and later clears them again.
 * The constructor is reached through ButterKnife.bind in the holder. It looks up each of the nine
 * views by id inside the inflated row and stores each one in the matching holder field. unbind
 * reverses this by nulling the same fields. The target reference is the only state and also serves
 * as a flag: it is set once at construction and dropped on the first unbind.
 */
package com.tt.yanzhum.shopping_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class SelectCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which makes a second unbind fail.
   */
  private SelectCouponAdapter.ViewHolder target;

  @UiThread
  public SelectCouponAdapter$ViewHolder_ViewBinding(SelectCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source. It throws an exception naming the field if the id
    // is absent or the view has another type, so the row layout must contain all nine ids.
    target.chbSelectCouponItemSelected = Utils.findRequiredViewAsType(source, R.id.chb_select_coupon_item_selected, "field 'chbSelectCouponItemSelected'", CheckBox.class);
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
    SelectCouponAdapter.ViewHolder target = this.target;
    // Reading and clearing the reference before touching the fields makes unbind one-shot: a
    // repeat call hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chbSelectCouponItemSelected = null;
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
