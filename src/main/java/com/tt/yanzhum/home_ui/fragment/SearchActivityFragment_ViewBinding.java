/*
 * Connects SearchActivityFragment's annotated view fields to the views under a given root and
 * routes clicks on the history delete icon to onViewClicked. The constructor fills every field and
 * throws if a required id is missing or has the wrong view type. unbind reverses this and may be
 * called only once.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import me.next.tagview.TagCloudView;

public class SearchActivityFragment_ViewBinding implements Unbinder {
  private SearchActivityFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  private View ivSearchHistoryDeleteView;

  @UiThread
  public SearchActivityFragment_ViewBinding(final SearchActivityFragment target, View source) {
    this.target = target;

    View view;
    target.edtToolBarSearch = Utils.findRequiredViewAsType(source, R.id.edt_tool_bar_search, "field 'edtToolBarSearch'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blSearch = Utils.findRequiredViewAsType(source, R.id.bl_search, "field 'blSearch'", AppBarLayout.class);
    target.cltagSearchHotKey = Utils.findRequiredViewAsType(source, R.id.cltag_search_hot_key, "field 'cltagSearchHotKey'", TagCloudView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_history_delete, "field 'ivSearchHistoryDelete' and method 'onViewClicked'");
    target.ivSearchHistoryDelete = Utils.castView(view, R.id.iv_search_history_delete, "field 'ivSearchHistoryDelete'", ImageView.class);
    ivSearchHistoryDeleteView = view;
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // so a fast double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lvSearchHistory'", ListView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivityFragment target = this.target;
    // target doubles as the bound flag; it is null after the first call, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtToolBarSearch = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.blSearch = null;
    target.cltagSearchHotKey = null;
    target.ivSearchHistoryDelete = null;
    target.lvSearchHistory = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listener drops the reference from the view back to the fragment.
    ivSearchHistoryDeleteView.setOnClickListener(null);
    ivSearchHistoryDeleteView = null;
  }
}
