/*
 * Fills the three @BindView fields of SelectAddressAdapter.ViewHolder from a row view, and clears
 * them again on unbind. Each lookup needs the id to be present with the expected type.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class SelectAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.ViewHolder target;

  @UiThread
  public SelectAddressAdapter$ViewHolder_ViewBinding(SelectAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.ivSelectAddressIconState = Utils.findRequiredViewAsType(source, R.id.iv_select_address_icon_state, "field 'ivSelectAddressIconState'", ImageView.class);
    target.tvSelectAddressItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address_item_address, "field 'tvSelectAddressItemAddress'", TextView.class);
    target.ivSelectAddressCheckState = Utils.findRequiredViewAsType(source, R.id.iv_select_address_check_state, "field 'ivSelectAddressCheckState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.ViewHolder target = this.target;
    // Unbinding may happen only once, and a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectAddressIconState = null;
    target.tvSelectAddressItemAddress = null;
    target.ivSelectAddressCheckState = null;
  }
}
