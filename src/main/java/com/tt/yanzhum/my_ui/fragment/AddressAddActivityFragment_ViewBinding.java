/*
 * Wires the fragment's @BindView fields and click handler to the inflated layout, and undoes it on
 * unbind. The constructor finds each view by id, casts it to its field type and stores it in the
 * fragment. For the three clickable views it also keeps a private reference and installs a
 * listener that forwards to onViewClicked. unbind nulls the fragment fields, removes those
 * listeners and marks the binding as cleared, so it may run only once.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class AddressAddActivityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a later unbind call checks this to
   * detect that the bindings are already cleared.
   */
  private AddressAddActivityFragment target;

  /**
   * These references are kept only so that unbind can remove the click listeners after the
   * fragment's own fields have been set to null.
   */
  private View etAddressAddAreaView;
  private View btnAddressAddSaveView;
  private View add_relaView;

  @UiThread
  public AddressAddActivityFragment_ViewBinding(final AddressAddActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the id is absent from
    // the layout or the view has another type.
    target.consigneeLinear = Utils.findRequiredViewAsType(source, R.id.consignee_linear, "field 'consigneeLinear'", LinearLayout.class);
    target.consigneePhoneLinear = Utils.findRequiredViewAsType(source, R.id.consignee_phone_linear, "field 'consigneePhoneLinear'", LinearLayout.class);
    target.consigneeAreaLinear = Utils.findRequiredViewAsType(source, R.id.consignee_area_linear, "field 'consigneeAreaLinear'", LinearLayout.class);
    target.consigneeDetailsAddressLinear = Utils.findRequiredViewAsType(source, R.id.consignee_details_address_linear, "field 'consigneeDetailsAddressLinear'", LinearLayout.class);
    target.consigneeDefaultRela = Utils.findRequiredViewAsType(source, R.id.consignee_default_rela, "field 'consigneeDefaultRela'", RelativeLayout.class);
    target.etAddressAddName = Utils.findRequiredViewAsType(source, R.id.et_address_add_name, "field 'etAddressAddName'", EditText.class);
    target.etAddressAddPhone = Utils.findRequiredViewAsType(source, R.id.et_address_add_phone, "field 'etAddressAddPhone'", EditText.class);
    // The lookup and the cast are separate steps here because the raw view also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_address_add_area, "field 'etAddressAddArea' and method 'onViewClicked'");
    target.etAddressAddArea = Utils.castView(view, R.id.et_address_add_area, "field 'etAddressAddArea'", EditText.class);
    etAddressAddAreaView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so one tap reaches onViewClicked
    // once rather than opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressAddDetail = Utils.findRequiredViewAsType(source, R.id.et_address_add_detail, "field 'etAddressAddDetail'", EditText.class);
    target.cbAddressAddDefault = Utils.findRequiredViewAsType(source, R.id.cb_address_add_default, "field 'cbAddressAddDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_address_add_save, "field 'btnAddressAddSave' and method 'onViewClicked'");
    target.btnAddressAddSave = Utils.castView(view, R.id.btn_address_add_save, "field 'btnAddressAddSave'", Button.class);
    btnAddressAddSaveView = view;
    // The save button forwards to onViewClicked, which validates the form and sends the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // add_rela is also clickable and routes to onViewClicked, which treats it the same as the save
    // button.
    view = Utils.findRequiredView(source, R.id.add_rela, "field 'add_rela' and method 'onViewClicked'");
    target.add_rela = Utils.castView(view, R.id.add_rela, "field 'add_rela'", RelativeLayout.class);
    add_relaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivityFragment target = this.target;
    // A second unbind call fails here instead of silently clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled, so the fragment holds no view after onDestroyView.
    target.consigneeLinear = null;
    target.consigneePhoneLinear = null;
    target.consigneeAreaLinear = null;
    target.consigneeDetailsAddressLinear = null;
    target.consigneeDefaultRela = null;
    target.etAddressAddName = null;
    target.etAddressAddPhone = null;
    target.etAddressAddArea = null;
    target.etAddressAddDetail = null;
    target.cbAddressAddDefault = null;
    target.btnAddressAddSave = null;
    target.add_rela = null;

    // Removing each listener drops the view's reference to the listener, which holds the fragment,
    // before the stored view reference is cleared.
    etAddressAddAreaView.setOnClickListener(null);
    etAddressAddAreaView = null;
    btnAddressAddSaveView.setOnClickListener(null);
    btnAddressAddSaveView = null;
    add_relaView.setOnClickListener(null);
    add_relaView = null;
  }
}
