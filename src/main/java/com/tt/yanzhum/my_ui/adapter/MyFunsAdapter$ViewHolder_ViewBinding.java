/*
 * Binds the five row views of MyFunsAdapter.ViewHolder from an inflated row view and clears them
 * again. The constructor fills the holder's fields from the source view, and unbind nulls them;
 * after that, the binding cannot be reused.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFunsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFunsAdapter.ViewHolder target;

  @UiThread
  public MyFunsAdapter$ViewHolder_ViewBinding(MyFunsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // source view or has another view type, so the row layout must contain all five ids.
    target.iv_promote_ranking_head_img = Utils.findRequiredViewAsType(source, R.id.iv_promote_ranking_head_img, "field 'iv_promote_ranking_head_img'", CircleImageView.class);
    target.tv_promote_ranking_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_nick_name, "field 'tv_promote_ranking_nick_name'", TextView.class);
    target.ll_promote_ranking = Utils.findRequiredViewAsType(source, R.id.ll_promote_ranking, "field 'll_promote_ranking'", LinearLayout.class);
    target.time_textview = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'time_textview'", TextView.class);
    target.tv_promote_ranking_money = Utils.findRequiredViewAsType(source, R.id.tv_promote_ranking_money, "field 'tv_promote_ranking_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFunsAdapter.ViewHolder target = this.target;
    // A second unbind fails here. Target is dropped before its fields are cleared, so the binding
    // no longer references the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_promote_ranking_head_img = null;
    target.tv_promote_ranking_nick_name = null;
    target.ll_promote_ranking = null;
    target.time_textview = null;
    target.tv_promote_ranking_money = null;
  }
}
