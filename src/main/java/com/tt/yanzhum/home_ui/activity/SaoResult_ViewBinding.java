/*
 * Connects SaoResult's five annotated fields to views found under a root view and sends clicks on
 * the back view, copy button and result text to onViewClicked. Each lookup throws if an id is
 * missing or its view has another type. The three clickable views are also held here, so unbind
 * can strip their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.tt.yanzhum.home_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class SaoResult_ViewBinding implements Unbinder {
    private SaoResult target;

    private View viewTitlebarBack;
    private View viewCopyButton;
    private View viewTextviewRelust;

    @UiThread
    public SaoResult_ViewBinding(SaoResult target) {
        // Uses the decor view as root, so this form works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaoResult_ViewBinding(final SaoResult target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once, cast into the target field, remembered for unbind
        // and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
        target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", LinearLayout.class);
        viewTitlebarBack = view;
        // The debouncing listener ignores a click that arrives before it re-enables itself after
        // the previous one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.copy_button, "field 'copy_button' and method 'onViewClicked'");
        target.copy_button = Utils.castView(view, R.id.copy_button, "field 'copy_button'", Button.class);
        viewCopyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_relust, "field 'textview_relust' and method 'onViewClicked'");
        target.textview_relust = Utils.castView(view, R.id.textview_relust, "field 'textview_relust'", TextView.class);
        viewTextviewRelust = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaoResult target = this.target;
        // A null target means the bindings were already cleared; the exception stops a second
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarBack = null;
        target.title = null;
        target.titlebarLayout = null;
        target.copy_button = null;
        target.textview_relust = null;

        // Listeners are cleared through the stored views, because the target fields are already
        // null at this point.
        viewTitlebarBack.setOnClickListener(null);
        viewTitlebarBack = null;
        viewCopyButton.setOnClickListener(null);
        viewCopyButton = null;
        viewTextviewRelust.setOnClickListener(null);
        viewTextviewRelust = null;
    }
}
