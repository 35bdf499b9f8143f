/*
 * Links a YanzhuNeiAdapter row holder to its views by id and lets them be released. The
 * constructor stores each required view and throws if one is missing or has the wrong type. unbind
 * nulls the fields and the target, so a second unbind throws. Only the annotated fields are
 * handled here; jing_icon, xianshi_price, view2 and yanjifen_rela are not.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.ShapeImageview;

public class YanzhuNeiAdapter$ViewHolder1_ViewBinding implements Unbinder {
    private YanzhuNeiAdapter.ViewHolder1 target;

    @UiThread
    public YanzhuNeiAdapter$ViewHolder1_ViewBinding(YanzhuNeiAdapter.ViewHolder1 target, View source) {
        this.target = target;

        // The view must be a ShapeImageview or a subclass of it. The quoted text only names the
        // field in the error message.
        target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ShapeImageview.class);
        target.homePageTitle = Utils.findRequiredViewAsType(source, R.id.home_page_title, "field 'homePageTitle'", TextView.class);
        target.homePageItem = Utils.findRequiredViewAsType(source, R.id.home_page_item, "field 'homePageItem'", RelativeLayout.class);
        target.textview_old = Utils.findRequiredViewAsType(source, R.id.textview_old, "field 'textview_old'", TextView.class);
        target.original_textview = Utils.findRequiredViewAsType(source, R.id.original_textview, "field 'original_textview'", TextView.class);
        target.jingnei_price = Utils.findRequiredViewAsType(source, R.id.jingnei_price, "field 'jingnei_price'", TextView.class);
        target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        YanzhuNeiAdapter.ViewHolder1 target = this.target;
        // target is null after the first unbind, which makes this check allow a single unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.homePageIcon = null;
        target.homePageTitle = null;
        target.homePageItem = null;
        target.textview_old = null;
        target.original_textview = null;
        target.jingnei_price = null;
        target.rela = null;

        this.target = null;
    }
}
