/*
 * Binds and releases the views of a SaterJinDuActivity. The one-argument constructor passes the
 * window's decor view to the two-argument one as the search root. That constructor looks up 26
 * views by resource id and writes each into the matching field of the target, failing if any view
 * is absent or of another type. unbind clears the stored target and then sets the same 26 fields
 * back to null. The constructor must come first, and unbind may succeed only once.
 */
package com.tt.yanzhum.my_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class SaterJinDuActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind treats null here as proof that it already
   * ran.
   */
  private SaterJinDuActivity target;

  @UiThread
  public SaterJinDuActivity_ViewBinding(SaterJinDuActivity target) {
    // Call this only after setContentView: the lookups that follow search the decor view and throw
    // if the bound ids have not been inflated yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaterJinDuActivity_ViewBinding(SaterJinDuActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing from source
    // or the view cannot be cast to the given class; the quoted field name only feeds that
    // message.
    target.statusTextview = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextview'", TextView.class);
    target.rela1Imageview = Utils.findRequiredViewAsType(source, R.id.rela1_imageview, "field 'rela1Imageview'", ImageView.class);
    target.rela2Imageview = Utils.findRequiredViewAsType(source, R.id.rela2_imageview, "field 'rela2Imageview'", ImageView.class);
    target.rela3Imageview = Utils.findRequiredViewAsType(source, R.id.rela3_imageview, "field 'rela3Imageview'", ImageView.class);
    target.rela4Imageview = Utils.findRequiredViewAsType(source, R.id.rela4_imageview, "field 'rela4Imageview'", ImageView.class);
    target.rela5Imageview = Utils.findRequiredViewAsType(source, R.id.rela5_imageview, "field 'rela5Imageview'", ImageView.class);
    // Bound as RoundedImageView, so the layout element with this id must be that class or a
    // subclass of it.
    target.rivOrderOneImg = Utils.findRequiredViewAsType(source, R.id.riv_order_one_img, "field 'rivOrderOneImg'", RoundedImageView.class);
    target.tvOrderOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_one_title, "field 'tvOrderOneTitle'", TextView.class);
    target.tvOrderOneGuige = Utils.findRequiredViewAsType(source, R.id.tv_order_one_guige, "field 'tvOrderOneGuige'", TextView.class);
    target.tvOrderOneGuige1 = Utils.findRequiredViewAsType(source, R.id.tv_order_one_guige1, "field 'tvOrderOneGuige1'", TextView.class);
    target.fuwudanhaoTextview1 = Utils.findRequiredViewAsType(source, R.id.fuwudanhao_textview1, "field 'fuwudanhaoTextview1'", TextView.class);
    target.fuwudanhaoTextview2 = Utils.findRequiredViewAsType(source, R.id.fuwudanhao_textview2, "field 'fuwudanhaoTextview2'", TextView.class);
    target.shenqingtimeTextview1 = Utils.findRequiredViewAsType(source, R.id.shenqingtime_textview1, "field 'shenqingtimeTextview1'", TextView.class);
    target.shenqingtimeTextview2 = Utils.findRequiredViewAsType(source, R.id.shenqingtime_textview2, "field 'shenqingtimeTextview2'", TextView.class);
    target.fuwutypeTextview1 = Utils.findRequiredViewAsType(source, R.id.fuwutype_textview1, "field 'fuwutypeTextview1'", TextView.class);
    target.fuwutypeTextview2 = Utils.findRequiredViewAsType(source, R.id.fuwutype_textview2, "field 'fuwutypeTextview2'", TextView.class);
    target.shenqingyuanyinTextview1 = Utils.findRequiredViewAsType(source, R.id.shenqingyuanyin_textview1, "field 'shenqingyuanyinTextview1'", TextView.class);
    target.shenqingyuanyinTextview2 = Utils.findRequiredViewAsType(source, R.id.shenqingyuanyin_textview2, "field 'shenqingyuanyinTextview2'", TextView.class);
    target.shangpintuihuiTextview1 = Utils.findRequiredViewAsType(source, R.id.shangpintuihui_textview1, "field 'shangpintuihuiTextview1'", TextView.class);
    target.shangpintuihuiTextview2 = Utils.findRequiredViewAsType(source, R.id.shangpintuihui_textview2, "field 'shangpintuihuiTextview2'", TextView.class);
    target.shouhoudizhiTextview1 = Utils.findRequiredViewAsType(source, R.id.shouhoudizhi_textview1, "field 'shouhoudizhiTextview1'", TextView.class);
    target.shouhoudizhiTextview2 = Utils.findRequiredViewAsType(source, R.id.shouhoudizhi_textview2, "field 'shouhoudizhiTextview2'", TextView.class);
    target.lianxirenTextview1 = Utils.findRequiredViewAsType(source, R.id.lianxiren_textview1, "field 'lianxirenTextview1'", TextView.class);
    target.lianxirenTextview2 = Utils.findRequiredViewAsType(source, R.id.lianxiren_textview2, "field 'lianxirenTextview2'", TextView.class);
    target.lianxidianhuaTextview1 = Utils.findRequiredViewAsType(source, R.id.lianxidianhua_textview1, "field 'lianxidianhuaTextview1'", TextView.class);
    target.lianxidianhuaTextview2 = Utils.findRequiredViewAsType(source, R.id.lianxidianhua_textview2, "field 'lianxidianhuaTextview2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaterJinDuActivity target = this.target;
    // A second call, or any call after the target was cleared, throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above; the local copy keeps the activity
    // reachable for the assignments that follow.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references after unbind; add each new binding to both lists.
    target.statusTextview = null;
    target.rela1Imageview = null;
    target.rela2Imageview = null;
    target.rela3Imageview = null;
    target.rela4Imageview = null;
    target.rela5Imageview = null;
    target.rivOrderOneImg = null;
    target.tvOrderOneTitle = null;
    target.tvOrderOneGuige = null;
    target.tvOrderOneGuige1 = null;
    target.fuwudanhaoTextview1 = null;
    target.fuwudanhaoTextview2 = null;
    target.shenqingtimeTextview1 = null;
    target.shenqingtimeTextview2 = null;
    target.fuwutypeTextview1 = null;
    target.fuwutypeTextview2 = null;
    target.shenqingyuanyinTextview1 = null;
    target.shenqingyuanyinTextview2 = null;
    target.shangpintuihuiTextview1 = null;
    target.shangpintuihuiTextview2 = null;
    target.shouhoudizhiTextview1 = null;
    target.shouhoudizhiTextview2 = null;
    target.lianxirenTextview1 = null;
    target.lianxirenTextview2 = null;
    target.lianxidianhuaTextview1 = null;
    target.lianxidianhuaTextview2 = null;
  }
}
