/*
 * Connects a PromoteRankAdapter.ViewHolder to the eight child views of one inflated ranking row,
 * and later releases them. The constructor looks up each view by id in source and writes it into
 * the matching holder field. unbind nulls those same fields so the holder no longer references the
 * row. The holder must be bound before getView reads its fields, and each binding instance can be
 * unbound only once.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PromoteRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PromoteRankAdapter.ViewHolder target;

  @UiThread
  public PromoteRankAdapter$ViewHolder_ViewBinding(PromoteRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view is
    // not of the given class. The quoted field description is used in that error message.
    target.tvPromoteRankingRanking = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_ranking, "field 'tvPromoteRankingRanking'", TextView.class);
    target.ivPromoteRankingRanking = Utils.findRequiredViewAsType(source, R.id.iv_promote_ranking_ranking, "field 'ivPromoteRankingRanking'", ImageView.class);
    target.ivPromoteRankingHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_promote_ranking_head_img, "field 'ivPromoteRankingHeadImg'", CircleImageView.class);
    target.ivPromoteRankingTip = Utils.findRequiredViewAsType(source, R.id.iv_promote_ranking_tip, "field 'ivPromoteRankingTip'", ImageView.class);
    target.tvPromoteRankingNickName = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_nick_name, "field 'tvPromoteRankingNickName'", TextView.class);
    target.tvPromoteRankingCount = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_count, "field 'tvPromoteRankingCount'", TextView.class);
    target.tvPromoteRankingMoney = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_money, "field 'tvPromoteRankingMoney'", TextView.class);
    target.ll_promote_ranking = Utils.findRequiredViewAsType(source, R.id.ll_promote_ranking, "field 'll_promote_ranking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteRankAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of silently doing nothing, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoteRankingRanking = null;
    target.ivPromoteRankingRanking = null;
    target.ivPromoteRankingHeadImg = null;
    target.ivPromoteRankingTip = null;
    target.tvPromoteRankingNickName = null;
    target.tvPromoteRankingCount = null;
    target.tvPromoteRankingMoney = null;
    target.ll_promote_ranking = null;
  }
}
