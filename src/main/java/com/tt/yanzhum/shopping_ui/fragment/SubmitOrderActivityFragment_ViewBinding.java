/*
 * Binds the order-submission screen's views to fields of a SubmitOrderActivityFragment and sends
 * clicks on four of them to its onViewClicked method. The constructor finds each view by id in the
 * source hierarchy, casts it and stores it in the fragment's field. For each clickable view it
 * also keeps its own reference and attaches a listener. unbind undoes this: it nulls every field
 * it set on the fragment and removes the four listeners. It may be called only once per binding,
 * and a second call throws.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class SubmitOrderActivityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private SubmitOrderActivityFragment target;

  /**
   * Kept here because unbind nulls the fragment's field first and still needs this same view to
   * remove its click listener.
   */
  private View llSubmitAreaSelectContainerView;
  private View llSubmitOrderCouponView;
  private View llSubmitOrderPromotionView;
  private View tvSubmitOrderSubmitView;

  /**
   * Runs on the UI thread. Each lookup throws if the id is absent from source or the view is not
   * of the expected class, and the quoted text names the field in that error.
   */
  @UiThread
  public SubmitOrderActivityFragment_ViewBinding(final SubmitOrderActivityFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the fragment field,
    // saved in a field here, then given a listener.
    View view;
    target.tvSubmitOrderAreaName = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_name, "field 'tvSubmitOrderAreaName'", TextView.class);
    target.tvSubmitOrderAreaPhone = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_phone, "field 'tvSubmitOrderAreaPhone'", TextView.class);
    target.tvSubmitOrderAreaDefault = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_default, "field 'tvSubmitOrderAreaDefault'", TextView.class);
    target.ivSubmitOrderAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_submit_order_area_icon, "field 'ivSubmitOrderAreaIcon'", ImageView.class);
    target.tvSubmitOrderAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_address, "field 'tvSubmitOrderAreaAddress'", TextView.class);
    target.rlSubmitOrderAreaContent = Utils.findRequiredViewAsType(source, R.id.rl_submit_order_area_content, "field 'rlSubmitOrderAreaContent'", RelativeLayout.class);
    target.rlSubmitOrderAreaTip = Utils.findRequiredViewAsType(source, R.id.rl_submit_order_area_tip, "field 'rlSubmitOrderAreaTip'", TextView.class);
    // Looked up in two steps because this view backs both a field and the click method, and the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.ll_submit_area_select_container, "field 'llSubmitAreaSelectContainer' and method 'onViewClicked'");
    target.llSubmitAreaSelectContainer = Utils.castView(view, R.id.ll_submit_area_select_container, "field 'llSubmitAreaSelectContainer'", LinearLayout.class);
    llSubmitAreaSelectContainerView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same method with the clicked view, so the fragment
        // must tell them apart, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.lvSubmitOrderProductList = Utils.findRequiredViewAsType(source, R.id.lv_submit_order_product_list, "field 'lvSubmitOrderProductList'", ListView.class);
    target.tvSubmitOrderCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_coupon_count, "field 'tvSubmitOrderCouponCount'", TextView.class);
    target.tvSubmitOrderCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_coupon_content, "field 'tvSubmitOrderCouponContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit_order_coupon, "field 'llSubmitOrderCoupon' and method 'onViewClicked'");
    target.llSubmitOrderCoupon = Utils.castView(view, R.id.ll_submit_order_coupon, "field 'llSubmitOrderCoupon'", LinearLayout.class);
    llSubmitOrderCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSubmitOrderPromotionCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_promotion_count, "field 'tvSubmitOrderPromotionCount'", TextView.class);
    target.stSubmitOrderPromotionSwitch = Utils.findRequiredViewAsType(source, R.id.st_submit_order_promotion_switch, "field 'stSubmitOrderPromotionSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_submit_order_promotion, "field 'llSubmitOrderPromotion' and method 'onViewClicked'");
    target.llSubmitOrderPromotion = Utils.castView(view, R.id.ll_submit_order_promotion, "field 'llSubmitOrderPromotion'", LinearLayout.class);
    llSubmitOrderPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSubmitOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_payment_amount, "field 'tvSubmitOrderPaymentAmount'", TextView.class);
    // The submit button is the last view bound with a click listener. It follows the same find,
    // cast, save and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_submit_order_submit, "field 'tvSubmitOrderSubmit' and method 'onViewClicked'");
    target.tvSubmitOrderSubmit = Utils.castView(view, R.id.tv_submit_order_submit, "field 'tvSubmitOrderSubmit'", TextView.class);
    tvSubmitOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound as fields only, with no listeners.
    target.rlTrackBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_track_bottom_container, "field 'rlTrackBottomContainer'", RelativeLayout.class);
    target.llSubmitOrderBottomPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_submit_order_bottom_price_container, "field 'llSubmitOrderBottomPriceContainer'", LinearLayout.class);
    target.tvSubmitOrderIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_integral_count, "field 'tvSubmitOrderIntegralCount'", TextView.class);
    target.stSubmitOrderIntegralSwitch = Utils.findRequiredViewAsType(source, R.id.st_submit_order_integral_switch, "field 'stSubmitOrderIntegralSwitch'", Switch.class);
    target.llSubmitOrderIntegral = Utils.findRequiredViewAsType(source, R.id.ll_submit_order_integral, "field 'llSubmitOrderIntegral'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method so the fragment's fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivityFragment target = this.target;
    // A second unbind, or one after clearing, fails loudly here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call hits the guard above.
    this.target = null;

    // Dropping these references means the fragment holds no view from the released hierarchy after
    // unbinding.
    target.tvSubmitOrderAreaName = null;
    target.tvSubmitOrderAreaPhone = null;
    target.tvSubmitOrderAreaDefault = null;
    target.ivSubmitOrderAreaIcon = null;
    target.tvSubmitOrderAreaAddress = null;
    target.rlSubmitOrderAreaContent = null;
    target.rlSubmitOrderAreaTip = null;
    target.llSubmitAreaSelectContainer = null;
    target.lvSubmitOrderProductList = null;
    target.tvSubmitOrderCouponCount = null;
    target.tvSubmitOrderCouponContent = null;
    target.llSubmitOrderCoupon = null;
    target.tvSubmitOrderPromotionCount = null;
    target.stSubmitOrderPromotionSwitch = null;
    target.llSubmitOrderPromotion = null;
    target.tvSubmitOrderPaymentAmount = null;
    target.tvSubmitOrderSubmit = null;
    target.rlTrackBottomContainer = null;
    target.llSubmitOrderBottomPriceContainer = null;
    target.tvSubmitOrderIntegralCount = null;
    target.stSubmitOrderIntegralSwitch = null;
    target.llSubmitOrderIntegral = null;

    // Listeners are removed through the saved views, because the fragment fields that pointed at
    // them are already null. Removing the listeners also drops each anonymous listener's hold on
    // target.
    llSubmitAreaSelectContainerView.setOnClickListener(null);
    llSubmitAreaSelectContainerView = null;
    llSubmitOrderCouponView.setOnClickListener(null);
    llSubmitOrderCouponView = null;
    llSubmitOrderPromotionView.setOnClickListener(null);
    llSubmitOrderPromotionView = null;
    tvSubmitOrderSubmitView.setOnClickListener(null);
    tvSubmitOrderSubmitView = null;
  }
}
