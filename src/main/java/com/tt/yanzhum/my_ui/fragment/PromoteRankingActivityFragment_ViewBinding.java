/*
 * Used by ButterKnife.bind in the fragment: the constructor finds each annotated view in the
 * inflated root and assigns it to the fragment's field, and unbind sets those same fields back to
 * null. Eleven lookups are required and fail if the view is missing or of the wrong type; only
 * llPromoteRanking is optional.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PromoteRankingActivityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private PromoteRankingActivityFragment target;

  @UiThread
  public PromoteRankingActivityFragment_ViewBinding(PromoteRankingActivityFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view's class does not match, and
    // its message names the field with the quoted description.
    target.tablPromoteRankingMainTab = Utils.findRequiredViewAsType(source, R.id.tabl_promote_ranking_main_tab, "field 'tablPromoteRankingMainTab'", TabLayout.class);
    target.lvPromoteRankingContent = Utils.findRequiredViewAsType(source, R.id.lv_promote_ranking_content, "field 'lvPromoteRankingContent'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.tvPromoteRankingRanking = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_ranking, "field 'tvPromoteRankingRanking'", TextView.class);
    target.ivPromoteRankingRanking = Utils.findRequiredViewAsType(source, R.id.iv_promote_ranking_ranking, "field 'ivPromoteRankingRanking'", ImageView.class);
    target.ivPromoteRankingTip = Utils.findRequiredViewAsType(source, R.id.iv_promote_ranking_tip, "field 'ivPromoteRankingTip'", ImageView.class);
    target.tvPromoteRankingNickName = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_nick_name, "field 'tvPromoteRankingNickName'", TextView.class);
    target.tvPromoteRankingCount = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_count, "field 'tvPromoteRankingCount'", TextView.class);
    target.tvPromoteRankingMoney = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_money, "field 'tvPromoteRankingMoney'", TextView.class);
    // An optional lookup gives null when the layout lacks the id, which matches the @Nullable
    // field.
    target.llPromoteRanking = Utils.findOptionalViewAsType(source, R.id.ll_promote_ranking, "field 'llPromoteRanking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteRankingActivityFragment target = this.target;
    // A second unbind throws rather than passing silently, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this class assigned are cleared; the fragment's hand-found views, such as the
    // head image and ll_promote_ranking, keep their references.
    target.tablPromoteRankingMainTab = null;
    target.lvPromoteRankingContent = null;
    target.empty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
    target.tvPromoteRankingRanking = null;
    target.ivPromoteRankingRanking = null;
    target.ivPromoteRankingTip = null;
    target.tvPromoteRankingNickName = null;
    target.tvPromoteRankingCount = null;
    target.tvPromoteRankingMoney = null;
    target.llPromoteRanking = null;
  }
}
