/*
 * Binds YiCityActivity's annotated view fields: the constructor finds each view by id in the
 * source view and stores it in the matching field, and unbind sets them all back to null.
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field in the
 * message.
 */
package com.tt.yanzhum.yimei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class YiCityActivity_ViewBinding implements Unbinder {
  private YiCityActivity target;

  @UiThread
  public YiCityActivity_ViewBinding(YiCityActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiCityActivity_ViewBinding(YiCityActivity target, View source) {
    this.target = target;

    // A layout lacking any of these nine ids stops binding with an exception at that field.
    target.editRela = Utils.findRequiredViewAsType(source, R.id.edit_rela, "field 'editRela'", RelativeLayout.class);
    target.edtToolBarSearch = Utils.findRequiredViewAsType(source, R.id.edt_tool_bar_search, "field 'edtToolBarSearch'", EditText.class);
    target.presentRela = Utils.findRequiredViewAsType(source, R.id.present_rela, "field 'presentRela'", RelativeLayout.class);
    target.addressTextview = Utils.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    target.leftRecyview = Utils.findRequiredViewAsType(source, R.id.left_recyview, "field 'leftRecyview'", RecyclerView.class);
    target.rightRecyview = Utils.findRequiredViewAsType(source, R.id.right_recyview, "field 'rightRecyview'", RecyclerView.class);
    target.resultRecylerview = Utils.findRequiredViewAsType(source, R.id.result_recylerview, "field 'resultRecylerview'", RecyclerView.class);
    target.resultRela = Utils.findRequiredViewAsType(source, R.id.result_rela, "field 'resultRela'", RelativeLayout.class);
    target.leftRightRela = Utils.findRequiredViewAsType(source, R.id.left_right_rela, "field 'leftRightRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiCityActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRela = null;
    target.edtToolBarSearch = null;
    target.presentRela = null;
    target.addressTextview = null;
    target.leftRecyview = null;
    target.rightRecyview = null;
    target.resultRecylerview = null;
    target.resultRela = null;
    target.leftRightRela = null;
  }
}
