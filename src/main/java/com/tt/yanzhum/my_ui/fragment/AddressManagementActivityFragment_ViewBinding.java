/*
 * Generated binder that fills the fragment's annotated view fields by id and wires the add
 * button's click to onViewClicked. Construction fails if any required view is missing or has the
 * wrong type. unbind nulls every field and removes the listener, and a second call throws.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AddressManagementActivityFragment_ViewBinding implements Unbinder {
  private AddressManagementActivityFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View btnAddressManagementAddView;

  @UiThread
  public AddressManagementActivityFragment_ViewBinding(
      final AddressManagementActivityFragment target, View source) {
    this.target = target;

    View view;
    target.lvAddressManagementContent = Utils.findRequiredViewAsType(source, R.id.lv_address_management_content, "field 'lvAddressManagementContent'", ListView.class);
    // The description names both the field and the click method, so an error for a missing button
    // reports both.
    view = Utils.findRequiredView(source, R.id.btn_address_management_add, "field 'btnAddressManagementAdd' and method 'onViewClicked'");
    target.btnAddressManagementAdd = Utils.castView(view, R.id.btn_address_management_add, "field 'btnAddressManagementAdd'", Button.class);
    btnAddressManagementAddView = view;
    // The debouncing listener ignores further clicks that arrive before it resets, so a double tap
    // starts AddressAddActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.add_rela = Utils.findRequiredViewAsType(source, R.id.add_rela, "field 'add_rela'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
    target.ptrFrameAddressManagement = Utils.findRequiredViewAsType(source, R.id.ptr_frame_address_management, "field 'ptrFrameAddressManagement'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementActivityFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddressManagementContent = null;
    target.btnAddressManagementAdd = null;
    target.add_rela = null;
    target.empty = null;
    target.ptrFrameAddressManagement = null;

    btnAddressManagementAddView.setOnClickListener(null);
    btnAddressManagementAddView = null;
  }
}
