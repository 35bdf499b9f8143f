/*
 * Connects the dialog's @BindView fields to views in its window and clears them again.
 * ButterKnife.bind(dialog) finds this class by the dialog's class name and calls the one-argument
 * constructor, which searches the window's decor view. unbind() reverses the assignments and may
 * run only once.
 */
package com.tt.yanzhum.widget.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupBuyShareDialog_ViewBinding implements Unbinder {
  private GroupBuyShareDialog target;

  @UiThread
  public GroupBuyShareDialog_ViewBinding(GroupBuyShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyShareDialog_ViewBinding(GroupBuyShareDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class, and the message names the field. The fields are assigned directly and are
    // package-private, so this class must stay in the dialog's package.
    target.llProductShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_share_container, "field 'llProductShareContainer'", LinearLayout.class);
    target.ivProductShareHead = Utils.findRequiredViewAsType(source, R.id.iv_product_share_head, "field 'ivProductShareHead'", CircleImageView.class);
    target.tvProductShareNickName = Utils.findRequiredViewAsType(source, R.id.tv_product_share_nick_name, "field 'tvProductShareNickName'", TextView.class);
    target.tvProductShareGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_share_group_price, "field 'tvProductShareGroupPrice'", TextView.class);
    target.ivProductShareImg = Utils.findRequiredViewAsType(source, R.id.iv_product_share_img, "field 'ivProductShareImg'", ImageView.class);
    target.ivProductShareQrcode = Utils.findRequiredViewAsType(source, R.id.iv_product_share_qrcode, "field 'ivProductShareQrcode'", ImageView.class);
    target.tvProductShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_share_title, "field 'tvProductShareTitle'", TextView.class);
    target.tvProductSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_share_price, "field 'tvProductSharePrice'", TextView.class);
    target.btnProductShareSubmit = Utils.findRequiredViewAsType(source, R.id.btn_product_share_submit, "field 'btnProductShareSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyShareDialog target = this.target;
    // A second call throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the dialog's strings, flags and listener keep their
    // values.
    target.llProductShareContainer = null;
    target.ivProductShareHead = null;
    target.tvProductShareNickName = null;
    target.tvProductShareGroupPrice = null;
    target.ivProductShareImg = null;
    target.ivProductShareQrcode = null;
    target.tvProductShareTitle = null;
    target.tvProductSharePrice = null;
    target.btnProductShareSubmit = null;
  }
}
