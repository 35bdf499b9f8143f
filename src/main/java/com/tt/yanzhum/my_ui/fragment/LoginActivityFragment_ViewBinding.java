/*
 * Attaches a LoginActivityFragment's phone and code inputs, protocol text and two code buttons to
 * its fields. It also sends taps on five views to the fragment's onViewClicked(View), which
 * receives the tapped view. The constructor must run once on the inflated layout, and unbind must
 * run once afterwards. Lookups fail immediately when an id is missing or a view has the wrong
 * class.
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

public class LoginActivityFragment_ViewBinding implements Unbinder {
  private LoginActivityFragment target;

  /**
   * The five View fields each keep one clickable view so unbind can remove its listener; three of
   * these views have no field in the fragment at all.
   */
  private View view2131230910;

  private View view2131230911;

  private View view2131230909;

  private View view2131231309;

  private View view2131232222;

  @UiThread
  public LoginActivityFragment_ViewBinding(final LoginActivityFragment target, View source) {
    this.target = target;

    View view;
    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    // The code button needs both a fragment field and a click route, so it is looked up as a plain
    // View first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_login_vcode, "field 'btnLoginVcode' and method 'onViewClicked'");
    target.btnLoginVcode = Utils.castView(view, R.id.btn_login_vcode, "field 'btnLoginVcode'", Button.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLoginVcode = Utils.findRequiredViewAsType(source, R.id.edt_login_vcode, "field 'edtLoginVcode'", EditText.class);
    target.tvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_protocol, "field 'tvLoginProtocol'", TextView.class);
    target.edtLoginPhone1 = Utils.findRequiredViewAsType(source, R.id.edt_login_phone1, "field 'edtLoginPhone1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_vcode1, "field 'btnLoginVcode1' and method 'onViewClicked'");
    // btn_login_vcode1 is cast to ImageView, so the layout must put an ImageView or a subclass at
    // that id or castView fails.
    target.btnLoginVcode1 = Utils.castView(view, R.id.btn_login_vcode1, "field 'btnLoginVcode1'", ImageView.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit, WeChat image and other-login-mode views are only click targets, so the field in
    // this binding is the only reference kept to them for cleanup.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "method 'onViewClicked'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat_img, "method 'onViewClicked'");
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_other_login_mode, "method 'onViewClicked'");
    view2131232222 = view;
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
    LoginActivityFragment target = this.target;
    // Clearing target first makes a second unbind throw here rather than act on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginPhone = null;
    target.btnLoginVcode = null;
    target.edtLoginVcode = null;
    target.tvLoginProtocol = null;
    target.edtLoginPhone1 = null;
    target.btnLoginVcode1 = null;

    // Removing every listener ends the views' links, through the captured target, back to a
    // fragment whose view is being torn down.
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131232222.setOnClickListener(null);
    view2131232222 = null;
  }
}
