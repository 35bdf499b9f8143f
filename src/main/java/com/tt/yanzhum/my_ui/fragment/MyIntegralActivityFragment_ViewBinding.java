/*
 * Binds the views of MyIntegralActivityFragment for ButterKnife. The constructor looks up each
 * annotated view in the inflated layout and assigns it to the matching fragment field, and unbind
 * clears those fields again. The fragment's ButterKnife.bind call in onCreateView returns this
 * object as its Unbinder, which onDestroyView then calls.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyIntegralActivityFragment_ViewBinding implements Unbinder {
  private MyIntegralActivityFragment target;

  @UiThread
  public MyIntegralActivityFragment_ViewBinding(MyIntegralActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not in the layout or the
    // view is not of the given class; the quoted field name is used in that message.
    target.lvMyIntegralContent = Utils.findRequiredViewAsType(source, R.id.lv_my_integral_content, "field 'lvMyIntegralContent'", ListView.class);
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.loadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'loadMoreListViewPtrFrame'", PtrClassicFrameLayout.class);
    target.tv_my_integral_header_integral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_header_integral, "field 'tv_my_integral_header_integral'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.no_date = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'no_date'", LinearLayout.class);
    target.mingxi_textview = Utils.findRequiredViewAsType(source, R.id.mingxi_textview, "field 'mingxi_textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivityFragment target = this.target;
    // A second unbind is refused: target is cleared on the first call, so any later call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.lvMyIntegralContent = null;
    target.loadMoreListViewContainer = null;
    target.loadMoreListViewPtrFrame = null;
    target.tv_my_integral_header_integral = null;
    target.rela = null;
    target.no_date = null;
    target.mingxi_textview = null;
  }
}
