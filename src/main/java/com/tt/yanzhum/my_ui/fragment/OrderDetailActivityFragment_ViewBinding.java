/*
 * Connects an OrderDetailActivityFragment to its inflated layout. The constructor looks up each
 * required view in source and writes it into the fragment's fields. It also hooks seven of those
 * views to a single click handler and records them. unbind undoes both steps. One instance
 * supports one bind and one unbind: the stored target is the only state, and it is set by the
 * constructor and cleared by the first unbind, so a second unbind throws.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

/**
 * Binds the order detail views to the fragment's fields; the logistics row and the six buttons
 * share one debounced listener that calls onViewClicked with the clicked view.
 */
public class OrderDetailActivityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from the constructor until unbind, where null marks
   * the bindings as already released.
   */
  private OrderDetailActivityFragment target;

  /**
   * The views that got the click listener, kept so unbind can detach it.
   */
  private View[] clickViews = new View[7];

  /**
   * Must run on the UI thread with source holding the inflated layout. Every lookup here is a
   * required one, so a layout missing any of these ids fails at binding time instead of leaving a
   * field null. The quoted descriptions name the field (and the method for clickable views) in
   * that failure message.
   */
  @UiThread
  public OrderDetailActivityFragment_ViewBinding(final OrderDetailActivityFragment target,
      View source) {
    this.target = target;

    // The fragment tells the clicked views apart only by the View passed to onViewClicked, so the
    // same handler instance can serve all seven. The debouncing base class collapses rapid repeat
    // taps into one call.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    // Scratch reference reused for each clickable view, so one object can be both cast into its
    // field and stored for unbinding.
    View view;
    target.tvOrderDetailStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status_tip, "field 'tvOrderDetailStatusTip'", TextView.class);
    target.ivOrderDetailStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_status_img, "field 'ivOrderDetailStatusImg'", ImageView.class);
    target.tvOrderDetailWaitPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_wait_pay_time, "field 'tvOrderDetailWaitPayTime'", TextView.class);
    target.ivOrderDetailLogisticsTip = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_logistics_tip, "field 'ivOrderDetailLogisticsTip'", ImageView.class);
    target.tvOrderDetailLogisticsContent = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_logistics_content, "field 'tvOrderDetailLogisticsContent'", TextView.class);
    target.tvOrderDetailLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_logistics_time, "field 'tvOrderDetailLogisticsTime'", TextView.class);
    // Clickable views use findRequiredView and then castView, not findRequiredViewAsType, because
    // the raw View is needed for setOnClickListener and clickViews. A wrong widget type in the
    // layout fails at the cast, using the field description.
    view = Utils.findRequiredView(source, R.id.rl_order_detail_logistics_container, "field 'rlOrderDetailLogisticsContainer' and method 'onViewClicked'");
    target.rlOrderDetailLogisticsContainer = Utils.castView(view, R.id.rl_order_detail_logistics_container, "field 'rlOrderDetailLogisticsContainer'", RelativeLayout.class);
    // Slots are not filled in lookup order (0 here, then 4, 1, 5, 2, 6, 3), but all seven are set
    // by the end of the constructor. unbind relies on that when it loops over the array.
    clickViews[0] = view;
    view.setOnClickListener(clickListener);
    target.ivOrderDetailAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_area_icon, "field 'ivOrderDetailAreaIcon'", ImageView.class);
    target.tvOrderDetailAreaName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_area_name, "field 'tvOrderDetailAreaName'", TextView.class);
    target.tvOrderDetailAreaPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_area_phone, "field 'tvOrderDetailAreaPhone'", TextView.class);
    target.tvOrderDetailAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_area_address, "field 'tvOrderDetailAreaAddress'", TextView.class);
    target.rlOrderDetailAreaContent = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_area_content, "field 'rlOrderDetailAreaContent'", RelativeLayout.class);
    target.llOrderDetailAreaContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_area_container, "field 'llOrderDetailAreaContainer'", LinearLayout.class);
    target.tvOrderDetailWaitPayTip = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_wait_pay_tip, "field 'tvOrderDetailWaitPayTip'", TextView.class);
    target.llOrderDetailBottomPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_bottom_price_container, "field 'llOrderDetailBottomPriceContainer'", LinearLayout.class);
    target.tvOrderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_number, "field 'tvOrderDetailOrderNumber'", TextView.class);
    target.tvOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'", TextView.class);
    target.tvOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_type, "field 'tvOrderDetailPayType'", TextView.class);
    target.tvOrderDetailTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_pay, "field 'tvOrderDetailTotalPay'", TextView.class);
    target.llOrderDetailWaitPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_wait_pay_container, "field 'llOrderDetailWaitPayContainer'", LinearLayout.class);
    // Each button below follows the same find, cast, record and listen steps as the logistics row.
    // Its slot index has no effect on clicks and only matters to unbind.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_see_logistics, "field 'btnOrderDetailSeeLogistics' and method 'onViewClicked'");
    target.btnOrderDetailSeeLogistics = Utils.castView(view, R.id.btn_order_detail_see_logistics, "field 'btnOrderDetailSeeLogistics'", Button.class);
    clickViews[4] = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_after_sale, "field 'btnOrderDetailAfterSale' and method 'onViewClicked'");
    target.btnOrderDetailAfterSale = Utils.castView(view, R.id.btn_order_detail_after_sale, "field 'btnOrderDetailAfterSale'", Button.class);
    clickViews[1] = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_bug_again, "field 'btnOrderDetailBugAgain' and method 'onViewClicked'");
    target.btnOrderDetailBugAgain = Utils.castView(view, R.id.btn_order_detail_bug_again, "field 'btnOrderDetailBugAgain'", Button.class);
    clickViews[5] = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_order_cancel, "field 'btnOrderDetailOrderCancel' and method 'onViewClicked'");
    target.btnOrderDetailOrderCancel = Utils.castView(view, R.id.btn_order_detail_order_cancel, "field 'btnOrderDetailOrderCancel'", Button.class);
    clickViews[2] = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_goto_pay, "field 'btnOrderDetailGotoPay' and method 'onViewClicked'");
    target.btnOrderDetailGotoPay = Utils.castView(view, R.id.btn_order_detail_goto_pay, "field 'btnOrderDetailGotoPay'", Button.class);
    clickViews[6] = view;
    view.setOnClickListener(clickListener);
    target.llOrderDetailCompleteContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_complete_container, "field 'llOrderDetailCompleteContainer'", LinearLayout.class);
    target.llOrderDetailWaitReceive = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_wait_receive, "field 'llOrderDetailWaitReceive'", LinearLayout.class);
    target.rlTrackBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_track_bottom_container, "field 'rlTrackBottomContainer'", RelativeLayout.class);
    // The copy button is found after the plain containers and takes slot 3, the last free slot,
    // which completes the array.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_order_number_copy, "field 'btnOrderDetailOrderNumberCopy' and method 'onViewClicked'");
    target.btnOrderDetailOrderNumberCopy = Utils.castView(view, R.id.btn_order_detail_order_number_copy, "field 'btnOrderDetailOrderNumberCopy'", Button.class);
    clickViews[3] = view;
    view.setOnClickListener(clickListener);
    // Bound as a plain ListView field with no listener, so its item clicks do not go through
    // onViewClicked.
    target.lvOrderDetailProductList = Utils.findRequiredViewAsType(source, R.id.lv_order_detail_product_list, "field 'lvOrderDetailProductList'", ListView.class);
  }

  /**
   * Releases the view references and click listeners. It can succeed only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call stops at the check above.
    this.target = null;

    // Each of the thirty fields the constructor set is reset to null, so the fragment must not use
    // these views after unbind.
    target.tvOrderDetailStatusTip = null;
    target.ivOrderDetailStatusImg = null;
    target.tvOrderDetailWaitPayTime = null;
    target.ivOrderDetailLogisticsTip = null;
    target.tvOrderDetailLogisticsContent = null;
    target.tvOrderDetailLogisticsTime = null;
    target.rlOrderDetailLogisticsContainer = null;
    target.ivOrderDetailAreaIcon = null;
    target.tvOrderDetailAreaName = null;
    target.tvOrderDetailAreaPhone = null;
    target.tvOrderDetailAreaAddress = null;
    target.rlOrderDetailAreaContent = null;
    target.llOrderDetailAreaContainer = null;
    target.tvOrderDetailWaitPayTip = null;
    target.llOrderDetailBottomPriceContainer = null;
    target.tvOrderDetailOrderNumber = null;
    target.tvOrderDetailOrderTime = null;
    target.tvOrderDetailPayType = null;
    target.tvOrderDetailTotalPay = null;
    target.llOrderDetailWaitPayContainer = null;
    target.btnOrderDetailSeeLogistics = null;
    target.btnOrderDetailAfterSale = null;
    target.btnOrderDetailBugAgain = null;
    target.btnOrderDetailOrderCancel = null;
    target.btnOrderDetailGotoPay = null;
    target.llOrderDetailCompleteContainer = null;
    target.llOrderDetailWaitReceive = null;
    target.rlTrackBottomContainer = null;
    target.btnOrderDetailOrderNumberCopy = null;
    target.lvOrderDetailProductList = null;

    // Removing the shared listener drops each view's reference to it, and through its captured
    // target, to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array means this binding no longer reaches any view either.
    clickViews = null;
  }
}
