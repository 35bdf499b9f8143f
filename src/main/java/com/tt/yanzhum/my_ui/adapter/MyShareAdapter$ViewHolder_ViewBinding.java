/*
 * Fills the view fields of one MyShareAdapter row holder and later releases them.
 * ButterKnife.bind, which the holder's constructor calls, finds this class by the holder's binary
 * name and runs the constructor with the inflated row. The constructor assigns all eleven view
 * fields. unbind sets them back to null and works once per binding.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class MyShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MyShareAdapter.ViewHolder target;

  /**
   * Each lookup finds a view by id inside source and casts it to the field's type. ButterKnife's
   * Utils throws if an id is missing or the view has the wrong type, and the quoted field
   * description goes into that message. So list_item_my_share must contain every id used below.
   */
  @UiThread
  public MyShareAdapter$ViewHolder_ViewBinding(MyShareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.chbMyShareItemSelected = Utils.findRequiredViewAsType(source, R.id.chb_my_share_item_selected, "field 'chbMyShareItemSelected'", CheckBox.class);
    target.llMyShareItemSelectedContainer = Utils.findRequiredViewAsType(source, R.id.ll_my_share_item_selected_container, "field 'llMyShareItemSelectedContainer'", LinearLayout.class);
    target.ivMyShareItemImg = Utils.findRequiredViewAsType(source, R.id.iv_my_share_item_img, "field 'ivMyShareItemImg'", RoundedImageView.class);
    target.tvMyShareItemState = Utils.findRequiredViewAsType(source, R.id.tv_my_share_item_state, "field 'tvMyShareItemState'", TextView.class);
    target.tvMyShareItemState2 = Utils.findRequiredViewAsType(source, R.id.tv_my_share_item_state2, "field 'tvMyShareItemState2'", TextView.class);
    target.flMyShareItemImgContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_share_item_img_container, "field 'flMyShareItemImgContainer'", FrameLayout.class);
    target.tvMyShareItemName = Utils.findRequiredViewAsType(source, R.id.tv_my_share_item_name, "field 'tvMyShareItemName'", TextView.class);
    target.tvMyShareItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_share_item_price, "field 'tvMyShareItemPrice'", TextView.class);
    target.tvMyShareJdPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_share_jd_price, "field 'tvMyShareJdPrice'", TextView.class);
    target.tvMyShareCommission = Utils.findRequiredViewAsType(source, R.id.tv_my_share_commission, "field 'tvMyShareCommission'", TextView.class);
    target.ivMyShareShare = Utils.findRequiredViewAsType(source, R.id.iv_my_share_share, "field 'ivMyShareShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind on this object
    // reaches the exception above instead of nulling an already released holder.
    this.target = null;

    target.chbMyShareItemSelected = null;
    target.llMyShareItemSelectedContainer = null;
    target.ivMyShareItemImg = null;
    target.tvMyShareItemState = null;
    target.tvMyShareItemState2 = null;
    target.flMyShareItemImgContainer = null;
    target.tvMyShareItemName = null;
    target.tvMyShareItemPrice = null;
    target.tvMyShareJdPrice = null;
    target.tvMyShareCommission = null;
    target.ivMyShareShare = null;
  }
}
