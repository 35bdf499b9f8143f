/*
 * Wires the fragment's annotated views and click handler by hand. The constructor looks up each
 * view in the inflated root, casts it to its field type, stores it in the fragment, and gives the
 * three clickable views a listener that forwards to onViewClicked. unbind reverses all of this and
 * may run only once, and the three View fields are kept only so that unbind can detach those
 * listeners.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class BindPhoneActivityFragment_ViewBinding implements Unbinder {
  private BindPhoneActivityFragment target;

  private View btnBindPhoneVcodeView;
  private View btnBindPhoneSubmitView;
  private View btnLoginVcode1View;

  @UiThread
  public BindPhoneActivityFragment_ViewBinding(final BindPhoneActivityFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout change shows up here instead of as a later
    // null.
    target.tvBindPhoneTip1 = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip1, "field 'tvBindPhoneTip1'", TextView.class);
    target.tvBindPhoneTip2 = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip2, "field 'tvBindPhoneTip2'", TextView.class);
    target.edtBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone_phone, "field 'edtBindPhonePhone'", EditText.class);
    View view;
    // Clickable views are fetched untyped first so the same reference can be cast into the
    // fragment field and also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.btn_bind_phone_vcode, "field 'btnBindPhoneVcode' and method 'onViewClicked'");
    target.btnBindPhoneVcode = Utils.castView(view, R.id.btn_bind_phone_vcode, "field 'btnBindPhoneVcode'", Button.class);
    btnBindPhoneVcodeView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
    // double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtBindPhoneVcode = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone_vcode, "field 'edtBindPhoneVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_phone_submit, "field 'btnBindPhoneSubmit' and method 'onViewClicked'");
    target.btnBindPhoneSubmit = Utils.castView(view, R.id.btn_bind_phone_submit, "field 'btnBindPhoneSubmit'", Button.class);
    btnBindPhoneSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textview_name = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textview_name'", TextView.class);
    target.edt_login_phone1 = Utils.findRequiredViewAsType(source, R.id.edt_login_phone1, "field 'edt_login_phone1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_vcode1, "field 'btn_login_vcode1' and method 'onViewClicked'");
    target.btn_login_vcode1 = Utils.castView(view, R.id.btn_login_vcode1, "field 'btn_login_vcode1'", ImageView.class);
    btnLoginVcode1View = view;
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
    BindPhoneActivityFragment target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared the fragment must not touch its views until it is bound
    // again.
    target.tvBindPhoneTip1 = null;
    target.tvBindPhoneTip2 = null;
    target.edtBindPhonePhone = null;
    target.btnBindPhoneVcode = null;
    target.edtBindPhoneVcode = null;
    target.btnBindPhoneSubmit = null;
    target.textview_name = null;
    target.edt_login_phone1 = null;
    target.btn_login_vcode1 = null;

    // Listeners are removed because each one holds a reference to the fragment.
    btnBindPhoneVcodeView.setOnClickListener(null);
    btnBindPhoneVcodeView = null;
    btnBindPhoneSubmitView.setOnClickListener(null);
    btnBindPhoneSubmitView = null;
    btnLoginVcode1View.setOnClickListener(null);
    btnLoginVcode1View = null;
  }
}
