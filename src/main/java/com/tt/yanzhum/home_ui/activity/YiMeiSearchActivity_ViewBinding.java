/*
 * Fills YiMeiSearchActivity's search box and two tag-cloud fields from views found under a root
 * view, and nulls them again in unbind; no listeners are set, so unbind has only fields to clear.
 */
package com.tt.yanzhum.home_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import me.next.tagview.TagCloudView;

public class YiMeiSearchActivity_ViewBinding implements Unbinder {
    private YiMeiSearchActivity target;

    @UiThread
    public YiMeiSearchActivity_ViewBinding(YiMeiSearchActivity target) {
        // The decor view root means the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YiMeiSearchActivity_ViewBinding(YiMeiSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.cltag_search_his_key = Utils.findRequiredViewAsType(source, R.id.cltag_search_his_key, "field 'cltag_search_his_key'", TagCloudView.class);
        target.cltag_search_hot_key = Utils.findRequiredViewAsType(source, R.id.cltag_search_hot_key, "field 'cltag_search_hot_key'", TagCloudView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YiMeiSearchActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.cltag_search_his_key = null;
        target.cltag_search_hot_key = null;
    }
}
