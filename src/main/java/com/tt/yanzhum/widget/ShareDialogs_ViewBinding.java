/*
 * Connects ShareDialogs' view fields to views found by id in a source view and attaches click
 * listeners that forward to onViewClicked; unbind reverses all of this. ShareDialogs calls
 * ButterKnife.bind(this), which reaches the one-argument constructor, and that constructor uses
 * the dialog window's decor view as the source. The required lookups throw when an id is absent
 * from the source. Each clickable view is also kept in a field so that unbind can detach its
 * listener later.
 */
package com.tt.yanzhum.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class ShareDialogs_ViewBinding implements Unbinder {
  private ShareDialogs target;

  /**
   * Holds the four clickable views; share_linear and the close icon get no listener here, so they
   * are not kept.
   */
  private View view2131232374;

  private View view2131232375;

  private View view2131232373;

  private View view2131232371;

  @UiThread
  public ShareDialogs_ViewBinding(ShareDialogs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogs_ViewBinding(final ShareDialogs target, View source) {
    this.target = target;

    View view;
    target.ivShareDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_close, "field 'ivShareDialogClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    view2131232374 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat_moments, "field 'tvShareWechatMoments' and method 'onViewClicked'");
    target.tvShareWechatMoments = Utils.castView(view, R.id.tv_share_wechat_moments, "field 'tvShareWechatMoments'", TextView.class);
    view2131232375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_picture, "field 'tvSharePicture' and method 'onViewClicked'");
    target.tvSharePicture = Utils.castView(view, R.id.tv_share_picture, "field 'tvSharePicture'", TextView.class);
    view2131232373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copylink, "field 'tvShareCopylink' and method 'onViewClicked'");
    target.tvShareCopylink = Utils.castView(view, R.id.tv_share_copylink, "field 'tvShareCopylink'", TextView.class);
    view2131232371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.share_linear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'share_linear'", LinearLayout.class);
  }

  /**
   * Can run only once: target is cleared first, so a second call throws. It nulls the dialog's
   * view fields and detaches every listener, so the dialog and the views stop holding each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareDialogs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareDialogClose = null;
    target.tvShareWechat = null;
    target.tvShareWechatMoments = null;
    target.tvSharePicture = null;
    target.tvShareCopylink = null;
    target.share_linear = null;

    view2131232374.setOnClickListener(null);
    view2131232374 = null;
    view2131232375.setOnClickListener(null);
    view2131232375 = null;
    view2131232373.setOnClickListener(null);
    view2131232373 = null;
    view2131232371.setOnClickListener(null);
    view2131232371 = null;
  }
}
