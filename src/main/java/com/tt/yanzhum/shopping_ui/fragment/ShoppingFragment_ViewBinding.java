/*
 * Connects ShoppingFragment's cart views to the views in the inflated root: toolbar, cart list,
 * select-all boxes, totals, bottom bars, the empty-cart recommendation grid, pull-to-refresh
 * frames and status views. Four clickable views (send to collection, delete, settlement, close
 * tip) each get a debouncing listener. All four listeners call the same onViewClicked with the
 * clicked view, so the fragment can tell them apart. unbind nulls all 23 fields, removes the four
 * listeners and clears the stored views; a second call throws IllegalStateException.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.statues_bar.StatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, which is how repeated unbinding is detected.
   */
  private ShoppingFragment target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131230939;

  private View view2131230938;

  private View view2131230940;

  private View view2131231355;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the field, stored for unbind
    // and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain every bound id.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.elvShoppingCarContent = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car_content, "field 'elvShoppingCarContent'", ExpandableListView.class);
    target.chbShoppingCarSelectAll = Utils.findRequiredViewAsType(source, R.id.chb_shopping_car_select_all, "field 'chbShoppingCarSelectAll'", CheckBox.class);
    target.tvShoppingCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total_price, "field 'tvShoppingCarTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shopping_car_send_to_collection, "field 'btnShoppingCarSendToCollection' and method 'onViewClicked'");
    target.btnShoppingCarSendToCollection = Utils.castView(view, R.id.btn_shopping_car_send_to_collection, "field 'btnShoppingCarSendToCollection'", Button.class);
    view2131230939 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on settlement or delete
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onViewClicked handler branch on which button was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopping_car_delete, "field 'btnShoppingCarDelete' and method 'onViewClicked'");
    target.btnShoppingCarDelete = Utils.castView(view, R.id.btn_shopping_car_delete, "field 'btnShoppingCarDelete'", Button.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopping_car_settlement, "field 'btnShoppingCarSettlement' and method 'onViewClicked'");
    target.btnShoppingCarSettlement = Utils.castView(view, R.id.btn_shopping_car_settlement, "field 'btnShoppingCarSettlement'", Button.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_car_tip_close, "field 'ivShoppingCarTipClose' and method 'onViewClicked'");
    target.ivShoppingCarTipClose = Utils.castView(view, R.id.iv_shopping_car_tip_close, "field 'ivShoppingCarTipClose'", ImageView.class);
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only, with no click handlers.
    target.chbShoppingCarEditSelectAll = Utils.findRequiredViewAsType(source, R.id.chb_shopping_car_edit_select_all, "field 'chbShoppingCarEditSelectAll'", CheckBox.class);
    target.llShoppingCarBottomContainerEdit = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car_bottom_container_edit, "field 'llShoppingCarBottomContainerEdit'", LinearLayout.class);
    target.tvShoppingCarTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total_sum, "field 'tvShoppingCarTotalSum'", TextView.class);
    target.tvShoppingCarOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_offer_price, "field 'tvShoppingCarOfferPrice'", TextView.class);
    target.llShoppingCarBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car_bottom_container, "field 'llShoppingCarBottomContainer'", LinearLayout.class);
    target.rlShoppingCarBaoyouTip = Utils.findRequiredViewAsType(source, R.id.rl_shopping_car_baoyou_tip, "field 'rlShoppingCarBaoyouTip'", RelativeLayout.class);
    target.llShoppingCarContent = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car_content, "field 'llShoppingCarContent'", LinearLayout.class);
    target.llShoppingCarEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car_empty, "field 'llShoppingCarEmpty'", LinearLayout.class);
    // The cart and the empty-cart view each have their own pull-to-refresh frame.
    target.ptrFrameShopping = Utils.findRequiredViewAsType(source, R.id.ptr_frame_shopping, "field 'ptrFrameShopping'", PtrClassicFrameLayout.class);
    target.loadMoreGridViewContainerShoppingEmpty = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container_shopping_empty, "field 'loadMoreGridViewContainerShoppingEmpty'", LoadMoreGridViewContainer.class);
    target.ptrFrameShoppingEmpty = Utils.findRequiredViewAsType(source, R.id.ptr_frame_shopping_empty, "field 'ptrFrameShoppingEmpty'", PtrClassicFrameLayout.class);
    target.gvhfShoppingRecommend = Utils.findRequiredViewAsType(source, R.id.gvhf_shopping_recommend, "field 'gvhfShoppingRecommend'", GridViewWithHeaderAndFooter.class);
    target.shoppingMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.shopping_multiplestatusview, "field 'shoppingMultiplestatusview'", MultipleStatusView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.elvShoppingCarContent = null;
    target.chbShoppingCarSelectAll = null;
    target.tvShoppingCarTotalPrice = null;
    target.btnShoppingCarSendToCollection = null;
    target.btnShoppingCarDelete = null;
    target.btnShoppingCarSettlement = null;
    target.ivShoppingCarTipClose = null;
    target.chbShoppingCarEditSelectAll = null;
    target.llShoppingCarBottomContainerEdit = null;
    target.tvShoppingCarTotalSum = null;
    target.tvShoppingCarOfferPrice = null;
    target.llShoppingCarBottomContainer = null;
    target.rlShoppingCarBaoyouTip = null;
    target.llShoppingCarContent = null;
    target.llShoppingCarEmpty = null;
    target.ptrFrameShopping = null;
    target.loadMoreGridViewContainerShoppingEmpty = null;
    target.ptrFrameShoppingEmpty = null;
    target.gvhfShoppingRecommend = null;
    target.shoppingMultiplestatusview = null;
    target.statusView = null;

    // Listeners are removed as well, because each one captures target and would otherwise keep the
    // fragment reachable from the views.
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
  }
}
