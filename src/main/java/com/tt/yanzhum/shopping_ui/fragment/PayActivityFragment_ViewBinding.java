/*
 * Connects a PayActivityFragment to its layout. The constructor finds each view in source by id,
 * checks its type and stores it in the matching fragment field, and three of those views also get
 * a click listener that forwards to target.onViewClicked. Those three views are kept in fields so
 * that unbind can detach their listeners. Construct once with the inflated layout, then call
 * unbind exactly once when the views go away; a second call throws IllegalStateException.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class PayActivityFragment_ViewBinding implements Unbinder {
  private PayActivityFragment target;

  /**
   * Kept only so unbind can clear the listener set in the constructor; the next two fields do the
   * same for the other clickable views.
   */
  private View view2131230923;

  private View view2131231456;

  private View view2131231457;

  @UiThread
  public PayActivityFragment_ViewBinding(final PayActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, and the quoted text names the field in that error, so a layout change fails here at
    // bind time rather than as a null later.
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.llPayProductContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_product_container, "field 'llPayProductContainer'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.chbPayWeixin = Utils.findRequiredViewAsType(source, R.id.chb_pay_weixin, "field 'chbPayWeixin'", CheckBox.class);
    target.chbPayZhifubao = Utils.findRequiredViewAsType(source, R.id.chb_pay_zhifubao, "field 'chbPayZhifubao'", CheckBox.class);
    // Lookup and cast are split so that the raw View can be stored for unbind and also cast for
    // the field; the description also names onViewClicked because this view gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_pay_to_pay, "field 'btnPayToPay' and method 'onViewClicked'");
    target.btnPayToPay = Utils.castView(view, R.id.btn_pay_to_pay, "field 'btnPayToPay'", Button.class);
    view2131230923 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same onViewClicked, so that method must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rvPayProductContent = Utils.findRequiredViewAsType(source, R.id.rv_pay_product_content, "field 'rvPayProductContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_weixin_container, "field 'llPayWeixinContainer' and method 'onViewClicked'");
    target.llPayWeixinContainer = Utils.castView(view, R.id.ll_pay_weixin_container, "field 'llPayWeixinContainer'", LinearLayout.class);
    view2131231456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zhifubao_container, "field 'llPayZhifubaoContainer' and method 'onViewClicked'");
    target.llPayZhifubaoContainer = Utils.castView(view, R.id.ll_pay_zhifubao_container, "field 'llPayZhifubaoContainer'", LinearLayout.class);
    view2131231457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes any second unbind hit the
    // null check and throw.
    PayActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after they are released.
    target.tvPayPrice = null;
    target.tvPayCount = null;
    target.llPayProductContainer = null;
    target.linearLayout = null;
    target.chbPayWeixin = null;
    target.chbPayZhifubao = null;
    target.btnPayToPay = null;
    target.rvPayProductContent = null;
    target.llPayWeixinContainer = null;
    target.llPayZhifubaoContainer = null;

    // Removing the listener drops the anonymous object that captures target, so the view no longer
    // keeps the fragment reachable.
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
  }
}
