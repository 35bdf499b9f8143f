/*
 * Follows the same bind-then-unbind cycle as the other view bindings, without click handling. The
 * constructor fills three fields from source and fails if any id is missing. unbind nulls them
 * once.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

/**
 * Binds and clears the two tip texts and the referrer input for SetReferralsActivityFragment.
 */
public class SetReferralsActivityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private SetReferralsActivityFragment target;

  @UiThread
  public SetReferralsActivityFragment_ViewBinding(SetReferralsActivityFragment target, View source) {
    this.target = target;

    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.edtSetReferralsMemberNo = Utils.findRequiredViewAsType(source, R.id.edt_set_referrals_member_no, "field 'edtSetReferralsMemberNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetReferralsActivityFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView2 = null;
    target.textView3 = null;
    target.edtSetReferralsMemberNo = null;
  }
}
