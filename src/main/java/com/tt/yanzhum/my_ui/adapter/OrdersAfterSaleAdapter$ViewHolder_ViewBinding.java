/*
 * Connects each view field of OrdersAfterSaleAdapter.ViewHolder to its view inside an inflated
 * row, and clears those fields again. The constructor looks up every field by resource id under
 * the given root view and casts it to the field's declared type. unbind later nulls the same
 * fields. ButterKnife.bind, called in the ViewHolder constructor, finds this class by its name.
 * The class name, field names, types and ids must therefore stay in step with the holder and with
 * the list_item_after_sale_order layout.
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

public class OrdersAfterSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private OrdersAfterSaleAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it touches views. Each lookup searches the subtree of source for
   * the id. It throws IllegalStateException if the view is missing or has a different type, and
   * the description string names the field in that error. A layout that lacks any of these
   * nineteen ids therefore fails at bind time, not on first use.
   */
  @UiThread
  public OrdersAfterSaleAdapter$ViewHolder_ViewBinding(OrdersAfterSaleAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    // Here line1 is cast to LinearLayout. If its type changes in the layout, the holder field and
    // this lookup must change with it.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.tv_order_one_guige1 = Utils.findRequiredViewAsType(source, R.id.tv_order_one_guige1, "field 'tv_order_one_guige1'", TextView.class);
  }

  /**
   * Drops the holder's references to the row's views. It may be called at most once: the target is
   * copied to a local and the field is cleared before the views are nulled, so a second call finds
   * null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrdersAfterSaleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nineteen fields the constructor set, in the same order. A field added to one
    // list must also be added to the other.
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
    target.tv_order_one_guige1 = null;
  }
}
