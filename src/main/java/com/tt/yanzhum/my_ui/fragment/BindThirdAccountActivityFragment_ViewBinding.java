/*
 * Binds the fragment's views from a root view: the constructor looks up seven views by resource id
 * and assigns them to the fragment's fields. It also attaches click listeners to the three bind
 * buttons, which all call the same onViewClicked, so that method must tell them apart by the view
 * it receives. The three clicked views are also kept in this object's fields so that unbind can
 * detach their listeners later. unbind clears everything the constructor set and may run only once
 * per binding.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class BindThirdAccountActivityFragment_ViewBinding implements Unbinder {
  private BindThirdAccountActivityFragment target;

  /**
   * Holds the Taobao bind button, stored near the end of the constructor; the WeChat and QQ
   * buttons go in the next two fields.
   */
  private View view2131296418;

  private View view2131296419;

  private View view2131296420;

  @UiThread
  public BindThirdAccountActivityFragment_ViewBinding(final BindThirdAccountActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view is not a TextView, ButterKnife throws an
    // exception whose message includes the quoted description.
    target.tvBindThirdAccountWechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_third_account_wechat, "field 'tvBindThirdAccountWechat'", TextView.class);
    // One lookup feeds both the field and the click listener, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_bind_third_account_bind_wechat, "field 'tvBindThirdAccountBindWechat' and method 'onViewClicked'");
    target.tvBindThirdAccountBindWechat = Utils.castView(view, R.id.tv_bind_third_account_bind_wechat, "field 'tvBindThirdAccountBindWechat'", TextView.class);
    view2131296419 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap gives a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindThirdAccountQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_third_account_qq, "field 'tvBindThirdAccountQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_third_account_bind_qq, "field 'tvBindThirdAccountBindQq' and method 'onViewClicked'");
    target.tvBindThirdAccountBindQq = Utils.castView(view, R.id.tv_bind_third_account_bind_qq, "field 'tvBindThirdAccountBindQq'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindThirdAccountTaobao = Utils.findRequiredViewAsType(source, R.id.tv_bind_third_account_taobao, "field 'tvBindThirdAccountTaobao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_third_account_bind_taobao, "field 'tvBindThirdAccountBindTaobao' and method 'onViewClicked'");
    target.tvBindThirdAccountBindTaobao = Utils.castView(view, R.id.tv_bind_third_account_bind_taobao, "field 'tvBindThirdAccountBindTaobao'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdAccountActivityFragment target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindThirdAccountWechat = null;
    target.tvBindThirdAccountBindWechat = null;
    target.tvBindThirdAccountQq = null;
    target.tvBindThirdAccountBindQq = null;
    target.tvBindThirdAccountTaobao = null;
    target.tvBindThirdAccountBindTaobao = null;
    target.relativeLayout = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous listener classes.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
