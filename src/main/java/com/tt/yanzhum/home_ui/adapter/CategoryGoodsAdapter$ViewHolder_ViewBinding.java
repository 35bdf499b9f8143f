/*
 * Connects CategoryGoodsAdapter.ViewHolder fields to views in an inflated row. The constructor
 * looks up eleven views by id in source and stores each one in the matching field of target.
 * unbind nulls the same eleven fields and can run only once for each binding.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.ShapeImageview;

public class CategoryGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private CategoryGoodsAdapter.ViewHolder target;

    @UiThread
    public CategoryGoodsAdapter$ViewHolder_ViewBinding(CategoryGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or a view of the wrong type throws, and the
        // field description goes into the message.
        target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ShapeImageview.class);
        target.homePageTitle = Utils.findRequiredViewAsType(source, R.id.home_page_title, "field 'homePageTitle'", TextView.class);
        target.homePageItem = Utils.findRequiredViewAsType(source, R.id.home_page_item, "field 'homePageItem'", RelativeLayout.class);
        target.textview_old = Utils.findRequiredViewAsType(source, R.id.textview_old, "field 'textview_old'", TextView.class);
        target.original_textview = Utils.findRequiredViewAsType(source, R.id.original_textview, "field 'original_textview'", TextView.class);
        target.jingnei_price = Utils.findRequiredViewAsType(source, R.id.jingnei_price, "field 'jingnei_price'", TextView.class);
        target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
        target.jingshen_icon = Utils.findRequiredViewAsType(source, R.id.jingshen_icon, "field 'jingshen_icon'", ImageView.class);
        target.xianshi_price = Utils.findRequiredViewAsType(source, R.id.xianshi_price, "field 'xianshi_price'", ImageView.class);
        target.yanjifen_icon = Utils.findRequiredViewAsType(source, R.id.yanjifen_icon, "field 'yanjifen_icon'", TextView.class);
        target.yanjifen_rela = Utils.findRequiredViewAsType(source, R.id.yanjifen_rela, "field 'yanjifen_rela'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryGoodsAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding counts as released even though the
        // holder object stays alive.
        this.target = null;

        target.homePageIcon = null;
        target.homePageTitle = null;
        target.homePageItem = null;
        target.textview_old = null;
        target.original_textview = null;
        target.jingnei_price = null;
        target.rela = null;
        target.jingshen_icon = null;
        target.xianshi_price = null;
        target.yanjifen_icon = null;
        target.yanjifen_rela = null;
    }
}
