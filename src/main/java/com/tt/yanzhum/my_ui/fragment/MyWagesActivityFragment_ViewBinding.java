/*
 * Binds MyWagesActivityFragment's wages-info text and three header TextViews from source by id,
 * and routes clicks on the info text to the fragment's onViewClicked. unbind nulls those four
 * fields, removes the listener and throws if it is called again. The swipe layout, the recycler
 * and null_ll are not bound here; the fragment looks those up itself.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

/**
 * 我的工资
 */

public class MyWagesActivityFragment_ViewBinding implements Unbinder {
    private MyWagesActivityFragment target;

    /**
     * Held apart from the fragment's field so unbind can remove the click listener after
     * tvMyWagesInfo is nulled.
     */
    private View view2131232271;

    @UiThread
    public MyWagesActivityFragment_ViewBinding(final MyWagesActivityFragment target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first because the same view receives both the field cast and the
        // debounced click listener.
        view = Utils.findRequiredView(source, R.id.tv_my_wages_info, "field 'tvMyWagesInfo' and method 'onViewClicked'");
        target.tvMyWagesInfo = Utils.castView(view, R.id.tv_my_wages_info, "field 'tvMyWagesInfo'", TextView.class);
        view2131232271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The header views use the tv_my_integral_header ids, so the wages layout must contain
        // views with those ids.
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_header_integral, "field 'tvHeaderIntegral'", TextView.class);
        target.tvHeaderCard = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_header_card, "field 'tvHeaderCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWagesActivityFragment target = this.target;
        // target is cleared by the first unbind, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMyWagesInfo = null;
        target.tvHeaderTitle = null;
        target.tvHeaderIntegral = null;
        target.tvHeaderCard = null;

        view2131232271.setOnClickListener(null);
        view2131232271 = null;
    }
}
