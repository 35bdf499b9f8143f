/*
 * Connects the views of a NeiActivity layout to the activity's fields, sends clicks on three of
 * them to the activity's onViewClicked, and undoes all of it in unbind. The two-argument
 * constructor looks up each view by resource id under a root view and casts it to the field's
 * type. The one-argument form uses the window's decor view as that root. The three clickable views
 * are also kept in fields of this class, so unbind can detach their listeners after the target's
 * fields are cleared. Construction must happen on the UI thread after the layout is set, and
 * unbind may be called only once.
 */
package com.tt.yanzhum.home_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.MyScroview;

public class NeiActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private NeiActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back view; these three fields
     * match the three views whose clicks reach onViewClicked.
     */
    private View viewTitlebarBack;
    private View viewIconRela1;
    private View viewIconRela2;

    @UiThread
    public NeiActivity_ViewBinding(NeiActivity target) {
        // Delegates with the window's decor view, so every id is searched across the whole window;
        // calling this before the content view is set makes the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NeiActivity_ViewBinding(final NeiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type; the quoted text names the field in that error message.
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.imageviews = Utils.findRequiredViewAsType(source, R.id.imageviews, "field 'imageviews'", ImageView.class);
        // The view is fetched once, stored in the target field, remembered locally and given a
        // listener; the description string names both the field and the method for error
        // reporting.
        view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
        target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", LinearLayout.class);
        viewTitlebarBack = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the previous click, so rapid repeat taps reach onViewClicked once; p0 is the clicked
        // view, which lets one method tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
        target.myscroview = Utils.findRequiredViewAsType(source, R.id.myscroview, "field 'myscroview'", MyScroview.class);
        target.rela1 = Utils.findRequiredViewAsType(source, R.id.rela1, "field 'rela1'", RelativeLayout.class);
        target.pinpaiTextview = Utils.findRequiredViewAsType(source, R.id.pinpai_textview, "field 'pinpaiTextview'", TextView.class);
        target.guoqiIcon = Utils.findRequiredViewAsType(source, R.id.guoqi_icon, "field 'guoqiIcon'", ImageView.class);
        target.rela3 = Utils.findRequiredViewAsType(source, R.id.rela3, "field 'rela3'", RelativeLayout.class);
        target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
        target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
        target.downTextview1Icon = Utils.findRequiredViewAsType(source, R.id.down_textview1_icon, "field 'downTextview1Icon'", ImageView.class);
        target.downTextview2Icon = Utils.findRequiredViewAsType(source, R.id.down_textview2_icon, "field 'downTextview2Icon'", ImageView.class);
        target.rela2 = Utils.findRequiredViewAsType(source, R.id.rela2, "field 'rela2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_rela1, "field 'iconRela1' and method 'onViewClicked'");
        target.iconRela1 = Utils.castView(view, R.id.icon_rela1, "field 'iconRela1'", RelativeLayout.class);
        viewIconRela1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_rela2, "field 'iconRela2' and method 'onViewClicked'");
        target.iconRela2 = Utils.castView(view, R.id.icon_rela2, "field 'iconRela2'", RelativeLayout.class);
        viewIconRela2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view1 is bound as a plain View, so no type check is made for it.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.imageviewNew = Utils.findRequiredViewAsType(source, R.id.imageview_new, "field 'imageviewNew'", ImageView.class);
        target.newRela = Utils.findRequiredViewAsType(source, R.id.new_rela, "field 'newRela'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeiActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a second call from touching
        // cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as unbound even if a later step throws.
        this.target = null;

        // Nulling the view fields lets the view tree be released while the activity object still
        // exists.
        target.imageview = null;
        target.imageviews = null;
        target.titlebarBack = null;
        target.title = null;
        target.titlebarLayout = null;
        target.myscroview = null;
        target.rela1 = null;
        target.pinpaiTextview = null;
        target.guoqiIcon = null;
        target.rela3 = null;
        target.textview1 = null;
        target.textview2 = null;
        target.downTextview1Icon = null;
        target.downTextview2Icon = null;
        target.rela2 = null;
        target.iconRela1 = null;
        target.iconRela2 = null;
        target.view1 = null;
        target.imageviewNew = null;
        target.newRela = null;
        target.recyclerview = null;

        // Listeners are removed through the stored views, because the target's fields are already
        // null at this point.
        viewTitlebarBack.setOnClickListener(null);
        viewTitlebarBack = null;
        viewIconRela1.setOnClickListener(null);
        viewIconRela1 = null;
        viewIconRela2.setOnClickListener(null);
        viewIconRela2 = null;
    }
}
