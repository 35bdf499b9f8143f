/*
 * Connects a ShareDialog's view fields and its onViewClicked handler to views found under a root
 * view, and releases them in unbind. It follows the same steps as the binding for the no-material
 * dialog but adds tv_share_picture, so four clickable entries all forward to one handler that
 * tells them apart by view id. Views are looked up as required, which means any missing id stops
 * construction. unbind clears the dialog's fields, detaches each listener, and throws if it is
 * called twice.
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

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Holds the four clickable views so unbind can strip their listeners after the target reference
   * is gone.
   */
  private View tvShareWechatView;
  private View tvShareWechatMomentsView;
  private View tvSharePictureView;
  private View tvShareCopylinkView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog window's decor view, which only holds the bound views once the dialog's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    // The close icon is bound as a field only, with no click listener here.
    target.ivShareDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_share_dialog_close, "field 'ivShareDialogClose'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    tvShareWechatView = view;
    // Ignores repeat taps until the main thread re-enables clicks, so one tap leads to a single
    // onViewClicked call.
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
    // This entry is the one the no-material binding lacks; like the others, it is routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_share_picture, "field 'tvSharePicture' and method 'onViewClicked'");
    target.tvSharePicture = Utils.castView(view, R.id.tv_share_picture, "field 'tvSharePicture'", TextView.class);
    tvSharePictureView = view;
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
    // share_linear is bound last and only as a field.
    target.share_linear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'share_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // target acts as the bound flag: the first unbind nulls it, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the views.
    target.ivShareDialogClose = null;
    target.tvShareWechat = null;
    target.tvShareWechatMoments = null;
    target.tvSharePicture = null;
    target.tvShareCopylink = null;
    target.share_linear = null;

    // Detaching each listener breaks the link from the view back to the dialog before the stored
    // reference is dropped.
    tvShareWechatView.setOnClickListener(null);
    tvShareWechatView = null;
    tvShareWechatMomentsView.setOnClickListener(null);
    tvShareWechatMomentsView = null;
    tvSharePictureView.setOnClickListener(null);
    tvSharePictureView = null;
    tvShareCopylinkView.setOnClickListener(null);
    tvShareCopylinkView = null;
  }
}
