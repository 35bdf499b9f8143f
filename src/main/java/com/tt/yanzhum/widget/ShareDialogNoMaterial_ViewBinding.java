/*
 * Connects ShareDialogNoMaterial's bound fields and its onViewClicked handler to views found under
 * a root view, and undoes this in unbind. The constructor looks up each required view by id and
 * stores it in the dialog's field. The three share entries get debouncing listeners that all
 * forward to onViewClicked. unbind clears those fields and listeners, and it may run only once.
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

public class ShareDialogNoMaterial_ViewBinding implements Unbinder {
  private ShareDialogNoMaterial target;

  /**
   * Kept so unbind can remove their listeners after the dialog's fields are cleared.
   */
  private View tvShareWechatView;
  private View tvShareWechatMomentsView;
  private View tvShareCopylinkView;

  @UiThread
  public ShareDialogNoMaterial_ViewBinding(ShareDialogNoMaterial target) {
    // Without an explicit root, the dialog window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogNoMaterial_ViewBinding(final ShareDialogNoMaterial target, View source) {
    this.target = target;

    // Each findRequired call fails with the quoted description when the id is absent, so every
    // bound id must exist under the root.
    target.ivShareDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_close, "field 'ivShareDialogClose'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    tvShareWechatView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat_moments, "field 'tvShareWechatMoments' and method 'onViewClicked'");
    target.tvShareWechatMoments = Utils.castView(view, R.id.tv_share_wechat_moments, "field 'tvShareWechatMoments'", TextView.class);
    tvShareWechatMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copylink, "field 'tvShareCopylink' and method 'onViewClicked'");
    target.tvShareCopylink = Utils.castView(view, R.id.tv_share_copylink, "field 'tvShareCopylink'", TextView.class);
    tvShareCopylinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.share_linear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'share_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogNoMaterial target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareDialogClose = null;
    target.tvShareWechat = null;
    target.tvShareWechatMoments = null;
    target.tvShareCopylink = null;
    target.share_linear = null;

    // Removing the listeners stops these views from holding references back to the dialog.
    tvShareWechatView.setOnClickListener(null);
    tvShareWechatView = null;
    tvShareWechatMomentsView.setOnClickListener(null);
    tvShareWechatMomentsView = null;
    tvShareCopylinkView.setOnClickListener(null);
    tvShareCopylinkView = null;
  }
}
