/*
 * Binds the eleven views of a TrackExAdapter child row to its ChildViewHolder and clears them when
 * unbind is called.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class TrackExAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private TrackExAdapter.ChildViewHolder target;

  @UiThread
  public TrackExAdapter$ChildViewHolder_ViewBinding(TrackExAdapter.ChildViewHolder target,
      View source) {
    // target stays set until unbind, which uses it to tell whether the bindings were already
    // cleared.
    this.target = target;

    // Every view here is required. findRequiredViewAsType throws IllegalStateException, naming the
    // quoted field, when the id is absent from the row layout or the view is not of the given
    // class.
    target.chbTrackItemProductSelected = Utils.findRequiredViewAsType(source, R.id.chb_track_item_product_selected, "field 'chbTrackItemProductSelected'", CheckBox.class);
    target.llTrackItemProductSelectedContainer = Utils.findRequiredViewAsType(source, R.id.ll_track_item_product_selected_container, "field 'llTrackItemProductSelectedContainer'", LinearLayout.class);
    // Must be a RoundedImageView, since TrackExAdapter loads the product picture into this field.
    target.ivTrackItemProductImg = Utils.findRequiredViewAsType(source, R.id.iv_track_item_product_img, "field 'ivTrackItemProductImg'", RoundedImageView.class);
    target.tvTrackItemProductState = Utils.findRequiredViewAsType(source, R.id.tv_track_item_product_state, "field 'tvTrackItemProductState'", TextView.class);
    target.tvTrackItemProductState2 = Utils.findRequiredViewAsType(source, R.id.tv_track_item_product_state2, "field 'tvTrackItemProductState2'", TextView.class);
    target.flTrackItemProductImgContainer = Utils.findRequiredViewAsType(source, R.id.fl_track_item_product_img_container, "field 'flTrackItemProductImgContainer'", FrameLayout.class);
    target.tvTrackItemProductName = Utils.findRequiredViewAsType(source, R.id.tv_track_item_product_name, "field 'tvTrackItemProductName'", TextView.class);
    target.tvTrackItemProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_track_item_product_price, "field 'tvTrackItemProductPrice'", TextView.class);
    target.tvTrackItemProductOfferType = Utils.findRequiredViewAsType(source, R.id.tv_track_item_product_offer_type, "field 'tvTrackItemProductOfferType'", TextView.class);
    target.tvTrackItemProductOfferCondition = Utils.findRequiredViewAsType(source, R.id.tv_track_item_product_offer_condition, "field 'tvTrackItemProductOfferCondition'", TextView.class);
    // rela is the row's RelativeLayout; TrackExAdapter resets its background on every bind.
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackExAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views; the holder object
    // itself stays in place.
    target.chbTrackItemProductSelected = null;
    target.llTrackItemProductSelectedContainer = null;
    target.ivTrackItemProductImg = null;
    target.tvTrackItemProductState = null;
    target.tvTrackItemProductState2 = null;
    target.flTrackItemProductImgContainer = null;
    target.tvTrackItemProductName = null;
    target.tvTrackItemProductPrice = null;
    target.tvTrackItemProductOfferType = null;
    target.tvTrackItemProductOfferCondition = null;
    target.rela = null;
  }
}
