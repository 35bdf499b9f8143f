/*
 * Connects every view field of an OrdersAdapter.ViewHolder to its child view in one inflated order
 * row, and later clears those fields again. ButterKnife.bind in the holder's constructor creates
 * this object, and the constructor looks up each view by id under the row root and casts it to the
 * field's type. unbind reverses this once by setting each of those fields to null. The target
 * reference is the only state: it is set at construction and cleared by the first unbind.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.ClickRecyclerView;

public class OrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private OrdersAdapter.ViewHolder target;

  /**
   * Runs on the UI thread right after the row layout is inflated, so every id looked up here must
   * exist under source.
   */
  @UiThread
  public OrdersAdapter$ViewHolder_ViewBinding(OrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is not found under source, naming the field in its
    // message, so a layout change that drops or renames an id fails here rather than later.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.ivOrderLogisticsTip = Utils.findRequiredViewAsType(source, R.id.iv_order_logistics_tip, "field 'ivOrderLogisticsTip'", ImageView.class);
    target.tvOrderLogisticsContent = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics_content, "field 'tvOrderLogisticsContent'", TextView.class);
    target.tvOrderLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics_time, "field 'tvOrderLogisticsTime'", TextView.class);
    target.rlOrderLogisticsContainer = Utils.findRequiredViewAsType(source, R.id.rl_order_logistics_container, "field 'rlOrderLogisticsContainer'", RelativeLayout.class);
    target.rivOrderOneImg = Utils.findRequiredViewAsType(source, R.id.riv_order_one_img, "field 'rivOrderOneImg'", RoundedImageView.class);
    target.tvOrderOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_one_title, "field 'tvOrderOneTitle'", TextView.class);
    target.tvOrderOneGuige = Utils.findRequiredViewAsType(source, R.id.tv_order_one_guige, "field 'tvOrderOneGuige'", TextView.class);
    target.rlOrderOneContainer = Utils.findRequiredViewAsType(source, R.id.rl_order_one_container, "field 'rlOrderOneContainer'", RelativeLayout.class);
    target.rvOrderProductContent = Utils.findRequiredViewAsType(source, R.id.rv_order_product_content, "field 'rvOrderProductContent'", ClickRecyclerView.class);
    target.tvOrderProductCount = Utils.findRequiredViewAsType(source, R.id.tv_order_product_count, "field 'tvOrderProductCount'", TextView.class);
    target.tvOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'", TextView.class);
    target.tvOrderPostage = Utils.findRequiredViewAsType(source, R.id.tv_order_postage, "field 'tvOrderPostage'", TextView.class);
    target.btnOrderOperate = Utils.findRequiredViewAsType(source, R.id.btn_order_operate, "field 'btnOrderOperate'", Button.class);
    target.btnOrderWuliu = Utils.findRequiredViewAsType(source, R.id.btn_order_wuliu, "field 'btnOrderWuliu'", Button.class);
    target.btnOrderKandan = Utils.findRequiredViewAsType(source, R.id.btn_order_kandan, "field 'btnOrderKandan'", Button.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // while its fields are being reset.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer keeps the row's
    // views; a field added to one list must be added to the other.
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.ivOrderLogisticsTip = null;
    target.tvOrderLogisticsContent = null;
    target.tvOrderLogisticsTime = null;
    target.rlOrderLogisticsContainer = null;
    target.rivOrderOneImg = null;
    target.tvOrderOneTitle = null;
    target.tvOrderOneGuige = null;
    target.rlOrderOneContainer = null;
    target.rvOrderProductContent = null;
    target.tvOrderProductCount = null;
    target.tvOrderTotalMoney = null;
    target.tvOrderPostage = null;
    target.btnOrderOperate = null;
    target.btnOrderWuliu = null;
    target.btnOrderKandan = null;
    target.line1 = null;
  }
}
