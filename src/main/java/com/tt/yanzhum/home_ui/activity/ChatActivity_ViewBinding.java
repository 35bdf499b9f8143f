/*
 * Attaches ChatActivity's three title-bar views to its fields and sends back-button clicks to
 * onViewClicked. unbind undoes both. The one-argument constructor searches the activity's decor
 * view, so it only works after a layout has been set. unbind may run only once.
 */
package com.tt.yanzhum.home_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View titlebarBackView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if the id is missing from the layout. In
    // that case binding fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", LinearLayout.class);
    // Kept only so unbind can remove the click listener later, since the target's field is nulled
    // there.
    titlebarBackView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw, instead of silently repeating
    // the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBack = null;
    target.title = null;
    target.titlebarLayout = null;

    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
