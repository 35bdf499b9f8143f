/*
 * Connects BalanceActivityNewFragments to its layout. The constructor looks up the price label and
 * the grid by id, then attaches debouncing click listeners to the two buttons, which forward to
 * target.onClick. unbind reverses all of this and may run only once, because a second call finds
 * target null and throws. The two button views are kept in fields so unbind can detach their
 * listeners.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

public class BalanceActivityNewFragments_ViewBinding implements Unbinder {
  private BalanceActivityNewFragments target;

  private View view2131232189;

  private View view2131232193;

  @UiThread
  public BalanceActivityNewFragments_ViewBinding(final BalanceActivityNewFragments target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different type.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_fragment_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_balance, "field 'mRecyclView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_chongzhi, "method 'onClick'");
    view2131232189 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the next screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_tixian, "method 'onClick'");
    view2131232193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivityNewFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // again.
    this.target = null;

    target.mTvPrice = null;
    target.mRecyclView = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment.
    view2131232189.setOnClickListener(null);
    view2131232189 = null;
    view2131232193.setOnClickListener(null);
    view2131232193 = null;
  }
}
