/*
 * Wires GroupBuyShareDialog's annotated view fields to the views in its layout and releases them
 * again. The constructor looks up each field's view by id under a root view and casts it to the
 * field's type. unbind clears the binding and every field, so the dialog no longer holds its
 * views.
 */
package com.tt.yanzhum.widget;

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
        // Without an explicit root, the dialog window's decor view is searched, so the dialog's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBuyShareDialog_ViewBinding(GroupBuyShareDialog target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type, so the layout and the fields must stay in step.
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
        // A second unbind is rejected; target is cleared before the fields, so the check holds on
        // any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here must match those assigned in the constructor.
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
