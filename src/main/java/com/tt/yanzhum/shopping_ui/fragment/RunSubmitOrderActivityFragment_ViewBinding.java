/*
 * Connects a RunSubmitOrderActivityFragment to sixteen views of its layout. The constructor finds
 * each view by id, checks its type and stores it in the matching field. Two of them, the area
 * select container and the submit view, also get a click listener that forwards to
 * target.onViewClicked. Those two views are kept in fields so that unbind can remove their
 * listeners. unbind must run once after the views are gone; it clears every field and throws
 * IllegalStateException if called again.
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

public class RunSubmitOrderActivityFragment_ViewBinding implements Unbinder {
  private RunSubmitOrderActivityFragment target;

  /**
   * Holds the area select container only so that unbind can remove its click listener.
   */
  private View view2131231487;

  /**
   * Same role for the submit view.
   */
  private View view2131232409;

  /**
   * Binding must run on the UI thread; target is final because both anonymous listeners capture
   * it.
   */
  @UiThread
  public RunSubmitOrderActivityFragment_ViewBinding(final RunSubmitOrderActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvSubmitOrderAreaName = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_name, "field 'tvSubmitOrderAreaName'", TextView.class);
    target.tvSubmitOrderAreaPhone = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_phone, "field 'tvSubmitOrderAreaPhone'", TextView.class);
    target.tvSubmitOrderAreaDefault = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_default, "field 'tvSubmitOrderAreaDefault'", TextView.class);
    target.ivSubmitOrderAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_submit_order_area_icon, "field 'ivSubmitOrderAreaIcon'", ImageView.class);
    target.tvSubmitOrderAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_area_address, "field 'tvSubmitOrderAreaAddress'", TextView.class);
    target.rlSubmitOrderAreaContent = Utils.findRequiredViewAsType(source, R.id.rl_submit_order_area_content, "field 'rlSubmitOrderAreaContent'", RelativeLayout.class);
    // The view at this id must be a TextView; findRequiredViewAsType throws on any other type.
    target.rlSubmitOrderAreaTip = Utils.findRequiredViewAsType(source, R.id.rl_submit_order_area_tip, "field 'rlSubmitOrderAreaTip'", TextView.class);
    // Found untyped first so the same View can be kept for unbind and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_submit_area_select_container, "field 'llSubmitAreaSelectContainer' and method 'onViewClicked'");
    target.llSubmitAreaSelectContainer = Utils.castView(view, R.id.ll_submit_area_select_container, "field 'llSubmitAreaSelectContainer'", LinearLayout.class);
    view2131231487 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvSubmitOrderProductList = Utils.findRequiredViewAsType(source, R.id.lv_submit_order_product_list, "field 'lvSubmitOrderProductList'", ListView.class);
    target.tvSubmitOrderPromotionCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_promotion_count, "field 'tvSubmitOrderPromotionCount'", TextView.class);
    target.stSubmitOrderPromotionSwitch = Utils.findRequiredViewAsType(source, R.id.st_submit_order_promotion_switch, "field 'stSubmitOrderPromotionSwitch'", Switch.class);
    target.llSubmitOrderPromotion = Utils.findRequiredViewAsType(source, R.id.ll_submit_order_promotion, "field 'llSubmitOrderPromotion'", LinearLayout.class);
    target.tvSubmitOrderPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_payment_amount, "field 'tvSubmitOrderPaymentAmount'", TextView.class);
    // Second clickable view; its listener is set up the same way and shares onViewClicked with the
    // area container.
    view = Utils.findRequiredView(source, R.id.tv_submit_order_submit, "field 'tvSubmitOrderSubmit' and method 'onViewClicked'");
    target.tvSubmitOrderSubmit = Utils.castView(view, R.id.tv_submit_order_submit, "field 'tvSubmitOrderSubmit'", TextView.class);
    view2131232409 = view;
    // Debouncing lets only the first of two fast taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTrackBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_track_bottom_container, "field 'rlTrackBottomContainer'", RelativeLayout.class);
    target.llSubmitOrderBottomPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_submit_order_bottom_price_container, "field 'llSubmitOrderBottomPriceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and clearing this.target first makes a repeated unbind fail at the null check.
    RunSubmitOrderActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are cleared so the fragment drops its view references.
    target.tvSubmitOrderAreaName = null;
    target.tvSubmitOrderAreaPhone = null;
    target.tvSubmitOrderAreaDefault = null;
    target.ivSubmitOrderAreaIcon = null;
    target.tvSubmitOrderAreaAddress = null;
    target.rlSubmitOrderAreaContent = null;
    target.rlSubmitOrderAreaTip = null;
    target.llSubmitAreaSelectContainer = null;
    target.lvSubmitOrderProductList = null;
    target.tvSubmitOrderPromotionCount = null;
    target.stSubmitOrderPromotionSwitch = null;
    target.llSubmitOrderPromotion = null;
    target.tvSubmitOrderPaymentAmount = null;
    target.tvSubmitOrderSubmit = null;
    target.rlTrackBottomContainer = null;
    target.llSubmitOrderBottomPriceContainer = null;

    // Removing the listeners releases the anonymous objects that capture target.
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131232409.setOnClickListener(null);
    view2131232409 = null;
  }
}
