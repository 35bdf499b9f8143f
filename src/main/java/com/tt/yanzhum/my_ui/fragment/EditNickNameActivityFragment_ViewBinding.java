/*
 * ButterKnife binding for the nickname screen: the constructor finds the nickname EditText in the
 * inflated layout and assigns it to the fragment's field, and unbind clears that field and drops
 * the fragment reference.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class EditNickNameActivityFragment_ViewBinding implements Unbinder {
  private EditNickNameActivityFragment target;

  @UiThread
  public EditNickNameActivityFragment_ViewBinding(EditNickNameActivityFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not an EditText.
    target.edtEditNickNameNewNick = Utils.findRequiredViewAsType(source, R.id.edt_edit_nick_name_new_nick, "field 'edtEditNickNameNewNick'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivityFragment target = this.target;
    // The reference is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEditNickNameNewNick = null;
  }
}
