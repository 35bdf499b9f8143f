/*
 * ButterKnife binder for VerifyPhoneActivityFragment. The constructor looks up each annotated view
 * by id in the inflated layout, casts it to the field's type and stores it on the fragment. It
 * also wires the three clickable views to onViewClicked. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners, so the old views no longer reference the
 * fragment. The constructor must run after inflation, and unbind may run only once per binder.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class VerifyPhoneActivityFragment_ViewBinding implements Unbinder {
  private VerifyPhoneActivityFragment target;

  /**
   * Each clickable view is kept in a field only so unbind can remove its listener.
   */
  private View view2131230943;

  private View view2131230942;

  private View view2131232432;

  @UiThread
  public VerifyPhoneActivityFragment_ViewBinding(final VerifyPhoneActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field when the id is absent from
    // source, and castView throws the same way when the view has the wrong type.
    target.tvVerifyPhonePhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone_phone, "field 'tvVerifyPhonePhone'", TextView.class);
    target.edtVerifyPhoneVcode = Utils.findRequiredViewAsType(source, R.id.edt_verify_phone_vcode, "field 'edtVerifyPhoneVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify_phone_vcode, "field 'btnVerifyPhoneVcode' and method 'onViewClicked'");
    target.btnVerifyPhoneVcode = Utils.castView(view, R.id.btn_verify_phone_vcode, "field 'btnVerifyPhoneVcode'", Button.class);
    view2131230943 = view;
    // DebouncingOnClickListener drops repeat clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_phone_submit, "field 'btnVerifyPhoneSubmit' and method 'onViewClicked'");
    target.btnVerifyPhoneSubmit = Utils.castView(view, R.id.btn_verify_phone_submit, "field 'btnVerifyPhoneSubmit'", Button.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_phone_customer_service, "field 'tvVerifyPhoneCustomerService' and method 'onViewClicked'");
    target.tvVerifyPhoneCustomerService = Utils.castView(view, R.id.tv_verify_phone_customer_service, "field 'tvVerifyPhoneCustomerService'", TextView.class);
    view2131232432 = view;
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
    VerifyPhoneActivityFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerifyPhonePhone = null;
    target.edtVerifyPhoneVcode = null;
    target.btnVerifyPhoneVcode = null;
    target.btnVerifyPhoneSubmit = null;
    target.tvVerifyPhoneCustomerService = null;

    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131232432.setOnClickListener(null);
    view2131232432 = null;
  }
}
