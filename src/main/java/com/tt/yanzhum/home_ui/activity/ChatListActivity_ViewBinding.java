/*
 * Connects ChatListActivity's title-bar views to its fields and makes the back button call
 * onViewClicked. unbind reverses both and refuses to run twice. Binding from the activity alone
 * uses its decor view as the search root.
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

public class ChatListActivity_ViewBinding implements Unbinder {
  private ChatListActivity target;

  private View titlebarBackView;

  @UiThread
  public ChatListActivity_ViewBinding(ChatListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatListActivity_ViewBinding(final ChatListActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the back button once and uses it both for the field and for the click listener. A
    // missing id fails immediately with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", LinearLayout.class);
    // Saved here because the target's reference is cleared during unbind, yet the listener still
    // has to be detached from this same view.
    titlebarBackView = view;
    // Clicks reaching the view while a previous click is still pending are ignored by the
    // debouncing listener, so finish is not requested repeatedly.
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
    ChatListActivity target = this.target;
    // target doubles as the "still bound" flag. Nulling it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBack = null;
    target.title = null;
    target.titlebarLayout = null;

    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
