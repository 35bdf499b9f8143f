/*
 * Binds the date label and divider layout of a TrackExAdapter group row, and clears both on
 * unbind.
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

public class TrackExAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private TrackExAdapter.GroupViewHolder target;

  @UiThread
  public TrackExAdapter$GroupViewHolder_ViewBinding(TrackExAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvTrackItemGroupDate = Utils.findRequiredViewAsType(source, R.id.tv_track_item_group_date, "field 'tvTrackItemGroupDate'", TextView.class);
    // line1 must be a LinearLayout, or the cast fails and the bind throws; TrackExAdapter sets its
    // background on every group bind.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackExAdapter.GroupViewHolder target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrackItemGroupDate = null;
    target.line1 = null;
  }
}
