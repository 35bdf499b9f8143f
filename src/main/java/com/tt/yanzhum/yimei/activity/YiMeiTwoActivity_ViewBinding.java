/*
 * Assigns each of YiMeiTwoActivity's fifteen @BindView fields the view with its id from a source
 * view, and sets all of them back to null on unbind. The pairing of field with id and type must
 * match the annotations in the activity.
 */
package com.tt.yanzhum.yimei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

public class YiMeiTwoActivity_ViewBinding implements Unbinder {
  private YiMeiTwoActivity target;

  @UiThread
  public YiMeiTwoActivity_ViewBinding(YiMeiTwoActivity target) {
    // Uses the window's decor view, so it must run after setContentView, as ButterKnife.bind in
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiMeiTwoActivity_ViewBinding(YiMeiTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.saoIcon = Utils.findRequiredViewAsType(source, R.id.sao_icon, "field 'saoIcon'", ImageView.class);
    target.saoTextview = Utils.findRequiredViewAsType(source, R.id.sao_textview, "field 'saoTextview'", TextView.class);
    target.saoRela = Utils.findRequiredViewAsType(source, R.id.sao_rela, "field 'saoRela'", RelativeLayout.class);
    target.addressImageview = Utils.findRequiredViewAsType(source, R.id.address_imageview, "field 'addressImageview'", ImageView.class);
    target.gressTextview = Utils.findRequiredViewAsType(source, R.id.gress_textview, "field 'gressTextview'", TextView.class);
    target.tvToolbarSearch = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_search, "field 'tvToolbarSearch'", TextView.class);
    target.messageCentre = Utils.findRequiredViewAsType(source, R.id.message_centre, "field 'messageCentre'", ImageView.class);
    target.textviewMessage = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'textviewMessage'", TextView.class);
    target.rela1 = Utils.findRequiredViewAsType(source, R.id.rela1, "field 'rela1'", RelativeLayout.class);
    target.sumRela = Utils.findRequiredViewAsType(source, R.id.sum_rela, "field 'sumRela'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.gvhfHomepageContent = Utils.findRequiredViewAsType(source, R.id.gvhf_homepage_content, "field 'gvhfHomepageContent'", ListView.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrameHomepage = Utils.findRequiredViewAsType(source, R.id.ptr_frame_homepage, "field 'ptrFrameHomepage'", PtrClassicRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiMeiTwoActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so this binder no longer holds the activity.
    this.target = null;

    target.saoIcon = null;
    target.saoTextview = null;
    target.saoRela = null;
    target.addressImageview = null;
    target.gressTextview = null;
    target.tvToolbarSearch = null;
    target.messageCentre = null;
    target.textviewMessage = null;
    target.rela1 = null;
    target.sumRela = null;
    target.topLayout = null;
    target.gvhfHomepageContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameHomepage = null;
    target.back = null;
  }
}
