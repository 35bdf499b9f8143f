/*
 * Fills the fragment's view fields with views looked up by id in its inflated layout. unbind sets
 * the same fields back to null once the fragment's view is destroyed, and it may be called only
 * once per binding.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PromoteOrdersActivityFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until the first unbind; that null is how a repeated unbind is
	 * detected.
	 */
	private PromoteOrdersActivityFragment target;

	@UiThread
	public PromoteOrdersActivityFragment_ViewBinding(PromoteOrdersActivityFragment target,
		View source) {
		this.target = target;

		// Each lookup requires a view with that id and type to exist in source; otherwise it
		// throws an exception naming the field given in the quoted text.
		target.tablPromoteOrdersItemMainTab = Utils.findRequiredViewAsType(source,
			R.id.tabl_promote_orders_item_main_tab, "field 'tablPromoteOrdersItemMainTab'",
			TabLayout.class);
		target.lvPromoteOrdersContent = Utils.findRequiredViewAsType(source,
			R.id.lv_promote_orders_content, "field 'lvPromoteOrdersContent'", ListView.class);
		target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'",
			LinearLayout.class);
		target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source,
			R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'",
			LoadMoreListViewContainer.class);
		target.viewPtrFrame = Utils.findRequiredViewAsType(source, R.id.view_ptr_frame,
			"field 'viewPtrFrame'", PtrClassicFrameLayout.class);
		target.applicationRecordMultiplestatusview = Utils.findRequiredViewAsType(source,
			R.id.application_record_multiplestatusview, "field 'applicationRecordMultiplestatusview'",
			MultipleStatusView.class);
		target.llPromoteOrdersTitle = Utils.findRequiredViewAsType(source,
			R.id.ll_promote_orders_title, "field 'llPromoteOrdersTitle'", LinearLayout.class);
		target.llPromoteOrdersTitle2 = Utils.findRequiredViewAsType(source,
			R.id.ll_promote_orders_title2, "field 'llPromoteOrdersTitle2'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PromoteOrdersActivityFragment target = this.target;
		// The target is cleared before the fields, so a second call throws instead of touching the
		// fragment again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, all eight bound fields are null, so code that runs after onDestroyView must
		// not use them.
		target.tablPromoteOrdersItemMainTab = null;
		target.lvPromoteOrdersContent = null;
		target.empty = null;
		target.loadMoreListViewContainer = null;
		target.viewPtrFrame = null;
		target.applicationRecordMultiplestatusview = null;
		target.llPromoteOrdersTitle = null;
		target.llPromoteOrdersTitle2 = null;
	}
}
